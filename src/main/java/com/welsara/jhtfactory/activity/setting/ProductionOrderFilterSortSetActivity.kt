/*
 * Lets the user reorder the production-order list filter items and save the new order. mShowList
 * starts as a new ArrayList copy of LocalTagManager's stored list and is handed to a drag-enabled
 * adapter. The confirm button is the only place in this class that writes the list back. After
 * writing it, the button shows a toast and closes the screen.
 */
package com.welsara.jhtfactory.activity.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.DragRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.R.id.*
import com.welsara.midappmodule.constant.LocalTagManager
import com.welsara.midappmodule.constant.ProductionOrderFilterSortEnum

import io.reactivex.rxjava3.functions.Consumer

import timber.log.Timber

class ProductionOrderFilterSortSetActivity:BaseActivity() {

    private val mRv: RecyclerView by lazy { findViewById(rv) }
    private val mEnsureTv: TextView by lazy { findViewById(ensure_tv) }

    /**
     * The copy keeps the list the adapter works on separate from the stored value until confirm.
     */
    private val mShowList by lazy {
        LocalTagManager.productionOrderListFilterSortEnumList.toCollection(ArrayList())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_production_order_filter_sort_set)
        initTitleLayout("列表筛选项自定义排序")
        initRv()
        mEnsureTv.preventMultipoint(this).subscribe(Consumer {
            Timber.tag("123===").d(mShowList.toString())
            // The list is saved in whatever order it holds at the moment of confirming.
            LocalTagManager.productionOrderListFilterSortEnumList = mShowList
            showToast("保存成功")
            finish()
        })
    }

    private fun initRv() {
        // The adapter receives this same mShowList instance, which is the list the confirm handler
        // saves.
        mRv.adapter = object : DragRecyclerViewAdapter<ProductionOrderFilterSortEnum>(mRv, R.layout.appm_item_production_order_filter_sort_set, mShowList) {
            override fun convert(holder: BaseViewHolder, t: ProductionOrderFilterSortEnum, position: Int) {
                // Each row shows only the enum's description text.
                holder.getView<TextView>(name_tv).text = t.description
            }
        }
    }

    companion object {
        const val TAG = "ProductionOrderFilterSortSetActivity"
        fun startActivity(context: Context){
            context.startActivity(Intent(context, ProductionOrderFilterSortSetActivity::class.java))
        }
    }
}

/*
 * Lets the user reorder a list of process entries by dragging, then returns the new order to the
 * caller. startActivity splits the caller's list by localIsCalSum and passes both parts as intent
 * extras. Only the entries whose flag is false reach the drag adapter. On confirm, the visible
 * entries are joined with the hidden entries after them. That list goes back as the activity
 * result, together with the caller's position value.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.DragRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel

class IidProcessPriceSortSetActivity: BaseActivity() {
    private val mPutShowList by lazy { intent.getParcelableArrayListExtra<IidProcessPriceSetProcessRequestModel>("showList") ?: ArrayList() }
    private val mPutNoShowList by lazy { intent.getParcelableArrayListExtra<IidProcessPriceSetProcessRequestModel>("noShowList") ?: ArrayList() }
    /**
     * Caller-supplied index, returned unchanged so the caller can tell which of its items the
     * result belongs to.
     */
    private val mPutPosition by lazy { intent.getIntExtra("position", 0) }
    private val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val mEnsureTv by lazy { findViewById<TextView>(R.id.ensure_tv) }

    companion object {
        const val REQUEST_CODE = 10021

        /**
         * Launches for result under REQUEST_CODE. The caller must handle the result extras "list"
         * and "position" in onActivityResult.
         */
        fun startActivity(activity: BaseActivity, oldList: ArrayList<IidProcessPriceSetProcessRequestModel>?, t: IidProcessPriceSetSuiteRequestModel, position: Int) {
            // A null or empty list launches nothing, so the caller never receives a result in that
            // case.
            if (oldList != null && oldList.isNotEmpty()) {
                val showList = ArrayList<IidProcessPriceSetProcessRequestModel>()
                val noShowList = ArrayList<IidProcessPriceSetProcessRequestModel>()
                oldList.forEach {
                    // Example: entries A(false), B(true), C(false) give showList [A, C] and
                    // noShowList [B].
                    if (it.localIsCalSum) noShowList.add(it) else showList.add(it)
                }
                val intent = Intent(activity, IidProcessPriceSortSetActivity::class.java)
                intent.putParcelableArrayListExtra("showList", showList)
                intent.putParcelableArrayListExtra("noShowList", noShowList)
                intent.putExtra("position", position)
                activity.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.appm_a_production_order_filter_sort_set)

        initTitleLayout("拖拽排序")

        initRv()

        mEnsureTv.preventMultipoint(this).subscribe {
            // The result is built from mPutShowList, which is the same list object given to the
            // drag adapter. Hidden entries always go after the visible ones.
            val list = ArrayList<IidProcessPriceSetProcessRequestModel>()
            list.addAll(mPutShowList)
            list.addAll(mPutNoShowList)
            val intent = Intent()
            intent.putParcelableArrayListExtra("list", list)
            intent.putExtra("position", mPutPosition)
            setResult(Activity.RESULT_OK, intent)
            showToast("保存成功")
            finish()
        }
    }

    private fun initRv() {
        // Only the visible entries are bound here, so hidden entries cannot be dragged and keep
        // their relative order.
        mRv.adapter = object : DragRecyclerViewAdapter<IidProcessPriceSetProcessRequestModel>(mRv, R.layout.appm_item_production_order_filter_sort_set, mPutShowList) {
            override fun convert(holder: BaseViewHolder, t: IidProcessPriceSetProcessRequestModel, position: Int) {
                val nameTv = holder.getView<TextView>(R.id.name_tv)
                nameTv.text = t.processName
            }
        }
    }
}

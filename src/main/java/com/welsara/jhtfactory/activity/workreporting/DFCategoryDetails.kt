/*
 * Shows a bottom dialog that loads the property list for one id through GoodApi and lists each
 * property name with its value. The confirm text only closes the dialog. showNow passes the id in
 * the fragment arguments. initView binds an adapter to mShowList, and netInfo fills that same list
 * in place, then refreshes the adapter when the request succeeds.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.good.ItemPropertiesItemModel
import com.welsara.midappmodule.netservice.good.GoodApi
import com.welsara.midappmodule.utils.toast.ToastUtil

class DFCategoryDetails : DFBase() {

    companion object {

        fun showNow(
            fm: FragmentManager,
            fiId: String?
        ) {
            // A null or empty id opens no dialog at all.
            if (fiId.isNullOrEmpty()) return
            val df = DFCategoryDetails()
            val bundle = Bundle()
            bundle.putString("fiId", fiId)
            df.arguments = bundle
            df.showNow(fm, "DFCategoryDetails")
        }
    }

    /**
     * Read from the arguments under the same key that showNow writes, so it is only set when the
     * dialog came through showNow.
     */
    private val mPutFiId: String? by lazy { arguments?.getString("fiId") }
    /**
     * requireView throws before the view exists, so these lazy views must first be touched from
     * initView onward.
     */
    private val mRv: RecyclerView by lazy { requireView().findViewById(R.id.rv) }
    private val mEnsureTv: TextView by lazy { requireView().findViewById(R.id.ensure_tv) }

    /**
     * The adapter keeps this exact instance, so netInfo must change it in place and never reassign
     * it.
     */
    private val mShowList: ArrayList<ItemPropertiesItemModel> = arrayListOf()

    override fun initView(view: View) {

        // Posting runs netInfo after initView returns, so mRv.adapter is already assigned when the
        // response calls notifyDataSetChanged.
        mEnsureTv.post {
            netInfo()
        }

        mEnsureTv.setOnClickListener {
            dismissAllowingStateLoss()
        }

        mRv.adapter =
            object : BaseRecyclerViewAdapter<ItemPropertiesItemModel>(
                R.layout.appm_item_df_category_details,
                mShowList
            ) {
                // A null or empty pvValue is shown as "--", so "" becomes "--" and "M" stays "M".
                override fun convert(
                    holder: BaseViewHolder,
                    t: ItemPropertiesItemModel,
                    position: Int
                ) {
                    (holder.getView(R.id.name_tv) as TextView).text = t.pName
                    (holder.getView(R.id.desc_tv) as TextView).text = t.pvValue?.ifEmpty { "--" } ?: "--"
                }
            }
    }

    private fun netInfo() {
        // Without an id no request is made, and the list stays empty.
        if (mPutFiId.isNullOrEmpty()) return
        DialogJst.startLoading(requireActivity())
        GoodApi
            .getFactoryItemProperties(mPutFiId!!)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                // Clearing first replaces the earlier rows instead of appending to them, and null
                // items leave an empty list.
                mShowList.clear()
                mShowList.addAll(it.items ?: arrayListOf())
                mRv.adapter?.notifyDataSetChanged()
            }, {
                // On failure the loading state ends, the list keeps its old rows, and only the
                // error message is shown.
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast(it.message)
            })
    }

    override fun setDialogParams(window: Window) {
        setBottomParams(window)
    }

    override fun createView(): Int {
        return R.layout.appm_df_category_details
    }
}

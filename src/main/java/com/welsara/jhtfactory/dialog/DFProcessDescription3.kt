/*
 * A bottom dialog that loads process descriptions for the request model passed to showNow and
 * shows each process with its visible remarks as a nested list. showNow rejects a model whose fiId
 * is null or empty before a dialog is created. initView wires the buttons and starts a load once
 * on open and again on each pull-to-refresh. netLogisticsInfo refills mShowList in place and
 * notifies the outer adapter, because that adapter reads the same list object.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.DFProcessDescription3RequestModel
import com.welsara.midappmodule.model.response.bf.FactoryProcessDesc3Model
import com.welsara.midappmodule.model.response.bf.FactoryProcessDescItem3Model
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DFProcessDescription3:DFBase() {

    /**
     * Read lazily from the "model" argument that showNow sets; it is null if the argument is
     * missing, and netLogisticsInfo checks for that before each request.
     */
    private val mPutRequestModel by lazy { arguments?.getParcelable<DFProcessDescription3RequestModel>("model") }

    companion object {
        fun showNow(fm: FragmentManager, model: DFProcessDescription3RequestModel) {
            // A null or empty fiId shows a toast and returns, so no dialog is created or shown.
            if(model.fiId.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("请刷新界面重试！")
                return
            }
            val dialog = DFProcessDescription3()
            val bundle = Bundle()
            bundle.putParcelable("model", model)
            dialog.arguments = bundle
            dialog.showNow(fm, "DFProcessDescription")
        }
    }

    /**
     * These lookups use requireView(), so they must first be touched once the view exists, from
     * initView onward.
     */
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mSrl by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

    /**
     * Passed by reference to the outer adapter, so the load callback clears and refills it rather
     * than assigning a new list.
     */
    private val mShowList = ArrayList<FactoryProcessDesc3Model>()

    override fun createView(): Int = R.layout.appm_df_process_description3

    override fun initView(view: View) {
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        mEnsureTv.setOnClickListener { dismissAllowingStateLoss() }
        // post delays the first load until after initView returns, so the view is in place when
        // the callbacks touch mSrl and mRv.
        mSrl.post { netLogisticsInfo() }
        mSrl.setOnRefreshListener { netLogisticsInfo() }
        mRv.adapter = object : BaseRecyclerViewAdapter<FactoryProcessDesc3Model>(R.layout.appm_item_df_process_description3, mShowList) {
            override fun convert(holder: BaseViewHolder, t: FactoryProcessDesc3Model, position: Int) {
                val titleTv = holder.getView<TextView>(R.id.title_tv)
                // Shows the name with the alias in parentheses, e.g. "Drill" and "D1" give
                // "Drill(D1)"; a null value prints as "null".
                titleTv.text = "${t.processName}(${t.fpniAliasName})"
                val childRv = holder.getView<RecyclerView>(R.id.child_rv)
                // A fresh child adapter is built on every bind, over this model's remarks as
                // already filtered by the load.
                childRv.adapter = object : BaseRecyclerViewAdapter<FactoryProcessDescItem3Model>(R.layout.appm_item_df_process_description3_child, t.remarks) {
                    override fun convert(holder: BaseViewHolder, cT: FactoryProcessDescItem3Model, position: Int) {
                        val desTv = holder.getView<TextView>(R.id.des_tv)
                        desTv.text = "${cT.title}：${cT.content}"
                    }
                }
            }
        }
    }

    private fun netLogisticsInfo() {
        if (mPutRequestModel == null) {
            ToastUtil.getInstance().showToast("请刷新界面重试！")
            return
        }
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        ProductManageApi.getFactoryProcessDescList(mPutRequestModel!!).autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                // Both callbacks stop the loader and close the refresh header; on error the list
                // keeps its previous rows.
                DialogJst.stopLoading()
                mSrl.closeHeaderOrFooter()
                mShowList.clear()
                // 只保留有可见备注的工序，备注也只保留可见的
                mShowList.addAll(it.orEmpty().filterNotNull().mapNotNull {  model ->
                    val newL = model.remarks?.filter { it.isLook }.takeIf { list -> !list.isNullOrEmpty() }
                    // For remarks [a visible, b hidden] the copy keeps [a]. A process whose
                    // remarks are null, empty or all hidden is dropped. The fetched model itself
                    // is not changed.
                    return@mapNotNull if (newL.isNullOrEmpty()) null else model.copy(remarks = ArrayList(newL))
                })
                // The whole list was replaced, so every row is redrawn.
                mRv.adapter?.notifyDataSetChanged()
            }, {
                DialogJst.stopLoading()
                mSrl.closeHeaderOrFooter()
            })
    }

    /**
     * The dialog is anchored to the bottom at full width, and its height follows the content.
     */
    override fun setDialogParams(window: Window) {
        val attributes = window.attributes
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes.gravity = Gravity.BOTTOM
        attributes.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = attributes
    }
}

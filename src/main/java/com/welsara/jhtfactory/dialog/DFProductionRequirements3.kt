/*
 * Shows a bottom-anchored dialog that loads product remarks for a process order id and/or pcb id
 * and lists them. Each row shows the production order, the joined process order ids, the remark
 * text and a nested list of remark pictures. The companion showNow builds the arguments bundle,
 * and initView wires closing, pull-to-refresh and the outer adapter before posting the first load.
 * netLogisticsInfo refills mShowList, which is shared with the outer adapter, and then refreshes
 * it; tapping a picture opens an image list starting at that picture.
 */
package com.welsara.jhtfactory.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.bf.ProductRemarkModel
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class DFProductionRequirements3 : DFBase() {
    /**
     * When an argument is absent it falls back to an empty string, so the request sends "" for
     * whichever id was not supplied.
     */
    private val mPutProcessOrderId by lazy { arguments?.getString("processOrderId") ?: "" }
    private val mPutPcbId by lazy { arguments?.getString("pcbId") ?: "" }

    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mSrl by lazy { requireView().findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mPRv by lazy { requireView().findViewById<RecyclerView>(R.id.prv) }
    /**
     * The outer adapter receives this same list, and netLogisticsInfo clears and refills it in
     * place rather than reassigning it.
     */
    private val mShowList = arrayListOf<ProductRemarkModel>()

    companion object {
        fun showNow(fm: FragmentManager, processOrderId: String? = null, pcbId: String? = null) {
            // Either id is enough, so showNow(fm, null, "p1") opens the dialog. If both ids are
            // null or empty, a toast appears and no dialog is created.
            if (!processOrderId.isNullOrEmpty() || !pcbId.isNullOrEmpty()) {
                DFProductionRequirements3().apply {
                    arguments = Bundle().apply {
                        putString("processOrderId", processOrderId)
                        putString("pcbId", pcbId)
                    }
                }.showNow(fm, "DFProcessDescription")
            } else {
                ToastUtil.getInstance().showToast("请刷新界面重试！")
            }
        }
    }

    override fun initView(view: View) {
        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Posting defers the first load until after initView has finished. Later loads come only
        // from pull-to-refresh.
        mSrl.post { netLogisticsInfo() }
        mSrl.setOnRefreshListener { netLogisticsInfo() }


        mPRv.addItemDecoration(UniversalItemDecoration(8.dp2px()))
        mPRv.adapter = object :
            BaseRecyclerViewAdapter<ProductRemarkModel>(R.layout.appm_item_df_production_requirements3_p, mShowList) {
            override fun convert(holder: BaseViewHolder, t: ProductRemarkModel, position: Int) {
                holder.getView<TextView>(R.id.p_order_tv).text = "生产单：${t.pcId}"
                holder.getView<TextView>(R.id.process_order_tv).text =
                    "工序单：${t.processOrderIds?.joinToString("、") ?: "--"}"
                val crv = holder.getView<RecyclerView>(R.id.crv)
                val desTv = holder.getView<TextView>(R.id.des_tv)


                // Null pictures or remark are treated as empty, so the branches below only need to
                // test for emptiness.
                val remarkPics = t.remarkPics ?: arrayListOf()
                val remark = t.remark ?: ""
                // The text is set before the branches, so a recycled holder that last showed the
                // placeholder gets its real remark back.
                desTv.text = remark
                // Show pictures and/or text depending on which are present
                if (remarkPics.isEmpty() && remark.isEmpty()) {
                    crv.setNewVisibility(View.GONE)
                    desTv.setNewVisibility(View.VISIBLE)
                    // With neither pictures nor text, the text view is reused for a placeholder
                    // that overrides the empty remark set above.
                    desTv.text = "暂无数据"
                } else if (remark.isEmpty()) {
                    crv.setNewVisibility(View.VISIBLE)
                    desTv.setNewVisibility(View.GONE)
                } else if (remarkPics.isEmpty()) {
                    crv.setNewVisibility(View.GONE)
                    desTv.setNewVisibility(View.VISIBLE)
                } else {
                    crv.setNewVisibility(View.VISIBLE)
                    desTv.setNewVisibility(View.VISIBLE)
                }


                // Recycled holders already carry the decoration
                if (crv.itemDecorationCount == 0) {
                    crv.addItemDecoration(UniversalItemDecoration(8.dp2px()))
                }
                // Every bind builds a fresh inner adapter over this row's picture list, so a
                // recycled holder never shows another row's pictures.
                crv.adapter = object :
                    BaseRecyclerViewAdapter<String>(
                        R.layout.appm_item_df_production_requirements3_c,
                        remarkPics,
                        NoDataTypeEnum.NULL
                    ) {
                    override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                        holder.getView<ImageView>(R.id.iv).apply {
                            glideIntoAsBitmapPath(this@DFProductionRequirements3, t)
                            // Taps are subscribed against the fragment's view lifecycle owner. A
                            // tap opens this row's whole picture list at the tapped index, so the
                            // third picture passes position 2.
                            preventMultipoint(this@DFProductionRequirements3.viewLifecycleOwner)
                                .subscribe {
                                    ShowImageListActivity.statActivity4Url(
                                        ActivityUtils.getCurrentActivity()!!,
                                        remarkPics,
                                        position
                                    )
                                }
                        }
                    }
                }
            }
        }
    }


    private fun netLogisticsInfo() {
        // The loading indicator starts on every call and is stopped in both the success and the
        // error callback.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        ProductManageApi.getProductRemark(mPutProcessOrderId, mPutPcbId)
            .autoDispose2MainE(this.viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                mSrl?.closeHeaderOrFooter()

                mShowList.clear()
                // A null response becomes an empty list and null entries are dropped, so the
                // adapter never binds a null model. An empty result leaves the list cleared.
                mShowList.addAll(it.orEmpty().filterNotNull())
                // A full refresh is used because the entire list was replaced.
                mPRv?.adapter?.notifyDataSetChanged()
            }, {
                DialogJst.stopLoading()
                ToastUtil.getInstance().showToast(it.message)
                // On failure the previous rows stay as they were, and the header is closed so the
                // user can pull to retry.
                mSrl?.closeHeaderOrFooter()
            })
    }

    override fun createView(): Int {
        return R.layout.appm_df_production_requirements3
    }

    override fun setDialogParams(window: Window) {
        // The window is full width, sized to its content and anchored to the bottom. The
        // attributes are assigned back at the end so the window applies the changed values.
        window.attributes.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
            window.attributes = this
        }
    }
}

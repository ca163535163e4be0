/*
 * Shows a bottom-anchored dialog listing the material consumption for either a pcbId or a pcId.
 * showNow stores both ids as arguments. initView wires the title and close taps, builds both
 * adapters, then posts net() to load the data. With only pcbId, the response is a flat
 * ColorConsumeModel list shown directly. With a pcId, it is a list of SkuColorConsumeModel shown
 * in a snapping selector, and the selected sku's items fill the detail list. Both adapters are
 * built on mSkuShowList and mShowList, which net() and sku clicks clear and refill in place before
 * notifying.
 */
package com.welsara.jhtfactory.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.maxheight.MaxHeightRecyclerView
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.basicdata.ColorConsumeModel
import com.welsara.midappmodule.model.response.basicdata.SkuColorConsumeModel
import com.welsara.midappmodule.netservice.factorybasicdata.FactoryBasicDataApi

/**
 * 弃用
 */
@Deprecated(message = "3.0版本废弃")
class DFMaterialDetails : DFBase() {

    /**
     * A missing argument becomes an empty string, and isPcbId reads that emptiness.
     */
    private val mPutPcbId: String by lazy { arguments?.getString("pcbId") ?: "" }
    private val mPutPcId: String by lazy { arguments?.getString("pcId") ?: "" }

    /**
     * These lookups use requireView, so they are valid only once the view exists, from initView
     * onward.
     */
    private val mTitleLl: LinearLayout by lazy { requireView().findViewById<LinearLayout>(R.id.title_ll) }
    private val mCloseIv: ImageView by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    val mSkuRv: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.sku_rv) }
    /**
     * Attached only in pcId mode, so the sku list settles on one item after a fling.
     */
    private val mSkuSnapHelper: LinearSnapHelper by lazy { LinearSnapHelper() }

    val mRv: MaxHeightRecyclerView by lazy { requireView().findViewById<MaxHeightRecyclerView>(R.id.rv) }

    /**
     * The adapters are built with these lists, so they are mutated in place and followed by a
     * notify call rather than reassigned.
     */
    private val mSkuShowList: ArrayList<SkuColorConsumeModel> = ArrayList()
    val mShowList: ArrayList<ColorConsumeModel> = ArrayList()

    override fun initView(view: View) {
        mTitleLl.preventMultipoint(viewLifecycleOwner).subscribe {
            DFIosStyleHint.showIKnow(childFragmentManager, "单件各材料的用量说明（包含损耗）")
        }
        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe { dismissAllowingStateLoss() }

        // pcb mode has no sku grouping, so the selector stays hidden.
        if (isPcbId) {
            mSkuRv.setNewVisibility(View.GONE)
        } else {
            mSkuRv.setNewVisibility(View.VISIBLE)
            mSkuRv.adapter = object :
                BaseRecyclerViewAdapter<SkuColorConsumeModel>(R.layout.appm_item_material_sku, mSkuShowList) {

                // Index of the selected sku. It starts at 0 to match net(), which first shows the
                // items of sku 0.
                var clickPosition = 0

                override fun convert(holder: BaseViewHolder, t: SkuColorConsumeModel, position: Int) {
                    val skuNameTv = holder.getView<TextView>(R.id.sku_name_tv)
                    skuNameTv.text = t.propertiesValue
                    skuNameTv.isSelected = clickPosition == position

                    val skuNameV = holder.getView<View>(R.id.sku_name_v)
                    skuNameV.setNewVisibility(if (clickPosition != position) View.INVISIBLE else View.VISIBLE)

                    // A new click subscription is made on every bind, and it captures the position
                    // and model at bind time.
                    holder.itemView.preventMultipoint(viewLifecycleOwner)
                        .subscribe({
                            // Tapping the already selected sku does nothing. Example: with 0
                            // selected, tapping 2 sets l=0 and clickPosition=2, redraws items 0
                            // and 2, and replaces the detail rows with sku 2's items.
                            if (clickPosition != position) {
                                val l = clickPosition
                                clickPosition = position
                                // Both the old and new positions are refreshed with a payload, so
                                // the item that lost selection drops its highlight.
                                mSkuRv.adapter?.notifyItemChanged(l, "")
                                mSkuRv.adapter?.notifyItemChanged(clickPosition, "")

                                mShowList.clear()
                                // A sku with null items leaves the detail list empty.
                                mShowList.addAll(t.items ?: ArrayList())
                                mRv.adapter?.notifyDataSetChanged()
                            }
                        }, {
                            // click errors are ignored
                        })
                }

                override fun convert(holder: BaseViewHolder, t: SkuColorConsumeModel, payloads: MutableList<Any>) {
                    super.convert(holder, t, payloads)

                    // This overload receives no position, so it is read from the holder to compare
                    // with clickPosition.
                    val position = holder.bindingAdapterPosition
                    val skuNameTv = holder.getView<TextView>(R.id.sku_name_tv)
                    skuNameTv.isSelected = clickPosition == position

                    val skuNameV = holder.getView<View>(R.id.sku_name_v)
                    skuNameV.setNewVisibility(if (clickPosition != position) View.INVISIBLE else View.VISIBLE)
                }
            }
            mSkuSnapHelper.attachToRecyclerView(mSkuRv)
        }

        mRv.adapter = object :
            BaseRecyclerViewAdapter<ColorConsumeModel>(R.layout.appm_item_material_details, mShowList) {
            override fun convert(holder: BaseViewHolder, t: ColorConsumeModel, position: Int) {
                val tagTv = holder.getView<TextView>(R.id.tag_tv)
                // Only an explicit true gets the blue tag. False or null falls through to the red
                // tag.
                if (t.isSubMaterial == true) {
                    tagTv.setTextColor(holder.itemView.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                    tagTv.background =
                        holder.itemView.resources.getDrawable(com.welsara.midappmodule.R.drawable.bg_status_blue)
                    tagTv.text = "辅"
                } else {
                    tagTv.setTextColor(holder.itemView.resources.getColor(com.welsara.basemodule.R.color.accent_red))
                    tagTv.background =
                        holder.itemView.resources.getDrawable(com.welsara.midappmodule.R.drawable.bg_status_red)
                    tagTv.text = "主"
                }

                holder.getView<TextView>(R.id.name_tv).text = t.materialName ?: "--"
                // pcb rows carry the colour in propertiesValue, while sku rows carry it in
                // materialPropertiesValue.
                holder.getView<TextView>(R.id.color_tv).text =
                    if (isPcbId) t.propertiesValue ?: "--" else t.materialPropertiesValue ?: "--"
                holder.getView<TextView>(R.id.number_tv).text = t.consumeQty.formatNumber()
                holder.getView<TextView>(R.id.unit_tv).text = t.materialUnit ?: "--"
            }
        }

        // Queued on the view's message loop, so the request starts after initView has finished
        // wiring the adapters.
        mTitleLl.post { net() }
    }

    /**
     * Shows a loading indicator, picks the endpoint by mode and handles the result on the main
     * thread. On success it rebuilds the lists. On failure it closes the dialog and shows the
     * error message.
     */
    private fun net() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        isPcbId.let {
            if (it) {
                FactoryBasicDataApi.getColorConsumeListByPcbId(mPutPcbId)
            } else {
                FactoryBasicDataApi.getProductCardSkuMaterialList(mPutPcId)
            }
        }.autoDispose2MainE(viewLifecycleOwner).subscribe({
            DialogJst.stopLoading()
            // Both lists are cleared first, so a repeated load does not duplicate rows.
            mSkuShowList.clear()
            mShowList.clear()

            if (isPcbId) {
                @Suppress("UNCHECKED_CAST")
                mShowList.addAll(it as ArrayList<ColorConsumeModel>)
            } else {
                // An empty sku response hides the selector and leaves the detail list empty.
                if (it.isEmpty()) {
                    mSkuRv.setNewVisibility(View.GONE)
                } else {
                    mSkuRv.setNewVisibility(View.VISIBLE)
                    @Suppress("UNCHECKED_CAST")
                    mSkuShowList.addAll(it as ArrayList<SkuColorConsumeModel>)
                    // Fills the details from the first sku, matching the initial clickPosition of
                    // 0.
                    mShowList.addAll(mSkuShowList[0].items ?: ArrayList())
                }
                mSkuRv.adapter?.notifyDataSetChanged()
            }
            mRv.adapter?.notifyDataSetChanged()
        }, {
            // The error hint goes through the current activity's fragment manager, because this
            // dialog is being dismissed.
            DialogJst.stopLoading()
            dismissAllowingStateLoss()
            DFIosStyleHint.showIKnow(ActivityUtils.getCurrentActivity()!!.supportFragmentManager, it.message)
        })
    }

    /**
     * pcId takes precedence. Example: showNow(fm, "A", "B") runs in sku mode, and only an empty
     * pcId selects pcb mode.
     */
    private val isPcbId: Boolean
        get() = mPutPcId.isEmpty()


    /**
     * @return 布局
     */
    override fun createView(): Int {
        return R.layout.appm_df_material_details
    }

    /**
     * 设置dialog参数
     */
    override fun setDialogParams(window: Window) {
        val dm = Point()
        window.windowManager.defaultDisplay.getSize(dm)
        val attr = window.attributes
        // Full width, content height, anchored to the bottom, with a bottom-to-top window
        // animation.
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.gravity = Gravity.BOTTOM
        attr.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = attr
    }

    companion object {
        /**
         * @param pcbId 配置单id
         * @param pcId  成品卡id
         */
        fun showNow(fm: FragmentManager, pcbId: String? = null, pcId: String? = null) {
            // With neither id given, only a hint is shown and the dialog is not created.
            if (pcbId.isNullOrEmpty() && pcId.isNullOrEmpty()) {
                DFIosStyleHint.showIKnow(fm, "请退出当前界面重试")
                return
            }
            val df = DFMaterialDetails()
            val bundle = Bundle()
            bundle.putString("pcId", pcId)
            bundle.putString("pcbId", pcbId)
            df.arguments = bundle
            // showNow commits the dialog synchronously under this fixed tag.
            df.showNow(fm, "DFMaterialDetails")
        }
    }
}

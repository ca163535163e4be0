/*
 * Shows a bottom dialog that lists material consumption for each SKU of an item. showNow checks
 * the fiId, puts both ids into the arguments and shows the dialog. initView sets up a horizontal
 * SKU list and a detail list, then starts net once the title row has been laid out. net fills
 * mSkuShowList, and mShowList holds the items of whichever SKU is selected. Both adapters read
 * these shared lists directly, so every change to them is followed by a notify call on the
 * matching adapter.
 */
package com.welsara.jhtfactory.dialog

import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.Gravity.BOTTOM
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
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi

class DFMaterialDetails3 : DFBase() {
    /**
     * If an argument is missing, the value falls back to an empty string. showNow always passes a
     * non-empty fiId, but iId may be null and then becomes empty here.
     */
    private val mPutFiId by lazy { arguments?.getString("fiId") ?: "" }
    private val mPutIId by lazy { arguments?.getString("iId") ?: "" }
    /**
     * These views are looked up lazily through requireView, so they must not be touched before the
     * view exists. initView is the earliest safe point.
     */
    private val mTitleLl by lazy { requireView().findViewById<LinearLayout>(R.id.title_ll) }
    private val mCloseIv by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
    private val mSkuRv by lazy { requireView().findViewById<RecyclerView>(R.id.sku_rv) }
    private val mSkuSnapHelper by lazy { LinearSnapHelper() }
    private val mRv by lazy { requireView().findViewById<MaxHeightRecyclerView>(R.id.rv) }

    /**
     * The adapters hold these lists by reference, so their contents are replaced in place with
     * clear and addAll rather than by assigning new lists.
     */
    private val mSkuShowList = ArrayList<SkuColorConsumeModel>()
    private val mShowList = ArrayList<ColorConsumeModel>()

    @Suppress("DEPRECATION")
    override fun setDialogParams(window: Window) {
        val point = Point()
        val display: Display = window.windowManager.defaultDisplay
        //获取当前屏幕宽高
        display.getSize(point)
        val lp = window.attributes

        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.gravity = BOTTOM
        lp.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = lp
    }

    override fun createView(): Int {
        return R.layout.appm_df_material_details3
    }

    override fun initView(view: View) {
        // preventMultipoint is bound to the view lifecycle, and its stream is used here as a
        // throttled click listener.
        mTitleLl.preventMultipoint(viewLifecycleOwner).subscribe {
            DFIosStyleHint.showIKnow(childFragmentManager, "单件各材料的用量说明（包含损耗）")
        }
        mCloseIv.preventMultipoint(viewLifecycleOwner).subscribe { dismissAllowingStateLoss() }

        mSkuRv.adapter = object : BaseRecyclerViewAdapter<SkuColorConsumeModel>(
            R.layout.appm_item_material_sku3, mSkuShowList
        ) {
            // Index of the selected SKU. It starts at 0 because net fills the detail list with the
            // first SKU's items.
            private var clickPosition = 0

            override fun convert(holder: BaseViewHolder, t: SkuColorConsumeModel, position: Int) {
                val skuNameTv = holder.getView<TextView>(R.id.sku_name_tv)
                skuNameTv.text = t.propertiesValue
                skuNameTv.isSelected = clickPosition == position
                holder.getView<View>(R.id.sku_name_v).setNewVisibility(
                    if (clickPosition == position) View.VISIBLE else View.INVISIBLE
                )

                // Tapping a different SKU refreshes the old row and the new row with a non-null
                // payload, so only the payload overload below rebinds their selection styling. It
                // then replaces the detail list with this SKU's items, or with nothing if they are
                // null. For example, tapping row 2 while row 0 is selected refreshes rows 0 and 2.
                holder.itemView.preventMultipoint(viewLifecycleOwner).subscribe({
                    if (clickPosition != position) {
                        val oldPosition = clickPosition
                        clickPosition = position
                        mSkuRv.adapter?.notifyItemChanged(oldPosition, "")
                        mSkuRv.adapter?.notifyItemChanged(clickPosition, "")
                        mShowList.clear()
                        mShowList.addAll(t.items ?: arrayListOf())
                        mRv.adapter?.notifyDataSetChanged()
                    }
                }, {})
            }

            // This payload path updates only the selection state. It reads the holder's current
            // bindingAdapterPosition rather than a position captured at bind time.
            override fun convert(
                holder: BaseViewHolder,
                t: SkuColorConsumeModel,
                payloads: MutableList<Any>
            ) {
                super.convert(holder, t, payloads)
                val po = holder.bindingAdapterPosition
                holder.getView<TextView>(R.id.sku_name_tv).isSelected = clickPosition == po
                holder.getView<View>(R.id.sku_name_v).setNewVisibility(
                    if (clickPosition == po) View.VISIBLE else View.INVISIBLE
                )
            }
        }
        // LinearSnapHelper makes the SKU list settle with one item centered after a scroll or
        // fling.
        mSkuSnapHelper.attachToRecyclerView(mSkuRv)

        mRv.adapter = object : BaseRecyclerViewAdapter<ColorConsumeModel>(
            R.layout.appm_item_material_details3, mShowList
        ) {
            override fun convert(holder: BaseViewHolder, t: ColorConsumeModel, position: Int) {
                val tagTv = holder.getView<TextView>(R.id.tag_tv)
                // isSubMaterial is nullable. Only an explicit true gets the blue tag; null and
                // false both get the red one.
                if (t.isSubMaterial == true) {
                    //次要材料
                    tagTv.setTextColor(holder.itemView.resources.getColor(com.welsara.basemodule.R.color.accent_blue))
                    tagTv.background =
                        holder.itemView.resources.getDrawable(com.welsara.midappmodule.R.drawable.bg_status_blue)
                    tagTv.text = "辅"
                } else {
                    //主要材料
                    tagTv.setTextColor(holder.itemView.resources.getColor(com.welsara.basemodule.R.color.accent_red))
                    tagTv.background =
                        holder.itemView.resources.getDrawable(com.welsara.midappmodule.R.drawable.bg_status_red)
                    tagTv.text = "主"
                }
                holder.getView<TextView>(R.id.name_tv).text = t.materialName ?: "--"
                holder.getView<TextView>(R.id.color_tv).text = t.materialPropertiesValue ?: "--"

                // Unlike the text fields around it, the quantity has no "--" fallback and is
                // always passed through formatNumber.
                holder.getView<TextView>(R.id.number_tv).text = t.consumeQty.formatNumber()

                holder.getView<TextView>(R.id.unit_tv).text = t.materialUnit ?: "--"
            }
        }

        // Posting to the title row delays the request until after initView has returned and layout
        // has run.
        mTitleLl.post {
            net()
        }
    }

    private fun net() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity())
        // A null response or null entries are removed, so the subscriber always receives a
        // non-null list of non-null SKUs.
        ProductManageApi.getItemSkuMaterialList(mPutFiId, mPutIId).map { ArrayList(it.orEmpty().filterNotNull()) }
            .autoDispose2MainE(viewLifecycleOwner).subscribe({
            DialogJst.stopLoading()
            mSkuShowList.clear()
            mShowList.clear()

            // An empty result hides the SKU strip and leaves both lists empty. Otherwise the first
            // SKU's items fill the detail list, which matches clickPosition's starting value of 0.
            if (it.isEmpty()) {
                mSkuRv.setNewVisibility(View.GONE)
            } else {
                mSkuRv.setNewVisibility(View.VISIBLE)
                mSkuShowList.addAll(it)

                mShowList.addAll(it[0].items ?: arrayListOf())
            }


            mSkuRv.adapter?.notifyDataSetChanged()
            mRv.adapter?.notifyDataSetChanged()
        }, {
            // On failure, the dialog stops the loader and closes itself. The error message is then
            // shown through the current activity's fragment manager, not this dialog's.
            DialogJst.stopLoading()
            dismissAllowingStateLoss()
            DFIosStyleHint.showIKnow(
                ActivityUtils.getCurrentActivity()!!.supportFragmentManager, it.message
            )
        })
    }

    companion object {

        fun showNow(fm: FragmentManager, fiId: String?, iId: String?) {

            // A null or empty fiId shows a hint instead of the dialog. iId is not checked.
            if (fiId.isNullOrEmpty()) {
                DFIosStyleHint.showIKnow(fm, "请退出当前界面重试")
                return
            }

            // showNow adds the dialog synchronously under the tag "DFMaterialDetails".
            DFMaterialDetails3().apply {
                val bundle = Bundle()
                bundle.putString("fiId", fiId)
                bundle.putString("iId", iId)
                this.arguments = bundle
            }.showNow(
                fm, "DFMaterialDetails"
            )
        }
    }
}

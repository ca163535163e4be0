/*
 * Fetches product info for a list of ids over a date range and, when results arrive, shows them in
 * a bottom-sheet dialog. showNow returns early on a null or empty id list, shows a loading dialog
 * and subscribes to the API call with the given owner. Only a non-empty result creates the
 * fragment, passing the records as a parcelable list under the "list" key. initView binds one row
 * per record with a thumbnail, id, designer and quantity, and tapping the image area opens an
 * image viewer. Both the success path and the error path stop the loading dialog.
 */
package com.welsara.jhtfactory.activity.report

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.report.IIdProductInfoModel
import com.welsara.midappmodule.netservice.production.ProductionCardApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.welsara.midappmodule.widget.image.ShowImageListActivity

class DFBusinessAdvisorNewProduct : DFBase() {

    companion object {
        fun showNow(
            owner: LifecycleOwner, fm: FragmentManager, iid: ArrayList<String>?, beginDate: String, endDate: String,
        ) {
            // A null or empty id list never reaches the network; the user gets a toast and no
            // dialog opens.
            if (iid.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("暂无数据")
                return
            }
            // The loading dialog is attached to whichever activity is current, not to fm, and each
            // subscribe branch below stops it.
            DialogJst.startLoading(ActivityUtils.getCurrentActivity())
            ProductionCardApi.getIIdProductInfo(iid, beginDate, endDate)
                .autoDispose2MainE(owner)
                .subscribe({
                    DialogJst.stopLoading()
                    // An empty result also ends with a toast rather than an empty dialog.
                    if (it.isEmpty()) {
                        ToastUtil.getInstance().showToast("暂无数据")
                        return@subscribe
                    }
                    val df = DFBusinessAdvisorNewProduct()
                    val bundle = Bundle()
                    bundle.putParcelableArrayList("list", it)
                    df.arguments = bundle
                    // This is the DialogFragment showNow with a tag, not the companion function.
                    df.showNow(fm, "DFBusinessAdvisorNewProduct")
                }, {
                    DialogJst.stopLoading()
                    // Failures go to a hint dialog with the throwable's message, which can be
                    // null.
                    DFIosStyleHint.showIKnow(fm, it.message)
                })
        }
    }

    private val mPutList by lazy {
        // Missing arguments give an empty list, so the RecyclerView then shows no rows.
        arguments?.getParcelableArrayList<IIdProductInfoModel>("list")?: ArrayList()
    }

    private val mCloseIv by lazy {
        requireView().findViewById<ImageView>(R.id.close_iv)
    }

    private val mRv by lazy {
        requireView().findViewById<RecyclerView>(R.id.rv)
    }

    override fun createView(): Int = R.layout.appm_df_business_advisor_new_product

    // Full-width sheet anchored at the bottom, 80% of the screen height
    override fun setDialogParams(window: Window) {
        val point = Point()
        window.windowManager.defaultDisplay.getSize(point)
        window.attributes.apply {
            // For example, a display 2400 pixels tall gives a height of 1920 pixels.
            height = (point.y * 0.8).toInt()
            width = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
            windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
            // Assigning the edited attributes back to the window is what applies them.
            window.attributes = this
        }
    }

    override fun initView(view: View) {
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        mRv.adapter = object : BaseRecyclerViewAdapter<IIdProductInfoModel>(R.layout.appm_item_business_advisor_new_product, mPutList) {

            // Each bind subscribes a new click stream on the image container through
            // preventMultipoint with the view lifecycle owner, then loads t.pic into the
            // thumbnail. The id, designer and quantity texts fall back to "--" when the model
            // field is null.
            override fun convert(
                holder: BaseViewHolder,
                t: IIdProductInfoModel,
                position: Int,
            ) {
                (holder.getView<View>(R.id.iv_ll)).preventMultipoint(viewLifecycleOwner).subscribe {
                    // A null pic is passed as an empty string, so the viewer always receives a
                    // one-element list.
                    ShowImageListActivity.statActivity4Url(requireContext(), arrayListOf(t.pic ?: ""))
                }
                (holder.getView(R.id.iv) as ImageView).glideIntoAsBitmapPath(this@DFBusinessAdvisorNewProduct, t.pic, 2)
                (holder.getView(R.id.iid_tv) as TextView).text = t.iId ?: "--"
                (holder.getView(R.id.designer_tv) as TextView).text = t.designer ?: "--"
                (holder.getView(R.id.qty_tv) as TextView).text = t.taskQty?.formatNumber() ?: "--"
            }
        }
    }
}

/*
 * Shows a bottom dialog where the user picks a work-price template by name, previews its suites
 * and processes, and confirms to pass that suite list back to the caller. `showNow` shows the
 * fragment and then stores the callback. `initView` wires the views and schedules
 * `netTemplateNames`, which fills the tab names, selects the first one and calls
 * `netTemplateInfo`. Tapping another tab changes `mSelectName` and calls `netTemplateInfo` again.
 * Both adapters are built over `mNamesList` and `mShowSuiteList`, so every load clears and refills
 * those same lists in place and then notifies the adapter.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.app.Activity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetSuiteRequestModel
import com.welsara.midappmodule.netservice.good.GoodApi
import com.welsara.midappmodule.netservice.template.TemplateApi

class DFIidProcessPriceSetSelectTemplate:DFBase() {
    /**
     * Null until `setCallback` runs; the confirm handler uses a safe call, so with no callback
     * confirming only dismisses.
     */
    private var mCallback:((ArrayList<IidProcessPriceSetSuiteRequestModel>)->Unit)? = null
    private fun setCallback(callback:((ArrayList<IidProcessPriceSetSuiteRequestModel>)->Unit)){
        mCallback = callback
    }
    /**
     * These lazy lookups use `requireView`, so they must first be touched after the view exists,
     * as happens in `initView`.
     */
    private val mCloseIv by lazy<ImageView> { this.requireView().findViewById(R.id.close_iv) }
    private val mTabRv by lazy<RecyclerView> { this.requireView().findViewById(R.id.tab_rv) }
    private val mRv by lazy<RecyclerView> { this.requireView().findViewById(R.id.rv) }
    private val mCancelTv by lazy<TextView> { this.requireView().findViewById(R.id.cancel_tv) }
    private val mEnsureTv by lazy<TextView> { this.requireView().findViewById(R.id.ensure_tv) }
    private val mNamesList:ArrayList<String> = ArrayList()
    /**
     * Empty until names load, so no tab shows its indicator before then.
     */
    private var mSelectName = ""
    private val mShowSuiteList: ArrayList<IidProcessPriceSetSuiteRequestModel> = ArrayList()
    override fun initView(view: View) {
        // load the template names shortly after the dialog is shown
        mCloseIv.postDelayed({if (this.view != null) netTemplateNames()},200)
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        // Dismisses first, then hands over `mShowSuiteList` itself, the same list object the
        // preview adapter shows.
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe{
            dismissAllowingStateLoss()
            mCallback?.invoke(mShowSuiteList)
        }
        mTabRv.adapter = object:BaseRecyclerViewAdapter<String>(R.layout.appm_item_tab, mNamesList, NoDataTypeEnum.NULL){
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                (holder.getView(R.id.name_tv) as TextView).setText(t)
                (holder.getView(R.id.name_v) as View).setNewVisibility(if (mSelectName == t) View.VISIBLE else View.GONE)
                holder.itemView.setOnClickListener {
                    // Tapping the tab that is already selected does nothing, so the same template
                    // is not fetched twice.
                    if(mSelectName == t) return@setOnClickListener
                    mSelectName = t
                    // Rebinds every tab so the indicator leaves the old selection and appears on
                    // the new one.
                    notifyDataSetChanged()
                    netTemplateInfo()
                }
            }
        }
        mRv.adapter = object :BaseRecyclerViewAdapter<IidProcessPriceSetSuiteRequestModel>(R.layout.appm_df_item_iid_process_price_set_select_template,mShowSuiteList){
            override fun convert(holder: BaseViewHolder, t: IidProcessPriceSetSuiteRequestModel, position: Int) {
                (holder.getView(R.id.suite_ll) as View).setNewVisibility(if(t.suiteTypeId == 0) View.GONE else View.VISIBLE)
                (holder.getView(R.id.suite_tv) as TextView).setText(t.suiteType)
                (holder.getView(R.id.process_title_ll) as View).setNewVisibility(
                    if(t.children.isNullOrEmpty()) View.GONE else View.VISIBLE
                )
                val rv = (holder.getView(R.id.process_rv) as RecyclerView)
                // A fresh nested adapter is built on every bind; null children become an empty
                // list, which also hides the process title above.
                rv.adapter = object :BaseRecyclerViewAdapter<IidProcessPriceSetProcessRequestModel>(R.layout.appm_df_item_iid_process_price_set_select_template_process,t.children?: emptyList(),
                    NoDataTypeEnum.NULL){
                    override fun convert(
                        cH: BaseViewHolder,
                        cT: IidProcessPriceSetProcessRequestModel,
                        cP: Int
                    ) {
                        (cH.getView(R.id.process_num_tv) as TextView).setText("${cP+1}")
                        (cH.getView(R.id.process_name_tv) as TextView).setText(cT.processName)
                        (cH.getView(R.id.process_count_tv) as TextView).setText(cT.processNum)
                        (cH.getView(R.id.process_price_tv) as TextView).setText(cT.price)
                        (cH.getView(R.id.process_amount_tv) as TextView).setText(NumberUtils.mul(cT.processNum,cT.price).formatNumber(4))
                    }
                }
            }
        }
    }
    private fun netTemplateNames(){
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        TemplateApi.loadWorkPriceTemplateNames().map {
            // A null or empty template list is turned into a `ServerException`, which sends
            // control to the error branch and its hint.
            if(it.templates.isNullOrEmpty()) throw ServerException(-99999,"\u6682\u65e0\u6a21\u7248\uff0c\u8bf7\u5230Pc\u7aef\u521b\u5efa\u6a21\u7248")
            it.templates?:emptyList()
        }.autoDispose2MainE(viewLifecycleOwner).subscribe({
            mNamesList.clear()
            mNamesList.addAll(it)
            // `first()` cannot fail here because the map step already threw on an empty list; the
            // loading indicator stays up until `netTemplateInfo` stops it.
            mSelectName = mNamesList.first()
            mTabRv.adapter?.notifyDataSetChanged()
            netTemplateInfo()
        },{
            DialogJst.stopLoading()
            DFIosStyleHint.showIKnow(childFragmentManager,it.message)
        })
    }
    private fun netTemplateInfo(){
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        // Only the first converted model is used; if there is none, a `ServerException` is thrown
        // and handled by the error branch.
        GoodApi.getIidWorkPrice(templateName = mSelectName).map {
            it.changRequestModel(true).firstOrNull()?:throw ServerException(-99999,"\u6539\u6a21\u7248\u5df2\u88ab\u5220\u9664\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9")
        }.autoDispose2MainE(viewLifecycleOwner).subscribe({
            DialogJst.stopLoading()
            // Replaces the previous template's suites; a null `suiteTypes` leaves the preview
            // empty.
            mShowSuiteList.clear()
            mShowSuiteList.addAll(it.suiteTypes?: emptyList())
            mRv.adapter?.notifyDataSetChanged()
        },{
            DialogJst.stopLoading()
            DFIosStyleHint.showIKnow(childFragmentManager,it.message)
        })
    }
    override fun createView(): Int {
        return R.layout.appm_df_iid_process_price_set_select_template
    }

    override fun setDialogParams(window: Window) {
        setBottomParams(window)
    }
    companion object{
        fun showNow(fm:FragmentManager,callback:((ArrayList<IidProcessPriceSetSuiteRequestModel>)->Unit)){
            DFIidProcessPriceSetSelectTemplate().apply {
                // The callback is stored after showing; `mCallback` is read only when confirm is
                // clicked.
                showNow(fm,"DFIidProcessPriceSetSelectTemplate")
                setCallback(callback)
            }
        }
    }
}

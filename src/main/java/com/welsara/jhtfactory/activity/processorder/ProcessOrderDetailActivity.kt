/*
 * Shows one process order's detail screen and its status actions: a header, a label/value list, a
 * per-process progress list and a bottom button bar. The button bar depends on order status, order
 * type and user permissions. onCreate copies the intent model into mDetailModel, wires the click
 * streams, attaches the adapters and then calls initData. initData rebuilds every section from
 * mDetailModel; for "外发工序单" the progress is fetched over the network first. Each action goes
 * through a confirm dialog to netOrderStatus. On success that call marks the result RESULT_OK and
 * calls netData, which replaces mDetailModel and runs initData again.
 */
package com.welsara.jhtfactory.activity.processorder

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.parseInt
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.bf.BaoGong3Activity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.activity.workreporting.DfWorkReportingDetailUserLog
import com.welsara.midappmodule.model.request.processorder.ProcessOrdersListRequestModel
import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel
import com.welsara.midappmodule.model.response.processorder.ProcessProgressInfoModel
import com.welsara.midappmodule.model.response.processorder.ProcessProgressInfoSuitsModel
import com.welsara.midappmodule.netservice.process.ProcessOrderApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity

class ProcessOrderDetailActivity : BaseActivity() {

    /**
     * The request code is not checked, so any child screen that returns RESULT_OK triggers a
     * reload of this order. A cancelled return leaves the screen as it is.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        netData()
    }

    companion object {
        /**
         * Callers match their own onActivityResult on this code. They get RESULT_OK back after at
         * least one status change succeeded here.
         */
        const val REQUEST_CODE = 10020
        /**
         * The caller may be a BaseActivity or a Fragment, so the result goes back to whichever of
         * them started this screen. Any other object starts nothing and fails silently. The extra
         * keys must match the lazy reads of mPutModel and mPutType.
         */
        fun startActivityForResult(any: Any, t: ProcessOrdersListModel, type: String) {
            if (any is BaseActivity) {
                val intent = Intent(any, ProcessOrderDetailActivity::class.java)
                intent.putExtra("requestModel", t)
                intent.putExtra("type", type)
                any.startActivityForResult(intent, REQUEST_CODE)
            } else if (any is Fragment) {
                val intent = Intent(any.activity, ProcessOrderDetailActivity::class.java)
                intent.putExtra("requestModel", t)
                intent.putExtra("type", type)
                any.startActivityForResult(intent, REQUEST_CODE)
            }
        }
    }

    /**
     * The order currently on screen. It starts as the model passed in the intent, and netData
     * swaps it for a fresh copy after each reload. Every view-filling method reads only this
     * field.
     */
    private var mDetailModel : ProcessOrdersListModel? = null
    /**上层传递过来的参数model*/
    private val mPutModel : ProcessOrdersListModel? by lazy { intent.getParcelableExtra("requestModel") }
    /**上层传递过来的参数字段type*/
    private val mPutType : String by lazy { intent.getStringExtra("type") ?: "" }

    //1、顶部基本信息
    private val mIdTv : TextView by lazy { findViewById(R.id.id_tv) }/**单号*/
    private val mStatusTv : TextView by lazy { findViewById(R.id.status_tv) }/**状态*/
    private val mIidPicIv : ImageView by lazy { findViewById(R.id.iid_pic_iv) }/**图片*/
    private val mIidTv : TextView by lazy { findViewById(R.id.iid_tv) }/**编号*/
    private val mIidNameTv : TextView by lazy { findViewById(R.id.iid_name_tv) }/**商品名称*/
    private val mQtyTv : TextView by lazy { findViewById(R.id.qty_tv) }/**属性*/
    private val mSupplierTv : TextView by lazy { findViewById(R.id.supplier_tv) }/**供应商名称*/
    /**
     * Shows fpniName, or "--" when it is missing.
     */
    private val mPfhjTv : TextView by lazy { findViewById(R.id.pfhj_tv) }
    private val mDeliveryDateTv : TextView by lazy { findViewById(R.id.delivery_date_tv) }/**交货期*/
    private val mDateIv : ImageView by lazy { findViewById(R.id.date_iv) }/**交货期图标状态*/
    private val mDateTv : TextView by lazy { findViewById(R.id.date_tv) }/**交货期文字状态*/

    //2、基本信息
    private val mInfoRv : RecyclerView by lazy { findViewById(R.id.info_rv) }
    /**
     * Hidden in onCreate for "外发工序单". For the other types, tapping it opens the reporting log
     * keyed by ppiId.
     */
    private val mReportDetailUserLogTv: TextView by lazy { findViewById(R.id.report_detail_user_log_tv) }/*报工明细*/

    //3、接收进度
    private val mProgressPRv : RecyclerView by lazy { findViewById(R.id.progress_p_rv) }

    //底部按钮
    private val mBottomPLl : LinearLayout by lazy { findViewById(R.id.bottom_p_ll) }
    /**
     * The combined button that shows when both reject and cancel are allowed. Its click always
     * passes "拒单/作废" to doMore.
     */
    private val mMoreLl : LinearLayout by lazy { findViewById(R.id.more_ll) }
    /**
     * The left and right buttons carry their action as a String tag set in initBottomBtn. The
     * click handlers read the tag back and cast it. Every branch that makes one of them visible
     * also sets its tag.
     */
    private val mLeftTv : TextView by lazy { findViewById(R.id.left_tv) }
    private val mRightTv : TextView by lazy { findViewById(R.id.right_tv) }

    //rv数据
    private val mBasicInfoList = ArrayList<Pair<String,String>>()
    /**
     * This list instance is handed to the progress adapter in initRv. It is therefore cleared and
     * refilled, never replaced, so the adapter keeps seeing the current rows. mBasicInfoList works
     * the same way.
     */
    private val mProgressList = ArrayList<ProcessProgressInfoModel>()

    /**
     * The order of steps matters. mDetailModel must be set before initData reads it, and initRv
     * must attach the adapters before initData calls notifyDataSetChanged through adapter?.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_process_order_detail)
        initTitleLayout("详情")
        mDetailModel = mPutModel
        //报工
        if (mPutType == "外发工序单") {
            mReportDetailUserLogTv.setNewVisibility(View.GONE)
        }
        // Does nothing until a model exists; otherwise opens the user log for the order's ppiId.
        mReportDetailUserLogTv.preventMultipoint(this).subscribe {
            if (mDetailModel == null) {
                return@subscribe
            }
            DfWorkReportingDetailUserLog.showNow(supportFragmentManager, null, mDetailModel?.ppiId ?: "")
        }
        initRv()
        // All three button handlers dereference mDetailModel with !!, so they rely on the intent
        // having carried the "requestModel" extra.
        mMoreLl.preventMultipoint(this).subscribe {
            doMore(mDetailModel!!, "拒单/作废")
        }
        mLeftTv.preventMultipoint(this).subscribe {
            doMore(mDetailModel!!, mLeftTv.getTag() as String)
        }
        mRightTv.preventMultipoint(this).subscribe {
            doOption(mDetailModel!!, mRightTv.getTag() as String)
        }
        initData()
    }

    /**
     * Runs on create and again after every successful reload. It rebuilds the header, the buttons,
     * the info list and the progress list from the current mDetailModel.
     */
    private fun initData() {
        initTopInfo()
        initBasicInfo()
        if (mPutType == "外发工序单") {
            netProgressInfo()
        } else {
            initProgressInfo()
        }
    }

    /**
     * 查看"外发工序单"进度
     */
    private fun netProgressInfo() {
        // The progress indicator is dismissed in both the success and the error callback, so it
        // never stays on screen.
        showProgress()
        ProcessOrderApi.getOutProcessOrderProgress(mDetailModel?.ppiId ?: "").autoDispose2MainE(this).subscribe({
            dismissProgress()
            // The fetched progress is stored back on the model. initProgressInfo can then read it
            // the same way as for the other order types, which carry it in processProgressInfos.
            mDetailModel?.processProgressInfos = it
            initProgressInfo()
        },{
            dismissProgress()
            showToast(it.message)
        })
    }

    private fun initProgressInfo() {
        // A null processProgressInfos yields an empty progress list rather than the rows from
        // before.
        mProgressList.clear()
        mProgressList.addAll(mDetailModel?.processProgressInfos ?: arrayListOf())
        mProgressPRv.adapter?.notifyDataSetChanged()
    }

    private fun initBasicInfo() {
        // Thirteen rows in a fixed order. Missing identifiers and names show an empty string,
        // while missing dates and amounts show "--".
        mBasicInfoList.clear()
        mBasicInfoList.add("工序单号" to (mDetailModel?.ppiId ?: ""))
        mBasicInfoList.add("归属生产单" to (mDetailModel?.pcId ?: ""))
        mBasicInfoList.add("来源单号" to (mDetailModel?.poIdsText ?: ""))
        mBasicInfoList.add("派发时间" to (mDetailModel?.created ?: "--"))
        mBasicInfoList.add("生产单名称" to (mDetailModel?.orderName ?: ""))
        mBasicInfoList.add("派发数量" to (mDetailModel?.processOrderQty?.formatNumber() ?: "--"))
        mBasicInfoList.add("完成时间" to (mDetailModel?.finishedDate ?: "--"))
        mBasicInfoList.add("待交付数量" to (mDetailModel?.waitDeliveryQty?.formatNumber() ?: "--"))
        mBasicInfoList.add("交付数量" to (mDetailModel?.deliveryQty?.formatNumber() ?: "--"))
        mBasicInfoList.add("加工费(元)" to (mDetailModel?.amount?.formatNumber() ?: "--"))
        mBasicInfoList.add("单价(元)" to (mDetailModel?.price?.formatNumber() ?: "--"))
        mBasicInfoList.add("总费用(元)" to (mDetailModel?.totalAmount?.formatNumber() ?: "--"))
        mBasicInfoList.add("其他费用(元)" to (mDetailModel?.otherFee?.formatNumber() ?: "--"))
        mInfoRv.adapter?.notifyDataSetChanged()
    }

    private fun initTopInfo() {
        //1、单号
        mIdTv.setText(mDetailModel?.ppiId ?: "")
        //2、状态
        mStatusTv.setText(mDetailModel?.processOrderStatus ?: "")
        // With no model, the status text uses basic_one and the background uses
        // rectangle_black_2dr.
        mStatusTv.setTextColor(mStatusTv.resources.getColor(mDetailModel?.getStatusTvColor() ?: com.welsara.basemodule.R.color.basic_one))
        mStatusTv.setBackgroundResource(mDetailModel?.getStatusBg() ?: com.welsara.midappmodule.R.drawable.rectangle_black_2dr)
        //3、商品
        mIidPicIv.glideIntoAsBitmapPath(this, mDetailModel?.pic ?: "",4)
        // Tapping the picture opens the image viewer with a one-item list holding the pic URL, or
        // an empty string when there is none.
        mIidPicIv.preventMultipoint(this).subscribe {
            ShowImageListActivity.statActivity4Url(this, arrayListOf(mDetailModel?.pic ?: ""))
        }
        mIidTv.setText(mDetailModel?.iId ?: "")
        mIidNameTv.setText(mDetailModel?.iName ?: "")
        // Property values are joined with "、", so a list of two values "A", "B" shows as "A、B". A
        // null list shows nothing.
        mQtyTv.setText(mDetailModel?.propertiesValues?.joinToString("、") ?: "")
        mSupplierTv.setText(mDetailModel?.supplierName ?: "")
        mPfhjTv.setText(mDetailModel?.fpniName ?: "--")
        // Keeps the first 10 characters, the yyyy-MM-dd part of a "yyyy-MM-dd HH:mm:ss" value. A
        // shorter value is shown whole.
        mDeliveryDateTv.setText(mDetailModel?.deliveryLeadTimeInfo?.deliveryLeadTime?.take(10) ?: "")
        // When there is no icon the image is cleared, so a reload does not keep the icon of the
        // previous status.
        if (mDetailModel?.getDeliveryDatePng() != null) {
            mDateIv.setImageResource(mDetailModel?.getDeliveryDatePng()!!)
        } else {
            mDateIv.setImageDrawable(null)
        }
        mDateTv.setTextColor(mDateTv.resources.getColor(mDetailModel?.getDeliveryDateTvColor() ?: com.welsara.basemodule.R.color.basic_one))
        // The status line is the delivery date string followed directly by its tip, with no
        // separator.
        mDateTv.setText(mDetailModel?.getDeliveryDateStr() + mDetailModel?.getDeliveryDateTip())
        //底部按钮
        initBottomBtn()
    }

    /**
     * Both tags are cleared first, so an action from the previous status cannot survive a reload.
     * Under "未接单" an unmatched mPutType changes no visibility, and the views keep their earlier
     * state.
     */
    private fun initBottomBtn() {
        mLeftTv.setTag(null)
        mRightTv.setTag(null)
        // A null permissionModel, or a null flag, counts as no permission. For example, "自产工序单" in
        // "未接单" with both permissions shows more_ll and "接单", and hides left_tv.
        if (mDetailModel?.processOrderStatus == "未接单") {
            //接单/拒单权限
            val isFormal = (MainActivity.permissionModel?.hasPoAcceptRejectPower == true)
            //作废权限
            val isRemove = (MainActivity.permissionModel?.hasPoCancelPower == true)
            if (mPutType == "自产工序单") {
                //拒单/作废、接单
                if (isFormal && isRemove) {
                    mMoreLl.setNewVisibility(View.VISIBLE)
                    mLeftTv.setNewVisibility(View.GONE)
                } else if (isFormal) {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.VISIBLE)
                    mLeftTv.setText("拒单")
                    mLeftTv.setTag("拒单")
                } else if (isRemove) {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.VISIBLE)
                    mLeftTv.setText("作废")
                    mLeftTv.setTag("作废")
                } else {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.GONE)
                }
                if (isFormal) {
                    mRightTv.setNewVisibility(View.VISIBLE)
                    mRightTv.setText("接单")
                    mRightTv.setTag("接单")
                } else {
                    mRightTv.setNewVisibility(View.GONE)
                }
            } else if (mPutType == "外发工序单") {
                //作废
                if (isRemove) {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.VISIBLE)
                    mLeftTv.setText("作废")
                    mLeftTv.setTag("作废")
                } else {
                    mLeftTv.setNewVisibility(View.GONE)
                    mMoreLl.setNewVisibility(View.GONE)
                }
                mRightTv.setNewVisibility(View.GONE)
            } else if (mPutType == "接收工序单") {
                //拒单、接单
                if (isFormal) {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.VISIBLE)
                    mLeftTv.setText("拒单")
                    mLeftTv.setTag("拒单")
                } else {
                    mLeftTv.setNewVisibility(View.GONE)
                    mMoreLl.setNewVisibility(View.GONE)
                }
                if (isFormal) {
                    mRightTv.setNewVisibility(View.VISIBLE)
                    mRightTv.setText("接单")
                    mRightTv.setTag("接单")
                } else {
                    mRightTv.setNewVisibility(View.GONE)
                }
            }
        } else if (mDetailModel?.processOrderStatus == "生产中") {
            // For self-produced orders in production, "去报工" is always shown. "取消接单" needs the
            // accept/reject permission.
            if (mPutType == "自产工序单") {
                //需要接单/拒单权限
                if (MainActivity.permissionModel?.hasPoAcceptRejectPower == true) {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.VISIBLE)
                    mLeftTv.setText("取消接单")
                    mLeftTv.setTag("取消接单")
                } else {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.GONE)
                }
                mRightTv.setNewVisibility(View.VISIBLE)
                mRightTv.setText("去报工")
                mRightTv.setTag("去报工")
            } else if (mPutType == "外发工序单") {
                // An outsourced order in production gets no actions from this screen.
                mMoreLl.setNewVisibility(View.GONE)
                mLeftTv.setNewVisibility(View.GONE)
                mRightTv.setNewVisibility(View.GONE)
            } else if (mPutType == "接收工序单") {
                //需要接单/拒单权限
                if (MainActivity.permissionModel?.hasPoAcceptRejectPower == true) {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.VISIBLE)
                    mLeftTv.setText("取消接单")
                    mLeftTv.setTag("取消接单")
                } else {
                    mMoreLl.setNewVisibility(View.GONE)
                    mLeftTv.setNewVisibility(View.GONE)
                }
                mRightTv.setNewVisibility(View.GONE)
            }
        } else {
            // Every other status hides all three buttons.
            mMoreLl.setNewVisibility(View.GONE)
            mLeftTv.setNewVisibility(View.GONE)
            mRightTv.setNewVisibility(View.GONE)
        }
        // The whole bar is hidden only when all three buttons are gone, so no empty strip is left
        // at the bottom.
        if (mMoreLl.isEqualsVisibility(View.GONE) &&
            mLeftTv.isEqualsVisibility(View.GONE) && mRightTv.isEqualsVisibility(View.GONE)) {
            mBottomPLl.setNewVisibility(View.GONE)
        } else {
            mBottomPLl.setNewVisibility(View.VISIBLE)
        }
    }

    /**
     * Handles the right button. "去报工" opens the reporting screen for this ppiId. "接单" asks for
     * confirmation and then sends "确认接单". Any other tag is ignored.
     */
    private fun doOption(model : ProcessOrdersListModel, tag : String) {
        //right_tv点击
        if (tag == "去报工") {
            BaoGong3Activity.startActivity(this, "填数报工", processOrderId = model.ppiId)
        } else if (tag == "接单") {
            DFIosStyleHint.showNow(supportFragmentManager, "确定接单？", "取消", "确认", object : DFIosStyleHint.Callback{
                override fun rightClick() {
                    netOrderStatus(model.ppiId, "确认接单")
                }
            })
        }
    }

    //bottom---more_ll
    private fun doMore(model : ProcessOrdersListModel, tag : String) {
        // Handles more_ll and the left button. "拒单/作废" opens a bottom sheet whose item ids, "拒单"
        // or "作废", come back into this method. Each of those asks for confirmation before sending
        // its status.
        when(tag) {
            "拒单/作废" -> {
                //拒单 作废
                val data = arrayListOf(
                    DFModelBeanImpl("拒单", "拒单"),
                    DFModelBeanImpl("作废", "作废")
                )
                DFModelBottom.show(supportFragmentManager, "更多", data, object : DFModelBottom.Callback<DFModelBeanImpl>{
                    override fun onItemClick(item: DFModelBeanImpl) {
                        doMore(model, item.id)
                    }
                })
            }
            "拒单" -> {
                DFIosStyleHint.showNow(supportFragmentManager, "确定拒单？", "取消", "确认", object : DFIosStyleHint.Callback{
                    override fun rightClick() {
                        netOrderStatus(model.ppiId, "拒单")
                    }
                })
            }
            "作废" -> {
                DFIosStyleHint.showNow(supportFragmentManager, "确定作废？", "取消", "确认", object : DFIosStyleHint.Callback{
                    override fun rightClick() {
                        netOrderStatus(model.ppiId, "作废")
                    }
                })
            }
            "取消接单" -> {
                // When staff have already reported work, the confirm dialog adds a note that their
                // reports stay in place. Otherwise the note is empty.
                val hint = if (model.isProcessReport == true) {
                    "已有员工报工，取消接单不会删除员工报工记录，需员工自行删除。"
                } else ""
                DFIosStyleHint.showNow(supportFragmentManager, "确定取消接单？", hint, "取消", "确认", object : DFIosStyleHint.Callback{
                    override fun rightClick() {
                        // Cancelling acceptance is sent as the status "待接单".
                        netOrderStatus(model.ppiId, "待接单")
                    }
                })
            }
            else -> {

            }
        }
    }

    private fun netOrderStatus(ppiId: String?, status: String) {
        // Chooses the toast text from the status string that is sent. Any unlisted status shows
        // "操作成功".
        val successHint = when(status) {
            "确认接单" -> "接单成功"
            "待接单" -> "取消接单成功"
            "拒单" -> "拒单成功"
            "作废" -> "作废成功"
            else -> "操作成功"
        }
        // A null ppiId is sent as an empty string. On success the result is set to RESULT_OK for
        // the caller, a toast is shown and the order is reloaded. On failure only the error dialog
        // appears and nothing is reloaded.
        ProcessOrderApi.updateProcessOrderStatus(ppiId ?: "", status).autoDispose2MainE(this).subscribe({
            setResult(Activity.RESULT_OK)
            showToast(successHint)
            //请求最新数据
            netData()
        },{
            DFIosStyleHint.showIKnow(supportFragmentManager, it.message ?: "")
        })
    }

    /**
     * Reloads just this order: it asks for the single ppiId, filtered by a type code mapped from
     * mPutType. An unknown type sends an empty code.
     */
    private fun netData() {
        val model = ProcessOrdersListRequestModel()
        model.processOrderType = when(mPutType) {
            "接收工序单" -> "Receive"
            "外发工序单" -> "OutProcess"
            "自产工序单" -> "SelfProcess"
            else -> ""
        }
        model.ppiIds = arrayListOf(mDetailModel?.ppiId ?: "")
        ProcessOrderApi.getProcessOrders(model, 1).autoDispose2MainE(this).subscribe({
            val list = it.data?.items
            // An empty result keeps the current model and view rather than clearing the screen.
            if (list?.getOrNull(0) == null) {
                return@subscribe
            }
            mDetailModel = list?.getOrNull(0)
            initData()
        },{
            DFIosStyleHint.showIKnow(supportFragmentManager, it.message ?: "")
        })
    }

    /**
     * Both adapters wrap the shared lists. Refills elsewhere only need notifyDataSetChanged.
     */
    private fun initRv() {
        //基本信息
        mInfoRv.adapter = object : BaseRecyclerViewAdapter<Pair<String,String>>(R.layout.appm_item_a_production_order_detail_info, mBasicInfoList){
            override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int) {
                holder.getView<TextView>(R.id.name_tv).setText(t.first)
                holder.getView<TextView>(R.id.value_tv).setText(t.second)
            }
        }

        //接收进度
        mProgressPRv.adapter = object : BaseRecyclerViewAdapter<ProcessProgressInfoModel>(R.layout.appm_item_a_production_order_detail_progress_p, mProgressList){
            override fun convert(holder: BaseViewHolder, t: ProcessProgressInfoModel, position: Int) {
                holder.getView<TextView>(R.id.name_tv).setText(t.processName)
                //无分组时用工序自身的进度
                val list = ArrayList<ProcessProgressInfoSuitsModel>()
                // A process without suits gets one synthetic row built from the process's own qty,
                // loss, ratio and last report time. The child list therefore always has at least
                // one row.
                if (t.suits.isNullOrEmpty()) {
                    list.add(ProcessProgressInfoSuitsModel(qty = t.qty, lossQty = t.lossQty, finishRadio = t.finishRadio, lastReportTime = t.lastReportTime))
                } else {
                    list.addAll(t.suits ?: arrayListOf())
                }
                val c_rv = holder.getView<RecyclerView>(R.id.progress_c_rv)
                // A new child adapter is created on every bind, so a recycled holder never keeps
                // rows from another process.
                c_rv.adapter = object : BaseRecyclerViewAdapter<ProcessProgressInfoSuitsModel>(R.layout.appm_item_a_production_order_detail_progress_c, list){
                    override fun convert(cHolder: BaseViewHolder, cT: ProcessProgressInfoSuitsModel, cPosition: Int) {
                        var title = cT.suiteName ?: ""
                        var date = ""
                        // A lastReportTime of "yyyy-MM-dd HH:mm:ss" becomes "MM.dd". A value whose
                        // date part has fewer than three dash-separated parts gives no date.
                        val dateParts = cT.lastReportTime?.split(" ")?.getOrNull(0)?.split("-")
                        if (!dateParts.isNullOrEmpty() && dateParts.size >= 3) {
                            date = "${dateParts[1]}." + dateParts[2]
                        }
                        // If the row has both a name and a date it reads "name / MM.dd". With no
                        // name it is just the date, and with no date it is just the name.
                        if (title.isNotEmpty() && date.isNotEmpty()) {
                            title = "$title / $date"
                        } else if (title.isEmpty()) {
                            title = date
                        }
                        cHolder.getView<TextView>(R.id.c_name_tv).setText(title)
                        val pb = cHolder.getView<ProgressBar>(R.id.pb)
                        // A null finishRadio counts as "0". The bar is capped at 100, and any
                        // value above 100 turns it red: a value parsing to 120 shows a full red
                        // bar, while 80 shows a green bar at 80.
                        val progress = (cT.finishRadio ?: "0").parseInt()
                        pb.progress = progress.coerceAtMost(100)
                        val color = if (progress > 100) {
                            resources.getColor(com.welsara.basemodule.R.color.accent_red)
                        } else {
                            resources.getColor(com.welsara.basemodule.R.color.accent_green)
                        }
                        // mutate() gives this bar its own drawable state. Without it the color
                        // filter could be shared with other progress bars that use the same
                        // drawable.
                        val drawable = pb.progressDrawable.mutate() as LayerDrawable
                        val progressColor = drawable.findDrawableByLayerId(android.R.id.progress)
                        progressColor.setColorFilter(color, PorterDuff.Mode.SRC_IN)
                        // The label shows the formatted finishRadio with a percent sign, or "0%"
                        // when it is missing.
                        cHolder.getView<TextView>(R.id.pb_number_tv).setText((cT.finishRadio?.formatNumber() ?: "0") + "%")
                        val styles = ArrayList<TextMoreStyle>()
                        styles.add(TextMoreStyle.builder(cT.qty.formatNumber())
                            .setTextColor(resources.getColor(com.welsara.basemodule.R.color.basic_one)).build())
                        // The loss quantity is appended in red only when it compares unequal to
                        // zero; otherwise only the quantity is shown.
                        if (NumberUtils.compareTo(cT.lossQty, "0") != 0) {
                            styles.add(TextMoreStyle.builder("(报废${cT.lossQty.formatNumber()})")
                                .setTextColor(resources.getColor(com.welsara.basemodule.R.color.accent_red)).build())
                        }
                        cHolder.getView<TextView>(R.id.c_number_tv).setMoreStyle(*styles.toTypedArray())
                    }
                }
            }
        }
    }
}

/*
 * Shows a piece-rate work report: a row of date-range chips, a refreshable list of work records,
 * and totals for quantity and salary. Every change of range, choice of custom dates,
 * pull-to-refresh or filter ends in netList. netList turns the selected range into begin and end
 * dates, fills mRequestModel and loads the list through ProductManageApi.getWorkList.
 * mSelectDateType, the two date builders and mRequestModel are state shared by the chip adapter,
 * the date dialog and the filter popup. When opened with a user name, the screen puts that name in
 * its title and queries that worker unless the filter names another.
 */
package com.welsara.jhtfactory.activity.report

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.dialog.PieceRateReport3FilterPop
import com.welsara.midappmodule.model.request.WorkRequest3Model
import com.welsara.midappmodule.model.response.report.PieceRateItemReport3Model
import com.welsara.midappmodule.model.response.report.PieceRateReport3Model
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 计件工资看板
 */
class PieceRateReport3Activity : BaseActivity() {

    companion object {
        fun startActivity(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, PieceRateReport3Activity::class.java))
        }

        /**
         * Passes userName and userId as extras, which mUserName and mUserId read back lazily. A
         * null context starts nothing, and a null name leaves the screen in its generic mode.
         */
        fun startActivity(context: Context?, userName: String?, userId: String?) {
            context ?: return
            val intent = Intent(context, PieceRateReport3Activity::class.java)
            intent.putExtra("userId", userId)
            intent.putExtra("userName", userName)
            context.startActivity(intent)
        }
    }

    private val mDateRv: RecyclerView by lazy { findViewById(R.id.date_rv) }
    private val mSrl: SmartRefreshLayout by lazy { findViewById(R.id.srl) }
    private val mRv: RecyclerView by lazy { findViewById(R.id.rv) }
    private val mTotalQtyLl: LinearLayout by lazy { findViewById(R.id.total_qty_ll) }
    private val mTotalQtyTv: TextView by lazy { findViewById(R.id.total_qty_tv) }
    private val mTotalQtyIv: ImageView by lazy { findViewById(R.id.total_qty_iv) }
    private val mTotalSalaryTv: TextView by lazy { findViewById(R.id.total_salary_tv) }
    private val mUserId: String? by lazy { intent.getStringExtra("userId") }
    private val mUserName: String? by lazy { intent.getStringExtra("userName") }

    /**
     * Created on first use in showFilterDialog and then kept, so the same popup is reused on every
     * open.
     */
    private var filterDialog: PieceRateReport3FilterPop? = null
    private val D_TODAY = "今天";       //今天
    private val D_YESTERDAY = "昨天";     //昨天
    private val D_WEEK = "本周";          //本周
    private val D_MONTH = "本月";         //本月
    internal val D_CUSTOME = "选择时间";  //自定义时间
    /**
     * Holds the label of the selected chip and is compared with mDateList entries by value, so it
     * must equal one of them. It starts at D_TODAY and becomes D_CUSTOME only in rightClick, after
     * both builders are filled.
     */
    internal var mSelectDateType = D_TODAY;
    /**
     * The custom range is held as the dash-separated text returned by the date dialog. While the
     * start builder is empty, the custom chip shows its plain label.
     */
    internal val mStartDateSb = StringBuilder();
    internal val mEndDateSb = StringBuilder();

    /**
     * Sets the chip order; positions in this list are the adapter positions used by
     * notifyItemChanged and scrolling.
     */
    internal val mDateList = arrayListOf<String>(D_TODAY, D_YESTERDAY, D_WEEK, D_MONTH, D_CUSTOME)

    /**
     * Backing list handed to the record adapter; netList replaces its contents and then calls
     * notifyDataSetChanged.
     */
    private val mShowList = ArrayList<PieceRateItemReport3Model>();

    private val mFilterBtn: TextView by lazy { findViewById(com.welsara.basemodule.R.id.btn_one) }
    private val mTopLayout: View by lazy { findViewById(com.welsara.basemodule.R.id.layout_top) }
    private val mBottomLayout: LinearLayout by lazy { findViewById(R.id.layout_bottom) }
    private val mTitleText: TextView by lazy { findViewById(com.welsara.basemodule.R.id.top_title) }
    private var mModel: PieceRateReport3Model? = null;
    /**
     * Read once when the activity is built, and false when MainActivity.permissionModel is null.
     * It decides whether the total-quantity info icon shows and whether tapping the total opens
     * the hint.
     */
    private val mIsLastProcessQtyCalc: Boolean =
        MainActivity.permissionModel?.isLastProcessQtyCalc ?: false

    /**
     * One request object is reused for every load. The filter copies iId, processOrderId and
     * workerName into it and netList overwrites the dates and workerName, so every other field
     * persists across requests.
     */
    private val mRequestModel: WorkRequest3Model = WorkRequest3Model(
            reviewStatuss = arrayListOf(
                    "UnNeedReview",
                    "WaitReview",
                    "Reviewed",
            ),
    );

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_piece_rate3)
        // An empty or missing user name gives the generic title; otherwise the name is shown in
        // brackets.
        initTitleLayout(if (mUserName.isNullOrEmpty()) "计件工资表" else "做工明细($mUserName)")
        if (mIsLastProcessQtyCalc) mTotalQtyIv.setNewVisibility(View.VISIBLE);
        // The tap is always subscribed but does nothing unless mIsLastProcessQtyCalc is true.
        mTotalQtyLl.preventMultipoint(this)
            .subscribe {
                if (!mIsLastProcessQtyCalc) return@subscribe;
                DFIosStyleHint.showIKnow(
                    supportFragmentManager,
                    "若员工薪资结算方式开启的是“所有员工均按最后一道工序做工数结算”，报工记录中展示的薪资即为预估薪资，实际薪资以财务结算为准。"
                )
            }
        // The adapters are set before netList, since its success path notifies mRv's adapter.
        initRv()
        netList()
    }

    private fun initRv() {
        //搜索按钮
        mFilterBtn.visibility = View.VISIBLE
        mFilterBtn.text = "搜索"
        //date
        mDateRv.adapter = object : BaseRecyclerViewAdapter<String>(R.layout.appm_item_date, mDateList) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                val tv = holder.getView<View>(R.id.date_tv) as TextView
                tv.isSelected = t == mSelectDateType
                //如果是自定义，将时间替换
                val text = if (t == D_CUSTOME) {
                    if (mStartDateSb.isEmpty()) {
                        D_CUSTOME
                    } else {
                        "${mStartDateSb.toString().replace("-", ".")}-${mEndDateSb.toString().replace("-", ".")}"
                    }
                } else t
                tv.text = text    //正常展示文字
                tv.preventMultipoint(this@PieceRateReport3Activity)
                    .subscribe {
                        if (t == D_CUSTOME) {
                            showDfDate()
                        } else {
                            // Order matters here. The old index is read before mSelectDateType
                            // changes, that chip is refreshed to clear its selection, and this
                            // chip is marked selected directly. Tapping the chip that is already
                            // selected still reloads.
                            val lm = mDateRv.layoutManager
                            (lm as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                            val index = mDateList.indexOf(mSelectDateType);
                            mSelectDateType = t
                            this.notifyItemChanged(index, "")
                            holder.getView<TextView>(R.id.date_tv).isSelected = true
                            netList()
                        }
                    }
            }

            override fun convert(holder: BaseViewHolder, t: String, payloads: MutableList<Any>) {
                super.convert(holder, t, payloads)
                val tv = holder.getView<View>(R.id.date_tv) as TextView
                tv.isSelected = t == mSelectDateType
                //如果是自定义，将时间替换
                val text = if (t == D_CUSTOME) {
                    if (mStartDateSb.isEmpty()) {
                        D_CUSTOME
                    } else {
                        "${mStartDateSb.toString().replace("-", ".")}-${mEndDateSb.toString().replace("-", ".")}"
                    }
                } else t
                tv.text = text    //正常展示文字
            }
        }
        //刷新
        mSrl.setOnRefreshListener { netList() }
        //list
        mRv.adapter = object : BaseRecyclerViewAdapter<PieceRateItemReport3Model>(R.layout.appm_item_piece_rate3, mShowList) {
            override fun convert(holder: BaseViewHolder, t: PieceRateItemReport3Model, position: Int) {
                // Even positions get -0x1, which is opaque white, and odd positions get the light
                // tint, striping the rows.
                holder.getView<View>(R.id.cl).setBackgroundColor(if (position % 2 == 0) -0x1 else Color.parseColor("#D5F7F3"))

                //日期
                holder.getView<TextView>(R.id.time_tv).text = if (t.dateStr.isNullOrEmpty()) {
                    "--";
                } else {
                    // Removes the dashes and then the first four characters, so a dash-separated
                    // year-month-day shows only its month and day digits.
                    t.dateStr?.replace("-", "")?.substring(4)
                }

                //单号
                holder.getView<TextView>(R.id.pcid_tv).text = if (t.processOrderIdAndPcId.isNullOrEmpty()) {
                    "--";
                } else {
                    t.processOrderIdAndPcId
                }
                //款号
                holder.getView<TextView>(R.id.i_id_tv).text = if (t.iId.isNullOrEmpty()) {
                    "--";
                } else {
                    t.iId
                }
                //床\波
                holder.getView<TextView>(R.id.bed_wave_tv).text = if (t.fpniName.isNullOrEmpty()) {
                    "--";
                } else {
                    t.fpniName
                }
                //工序未配置单价，则标注
                val priceTv = holder.getView<TextView>(R.id.price_tv);
                val price = t.price
                // Only a non-empty price that is numerically equal to 0 is highlighted; an empty
                // price shows "--" on a transparent background.
                priceTv.setBackgroundColor(if (!price.isNullOrEmpty() && NumberUtils.compareTo(price, "0") == 0) Color.parseColor("#FFE175") else Color.TRANSPARENT)
                //单价
                priceTv.text = if (price.isNullOrEmpty()) "--" else price.formatNumber()
                //工序
                //裁片名称或自制件名称
                val suiteName = if (!t.suiteTypeName.isNullOrEmpty()) "-${t.suiteTypeName}" else "";
                // A suite type name, when present, is appended after a dash, so process A with
                // suite B shows A-B. Without a process name the row shows "--" even when a suite
                // exists.
                holder.getView<TextView>(R.id.p_name_tv).text = if (t.processName.isNullOrEmpty()) "--" else "${t.processName}$suiteName"
                //颜色
                holder.getView<TextView>(R.id.pv_tv).text = if (t.propertiesValue.isNullOrEmpty()) "--" else t.propertiesValue
                //束&码
                holder.getView<TextView>(R.id.bundle_tv).text = if (t.bundle.isNullOrEmpty()) "--" else t.bundle.formatNumber()
                //数量
                holder.getView<TextView>(R.id.qty_tv).text = t.qty.formatNumber()
                //金额
                holder.getView<TextView>(R.id.salary_tv).text = if (t.salary.isNullOrEmpty()) "--" else t.salary.formatNumber()
            }
        }
        //搜索按钮
        mFilterBtn.setOnClickListener { showFilterDialog() }
    }

    /**
     * Builds the popup once and dims the list and the bottom bar behind it. On each open, the
     * callback is reassigned and the popup is shown and then loaded with the current
     * mRequestModel.
     */
    private fun showFilterDialog() {
        if (filterDialog == null) {
            filterDialog = PieceRateReport3FilterPop(this)
            filterDialog?.addDimView(mSrl)
            filterDialog?.addDimView(mBottomLayout)
            filterDialog?.setUserName(mUserName)
        }
        // The callback casts o to WorkRequest3Model and copies back only three fields before
        // reloading.
        filterDialog?.onCallBack = OnCallBack { o, s ->
            (o as WorkRequest3Model).run {
                mRequestModel.iId = this.iId;
                mRequestModel.processOrderId = this.processOrderId;
                mRequestModel.workerName = this.workerName;
                if (!mUserName.isNullOrEmpty()) {
                    // The title is changed only when the screen was opened for a named user. An
                    // empty filter name shows that named user.
                    val userName = if (mRequestModel.workerName.isNullOrEmpty()) mUserName else {
                        mRequestModel.workerName
                    }
                    mTitleText.text = "做工明细($userName)"
                }
                netList()
                true
            }
        }
        filterDialog?.showAsDropDown(mTopLayout)
        filterDialog?.bindData(mRequestModel)
    }

    /**
     * Opens the date dialog prefilled with the current custom range, which is empty on first use;
     * only rightClick changes any state.
     */
    internal fun showDfDate() {
        DFDateSelect.show(supportFragmentManager, "选择查询时间", mStartDateSb.toString(), mEndDateSb.toString(), callback = object : DFDateSelect.Callback {
            override fun leftClick(select: DFDateSelect): Boolean {
                return super.leftClick(select);
            }

            override fun rightClick(startDateStr: String, endDateStr: String): Boolean {
                mStartDateSb.clear().append(startDateStr);
                mEndDateSb.clear().append(endDateStr);
                //去除之前的选择项
                var index = mDateList.indexOf(mSelectDateType);
                mDateRv.adapter?.notifyItemChanged(index, "")
                //选择自定义
                mSelectDateType = D_CUSTOME;
                index = mDateList.indexOf(mSelectDateType);
                //刷新自定义
                mDateRv.adapter?.notifyItemChanged(index, "")
                //滑动到末尾
                (mDateRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)

                netList();

                return super.rightClick(startDateStr, endDateStr);
            }
        })
    }

    /**
     * Every load path ends here, and showProgress is paired with dismissProgress in both result
     * branches.
     */
    internal fun netList() {
        showProgress()
        //设置 开始/结束 时间
        val beginDate = when (mSelectDateType) {
            D_TODAY -> DateUtil.getNextDay(DateUtil.YMD, 0)
            D_YESTERDAY -> DateUtil.getNextDay(DateUtil.YMD, -1)
            D_WEEK -> DateUtil.getNextMonday(DateUtil.YMD, 0)
            D_MONTH -> DateUtil.getNextMonthFirstDay(DateUtil.YMD, 0)
            else -> mStartDateSb.toString()
        }

        //结束时间
        val endDate: String = when (mSelectDateType) {
            D_TODAY -> DateUtil.getNextDay(DateUtil.YMD, 0)
            D_YESTERDAY -> DateUtil.getNextDay(DateUtil.YMD, -1)
            D_WEEK -> DateUtil.getNextDay(DateUtil.YMD, 0)
            D_MONTH -> DateUtil.getNextDay(DateUtil.YMD, 0)
            else -> mEndDateSb.toString()
        }

        mRequestModel.beginDate = beginDate;
        mRequestModel.endDate = endDate;
        //workerName
        mRequestModel.workerName = when {
            !mRequestModel.workerName.isNullOrEmpty() -> mRequestModel.workerName;
            !mUserName.isNullOrEmpty() -> mUserName;
            else -> UserInfoManager.getUName();
        }
        ProductManageApi.getWorkList(mRequestModel)
                .autoDispose2MainE(this)
                .map {
                    // The list is replaced inside map. A null response still clears the list and
                    // then fails at it!!, which sends control to the error branch; that branch
                    // leaves the old totals in place and shows the throwable's message.
                    mModel = it;
                    mShowList.clear();
                    mShowList.addAll(it?.items ?: arrayListOf())
                    it!!
                }
                .subscribe({
                    dismissProgress();
                    mSrl.closeHeaderOrFooter();
                    // The totals are drawn before the list adapter is notified.
                    refreshAllNumber(it);

                    mRv.adapter?.notifyDataSetChanged();
                }, {
                    dismissProgress();
                    mSrl.closeHeaderOrFooter();
                    showToast(it.message);
                })
    }

    /**
     * totalQty is formatted without an empty check. An empty totalSalary shows "--"; any other
     * value goes through the price formatter.
     */
    private fun refreshAllNumber(model: PieceRateReport3Model) {
        //总件数
        mTotalQtyTv.text = model.totalQty.formatNumber();
        //金额
        mTotalSalaryTv.text = if (model.totalSalary.isNullOrEmpty()) "--" else model.totalSalary.formatNumberPrice();

    }

}

/*
 * Shows one work report, loaded by its friId, and lets the user view, edit, review, cancel a
 * review, delete or print it, depending on a show-type mode and menu permissions. onCreate reads
 * the mode, sets the title and bottom bar, wires the buttons, sets up both lists and then calls
 * netDetail. netDetail flattens the response into mShowList, which the item adapter renders, and
 * it also fills mLossList, mSkuLossHm and mPicList from the same objects. The bottom buttons act
 * on their current label text, so the labels set in the bottom-bar methods must match the branches
 * in initEvent. netEnsure builds the save payload from mModel, and a successful review, cancel,
 * delete or save sets RESULT_OK and finishes.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFCreateBaoGongLossHint
import com.welsara.midappmodule.model.model.TempModel
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3Model
import com.welsara.midappmodule.netservice.QnUploadHelper
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.utils.print.PrintManager
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The caller learns that the report changed through setResult(RESULT_OK), which is set before each
 * finish() that follows a successful review, review cancel, delete or save.
 */
class BaoGongDetail3Activity : BaseActivity() {
    companion object {
        /**
         * The caller's own onActivityResult should compare against this code to recognise results
         * coming from this screen.
         */
        const val REQUEST_CODE = 10018

        /**
         * showType is read in onCreate, while friId and isSelfReport are read lazily on first use.
         * A missing isSelfReport is treated as true.
         */
        fun startActivityForResult(
            activity: BaseActivity,
            showType: Int,
            friId: String?,
            isSelfReport: Boolean
        ) {
            activity.startActivityForResult(Intent(activity, BaoGongDetail3Activity::class.java).apply {
                putExtra("showType", showType)
                putExtra("friId", friId)
                putExtra("isSelfReport", isSelfReport)
            },REQUEST_CODE)
        }

        /**
         * Modes 1 and 3 are read-only, and 2 and 4 are their editing counterparts. The cancel
         * button maps each editing mode back to its own read-only mode, and isEditShowStyle tests
         * for the editing modes.
         */
        const val BAO_GONG_DETAIL = 1
        const val BAO_GONG_DETAIL_MODIFY = 2
        const val BAO_GONG_REVIEW = 3
        const val BAO_GONG_REVIEW_MODIFY = 4
    }

    /**
     * Holds the default until onCreate reads the extra. It changes when the user taps the
     * modify-report button, and when a reload started by the cancel button succeeds.
     */
    private var mPutShowType: Int = 1

    /**
     * Read lazily, so it comes from the launching intent on first use. A null value is passed
     * as-is to the detail request, but review, review-cancel and delete requests send "" in its
     * place.
     */
    private val mPutFriId by lazy { intent.getStringExtra("friId") }
    private val mPutIsSelfReport by lazy { intent.getBooleanExtra("isSelfReport", true) }

    /**
     * Becomes visible only once refreshUi runs, which happens after the first successful load.
     */
    private val mContextLl by lazy { findViewById<LinearLayout>(R.id.context_ll) }
    private val mBottomLl by lazy { findViewById<LinearLayout>(R.id.bottom_ll) }
    private val mMoreLl by lazy { findViewById<LinearLayout>(R.id.more_ll) }
    private val mBottomS1 by lazy { findViewById<View>(R.id.bottom_s1) }
    private val mLeftTv by lazy { findViewById<TextView>(R.id.left_tv) }
    private val mBottomS2 by lazy { findViewById<View>(R.id.bottom_s2) }
    private val mRightTv by lazy { findViewById<TextView>(R.id.right_tv) }

    private val mProcessIdTv by lazy { findViewById<TextView>(R.id.process_id_tv) }
    internal val mProcessNameTv by lazy { findViewById<TextView>(R.id.process_name_tv) }

    private val mProcessTypeTv by lazy { findViewById<TextView>(R.id.process_type_tv) }
    private val mReportTypeTv by lazy { findViewById<TextView>(R.id.report_type_tv) }

    private val mProcessStatusTv by lazy { findViewById<TextView>(R.id.process_status_tv) }
    private val mSettleStatusTv by lazy { findViewById<TextView>(R.id.settle_status_tv) }
    private val mStatusIv by lazy { findViewById<ImageView>(R.id.status_iv) }

    private val mBasicInfoRv by lazy { findViewById<RecyclerView>(R.id.basic_info_rv) }

    internal val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }

    /**
     * Stays null until a load succeeds. While it is null, netCancelReviewReport, netDel and
     * netEnsure return without doing anything, and refreshTitleAndBottomUi hides the bottom bar.
     */
    internal var mModel: ReportInfoDetail3Model? = null
    /**
     * Replaced on every load with the response's attachTypeInfos, or with an empty list when that
     * field is absent.
     */
    internal val mLossList = ArrayList<LossReport3Model>()

    /** key:fisId：value:该sku的LossReport3Model列表 */
    internal val mSkuLossHm = LinkedHashMap<String/*fisId*/, ArrayList<LossReport3Model>>()

    /** 和显示顺序一致，包含：ReportInfoDetail3ColorModel、ReportInfoDetail3ItemModel、TempModel、LossReport3Model */
    internal val mShowList = ArrayList<Any>()

    /**
     * Label/value pairs for the basic-info grid, rebuilt in refreshUi. The span lookup reads this
     * list by adapter position, so it must only change together with a notify call.
     */
    private val mBasicInfoList = ArrayList<Pair<String, String>>()

    /**
     * Lazy, so the permission is checked once, on first access, and is not checked again on later
     * reloads.
     */
    internal val mHasLossPower by lazy { MenuConfigManager.isMenuPermissions(null, "@员工报损权限") }//报损权限

    /**
     * 显示图片
     * @see[mShowList]含有key为pic的[TempModel]
     */
    internal val mPicList = ArrayList<ShowImageModel>()
    /**
     * True only for BAO_GONG_DETAIL_MODIFY and BAO_GONG_REVIEW_MODIFY.
     */
    internal fun isEditShowStyle(): Boolean {//是否是编辑时的显示样式
        return mPutShowType == BAO_GONG_DETAIL_MODIFY || mPutShowType == BAO_GONG_REVIEW_MODIFY
    }

    /**
     * Reacts only to a successful picture pick. A null or empty selection leaves everything
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK == resultCode && PictureSelectorHelper.REQUEST_CODE_PICK_PIC == requestCode) {
            PictureSelector.obtainSelectorList(data)?.let {
                if (it.isNotEmpty()) uploadPicToQiniu(it)
            }
        }
    }

    /**
     * The order matters. The layout must be set before any lazy view is touched, and the mode must
     * be read before the first refreshTitleAndBottomUi, which at this point only sets the title
     * and hides the bottom bar because mModel is null. The adapters must also exist before
     * netDetail notifies them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_bao_gong_detail3)
        updateKeyboardEnable()
        mPutShowType = intent.getIntExtra("showType", BAO_GONG_DETAIL)
        refreshTitleAndBottomUi()
        initEvent()
        initRv()
        netDetail()
    }

    /**
     * The upload result is a pair: first holds the uploaded images and second holds a message that
     * is shown when none of them came back.
     */
    private fun uploadPicToQiniu(selectList: List<LocalMedia>) {
        showProgress()
        QnUploadHelper.uploadPics(selectList)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                val nPicList = it.first//含图片Key
                if (nPicList.isEmpty()) {
                    DFIosStyleHint.showIKnow(supportFragmentManager, it.second)
                    return@subscribe
                }

                // The pic row is a TempModel that wraps mPicList itself. Adding to mPicList and
                // then notifying that position is enough to redraw the row.
                val i = mShowList.indexOfFirst { model ->
                    model is TempModel && model.key == "pic"
                }
                // Before the first successful load there is no pic row, so uploaded pictures are
                // dropped here.
                if (-1 == i) return@subscribe

                mPicList.addAll(nPicList)
                mRv.adapter?.notifyItemChanged(i)
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * showType is passed only by the cancel button. The mode switches back to read-only after the
     * reload succeeds, and if the reload fails the screen stays in editing mode.
     */
    private fun netDetail(showType: Int? = null) {
        showProgress()
        BfApi.getReportInfoDetail3(mPutFriId, mPutIsSelfReport)
            .autoDispose2MainE(this)
            .map {
                // mLossList, mSkuLossHm and mPicList are replaced inside map, but mShowList only
                // in the subscriber. Both run on the main thread, one right after the other.
                mLossList.clear()
                mLossList.addAll(it?.attachTypeInfos ?: ArrayList())

                mSkuLossHm.clear()
                val list = ArrayList<Any>()
                // Flattens the response in display order. For example, one item whose two skus
                // have one and zero loss entries yields [item, sku1, loss1, sku2], followed by an
                // optional remark row and always the pic row.
                it?.items?.forEach { model ->
                    list.add(model)
                    model.detail?.forEach { model ->
                        model.localHasOverReportPower = it?.hasOverReportPower == true
                        model.calMaxReportQty()

                        // Replacing null with a real list means the same list instance sits on the
                        // sku, in mSkuLossHm and behind the rows in mShowList. Edits made through
                        // any of them therefore reach what netEnsure later reads from mModel.
                        if (model.attachReportInfos == null) model.attachReportInfos = ArrayList()
                        // Each loss entry is tagged with the fisId of its sku.
                        model.attachReportInfos?.forEach { lossModel ->
                            lossModel.localOnlyId = model.fisId
                        }
                        val v = model.attachReportInfos ?: ArrayList()

                        // A null fisId becomes the key "". If two skus share a fisId, the later
                        // one replaces the earlier entry in the map, although both still appear in
                        // the list.
                        mSkuLossHm[model.fisId ?: ""] = v
                        list.add(model)
                        list.addAll(v)
                    }
                }
                // The remark row is added only when remarks is non-empty.
                if (!it?.remarks.isNullOrEmpty()) list.add(TempModel("remark", it?.remarks))

                mPicList.clear()
                it?.pics?.forEach { s ->
                    mPicList.add(ShowImageModel(remotePath = s))
                }
                // The pic row is added even when there are no pictures, so the user always has a
                // place to add them.
                list.add(TempModel("pic", mPicList))

                return@map it to list
            }
            .subscribe({
                dismissProgress()
                // The mode is applied before the model and list are replaced, so the refreshUi
                // call below redraws everything with the new mode.
                if (showType != null) {
                    mPutShowType = showType
                    refreshTitleAndBottomUi()
                }

                mModel = it.first
                mShowList.clear()
                mShowList.addAll(it.second)

                refreshUi()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * Redraws the header, the status badges and the basic-info grid from mModel, then fully
     * redraws the item list, because mShowList may have been replaced entirely.
     */
    private fun refreshUi() {
        refreshTitleAndBottomUi()

        mContextLl.setNewVisibility(View.VISIBLE)

        // Example: process order ids [A,B], a scan-type report with pcbId P, and pcIds [X] produce
        // "工：A,B / 菲：P / 生：X". Without pcIds the last part is left off.
        var processIdTv = "工：" + mModel?.processOrderIds?.joinToString(",")
        if (true == mModel?.isReportTypeScan()) {//只有扫码报
            if (!mModel?.pcbId.isNullOrEmpty()) processIdTv += " / 菲：" + mModel?.pcbId
        }
        if (!mModel?.pcIds.isNullOrEmpty()) {
            val s = mModel?.pcIds?.joinToString(",")
            processIdTv += " / 生：" + s
        }
        mProcessIdTv.text = processIdTv

        // With an fpniName the result is processName(fpniName), for example "Sew(Front)".
        // Otherwise the result is processName alone, or "" when that is null.
        val processNameTv = if (!mModel?.fpniName.isNullOrEmpty()) {
            "${mModel?.processName ?: ""}(${mModel?.fpniName ?: ""})"
        } else mModel?.processName ?: ""
        mProcessNameTv.text = processNameTv

        //修补单标识
        mProcessTypeTv.setNewVisibility(if (true == mModel?.isSubstitute) View.VISIBLE else View.GONE)

        //报工类型
        val reportTypeTag = mModel?.getReportTypeTag()
        mReportTypeTv.setNewVisibility(if (!reportTypeTag.isNullOrEmpty()) View.VISIBLE else View.GONE)
        mReportTypeTv.text = reportTypeTag

        //状态
        mProcessStatusTv.text = mModel?.getReviewStatusStr()
        // Pending review gets orange, reviewed gets green, and every other status gets the default
        // style.
        if (true == mModel?.isWaitReview()) {
            mProcessStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_orange)
            mProcessStatusTv.setTextColor(mProcessStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_orange))
        } else if (true == mModel?.isReviewed()) {
            mProcessStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_green)
            mProcessStatusTv.setTextColor(mProcessStatusTv.resources.getColor(com.welsara.basemodule.R.color.accent_primary))
        } else {
            mProcessStatusTv.setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
            mProcessStatusTv.setTextColor(mProcessStatusTv.resources.getColor(com.welsara.basemodule.R.color.basic_one))
        }
        mSettleStatusTv.setNewVisibility(if (true == mModel?.isSettled()) View.VISIBLE else View.GONE)
        mStatusIv.setNewVisibility(if (true == mModel?.isDeleted()) View.VISIBLE else View.GONE)

        val list = ArrayList<Pair<String, String>>()
        // An empty or null name shows "--". This label text is also the key the span lookup
        // matches to give the row full width.
        list.add("商品名称：" to (mModel?.name?.takeIf { it.isNotEmpty() } ?: "--"))
        list.add("款号：" to (mModel?.iId ?: "--"))
        // Optional rows are added only when their value is non-empty, so the number of grid cells
        // varies from report to report.
        if (!mModel?.suiteType.isNullOrEmpty()) list.add("套件：" to (mModel?.suiteType ?: "--"))
        if (!mModel?.cuttingPieces.isNullOrEmpty()) list.add("物料位：" to (mModel?.cuttingPieces
            ?: "--"))
        list.add("做工人：" to (mModel?.workerName ?: "--"))
        // A created value longer than 8 characters keeps only its last 8, for example a
        // 19-character value becomes its final 8. Shorter values are shown whole, and null shows
        // as empty.
        var t = mModel?.created ?: ""
        if (t.length > 8) t = t.takeLast(8)
        list.add("时间：" to t)
        list.add("薪资：" to (mModel?.salary?.formatNumberPrice() ?: "--"))
        list.add("登记人：" to (mModel?.creatorName ?: "--"))
        list.add("工价：" to (mModel?.priceRange?.formatNumberPrice() ?: "--"))
        if (!mModel?.bedWave.isNullOrEmpty()) list.add("床次：" to (mModel?.bedWave ?: "--"))
        if (!mModel?.bundle.isNullOrEmpty()) list.add("扎号：" to (mModel?.bundle ?: "--"))
        if (!mModel?.wuName.isNullOrEmpty()) list.add("临时工：" to (mModel?.wuName ?: "--"))
        if (!mModel?.poIds.isNullOrEmpty()) list.add("来源单号：" to (mModel?.poIds?.joinToString(",")
            ?: "--"))
        if (!mModel?.pcSupplierNames.isNullOrEmpty()) list.add("订单生产商：" to (mModel?.pcSupplierNames?.joinToString(",")
            ?: "--"))

        mBasicInfoList.clear()
        mBasicInfoList.addAll(list)
        mBasicInfoRv.adapter?.notifyDataSetChanged()

        //共享数据
        mRv.adapter?.notifyDataSetChanged()
    }

    private fun initRv() {
        mBasicInfoRv.addItemDecoration(UniversalItemDecoration(2.dp2px()))
        // This cast requires the layout XML to assign a GridLayoutManager to this RecyclerView.
        // Otherwise it throws at startup.
        val gridLayoutManager = mBasicInfoRv.layoutManager as GridLayoutManager
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val item = mBasicInfoList[position]
                // The product-name row takes 2 spans and every other row takes 1. The match is on
                // the exact label text added in refreshUi.
                return if (item.first == "商品名称：") 2 else 1
            }
        }
        mBasicInfoRv.adapter = BaoGongDetail3BasicAdapter(R.layout.appm_item_bao_gong_detail_basic_info3,mBasicInfoList)

        // The adapter receives the activity and the mShowList instance itself. Because the list is
        // modified in place, a notify call is enough for the adapter to see new data.
        mRv.adapter = BaoGongDetail3ItemAdapter(this, BaoGongDetail3LayoutSupport(), mShowList)
    }

    private fun initEvent() {
        // The menu entries come from the tag that refreshMoreUi sets on this view.
        mMoreLl.preventMultipoint(this).subscribe {
            //和[refreshMoreUi]内的值一致
            showDFMore()
        }
        mLeftTv.preventMultipoint(this).subscribe {
            // The left button only ever shows the cancel label or the modify-report label, which
            // are set in the bottom-bar methods.
            when (mLeftTv.text.toString()) {
                "取消" -> {
                    //和[BAO_GONG_DETAIL_MODIFY][BAO_GONG_REVIEW_MODIFY]内的值一致
                    netDetail(if (mPutShowType == BAO_GONG_DETAIL_MODIFY) BAO_GONG_DETAIL else BAO_GONG_REVIEW)
                }
                "修改报工" -> {
                    // Entering edit mode needs no request. Only the mode, the bottom bar and the
                    // item rows are redrawn. The else branch leaves the mode unchanged.
                    mPutShowType = when (mPutShowType) {
                        BAO_GONG_DETAIL -> BAO_GONG_DETAIL_MODIFY
                        BAO_GONG_REVIEW -> BAO_GONG_REVIEW_MODIFY
                        else -> return@subscribe
                    }
                    refreshTitleAndBottomUi()
                    mRv.adapter?.notifyDataSetChanged()
                }
            }
        }
        // The right button's label is decided by the mode, the review state and the permissions,
        // and this branch runs whichever action that label names.
        mRightTv.preventMultipoint(this).subscribe {
            //和refreshTitleAndBottomUi()内的值一致
            when (mRightTv.text.toString()) {
                "修改报工" -> {
                    mPutShowType = when (mPutShowType) {
                        BAO_GONG_DETAIL -> BAO_GONG_DETAIL_MODIFY
                        BAO_GONG_REVIEW -> BAO_GONG_REVIEW_MODIFY
                        else -> return@subscribe
                    }
                    refreshTitleAndBottomUi()
                    mRv.adapter?.notifyDataSetChanged()
                }
                "取消审核" -> {
                    netCancelReviewReport()
                }
                "审核通过" -> {
                    //审核
                    netReviewReport()
                }
                "保存修改", "修改并审核" -> {
                    // Both save labels go to netEnsure, which reads this same label again to
                    // decide the review flag in the payload.
                    netEnsure()
                }
            }
        }
    }

    /**
     * A settled report is rejected locally, before any request is made.
     */
    private fun netCancelReviewReport() {
        if (mModel == null) return
        if (mModel?.isSettled() == true) {
            DFIosStyleHint.showIKnow(supportFragmentManager,"当前报工记录已结算，不允许取消审核")
            return
        }
        showProgress()
        BfApi.cancelReviewReport(listOf(mPutFriId ?: ""))
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                ToastUtil.getInstance().showToast("取消审核成功")
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * Unlike the cancel and delete paths, this does not check mModel first and sends the request
     * straight away.
     */
    fun netReviewReport() {
        showProgress()
        BfApi.reviewReport(listOf(mPutFriId ?: ""))
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                ToastUtil.getInstance().showToast("审核成功")
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * The item ids equal their labels, so the when branches below must use exactly the strings
     * added in refreshMoreUi. Without a tag the method returns without showing anything.
     */
    private fun showDFMore() {
        val moreList = mMoreLl.tag as? List<String> ?: return
        val list = moreList.mapTo(ArrayList<DFModelBeanImpl>()) {
            DFModelBeanImpl(it, it)
        }
        DFModelBottom.show(supportFragmentManager, "更多", list, object : DFModelBottom.LongCallback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                // Each print call takes the report's company id, reportType or "" when null, and a
                // single id wrapped in a list.
                when (t.id) {
                    "打印原菲" -> PrintManager(PrintTypeEnum.BF_TICKET)
                        .printBfTicketP(
                            mModel?.fromCoId,
                            arrayListOf(mModel?.pcbId ?: "")
                        )
                    "打印子菲" -> PrintManager(PrintTypeEnum.BF_TICKET)
                        .printBfTicket(
                            mModel?.fromCoId,
                            mModel?.reportType ?: "",
                            arrayListOf(mModel?.friId ?: "")
                        )
                    "打印报工码" -> PrintManager(PrintTypeEnum.PRODUCTION_PROCESSES)
                        .printProductionProcesses(
                            mModel?.fromCoId,
                            mModel?.reportType ?: "",
                            arrayListOf(mModel?.friId ?: "")
                        )
                    "删除" -> showDFDel()
                }
            }

            // A long press opens printer selection for the matching print type, and any other item
            // falls back to the default behaviour.
            override fun onItemLongClick(t: DFModelBeanImpl): Boolean {
                return when (t.id) {
                    "打印子菲", "打印原菲" -> {
                        PrintManager(PrintTypeEnum.BF_TICKET).showPrintersDialog()
                        true
                    }
                    "打印报工码" -> {
                        PrintManager(PrintTypeEnum.PRODUCTION_PROCESSES).showPrintersDialog()
                        true
                    }
                    else -> super.onItemLongClick(t)
                }
            }
        })
    }

    /**
     * Deleting happens only after this confirmation, and only the right-hand button calls netDel.
     */
    private fun showDFDel() {
        DFIosStyleHint.showNow(
            supportFragmentManager,
            "确认删除此报工？",
            "取消",
            "<font color='#F95757'>删除</font>",
            object : DFIosStyleHint.Callback {
                override fun leftClick() {
                    super.leftClick()
                }

                override fun rightClick() {
                    netDel()
                }
            })
    }

    /**
     * Reviewed and settled reports are rejected locally in that order, so a report that is both
     * shows the reviewed message.
     */
    private fun netDel() {
        if (mModel == null) return
        if (mModel?.isReviewed() == true) {
            DFIosStyleHint.showIKnow(supportFragmentManager,"当前报工已审核，不允许删除")
            return
        }
        if (mModel?.isSettled() == true) {
            DFIosStyleHint.showIKnow(supportFragmentManager,"当前报工已结算，不允许删除")
            return
        }
        showProgress()
        ProductManageApi.cancelBfReport(listOf(mPutFriId ?: ""))
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                ToastUtil.getInstance().showToast("删除成功")
                setResult(Activity.RESULT_OK)
                finish()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /**
     * @param[isJudge]：是否需要判断提示
     */
    private fun netEnsure(isJudge: Boolean = true) {
        // isJudge true validates the edit before sending. false, used after the user confirms a
        // hint, skips the max-quantity check and the empty check, and sends whatever is built.
        if (mModel == null) return
        showProgress()
        // The payload is built on the computation scheduler, and autoDispose2MainE brings the
        // result back for the subscriber below. The map reads mModel and the right button's text
        // off the main thread.
        Maybe.just("")
            .observeOn(Schedulers.computation())
            .map {
                val map = LinkedHashMap<String, Any>()//最外层
                map["friId"] = mModel?.friId ?: ""
                // review is true only when the right button shows the modify-and-review label.
                map["review"] = mRightTv.text.toString() == "修改并审核"

                val items = ArrayList<Any>()
                map["items"] = items

                // Only remote paths are sent, so pictures that never finished uploading do not
                // appear here.
                map["pics"] = mPicList.mapTo(ArrayList<String?>()) {
                    it.remotePath
                }

                val hintList = ArrayList<String>()

                mModel?.items?.forEach { model2 ->
                    model2.detail?.forEach { model3 ->
                        val reportQty = model3.reportQty

                        // Only attached entries with a qty above 0 are summed and sent in
                        // attachReportInfos.
                        val list = (model3.attachReportInfos ?: listOf())
                            .filterTo(ArrayList()) { model4 ->
                                NumberUtils.compareTo(model4.qty, "0") > 0
                            }
                        // Totals are kept per type as decimal strings. Example: loss entries of 2
                        // and 1 plus a repair entry of 3 give lossQty "3", patchQty "3" and
                        // recordLossQty "0".
                        var lossQty = "0"
                        var patchQty = "0"
                        var recordLossQty = "0"
                        list.forEach { model4 ->
                            if (model4.isLossType()) {
                                lossQty = NumberUtils.add(lossQty, model4.qty)
                            } else if (model4.isRepairType()) {
                                patchQty = NumberUtils.add(patchQty, model4.qty)
                            } else if (model4.isRecordType()) {
                                recordLossQty = NumberUtils.add(recordLossQty, model4.qty)
                            }
                        }
                        // A sku is sent only when at least one of the four quantities is above 0.
                        // A sku with all zeros is left out of items.
                        if (NumberUtils.compareTo(reportQty, "0") > 0
                            || NumberUtils.compareTo(lossQty, "0") > 0
                            || NumberUtils.compareTo(patchQty, "0") > 0
                            || NumberUtils.compareTo(recordLossQty, "0") > 0
                        ) {//skuMap
                            val skuMap = LinkedHashMap<String, Any>()
                            skuMap["fisId"] = model3.fisId ?: ""
                            skuMap["reportQty"] = model3.reportQty ?: ""
                            skuMap["attachReportInfos"] = list
                            items.add(skuMap)

                            if (isJudge) {
                                // A negative maximum is raised to "0", so any positive report or
                                // loss total produces a hint.
                                val maxCanReportQty = model3.localMaxCanReportQty
                                    .let { s ->
                                        if (NumberUtils.compareTo(s, "0") < 0) "0"
                                        else s//maxCanReportQty<0的业务逻辑原则上不存在，防止万一
                                    }

                                //良品+报废 超过本次最大可报数时提示
                                if (NumberUtils.compareTo(
                                        NumberUtils.add(reportQty, lossQty),
                                        maxCanReportQty
                                    ) > 0
                                ) {
                                    // Only good quantity plus loss is compared, and repair and
                                    // record quantities are ignored. Example: reportQty 8, lossQty
                                    // 3 and a maximum of 10 give 11 > 10, so a hint line is added.
                                    hintList.add(
                                        "${model3.propertiesValue}，本次良品 <b><font color='#507CF7'>${reportQty}</font></b>、报废 <b><font color='#F95757'>${lossQty}</font></b>，大于最大可报数 <b><font color='#262A2E'>${maxCanReportQty}</font></b>"
                                    )
                                }
                            }
                        }
                    }
                }

                // The "netDel" prefix of this message is what the error handler checks to show the
                // all-zero hint instead of a plain error. With isJudge false, an empty items list
                // is still submitted.
                if (items.isEmpty() && isJudge) throw ServerException(-99999, "netDel,sku数量0")

                // Passes the payload, whether this report may exceed the maximum, and the hint
                // lines to BaoGongDetail3NetEnsureMapper.
                return@map Triple(map, mModel?.hasOverReportPower == true, hintList)
            }
            //有提示时先返回Triple弹窗确认，否则直接提交
            .flatMap(BaoGongDetail3NetEnsureMapper)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // A Triple here means the flatMap skipped the request because at least one sku
                // exceeded its maximum. Anything else is the editReportDetail response, so the edit
                // was saved.
                if (it is Triple<*, *, *>) {
                    @Suppress("UNCHECKED_CAST")
                    showDFLossHint(it.second as Boolean, it.third as ArrayList<String>)
                } else {
                    setResult(Activity.RESULT_OK)
                    // The toast text depends on the mode, and in review-modify mode also on which
                    // save label was tapped.
                    val t = when (mPutShowType) {
                        BAO_GONG_DETAIL_MODIFY -> "修改报工成功"
                        BAO_GONG_REVIEW -> "审核成功"
                        BAO_GONG_REVIEW_MODIFY -> {
                            if (mRightTv.text.toString() == "修改并审核") "修改并审核成功"
                            else "修改报工成功"
                        }
                        else -> "成功"
                    }
                    ToastUtil.getInstance().showSuccess(t)
                    finish()
                }
            }, {
                dismissProgress()
                val t = it.message ?: ""
                // Only the locally thrown empty-items error starts with this prefix. Every other
                // error is shown in a dialog as it is.
                if (t.startsWith("netDel")) {
                    showEditSkuAll0Hint()
                } else DFIosStyleHint.showIKnow(supportFragmentManager, t)
            })
    }

    /**
     * Confirming this dialog sends the report with no sku quantities, but only when the user holds
     * the delete permission. Without that permission nothing is sent.
     */
    private fun showEditSkuAll0Hint() {
        DFIosStyleHint.showNow(
            supportFragmentManager,
            "当前报工记录中sku做工数全部为0，保存后将删除该报工记录，请确认？",
            "取消",
            "确认",
            object : DFIosStyleHint.Callback {
                override fun leftClick() {
                    super.leftClick()
                }

                override fun rightClick() {
                    if (!MenuConfigManager.isMenuPermissions(
                            supportFragmentManager,
                            "@报工记录删除权限"
                        )
                    ) return
                    netEnsure(false)
                }
            })
    }

    /**
     * The confirm label is non-empty only when canEnsure is true. Without over-report power the
     * user gets just the cancel option and cannot submit past the maximum.
     */
    private fun showDFLossHint(canEnsure: Boolean, hintList: ArrayList<String>) {
        val left = "取消"
        val right = if (canEnsure) "确认" else ""
        val title = when (mPutShowType) {
            BAO_GONG_DETAIL_MODIFY -> "修改报工"
            BAO_GONG_REVIEW_MODIFY -> "修改并审核"
            else -> "提交报工"
        }
        DFCreateBaoGongLossHint.showNow(
            supportFragmentManager,
            "请确认是否${title}？",
            hintList,
            left,
            right,
            object : DFCreateBaoGongLossHint.Callback {
                override fun leftClick() {
                    super.leftClick()
                }

                override fun rightClick() {
                    netEnsure(false)
                }
            })
    }

    /**
     * The title is set first in every case. The bottom bar is laid out only once a report is
     * loaded and not deleted.
     */
    private fun refreshTitleAndBottomUi() {
        val tTitle = when (mPutShowType) {
            BAO_GONG_DETAIL, BAO_GONG_DETAIL_MODIFY, BAO_GONG_REVIEW -> {
                "详情"
            }
            BAO_GONG_REVIEW_MODIFY -> "修改报工"
            else -> null
        }
        if (null != tTitle) initTitleLayout(tTitle)

        if (mModel == null || mModel?.isDeleted() == true) {//无数据或报工已被删除
            mBottomLl.setNewVisibility(View.GONE)
            return
        }

        //有审核权限、有删除权限
        val isReviewed = mModel?.processReportReview == true
        // Permissions are re-read on every call, unlike mHasLossPower. In BAO_GONG_DETAIL, review
        // power is passed as false, so only BAO_GONG_REVIEW mode shows review actions.
        val reviewPower = MenuConfigManager.isMenuPermissions(null, "@报工审核员权限")
        val deletePower = MenuConfigManager.isMenuPermissions(null, "@报工记录删除权限")
        mBottomLl.setNewVisibility(View.VISIBLE)
        when (mPutShowType) {
            BAO_GONG_DETAIL -> {
                //详情界面
                if (isReviewed) {
                    reviewDetailBottomUi(false, deletePower)
                } else notReviewDetailBottomUi(deletePower)
            }
            // Both editing modes hide the more menu and show cancel together with a save button.
            BAO_GONG_DETAIL_MODIFY -> {
                mMoreLl.setNewVisibility(View.GONE)
                mBottomS1.setNewVisibility(View.GONE)

                mLeftTv.setNewVisibility(View.VISIBLE)
                mLeftTv.text = "取消"
                mBottomS2.setNewVisibility(View.VISIBLE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mRightTv.text = "保存修改"
            }
            BAO_GONG_REVIEW -> {
                //审核界面
                if (isReviewed) {
                    reviewDetailBottomUi(reviewPower, deletePower)
                } else notReviewDetailBottomUi(deletePower)
            }
            BAO_GONG_REVIEW_MODIFY -> {
                mMoreLl.setNewVisibility(View.GONE)
                mBottomS1.setNewVisibility(View.GONE)

                mLeftTv.setNewVisibility(View.VISIBLE)
                mBottomS2.setNewVisibility(View.VISIBLE)
                mRightTv.setNewVisibility(View.VISIBLE)

                mLeftTv.text = "取消"
                // This label also decides whether netEnsure submits with review set to true.
                mRightTv.text = if (reviewPower) "修改并审核" else "保存修改"
            }
        }
    }

    /**
     * Covers four cases. With review power: reviewed shows cancel-review, pending shows modify
     * plus approve. Without review power: not reviewed shows modify, reviewed shows only the more
     * menu.
     */
    private fun reviewDetailBottomUi(
        hasReviewPower: Boolean/*有审核权限*/,
        hasDeleteReportPower: Boolean/*有删除权限*/
    ) {
        // This re-reads the state through isReviewed(), while the caller chose this method from
        // processReportReview.
        val isReviewed = mModel?.isReviewed() == true
        refreshMoreUi(hasDeleteReportPower)

        if (hasReviewPower) {
            if (isReviewed) {//有权限、已审核，显示取消审核按钮
                mLeftTv.setNewVisibility(View.GONE)
                mBottomS2.setNewVisibility(View.GONE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mRightTv.text = "取消审核"
            } else {//有权限、待审核，修改报工 审核通过 显示
                mLeftTv.setNewVisibility(View.VISIBLE)
                mLeftTv.text = "修改报工"

                mBottomS2.setNewVisibility(View.VISIBLE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mRightTv.text = "审核通过"
            }
        } else {//普通做工人
            if (!isReviewed) {//无权限、未审核：显示 修改报工
                mLeftTv.setNewVisibility(View.GONE)
                mBottomS2.setNewVisibility(View.GONE)
                mRightTv.setNewVisibility(View.VISIBLE)
                mRightTv.text = "修改报工"
            } else {//无权限、已审核
                mLeftTv.setNewVisibility(View.GONE)
                mBottomS2.setNewVisibility(View.GONE)
                mRightTv.setNewVisibility(View.GONE)
                // With no button visible and no delete permission, the whole bar is hidden even if
                // the more menu holds print entries.
                if (!hasDeleteReportPower) mBottomLl.setNewVisibility(View.GONE)
            }
        }
    }

    /**
     * The action buttons are hidden and only the more menu can remain, and the bar is hidden
     * without delete permission.
     */
    private fun notReviewDetailBottomUi(hasDeleteReportPower: Boolean) {
        refreshMoreUi(hasDeleteReportPower)
        mLeftTv.setNewVisibility(View.GONE)
        mBottomS2.setNewVisibility(View.GONE)
        mRightTv.setNewVisibility(View.GONE)
        if (!hasDeleteReportPower) mBottomLl.setNewVisibility(View.GONE)
    }

    /**
     * Builds the more-menu labels and stores them in the view's tag for showDFMore. The
     * child-ticket and process-code print options are mutually exclusive. Reprinting the original
     * ticket requires a pcbId that is non-empty and not "0".
     */
    private fun refreshMoreUi(hasDeleteReportPower: Boolean) {
        val list = ArrayList<String>()
        if (hasDeleteReportPower) list.add("删除")
        if (true == mModel?.supportPrint) {
            if (true == mModel?.printTypeInfo?.isPrintBf) {
                list.add("打印子菲")
            } else if (true == mModel?.printTypeInfo?.isPrintProductionProcesses) {
                list.add("打印报工码")
            }
        }
        if (!mModel?.pcbId.isNullOrEmpty() && mModel?.pcbId != "0") {
            list.add("打印原菲")
        }
        if (list.isNotEmpty()) {
            mMoreLl.setNewVisibility(View.VISIBLE)
            mBottomS1.setNewVisibility(View.VISIBLE)
            mMoreLl.tag = list
        } else {
            mMoreLl.setNewVisibility(View.GONE)
            mBottomS1.setNewVisibility(View.GONE)
            mMoreLl.tag = null
        }
    }
}

/*
 * Binds report records to the rows of a paged RecyclerView list. Each row is a swipe-menu item
 * with a date header, tag badges, a review-status badge, a line of tappable order ids, a grid of
 * label/value details and quantity rows. convert rebuilds the whole row on every bind, so most
 * views get an explicit state for both outcomes instead of relying on layout defaults. The owner
 * sets typeEnum and isEditStatus and must rebind rows for changes to show, while the two
 * permission flags are read once when the adapter is created. Picture and order-id taps are
 * handled here; taps on the row and its buttons go to the item-child listeners with the row's
 * current position.
 */
package com.welsara.jhtfactory.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import com.guanaj.easyswipemenulibrary.State
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.breakInMiddle
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.processorder.ProcessOrderListActivity
import com.welsara.midappmodule.model.response.bf.ReportRecordInfo3Model
import com.welsara.midappmodule.model.response.main.HomeItemEnum
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import timber.log.Timber

/**
 * Single-layout adapter over ReportRecordInfo3Model. Implementing LoadMoreModule adds the
 * library's load-more paging support.
 */
class MyWorkReportRecordAdapter :
    BaseQuickAdapter<ReportRecordInfo3Model, BaseViewHolder>(R.layout.item_my_work_report_record),
    LoadMoreModule {
    /**
     * Read once at construction, so a permission change made after the adapter exists is not
     * picked up. Together with typeEnum, this flag controls the review button.
     */
    private val hasReviewPower =
        MenuConfigManager.isMenuPermissions(null, "@报工审核员权限")
    /**
     * Read once at construction. When false, the delete button is hidden on every row; when true,
     * it is still hidden on deleted records.
     */
    private val hasDeleteReportPower =
        MenuConfigManager.isMenuPermissions(null, "@报工记录删除权限")
    var count = -1
    /**
     * Only HomeItemEnum.员工报工记录 can show the review button. With this default value the button
     * stays hidden whatever the permissions are.
     */
    var typeEnum = HomeItemEnum.我的报工记录
    /**
     * When true, every row shows its selection icon and rows that cannot be reviewed are dimmed.
     * convert reads this flag, so changing it needs a rebind.
     */
    var isEditStatus = false

    /**
     * 是否是报工审核禁止状态
     */
    fun isForbidReviewStatus(item: ReportRecordInfo3Model) =
        isEditStatus && (!item.processReportReview || item.isReviewed() || item.isDeleted())


    /**
     * Runs on each bind, including rebinds of recycled holders. Visibility calls pass a state for
     * both branches because a recycled holder still carries the previous record's state.
     */
    override fun convert(holder: BaseViewHolder, item: ReportRecordInfo3Model) {
        // The paid marker appears only when settleStatus is exactly "已结算". Null or any other text
        // hides it.
        holder.setGone(
            R.id.tv_paid,
            item.settleStatus != "已结算"
        )

        holder.setGone(R.id.iv_status, !isEditStatus)
        // Selection is stored on the model rather than the view, so it survives recycling. The
        // icon itself is only visible in edit mode.
        holder.getView<View>(R.id.iv_status).isSelected = item.isSelected

        // In edit mode, rows that isForbidReviewStatus rejects drop to 40% opacity. These are
        // records that do not require review, are already reviewed, or are deleted.
        holder.getView<View>(R.id.content_ll).alpha =
            if (isForbidReviewStatus(item)) 0.4f else 1f

//        报工审核按钮
        val isShowReviewBtn = typeEnum == HomeItemEnum.员工报工记录 &&
                hasReviewPower &&
                item.processReportReview &&
                !item.isReviewed()
                && !item.isDeleted()
        // The review button needs five things: the employee-records type, reviewer permission, a
        // record that requires review, not yet reviewed, and not deleted.
        holder.setGone(R.id.btn_review, !isShowReviewBtn)
        holder.setGone(R.id.btn_del, !hasDeleteReportPower || item.isDeleted())
        holder.getView<TextView>(R.id.top_data_tv).run {
            val position = getItemPosition(item)
            // Keeps the first ten characters and replaces dashes with slashes. Two records from
            // the same day therefore produce equal strings.
            val date = item.date?.substring(0, 10)?.replace("-", "/")

            // Despite its name, isShow is true when the row above has the same day, and that hides
            // this row's header. The first row always shows it. Same-day records share a header
            // only when they are adjacent in the list.
            val isShow = if (position == 0) false
            else {
                val preDate =
                    getItem(position - 1).date
                        ?.substring(0, 10)
                        ?.replace("-", "/")
                preDate == date
            }

            setNewVisibility(
                if (isShow) View.GONE else View.VISIBLE
            )
            text = date
        }
        holder.getView<TextView>(R.id.process_type_tv).run {
            setNewVisibility(
                if (item.isSubstitute) View.VISIBLE else View.GONE
            )
            // The "代" tag is shown only for records with isSubstitute set.
            text = "代"
        }
        holder.getView<TextView>(R.id.report_type_tv).run {
            val reportTypeTag = item.getReportTypeTag()
            // The tag view is hidden when the model returns an empty tag string.
            setNewVisibility(
                if (reportTypeTag.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            )
            text = reportTypeTag
        }
        // status_iv is visible only on deleted records.
        holder.getView<ImageView>(R.id.status_iv).setNewVisibility(
            if (item.isDeleted()) View.VISIBLE else View.GONE
        )
        holder.getView<TextView>(R.id.process_status_tv).run {
            text = item.getReviewStatusStr()
            // isWaitReview is checked first, so it wins if both checks would match. A record that
            // is neither waiting nor reviewed gets the default style.
            when {
                item.isWaitReview() -> {
                    setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_orange)
                    setTextColor(resources.getColor(com.welsara.basemodule.R.color.accent_orange))
                }

                item.isReviewed() -> {
                    setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_green)
                    setTextColor(resources.getColor(com.welsara.basemodule.R.color.accent_primary))

                }

                else -> {
                    setBackgroundResource(com.welsara.midappmodule.R.drawable.bg_status_default)
                    setTextColor(resources.getColor(com.welsara.basemodule.R.color.basic_one))

                }
            }

        }
        // isCancelledReportInout is nullable, so it is compared with true; null hides the marker.
        holder.getView<View>(R.id.cancel_inbound_order_tv).setNewVisibility(
            if (item.isCancelledReportInout == true) View.VISIBLE else View.GONE
        )
        holder.getView<ImageView>(R.id.pic_iv).run {
            // With no current activity, the run block exits here. Both image loading and the click
            // listener are skipped for this bind.
            val activity = ActivityUtils.getCurrentActivity() ?: return@run
            glideIntoAsBitmapPath(activity, item.pic ?: "", 4)
            setOnClickListener {
                // Opens the image viewer with a one-element list holding this record's picture, or
                // an empty path when pic is null.
                ShowImageListActivity.statActivity4Url(activity, arrayListOf(item.pic ?: ""))
            }
        }

        // Builds one styled line in this order: "工：" with the order ids, then "菲：" with the pcbId,
        // then "生：" with the pcIds. Each later part adds " / " only if something already precedes
        // it.
        val sb = SpannableStringBuilder()
        val blue = ContextCompat.getColor(context, com.welsara.basemodule.R.color.accent_blue)
        val gray = ContextCompat.getColor(context, com.welsara.basemodule.R.color.basic_one)


//        ids
        val processOrderIds = item.processOrderIds ?: emptyList()
        // Example: ids A1 and B2 give "工：A1,B2". A1 spans 2–4 and B2 spans 5–7 as blue links, and
        // the comma at 4–5 is gray.
        if (processOrderIds.isNotEmpty()) {
            sb.append("工：")
            for (i in processOrderIds.indices) {
                val processOrderId = processOrderIds[i];
                // start and end are taken before the append, so the span covers exactly the id
                // being added.
                val start = sb.length
                val end = start + processOrderId.length
                sb.append(processOrderId)
                sb.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val context = ActivityUtils.getCurrentActivity() ?: return;
                        // Opens the order list using the adapter's context and the tapped id. The
                        // current activity is finished only if that call returns true.
                        if (ProcessOrderListActivity.startActivity(
                                this@MyWorkReportRecordAdapter.context,
                                processOrderId
                            )
                        ) {
                            context.finish()
                        }
                    }

                    // TextView Link
                    override fun updateDrawState(ds: TextPaint) {
                        // Replaces the default link look with no underline and the blue captured
                        // above.
                        ds.isUnderlineText = false
                        ds.color = blue
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Commas are placed only between ids, never after the last one, and each gets its
                // own gray span.
                if (i != processOrderIds.lastIndex) {
                    val start = sb.length
                    sb.append(",")
                    val end = sb.length
                    sb.setSpan(ForegroundColorSpan(gray), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }

        // The pcbId part is added only for scan-type reports with a non-empty pcbId.
        if (item.isReportTypeScan()) {
            if (!item.pcbId.isNullOrEmpty()) {
                if (sb.isNotEmpty()) {
                    sb.append(" / ")
                }
                val start = sb.length
                sb.append("菲：")
                // append returns the same builder, so spanProcessTags.length is the builder's full
                // length. The gray span therefore runs from "菲：" to the end of the id.
                val spanProcessTags = sb.append("${item.pcbId}")
                sb.setSpan(
                    ForegroundColorSpan(gray),
                    start,
                    spanProcessTags.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        val pcIds = item.pcIds ?: emptyList()
        if (pcIds.isNotEmpty()) {
            if (sb.isNotEmpty()) {
                sb.append(" / ")
            }
            val start = sb.length
            sb.append("生：")
            // pcIds are joined with commas into one gray run that starts at "生："; they are not
            // clickable.
            val spanProcessTags = sb.append(pcIds.joinToString(","))
            sb.setSpan(
                ForegroundColorSpan(gray),
                start,
                spanProcessTags.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        holder.getView<TextView>(R.id.tv_process_ids).run {
            text = sb
            // LinkMovementMethod is what routes taps on the ClickableSpans to onClick.
            movementMethod = LinkMovementMethod.getInstance()
            // Returning true stops the view's dispatch from calling onTouchEvent again. The
            // explicit call before it keeps link handling working.
            setOnTouchListener { v, event ->
                v.onTouchEvent(event)
                true
            }
        }


        holder.setText(
            R.id.tv_process,
            "${item.processName}(${item.fpniName})"
        )
        // Label/value rows for the inner grid, in display order. Fixed rows are always added, with
        // "--" for missing values; optional rows are added only when their value is non-empty.
        val keyList = ArrayList<Pair<String, String>>()
        // An empty name and a null name both display "--".
        keyList.add(
            Pair(
                "商品名称：",
                (if (item.name?.isEmpty() == true) "--" else item.name) ?: "--"
            )
        )
        keyList.add(Pair("做工人：", (item.workerName) ?: "--"))
        keyList.add(Pair("登记人：", (item.creatorName) ?: "--"))
        if (!item.wuName.isNullOrEmpty()) {
            keyList.add(Pair("临时工：", (item.wuName) ?: "--"))
        }
        keyList.add(Pair("时间：", (item.reportTime) ?: "--"))
        // A null or empty total shows "--" and is never passed to formatNumber.
        val qty = if (item.totalQty.isNullOrEmpty()) "--" else item.totalQty.formatNumber()

        keyList.add(Pair("做工数：", qty))
        keyList.add(Pair("款号：", (item.iId) ?: "--"))

        if (!item.linkProperties.isNullOrEmpty()) {
            keyList.add(Pair("规格：", item.linkProperties ?: "--"))
        }
        if (!(item.suiteType.isNullOrEmpty())) {
            keyList.add(Pair("套件：", item.suiteType ?: "--"))
        }
        if (!(item.cuttingPieces.isNullOrEmpty())) {
            keyList.add(Pair("物料位：", item.cuttingPieces ?: "--"))
        }
        if (!(item.bedWave.isNullOrEmpty())) {
            keyList.add(Pair("床次：", item.bedWave ?: "--"))
        }
        if (!(item.bundle.isNullOrEmpty())) {
            keyList.add(Pair("扎号：", item.bundle ?: "--"))
        }
        if (!(item.reportWmsWarehouseName.isNullOrEmpty())) {
            keyList.add(Pair("仓库：", item.reportWmsWarehouseName ?: "--"))
        }
        val poIds = item.poIds
        if (!(poIds.isNullOrEmpty())) {
            val value = poIds.joinToString(",")
            keyList.add(Pair("来源单号：", value))
        }

        if (!item.remark.isNullOrEmpty()) {
            keyList.add(Pair("备注：", item.remark ?: "--"))
        }
        val rv = holder.getView<RecyclerView>(R.id.item_rv)
        // Holders are reused, so the spacing decoration is added only on the first bind. Adding it
        // on every bind would stack the spacing.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(UniversalItemDecoration(4.dp2px()))
        // Lets the outer layout intercept gestures that start on the inner grid. Returning false
        // means the grid still handles them too.
        rv.setOnTouchListener { v, event ->
            v.parent?.requestDisallowInterceptTouchEvent(false)
            false
        }

        // The layout must give item_rv a GridLayoutManager; any other manager makes this cast
        // throw.
        val childGridLayoutManager = rv.layoutManager as GridLayoutManager
        childGridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val pair = keyList[position]
                // Rows are matched by label text: "备注：" and "商品名称：" take two spans and every other
                // row takes one. Renaming either label in keyList without updating this check
                // makes that row narrow.
                return if (pair.first == "备注：" || pair.first == "商品名称：") {
                    2
                } else {
                    1
                }
            }
        }
        // A new inner adapter is built on each bind from this record's keyList. It replaces the
        // one left over from the record previously bound to this holder.
        rv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(
            R.layout.appm_item_my_work_report_record_info,
            keyList
        ) {
            override fun convert(
                leftHolder: com.welsara.basemodule.widget.rv.w.BaseViewHolder,
                leftModel: Pair<String, String>,
                position: Int
            ) {
                leftHolder.getView<TextView>(R.id.item_name_tv).text = leftModel.first

                leftHolder.getView<TextView>(R.id.item_value_tv).text = leftModel.second
            }

        }
        // Each quantity row is hidden when NumberUtils.compareTo with "0" returns 0. Its text is
        // set from formatNumber either way.
        holder.setGone(
            R.id.qty_ll,
            NumberUtils.compareTo(item.goodQty, "0") == 0
        )

        holder.setText(R.id.qty_tv, item.goodQty.formatNumber())
        holder.setGone(
            R.id.loss_qty_ll,
            NumberUtils.compareTo(item.lossQty, "0") == 0
        )

        holder.setText(R.id.loss_qty_tv, item.lossQty.formatNumber())
        holder.setGone(
            R.id.repair_qty_ll,
            NumberUtils.compareTo(item.repairQty, "0") == 0
        )

        holder.setText(R.id.repair_qty_tv, item.repairQty.formatNumber())
        holder.setGone(
            R.id.remark_qty_ll,
            NumberUtils.compareTo(item.remarkQty, "0") == 0
        )

        holder.setText(R.id.remark_qty_tv, item.remarkQty.formatNumber())
        // Price and salary fall back to "--" when null.
        holder.setText(R.id.price_tv, item.workPrice ?: "--")
        holder.setText(R.id.salary_tv, item.totalSalary ?: "--")

        val esm = holder.getView<EasySwipeMenuLayout>(R.id.esm)
        holder.getView<View>(R.id.more_iv).setOnClickListener {
            try {
                // Opens the swipe menu by calling the library's non-public handlerSwipeMenu
                // through reflection with State.RIGHTOPEN. isAccessible is set so the call is
                // permitted.
                val method =
                    esm.javaClass.getDeclaredMethod("handlerSwipeMenu", State::class.java)
                method.isAccessible = true;
                method.invoke(esm, State.RIGHTOPEN)
            } catch (e: Exception) {
                // Any failure is only logged; the menu stays closed and the tap has no other
                // effect.
                Timber.tag("123===").e("如果换EasySwipeMenuLayout 反射打开菜单方法变更请更新方法")
            }
        }
        // The row, its content area and the detail, delete and review buttons all forward to the
        // same item-child click listener, which tells them apart by view. bindingAdapterPosition
        // is read at click time, so it reflects moves made after bind.
        holder.getView<View>(R.id.item_v)//item 点击事件
            .setOnClickListener { v: View ->
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener()!!.onItemChildClick(
                        this@MyWorkReportRecordAdapter,
                        v,
                        holder.bindingAdapterPosition
                    )
                }
            }
        holder.getView<View>(R.id.content_ll)//item 点击事件
            .setOnClickListener { v: View ->
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener()!!.onItemChildClick(
                        this@MyWorkReportRecordAdapter,
                        v,
                        holder.bindingAdapterPosition
                    )
                }
            }
        holder.getView<View>(R.id.btn_detail)
            .setOnClickListener { v: View ->
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener()!!.onItemChildClick(
                        this@MyWorkReportRecordAdapter,
                        v,
                        holder.bindingAdapterPosition
                    )
                }
            }
        holder.getView<View>(R.id.btn_del)
            .setOnClickListener { v: View ->
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener()!!.onItemChildClick(
                        this@MyWorkReportRecordAdapter,
                        v,
                        holder.bindingAdapterPosition
                    )
                }
            }
        holder.getView<View>(R.id.btn_review)
            .setOnClickListener { v: View ->
                if (getOnItemChildClickListener() != null) {
                    getOnItemChildClickListener()!!.onItemChildClick(
                        this@MyWorkReportRecordAdapter,
                        v,
                        holder.bindingAdapterPosition
                    )
                }
            }


        // The label is the print type name passed through breakInMiddle; a null printTypeInfo
        // passes null.
        holder.getView<TextView>(R.id.tv_print).text =
            item.printTypeInfo?.name.breakInMiddle()
        holder.getView<View>(R.id.btn_print)
            .run {
                // Elvis binds tighter than &&, so the button shows when supportPrint is true,
                // either print flag is true, and the record is not deleted. Any null flag counts
                // as false.
                val isShow = item.supportPrint
                        ?: false && ((item.printTypeInfo?.isPrintBf
                    ?: false) || (item.printTypeInfo?.isPrintProductionProcesses
                    ?: false)) && !item.isDeleted()
                setNewVisibility(
                    if (isShow) View.VISIBLE else View.GONE
                )
                setOnClickListener { v: View ->
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener()!!.onItemChildClick(
                            this@MyWorkReportRecordAdapter,
                            v,
                            holder.bindingAdapterPosition
                        )
                    }
                }
                // Returns the listener's result, or false when no listener is set, so the long
                // press is not consumed.
                setOnLongClickListener { v ->
                    if (getOnItemChildLongClickListener() != null) {
                        getOnItemChildLongClickListener()!!.onItemChildLongClick(
                            this@MyWorkReportRecordAdapter,
                            v,
                            holder.bindingAdapterPosition
                        )
                    } else false
                }
            }
        holder.getView<View>(R.id.btn_p_print)
            .run {
                // isShow is true when there is no usable pcbId (null, empty or "0"), and in that
                // case the button is hidden.
                val isShow =
                    item.pcbId.isNullOrEmpty() || item.pcbId == "0"
                setNewVisibility(
                    if (isShow) View.GONE else View.VISIBLE
                )
                setOnClickListener { v: View ->
                    if (getOnItemChildClickListener() != null) {
                        getOnItemChildClickListener()!!.onItemChildClick(
                            this@MyWorkReportRecordAdapter,
                            v,
                            holder.bindingAdapterPosition
                        )
                    }
                }
                // Same long-press forwarding as the print button: false when no listener is set.
                setOnLongClickListener { v ->
                    if (getOnItemChildLongClickListener() != null) {
                        getOnItemChildLongClickListener()!!.onItemChildLongClick(
                            this@MyWorkReportRecordAdapter,
                            v,
                            holder.bindingAdapterPosition
                        )
                    } else false
                }
            }
    }

}

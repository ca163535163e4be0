/*
 * Looks up production progress for a production card or processing order number typed into a
 * search panel. onCreate first picks the query type: the intent extra if one is given, otherwise
 * the persisted preference. It then wires the views, starts the debounced suggestion search and,
 * when a pcId extra is supplied, fills the field and queries at once. netDetail loads the progress
 * model and fills mKitShowList with kit groups and mShowList with process rows. Both RecyclerView
 * adapters read those shared lists directly, so each change to them must be followed by a notify
 * call. refreshUi switches between the search panel and the result view.
 */
package com.welsara.jhtfactory.activity.product

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding4.widget.textChanges
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.popup.bubble.BubblePopupUiCallback
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.isEqualsVisibility
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.preference.PreferencesBy
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.other2Main
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.utils.rxjava.preventMultipointNo
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFBfReportLossDetail
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.midappmodule.model.response.production.ProductionProgressGroupInfoModel
import com.welsara.midappmodule.model.response.production.ProductionProgressInfoModel
import com.welsara.midappmodule.model.response.production.ProductionProgressModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.production.ProductionCardApi

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * 查询生产进度
 * 3.0版本废弃
 */
@Deprecated("3.0版本废弃")
class CheckProductionProgressActivity : BaseActivity() {

    companion object {
        /**
         * The two query-type values are compared by equality in refreshClickType and netDetail, so
         * any value other than TYPE_PRODUCTION_CARD is treated as the processing-order type.
         */
        val TYPE_PRODUCTION_CARD = "生产卡"
        val TYPE_PURCHASE_ORDER = "加工单"

        /**
         * Both extras are optional. A null argument puts no extra, while the default empty pcId is
         * put but later ignored by the isNullOrEmpty check in onCreate.
         */
        fun startActivity(
            context: Context?,
            pcId: String? = "",
            defaultCheckProductionProgressType: String? = null,
        ) {
            if (context == null) return
            val intent = Intent(context, CheckProductionProgressActivity::class.java)
            if (pcId != null) intent.putExtra("pcId", pcId)
            if (defaultCheckProductionProgressType != null) intent.putExtra(
                "defaultCheckProductionProgressType", defaultCheckProductionProgressType
            )
            context.startActivity(intent)
        }
    }

    private val pcId by lazy {
        intent.getStringExtra("pcId")
    }

    // 传入进来的默认类型,如果有值,则不保存类型
    private val mPutCheckProductionProgressType by lazy {
        intent.getStringExtra("defaultCheckProductionProgressType")
    }

    /**
     * Persisted query type backed by PreferencesBy, with TYPE_PRODUCTION_CARD as the default. It
     * is written only through setCheckProductionProgressType.
     */
    private var mCheckProductionProgressTypeP: String by PreferencesBy(
        BaseApp.app, TYPE_PRODUCTION_CARD, {
            "CheckProductionProgressType"
        }, "jhtFactorySp"
    )

    /**
     * Type actually used for requests and labels during this screen's life. It can differ from the
     * persisted value when the caller passed a type in.
     */
    private var mCheckProductionProgressType: String = ""

    private val mTopBackBtn by lazy {
        findViewById<View>(R.id.top_back_btn)
    }

    private val mTopTitle by lazy {
        findViewById<TextView>(R.id.top_title)
    }

    private val mSearchTv by lazy {
        findViewById<TextView>(R.id.search_tv)
    }

    private val mInfoV by lazy {
        findViewById<CoordinatorLayout>(R.id.info_v)
    }

    private val mPcidStrTv by lazy {
        findViewById<TextView>(R.id.pcid_str_tv)
    }

    private val mPcidTv by lazy {
        findViewById<TextView>(R.id.pcid_tv)
    }

    private val mIidTv by lazy {
        findViewById<TextView>(R.id.iid_tv)
    }

    private val mKitV by lazy {
        findViewById<LinearLayout>(R.id.kit_v)
    }

    private val mKitRv by lazy {
        findViewById<RecyclerView>(R.id.kit_rv)
    }

    private val mRv by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }

    private val mSearchV by lazy {
        findViewById<LinearLayout>(R.id.search_v)
    }

    private val mSearchCloseIv by lazy {
        findViewById<ImageView>(R.id.search_close_iv)
    }

    private val mSearchEnsureTv by lazy {
        findViewById<TextView>(R.id.search_ensure_tv)
    }

    private val mTypeProductLl by lazy {
        findViewById<LinearLayout>(R.id.type_product_ll)
    }

    private val mTypeOrderLl by lazy {
        findViewById<LinearLayout>(R.id.type_order_ll)
    }

    private val mSearchEt by lazy {
        findViewById<CleanEditText>(R.id.search_et)
    }

    private val mSearchMaskV by lazy {
        findViewById<View>(R.id.search_mask_v)
    }

    /**
     * Last successfully loaded result. It stays null until the first query succeeds, and refreshUi
     * uses that to decide whether the search panel can be closed.
     */
    private var mModel: ProductionProgressModel? = null

    private var mPop: BubblePopup? = null
    private val mPopShowList = ArrayList<BubblePopupModel>()
    /**
     * Currently highlighted kit group. Selection is compared by equality against adapter items, so
     * it must be an element of mKitShowList or null.
     */
    private var mSelectKitModel: ProductionProgressGroupInfoModel? = null
    private val mKitShowList = ArrayList<ProductionProgressGroupInfoModel>()
    private val mShowList = ArrayList<ProductionProgressInfoModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_check_product_progress)
        // The !! cannot fail here because the else branch runs only when the extra is neither null
        // nor empty.
        setCheckProductionProgressType(if (mPutCheckProductionProgressType.isNullOrEmpty()) mCheckProductionProgressTypeP else mPutCheckProductionProgressType!!)
        initView()
        initEvent()
        initMhEt()
        initRv()
        refreshUi(true)
        // The keyboard is opened after a short delay so the freshly inflated field is attached and
        // can take focus.
        mSearchEt.postDelayed({
            CommonUtils.showKeyboard(this@CheckProductionProgressActivity, mSearchEt)
        }, 200L)
        // 如果有值，则自动查询详情
        if (!pcId.isNullOrEmpty()) {
            mSearchEt.setText(pcId)
            netDetail()
        }
    }

    /**
     * 设置查询类型
     */
    private fun setCheckProductionProgressType(checkProductionProgressType: String) {
        // A type passed in through the intent is used only for this session; only when none was
        // given does the choice also go to the preference.
        mCheckProductionProgressType = checkProductionProgressType
        if (mPutCheckProductionProgressType.isNullOrEmpty()) {
            mCheckProductionProgressTypeP = checkProductionProgressType
        }
    }

    private fun initRv() {
        mKitRv.addItemDecoration(UniversalItemDecoration(8.dp2px()))
        mKitRv.adapter = object : BaseRecyclerViewAdapter<ProductionProgressGroupInfoModel>(
            R.layout.appm_item_check_p_kit, mKitShowList, NoDataTypeEnum.NULL
        ) {
            override fun convert(
                holder: BaseViewHolder, t: ProductionProgressGroupInfoModel, position: Int
            ) {
                holder.getView<TextView>(R.id.kit_name_tv).apply {
                    isSelected = mSelectKitModel == t
                    text = t.suiteType
                }
                holder.itemView.setOnClickListener {
                    // The old index is captured before mSelectKitModel is replaced. For example,
                    // with item 0 selected and item 2 tapped, item 0 is refreshed with a payload
                    // and item 2 is marked selected directly.
                    val indexOf = mKitShowList.indexOf(mSelectKitModel)
                    mSelectKitModel = t
                    if (indexOf > -1 && indexOf < mKitShowList.size) {
                        // Passing a payload routes the rebind to the payload overload below, which
                        // only updates the selected state instead of rebinding the whole row.
                        notifyItemChanged(indexOf, "")
                    }
                    holder.getView<TextView>(R.id.kit_name_tv).isSelected = true
                    mShowList.clear()
                    mShowList.addAll(t.progressInfos ?: arrayListOf())
                    // Switching kits swaps the process rows shown in the lower list; a group with
                    // null progressInfos shows an empty list.
                    mRv.adapter?.notifyDataSetChanged()
                }
            }

            override fun convert(
                holder: BaseViewHolder, t: ProductionProgressGroupInfoModel, payloads: MutableList<Any>
            ) {
                super.convert(holder, t, payloads)
                holder.getView<TextView>(R.id.kit_name_tv).isSelected =
                    mSelectKitModel == t
            }
        }
        mRv.adapter = object : BaseRecyclerViewAdapter<ProductionProgressInfoModel>(
            R.layout.appm_item_check_p, mShowList, NoDataTypeEnum.NULL
        ) {
            override fun convert(
                holder: BaseViewHolder, t: ProductionProgressInfoModel, position: Int
            ) {
                // The row number comes from the adapter position, so it starts at 1 and follows
                // the list order rather than a field of the model.
                holder.getView<TextView>(R.id.serial_number_tv).text =
                    (holder.bindingAdapterPosition + 1).toString()
                //报工状态
                val hasReport = t.hasLossReport == true
                holder.getView<View>(R.id.loss_status_tv).setNewVisibility(
                    if (hasReport) View.VISIBLE else View.GONE
                )
                // 工序名称
                holder.getView<TextView>(R.id.process_tv).text = t.processName
                // 工序状态
                val processStatus = holder.getView<TextView>(R.id.process_status_tv)
                if ("临时工序" == t.processType) {
                    processStatus.setNewVisibility(View.VISIBLE)
                    processStatus.text = "临时"
                } else {
                    processStatus.setNewVisibility(View.GONE)
                }
                // 生产数量
                holder.getView<TextView>(R.id.number_tv).text = t.finishedCount.formatNumber()
                // 生产进度
                holder.getView<TextView>(R.id.number_rate_tv).text = "${
                    NumberUtils.mul(t.finishedRate, "100").formatNumber("#0.####")
                }%"

                holder.itemView.preventMultipoint(this@CheckProductionProgressActivity)
                    .subscribe {
                        // Only rows flagged with a loss report react to taps; the others ignore
                        // the click.
                        if (!hasReport) return@subscribe
                        val reportInfos = t.reportInfos
                        if (reportInfos.isNullOrEmpty()) {
                            DFIosStyleHint.showIKnow(
                                supportFragmentManager, "当前工序没有报工记录"
                            )
                            return@subscribe
                        }
                        // Only the ppnId values are handed to the detail dialog; a report with a
                        // null ppnId is passed as an empty string.
                        DFBfReportLossDetail.showNow(
                            supportFragmentManager, reportInfos.map { it.ppnId ?: "" }.toCollection(ArrayList())
                        )
                    }
            }
        }
    }

    private fun initMhEt() {
        mSearchEt.setOnFocusChangeListener { view, b ->
            if (b) {
                // Re-setting the same text on focus gain emits a new text change, so the
                // suggestion search runs again for the current content.
                mSearchEt.setText(mSearchEt.text)
            } else {
                showInputPop(false)
            }
        }
        // skip(1) drops the value textChanges emits on subscription, and debounce waits 200 ms
        // after typing stops. switchMap discards a pending search when newer text arrives.
        mSearchEt.textChanges()
            .skip(1)
            .debounce(200L, TimeUnit.MILLISECONDS)
            .switchMap {
                val searchText = mSearchEt.text.toString()
                // Empty text or a field without focus is turned into an error with code -99999.
                // That error, like an empty result below, takes the error path that hides the
                // popup.
                return@switchMap if (searchText.isEmpty() || !mSearchEt.hasFocus()) {
                    // 无数据
                    Observable.error(ServerException(-99999, ""))
                } else {
                    BfApi.searchPcIds(
                        searchText, mCheckProductionProgressType
                    ).other2Main().map { getList ->
                        mPopShowList.clear()
                        if (getList.isEmpty()) {
                            throw ServerException(-99999, "")
                        }
                        mPopShowList.addAll(getList.map {
                            BubblePopupModel(it, data = it)
                        })
                    }.toObservable()
                }
            }
            .autoDispose2MainE(this)
            .subscribe({
                doInputPop()
            }, {
                showInputPop(false)
                // An error ends the Rx chain, so the method subscribes again to keep suggestions
                // working; the focus listener is simply replaced, not added twice.
                initMhEt()
            })
    }

    private fun showInputPop(
        isShow: Boolean, showList: ArrayList<BubblePopupModel> = arrayListOf()
    ) {
        if (isShow) {
            // The popup is built once and then updated with changData; dismissing sets mPop to
            // null so the next show builds it anew.
            if (mPop == null) {
                mPop = BubblePopup.createCustomView(
                    this@CheckProductionProgressActivity, showList
                ).setItemClick(object : BubblePopupUiCallback {

                    override fun refreshItemView(view: View, t: BubblePopupModel) {
                        view.findViewById<TextView>(com.welsara.basemodule.R.id.tv).text = t.id
                    }

                    override fun click(t: BubblePopupModel) {
                        closeKeyboard()
                        // Picking a suggestion writes its data into the field and moves the cursor
                        // to the end. It does not start the detail query; that waits for the
                        // ensure button.
                        mSearchEt.setText(t.data as String)
                        mSearchEt.setSelection(mSearchEt.length())
                    }
                }).apply {
                    // A non-focusable popup leaves focus and keyboard input with the search field
                    // while suggestions are shown.
                    setFocusable(false)
                    setOutsideTouchable(false)
                    showAs(mSearchEt, 2, 3, 0, 0)
                }
            } else {
                mPop?.changData(showList)
            }
        } else {
            mPop?.dismiss()
            mPop = null
        }
    }

    private fun doInputPop() {
        if (mSearchEt.text.toString().isEmpty()) {
            showInputPop(false)
            return
        }
        if (mPopShowList.isEmpty()) {
            showInputPop(false)
        } else {
            // A response may arrive after the user closed the panel or left the field, so the
            // popup is shown only while the search panel is visible and focused.
            if (mSearchV.isEqualsVisibility(View.VISIBLE) && mSearchEt.hasFocus()) {
                showInputPop(true, mPopShowList)
            }
        }
    }

    private fun initEvent() {
        mTopBackBtn.preventMultipoint(this).subscribe {
            finish()
        }
        // Closing the search panel returns to the result view without querying.
        mSearchCloseIv.preventMultipointNo(this).subscribe {
            closeKeyboard()
            refreshUi(false)
        }
        mSearchMaskV.preventMultipointNo(this).subscribe {
            closeKeyboard()
        }
        mSearchTv.preventMultipointNo(this).subscribe {
            closeKeyboard()
            refreshUi(true)
        }
        mTypeProductLl.preventMultipointNo(this).subscribe {
            closeKeyboard()
            setCheckProductionProgressType(TYPE_PRODUCTION_CARD)
            refreshClickType()
        }
        mTypeOrderLl.preventMultipointNo(this).subscribe {
            closeKeyboard()
            setCheckProductionProgressType(TYPE_PURCHASE_ORDER)
            refreshClickType()
        }
        // Only the ensure button starts the detail query; picking a suggestion or changing the
        // type does not.
        mSearchEnsureTv.preventMultipoint(this).subscribe {
            closeKeyboard()
            netDetail()
        }
    }

    private fun netDetail() {
        // The query uses the field text, not the pcId extra, so an edited number overrides the one
        // passed in.
        val pcId = mSearchEt.text.toString()
        if (pcId.isEmpty()) {
            // The field hint doubles as the empty-input message, and refreshClickType sets it to
            // match the current type.
            showToast(mSearchEt.hint.toString())
            return
        }
        showProgress()
        ProductionCardApi.getProductionProgressInfo(pcId, mCheckProductionProgressType).autoDispose2MainE(this).map {
            // All shared list state is reset before refilling, so a result without groups or rows
            // leaves both lists empty.
            mKitShowList.clear()
            mShowList.clear()
            mSelectKitModel = null
            // For a suite, the first group is preselected and its rows are shown. Otherwise the
            // top-level progressInfos fill the list and the kit list stays empty.
            if (it.isSuite == true) {
                val list: List<ProductionProgressGroupInfoModel> =
                    it.progressGroupInfos ?: ArrayList()
                mKitShowList.addAll(list)
                if (list.isNotEmpty()) {
                    mSelectKitModel = list[0]
                    mShowList.addAll(list[0].progressInfos ?: ArrayList())
                }
            } else {
                mShowList.addAll(it.progressInfos ?: ArrayList())
            }
            it
        }.subscribe({
            dismissProgress()
            mModel = it
            // The kit strip is shown only when the result has groups, so non-suite results hide
            // it.
            if (mKitShowList.isEmpty()) {
                mKitV.setNewVisibility(View.GONE)
            } else {
                mKitV.setNewVisibility(View.VISIBLE)
            }
            refreshUi(false)

            mPcidStrTv.text =
                (if (mCheckProductionProgressType == TYPE_PRODUCTION_CARD) "生产卡：" else "加工单：")
            // The !! is reached only after isNullOrEmpty has confirmed mModel and its id are
            // present; a missing value is shown as "--".
            mPcidTv.text = if (mModel?.id.isNullOrEmpty()) "--" else mModel!!.id
            mIidTv.text = if (mModel?.iId.isNullOrEmpty()) "--" else mModel!!.iId
            mKitRv.adapter?.notifyDataSetChanged()
            mRv.adapter?.notifyDataSetChanged()
        }, {
            dismissProgress()
            showToast(it.message)
        })
    }

    private fun closeKeyboard() {
        CommonUtils.closeKeyboard(this@CheckProductionProgressActivity, mSearchEt)
        // Closing the keyboard also dismisses the suggestion popup so it does not stay anchored to
        // a field that is no longer in use.
        showInputPop(false)
    }

    private fun initView() {
        mTopTitle.text = "查询生产进度"
    }

    /**
     * true opens the search panel and false shows the result view. The result view is only ever
     * made visible here, so on first launch it stays hidden until a search is closed or succeeds.
     */
    private fun refreshUi(isClickSearch: Boolean = false) {
        if (isClickSearch) {
            mSearchTv.setNewVisibility(View.GONE)
            // The mask and close button appear only after a result exists, so before the first
            // successful query the search panel cannot be dismissed.
            if (mModel != null) {
                mSearchMaskV.setNewVisibility(View.VISIBLE)
                mSearchCloseIv.setNewVisibility(View.VISIBLE)
            }
            refreshClickType()
            mSearchV.setNewVisibility(View.VISIBLE)
        } else {
            mSearchTv.setNewVisibility(View.VISIBLE)
            mSearchV.setNewVisibility(View.GONE)
            mInfoV.setNewVisibility(View.VISIBLE)
        }
    }

    // 状态更改
    private fun refreshClickType() {
        // The hint and the two type buttons follow the current type; any value other than the
        // production-card type selects the order button.
        if (mCheckProductionProgressType == TYPE_PRODUCTION_CARD) {
            mSearchEt.hint = "请输入生产卡"
            mTypeProductLl.isSelected = true
            mTypeOrderLl.isSelected = false
        } else {
            mSearchEt.hint = "请输入加工单"
            mTypeProductLl.isSelected = false
            mTypeOrderLl.isSelected = true
        }
    }

}

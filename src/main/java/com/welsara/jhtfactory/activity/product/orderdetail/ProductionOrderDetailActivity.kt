/*
 * Shows the detail of one production card whose id arrives in the launching intent, split into a
 * header, three tabbed fragments and a bottom action bar. Each load in netData first fetches the
 * action permission switches, then the card detail. On success the detail is stored in mModel,
 * pushed into all three fragments, and used by refreshUi to fill the header and lay out the bottom
 * bar by cardState. Bottom buttons keep their permission as alpha (1.0 allowed, 0.4 not), and
 * their click handlers read the text and alpha back to choose an action or show a permission
 * toast. Pull-to-refresh, the status-update dialog callback and an accepted activity result all
 * call netData again.
 */
package com.welsara.jhtfactory.activity.product.orderdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.log.LogActionActivity
import com.welsara.jhtfactory.activity.product.ProductionRecordActivity
import com.welsara.jhtfactory.activity.product.orderdetailedit.ProductionOrderDetailEditActivity
import com.welsara.jhtfactory.dialog.DFProductionOrderDetailUpdateStatus
import com.welsara.midappmodule.model.model.ActionsBean
import com.welsara.midappmodule.model.model.TabEntity
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.set.SetEnableModel
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.utils.kotlin.parsePermission
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * [生产卡片详情]
 */
class ProductionOrderDetailActivity : BaseActivity() {
    /**
     * startActivity stores the card id under the extra key "id", which is the key mPutId reads
     * back.
     */
    companion object {
        const val TAG = "ProductionOrderDetailActivity"
        fun startActivity(context: Context, id: String) {
            val intent = Intent(context, ProductionOrderDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    /**
     * Read once on first access. A missing extra becomes an empty string, and that string is still
     * sent to the detail request.
     */
    private val mPutId by lazy {
        intent.getStringExtra("id") ?: ""
    }
    /**
     * Tab positions 0, 1 and 2 match the basic, item and process fragments in showF, and
     * currentTab is passed back to showF after every successful load.
     */
    private val mCtl by lazy { findViewById<CommonTabLayout>(R.id.ctl) }

    private val mPcbidTv by lazy { findViewById<TextView>(R.id.pcbid_tv) }
    private val mProductionStatusTv by lazy { findViewById<TextView>(R.id.production_status_tv) }
    private val mCutStatusTv by lazy { findViewById<TextView>(R.id.cut_status_tv) }
    private val mAccountStatusTv by lazy { findViewById<TextView>(R.id.account_status_tv) }
    private val mPreOrderStatusTv by lazy { findViewById<TextView>(R.id.pre_order_status_tv) }
    private val mPicIv by lazy { findViewById<ImageView>(R.id.pic_iv) }
    private val mIidTv by lazy { findViewById<TextView>(R.id.iid_tv) }
    private val mIidNameTv by lazy { findViewById<TextView>(R.id.iid_name_tv) }
    /**
     * Bound to mTagList by the adapter set in onCreate. refreshUi refills that same list in place,
     * so the adapter never needs to be replaced.
     */
    private val mTagRv by lazy { findViewById<RecyclerView>(R.id.tag_rv) }
    private val mDeliveryDateTv by lazy { findViewById<TextView>(R.id.delivery_date_tv) }
    private val mRemainingTimeIv by lazy { findViewById<ImageView>(R.id.remaining_time_iv) }
    private val mRemainingTimeTv by lazy { findViewById<TextView>(R.id.remaining_time_tv) }
    private val mSrl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    /**
     * Holds all three fragments and is made visible after the first successful load.
     */
    private val mFl by lazy { findViewById<FrameLayout>(R.id.fl) }
    /**
     * Hidden by refreshBottomUi while mModel is null. The three Space views separate the buttons
     * and are shown or hidden together with the button beside them.
     */
    private val mBottomLl by lazy { findViewById<LinearLayout>(R.id.bottom_ll) }
    private val mMoreLl by lazy { findViewById<LinearLayout>(R.id.more_ll) }
    private val mBottomS1 by lazy { findViewById<Space>(R.id.bottom_s1) }
    private val mEditLl by lazy { findViewById<LinearLayout>(R.id.edit_ll) }
    private val mBottomS2 by lazy { findViewById<Space>(R.id.bottom_s2) }
    private val mLeftEnsureTv by lazy { findViewById<TextView>(R.id.left_ensure_tv) }
    private val mBottomS3 by lazy { findViewById<Space>(R.id.bottom_s3) }
    private val mRightEnsureTv by lazy { findViewById<TextView>(R.id.right_ensure_tv) }

    /**
     * Each fragment is created once per activity. showF(-1) adds them, later showF calls only hide
     * or show them, and every loaded model is passed to all three.
     */
    private val mBasicFragment by lazy { ProductionOrderDetailBasicFragment.getInstance() }
    private val mItemFragment by lazy { ProductionOrderDetailItemFragment.getInstance() }
    private val mProcessFragment by lazy { ProductionOrderDetailProcessFragment.getInstance() }

    private val mTagList = ArrayList<String>()
    /**
     * Latest loaded detail. It stays null until the first success and keeps the old value when a
     * reload fails. It is also handed to the status dialog and read for the log list.
     */
    private var mModel: ProductionOrderDetailModel? = null
    /**
     * Permission switches replaced on every load. refreshBottomUi looks them up by name, and an
     * absent name counts as not allowed.
     */
    private val mSetEnableList = ArrayList<SetEnableModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_production_order_detail)
        initTitleLayout("详情")
        // Title order must match the indexes used in showF: basic info, item info, progress.
        val titleList =
            arrayListOf<CustomTabEntity>(TabEntity("基本信息"), TabEntity("款信息"), TabEntity("进度查看"))
        mCtl.setTabData(titleList)
        mCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                showF(position)
            }

            override fun onTabReselect(position: Int) {
            }

        })

        // Sets up the fragments before any data arrives, with only the basic tab visible.
        showF(-1)

        // A pull reruns the whole load, including the permission request.
        mSrl.setOnRefreshListener { netData() }
        mTagRv.adapter = object : BaseRecyclerViewAdapter<String>(
            R.layout.appm_item_a_production_order_list_tag,
            mTagList,
            NoDataTypeEnum.NULL
        ) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                val itemTagTv = holder.getView<TextView>(R.id.item_tag_tv)
                itemTagTv.text = t
            }
        }
        // Opens the "更多" bottom menu.
        mMoreLl.preventMultipoint(this).subscribe {
            showDfMore()
        }
        // Alpha 1.0 is set by refreshBottomUi only when the "编辑" switch is enabled. Otherwise the
        // tap shows a permission message instead of opening the editor.
        mEditLl.preventMultipoint(this).subscribe {
            if (mEditLl.alpha == 1.0F) {
                ProductionOrderDetailEditActivity.startActivityForResult(this, mPutId)
            } else {
                showToast("编辑".parsePermission())
            }
        }
        // Acts only when the text is "数据录入", which refreshBottomUi sets only for the "生产中" state.
        // Any other text makes the tap do nothing.
        mLeftEnsureTv.preventMultipoint(this).subscribe {
            val text = mLeftEnsureTv.text.toString()
            val isEnable = mLeftEnsureTv.alpha == 1.0F

            if (text == "数据录入") {
                if (isEnable) {
                    ProductionRecordActivity.startActivity(this, mPutId)
                } else {
                    showToast("数据录入".parsePermission())
                }
            }
        }
        // The text picks the action. "审核" is checked against the alpha permission and then opens
        // the editor for a result. "状态更新" opens the status dialog with the current model without
        // an alpha check, and the dialog callback reloads the screen.
        mRightEnsureTv.preventMultipoint(this).subscribe {
            val text = mRightEnsureTv.text.toString()
            val isEnable = mRightEnsureTv.alpha == 1.0F

            if (text == "审核") {
                if (!isEnable) {
                    showToast("审核".parsePermission())
                    return@subscribe
                }
                ProductionOrderDetailEditActivity.startActivityForResult(this, mPutId)
            } else if (text == "状态更新") {
                DFProductionOrderDetailUpdateStatus.showNow(
                    supportFragmentManager,
                    mModel
                ) {
                    netData()
                }
            }
        }
        // First load. The bottom bar stays hidden until it succeeds.
        netData()
    }

    /**
     * Position -1 rebuilds the fragment set. Positions 0 to 2 hide all three fragments and show
     * the matching one, so showF(1) leaves only the item fragment visible. Any other position
     * leaves all three hidden.
     */
    private fun showF(position: Int) {
        if (position == -1) {
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            // Drops fragments still registered under the tags "0" to "2", such as those restored
            // by the fragment manager after the activity is recreated, so that no duplicates stack
            // up in the container.
            listOf("0", "1", "2").mapNotNull { fm.findFragmentByTag(it) }.forEach { transaction.remove(it) }
            transaction.add(R.id.fl, mBasicFragment, "0")
            transaction.add(R.id.fl, mItemFragment, "1")
            transaction.add(R.id.fl, mProcessFragment, "2")

            transaction.hide(mItemFragment)
            transaction.hide(mProcessFragment)

            transaction.show(mBasicFragment)

            // Runs the transaction before returning. Later hide and show transactions therefore
            // find the three fragments already added.
            transaction.commitNowAllowingStateLoss()

            return
        }

        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()
        transaction.hide(mBasicFragment)
        transaction.hide(mItemFragment)
        transaction.hide(mProcessFragment)

        when (position) {
            0 -> {
                transaction.show(mBasicFragment)
            }

            1 -> {
                transaction.show(mItemFragment)
            }

            2 -> {
                transaction.show(mProcessFragment)
            }

            else -> {
            }
        }
        // Unlike commit(), this does not throw when the activity state has already been saved.
        transaction.commitAllowingStateLoss()
    }

    /**
     * The menu holds one entry. Whichever item is clicked, the callback opens the log screen and
     * ignores the item's id.
     */
    private fun showDfMore() {
        val list = arrayListOf<DFModelBeanImpl>(
            DFModelBeanImpl("生产日志", "0")
        )
        DFModelBottom.show(supportFragmentManager, "更多", list, object : DFModelBottom.Callback<DFModelBeanImpl> {
            override fun onItemClick(t: DFModelBeanImpl) {
                // Null logs give an empty list. Otherwise each log maps node to name, created to
                // created, operator to creatorName and remark to remark, collected into an
                // ArrayList.
                val logs = if (mModel?.logs == null) java.util.ArrayList<ActionsBean>()
                else mModel?.logs?.map {
                    ActionsBean().also { bean ->
                        bean.name = it.node
                        bean.created = it.created
                        bean.creatorName = it.operator
                        bean.remark = it.remark
                    }
                }?.toCollection(ArrayList<ActionsBean>())
                LogActionActivity.startActivity(
                    this@ProductionOrderDetailActivity,
                    "生产单日志",
                    list = logs ?: java.util.ArrayList()
                )
            }
        })
    }

    /**
     * The detail request is built inside flatMap, so it starts only after the permission list has
     * arrived and been stored. If either request fails, the error branch dismisses progress,
     * closes the refresh header and shows the message, leaving mModel and the screen unchanged.
     */
    private fun netData() {
        showProgress()
        val maybe = SetApi.getEnable("jht.factory.productioncard.actionrole")
            .flatMap {
                // Cleared first so that only the latest switches remain and earlier entries cannot
                // match a name lookup.
                mSetEnableList.clear()
                mSetEnableList.addAll(it)
                ProductionApi.getProductOrderDetail(mPutId)
            }
        maybe.autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                mFl.setNewVisibility(View.VISIBLE)
                // mModel must be set before refreshUi, because both refreshUi and refreshBottomUi
                // read only this field.
                mModel = it
                refreshUi()
                mBasicFragment.updateData(it)
                mItemFragment.updateData(it)
                mProcessFragment.updateData(it)
                // Reapplies the selected tab, so a reload keeps the tab the user was on.
                showF(mCtl.currentTab)
            }, {
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                showToast(it.message)
            })
    }

    /**
     * The bottom bar is refreshed first because refreshBottomUi handles a null model itself; the
     * header is then skipped when there is no model.
     */
    private fun refreshUi() {
        refreshBottomUi()
        if (mModel == null) return
        mPcbidTv.text = mModel?.pcId
        // Each of the four status chips follows the same rule: an empty or null text hides it, a
        // known text gets its own background and color, and any other text gets the default style.
        // For example, cardState "生产中" gives blue, and an unknown value gives the default look.
        if (!mModel?.cardState.isNullOrEmpty()) {
            mProductionStatusTv.setNewVisibility(View.VISIBLE)
            mProductionStatusTv.text = mModel?.cardState
            val status = mModel?.cardState
            when (status) {
                "已作废" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.basic_one))
                }

                "待审核" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_red)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_red))
                }

                "生产中" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_blue)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_blue))
                }

                "生产完成" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_green)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_green))
                }

                "审核未通过" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_purple)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_purple))
                }

                else -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.basic_one))
                }
            }
        } else {
            mProductionStatusTv.setNewVisibility(View.GONE)
        }
        // Cutting status: "裁剪中" is blue, "裁剪完成" is green, anything else is default.
        if (!mModel?.cutbedStatus.isNullOrEmpty()) {
            mCutStatusTv.setNewVisibility(View.VISIBLE)
            mCutStatusTv.text = mModel?.cutbedStatus
            val status = mModel?.cutbedStatus
            when (status) {
                "裁剪中" -> {
                    mCutStatusTv.setBackgroundResource(R.drawable.bg_status_blue)
                    mCutStatusTv.setTextColor(mCutStatusTv.resources.getColor(R.color.accent_blue))
                }

                "裁剪完成" -> {
                    mCutStatusTv.setBackgroundResource(R.drawable.bg_status_green)
                    mCutStatusTv.setTextColor(mCutStatusTv.resources.getColor(R.color.accent_green))
                }

                else -> {
                    mCutStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mCutStatusTv.setTextColor(mCutStatusTv.resources.getColor(R.color.basic_one))
                }
            }
        } else {
            mCutStatusTv.setNewVisibility(View.GONE)
        }
        // Statement status: "已确认" green, "待确认" purple, "未核算" red, "核算中" blue, anything else
        // default.
        if (!mModel?.statementStatus.isNullOrEmpty()) {
            mAccountStatusTv.setNewVisibility(View.VISIBLE)
            mAccountStatusTv.text = mModel?.statementStatus
            val status = mModel?.statementStatus
            when (status) {
                "已确认" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_green)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_green))
                }

                "待确认" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_purple)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_purple))
                }

                "未核算" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_red)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_red))
                }

                "核算中" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_blue)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_blue))
                }

                else -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.basic_one))
                }
            }
        } else {
            mAccountStatusTv.setNewVisibility(View.GONE)
        }
        // Purchase status: "待采购" red, "采购中" blue, "采购完成" green, while "无需采购" and any other text
        // use the default style.
        if (!mModel?.purchaseStatusText.isNullOrEmpty()) {
            mPreOrderStatusTv.setNewVisibility(View.VISIBLE)
            mPreOrderStatusTv.text = mModel?.purchaseStatusText
            val status = mModel?.purchaseStatusText
            when (status) {
                "待采购" -> {
                    mPreOrderStatusTv.setBackgroundResource(R.drawable.bg_status_red)
                    mPreOrderStatusTv.setTextColor(mPreOrderStatusTv.resources.getColor(R.color.accent_red))
                }

                "采购中" -> {
                    mPreOrderStatusTv.setBackgroundResource(R.drawable.bg_status_blue)
                    mPreOrderStatusTv.setTextColor(mPreOrderStatusTv.resources.getColor(R.color.accent_blue))
                }

                "无需采购" -> {
                    mPreOrderStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mPreOrderStatusTv.setTextColor(mPreOrderStatusTv.resources.getColor(R.color.basic_one))
                }

                "采购完成" -> {
                    mPreOrderStatusTv.setBackgroundResource(R.drawable.bg_status_green)
                    mPreOrderStatusTv.setTextColor(mPreOrderStatusTv.resources.getColor(R.color.accent_green))
                }

                else -> {
                    mPreOrderStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mPreOrderStatusTv.setTextColor(mPreOrderStatusTv.resources.getColor(R.color.basic_one))
                }
            }
        } else {
            mPreOrderStatusTv.setNewVisibility(View.GONE)
        }
        mPicIv.glideIntoAsBitmapPath(mPicIv, mModel?.pic, 8)
        // Tapping opens the image viewer with a one-item list when pic is non-empty, and with an
        // empty list otherwise.
        mPicIv.preventMultipoint(this).subscribe {
            val imgList = if (!mModel?.pic.isNullOrEmpty()) {
                arrayListOf((mModel?.pic ?: ""))
            } else {
                java.util.ArrayList<String>()
            }
            ShowImageListActivity.statActivity4Url(this@ProductionOrderDetailActivity, imgList)
        }
        // Joins the item id with the supplier id in brackets when present. For example, "A1" and
        // "S9" give "A1(S9)", "A1" with no supplier gives "A1", and a null id gives "--".
        mIidTv.text = listOfNotNull(
            (mModel?.iId ?: "--").toString(),
            if (!mModel?.supplierIId.isNullOrEmpty()) "(${mModel?.supplierIId})" else null
        ).joinToString("")
        mIidNameTv.text = mModel?.iIdName
        // Empty or null labels hide the list without clearing mTagList. Otherwise the list is
        // refilled and the adapter notified.
        if (mModel?.labels.isNullOrEmpty()) {
            mTagRv.setNewVisibility(View.GONE)
        } else {
            mTagRv.setNewVisibility(View.VISIBLE)
            mTagList.clear()
            mTagList.addAll(mModel?.labels ?: java.util.ArrayList<String>())
            mTagRv.adapter?.notifyDataSetChanged()
        }
        // This keeps only the first ten characters of beforeDeliveryDate. A shorter string is
        // shown whole.
        mDeliveryDateTv.text = (mModel?.beforeDeliveryDate?.take(10) ?: "--")
        // "已超期" gives the alert icon in red, "即将超期" gives the orange clock, and any other value,
        // including null, gives the blue clock.
        when (mModel?.deliveryTimeInfo?.deliveryLabel) {
            "已超期" -> {
                mRemainingTimeIv.setImageResource(R.drawable.ic_alert_fill)
                mRemainingTimeTv.setTextColor(resources.getColor(R.color.accent_red))
            }

            "即将超期" -> {
                mRemainingTimeIv.setImageResource(R.drawable.ic_time_fill_orgen)
                mRemainingTimeTv.setTextColor(resources.getColor(R.color.accent_orange))
            }

            else -> {
                mRemainingTimeIv.setImageResource(R.drawable.ic_time_fill_blue)
                mRemainingTimeTv.setTextColor(resources.getColor(R.color.accent_blue))
            }
        }
        mRemainingTimeTv.text = (mModel?.deliveryTimeInfo?.deliveryTimeCount ?: "--")

        // A null or empty countdown hides both the icon and the text, whatever label was applied
        // above.
        if (mModel?.deliveryTimeInfo?.deliveryTimeCount.isNullOrEmpty()) {
            mRemainingTimeIv.setNewVisibility(View.GONE)
            mRemainingTimeTv.setNewVisibility(View.GONE)
        } else {
            mRemainingTimeIv.setNewVisibility(View.VISIBLE)
            mRemainingTimeTv.setNewVisibility(View.VISIBLE)
        }
    }

    /**
     * Each permission is the enable flag of the first switch with a matching name, and false when
     * none matches. Edit is dimmed to 0.4 here for every state; which buttons appear depends on
     * cardState below.
     */
    private fun refreshBottomUi() {
        if (mModel == null) {
            mBottomLl.setNewVisibility(View.GONE)
            return
        }
        mBottomLl.setNewVisibility(View.VISIBLE)

        val canEdit = mSetEnableList.firstOrNull {
            it.name == "编辑"
        }?.enable ?: false
        var canAudit = mSetEnableList.firstOrNull {
            it.name == "审核"
        }?.enable ?: false
        var canInput = mSetEnableList.firstOrNull {
            it.name == "数据录入"
        }?.enable ?: false

        mEditLl.alpha = if (canEdit) 1.0F else 0.4F

        // "待审核" shows more and a right "审核" button. "生产中" shows more, edit, left "数据录入" and right
        // "状态更新". "生产完成" shows more, edit and right "状态更新". "已作废" and "审核未通过" show more and edit
        // only. Any other state leaves each button's visibility as the previous refresh set it.
        when (mModel?.cardState) {
            "待审核" -> {
                mMoreLl.setNewVisibility(View.GONE)
                mBottomS1.setNewVisibility(View.GONE)
                mMoreLl.setNewVisibility(View.VISIBLE)
                mBottomS1.setNewVisibility(View.VISIBLE)
                mEditLl.setNewVisibility(View.GONE)
                mBottomS2.setNewVisibility(View.GONE)
                mLeftEnsureTv.setNewVisibility(View.GONE)
                mBottomS3.setNewVisibility(View.GONE)
                mRightEnsureTv.setNewVisibility(View.VISIBLE)
                mRightEnsureTv.text = "审核"
                mRightEnsureTv.alpha = if (canAudit) 1.0F else 0.4F
            }

            "生产中" -> {
                mMoreLl.setNewVisibility(View.GONE)
                mBottomS1.setNewVisibility(View.GONE)
                mMoreLl.setNewVisibility(View.VISIBLE)
                mBottomS1.setNewVisibility(View.VISIBLE)
                mEditLl.setNewVisibility(View.VISIBLE)
                mBottomS2.setNewVisibility(View.VISIBLE)
                mLeftEnsureTv.setNewVisibility(View.VISIBLE)
                mLeftEnsureTv.text = "数据录入"
                mLeftEnsureTv.alpha = if (canInput) 1.0F else 0.4F
                mBottomS3.setNewVisibility(View.VISIBLE)
                mRightEnsureTv.setNewVisibility(View.VISIBLE)
                mRightEnsureTv.text = "状态更新"
            }

            "生产完成" -> {
                mMoreLl.setNewVisibility(View.GONE)
                mBottomS1.setNewVisibility(View.GONE)
                mMoreLl.setNewVisibility(View.VISIBLE)
                mBottomS1.setNewVisibility(View.VISIBLE)
                mEditLl.setNewVisibility(View.VISIBLE)
                mBottomS2.setNewVisibility(View.VISIBLE)
                mLeftEnsureTv.setNewVisibility(View.GONE)
                mBottomS3.setNewVisibility(View.GONE)
                mRightEnsureTv.setNewVisibility(View.VISIBLE)
                mRightEnsureTv.text = "状态更新"
            }

            "已作废",
            "审核未通过" -> {
                mMoreLl.setNewVisibility(View.GONE)
                mBottomS1.setNewVisibility(View.GONE)
                mMoreLl.setNewVisibility(View.VISIBLE)
                mBottomS1.setNewVisibility(View.VISIBLE)
                mEditLl.setNewVisibility(View.VISIBLE)
                mBottomS2.setNewVisibility(View.GONE)
                mLeftEnsureTv.setNewVisibility(View.GONE)
                mBottomS3.setNewVisibility(View.GONE)
                mRightEnsureTv.setNewVisibility(View.GONE)
            }

            else -> {}
        }
    }

    /**
     * Reloads only on RESULT_OK and only for request code 996 or the edit screen's REQUEST_CODE.
     * Every other result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK != resultCode) return
        if (requestCode != 996 && requestCode != ProductionOrderDetailEditActivity.REQUEST_CODE) return
        netData()
    }
}

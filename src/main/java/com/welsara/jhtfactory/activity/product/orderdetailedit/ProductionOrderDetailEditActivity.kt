/*
 * Shows one production order as an editable screen: a header with status badges, picture, style,
 * tags and delivery countdown, three tab fragments for basic info, style items and progress, and a
 * footer for changing the order status and saving. netData fetches the permission switches, then
 * the outsource-user role, then the order detail, in that order; it stores them in the shared
 * flags and mModel, and then hands the model to refreshUi and to every fragment. Fragments must be
 * added by showF(-1) before the first load finishes, because the success handler calls updateData
 * on all three. doSave checks the flags against the order's current state, may ask about the
 * linked pre-purchase order first, then posts mModel and finishes with RESULT_OK.
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.constant.CheckLoginUserRoleEnum
import com.welsara.midappmodule.model.model.TabEntity
import com.welsara.midappmodule.model.request.production.ProductionOrderDetailRequestModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.set.SetEnableModel
import com.welsara.midappmodule.netservice.production.ProductionApi
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.utils.kotlin.parsePermission
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class ProductionOrderDetailEditActivity : BaseActivity() {

    companion object {
        const val REQUEST_CODE = 10015
        const val TAG = "ProductionOrderDetailEditActivity"

        /**
         * Opens the editor for order id from either a BaseActivity or a Fragment, so the caller's
         * own onActivityResult receives the result. If any is neither, or is a fragment with no
         * context, it returns without starting anything. For example, a detached fragment gives a
         * null context and nothing opens.
         */
        fun startActivityForResult(any: Any, id: String, requestCode: Int = REQUEST_CODE) {
            val context = if (any is BaseActivity) {
                any
            } else {
                (any as? Fragment)?.context ?: return
            }
            val intent = Intent(context, ProductionOrderDetailEditActivity::class.java)
            intent.putExtra("id", id)
            if (any is BaseActivity) {
                any.startActivityForResult(intent, requestCode)
                return
            }
            if (any is Fragment) {
                any.startActivityForResult(intent, requestCode)
                return
            }
        }
    }

    /**
     * The order id passed by startActivityForResult. A missing extra becomes "", which is still
     * sent to getProductOrderDetail.
     */
    private val mPutId by lazy {
        intent.getStringExtra("id") ?: ""
    }

    private val mInfoLl by lazy { findViewById<LinearLayout>(R.id.info_ll) }
    private val mCtl by lazy { findViewById<CommonTabLayout>(R.id.ctl) }
    private val mPcbidTv by lazy { findViewById<TextView>(R.id.pcbid_tv) }
    private val mProductionStatusTv by lazy { findViewById<TextView>(R.id.production_status_tv) }
    private val mCutStatusTv by lazy { findViewById<TextView>(R.id.cut_status_tv) }
    private val mAccountStatusTv by lazy { findViewById<TextView>(R.id.account_status_tv) }
    private val mPreOrderStatusTv by lazy { findViewById<TextView>(R.id.pre_order_status_tv) }
    private val mPicIv by lazy { findViewById<ImageView>(R.id.pic_iv) }
    private val mIidTv by lazy { findViewById<TextView>(R.id.iid_tv) }
    private val mIidNameTv by lazy { findViewById<TextView>(R.id.iid_name_tv) }
    private val mTagRv by lazy { findViewById<RecyclerView>(R.id.tag_rv) }
    private val mDeliveryDateTv by lazy { findViewById<TextView>(R.id.delivery_date_tv) }
    private val mRemainingTimeIv by lazy { findViewById<ImageView>(R.id.remaining_time_iv) }
    private val mRemainingTimeTv by lazy { findViewById<TextView>(R.id.remaining_time_tv) }
    private val mSrl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mFl by lazy { findViewById<FrameLayout>(R.id.fl) }
    private val mOrderStatusLL by lazy { findViewById<LinearLayout>(R.id.order_status_ll) }
    private val mOrderStatusRV by lazy { findViewById<RecyclerView>(R.id.order_status_rv) }
    private val mBottomLl by lazy { findViewById<LinearLayout>(R.id.bottom_ll) }
    private val mSaveTv by lazy { findViewById<TextView>(R.id.save_tv) }

    /**
     * Takes the fragment restored under its tag after recreation before making a new one, so
     * showF(-1) does not add a second copy into R.id.fl. The tags "0", "1" and "2" must match the
     * ones used in showF.
     */
    private val mBasicFragment by lazy {
        supportFragmentManager.findFragmentByTag("0") as? ProductionOrderDetailEditBasicFragment
            ?: ProductionOrderDetailEditBasicFragment.getInstance()
    }
    private val mItemFragment by lazy {
        supportFragmentManager.findFragmentByTag("1") as? ProductionOrderDetailEditItemFragment
            ?: ProductionOrderDetailEditItemFragment.getInstance()
    }
    private val mProcessFragment by lazy {
        supportFragmentManager.findFragmentByTag("2") as? ProductionOrderDetailEditProcessFragment
            ?: ProductionOrderDetailEditProcessFragment.getInstance()
    }
    /**
     * The order being edited. It is replaced on every successful netData, and the status grid and
     * doSave change it in place before saving.
     */
    var mModel: ProductionOrderDetailModel? = null

    /**
     * These permission flags stay false until netData fills them from the switch list and the role
     * check. refreshBottomUi reads them to dim controls, and doSave reads them to block saving.
     */
    var isEdit = false

    var isEx = false

    var isInput = false

    var isEditOrderStatus = false

    var mIsOutsourceUser = false

    /**
     * Backing lists that the two adapters hold by reference. They are cleared and refilled in
     * place rather than replaced, so notifyDataSetChanged sees the new items.
     */
    private val mTagList = ArrayList<String>()
    private val mSetEnableList = ArrayList<SetEnableModel>()
    private val mOrderStatusList = ArrayList<Pair<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_production_order_detail_edit)
        updateKeyboardEnable()

        initTitleLayout("编辑")

        // The tab order here gives the positions that showF maps to fragments: 0 basic, 1 items, 2
        // progress.
        mCtl.setTabData(arrayListOf<CustomTabEntity>().apply {
            add(TabEntity("基本信息"))
            add(TabEntity("款信息"))
            add(TabEntity("进度查看"))
        })
        mCtl.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                CommonUtils.closeKeyboard(this@ProductionOrderDetailEditActivity)
                // The item tab hides the header info at once. Other tabs bring it back after a 50
                // ms delay posted on the tab layout, so showF swaps the fragment before the header
                // reappears.
                when (position) {
                    1 -> mInfoLl.setNewVisibility(View.GONE)
                    else -> mCtl.postDelayed({
                        mInfoLl.setNewVisibility(View.VISIBLE)
                    }, 50)
                }
                showF(position)
            }

            override fun onTabReselect(position: Int) {
                CommonUtils.closeKeyboard(this@ProductionOrderDetailEditActivity)
            }
        })
        // Adds all three fragments synchronously before the first netData, so its success handler
        // can call updateData on attached fragments.
        showF(-1)

        mSrl.setOnRefreshListener {
            netData()
        }

        mTagRv.setAdapter(object : BaseRecyclerViewAdapter<String>(
            R.layout.appm_item_a_production_order_list_tag,
            mTagList,
            NoDataTypeEnum.NULL
        ) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                holder.getView<TextView>(R.id.item_tag_tv).text = t
            }
        })

        mOrderStatusRV.setAdapter(object : BaseRecyclerViewAdapter<Pair<String, String>>(
            R.layout.appm_item_production_detail_update_status_order,
            mOrderStatusList,
            NoDataTypeEnum.NULL
        ) {
            override fun convert(
                holder: BaseViewHolder,
                t: Pair<String, String>,
                position: Int
            ) {
                holder.getView<LinearLayout>(R.id.item_order_status_ll).let {
                    // An item is selected when its key equals the model's cardState. A null
                    // cardState compares as "", so no item is highlighted unless a key is empty.
                    it.isSelected = (mModel?.cardState ?: "") == t.first
                    it.setOnClickListener {
                        // The grid stays clickable even when it is dimmed. Without the
                        // status-update permission, a tap only shows a toast.
                        if (!isEditOrderStatus) {
                            showToast("您无生产单状态更新权限")
                        } else {
                            // Changes only the local model. The server sees the new state when
                            // doSave posts mModel, and a pull-to-refresh before saving overwrites
                            // it. Redrawing the whole list moves the highlight to the tapped item.
                            mModel?.cardState = t.first
                            notifyDataSetChanged()
                        }
                    }
                }
                holder.getView<TextView>(R.id.item_order_status_tv).text = t.second
            }
        })

        mSaveTv.preventMultipoint(this).subscribe {
            doSave()
        }

        netData()
    }

    /**
     * isChgPurchRunStatus is null on the first call from the save button. The dialog's callbacks
     * call back with false (order only) or true (order plus pre-purchase order), which skips the
     * dialog and sends that choice with the request.
     */
    private fun doSave(isChgPurchRunStatus: Boolean? = null) {
        val model = this.mModel ?: return

        //校验权限
        if (model.cardState == "待审核") {
            if (!this.isEx) {
                showToast("审核".parsePermission())
                return
            }
        } else {
            if (!this.isEdit) {
                showToast("编辑".parsePermission())
                return
            }
        }

        // Finishing or voiding asks first whether the pre-purchase order should follow
        val needTip = (isChgPurchRunStatus == null
                && (model.cardState == "生产完成" || model.cardState == "已作废"))
                && (model.getPurchaseRunStatusTip() ?: "").isNotEmpty()
        if (needTip) {
            val leftBtnStr: String
            val rightBtnStr: String
            // The button labels follow the target state: the left one acts on the production order
            // alone, the right one also on its pre-purchase order.
            if (model.cardState == "生产完成") {
                leftBtnStr = "完结生产单"
                rightBtnStr = "同步完结(生产单+预采单)"
            } else {
                leftBtnStr = "作废生产单"
                rightBtnStr = "同步作废(生产单+预采单)"
            }
            DFIosStyleHint.showNow(
                supportFragmentManager,
                model.getPurchaseRunStatusTip(),
                leftBtnStr,
                rightBtnStr,
                object : DFIosStyleHint.Callback {
                    override fun leftClick() {
                        doSave(false)
                    }

                    override fun rightClick() {
                        doSave(true)
                    }
                })
            // The save continues only through the dialog callbacks. Closing the dialog any other
            // way saves nothing.
            return
        }

        showProgress()

        mModel?.apply {
            // Copies the basic fragment's current pictures into the model before it is converted.
            // A picture without a remote path is sent as "".
            remarkPics = mBasicFragment.getMPicList().map { it.remotePath ?: "" }.toCollection(ArrayList())
        }

        // The request is built from mModel after the state change, the pictures and any other
        // edits made to the shared model. The purchase choice is then set on the request, not on
        // the model.
        val postModel = ProductionOrderDetailRequestModel.parseModel(mModel!!)
        postModel.apply {
            this.isChgPurchRunStatus = isChgPurchRunStatus
        }

        ProductionApi.updateProductOrderDetail(postModel)
            .autoDispose2MainE(this@ProductionOrderDetailEditActivity)
            .subscribe({
                dismissProgress()
                showToast("保存成功")
                // RESULT_OK tells the caller, which used REQUEST_CODE by default, that the order
                // changed. The error path keeps the screen open so the user can retry.
                setResult(RESULT_OK)
                finish()
            }, {
                dismissProgress()
                DFIosStyleHint.showIKnow(this@ProductionOrderDetailEditActivity.supportFragmentManager, it.message)
            })
    }

    private fun showF(position: Int) {
        // -1 is used once, from onCreate. It adds the three fragments not already restored under
        // tags "0", "1" and "2" and shows only the basic one. commitNow attaches them at once, so
        // later hide/show calls and updateData find them added.
        if (position == -1) {
            supportFragmentManager.beginTransaction().run {
                if (!mBasicFragment.isAdded) add(R.id.fl, mBasicFragment, "0")
                if (!mItemFragment.isAdded) add(R.id.fl, mItemFragment, "1")
                if (!mProcessFragment.isAdded) add(R.id.fl, mProcessFragment, "2")
                hide(mItemFragment)
                hide(mProcessFragment)
                show(mBasicFragment)
                commitNowAllowingStateLoss()
            }
            return
        }

        // Hides all three fragments before showing one, so exactly one is visible for positions 0
        // to 2. Any other position leaves all three hidden. This commit runs asynchronously,
        // unlike the initial commitNow.
        supportFragmentManager.beginTransaction().run {
            hide(mBasicFragment)
            hide(mItemFragment)
            hide(mProcessFragment)
            when (position) {
                0 -> show(mBasicFragment)
                1 -> show(mItemFragment)
                2 -> show(mProcessFragment)
            }
            commitAllowingStateLoss()
        }
    }

    private fun netData() {
        showProgress()

        // Each step depends on the one before: the switches are stored first, then the outsource
        // role, then the detail is loaded. If any request fails, the whole chain ends in the error
        // handler and the flags keep whatever the completed steps set.
        val maybe = SetApi.getEnable("jht.factory.productioncard.actionrole")
            .flatMap {
                mSetEnableList.apply {
                    clear()
                    addAll(it)
                }
                // Each flag comes from a named entry in the switch list. A missing entry or a null
                // enable counts as false, so an empty list disables every action.
                isEditOrderStatus = mSetEnableList.find { it.name == "生产状态更新权限" }?.enable ?: false
                isEdit = mSetEnableList.find { it.name == "编辑" }?.enable ?: false
                isEx = mSetEnableList.find { it.name == "审核" }?.enable ?: false
                isInput = mSetEnableList.find { it.name == "数据录入" }?.enable ?: false
                // The role result is stored as a side effect and passed through. The next flatMap
                // ignores it and loads the detail.
                SetApi.checkLoginUserRole(CheckLoginUserRoleEnum.OUTSOURCE_USER).map {
                    mIsOutsourceUser = it
                    it
                }
            }.flatMap {
                ProductionApi.getProductOrderDetail(mPutId)
            }

        maybe.autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mSrl.closeHeaderOrFooter()

                mFl.setNewVisibility(View.VISIBLE)

                // The model is stored and the flags are already set before refreshUi runs, because
                // refreshBottomUi reads both to set the alpha values.
                mModel = it
                refreshUi()
                mBasicFragment.updateData(it)
                mItemFragment.updateData(it)
                mProcessFragment.updateData(it)

                // Reapplies the currently selected tab's fragment visibility after the fragments
                // have received new data.
                showF(mCtl.currentTab)
            }, {
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                showToast(it.message)
            })
    }

    /**
     * Redraws the header from mModel. refreshBottomUi runs first so the footer is hidden even when
     * there is no model.
     */
    private fun refreshUi() {
        refreshBottomUi()

        if (mModel == null) return

        mPcbidTv.text = mModel?.pcId

        // Each badge is hidden when its text is null or empty. Otherwise it shows the text, with a
        // color chosen by the known values, and any other text falls back to the default style.
        // The cut, statement and pre-purchase badges below follow the same rule.
        if (!mModel?.cardState.isNullOrEmpty()) {
            mProductionStatusTv.setNewVisibility(View.VISIBLE)
            mProductionStatusTv.text = mModel?.cardState
            when (mModel?.cardState) {
                "待审核" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_red)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_red))
                }

                "生产中" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_blue)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_blue))
                }

                "审核未通过" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_purple)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_purple))
                }

                "已作废" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.basic_one))
                }

                "生产完成" -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_green)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.accent_green))
                }

                else -> {
                    mProductionStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mProductionStatusTv.setTextColor(mProductionStatusTv.resources.getColor(R.color.basic_one))
                }
            }
        } else {
            mProductionStatusTv.setNewVisibility(View.GONE)
        }

        if (!mModel?.cutbedStatus.isNullOrEmpty()) {
            mCutStatusTv.setNewVisibility(View.VISIBLE)
            mCutStatusTv.text = mModel?.cutbedStatus
            when (mModel?.cutbedStatus) {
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

        if (!mModel?.statementStatus.isNullOrEmpty()) {
            mAccountStatusTv.setNewVisibility(View.VISIBLE)
            mAccountStatusTv.text = mModel?.statementStatus
            when (mModel?.statementStatus) {
                "未核算" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_red)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_red))
                }

                "已确认" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_green)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_green))
                }

                "核算中" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_blue)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_blue))
                }

                "待确认" -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_purple)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.accent_purple))
                }

                else -> {
                    mAccountStatusTv.setBackgroundResource(R.drawable.bg_status_default)
                    mAccountStatusTv.setTextColor(mAccountStatusTv.resources.getColor(R.color.basic_one))
                }
            }
        } else {
            mAccountStatusTv.setNewVisibility(View.GONE)
        }

        if (!mModel?.purchaseStatusText.isNullOrEmpty()) {
            mPreOrderStatusTv.setNewVisibility(View.VISIBLE)
            mPreOrderStatusTv.text = mModel?.purchaseStatusText
            when (mModel?.purchaseStatusText) {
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

        // Loads the main picture. Tapping it opens the image viewer with that single URL, or with
        // an empty list when the model has no picture.
        mPicIv.glideIntoAsBitmapPath(mPicIv, mModel?.pic, 8)
        mPicIv.preventMultipoint(this)
            .subscribe {
                ShowImageListActivity.statActivity4Url(
                    this@ProductionOrderDetailEditActivity,
                    ArrayList<String>().apply {
                        if (!mModel?.pic.isNullOrEmpty()) {
                            add(mModel?.pic ?: "")
                        }
                    })
            }
        // Builds the style code, adding the supplier's code in brackets only when it is present.
        // For example, iId "A1" with supplierIId "S9" gives "A1(S9)", and a null iId with no
        // supplier code gives "--".
        mIidTv.text = listOf(
            mModel?.iId ?: "--",
            if (!mModel?.supplierIId.isNullOrEmpty()) {
                "(${mModel?.supplierIId})"
            } else {
                null
            }).mapNotNull { it }.joinToString("")
        mIidNameTv.text = mModel?.iIdName

        // An empty label list hides the tag row without clearing mTagList, so the old tags stay in
        // the adapter but are not visible.
        if (mModel?.labels.isNullOrEmpty()) {
            mTagRv.setNewVisibility(View.GONE)
        } else {
            mTagRv.setNewVisibility(View.VISIBLE)
            mTagList.clear()
            mTagList.addAll(mModel?.labels ?: ArrayList())
            mTagRv.adapter?.notifyDataSetChanged()
        }

        // Keeps the first ten characters, which is the date part of a "yyyy-MM-dd HH:mm:ss" style
        // value. A null date shows "--".
        mDeliveryDateTv.text = mModel?.beforeDeliveryDate?.take(10) ?: "--"
        // The delivery label picks the icon and text color: red for overdue, orange for nearly
        // overdue, blue otherwise, including when there is no label.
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
        mRemainingTimeTv.text = mModel?.deliveryTimeInfo?.deliveryTimeCount ?: "--"
        // The countdown row is shown only when the count text is non-empty. Its "--" fallback is
        // therefore never visible.
        if (!mModel?.deliveryTimeInfo?.deliveryTimeCount.isNullOrEmpty()) {
            mRemainingTimeIv.setNewVisibility(View.VISIBLE)
            mRemainingTimeTv.setNewVisibility(View.VISIBLE)
        } else {
            mRemainingTimeIv.setNewVisibility(View.GONE)
            mRemainingTimeTv.setNewVisibility(View.GONE)
        }
    }

    /**
     * Shows the status grid and save bar only when there is a model, and refills the grid from the
     * model's list of allowed next states.
     */
    private fun refreshBottomUi() {
        if (mModel == null) {
            mOrderStatusRV.setNewVisibility(View.GONE)
            mBottomLl.setNewVisibility(View.GONE)
            return
        }
        mOrderStatusRV.setNewVisibility(View.VISIBLE)
        mBottomLl.setNewVisibility(View.VISIBLE)
        mOrderStatusList.clear()
        mOrderStatusList.addAll(mModel?.getUpdateCardStateList() ?: ArrayList())
        (mOrderStatusRV.layoutManager as GridLayoutManager).spanCount =
            mOrderStatusList.size.coerceIn(1, 4)
        mOrderStatusRV.adapter?.notifyDataSetChanged()
        if (mOrderStatusList.isEmpty()) {
            mOrderStatusLL.setNewVisibility(View.GONE)
        } else {
            mOrderStatusLL.setNewVisibility(View.VISIBLE)
        }
        // Dimming only signals missing permission. Taps still reach the grid and doSave, which
        // show the permission message.
        mOrderStatusLL.alpha = if (isEditOrderStatus) 1.0f else 0.4f
        // The save button's brightness follows the same rule as the permission check in doSave:
        // isEx for "待审核", isEdit for the other listed states. Any other state leaves the alpha as
        // it was.
        when (mModel?.cardState) {
            "待审核" -> {
                mSaveTv.alpha = if (isEx) 1.0f else 0.4f
            }

            "生产中", "审核未通过" -> {
                mSaveTv.alpha = if (isEdit) 1.0f else 0.4f

            }

            "生产完成", "已作废" -> {
                mSaveTv.alpha = if (isEdit) 1.0f else 0.4f
            }
        }
    }
}

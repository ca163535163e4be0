/*
 * Shows the basic fields of one production order and writes the user's edits back into the order
 * model held in mPutModel. updateData fills the views from the model and works out from cardState
 * whether the order may be edited, and refreshUi then dims and disables the rows to match. Tapping
 * a row opens a picker: another activity, a date dialog, the supplier dialog, or a bottom list
 * loaded through UserApi or ConfigApi. The picked value is written both to the view and to
 * mPutModel, and clear listeners blank the same model fields. Picked images are uploaded and added
 * to mPicList, which getMPicList returns. updateData needs the view to exist, because every view
 * field is resolved through requireView().
 */
package com.welsara.jhtfactory.activity.product.orderdetailedit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.dialog.DfBottomRemark
import com.welsara.basemodule.dialog.date.DFDateSelect
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.model.ShowImageModel
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.DateUtil
import com.welsara.basemodule.utils.ImageLoaderManager
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.picselector.PictureSelectorHelper
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.UploadPicView
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.mytext.CleanTextView
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.customer.SelectSimpleCustomerListActivity
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.jhtfactory.utils.SupplierManagerUtil
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.WmsModel
import com.welsara.midappmodule.model.response.customer.CustomerSimpleModel
import com.welsara.midappmodule.model.response.production.ProductionOrderDetailModel
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.netservice.QnUploadHelper
import com.welsara.midappmodule.netservice.config.ConfigApi
import com.welsara.midappmodule.netservice.user.UserApi
import com.welsara.midappmodule.utils.kotlin.parsePermission
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.rxjava3.core.Maybe

class ProductionOrderDetailEditBasicFragment : BaseFragment() {

    companion object {
        const val TAG = "ProductionOrderDetailEditBasicFragment"
        /**
         * Takes no arguments. The order data arrives later through updateData, not through
         * fragment arguments.
         */
        fun getInstance(): ProductionOrderDetailEditBasicFragment {
            return ProductionOrderDetailEditBasicFragment()
        }
    }

    /**
     * Each view is found on first access through requireView(). Touching one before onCreateView
     * has returned a view, or after the view is destroyed, throws IllegalStateException. A lazy
     * keeps the first View it resolved, so a recreated view would not be picked up.
     */
    private val mCustomerLl: LinearLayout by lazy { requireView().findViewById(R.id.customer_ll) }
    private val mCustomerTv: CleanTextView by lazy { requireView().findViewById(R.id.customer_tv) }

    private val mPlanProductionDateLl: LinearLayout by lazy { requireView().findViewById(R.id.plan_production_date_ll) }
    /**
     * Declared internal rather than private, so other code in this module can reach it.
     */
    internal val mPlanProductionDateTv: CleanTextView by lazy { requireView().findViewById(R.id.plan_production_date_tv) }

    private val mDeliveryDateLl: LinearLayout by lazy { requireView().findViewById(R.id.delivery_date_ll) }
    internal val mDeliveryDateTv: CleanTextView by lazy { requireView().findViewById(R.id.delivery_date_tv) }

    private val mOrderProducerLl: LinearLayout by lazy { requireView().findViewById(R.id.order_producer_ll) }
    private val mOrderProducerTv: CleanTextView by lazy { requireView().findViewById(R.id.order_producer_tv) }

    private val mSalesmanLl: LinearLayout by lazy { requireView().findViewById(R.id.salesman_ll) }
    internal val mSalesmanTv: CleanTextView by lazy { requireView().findViewById(R.id.salesman_tv) }

    private val mOutsourceLl: LinearLayout by lazy { requireView().findViewById(R.id.outsource_ll) }

    private val mOutsourceUserGroupLl: LinearLayout by lazy { requireView().findViewById(R.id.outsource_user_group_ll) }
    private val mOutsourceUserGroupTv: CleanTextView by lazy { requireView().findViewById(R.id.outsource_user_group_tv) }

    private val mOutsourceUserLl: LinearLayout by lazy { requireView().findViewById(R.id.outsource_user_ll) }
    private val mOutsourceUserTv: CleanTextView by lazy { requireView().findViewById(R.id.outsource_user_tv) }

    private val mContractNumberLl: LinearLayout by lazy { requireView().findViewById(R.id.contract_number_ll) }
    private val mContractNumberEt: CleanEditText by lazy { requireView().findViewById(R.id.contract_number_et) }

    private val mProductionOrderNameLl: LinearLayout by lazy { requireView().findViewById(R.id.production_order_name_ll) }
    private val mProductionOrderNameEt: CleanEditText by lazy { requireView().findViewById(R.id.production_order_name_et) }

    /**
     * This parent row is shown or hidden in onViewCreated from the enableInWms config. The StrTv
     * child inside it only opens an explanatory hint.
     */
    private val mInWmsCoIdPLl: LinearLayout by lazy { requireView().findViewById(R.id.in_wms_coid_p_ll) }
    private val mInWmsCoIdStrTv: TextView by lazy { requireView().findViewById(R.id.in_wms_coid_str_tv) }
    private val mInWmsCoIdLl: LinearLayout by lazy { requireView().findViewById(R.id.in_wms_coid_ll) }
    internal val mInWmsCoIdTv: CleanTextView by lazy { requireView().findViewById(R.id.in_wms_coid_tv) }

    private val mProcessDescriptionImg : ImageView by lazy { requireView().findViewById(R.id.iv_process_description) }

    private val mRemarkLl: LinearLayout by lazy { requireView().findViewById(R.id.remark_ll) }
    internal val mRemarkTv: TextView by lazy { requireView().findViewById(R.id.remark_tv) }

    private val mPicLl: LinearLayout by lazy { requireView().findViewById(R.id.pic_ll) }
    private val mPicUpload: UploadPicView by lazy { requireView().findViewById(R.id.pic_upload) }

    /**
     * The order being edited, and null until updateData runs. Every write uses ?., so edits made
     * before that only change the views.
     */
    internal var mPutModel : ProductionOrderDetailModel? = null
    /**
     * The current supplier selection, passed back to the supplier dialog so it opens preselected.
     * It is rebuilt in updateData, replaced on each pick and set to null on clear.
     */
    private var mSelectSupplierModel : DFLeftRightTwoLevelSelectBottomModel? = null



    /**
     * Holds the remark attachments. updateData clears and refills it, and uploads append to it.
     * getMPicList returns this same list object, so callers see later changes.
     */
    private val mPicList = ArrayList<ShowImageModel>()
    fun getMPicList() = mPicList

    /**
     * Stays false until updateData runs. It gates refreshUi and the add and delete actions for
     * images.
     */
    private var mCanEditContext = false

    fun updateData(model : ProductionOrderDetailModel) {
        mPutModel = model
        // The order is editable unless cardState equals one of these two literal states. Any other
        // value, null included, makes it editable.
        mCanEditContext = model.cardState != "生产完成"
                && model.cardState != "已作废"

        mCustomerTv.text = model.cusName
        // take(10) keeps the first 10 characters, the "yyyy-MM-dd" part of a longer
        // timestamp. A shorter value is shown whole.
        mPlanProductionDateTv.text = model.planProduceDate?.take(10)
        mDeliveryDateTv.text = model.beforeDeliveryDate?.take(10)

        mOrderProducerTv.text = model.supplierName
        // The ?: "" fallbacks turn a missing supplier into an empty id and name, never null.
        mSelectSupplierModel = DFLeftRightTwoLevelSelectBottomModel(model.supplierId ?: "",model.supplierName ?: "")
        mSalesmanTv.text = model.businessUserName

        // For a list of names "A" and "B" the text becomes "A,B". A null list sets the text to
        // null.
        mOutsourceUserGroupTv.text = model.cooperateGroupNames?.joinToString(",")
        mOutsourceUserTv.text = model.cooperateUserNames?.joinToString(",")

        mContractNumberEt.setText(model.contractNo)
        mProductionOrderNameEt.setText(model.name)

        mInWmsCoIdTv.text = model.inWmsCoName

        // The image is shown only when the description picture path is not empty.
        mProcessDescriptionImg.visibility = if (StringUtil.isNotEmpty(model.description?.pic)) View.VISIBLE else View.GONE
        ImageLoaderManager.loadRounderCornerImage(context,model.description?.pic,mProcessDescriptionImg,0)

        mRemarkTv.text = model.remark ?: ""

        // The list is cleared first, so calling updateData again replaces the attachments instead
        // of duplicating them. Each entry holds only a remote path and an empty description.
        mPicList.clear()
        model.remarkPics?.forEach {
            mPicList.add(ShowImageModel(remotePath = it, des = ""))
        }
        // Applies mCanEditContext to every row and pushes mPicList into the upload view.
        refreshUi()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result leaves everything unchanged.
        if (Activity.RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            SelectSimpleCustomerListActivity.REQUEST_CODE -> {
                // A result without a "model" extra returns early. In that case neither the view
                // nor the order changes.
                val model = data?.getParcelableExtra<CustomerSimpleModel>("model")
                if (null == model) {
                    return
                }
                mCustomerTv.text = model.cusName
                mPutModel?.cusId = model.cusId
                mPutModel?.cusName = model.cusName
            }
            // A pick that returns no images does not start an upload.
            PictureSelectorHelper.REQUEST_CODE_PICK_PIC -> {
                val selectList = PictureSelector.obtainSelectorList(data)
                if (selectList.isNotEmpty()) {
                    uploadPicToQiniu(selectList)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the fragment machinery attaches the view itself.
        return inflater.inflate(R.layout.appm_f_production_order_detail_edit_basic, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The row is shown only when the flag is exactly true. A null permission model, a null
        // config or a null flag all hide it.
        if(MainActivity.permissionModel?.productionBasicConfigModel?.enableInWms == true) {
            mInWmsCoIdPLl.setNewVisibility(View.VISIBLE)
        } else {
            mInWmsCoIdPLl.setNewVisibility(View.GONE)
        }

        //客户
        mCustomerLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            SelectSimpleCustomerListActivity.startActivityForResult(this)
        }
        // Clearing resets only the order's customer id and name, to empty strings.
        mCustomerTv.setClearListener {
            closeKeyboard()
            mPutModel?.cusId = ""
            mPutModel?.cusName = ""
        }
        //计划生产日期
        mPlanProductionDateLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            // The dialog is seeded from the first 10 characters of the stored date when it has at
            // least 10. For example, a 19-character timestamp yields its first 10 characters. A
            // shorter value becomes null, then "", and the dialog falls back to
            // DateUtil.getNextDay(YMD, 0). updateData's take(10), by contrast, shows a short value
            // whole.
            val cusDate = mPutModel?.planProduceDate?.let{
                if (it.length>=10){
                    it.substring(0,10)
                }else{
                    null
                }
            }?: ""
            val time = if (cusDate.isEmpty()) DateUtil.getNextDay(DateUtil.YMD,0) else cusDate
            // The chosen date comes back through the callback object, which receives this
            // fragment.
            DFDateSelect.show(childFragmentManager,"计划生产日期",time,"-", callback = ProductionOrderDetailEditBasicPlanDateCallback(this))
        }
        mPlanProductionDateTv.setClearListener {
            closeKeyboard()
            // Clearing stores an empty string, not null.
            mPutModel?.planProduceDate = ""
        }
        //预计交货日期
        mDeliveryDateLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            // Seeded with the same 10-character rule as the planned production date.
            val cusDate = mPutModel?.beforeDeliveryDate?.let{
                if (it.length>=10){
                    it.substring(0,10)
                }else{
                    null
                }
            }?: ""
            val time = if (cusDate.isEmpty()) DateUtil.getNextDay(DateUtil.YMD,0) else cusDate
            DFDateSelect.show(childFragmentManager,"预计交货日期",time,"-", callback = ProductionOrderDetailEditBasicDeliveryDateCallback(this))
        }
        mDeliveryDateTv.setClearListener {
            closeKeyboard()
            mPutModel?.beforeDeliveryDate = ""
        }
        //订单生产人
        mOrderProducerLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            // Passes the current selection so the dialog opens with it marked. The result's model
            // is cast to SupplierModel, so any other model type would throw ClassCastException.
            SupplierManagerUtil.showDFSupplier(viewLifecycleOwner,childFragmentManager,true,mSelectSupplierModel){
                mSelectSupplierModel = it
                mOrderProducerTv.text = (it.model as SupplierModel).name
                mPutModel?.supplierId = (it.model as SupplierModel).supplierId
                mPutModel?.supplierName = (it.model as SupplierModel).name
            }
        }
        mOrderProducerTv.setClearListener {
            closeKeyboard()
            // Dropping the selection means the next dialog opens with nothing preselected.
            mSelectSupplierModel = null
            mPutModel?.supplierId = ""
            mPutModel?.supplierName = ""
        }
        //业务员
        mSalesmanLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            showDFSalesMan()
        }
        mSalesmanTv.setClearListener {
            closeKeyboard()
            mPutModel?.businessUser = ""
            mPutModel?.businessUserName = ""
        }
        //外协用户组
        mOutsourceUserGroupLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            // refreshUi only dims the two outsourcing rows for users who are not outsourcing
            // users, and leaves them enabled. This check is what actually stops those users, with
            // a permission toast.
            if (!isOutsourceUser()) {
                showToast("授权外协".parsePermission())
                return@subscribe
            }
            showOutsourceUserGroup()
        }
        mOutsourceUserGroupTv.setClearListener {
            closeKeyboard()
            // Clearing sets fresh empty lists rather than null.
            mPutModel?.cooperateGroupIds = ArrayList()
            mPutModel?.cooperateGroupNames = ArrayList()
        }
        //外协用户
        mOutsourceUserLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            if (!isOutsourceUser()) {
                showToast("授权外协".parsePermission())
                return@subscribe
            }
            showOutsourceUsers()
        }
        mOutsourceUserTv.setClearListener {
            closeKeyboard()
            mPutModel?.cooperateUserIds = ArrayList()
            mPutModel?.cooperateUserNames = ArrayList()
        }
        //合同编号
        mContractNumberEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // This runs on every change, including the setText calls in updateData, which
                // write the same value straight back.
                mPutModel?.contractNo = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //生产单名称
        mProductionOrderNameEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mPutModel?.name = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //收货仓
        mInWmsCoIdStrTv.preventMultipoint(viewLifecycleOwner).subscribe {
            // This hint icon has no enabled switch in refreshUi. It stays tappable even when the
            // order is read-only.
            DFIosStyleHint.showIKnow(childFragmentManager,"若设置了指定收货仓，则“聚水潭入库数同步”节点仅支持入库至该指定仓。")
        }
        mInWmsCoIdLl.preventMultipoint(viewLifecycleOwner).subscribe {
            showDFInWms()
        }
        mInWmsCoIdTv.setClearListener {
            closeKeyboard()
            // Clearing empties both the warehouse id and its name.
            mPutModel?.inWmsCoId = ""
            mPutModel?.inWmsCoName = ""
        }
        //备注
        mRemarkLl.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            // The current remark, or "" when there is none, is the starting text. The edited text
            // comes back through the callback object.
            DfBottomRemark.show(childFragmentManager,mPutModel?.remark ?: "",500,"备注", callback = ProductionOrderDetailEditBasicRemarkCallback(this))
        }
        //附件
        mPicUpload.setCallback(object : UploadPicView.Callback{
            override fun clickShow(model: ShowImageModel) {
                // The viewer opens at the tapped item's position. indexOf compares with equals and
                // gives -1 when the item is not in the list.
                ShowImageListActivity.statActivity(requireContext(),mPicList,mPicList.indexOf(model))
            }

            override fun clickAdd() {
                if (!mCanEditContext) {
                    return
                }
                // Asks only for the remaining slots out of 9. With 3 images attached, at most 6
                // more can be picked.
                PictureSelectorHelper.choosePicLowQuality(this@ProductionOrderDetailEditBasicFragment,(9-mPicList.size))
            }

            override fun clickDel(t: ShowImageModel): Boolean {
                // The answer mirrors mCanEditContext. This callback itself removes nothing from
                // mPicList.
                return mCanEditContext
            }
        })
    }

    /**
     * Caches the receiving warehouses. Null means they have not been fetched yet. After the first
     * fetch the cached list is reused without a network call, and a cached empty list yields the
     * same error directly.
     */
    private var mShowWarehouseList: ArrayList<WmsModel>? = null
    private fun showDFInWms() {
        showProgress()
        val warehouseLoadMaybe = if (null == mShowWarehouseList) {
            ConfigApi.getWarehouses()
                .map {
                    // Only warehouses whose warehouseId is "1" are kept.
                    mShowWarehouseList = ArrayList()
                    it.forEach { warehouse ->
                        if (warehouse.warehouseId == "1") {
                            // 说明是收货仓
                            mShowWarehouseList?.add(warehouse)
                        }
                    }
                    if (mShowWarehouseList.isNullOrEmpty()) {
                        // This error ends the chain and reaches
                        // ProductionOrderDetailEditBasicWmsErrorConsumer instead of opening the
                        // dialog.
                        throw ServerException(-99999, "请先设置收货仓")
                    }
                    return@map mShowWarehouseList!!
                }
        } else {
            if (mShowWarehouseList!!.isNullOrEmpty()) {
                Maybe.error<ArrayList<WmsModel>>(ServerException(-99999, "请先设置收货仓"))
            } else {
                Maybe.just(mShowWarehouseList!!)
            }
        }

        warehouseLoadMaybe
            .map {
                var selectModel: DFModelBeanImpl? = null
                // Wraps each warehouse for the list dialog. The entry whose wmsCoId equals the
                // order's inWmsCoId becomes the preselection. If several match, the last one wins.
                val modelList = it.map { dataModel ->
                    DFModelBeanImpl(dataModel.wmsCoName ?: "", dataModel.getOnlyId(),
                        model = dataModel)
                        .apply {
                            if (dataModel.wmsCoId == mPutModel?.inWmsCoId) {
                                selectModel = this
                            }
                        }
                }
                // The list and the preselection travel together as a Pair, which the subscriber
                // destructures.
                return@map modelList.toCollection(ArrayList()) to selectModel
            }
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ (modelList, selectModel) ->
                DialogJst.stopLoading()
                DFSearchModelBottom.show(
                    childFragmentManager,
                    title = "收货仓",
                    list = modelList,
                    selectModel = selectModel,
                    callback = ProductionOrderDetailEditBasicInWmsCallback(this)
                )
            }, ProductionOrderDetailEditBasicWmsErrorConsumer)
    }

    private fun showOutsourceUsers() {
        showProgress()
        val selectModelList = ArrayList<DFModelBeanImpl>()
        // Loads the users filtered by this group name. selectModelList is filled inside map,
        // before the subscriber runs, so the dialog receives the finished preselection.
        UserApi.loadUsers("外协成员")
            .map {modelList ->
                val modelList = modelList.map { model ->
                    DFModelBeanImpl(model.name ?: "",model.uId ?: "")
                        .apply {
                            if (mPutModel?.cooperateUserIds?.contains(model.uId) == true) {
                                selectModelList.add(this)
                            }
                        }
                }
                return@map ArrayList(modelList)
            }
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ modelList ->
                dismissProgress()
                // On confirm, the text shows the chosen names joined by commas. Ids and names are
                // stored as two lists in the same order, so index i in one matches index i in the
                // other.
                DFMulModelBottom.show(
                    childFragmentManager,
                    title = "授权外协用户",
                    list = modelList,
                    selectList = selectModelList,
                    rightCallback = {
                        mOutsourceUserTv.text = it.joinToString(",") { model -> model.name }
                        mPutModel?.cooperateUserIds = ArrayList(it.map { model ->  model.id})
                        mPutModel?.cooperateUserNames = ArrayList(it.map { model ->  model.name})
                    }
                )
            },{
                // On any load failure the progress indicator is hidden and the error message is
                // shown in a dialog.
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager,it.message)
            })
    }

    /**
     * 外协用户组
     */
    private fun showOutsourceUserGroup() {
        // Works like showOutsourceUsers, but for groups. Each group's uId becomes the entry id and
        // is matched against cooperateGroupIds, and the chosen groups are picked from a searchable
        // multi-select list.
        showProgress()
        val selectModelList = ArrayList<DFModelBeanImpl>()
        UserApi.loadUserGroups("外协成员")
            //将 用户组转为 DFModel对象数组
            .map { modelList ->
                val modelList = modelList.map { model ->
                    DFModelBeanImpl(model.name ?: "",model.uId ?: "")
                        .apply {
                            if (mPutModel?.cooperateGroupIds?.contains(model.uId) == true) {
                                selectModelList.add(this)
                            }
                        }
                }
                return@map ArrayList<DFModelBeanImpl>(modelList)
            }
            //转为可在主线程中 使用的 对象（弹窗）
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ modelList ->
                dismissProgress()
                DFSearchMulModelBottom.show(
                    childFragmentManager,
                    title = "授权外协用户组",
                    list = modelList,
                    selectList = selectModelList,
                    rightCallback = {
                        mOutsourceUserGroupTv.text = it.joinToString(",") { model -> model.name }
                        mPutModel?.cooperateGroupIds = ArrayList(it.map { model ->  model.id})
                        mPutModel?.cooperateGroupNames = ArrayList(it.map { model ->  model.name})
                    }
                )
            },{
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager,it.message)
            })
    }

    private fun closeKeyboard() {
        // Hides the keyboard from the two text inputs on this screen.
        CommonUtils.closeKeyboard(
            context,
            mProductionOrderNameEt,
            mContractNumberEt
        )
    }

    /**
     * 业务员
     */
    private fun showDFSalesMan() {
        showProgress()
        // Only one salesman can be preselected: the user whose uId equals businessUser. If several
        // users match, the last one wins.
        var selectModel: DFModelBeanImpl? = null
        UserApi.loadUsers()
            //将 用户转为 DFModel对象数组
            .map { modelList ->
                val modelList = modelList.map { model ->
                    DFModelBeanImpl(model.name ?: "",model.uId ?: "")
                        .apply {
                            if (mPutModel?.businessUser == model.uId) {
                                selectModel = this
                            }
                        }
                }
                return@map ArrayList<DFModelBeanImpl>(modelList)
            }
            //转为可在主线程中 使用的 对象（弹窗）
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ modelList ->
                dismissProgress()
                // The chosen salesman is stored by the callback object, which receives this
                // fragment.
                DFSearchModelBottom.show(
                    childFragmentManager,
                    title = "业务员",
                    hint = "请输入业务员",
                    list = modelList,
                    selectModel = selectModel,
                    callback = ProductionOrderDetailEditBasicSalesmanCallback(this)
                )
            },{
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager,it.message)
            })
    }


    fun isOutsourceUser() : Boolean{
        // Returns false when the fragment is detached or hosted by any activity other than
        // ProductionOrderDetailEditActivity.
        return (activity as? ProductionOrderDetailEditActivity)?.mIsOutsourceUser ?: false
    }


    private fun refreshUi() {
        // An editable row keeps full opacity, and a locked one is drawn at 0.4. Both the row and
        // its text view are disabled so the clear action is locked too.
        mCustomerLl.alpha = if (mCanEditContext) 1f else 0.4f
        mCustomerLl.isEnabled = mCanEditContext
        mCustomerTv.isEnabled = mCanEditContext

        mPlanProductionDateLl.alpha = if (mCanEditContext) 1f else 0.4f
        mPlanProductionDateLl.isEnabled = mCanEditContext
        mPlanProductionDateTv.isEnabled = mCanEditContext

        mDeliveryDateLl.alpha = if (mCanEditContext) 1f else 0.4f
        mDeliveryDateLl.isEnabled = mCanEditContext
        mDeliveryDateTv.isEnabled = mCanEditContext

        mOrderProducerLl.alpha = if (mCanEditContext) 1f else 0.4f
        mOrderProducerLl.isEnabled = mCanEditContext
        mOrderProducerTv.isEnabled = mCanEditContext

        mSalesmanLl.alpha = if (mCanEditContext) 1f else 0.4f
        mSalesmanLl.isEnabled = mCanEditContext
        mSalesmanTv.isEnabled = mCanEditContext

        // These two rows are also dimmed for users who are not outsourcing users, but stay enabled
        // while the order is editable. The click handlers enforce that restriction.
        mOutsourceUserGroupLl.alpha = if (mCanEditContext && isOutsourceUser()) 1f else 0.4f
        mOutsourceUserGroupLl.isEnabled = mCanEditContext
        mOutsourceUserGroupTv.isEnabled = mCanEditContext

        mOutsourceUserLl.alpha = if (mCanEditContext && isOutsourceUser()) 1f else 0.4f
        mOutsourceUserLl.isEnabled = mCanEditContext
        mOutsourceUserTv.isEnabled = mCanEditContext

        // For the text fields only the EditText is disabled. The row itself only changes opacity.
        mContractNumberLl.alpha = if (mCanEditContext) 1f else 0.4f
        mContractNumberEt.isEnabled = mCanEditContext

        mProductionOrderNameLl.alpha = if (mCanEditContext) 1f else 0.4f
        mProductionOrderNameEt.isEnabled = mCanEditContext

        // Only the inner selector row is disabled, so the hint text beside it keeps working.
        mInWmsCoIdPLl.alpha = if (mCanEditContext) 1f else 0.4f
        mInWmsCoIdLl.isEnabled = mCanEditContext

        mRemarkLl.alpha = if (mCanEditContext) 1f else 0.4f
        mRemarkLl.isEnabled = mCanEditContext

        // The picture row only changes opacity. Adding and deleting are gated by mCanEditContext
        // in the upload callback.
        mPicLl.alpha = if (mCanEditContext) 1f else 0.4f
        updateUploadView()
    }

    private fun updateUploadView() {
        // Redraws the upload view from the current mPicList.
        mPicUpload.updateShowUi(mPicList)
    }

    /**
     * 上传图片到七牛云
     * @param selectList List<LocalMedia>
     */
    private fun uploadPicToQiniu(selectList: List<LocalMedia>) {
        // Returns before showing progress when the fragment is no longer attached to an activity.
        activity ?: return
        showProgress()
        QnUploadHelper.uploadPics(selectList)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                dismissProgress()
                // The pair's first part holds the uploaded images, and its second part holds a
                // message. An empty first part shows that message and adds nothing. Otherwise the
                // new images are appended and the upload view is redrawn.
                if (it.first.isEmpty()) {
                    DFIosStyleHint.showIKnow(childFragmentManager,it.second)
                } else {
                    mPicList.addAll(it.first)
                    updateUploadView()
                }
            },{
                // A failed upload leaves mPicList unchanged and shows the error message.
                dismissProgress()
                DFIosStyleHint.showIKnow(childFragmentManager,it.message)
            })
    }
}

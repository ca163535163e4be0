/*
 * Lets the user edit a print configuration (copies, paper, template, sort order, data display,
 * header, remark, QR codes) and save it through PrintApi. mGetRequestModel must be set before
 * onLazyLoad, which sets visibility by print type and loads the configuration into
 * mPrintSettingModel, keeping a deep copy in mCachePrintSettingModel for reset. bindData pushes
 * the model into the views; the user edits the views through bottom dialogs; fillData copies the
 * views back into the model just before saveFastPrintConfig posts it. Choosing a template fetches
 * its sort and data-display lists, cached per template type in mSortMap and mDataShowList.
 */
package com.welsara.midappmodule.activity.print

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DfBottomRemark
import com.welsara.basemodule.model.DFModelBean
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.StringUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.midappmodule.R
import com.welsara.midappmodule.model.model.PrintSettingNewModel
import com.welsara.midappmodule.model.request.PrintConfigRequestModel
import com.welsara.midappmodule.model.response.print.CloudTemplateModel
import com.welsara.midappmodule.model.response.print.OptionModel
import com.welsara.midappmodule.model.response.print.PrintSettingResponseModel
import com.welsara.midappmodule.netservice.print.PrintApi
import com.welsara.midappmodule.utils.print.PrintTypeEnum
import com.welsara.midappmodule.utils.toast.ToastUtil

class PrintModelSetFragment : BaseFragment() {
    /**
     * Inflated once and reused when the fragment's view is created again, so the find-view fields
     * below stay valid across recreations.
     */
    private var mRootView: View? = null
    private var mQrSetText: TextView? = null
    /**
     * Read lazily from the "from" argument; an absent argument becomes an empty string, which
     * hides nothing in initView.
     */
    private val mPutFrom: String by lazy { arguments?.getString("from") ?: "" }
    /**
     * Replaced by setRequestModel; its type, printerId, isCompanyLevel and isShare drive
     * visibility, the load request and fillData, so it must be set before onLazyLoad fires.
     */
    private var mGetRequestModel = PrintConfigRequestModel()
    private var mPrintSettingModel: PrintSettingResponseModel? = null
    /**
     * Untouched deep copy of the last loaded configuration, used by the reset button to discard
     * edits.
     */
    private var mCachePrintSettingModel: PrintSettingResponseModel? = null
    /**
     * Sort option names keyed by template type, filled by getPrintSortType and read when the sort
     * dialog opens; a type not fetched yet gives an empty dialog list.
     */
    private var mSortMap = HashMap<String, ArrayList<String>>()
    private var mDataShowList: ArrayList<String>? = null
    private var mPrintCopiesLl: LinearLayout? = null
    private var mPrintCopiesTv: TextView? = null
    /**
     * Copies as a string from "1" to "10"; it is the value fillData saves, not the copies stored
     * in the model.
     */
    private var mCurrentCopies = "1"
    private val mVersionIsFree by lazy { false }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_print_setting, container, false)
            initView()
            initListener()
        } else {
            // A reused root may still be attached to the previous container, and adding a view
            // that has a parent throws, so it is detached first.
            val parent = mRootView?.parent as? ViewGroup
            parent?.removeView(mRootView)
            // The copies row subscription is tied to viewLifecycleOwner, which is a new owner for
            // each created view, so it is subscribed again here; the plain click listeners stay on
            // the reused views.
            mPrintCopiesLl?.preventMultipoint(viewLifecycleOwner)?.subscribe({
                showDFCopies()
            })
        }
        return mRootView
    }

    fun setRequestModel(request: PrintConfigRequestModel) {
        this.mGetRequestModel = request
    }

    /**
     * The 100 ms delay posts to the main looper, so views are visible and the request is issued
     * after the current frame's work.
     */
    override fun onLazyLoad() {
        super.onLazyLoad()
        Handler().postDelayed({
            setDifferentVisible()
            getPrinterConfig()
        }, 100)
    }

    private var mColSpanGroup: RadioGroup? = null
    private var mCellLayout: View? = null
    private var mQrSetBtn: View? = null
    private var mPaperText: TextView? = null
    private var mModelText: TextView? = null
    internal var mSortText: TextView? = null
    private var mRemarkText: TextView? = null
    internal var mDataShowText: TextView? = null
    private var mResetBtn: View? = null
    private var mCommitBtn: View? = null
    private var mSupperLayout: View? = null
    private var mOrderHeaderEdit: EditText? = null
    private var mLockBtn: View? = null
    private var mChoosePaperBtn: View? = null
    private var mChooseModelBtn: View? = null
    private var mDataShowBtn: View? = null
    private var mSortBtn: View? = null
    private var mRemarkBtn: View? = null
    private fun initView() {
        mPrintCopiesLl = mRootView?.findViewById(R.id.print_copies_ll)
        mPrintCopiesTv = mRootView?.findViewById(R.id.print_copies_tv)
        mColSpanGroup = mRootView?.findViewById(R.id.group_cells)
        mCellLayout = mRootView?.findViewById(R.id.layout_cell)
        mPaperText = mRootView?.findViewById(R.id.tv_paper)
        mModelText = mRootView?.findViewById(R.id.tv_model)
        mSortText = mRootView?.findViewById(R.id.tv_sort)
        mRemarkText = mRootView?.findViewById(R.id.tv_remark)
        mDataShowText = mRootView?.findViewById(R.id.tv_data_show)
        mQrSetText = mRootView?.findViewById(R.id.tv_qr_set)
        mResetBtn = mRootView?.findViewById(R.id.btn_reset)
        mCommitBtn = mRootView?.findViewById(R.id.btn_commit)
        mSupperLayout = mRootView?.findViewById(R.id.layout_supper)
        mLockBtn = mRootView?.findViewById(R.id.layout_lock)
        mOrderHeaderEdit = mRootView?.findViewById(R.id.ed_order_header)
        // For this source the copies row is hidden, so the copies stay at whatever bindData or the
        // default set.
        if (mPutFrom == "df分享电子小票") {
            mPrintCopiesLl?.setNewVisibility(View.GONE)
        }
        mLockBtn?.setOnClickListener {
        }
        mChoosePaperBtn = mRootView?.findViewById(R.id.btn_choose_paper)
        mChooseModelBtn = mRootView?.findViewById(R.id.btn_choose_model)
        mDataShowBtn = mRootView?.findViewById(R.id.btn_data_show)
        mSortBtn = mRootView?.findViewById(R.id.btn_choose_sort)
        mRemarkBtn = mRootView?.findViewById(R.id.btn_set_remark)
        mQrSetBtn = mRootView?.findViewById(R.id.btn_qr_set)
        mPrintCopiesLl?.preventMultipoint(viewLifecycleOwner)?.subscribe({
            showDFCopies()
        })
        // All six rows share onItemClick, which tells them apart by the view's tag string.
        mChoosePaperBtn?.setOnClickListener { onItemClick(it) }
        mChooseModelBtn?.setOnClickListener { onItemClick(it) }
        mDataShowBtn?.setOnClickListener { onItemClick(it) }
        mSortBtn?.setOnClickListener { onItemClick(it) }
        mRemarkBtn?.setOnClickListener { onItemClick(it) }
        mQrSetBtn?.setOnClickListener { onItemClick(it) }
        mOrderHeaderEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // 小票抬头最多 20 个字符
                if (mOrderHeaderEdit != null && mOrderHeaderEdit!!.isFocused) {
                    val strEditText = s.toString()
                    if (strEditText.length > 20 && s != null) {
                        s.delete(20, 21)
                    }
                }
            }

        })
    }

    private fun showDFCopies() {
        val list = ArrayList<DFModelBean>()
        var currentModel: DFModelBean? = null
        // Offers 1 to 10 with id and name equal; if mCurrentCopies is outside that range, for
        // example "12", no item is preselected.
        for (i in 1..10) {
            val model = DFModelBeanImpl("$i", "$i")
            if (model.id == mCurrentCopies) {
                currentModel = model
            }
            list.add(model)
        }

        // The picked id becomes the new copies value and the label text, for example picking 3
        // shows "3 份".
        DFModelBottom.show(childFragmentManager, "选择份数", list, currentModel) {
            mCurrentCopies = it.idStr
            refreshCurrentCopies(mCurrentCopies)
        }
    }

    private fun setDifferentVisible() {
        // Both are hidden first so only the SALE branch can turn them back on.
        mSupperLayout?.visibility = View.GONE
        mLockBtn?.visibility = View.GONE
        when (mGetRequestModel.type) {
            //标签
            PrintTypeEnum.TAGS.tag -> {
                mCellLayout?.visibility = View.VISIBLE
            }

            PrintTypeEnum.SALE.tag -> {
                // 非免费版显示高级设置，免费版显示锁定入口
                mSupperLayout?.visibility = if (mVersionIsFree) View.GONE else View.VISIBLE
                mLockBtn?.visibility = if (mVersionIsFree) View.VISIBLE else View.GONE
            }

            else -> {
                // Any type other than tags or sale also hides data display, sort and QR rows;
                // shown rows are never reset here, so this runs once before the first bind.
                mSupperLayout?.visibility = View.GONE
                mLockBtn?.visibility = View.GONE
                mDataShowBtn?.visibility = View.GONE
                mSortBtn?.visibility = View.GONE
                mQrSetBtn?.visibility = View.GONE
            }
        }
    }

    private fun initListener() {
        mModelText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs whenever the template label text changes, reading the template id from the
            // label's tag; callers therefore set the tag before the text. A template whose type is
            // a cross type forces the sort label to style sort.
            override fun afterTextChanged(s: Editable?) {
                val ptId = mModelText?.tag
                if (ptId != null) {
                    val ctpModel = getCtpModel(ptId as String)
                    val isShowItem = getIsShowDataCrossItem(ptId)
                    mDataShowBtn?.visibility = if (isShowItem) View.VISIBLE else View.GONE
                    if (ctpModel != null && getIsSortCrossItem(ctpModel)) {
                        mSortText?.text = "按款式排序"
                    }
                }
            }
        })
        mResetBtn?.setOnClickListener {
            if (mPrintSettingModel != null) {
                // Gson round trip makes a fresh copy of the cache, so later edits to
                // mPrintSettingModel cannot alter the cache and reset works repeatedly.
                mPrintSettingModel = GsonFactory.getSingletonGson().fromJson(
                    GsonFactory.getSingletonGson().toJson(mCachePrintSettingModel),
                    PrintSettingResponseModel::class.java
                )
                bindData()
            } else { // 模板数据没拉取成功 重新拉取
                getPrinterConfig()
            }
        }
        mCommitBtn?.setOnClickListener { saveFastPrintConfig() }
    }

    /**
     * 使用企业模版配置
     */
    fun useCompanyModel(mCompanyPrintModel: PrintSettingResponseModel?) {
        // Without a loaded configuration there is nothing to merge into, so it loads instead and
        // the company values are not applied.
        if (mPrintSettingModel == null) {
            getPrinterConfig()
            return
        }
        mCompanyPrintModel?.apply {
            // Copies only the listed selected and options fields over the loaded ones; printerId
            // and template lists keep the loaded values. A null company model changes nothing.
            mPrintSettingModel?.selected?.copies = selected?.copies //份数
            mPrintSettingModel?.selected?.colSpan = selected?.colSpan //分栏
            mPrintSettingModel?.selected?.paperSize = selected?.paperSize //纸张
            mPrintSettingModel?.selected?.templateType = selected?.templateType//模板类型
            mPrintSettingModel?.selected?.templateName = selected?.templateName//模板名称
            mPrintSettingModel?.selected?.ptId = selected?.ptId//模板id
            mPrintSettingModel?.selected?.remark = selected?.remark
            mPrintSettingModel?.options?.titleName = options?.titleName//小票抬头
            mPrintSettingModel?.options?.titleType = options?.titleType //标头样式
            mPrintSettingModel?.options?.titleValue = options?.titleValue // 标头内容
            mPrintSettingModel?.options?.remark = options?.remark //备注信息
            mPrintSettingModel?.options?.showOption = options?.showOption
            mPrintSettingModel?.options?.qrCode1 = options?.qrCode1
            mPrintSettingModel?.options?.qrCode2 = options?.qrCode2
            mPrintSettingModel?.options?.qrCode3 = options?.qrCode3
            // Comparing with true turns a null flag into false.
            mPrintSettingModel?.options?.isShowPayQrcode = options?.isShowPayQrcode == true
            mPrintSettingModel?.options?.lQrcodeImgUrl = options?.lQrcodeImgUrl
            mPrintSettingModel?.options?.mQrcodeImgUrl = options?.mQrcodeImgUrl
            mPrintSettingModel?.options?.isShowPurchaserQrcode = options?.isShowPurchaserQrcode == true
            //更新页面
            mPrintSettingModel?.apply { bindData() }
        }
    }

    /**
     * 获取打印配置
     */
    private fun getPrinterConfig(){
        // Each load stamps the request's printerId on the model at all three levels before
        // caching, so reset restores a copy with the same printerId.
        showProgress()
        PrintApi.loadFastPrintConfig(mGetRequestModel).autoDispose2MainE(viewLifecycleOwner).subscribe({
            dismissProgress()
            mPrintSettingModel = it
            mPrintSettingModel?.printerId = mGetRequestModel.printerId
            mPrintSettingModel?.selected?.printerId = mGetRequestModel.printerId
            mPrintSettingModel?.options?.printerId = mGetRequestModel.printerId
            //模板数据深克隆
            mCachePrintSettingModel = GsonFactory.getSingletonGson().fromJson(
                GsonFactory.getSingletonGson().toJson(it), PrintSettingResponseModel::class.java
            )
            mPrintSettingModel?.apply { bindData() }
        }, {
            dismissProgress()
            // On failure mPrintSettingModel keeps its previous value, so rows still click through
            // to another load while it is null.
            DFIosStyleHint.showIKnow(childFragmentManager, it.message)
        })
    }

    /**
     * 填充绑定数据
     */
    private fun fillData() {
        // Writes the view state into mPrintSettingModel just before saving; the isCompanyLevel and
        // isShare flags come from the request, not the loaded data.
        mPrintSettingModel?.apply {
            this.isCompanyLevel = mGetRequestModel.isCompanyLevel
            this.isShare = mGetRequestModel.isShare
            if (selected == null) {
                selected = PrintSettingNewModel()
            }
            selected?.type = mGetRequestModel.type //打印需求
            selected?.copies = mCurrentCopies //份数
            // 标签分栏
            val isTag = mGetRequestModel.type == PrintTypeEnum.TAGS.tag
            if (isTag) {
                // Column span is only written for tag printing: "2" when the double radio is
                // checked, otherwise "1"; other types keep the loaded value.
                selected?.colSpan = if (mColSpanGroup?.checkedRadioButtonId == R.id.radio_double_cell) "2" else "1"
            }
            selected?.paperSize = mPaperText?.text.toString() //纸张
            // A label without a tag saves an empty template id, and a template id not found in
            // cloudTemplates saves a null template type.
            val ptId = mModelText?.tag ?: ""
            val model = getCtpModel(ptId as String)
            selected?.templateType = model?.templateType//模板类型
            selected?.ptId = ptId //模板id
            if (options == null) {
                options = OptionModel()
            }
            options?.type = mGetRequestModel.type
            options?.sort = mSortText?.text.toString() //排序规则
            options?.titleName = mOrderHeaderEdit?.text.toString() //小票抬头
            options?.titleName = mOrderHeaderEdit?.text.toString()
            options?.remark = mRemarkText?.text.toString() //备注信息
            // Inverse of bindData's mapping: the show-empty-size text saves "0", any other text
            // saves "1". For example a loaded null showOption binds the show text and is saved
            // back as "0".
            options?.showOption =
                if (mDataShowText?.text.toString() == "交叉打印显示空尺码列") "0" else "1"
        }
    }

    /**
     * 绑定数据
     */
    private fun bindData() {
        val selected = mPrintSettingModel?.selected
        // A missing copies value falls back to "1" and also resets mCurrentCopies through
        // refreshCurrentCopies.
        val copies = selected?.copies ?: "1"
        refreshCurrentCopies(copies)
        // 标签分栏
        mColSpanGroup?.check(if (selected?.colSpan == "2") R.id.radio_double_cell else R.id.radio_single_cell)
        // 选中的模板
        val ptId = selected?.ptId ?: ""
        val ctpModel = getCtpModel(ptId)
        // The tag is set before the text because the label's watcher reads the tag to decide data
        // display and sort; the text prefers the template's tip, then the saved template name.
        mModelText?.tag = ptId
        mModelText?.text = ctpModel?.tip ?: selected?.templateName ?: ""
        // 获取打印设置模板（排序、数据项显示）
        selected?.templateType?.let {
            // Passing false only fills mSortMap and the data display list; the sort and display
            // labels are then taken from the saved options below.
            getPrintSortType(
                it, false
            )
        }
        val showDataCross = getIsShowDataCrossItem(ptId)
        mDataShowBtn?.visibility = if (showDataCross) View.VISIBLE else View.GONE
        mPaperText?.text = selected?.paperSize ?: ""
        val options = mPrintSettingModel?.options
        mSortText?.text = options?.sort ?: ""
        mRemarkText?.text = options?.remark ?: ""
        mOrderHeaderEdit?.setText(options?.titleName ?: "")
        // showOption "1" binds the hide-empty-size text; "0", null or anything else binds the show
        // text.
        mDataShowText?.text =
            if (options?.showOption == "1") "交叉打印隐藏空尺码列" else "交叉打印显示空尺码列"
        bindQrData()
    }

    private fun refreshCurrentCopies(copies1: String?) {
        val copies = copies1 ?: "1"
        mCurrentCopies = copies
        mPrintCopiesTv?.text = "$copies 份"
    }

    /**
     * 绑定二维码数据
     */
    private fun bindQrData() {
        // Counts configured QR codes: slots 1 and 3 count when their content is non-empty, slot 2
        // also counts when the purchaser QR flag is set. For example content in slot 1 plus the
        // purchaser flag gives 2; zero leaves the label empty.
        val qr1Data = mPrintSettingModel?.options?.qrCode1?.content
        var selectQrNum = 0
        if (StringUtil.isNotEmpty(qr1Data)) {
            selectQrNum++
        }
        val qr2Data = mPrintSettingModel?.options?.qrCode2?.content
        if (StringUtil.isNotEmpty(qr2Data)) {
            selectQrNum++
        } else if (mPrintSettingModel?.options?.isShowPurchaserQrcode == true) {
            selectQrNum++
        }
        val qr3Data = mPrintSettingModel?.options?.qrCode3?.content
        if (StringUtil.isNotEmpty(qr3Data)) {
            selectQrNum++
        }
        mQrSetText?.text = if (selectQrNum == 0) "" else "已设置${selectQrNum}个二维码"
    }

    /**
     * 列表项点击事件，按 view 的 tag 区分选项
     * @param v
     */
    fun onItemClick(v: View) {
        // Every row needs loaded data for its option list, so an unloaded configuration triggers a
        // load instead of a dialog.
        if (mPrintSettingModel == null) {
            getPrinterConfig()
            return
        }
        val title = v.tag.toString()
        if (SELF_CONTENT == v.tag.toString()) {
            showRemarkDialog()
        } else {
            showDFMore(title, getItemList(title))
        }
    }

    private fun showRemarkDialog() {
        // Clearing focus stops the header field's length watcher from acting while a dialog is
        // open.
        mOrderHeaderEdit?.clearFocus()
        DfBottomRemark.show(
            childFragmentManager,
            mRemarkText?.text.toString(),
            callback = object : DfBottomRemark.Callback {
                override fun callback(remarkStr: String) {
                    mRemarkText?.text = remarkStr
                }

            })

    }

    /**
     * Picks the first template whose paper size equals the chosen paper; the return inside the
     * inline forEach exits the whole method, and with no match the old template stays on the
     * label.
     */
    private fun doResetPaperModel() {
        val paper = mPaperText?.text.toString()
        val list = mPrintSettingModel?.cloudTemplates
        list?.forEach { model ->
            if (model.paperSize == paper) {
                doChooseModel(DFModelBeanImpl(model.tip, model.ptId, model = model.templateType))
                return
            }
        }
    }

    /**
     * 根据选项标题生成可选列表
     */
    private fun getItemList(title: String): ArrayList<DFModelBeanImpl> {
        val list = ArrayList<DFModelBeanImpl>()
        if (mPrintSettingModel != null) {
            when (title) {
                CHOOSE_PAPER -> { //纸张选择
                    // Paper items use their list index as id, so only the name carries the paper
                    // size, which is what doChoosePaper compares.
                    mPrintSettingModel?.paperSizes?.forEachIndexed { index, it ->
                        list.add(DFModelBeanImpl(it, "$index"))
                    }
                }

                CHOOSE_MODEL -> { //模板选择
                    val paperSize = mPaperText?.text.toString()
                    // Only templates for the paper currently shown are offered; an empty paper
                    // label yields no items, which showDFMore blocks earlier with a toast.
                    mPrintSettingModel?.cloudTemplates?.forEach { model ->
                        if (model.paperSize == paperSize) {
                            list.add(
                                DFModelBeanImpl(
                                    model.tip,
                                    model.ptId,
                                    model = model.templateType
                                )
                            )
                        }
                    }
                }

                SHOW_DATA -> { //数据项显示
                    // Empty until getPrintSortType has stored a data display list.
                    mDataShowList?.forEach {
                        list.add(DFModelBeanImpl(it, it))
                    }
                }

                SORT_TYPE -> { //排序方式
                    // Sort options depend on the chosen template's type and come from mSortMap, so
                    // no template, an unknown id or an unfetched type gives an empty list.
                    val ptId = mModelText?.tag
                    if (ptId != null) {
                        val model = getCtpModel(ptId as String)
                        val sortList = model?.templateType?.let { mSortMap.get(it) }
                        sortList?.forEach {
                            list.add(DFModelBeanImpl(it, it))
                        }
                    }
                }
            }
        }
        return list
    }

    private fun showDFMore(title: String, list: ArrayList<DFModelBeanImpl>) {
        mOrderHeaderEdit?.clearFocus()
        // A template can only be chosen after a paper, because template items are filtered by
        // paper size.
        if (CHOOSE_MODEL == title) {
            if (StringUtil.isEmpty(mPaperText?.text.toString())) {
                ToastUtil.getInstance().showToast("请选择纸张")
                return
            }
        }
        val ft = fragmentManager
        if (ft != null) {
            DFModelBottom.show(ft, title, list, callback =
            object : DFModelBottom.Callback<DFModelBeanImpl> {
                // The dialog title, which is the row tag, decides which label the picked item
                // updates.
                override fun onItemClick(t: DFModelBeanImpl) {
                    when (title) {
                        CHOOSE_PAPER -> {
                            doChoosePaper(t)
                        }
                        CHOOSE_MODEL -> {
                            doChooseModel(t)
                        }
                        SHOW_DATA -> {
                            mDataShowText?.text = t.name
                        }
                        SORT_TYPE -> {
                            mSortText?.text = t.name
                        }
                    }
                }
            })
        }
    }

    internal fun doChoosePaper(t: DFModelBeanImpl) {
        // Picking the paper already shown does nothing, so the chosen template is kept; a new
        // paper also swaps in the first template for it.
        if (mPaperText?.text != t.name) {
            mPaperText?.text = t.name
            doResetPaperModel()
        }
    }

    internal fun doChooseModel(t: DFModelBeanImpl) {
        // Tag before text, so the label watcher sees the new template id; the item's model field
        // carries the template type as a string.
        mModelText?.tag = t.id
        mModelText?.text = t.name
        initSort(t.model as String)
    }

    /**
     * 模板选择后更新排序列表
     */
    private fun initSort(templateType: String) {
        // Passing true lets the fetched result replace the sort and data display labels with saved
        // or default values for this template type.
        getPrintSortType(templateType, true)
    }

    /**
     * 是否显示数据项显示选项
     */
    private fun getIsShowDataCrossItem(ptId: String): Boolean {
        // Data display is offered only in sale printing and only when the template type contains
        // the CROSS1 marker; unknown templates return false.
        val ctpModel = getCtpModel(ptId)
        if (ctpModel != null) {
            return ctpModel.run {
                templateType.contains(CROSS1) && mGetRequestModel.type == PrintTypeEnum.SALE.tag
            }
        }
        return false
    }

    /**
     * 模板是否为交叉打印模板
     */
    private fun getIsSortCrossItem(ctpModel: CloudTemplateModel?): Boolean {
        // A type containing any of the three cross markers counts as a cross template; a null
        // model or type returns false.
        if (ctpModel != null && (ctpModel.templateType?.contains(CROSS) == true || ctpModel.templateType?.contains(
                CROSS1
            ) == true ||
                    ctpModel.templateType?.contains(CROSS2) == true)
        ) {
            return true
        }
        return false
    }

    /**
     * 从mPrintSettingModel取到对应ptId的模板对象
     */
    private fun getCtpModel(ptId: String): CloudTemplateModel? {
        // Linear search returning the first template with this id, or null if none matches or
        // nothing is loaded.
        val list = mPrintSettingModel?.cloudTemplates
        list?.forEach {
            if (it.ptId == ptId) {
                return it
            }
        }
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 保存配置
     */
    private fun saveFastPrintConfig() {
        // View state is copied into the model before validation, so the paper check sees what the
        // user chose, not what was loaded.
        if (mPrintSettingModel != null) {
            fillData()
            //未选择纸张
            if (StringUtil.isEmpty(mPrintSettingModel?.selected?.paperSize)) {
                ToastUtil.getInstance().showToast("请选择纸张")
                return
            }
            showProgress()
            PrintApi.saveFastPrintConfig(mPrintSettingModel!!).autoDispose2MainE(viewLifecycleOwner)
                .subscribe({
                    dismissProgress()
                    ToastUtil.getInstance().showToast("设置成功")
                    // On success the host activity gets RESULT_OK and closes, so its caller can
                    // reload the configuration.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }, {
                    dismissProgress()
                    DFIosStyleHint.showIKnow(childFragmentManager, it.message)
                })
        } else {
            getPrinterConfig()
        }
    }

    /**
     * Fetches lists for a template type from a map whose keys include sortList and dataShowList;
     * the sort list is cached in mSortMap for the sort dialog.
     */
    private fun getPrintSortType(templateType: String, needSave: Boolean) {
        showProgress()
        PrintApi.getPrintSetData(templateType).autoDispose2MainE(viewLifecycleOwner)
            .subscribe({ result ->
                dismissProgress()
                result["sortList"]?.also { list ->
                    mSortMap[templateType] = list
                    // When true, the saved sort option for this exact template type wins; if
                    // several match, the last one sets the labels.
                    if (needSave) {
                        var isInList = false
                        mPrintSettingModel?.options?.sortOptions?.let { listSort ->
                            listSort.forEach { item ->
                                if (templateType == item.templateType) {
                                    isInList = true
                                    mSortText?.text = item.sort
                                    mDataShowText?.text =
                                        if (item.showOption == "1") "交叉打印隐藏空尺码列" else "交叉打印显示空尺码列"
                                }
                            }
                        }
                        when (isInList) {
                            false -> { //筛选不到再使用默认值
                                // With no saved entry the first sort option and the
                                // hide-empty-size text become the defaults.
                                mSortText?.text = list[0]
                                mDataShowText?.text = "交叉打印隐藏空尺码列"
                            }
                            true -> {}
                        }
                    }
                }
                // A missing or empty data display list hides the row; this runs after bindData's
                // own visibility check and so sets the final state.
                mDataShowBtn?.visibility =
                    if (result["dataShowList"]?.isEmpty() != false) View.GONE else View.VISIBLE
                mDataShowList = result["dataShowList"]
            }, {
                DialogJst.stopLoading()
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }

    companion object {
        private const val REQUEST_CODE_PRINT_SETTING = 1001
        private const val SELF_CONTENT = "自定义内容"
        private const val SORT_TYPE = "排序方式"
        private const val SORT_TYPE_BIN = "按仓位排序"
        private const val SORT_TYPE_IID = "按款式排序"
        private const val SORT_TYPE_ORDER = "按下单顺序排序"
        private const val SORT_TYPE_GOODS = "按商品明细排序"
        private const val QR_CODE = "二维码"
        private const val CHOOSE_PAPER = "纸张选择"
        private const val CHOOSE_MODEL = "模板选择"
        private const val TEXT_CROSS_SHOW = "交叉打印显示空尺码列"
        private const val TEXT_CROSS_HIDE = "交叉打印隐藏空尺码列"
        private const val SHOW_DATA = "数据项显示"
        /**
         * Markers searched inside a template type string; CROSS1 alone gates the data display row,
         * while any of the three marks a cross template for sorting.
         */
        private const val CROSS = "/交叉"
        private const val CROSS1 = "/交叉1"
        private const val CROSS2 = "/交叉2"
    }
}

/*
 * Shows the details and process progress of one scanned bundle ticket in two lists. On first
 * resume it shows the model passed in the arguments, or fetches by pcbId when none was passed. A
 * pull-to-refresh clears the cached model and always fetches again. netInfo turns the result into
 * typed rows for the left adapter and process entries for the right adapter, then notifies both
 * adapters. Click handlers read the shared mModel field, so they show a hint while it is null
 * between a refresh and its result.
 */
package com.welsara.jhtfactory.activity.report.workprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jelly.thor.maxnumberet.MaxEditTextView
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.parseDouble
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.MultiTypeSupport
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFMaterialDetails3
import com.welsara.jhtfactory.dialog.DFProcessDescription3
import com.welsara.jhtfactory.dialog.DFProductionRequirements3
import com.welsara.jhtfactory.dialog.DFSizeChart3
import com.welsara.midappmodule.model.model.MulTypeAdapterModel
import com.welsara.midappmodule.model.request.DFProcessDescription3RequestModel
import com.welsara.midappmodule.model.request.DFProcessDescriptionItem3RequestModel
import com.welsara.midappmodule.model.response.bf.BfFullInfo3Model
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfo3Model
import com.welsara.midappmodule.model.response.bf.ReportInfo3Model
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import io.reactivex.rxjava3.core.Maybe

class BFWorkProgressOldFragment : BaseFragment() {
    /**
     * The ticket currently shown. It is set from the arguments on first resume, cleared by
     * pull-to-refresh and replaced inside netInfo's map, so null means a fetch is pending or has
     * failed.
     */
    var mModel: BfFullInfo3Model? = null

    /**
     * Falls back to an empty string when no "pcbId" argument exists, and netInfo then fails at
     * once with the scan-ticket error instead of calling the API.
     */
    private val mPutPcbId: String by lazy {
        arguments?.getString("pcbId") ?: ""
    }

    /**
     * Null when newFragment was given no model, because the key is only written for a non-null
     * model.
     */
    private val mPutModel: BfFullInfo3Model? by lazy {
        arguments?.getParcelable("model")
    }

    private val mSfl: SmartRefreshLayout by lazy {
        requireView().findViewById(R.id.sfl)
    }

    private val mInfoV: LinearLayout by lazy {
        requireView().findViewById(R.id.info_v)
    }

    private val mLeftRv: RecyclerView by lazy {
        requireView().findViewById(R.id.left_rv)
    }

    private val mRightRv: RecyclerView by lazy {
        requireView().findViewById(R.id.right_rv)
    }

    /**
     * Rows for the left adapter, distinguished by MulTypeAdapterModel.type (0 text, 1 number
     * input, 2 text with option, 3 image, 4 button). The number-input row writes typed text back
     * into this list, so the list, not the view, holds the edited value.
     */
    val mLeftList = ArrayList<MulTypeAdapterModel>()

    private val mRightList = ArrayList<ProductionCardProcessInfo3Model>()

    /**
     * Makes the initial load run once per fragment instance, even though onResume runs on every
     * return to the foreground.
     */
    private var isLoaded = false
    override fun onResume() {
        super.onResume()
        if (!isLoaded) {
            isLoaded = true
            // The first load reuses the model from the arguments, so netInfo can emit it with
            // Maybe.just instead of a network call.
            mModel = mPutModel
            netInfo(model = mModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.appm_f_df_work_progress_old, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRv()
    }

    private fun initRv() {
        val self = this
        // Clearing mModel and calling netInfo without a model forces a network fetch, and button
        // rows show a hint until it completes.
        mSfl.setOnRefreshListener {
            mModel = null
            netInfo()
        }

        mLeftRv.adapter =
            object : BaseRecyclerViewAdapter<MulTypeAdapterModel>(
                object : MultiTypeSupport<MulTypeAdapterModel> {
                    // Picks the row layout from the item type; a null item or type 0 gets the
                    // plain text layout, and unknown types fall back to the image layout.
                    override fun getLayoutId(item: MulTypeAdapterModel?, position: Int): Int =
                        when (item?.type) {
                            null, 0 -> R.layout.appm_item_bf_info_show
                            1 -> R.layout.appm_item_bf_info_edit
                            2 -> R.layout.appm_item_bf_info_edit_bt
                            3 -> R.layout.appm_item_bf_info_image
                            4 -> R.layout.appm_item_bf_info_bt
                            else -> R.layout.appm_item_bf_info_image
                        }
                },
                mLeftList,
                NoDataTypeEnum.NULL
            ) {
                override fun convert(holder: BaseViewHolder, t: MulTypeAdapterModel, position: Int) {
                    when (t.type) {
                        //显示
                        0 -> {
                            holder.getView<TextView>(R.id.show_name_tv).text = t.name
                            holder.getView<TextView>(R.id.show_value_tv).text = t.value
                        }
                        //编辑
                        1 -> {
                            holder.getView<TextView>(R.id.number_set_tv).text = t.name
                            holder.getView<MaxEditTextView>(R.id.number_set_et)
                                .let {
                                    // The input is enabled only when the row's model is the
                                    // Boolean true; any other value, including null, disables it.
                                    it.isEnabled = t.model as? Boolean ?: false
                                    it.setText(t.value)
                                    // The MaxEditTextView limit is the ticket's bundleNum parsed
                                    // as a double, so the work count cannot exceed the bundle
                                    // quantity.
                                    it.setModule(
                                        0,
                                        mModel?.bundleNum.parseDouble(),
                                        object : MaxEditTextView.IExceedMaxEditNumCall {
                                            override fun call(s: String?) {
                                                // Uses bindingAdapterPosition, not the bound
                                                // position, so the text goes to the row's current
                                                // index if rows moved after binding.
                                                mLeftList[holder.bindingAdapterPosition].value =
                                                    s
                                            }

                                            override fun isExceedMaxEditNum() {
                                                showToast("做工数不能大于裁床数")
                                            }
                                        })
                                }
                        }
                        //可点击编辑
                        2 -> {
                            holder.getView<TextView>(R.id.edit_bt_show_name_tv).text = t.name
                            holder.getView<TextView>(R.id.edit_bt_show_value_tv).text = t.value
                            // The option label shows only when model is exactly true.
                            holder.getView<TextView>(R.id.edit_bt_option_tv).setNewVisibility(
                                if (t.model == true) View.VISIBLE else View.GONE
                            )
                        }
                        //图片
                        3 -> {
                            holder.getView<ImageView>(R.id.show_iv).glideIntoAsBitmapPath(self, t.value ?: "", 8)
                            // Clicks are taken through preventMultipoint scoped to the view
                            // lifecycle owner, and open the image viewer with a single-item list
                            // holding this row's path.
                            holder.getView<ImageView>(R.id.show_iv).preventMultipoint(self.viewLifecycleOwner)
                                .subscribe {
                                    ShowImageListActivity.statActivity4Url(
                                        self.requireContext(),
                                        arrayListOf(t.value ?: "")
                                    )
                                }
                        }
                        //按钮跳转
                        4 -> {
                            holder.getView<View>(R.id.bt_option_ll).preventMultipoint(self.viewLifecycleOwner)
                                .subscribe {
                                    // Reads mModel at click time, not bind time, so a refresh that
                                    // cleared it makes the click show the refresh hint instead of
                                    // opening a dialog with stale ids.
                                    val m = mModel
                                    if (m == null) {
                                        showToast("请先下拉刷新获取到最新数据")
                                        return@subscribe
                                    }
                                    // The row name must exactly match one of the three labels
                                    // netInfo adds for type-4 rows; any other name does nothing on
                                    // click.
                                    when (t.name ?: "") {
                                        "生产要求" -> {
                                            DFProductionRequirements3.showNow(
                                                childFragmentManager,
                                                pcbId = m.pcbId
                                            )
                                        }
                                        "用料明细" -> {
                                            DFMaterialDetails3.showNow(
                                                childFragmentManager,
                                                fiId = m.fiId,
                                                iId = m.iId
                                            )
                                        }
                                        "尺码对照" -> {
                                            DFSizeChart3.showNow(
                                                childFragmentManager,
                                                fiId = m.fiId,
                                                iId = m.iId
                                            )
                                        }
                                        else -> {}
                                    }
                                }

                            // The button caption comes from value, which netInfo sets to the same
                            // text as the name.
                            holder.getView<TextView>(R.id.bt_option_tv).text = t.value ?: ""
                        }

                    }
                }
            }

        mRightRv.adapter =
            object : BaseRecyclerViewAdapter<ProductionCardProcessInfo3Model>(
                R.layout.appm_item_bf_info_process,
                mRightList
                , NoDataTypeEnum.NULL
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    t: ProductionCardProcessInfo3Model,
                    position: Int
                ) {
                    //原选择框隐藏
                    holder.getView<ImageView>(R.id.select_iv).setNewVisibility(View.GONE)
                    // Builds one styled text: the process name, then, when report entries exist,
                    // the worker names in brackets.
                    val more: ArrayList<TextMoreStyle> = ArrayList()
                    more.add(
                        TextMoreStyle.builder(t.showName ?: "")
                            .setTextColor(resources.getColor(com.welsara.basemodule.R.color.basic_one))
                            .build()
                    )
                    //拿人名
                    if (t.reportItems?.isNotEmpty() == true) {
                        more.add(
                            TextMoreStyle.builder("(")
                                .setTextColor(resources.getColor(com.welsara.basemodule.R.color.basic_one))
                                .build()
                        )
                        val more2: ArrayList<TextMoreStyle> = ArrayList()
                        // Keeps the first entry per workerId in original order, so a worker who
                        // reported several times is listed once; entries with a null workerId also
                        // collapse into one. Example: workers A(1), B(2), A(1) give "(A B)".
                        val set = HashSet<Any?>()
                        val newList = ArrayList<ReportInfo3Model>()
                        t.reportItems!!.forEach { bean ->
                            if (set.add(bean.workerId)) {
                                newList.add(bean)
                            }
                        }
                        newList.forEachIndexed { index, bean ->
                            if (index > 0) {
                                more2.add(TextMoreStyle.builder(" ").build())
                            }
                            val name = bean.worker.toString()
                            // The signed-in user's name is coloured orange so they can find their
                            // own reports; everyone else uses the primary accent colour.
                            if (UserInfoManager.getUId() == bean.workerId) {
                                more2.add(
                                    TextMoreStyle.builder(name)
                                        .setTextColor(resources.getColor(com.welsara.basemodule.R.color.accent_orange))
                                        .build()
                                )
                            } else {
                                more2.add(
                                    TextMoreStyle.builder(name)
                                        .setTextColor(resources.getColor(com.welsara.basemodule.R.color.accent_primary))
                                        .build()
                                )
                            }
                        }
                        more.addAll(more2)
                        more.add(
                            TextMoreStyle.builder(")")
                                .setTextColor(resources.getColor(com.welsara.basemodule.R.color.basic_one))
                                .build()
                        )
                    }

                    // Spreads the collected segments into setMoreStyle in the order they were
                    // added.
                    holder.getView<TextView>(R.id.des_tv).setMoreStyle(*more.toTypedArray())

                    holder.getView<ImageView>(R.id.art_iv).apply {
                        // The process-description icon shows only when hasLookRemark is exactly
                        // true.
                        this.setNewVisibility(
                            if (t.hasLookRemark == true) View.VISIBLE else View.GONE
                        )
                        preventMultipoint(self.viewLifecycleOwner)
                            .subscribe {
                                // The request asks for this one process only, using fpniId and
                                // processId from the row plus fiId and suiteTypeId from mModel,
                                // which are null if a refresh is pending.
                                DFProcessDescription3.showNow(
                                    childFragmentManager,
                                    model = DFProcessDescription3RequestModel(
                                        fiId = mModel?.fiId,
                                        suiteTypeId = mModel?.suiteTypeId,
                                        searchItems = arrayListOf(
                                            DFProcessDescriptionItem3RequestModel(
                                                t.fpniId,
                                                t.processId
                                            )
                                        )
                                    )
                                )
                            }
                    }
                    // Hides the more icon, as the select icon above is hidden, since this screen
                    // only displays progress.
                    holder.getView<View>(R.id.more_iv).setNewVisibility(View.GONE)
                }

            }
    }

    /**
     * Chooses the source: an error when no pcbId was passed, the given model when present,
     * otherwise the scan-ticket API. All three go through the same map and subscribe, so lists and
     * adapters are updated in one place.
     */
    private fun netInfo(model: BfFullInfo3Model? = null) {
        showProgress()
        val id =
            if (mPutPcbId.isNotEmpty()) {
                if (model != null) {
                    Maybe.just(model)
                } else ProductManageApi.getScanBfTicketResult(
                    null,
                    mPutPcbId.ifEmpty { mPutModel?.pcbId },
                    null,
                    false
                )
            } else {
                // The negative code marks this error as raised on the client; its message reaches
                // the user through the error callback's dialog.
                Maybe.error(ServerException(-99999, "请扫描有效菲票"))
            }
        // Both lists are rebuilt inside map before subscribe notifies the adapters, so the
        // adapters see the new contents only in the success callback.
        id.autoDispose2MainE(this).map {
            mModel = it
            mLeftList.clear()
            // Order ids are joined with a separator; an empty or null list shows "--". Example:
            // ids [12, 15] give "12、15".
            mLeftList.add(MulTypeAdapterModel("工序单", mModel?.processOrderIds?.joinToString("、")?.ifEmpty { "--" } ?: "--", 0))
            // Each optional field adds its row only when non-empty, so the left list has a
            // variable length; the ticket, quantity and work-count rows further down are always
            // added.
            if (!mModel?.pcIdsText.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("生产单", mModel?.pcIdsText ?: "--", 0))
            }
            if (!mModel?.bfId.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("菲票号", mModel?.bfId ?: "--", 0))
            }
            if (!mModel?.iId.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("款号", mModel?.iId ?: "--", 0))
            }
            if (!mModel?.color.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("颜色", mModel?.color ?: "--", 0))
            }
            if (!mModel?.size.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("尺码", mModel?.size ?: "--", 0))
            }
            if (!mModel?.suiteType.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("套件", mModel?.suiteType ?: "--", 0))
            }
            if (!mModel?.cuttingPieces.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel("物料位", mModel?.cuttingPieces ?: "--", 0))
            }
            mLeftList.add(MulTypeAdapterModel("扎号", mModel?.bundle ?: "--", 0))
            mLeftList.add(MulTypeAdapterModel("数量", mModel?.bundleNum ?: "--", 0))
            // An empty string, not "--", when getWorkNumberStr gives null.
            mLeftList.add(MulTypeAdapterModel("做工数", mModel?.getWorkNumberStr() ?: "", 0))
            // The image row has no name and is added only when a picture path exists.
            if (!mModel?.pic.isNullOrEmpty()) {
                mLeftList.add(MulTypeAdapterModel(value = mModel?.pic, type = 3))
            }
            // These three button rows must keep the names the click handler in initRv matches on.
            mLeftList.add(MulTypeAdapterModel("生产要求", "生产要求", 4))
            mLeftList.add(MulTypeAdapterModel("用料明细", "用料明细", 4))
            mLeftList.add(MulTypeAdapterModel("尺码对照", "尺码对照", 4))

            mRightList.clear()
            // A null processInfos empties the right list instead of keeping the previous ticket's
            // processes.
            mRightList.addAll(mModel?.processInfos ?: arrayListOf())
        }
            .subscribe({
                // Both callbacks close the refresh header and the progress indicator, so neither
                // is left running after a failed fetch.
                mSfl.closeHeaderOrFooter()
                dismissProgress()
                mLeftRv.adapter?.notifyDataSetChanged()
                mRightRv.adapter?.notifyDataSetChanged()
            }, {
                mSfl.closeHeaderOrFooter()
                dismissProgress()
                // On failure the lists keep their previous contents, and the error message is
                // shown in a dialog.
                DFIosStyleHint.showIKnow(childFragmentManager, it.message)
            })
    }

    companion object {
        /**
         * The pcbId is always stored and the model only when non-null; passing a model lets the
         * first load skip the network, but later refreshes still fetch by pcbId.
         */
        fun newFragment(pcbId: String, model: BfFullInfo3Model?) =
            BFWorkProgressOldFragment().apply {
                arguments = Bundle().apply {
                    putString("pcbId", pcbId)
                    if (model != null) {
                        putParcelable("model", model)
                    }
                }
            }
    }
}

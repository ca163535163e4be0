/*
 * Shows a full-height bottom dialog where a worker picks processes to report on, grouped on the
 * left and listed per group on the right. showNow packs the full and preselected process maps into
 * the arguments. initView copies the preselection into mSelectMap, builds the left groups, fills
 * the right list from the first group, and wires the buttons, both adapters and the search box.
 * The adapters share mLeftList, mRightList, mLeftIndex and mLeftModel, so every change clears and
 * refills a list and then notifies its adapter. Tapping a right row toggles it in mSelectMap
 * (keyed by fpniId, then processId), and confirm passes mSelectMap to the Callback.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.PinYinCodeUtil
import com.welsara.basemodule.utils.SoundUtil
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.welsara.basemodule.R as BaseR

class DFSelectProcessStage : DFBase() {
    companion object {
        /**
         * Both maps are keyed by group id and then by process id. Call this instead of
         * constructing the dialog directly, so the arguments and the callback are in place.
         */
        fun showNow(
            fm: FragmentManager,
            pcbId: String?,
            iid: String?,
            pic: String?,
            allProcessMap: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>,
            selectProcessMap: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>,
            callback: Callback,
        ) {
            // With nothing to choose from, no dialog is created. The method plays a sound, shows a
            // toast and calls callback.dismiss() so the caller still gets its close notification.
            if (allProcessMap.isEmpty()) {
                SoundUtil.getInstance().playAir()
                ToastUtil.getInstance().showToast("员工未绑定工序 或 未维护款工序工价！")
                callback.dismiss()
                return
            }


            val dialog = DFSelectProcessStage()
            val bundle = Bundle().apply {
                putString("pcbId", pcbId)
                putString("iid", iid)
                putString("pic", pic)
                // The nested LinkedHashMaps go in as Serializable so that group and process order
                // survive into initView.
                putSerializable("allProcessMap", allProcessMap)
                putSerializable("selectProcessMap", selectProcessMap)
            }
            dialog.arguments = bundle
            dialog.showNow(fm, "DFSelectProcessStage")
            // The callback is attached after showNow, so mCallback is null until this line runs.
            dialog.setCallback(callback)
        }


    }

    /**
     * callback receives the selection only when confirm is tapped with at least one process
     * chosen. dismiss has an empty default and runs on every dismissal, and also when showNow
     * returns early.
     */
    interface Callback {
        fun callback(selectMap: LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>)
        fun dismiss() {}
    }

    /**
     * Each argument is read lazily once, with missing strings becoming "". A missing or wrongly
     * typed map becomes null, and initView then skips it.
     */
    private val mPutPcbId by lazy {
        arguments?.getString("pcbId") ?: ""
    }
    private val mPutIid by lazy {
        arguments?.getString("iid") ?: ""
    }
    private val mPutPic by lazy {
        arguments?.getString("pic") ?: ""
    }
    private val mPutAllProcessMap by lazy {
        arguments?.getSerializable("allProcessMap") as? LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>
    }
    private val mPutSelectProcessMap by lazy {
        arguments?.getSerializable("selectProcessMap") as? LinkedHashMap<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>
    }

    /**
     * Set from showNow and read from the confirm click and from onDismiss.
     */
    private var mCallback: Callback? = null
    private fun setCallback(callback: Callback) {
        mCallback = callback
    }

    /**
     * Each view is looked up on first use through requireView(), so it may only be touched once
     * the dialog's view exists.
     */
    private val mPicIv by lazy {
        requireView().findViewById<ImageView>(R.id.pic_iv)
    }

    private val mReportDetailUserLogTv by lazy {
        requireView().findViewById<TextView>(R.id.report_detail_user_log_tv)
    }

    private val mSearchEt by lazy {
        requireView().findViewById<EditText>(R.id.search_et)
    }

    private val mTitleTv by lazy {
        requireView().findViewById<TextView>(R.id.title_tv)
    }

    private val mLeftRv by lazy {
        requireView().findViewById<RecyclerView>(R.id.left_rv)
    }
    private val mRightRv by lazy {
        requireView().findViewById<RecyclerView>(R.id.right_rv)
    }
    private val mCancelTv by lazy {
        requireView().findViewById<TextView>(R.id.cancel_tv)
    }
    private val mEnsureTv by lazy {
        requireView().findViewById<TextView>(R.id.ensure_tv)
    }
    override fun createView(): Int = R.layout.appm_df_select_process_stage

    /**
     * Every left group as built in initView. It is kept unchanged so that clearing the search can
     * restore the full list.
     */
    private val mAllLeftList =
        ArrayList<Triple<String, String, ArrayList<WorkReportingProcessInfoModel>>>()
    /**
     * The groups currently shown on the left, each as (group key, display name, processes). This
     * is the backing list of the left adapter.
     */
    private val mLeftList =
        ArrayList<Triple<String, String, ArrayList<WorkReportingProcessInfoModel>>>()
    /**
     * The processes shown on the right, backed by the right adapter. It always holds the current
     * group, filtered by the search text.
     */
    private val mRightList = ArrayList<WorkReportingProcessInfoModel>()
    /**
     * The working selection, group key to (processId to process). Empty inner maps are removed, so
     * its size counts groups that have something selected.
     */
    private val mSelectMap = linkedMapOf<String, LinkedHashMap<String, WorkReportingProcessInfoModel>>()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mCallback?.dismiss()
    }

    /**
     * Builds the confirm label with the total count across all groups. For example, 2 processes in
     * one group and 1 in another give "(3)", and an empty selection gives no suffix.
     */
    private fun refreshEnsureTv() {
        val allSize = if (mSelectMap.isEmpty()) {
            ""
        } else {
            mSelectMap.values.sumOf {
                it.size
            }.run {
                "($this)"
            }
        }
        mEnsureTv.text = "确定$allSize"
    }

    override fun initView(view: View) {
        mTitleTv.text = if (mPutIid.isNotEmpty()) "选择工序($mPutIid)" else "选择工序"

        // mSelectMap gets new outer and inner maps. Toggling rows therefore adds to or removes
        // from these copies and not the maps read from the arguments.
        mPutSelectProcessMap?.forEach {
            mSelectMap[it.key] = linkedMapOf()
            it.value.forEach { map ->
                mSelectMap[it.key]?.put(map.key, map.value)
            }
        }
        refreshEnsureTv()


        mPutAllProcessMap?.forEach {
            // The display name comes from the first process of each group. Every inner map must
            // hold at least one process, since first() throws on an empty one.
            val fpniAliasName = it.value.values.first().fpniAliasName ?: ""
            val data = Triple(it.key, fpniAliasName, ArrayList(it.value.values))
            mAllLeftList.add(data)
            mLeftList.add(data)
        }
        // mLeftIndex is still 0 here, so the first group starts highlighted and its processes fill
        // the right list.
        if (mLeftList.isNotEmpty()) {
            val it = mLeftList[mLeftIndex]
            mRightList.addAll(it.third)
            mLeftModel = it
        }

        // The history view opens as a child dialog with the same pcbId.
        mReportDetailUserLogTv.preventMultipoint(viewLifecycleOwner).subscribe {
            closeKeyboard()
            DfWorkReportingDetailUserLog.showNow(childFragmentManager, mPutPcbId)
        }

        mCancelTv.setOnClickListener {
            closeKeyboard()
            dismissAllowingStateLoss()
        }
        mEnsureTv.setOnClickListener {
            closeKeyboard()
            // An empty selection keeps the dialog open with a toast, so the callback never
            // receives an empty map.
            if (mSelectMap.isEmpty()) {
                ToastUtil.getInstance().showToast("请选择需要报工的工序")
                return@setOnClickListener
            }
            mCallback?.callback(mSelectMap)
            dismissAllowingStateLoss()
        }
        closeKeyboard()
        mPicIv.glideIntoAsBitmapPath(this, mPutPic)
        // Tapping the picture opens the image viewer with that one URL, or with an empty list when
        // no pic was passed.
        mPicIv.preventMultipoint(viewLifecycleOwner).subscribe {
            ShowImageListActivity.statActivity4Url(
                requireContext(),
                if (mPutPic.isNotEmpty()) ArrayList(listOf(mPutPic)) else ArrayList()
            )
        }
        initRv()
        initEt()
    }

    private fun initEt() {
        // The search action only hides the keyboard. Filtering already happens on every text
        // change below.
        mSearchEt.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                closeKeyboard()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Each edit rebuilds the left list from mAllLeftList, resets the highlight to the
            // first group, and refills the right list from that group through getSearchRightList.
            override fun afterTextChanged(s: Editable?) {
                val allList = mAllLeftList
                val trim = s?.toString() ?: ""
                // An empty query restores all groups unfiltered.
                if (trim.isEmpty()) {
                    mLeftList.clear()
                    mLeftList.addAll(allList)
                    mLeftRv.adapter?.notifyDataSetChanged()
                    mLeftIndex = 0
                    mRightList.clear()
                    if (mLeftList.isNotEmpty()) {
                        mLeftModel = mLeftList[mLeftIndex]
                        mRightList.addAll(getSearchRightList(mLeftModel))
                    } else {
                        mLeftModel = null
                    }
                    mRightRv.adapter?.notifyDataSetChanged()
                    return
                }

                val searchLeftList =
                    mutableListOf<Triple<String, String, ArrayList<WorkReportingProcessInfoModel>>>()
                // A group is kept if any of its processes matches by name or by the cached pinyin
                // head characters, case-insensitively. return@itemForEach stops at the first
                // match, so a group is added at most once.
                allList.forEach itemForEach@{ kv ->
                    kv.third.forEach itemChild@{ process ->
                        val py = process.localPy.run {
                            // The result of PinYinCodeUtil.getPinYinHeadChar is stored in localPy
                            // on the shared model, so later searches reuse it. It is computed
                            // again only while it is null or empty.
                            if (isNullOrEmpty()) PinYinCodeUtil.getPinYinHeadChar(process.processName).apply {
                                process.localPy = this
                            } else {
                                this
                            }
                        }
                        if (!(process.processName ?: "").contains(trim, ignoreCase = true) &&
                            !(py ?: "").contains(trim, ignoreCase = true)
                        ) {
                            return@itemChild
                        }
                        searchLeftList.add(kv)
                        return@itemForEach
                    }
                }
                mLeftList.clear()
                mLeftList.addAll(searchLeftList)
                mLeftRv.adapter?.notifyDataSetChanged()
                mLeftIndex = 0
                mRightList.clear()
                if (mLeftList.isNotEmpty()) {
                    mLeftModel = mLeftList[mLeftIndex]
                    mRightList.addAll(getSearchRightList(mLeftModel))
                } else {
                    mLeftModel = null
                }
                mRightRv.adapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Returns the processes of leftModel that match the current search text, using the same name
     * or pinyin test as the left filter. With no text it returns the group's own list, which
     * callers then copy into mRightList with addAll.
     */
    internal fun getSearchRightList(leftModel: Triple<String, String, ArrayList<WorkReportingProcessInfoModel>>?): ArrayList<WorkReportingProcessInfoModel> {
        if (leftModel == null) {
            return ArrayList()
        }
        val trim = mSearchEt.text.toString()
        if (trim.isEmpty()) {
            return leftModel.third
        }
        val searchList = arrayListOf<WorkReportingProcessInfoModel>()
        leftModel.third.forEach { process ->
            val py = process.localPy.run {
                if (isNullOrEmpty()) PinYinCodeUtil.getPinYinHeadChar(process.processName).apply {
                    process.localPy = this
                } else {
                    this
                }
            }
            if ((process.processName ?: "").contains(trim, ignoreCase = true) ||
                (py ?: "").contains(trim, ignoreCase = true)
            ) {
                searchList.add(process)
            }
        }
        return searchList
    }

    /**
     * Position of the highlighted row in mLeftList. It is reset to 0 whenever the search rebuilds
     * the list.
     */
    internal var mLeftIndex = 0
    /**
     * The group whose processes fill the right list, or null when the search leaves no groups.
     */
    var mLeftModel: Triple<String, String, ArrayList<WorkReportingProcessInfoModel>>? = null

    internal fun closeKeyboard() {
        // Does nothing when the fragment is not attached to an activity.
        CommonUtils.closeKeyboard(activity ?: return, mSearchEt)
    }

    private fun initRv() {
        mLeftRv.adapter =
            object : BaseRecyclerViewAdapter<Triple<String, String, ArrayList<WorkReportingProcessInfoModel>>>(
                R.layout.appm_item_df_select_process_stage_left,
                mLeftList,
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    t: Triple<String, String, ArrayList<WorkReportingProcessInfoModel>>,
                    position: Int,
                ) {
                    (holder.getView(R.id.name_tv) as TextView).text = t.second
                    val llView =
                        holder.getView(R.id.item_ll) as LinearLayout
                    // Only the row at mLeftIndex gets a white background, and the rest stay
                    // transparent.
                    if (mLeftIndex == position) {
                        llView.setBackgroundColor(Color.WHITE)
                    } else {
                        llView.setBackgroundColor(Color.TRANSPARENT)
                    }

                    val numberTv = holder.getView(R.id.number_tv) as TextView
                    // The badge shows how many processes of this group are selected. It is made
                    // invisible rather than gone, so row layout stays the same.
                    val size = mSelectMap[t.first]
                    if (size == null || size.isEmpty()) {
                        numberTv.setNewVisibility(View.INVISIBLE)
                    } else {
                        numberTv.setNewVisibility(View.VISIBLE)
                        numberTv.text = size.size.toString()
                    }

                    // The old index is notified before mLeftIndex changes, so that row redraws
                    // without highlight, and then the new row redraws highlighted.
                    llView.setOnClickListener {
                        closeKeyboard()
                        mRightList.clear()
                        mRightList.addAll(getSearchRightList(t))
                        mRightRv.adapter?.notifyDataSetChanged()
                        mLeftRv.adapter?.notifyItemChanged(mLeftIndex)
                        mLeftIndex = position
                        mLeftModel = t
                        mLeftRv.adapter?.notifyItemChanged(mLeftIndex)
                    }
                }
            }
        mRightRv.adapter =
            object : BaseRecyclerViewAdapter<WorkReportingProcessInfoModel>(
                R.layout.appm_item_df_select_process_stage_right,
                mRightList,
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    t: WorkReportingProcessInfoModel,
                    position: Int,
                ) {
                    // Builds the label as the name followed by "(names)" when others have reported
                    // it. For example, ["A","B","A"] with the current user B shows "(A B)" with B
                    // in orange and A in the primary accent.
                    val texts = arrayListOf<TextMoreStyle>()
                    texts.add(
                        TextMoreStyle.builder(t.processName ?: "")
                            .setTextColor(resources.getColor(BaseR.color.basic_one)).build()
                    )
                    if (!t.reportedWorkerNames.isNullOrEmpty()) {
                        texts.add(
                            TextMoreStyle.builder("(")
                                .setTextColor(resources.getColor(BaseR.color.basic_one)).build()
                        )
                        val data = arrayListOf<TextMoreStyle>()
                        val reportedWorkerNames = t.reportedWorkerNames
                        reportedWorkerNames!!.distinct().forEachIndexed { index, name ->
                            // Names after the first are separated by an uncoloured space
                            if (index > 0) {
                                data.add(TextMoreStyle.builder(" ").build())
                            }
                            if (UserInfoManager.getUName() == name) {
                                data.add(
                                    TextMoreStyle.builder("$name")
                                        .setTextColor(resources.getColor(BaseR.color.accent_orange))
                                        .build()
                                )
                            } else {
                                data.add(
                                    TextMoreStyle.builder("$name")
                                        .setTextColor(resources.getColor(BaseR.color.accent_primary))
                                        .build()
                                )
                            }
                        }
                        texts.addAll(data)
                        texts.add(
                            TextMoreStyle.builder(")")
                                .setTextColor(resources.getColor(BaseR.color.basic_one)).build()
                        )
                    }
                    (holder.getView(R.id.name_tv) as TextView)
                        .setMoreStyle(*texts.toTypedArray())
                    // Draws the checkbox for a row, dimmed to 0.2 alpha when the process has no
                    // quantity left.
                    val refreshItemIv = { canNoClick: Boolean, isSelect: Boolean ->
                        val alpha = if (canNoClick) 0.2f else 1f
                        val selectDrawable = if (isSelect) {
                            BaseR.drawable.ic_checkbox_gou_green
                        } else {
                            BaseR.drawable.ic_checkbox_gou_no
                        }
                        (holder.getView(R.id.iv) as ImageView).apply {
                            this.alpha = alpha
                            setImageResource(selectDrawable)
                        }
                    }

                    val localMaxQty = t.localMaxQty
                    val canNoClick =
                        NumberUtils.compareTo(localMaxQty, "0") == 0
                    // A row counts as selected when mSelectMap holds its processId under its
                    // fpniId.
                    val containsProcess = mSelectMap[t.fpniId]?.containsKey(t.processId) ?: false
                    refreshItemIv(canNoClick, containsProcess)
                    (holder.getView(R.id.iv) as ImageView).isSelected =
                        containsProcess
                    holder.itemView.setOnClickListener {
                        closeKeyboard()
                        // The tap toggles the row: a failed remove means it was not selected, so
                        // it gets added.
                        val selectMap = mSelectMap.getOrPut(t.fpniId ?: "") {
                            linkedMapOf()
                        }
                        val remove = selectMap.remove(t.processId)
                        if (remove == null) {
                            // Selecting a process with no quantity left only warns with a toast
                            // and still adds it.
                            if (canNoClick) {
                                ToastUtil.getInstance().showShort("当前工序已全部报工")
                            }
                            // The selection stores t.copy() under processId, with a null id stored
                            // as "".
                            selectMap[t.processId ?: ""] = t.copy()
                            refreshItemIv(canNoClick, true)
                        } else {
                            // Removing the last process of a group also drops the group key, which
                            // keeps mSelectMap.isEmpty() and the counts accurate.
                            if (selectMap.isEmpty()) {
                                mSelectMap.remove(t.fpniId)
                            }
                            refreshItemIv(canNoClick, false)
                        }
                        // Refreshes the highlighted group's badge and the confirm count after
                        // every toggle.
                        mLeftRv.adapter?.notifyItemChanged(mLeftIndex)
                        refreshEnsureTv()
                    }
                }
            }
    }

    /**
     * The window fills the screen, anchors at the bottom and uses the bottom-to-top animation.
     */
    override fun setDialogParams(window: Window) {
        val params = window.attributes
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.gravity = Gravity.BOTTOM
        params.windowAnimations = BaseR.style.anim_bottom_top_250
        window.setAttributes(params)
    }
}

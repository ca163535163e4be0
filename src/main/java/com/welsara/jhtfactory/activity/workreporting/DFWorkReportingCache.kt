/*
 * Shows the cached work-report entries in a bottom dialog, where the user can delete whole
 * entries, tick SKUs, adjust each SKU's reported quantity and attach record or loss items, and
 * then hands the result back through a callback. The dialog edits a Gson deep copy of
 * WorkReportingActivity.SHOW_LIST, so changes stay local until Ensure passes the copy back; only
 * the close button writes deletions straight into SHOW_LIST. Three nested adapters (entries, their
 * SKUs, and each SKU's loss items) change the shared models in place. refreshClearType folds every
 * deletion or edit into mClearType, which goes out with every callback except delete-all, which
 * always sends 0. Adding or removing a loss item sends a payload refresh to the SKU row, so
 * refreshLossOption re-dims its buttons without a full rebind.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.dialog.DFMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.add
import com.welsara.basemodule.utils.kotlin.compareTo
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.kotlin.formatNumberPrice
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.kotlin.sub
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.dialog.DFModifyNumber
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.workreporting.WorkReportingModel
import com.welsara.midappmodule.model.response.workreporting.WorkReportingProcessInfoModel
import com.welsara.midappmodule.utils.MenuConfigManager
import com.welsara.midappmodule.utils.toast.ToastUtil

class DFWorkReportingCache: DFBase() {

  companion object {

    /**
     * Entry point: stops with a toast and shows nothing when SHOW_LIST is empty, so the dialog
     * never opens on an empty copy; otherwise it passes the work name through arguments and
     * attaches the callback before showing.
     */
    fun showNow(
      fm: FragmentManager,
      workName: String,
      callback: ((clearType: Int, delList: ArrayList<WorkReportingModel>?) -> Unit)? = null
    ) {
      if (WorkReportingActivity.SHOW_LIST.isEmpty()) {
        ToastUtil.getInstance().showToast("暂无数据")
        return
      }
      val df = DFWorkReportingCache()
      val bundle = Bundle()
      bundle.putString("workName", workName)
      df.arguments = bundle
      // The callback is held in a field rather than in the arguments bundle, so it is lost if the
      // fragment is recreated from saved state.
      df.setCallback(callback)
      df.showNow(fm, "DFWorkReportingCache")
    }
  }
  /**
   * Result contract: close sends (mClearType, null) and only after a deletion; Ensure sends
   * (mClearType, showList); delete-all sends (0, empty list).
   */
  private var mCallback: ((clearType: Int, delList: ArrayList<WorkReportingModel>?) -> Unit)? = null

  private fun setCallback(callback: ((clearType: Int, delList: ArrayList<WorkReportingModel>?) -> Unit)?) {
    mCallback = callback
  }

  /**
   * Read lazily from the arguments set in showNow and shown on every entry row; null if the
   * fragment was created some other way.
   */
  private val mWorkName: String? by lazy { arguments?.getString("workName") }

  /**
   * These lazy view lookups call requireView, so they must first be touched from initView or
   * later, never before the view exists.
   */
  private val mCloseIv: ImageView by lazy { requireView().findViewById<ImageView>(R.id.close_iv) }
  private val mOptionTv: TextView by lazy { requireView().findViewById<TextView>(R.id.option_tv) }
  private val mEnsureTv: TextView by lazy { requireView().findViewById<TextView>(R.id.ensure_tv) }

  private val mRv: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.rv) }

  // 回调给页面的修改类型，由 refreshClearType 计算
  private var mClearType: Int = -1

  // 展示的数据
  private var showList: ArrayList<WorkReportingModel> = arrayListOf()

  // 删除的数据
  private val delList: ArrayList<WorkReportingModel> = arrayListOf()

  /**
   * Permission flag checked once per dialog; when false, SKU labels leave out the unit price.
   */
  private val hasViewSalaryPower by lazy { MenuConfigManager.isMenuPermissions(null, "@员工能查看工价和薪资") }

  /**
   * Wires the three footer actions and builds the entry list; each action that ends the dialog
   * also fires the callback, except close when nothing was deleted.
   */
  override fun initView(view: View) {
    // 复制一份 SHOW_LIST 作为展示数据
    val json = GsonFactory.getSingletonGson().toJson(WorkReportingActivity.SHOW_LIST)
    // A JSON round trip gives new model objects, so quantity, selection and loss edits below never
    // touch SHOW_LIST's objects until the caller receives showList.
    val tList = GsonFactory.getSingletonGson().fromJson<ArrayList<WorkReportingModel>>(json, object : TypeToken<ArrayList<WorkReportingModel>>() {}.type)
    showList = tList

    mCloseIv.setOnClickListener {
      // Deletions are applied to the real SHOW_LIST by matching getOnlyId, because showList holds
      // copies, not the same instances; unsaved quantity edits in the copy are dropped here.
      if (delList.isNotEmpty()) {
        delList.forEach {
          WorkReportingActivity.SHOW_LIST.removeAll { remove -> remove.getOnlyId() == it.getOnlyId() }
        }
        mCallback?.invoke(mClearType, null)
      }
      dismissAllowingStateLoss()
    }
    mOptionTv
        .preventMultipoint(viewLifecycleOwner)
        .subscribe {
          // A single-item menu; picking it asks for confirmation before clearing everything.
          DFModelBottom.show(
              childFragmentManager,
              "更多",
              arrayListOf(
                  DFModelBeanImpl("全部删除", "全部删除", textColor = "0#FF5F5F")
              ),
              object : DFModelBottom.Callback<DFModelBeanImpl> {
                override fun onItemClick(t: DFModelBeanImpl) {
                  // 全部删除
                  DFIosStyleHint.showNow(
                      childFragmentManager,
                      "是否确认删除全部数据？",
                      "取消",
                      "确认",
                      object : DFIosStyleHint.Callback {
                        override fun rightClick() {
                          // Reports clear type 0 with an empty list regardless of mClearType; the
                          // caller treats this as clearing all data.
                          mCallback?.invoke(0, arrayListOf())
                          dismissAllowingStateLoss()
                        }
                      }
                  )
                }
              }
          )
        }
    mEnsureTv
        .preventMultipoint(viewLifecycleOwner)
        .subscribe {
          // Sends the edited copy, including entries whose SKUs were changed, together with the
          // accumulated clear type.
          mCallback?.invoke(mClearType, showList)
          dismissAllowingStateLoss()
        }
    // The adapter wraps the same showList instance, so removeAt in the delete handler changes what
    // it displays.
    mRv.adapter = object : BaseRecyclerViewAdapter<WorkReportingModel>(
        R.layout.appm_item_df_work_reporting_cache,
        showList
    ) {
      override fun convert(
        holder: BaseViewHolder,
        t: WorkReportingModel,
        position: Int
      ) {
        // 床次
        if (t.isBedReport()) {
          // Bed-count entries show the bundle total of their first item instead of the PCB id; the
          // two branches toggle opposite view pairs so recycled rows never keep the other layout.
          holder.getView<View>(R.id.id_str_tv).setNewVisibility(View.GONE)
          holder.getView<View>(R.id.id_tv).setNewVisibility(View.GONE)
          holder.getView<View>(R.id.total_bundle_num_str_tv).setNewVisibility(View.VISIBLE)
          holder.getView<View>(R.id.total_bundle_num_tv).setNewVisibility(View.VISIBLE)
          holder.getView<TextView>(R.id.total_bundle_num_tv).text = t.items?.firstOrNull()?.totalBundle
        } else {
          holder.getView<View>(R.id.id_str_tv).setNewVisibility(View.VISIBLE)
          holder.getView<View>(R.id.id_tv).setNewVisibility(View.VISIBLE)
          holder.getView<TextView>(R.id.id_tv).text = t.pcbId
          holder.getView<View>(R.id.total_bundle_num_str_tv).setNewVisibility(View.GONE)
          holder.getView<View>(R.id.total_bundle_num_tv).setNewVisibility(View.GONE)
        }
        holder.getView<TextView>(R.id.bed_tv).text = t.bedWave
        holder.getView<TextView>(R.id.name_tv).text = mWorkName
        // Joins the non-empty attributes with "；" inside full-width brackets; e.g. iId "A1",
        // propertiesValue "red", suiteType "" and cuttingPieces "2" give "A1（red；2）".
        holder.getView<TextView>(R.id.iid_tv).text = t.iId + "（" + listOfNotNull(t.propertiesValue, t.suiteType.takeUnless { it.isNullOrEmpty() }, t.cuttingPieces.takeUnless { it.isNullOrEmpty() }).joinToString("；") + "）"
        // 删除
        holder.getView<TextView>(R.id.del_tv).setOnClickListener {
          DFIosStyleHint.showNow(
              childFragmentManager,
              "是否确认删除该数据？",
              "取消",
              "确认",
              object : DFIosStyleHint.Callback {
                // After confirmation the row is removed from the copy and recorded in delList, so
                // close can replay the deletion on SHOW_LIST.
                override fun rightClick() {
                  // 删除数据
                  showList.removeAt(position)
                  // 主要用来识别删除情况
                  refreshClearType(position)
                  delList.add(t)
                  // The range change rebinds the rows after the removed one, so their click
                  // handlers pick up their new, shifted position values.
                  notifyItemRemoved(position)
                  notifyItemRangeChanged(position, showList.size)
                }
              }
          )
        }
        // 初始化 sku
        initSkuRv(holder, t, position)
      }

      // Builds the inner SKU list for one entry from its first item's localItems; entries without
      // items get an empty list.
      fun initSkuRv(
        holder: BaseViewHolder,
        t: WorkReportingModel,
        position: Int
      ) {
        val skuRv = holder.getView<RecyclerView>(R.id.rv)
        // With animations off, the payload refreshes sent by the loss handlers do not make the SKU
        // rows flicker.
        skuRv.itemAnimator = null
        skuRv.adapter = object : BaseRecyclerViewAdapter<WorkReportingProcessInfoModel>(
            R.layout.appm_item_work_reporting_sku,
            t.items?.firstOrNull()?.localItems ?: arrayListOf()
        ) {
          // Payload path: notifyItemRangeChanged(..., "") from the loss handlers lands here and
          // refreshes only the two loss buttons, leaving the quantity field and its listener
          // alone.
          override fun convert(
            cHolder: BaseViewHolder,
            cT: WorkReportingProcessInfoModel,
            payloads: MutableList<Any>
          ) {
            super.convert(cHolder, cT, payloads)
            cHolder.getView<LinearLayout>(R.id.loss_option_ll).apply {
              refreshLossOption(cHolder, cT)
            }
          }

          override fun convert(
            cHolder: BaseViewHolder,
            cT: WorkReportingProcessInfoModel,
            cPosition: Int
          ) {
            // 勾选sku
            val checkIv = cHolder.getView<ImageView>(R.id.select_sku_iv)
            checkIv.isSelected = cT.localSelect
            // Toggling selection changes the model directly and counts as an edit for the clear
            // type.
            checkIv.setOnClickListener {
              cT.localSelect = !cT.localSelect
              checkIv.isSelected = cT.localSelect
              refreshClearType()
            }
            cHolder.getView<TextView>(R.id.sku_name_tv).text = cT.processName + "(${cT.fpniAliasName})" +
                (if (hasViewSalaryPower) " / ¥" + cT.price.formatNumberPrice() else "")
            val lossOptionLl = cHolder.getView<LinearLayout>(R.id.loss_option_ll)
            // Rows without loss permission hide both loss buttons, but can still show a nonzero
            // scrap count in the summary line below.
            lossOptionLl.setNewVisibility(if (cT.localLossPower) View.VISIBLE else View.GONE)
            refreshLossOption(cHolder, cT)
            cHolder.getView<View>(R.id.loss_option_record_tv)
                .preventMultipoint(viewLifecycleOwner)
                .subscribe {
                  showDFLossOption(
                      holder = holder,
                      cHolder = cHolder,
                      cT = cT,
                      type = "2"
                  )
                }
            cHolder.getView<View>(R.id.loss_option_loss_tv)
                .preventMultipoint(viewLifecycleOwner)
                .subscribe {
                  showDFLossOption(
                      holder = holder,
                      cHolder = cHolder,
                      cT = cT,
                      type = "0"
                  )
                }
            // Summary text: good quantity and task quantity always, scrap quantity when loss is
            // allowed or when it is nonzero; e.g. "已报良品5  报废1  任务数10 >".
            val list = arrayListOf<String>()
            list.add("已报良品${cT.getRealReportedQty()}")
            if (cT.localLossPower) {
              list.add("报废${cT.getRealLossQty()}")
            } else {
              if (NumberUtils.compareTo(cT.getRealLossQty(), "0") != 0) {
                list.add("报废${cT.getRealLossQty()}")
              }
            }
            list.add("任务数${cT.taskQty.formatNumber()}")
            cHolder.getView<TextView>(R.id.number_info_tv).apply {
              text = list.joinToString("  ") + " >"
              setOnClickListener {
                // Opens the history for this SKU, passing the same attribute text as the row
                // header but joined with ";".
                DFWorkReportingLog.showWorkReportingLog(
                    fm = childFragmentManager,
                    model = cT,
                    attr = listOfNotNull(
                        t.propertiesValue,
                        t.suiteType.takeUnless { it.isNullOrEmpty() },
                        t.cuttingPieces.takeUnless { it.isNullOrEmpty() }
                    ).joinToString(";")
                )
              }
            }
            // 数量和超报
            val skuNumberEt = cHolder.getView<EditText>(R.id.sku_number_edit_et)
            val skuSubIv = cHolder.getView<ImageView>(R.id.sku_number_edit_sub_iv)
            skuSubIv.setOnClickListener {
              val nowNumber = cT.localQty
              // Subtracts one and formats to four decimals; any result with a minus sign, such as
              // 0 - 1, is clamped to "0".
              var subNumber = nowNumber.sub("1").formatNumber(4)
              if (subNumber.contains("-")) subNumber = "0"
              // 赋值后会触发输入监听
              skuNumberEt.setText(subNumber)
            }
            cHolder.getView<ImageView>(R.id.sku_number_edit_add_iv).setOnClickListener {
              val nowNumber = cT.localQty
              var addNumber = nowNumber.add("1").formatNumber(4)
              // 超过可报数量
              if (addNumber.compareTo(cT.localMaxQty) > 0) {
                ToastUtil.getInstance().showToast("报工数量，不能超过可报数量${cT.localMaxQty}")
                addNumber = cT.localMaxQty ?: ""
              }
              skuNumberEt.setText(addNumber)
            }
            // The field cannot take focus, so typing goes only through the number dialog opened by
            // a click.
            skuNumberEt.isFocusable = false
            skuNumberEt.isClickable = true
            skuNumberEt.setText(cT.localQty.formatNumber(4))
            // Blue while the quantity is within localMaxCanQty, red when it is above it, which can
            // happen only when over-reporting is allowed.
            skuNumberEt.setTextColor(
                if (cT.localMaxCanQty.compareTo(cT.localQty) >= 0) {
                  skuNumberEt.resources.getColor(com.welsara.basemodule.R.color.accent_blue)
                } else {
                  skuNumberEt.resources.getColor(com.welsara.basemodule.R.color.accent_red)
                }
            )
            skuNumberEt.setOnClickListener {
              // The dialog is bounded by localMaxCanQty, with the over-report permission passed
              // along; an empty result is written back as "0".
              DFModifyNumber.showIntNow(
                  childFragmentManager,
                  cT.localQty ?: "0",
                  cT.localMaxCanQty ?: "0",
                  {
                    skuNumberEt.setText(it.ifEmpty { "0" })
                  },
                  "报工数量，不能超过可报数量${cT.localMaxCanQty}",
                  cT.localHasOverReportPower
              )
            }
            // Recycled views keep the last watcher in the tag; it is removed first so only one
            // watcher per field writes to the model.
            if (skuNumberEt.tag != null) {
              skuNumberEt.removeTextChangedListener(skuNumberEt.tag as TextWatcher)
            }
            val tw = object : TextWatcher {
              override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
              ) {
              }

              override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
              ) {
                // 操作sku
                val skuModel = t.items?.firstOrNull()?.localItems!![cHolder.bindingAdapterPosition]
                // 报数
                val number = s?.toString() ?: ""
                // Going above localMaxQty resets the text to the maximum; that setText fires this
                // watcher again, which then stores the maximum and returns.
                if (number.compareTo(skuModel.localMaxQty) > 0) {
                  ToastUtil.getInstance().showToast("报工数量，不能超过可报数量${skuModel.localMaxQty}")
                  val localMaxQty = skuModel.localMaxQty ?: ""
                  skuNumberEt.setText(localMaxQty)
                  // Puts the cursor after the new text.
                  skuNumberEt.setSelection(localMaxQty.length)
                  return
                }
                skuModel.localQty = number
                skuNumberEt.setTextColor(
                    if (skuModel.localMaxCanQty.compareTo(number) >= 0) {
                      skuNumberEt.resources.getColor(com.welsara.basemodule.R.color.accent_blue)
                    } else {
                      skuNumberEt.resources.getColor(com.welsara.basemodule.R.color.accent_red)
                    }
                )
                // 刷新修改类型
                refreshClearType()
              }

              override fun afterTextChanged(s: Editable?) {
              }
            }
            skuNumberEt.tag = tw
            skuNumberEt.addTextChangedListener(tw)
            // The loss list is rebuilt on every full bind of the SKU row.
            initLossRv(holder, cHolder, cT, cPosition)
          }
        }
      }

      /**
       * 初始化报废选项
       */
      private fun initLossRv(
          holder: BaseViewHolder,
          cHolder: BaseViewHolder,
          cT: WorkReportingProcessInfoModel,
          cPosition: Int
      ) {
        // Creates an empty list when there is none, so the adapter and later doAddLossItem calls
        // share one list instance; the list stays hidden until it has items.
        val skuLossRv = cHolder.getView<RecyclerView>(R.id.lose_rv)
        if (cT.localLossItem.isNullOrEmpty()) {
          if (cT.localLossItem == null) cT.localLossItem = arrayListOf()
          skuLossRv.setNewVisibility(View.GONE)
        } else {
          skuLossRv.setNewVisibility(View.VISIBLE)
        }
        skuLossRv.itemAnimator = null
        // The loss adapter wraps cT.localLossItem directly, so adds and removes elsewhere show up
        // after a notify.
        skuLossRv.adapter = object : BaseRecyclerViewAdapter<LossReport3Model>(
            R.layout.appm_item_work_reporting_sku_loss,
            cT.localLossItem,
            NoDataTypeEnum.NULL
        ) {
          override fun convert(
            lossHolder: BaseViewHolder,
            lossT: LossReport3Model,
            lossPosition: Int
          ) {
            // 选项记录
            lossHolder.getView<TextView>(R.id.loss_name_tv).text = lossT.name
            lossHolder.getView<TextView>(R.id.loss_type_tv).text = lossT.getLossTypeStr()
            val skuLossNumberEt = lossHolder.getView<EditText>(R.id.loss_number_edit_et)
            val skuLossSubIv = lossHolder.getView<ImageView>(R.id.loss_number_edit_sub_iv)
            // Subtracts one and clamps at "0" like the SKU field, but without four-decimal
            // formatting.
            skuLossSubIv.setOnClickListener {
              val nowNumber = lossT.qty
              var subNumber = nowNumber.sub("1")
              if (subNumber.contains("-")) subNumber = "0"
              // 赋值后会触发输入监听
              skuLossNumberEt.setText(subNumber)
            }
            // Caps at localMaxQty, or at "0" when there is none, with no toast.
            lossHolder.getView<ImageView>(R.id.loss_number_edit_add_iv).setOnClickListener {
              val nowNumber = lossT.qty
              var addNumber = nowNumber.add("1")
              // 超过可报数量
              if (addNumber.compareTo(lossT.localMaxQty) > 0) {
                addNumber = lossT.localMaxQty ?: "0"
              }
              skuLossNumberEt.setText(addNumber)
            }
            skuLossNumberEt.isFocusable = false
            skuLossNumberEt.isClickable = true
            skuLossNumberEt.setText(lossT.qty)
            // Colour comes from the loss type, not from a quantity check.
            skuLossNumberEt.setTextColor(skuLossNumberEt.resources.getColor(lossT.getLossTypeColor()))
            skuLossNumberEt.setOnClickListener {
              // Bounded by localMaxQty, stringified, with no custom message or over-report flag.
              DFModifyNumber.showIntNow(
                  childFragmentManager,
                  lossT.qty,
                  lossT.localMaxQty.toString(),
                  { skuLossNumberEt.setText(it.ifEmpty { "0" }) })
            }
            // Same single-watcher rule as the SKU quantity field.
            if (skuLossNumberEt.tag != null) {
              skuLossNumberEt.removeTextChangedListener(skuLossNumberEt.tag as TextWatcher)
            }
            val tw = object : TextWatcher {
              override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
              ) {
              }

              override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
              ) {
                // 操作 record
                val lossModel = cT.localLossItem!![lossHolder.bindingAdapterPosition]
                // 报数
                val number = s?.toString() ?: ""
                // Above the maximum, the text is reset and the re-fired watcher stores the capped
                // value.
                if (number.compareTo(lossModel.localMaxQty) > 0) {
                  skuLossNumberEt.setText(lossModel.localMaxQty)
                  return
                }
                lossModel.qty = number
              }

              override fun afterTextChanged(s: Editable?) {
              }
            }
            skuLossNumberEt.tag = tw
            skuLossNumberEt.addTextChangedListener(tw)

            // Removes this loss item, hides the list once it is empty, and sends a payload refresh
            // to the owning SKU row so its buttons re-dim.
            lossHolder.getView<LinearLayout>(R.id.loss_del_ll).setOnClickListener {
              cT.localLossItem?.remove(lossT)
              notifyDataSetChanged()
              if (cT.localLossItem.isNullOrEmpty()) skuLossRv.setNewVisibility(View.GONE)
              // 存在 sku 上
              holder.getView<RecyclerView>(R.id.rv).adapter?.notifyItemRangeChanged(cHolder.bindingAdapterPosition, 1, "")
            }
          }
        }
      }

    }
  }

  /**
   * 选项与报废记录
   */
  private fun refreshLossOption(
      cHolder: BaseViewHolder, cT: WorkReportingProcessInfoModel
  ) {
    // 报废记录
    val localLoseMap = cT.localLossItem?.groupBy { it.type }
    // 选项 数量
    val lossOptionTv = cHolder.getView<TextView>(R.id.loss_option_record_tv)
    // For record type "2": dimmed when the recorded count equals the configured option count, or
    // equals 1 when no options are configured; e.g. 3 configured and 3 recorded gives 0.4 alpha,
    // and 3 configured with 2 recorded stays at 1.
    val lossOption = localLoseMap?.get("2")
    val lossOptionSelect = cT.localShowLossItem?.get("2")
    lossOptionTv.alpha = if (lossOption?.size == (if (lossOptionSelect.isNullOrEmpty()) 1 else lossOptionSelect.size)) 0.4f else 1f
    // Marked selected while any record of this type exists.
    lossOptionTv.isSelected = !lossOption.isNullOrEmpty()
    // 报废 数量
    val lossTv = cHolder.getView<TextView>(R.id.loss_option_loss_tv)
    // Same rule for loss type "0".
    val lossOption0 = localLoseMap?.get("0")
    val lossOptionSelect0 = cT.localShowLossItem?.get("0")
    lossTv.alpha = if (lossOption0?.size == (if (lossOptionSelect0.isNullOrEmpty()) 1 else lossOptionSelect0.size)) 0.4f else 1f
    lossTv.isSelected = !lossOption0.isNullOrEmpty()
  }

  // 选项与报废
  private fun showDFLossOption(
      holder: BaseViewHolder,
      cHolder: BaseViewHolder,
      cT: WorkReportingProcessInfoModel,
      type: String
  ) {
    // allList holds the configured options of this type; noSelectList holds the ones already
    // recorded on the SKU.
    val allList = cT.localShowLossItem?.get(type)

    val noSelectList = cT.localLossItem
        ?.groupBy { it.type }
        ?.get(type)
    // 没有已选的
    val onlyDo = noSelectList.isNullOrEmpty()
    val size = allList?.size ?: 0
    // With nothing recorded yet, zero or one configured option needs no picker: zero adds one
    // blank item with a print flag taken from processExtraInfo, and one adds a copy of that
    // option.
    if (onlyDo) {
      when (size) {
        0 -> {
          val isDefaultSelect = when (type) {
            "0" -> cT.processExtraInfo?.isPrintLoss == true
            "2" -> cT.processExtraInfo?.isPrintRemark == true
            else -> false
          }
          doAddLossItem(
              holder = holder,
              cHolder = cHolder,
              cT = cT,
              addLossList = arrayListOf(
                  LossReport3Model(
                      "",
                      "",
                      type,
                      isPrint = isDefaultSelect
                  )
              )
          )
          return
        }

        1 -> {
          val firstItem = allList!![0]
          doAddLossItem(holder, cHolder, cT, arrayListOf(firstItem.copy()))
          return
        }

        else -> {}
      }
    }
    // Something is already recorded and no options are configured, so there is nothing left to
    // pick.
    if (size == 0) return

    val showList0 = arrayListOf<DFModelBeanImpl>()
    val selectList0 = arrayListOf<DFModelBeanImpl>()
    allList?.forEach {
      // Despite its name, this flag is true for options not yet recorded; those become enabled
      // picks, while recorded ones are disabled and shown preselected.
      val isDefaultSelect = cT.localLossItem?.none { loss ->
        loss.type == it.type && loss.id == it.id
      } ?: false
      val model = DFModelBeanImpl(
          name = it.name + "(${it.getLossTypeStr()})",
          id = it.id,
          model = it.copy(),
          enable = isDefaultSelect
      )
      if (!isDefaultSelect) selectList0.add(model)
      showList0.add(model)
    }
    DFMulModelBottom.show(
        childFragmentManager,
        title = "请选择${LossReport3Model.getLossTypeStr(type)}类型",
        list = showList0,
        selectList = selectList0,
        leftBt = "取消",
        rightBt = "确定",
        rightCallback = { it ->
          val checkResult = arrayListOf<LossReport3Model>()
          it.forEach {
            // The picker returns only enabled options, so the preselected, already recorded ones
            // are not appended again.
            checkResult.add(it.model as LossReport3Model)
          }
          doAddLossItem(holder, cHolder, cT, checkResult)
        }
    )
  }

  /**
   * Appends items to the SKU's loss list (creating it when null), shows the list, then refreshes
   * the SKU row's buttons through the payload path and redraws the loss rows.
   */
  private fun doAddLossItem(
      holder: BaseViewHolder,
      cHolder: BaseViewHolder,
      cT: WorkReportingProcessInfoModel,
      addLossList: ArrayList<LossReport3Model>
  ) {
    val skuLossRv = cHolder.getView<RecyclerView>(R.id.lose_rv)
    skuLossRv.setNewVisibility(View.VISIBLE)
    (cT.localLossItem ?: arrayListOf<LossReport3Model>().also { cT.localLossItem = it }).addAll(addLossList)
    // 存在 sku 上
    holder.getView<RecyclerView>(R.id.rv).adapter?.notifyItemRangeChanged(cHolder.bindingAdapterPosition, 1, "")
    skuLossRv.adapter?.notifyDataSetChanged()
  }

  /**
   * 刷新当前的修改类型
   * 列表为空或已为 0 时为 0
   * position 为 0 或已为 1 时为 1
   * 其余为 2
   */
  private fun refreshClearType(
      position: Int = -1
  ) {
    // Sticky priority: 0 once the list has been emptied, then 1 once the first row was deleted,
    // else 2; e.g. deleting row 0 of 3 gives 1, a later quantity edit keeps 1, and deleting the
    // rest gives 0.
    mClearType = when {
      showList.isEmpty() || mClearType == 0 -> 0
      // SKU edits call this without an argument, so position is -1 and only the sticky states or 2
      // can result; before any change the value stays -1.
      position == 0 || mClearType == 1 -> 1
      else -> 2
    }
  }

  override fun setOutClick() {
    super.setOutClick()
    // Touches outside the dialog and the back key no longer dismiss it, so it closes only through
    // the paths that send the callback.
    isCancelable = false
  }

  override fun setDialogParams(window: Window) {
    // A full-width bottom sheet that wraps its content and slides in with the shared bottom
    // animation.
    val params = window.attributes
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.gravity = Gravity.BOTTOM
    params.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
    window.attributes = params
  }

  override fun createView(): Int = R.layout.appm_df_work_reporting_cache
}

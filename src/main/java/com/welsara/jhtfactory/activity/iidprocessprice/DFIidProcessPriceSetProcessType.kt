/*
 * Shows a bottom dialog where a process's piece-rate price is set per product property, grouped by
 * specification, color or size. initView picks the calculation type from the passed model and
 * fills mShowList. The rows are either copies of the model's saved property prices or blank rows
 * built from the argument lists. It then binds two lists: a type selector and the editable rows.
 * Editing a row writes straight into its mShowList entry and refreshes its subtotal, while
 * switching the type rebuilds the rows blank. Confirming hands mShowList to the callback set by
 * showNow, which keeps the callback in a field rather than in the arguments.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.jelly.thor.maxnumberet.MaxEditTextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessNodeRequestModel
import com.welsara.midappmodule.model.request.iidprocessprice.IidProcessPriceSetProcessRequestModel

class DFIidProcessPriceSetProcessType : DFBase() {

    /**
     * Receives the edited rows on confirm. The default does nothing, and showNow assigns the real
     * callback only after the dialog is shown.
     */
    private var mCallback: (ArrayList<IidProcessPriceSetProcessNodeRequestModel>) -> Unit = {}

    /**
     * Supplies the saved calc type and existing property prices, plus the default process count
     * and price that empty rows take on first display.
     */
    val mPutModel: IidProcessPriceSetProcessRequestModel? by lazy {
        arguments?.getParcelable("model")
    }
    private val mPutTitle: String? by lazy {
        arguments?.getString("title")
    }
    private val mPutSize: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("size")
    }
    private val mPutColor: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("color")
    }
    private val mPutPropertiesValues: ArrayList<String>? by lazy {
        arguments?.getStringArrayList("propertiesValues")
    }

    private val mTitleTv: TextView by lazy {
        requireView().findViewById(R.id.title_tv)
    }
    private val mCloseIv: ImageView by lazy {
        requireView().findViewById(R.id.close_iv)
    }
    val mStatusRv: RecyclerView by lazy {
        requireView().findViewById(R.id.status_rv)
    }
    val mNameStrTv: TextView by lazy {
        requireView().findViewById(R.id.name_str_tv)
    }
    private val mProcessTitleCountLl: LinearLayout by lazy {
        requireView().findViewById(R.id.process_title_count_ll)
    }
    private val mProcessTitlePriceLl: LinearLayout by lazy {
        requireView().findViewById(R.id.process_title_price_ll)
    }
    private val mProcessTitleAmountLl: LinearLayout by lazy {
        requireView().findViewById(R.id.process_title_amount_ll)
    }
    val mRv: RecyclerView by lazy {
        requireView().findViewById(R.id.rv)
    }
    private val mCancelTv: TextView by lazy {
        requireView().findViewById(R.id.cancel_tv)
    }
    private val mEnsureTv: TextView by lazy {
        requireView().findViewById(R.id.ensure_tv)
    }

    //first：CalcType value second 中文显示
    private val mShowStatusList =
        arrayListOf(
            Triple("PropertiesValue", "按规格", "规格"),
            Triple("Color", "按颜色", "颜色"),
            Triple("Size", "按尺码", "尺码"),
        )

    /**
     * Working rows shown in mRv and passed to the callback. The adapter holds this same list, so
     * it is cleared and refilled in place rather than replaced.
     */
    val mShowList = ArrayList<IidProcessPriceSetProcessNodeRequestModel>()
    /**
     * Always one element of mShowStatusList. It decides which argument list getNewList reads and
     * which selector item is highlighted.
     */
    var mSelectStatus: Triple<String, String, String>? = null
    /**
     * True only during the first pass of row binding, when rows with an empty count or price are
     * filled from mPutModel. It turns false once the last row binds or when the type is switched.
     */
    var isInitFirst = true

    override fun initView(view: View) {
        mTitleTv.text = mPutTitle

        // A calcType that matches no entry, including null, falls back to the last entry, size.
        mSelectStatus = mShowStatusList.find { it.first == mPutModel?.calcType }
            ?: run {
                mShowStatusList.last()
            }
        mShowList.clear()
        // Saved prices are copied row by row, so edits touch only the dialog's copies until
        // confirm. With none saved, blank rows are built from the argument list for the chosen
        // type.
        if (mPutModel?.propertyPrices.isNullOrEmpty()) {
            getNewList()
        } else {
            mPutModel?.propertyPrices?.forEach {
                mShowList.add(it.copy())
            }
        }
        mNameStrTv.text = mSelectStatus?.second

        mCloseIv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mCancelTv.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Confirm returns mShowList itself, including rows whose switch was turned off. The enable
        // flag travels with each row.
        mEnsureTv.preventMultipoint(viewLifecycleOwner).subscribe {
            mCallback.invoke(mShowList)
            dismissAllowingStateLoss()
        }
        // Each title header opens an explanatory hint. The count hint states that the price per
        // report equals unit price times count, so 4 buttons at 0.1 each gives 0.4.
        mProcessTitleCountLl.preventMultipoint(viewLifecycleOwner).subscribe {
            DFIosStyleHint.showIKnow(
                childFragmentManager,
                "本工序每报工一次，工价 = 单次工价*执行次数。如：工序【钉扣子】，钉一个扣子0.1元，S码需钉4个扣子，则执行次数填4，单次工价填0.1"
            )
        }
        mProcessTitlePriceLl.preventMultipoint(viewLifecycleOwner).subscribe {
            DFIosStyleHint.showIKnow(
                childFragmentManager,
                "本工序${mSelectStatus?.second}报工单价"
            )
        }
        mProcessTitleAmountLl.preventMultipoint(viewLifecycleOwner).subscribe {
            DFIosStyleHint.showIKnow(
                childFragmentManager,
                "小计工价 = 执行次数 * 单次工价"
            )
        }

        mStatusRv.adapter = object : BaseRecyclerViewAdapter<Triple<String, String, String>>(
            R.layout.appm_item_iid_process_price_set_status,
            mShowStatusList,
            NoDataTypeEnum.NULL
        ) {
            override fun convert(holder: BaseViewHolder, t: Triple<String, String, String>, position: Int) {
                holder.getView<LinearLayout>(R.id.item_status_ll).run {
                    // Highlights the item equal to the current type. Triple compares by value.
                    this.isSelected = t == mSelectStatus
                    this.setOnClickListener {
                        // Tapping the current type does nothing. Any other type asks first,
                        // because switching discards the entered prices.
                        if (mSelectStatus == t)
                            return@setOnClickListener
                        DFIosStyleHint.showNow(
                            childFragmentManager,
                            "是否要切换工价计费方式，切换后已设置的工价将清空",
                            "取消",
                            "确认",
                            object : DFIosStyleHint.Callback {
                                override fun rightClick() {
                                    mSelectStatus = t
                                    mNameStrTv.text = mSelectStatus?.second
                                    mStatusRv.adapter?.notifyDataSetChanged()
                                    // Cleared before rebuilding so the new blank rows are not
                                    // filled with the model's default count and price during
                                    // binding.
                                    isInitFirst = false
                                    getNewList()
                                    mRv.adapter?.notifyDataSetChanged()
                                }
                            }
                        )
                    }
                }
                holder.getView<TextView>(R.id.item_status_tv).text = t.second
            }
        }

        mRv.adapter = object :
            BaseRecyclerViewAdapter<IidProcessPriceSetProcessNodeRequestModel>(
                R.layout.appm_df_item_iid_process_price_set_process_type,
                mShowList,
                NoDataTypeEnum.NULL
            ) {
            override fun convert(
                holder: BaseViewHolder,
                t: IidProcessPriceSetProcessNodeRequestModel,
                position: Int
            ) {
                holder.getView<TextView>(R.id.name_tv).text = t.property
                // The subtotal uses the same fallback as the inputs below. On first display a
                // blank row therefore shows default count times default price, rounded to four
                // decimals.
                holder.getView<TextView>(R.id.process_amount_tv).run {
                    text = NumberUtils.mul(
                        if (t.processNum.isNullOrEmpty() && isInitFirst) mPutModel?.processNum else t.processNum,
                        (if (t.price.isNullOrEmpty() && isInitFirst) mPutModel?.price else t.price).formatNumber(4)
                    ).formatNumber(4)
                }
                val processCountStr =
                    if (t.processNum.isNullOrEmpty() && isInitFirst) mPutModel?.processNum else t.processNum
                holder.getView<MaxEditTextView>(R.id.process_count_et).run {
                    setText(processCountStr)
                    // Writes the default back into the row, so confirming without touching the
                    // field still returns the value the user saw.
                    if (t.processNum.isNullOrEmpty() && isInitFirst) {
                        t.processNum = processCountStr
                    }
                    setModule(
                        0,
                        999999.0
                    ) {
                        // Looks the row up by bindingAdapterPosition rather than capturing t, so
                        // after the holder is recycled the edit goes to the row it now shows. The
                        // subtotal is recomputed from the stored count and price.
                        mShowList[holder.bindingAdapterPosition].run {
                            processNum = it
                            holder.getView<TextView>(R.id.process_amount_tv).text =
                                NumberUtils.mul(processNum, price).formatNumber(4)
                        }
                    }
                }
                // Price is shown formatted to four decimals, and that formatted string is what
                // gets stored when the default is applied.
                val processPriceStr =
                    (if (t.price.isNullOrEmpty() && isInitFirst) mPutModel?.price else t.price).formatNumber(4)
                holder.getView<MaxEditTextView>(R.id.process_price_et).run {
                    setText(processPriceStr)
                    if (t.price.isNullOrEmpty() && isInitFirst) {
                        t.price = processPriceStr
                    }
                    setModule(
                        4,
                        999999.9999
                    ) {
                        mShowList[holder.bindingAdapterPosition].run {
                            price = it
                            holder.getView<TextView>(R.id.process_amount_tv).text =
                                NumberUtils.mul(processNum, price).formatNumber(4)
                        }
                    }
                }
                holder.getView<SwitchCompat>(R.id.process_enable_switch).run {
                    // The old listener is detached first; otherwise setting isChecked on a
                    // recycled holder would write into the row it showed before.
                    setOnCheckedChangeListener(null)
                    isChecked = t.enable == true
                    setOnCheckedChangeListener { _, b ->
                        t.enable = b
                    }
                }
                // Binding the last row ends the first pass. Rows bound later keep whatever count
                // and price they already hold.
                if (position == mShowList.size - 1 && isInitFirst) isInitFirst = false
            }
        }

    }

    /**
     * Replaces mShowList with one blank, enabled row per value in the list matching mSelectStatus.
     * An unknown type or a null argument list leaves it empty. Callers notify mRv themselves.
     */
    fun getNewList() {
        mShowList.clear()
        val propertyValues = when (mSelectStatus?.first) {
            "PropertiesValue" -> mPutPropertiesValues
            "Color" -> mPutColor
            "Size" -> mPutSize
            else -> emptyList()
        }
        propertyValues?.forEach {
            mShowList.add(IidProcessPriceSetProcessNodeRequestModel().apply {
                enable = true
                price = ""
                processNum = ""
                // Records the type on each row so the returned rows say how they were grouped.
                property = it
                propertyType = mSelectStatus?.first
            })
        }
    }

    override fun createView() = R.layout.appm_df_iid_process_price_set_process_type

    override fun setDialogParams(window: Window) = setBottomParams(window)

    companion object {
        fun showNow(
            fm: FragmentManager,
            model: IidProcessPriceSetProcessRequestModel,
            title: String?,
            size: ArrayList<String>,
            color: ArrayList<String>,
            propertiesValues: ArrayList<String>,
            callback: (ArrayList<IidProcessPriceSetProcessNodeRequestModel>) -> Unit
        ) {
            DFIidProcessPriceSetProcessType().apply {
                // Everything except the callback goes into the arguments, which the lazy fields
                // above read back.
                arguments = Bundle().apply {
                    putParcelable("model", model)
                    putString("title", title)
                    putStringArrayList("size", size)
                    putStringArrayList("color", color)
                    putStringArrayList("propertiesValues", propertiesValues)
                }
                showNow(fm, this::class.java.simpleName)
                // Assigned after showNow, which commits the dialog synchronously, so the view may
                // already be built by now. The callback is only invoked on confirm, though, so the
                // late assignment still takes effect.
                mCallback = callback
            }
        }
    }

}

/*
 * Shows a set of suite options as single-choice check boxes inside a FlowLayout, with an optional
 * add button at the end. bindKitList rebuilds the boxes from an ordered map, picks the starting
 * selection and reports it through onCheckChangeListener. After that, one shared click listener
 * moves the selection, first asking the listener's onBeforeCheckChanged whether to switch.
 * mCheckBox holds the single selected box, and its tag carries the Suite3Model that
 * getCurSuiteType and getCurSuiteTypeName read back.
 */
package com.welsara.jhtfactory.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import com.welsara.basemodule.utils.ViewUtil
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.FlowLayout
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.good.Suite3Model

class KitView3@JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up once in initView and emptied and refilled on each bind.
     */
    private var mFlowLayout: FlowLayout? = null
    /**
     * The selected box, whose tag is the Suite3Model passed to listeners; it is null after a
     * rebind until a box matches.
     */
    var mCheckBox: CheckBox? = null
    /**
     * Set this before bindKitList, because the starting selection is reported during binding.
     */
    var onCheckChangeListener: OnCheckChangeListener? = null
    /**
     * Only read when bindKitList runs, so set it through setOnAddClickListener before binding.
     */
    private var onAddClickListener: OnClickListener? = null


    init {
        // Inflating into this frame first is what lets initView find the flow layout.
        LayoutInflater.from(context).inflate(R.layout.layout_kit3, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }


    private fun initView() {
        mFlowLayout = findViewById<FlowLayout?>(R.id.flowlayout)
    }


    /**
     * 为FlowLayout添加CheckBox
     */
    fun bindKitList(kitMap: LinkedHashMap<String, Suite3Model>, selectedSuiteTypeId: String?) {
        // An empty map only hides the view; the earlier boxes and mCheckBox are left as they were.
        if (kitMap.isEmpty()) {
            setNewVisibility(this, GONE)
            return
        }

        //只包含key为"0"的一项
        if (kitMap.size == 1 && kitMap.keys.first() == "0") {
            // A lone entry keyed "0" hides the view but still builds a checked box that is not
            // added to the layout, so getCurSuiteType and the listener see that model; e.g. {"0"
            // -> modelA} reports modelA once and shows nothing.
            setNewVisibility(this, GONE)
            mCheckBox = CheckBox(context).apply {
                text = kitMap.values.first().suiteType
                tag = kitMap.values.first()
                isChecked = true
            }
            onCheckChangeListener?.onCheckChanged(kitMap.values.first())
            return
        }

        setNewVisibility(this, VISIBLE)
        mFlowLayout?.removeAllViews()
        // Clearing lets the loop below choose a fresh selection instead of keeping a box from the
        // old list.
        mCheckBox = null //需要清空

        // One row height shared by every box and the add button.
        val height = ViewUtil.dp2px(context, 36f)

        for (id in kitMap.keys) {
            val checkbox = LayoutInflater.from(context).inflate(R.layout.checkbox, null) as CheckBox
            checkbox.text = kitMap[id]?.suiteType
            checkbox.tag = kitMap[id]

            // With no id the first key is checked; with an id only the matching key is checked,
            // e.g. keys "3","7" with id "7" checks the second box; an id matching no key selects
            // nothing and fires no callback.
            if (selectedSuiteTypeId.isNullOrEmpty() || selectedSuiteTypeId == id) {
                if (null == mCheckBox) {
                    mCheckBox = checkbox
                    checkbox.isChecked = true
                    //默认勾选第一个
                    onCheckChangeListener?.onCheckChanged(mCheckBox?.tag as Suite3Model)
                }
            }

            checkbox.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
            mFlowLayout?.addView(checkbox)
            // Every box shares this listener, which keeps only one box checked.
            checkbox.setOnClickListener(onClickListener)
        }


        //添加Add
        onAddClickListener?.run {
            // Added only when an add listener was set; inside run, this refers to that listener.
            val view =
                LayoutInflater.from(context).inflate(R.layout.addbtn, null)
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                height
            )
            view.setOnClickListener(this)
            mFlowLayout?.addView(view)
        }

    }


    //监听器
    private val onClickListener = OnClickListener { v ->
        //已经选中的再点击还是选中
        if (mCheckBox == v) {
            // A click toggles the box off, so the selected box is forced back to checked.
            mCheckBox?.run {
                if (!isChecked) {
                    isChecked = true
                }
            }
            return@OnClickListener
        }


        // Runs only after the switch is approved: unchecks the old box, makes v the selection and
        // reports its model.
        fun update() {
            mCheckBox?.isChecked = false
            val checkBox = v as CheckBox
            mCheckBox = checkBox
            onCheckChangeListener?.onCheckChanged(checkBox.tag as Suite3Model)
        }

        val callBack = onCheckChangeListener

        // With no listener the selection moves without any callback.
        if (callBack == null) {
            mCheckBox?.isChecked = false
            mCheckBox = v as CheckBox

        } else {
            // The answer may arrive later; on refusal the clicked box, already toggled on by the
            // click, is unchecked and the old selection stays.
            callBack.onBeforeCheckChanged { isNext ->
                if (isNext) {
                    update()
                } else {
                    (v as? CheckBox)?.isChecked = false
                }
            }
        }
    }

    /**
     * Null when no box is selected.
     */
    fun getCurSuiteType(): Suite3Model? = mCheckBox?.tag as Suite3Model?

    fun getCurSuiteTypeName(): String = mCheckBox?.text.toString()

    fun setOnAddClickListener(onAddClickListener: OnClickListener) {
        this.onAddClickListener = onAddClickListener
    }


    /**
     * onBeforeCheckChanged gates a switch the user clicks, and onCheckChanged reports the new
     * model; binding calls only onCheckChanged.
     */
    interface OnCheckChangeListener {

        //切换前询问是否确定切换
        fun onBeforeCheckChanged(isNext:(Boolean)->Unit){
            // By default every switch is approved at once.
            isNext(true)
        }
        //切换后
        fun onCheckChanged(model: Suite3Model?)
    }

}

/*
 * A white FrameLayout that shows a set of kits as single-choice checkboxes in a FlowLayout,
 * optionally followed by an add button. bindKitList rebuilds the boxes from a key-to-name map,
 * tags each box with its key and checks one initial entry. mCheckBox holds the current choice,
 * which getCurSuiteType and getCurSuiteTypeName read. All taps go through one shared click
 * listener that keeps a single box checked and, when a listener is set, asks onBeforeCheckChanged
 * before moving the selection. setOnAddClickListener must be called before bindKitList for the add
 * button to appear.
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

class KitView : FrameLayout {
    /**
     * onBeforeCheckChanged is asked before every selection change; onCheckChanged follows only if it allows it.
     */
    interface OnCheckChangeListener {
        fun onCheckChanged(id: String, text: String)
        // Lets the listener allow or refuse switching the selection; allows by default
        fun onBeforeCheckChanged(isNext: (next: Boolean) -> Unit) {
            isNext(true)
        }
    }

    private var mFlowLayout: FlowLayout? = null
    private var onAddClickListener: OnClickListener? = null
    private var onCheckChangeListener: OnCheckChangeListener? = null
    fun setOnCheckChangeListener(listener: OnCheckChangeListener) { onCheckChangeListener = listener }


    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):super(context, attrs, defStyleAttr)
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_kit, this)
        setBackgroundColor(Color.WHITE)
        initView()
    }
    private fun initView(){
        mFlowLayout = findViewById(R.id.flowlayout)
    }

    private val onClickListener = OnClickListener { view ->
        if(mCheckBox == view){ // 点击自己会是这样
            // A CheckBox toggles itself before this listener runs, so tapping the current box
            // would uncheck it. Re-checking it keeps the selection from becoming empty.
            if (mCheckBox?.isChecked != true){
                mCheckBox?.isChecked = true
            }
            return@OnClickListener
        }

        // Without a listener, the switch happens at once: the old box is cleared, and the tapped
        // box, already checked by its own toggle, becomes current.
        if (onCheckChangeListener == null) {
            mCheckBox?.isChecked = false
            mCheckBox = view as CheckBox?
            return@OnClickListener
        }
        // The answer may arrive later. If the switch is refused, the tapped box's own toggle is
        // undone and the previous selection stays checked.
        onCheckChangeListener?.onBeforeCheckChanged { checkable ->
            if (checkable) {
                mCheckBox?.isChecked = false
                mCheckBox = view as CheckBox?
                onCheckChangeListener?.onCheckChanged(mCheckBox?.tag as String, mCheckBox?.text.toString())
            } else {
                (view as CheckBox?)?.isChecked = false
            }
        }
    }
    fun bindKitList(kitMap: LinkedHashMap<String, String>, selectedSuiteType: String?){
        // An empty map only hides the view; the old boxes and mCheckBox are left as they were.
        if (kitMap.isEmpty()){
            setNewVisibility(View.GONE)
            return
        }
        setNewVisibility(View.VISIBLE)
        mFlowLayout?.removeAllViews()
        // Cleared so that the mCheckBox == null test below picks at most one initial box.
        mCheckBox = null

        ViewUtil.dp2px(context, 36f).apply height@{
            for (key in kitMap.keys){
                (LayoutInflater.from(context).inflate(R.layout.checkbox, null) as CheckBox).apply {
                    text = kitMap[key]
                    tag = key

                    // With selectedSuiteType null or empty, the first key is checked. With "b" and
                    // keys a, b, c, only b is checked. If the value matches no key, nothing is
                    // checked. The initial pick also fires onCheckChanged, without asking
                    // onBeforeCheckChanged.
                    if ((selectedSuiteType.isNullOrEmpty() || selectedSuiteType == key) && mCheckBox == null) {
                        mCheckBox = this
                        isChecked = true
                        onCheckChangeListener?.onCheckChanged(mCheckBox?.tag as String, mCheckBox?.text.toString())
                    }

                    // -2 is WRAP_CONTENT for the width; the height is the 36dp value converted to
                    // pixels above.
                    layoutParams = ViewGroup.LayoutParams(-2, this@height)
                    mFlowLayout?.addView(this)
                    setOnClickListener(onClickListener)
                }
            }
            onAddClickListener?.let {
                (LayoutInflater.from(context).inflate(R.layout.addbtn, null)).apply {
                    layoutParams = ViewGroup.LayoutParams(-2, this@height)
                    setOnClickListener(it)
                    mFlowLayout?.addView(this)
                }
            }
        }
    }
    /**
     * Current selection; it is set by bindKitList and by the click listener, and is null when
     * nothing is checked.
     */
    var mCheckBox: CheckBox? = null
    fun getCurSuiteType(): String? {
        return mCheckBox?.tag as String?
    }
    /**
     * Returns the string "null", not null, when nothing is selected, because toString is called on
     * a nullable CharSequence.
     */
    fun getCurSuiteTypeName(): String {
        return mCheckBox?.text.toString()
    }

    fun setOnAddClickListener(onAddClickListener: OnClickListener){
        this.onAddClickListener = onAddClickListener
    }
}

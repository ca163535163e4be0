/*
 * Attaches a search-suggestion bubble popup to a set of EditTexts and picks what to search from
 * each field's String tag. When a field gains focus, its tag becomes the current search type. Each
 * text change then sends the text either to a network goods search or to a local filter over the
 * user and suite type lists, which are loaded in the background. All fields share one popup: it is
 * created on the first non-empty result and dismissed when the field is emptied or loses focus.
 * Picking an item writes its text into the field and reports its data and the search type through
 * onCallBack, and the two lookup methods map a picked name back to an id.
 */
package com.welsara.jhtfactory.utils

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.welsara.basemodule.R
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.popup.bubble.BubblePopupUiCallback
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.midappmodule.model.response.SuiteTypeModel
import com.welsara.midappmodule.model.response.user.PassportModel
import com.welsara.midappmodule.netservice.login.ItemApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.welsara.midappmodule.netservice.user.UserApi

/**
 * Only the fields passed here get listeners. A field's tag must equal one of the companion
 * constants for its text to be searched.
 */
class InputPop3Helper(var activity: BaseActivity, var isFilterByRole: Boolean = false, vararg editTexts: EditText) {
    /**
     * All fields share this popup. Null means nothing is showing, and the next non-empty result
     * builds a new one.
     */
    private var mPop: BubblePopup? = null

    /**
     * Set from the focused field's tag and passed to onCallBack together with the picked item's
     * data.
     */
    private var mSelectSearchType = GOODS
    private var mUserList: ArrayList<PassportModel>? = null
    private var mSuitTypeList: ArrayList<SuiteTypeModel>? = null
    var horGravity: Int = Gravity.LEFT
    /**
     * Last field to gain focus. It is kept after focus leaves, so getFocusView checks isFocused
     * before returning it.
     */
    private var focusView: EditText? = null

    var onCallBack: OnCallBack? = null

    init {
        editTexts.forEach { et ->
            val tag = et.tag
            // Every USER-tagged field starts its own load, so two such fields start two loads; the
            // same applies to SUITE_TYPE below.
            if (tag != null && tag == USER)//只第一次加载一次数据
                getUsers(isFilterByRole)
            if (tag != null && tag == SUITE_TYPE)//只第一次加载一次数据
                getFactorySuiteList()

            et.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Runs on every edit, including the setText done when an item is clicked.
                    doInputSearch()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            })

            et.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    val editText = v as EditText
                    focusView = editText
                    val tag = editText.tag
                    // A tag that is not a String gives "", which matches no branch in
                    // doInputSearch.
                    mSelectSearchType = tag as? String ?: ""
                }
                // Suite type fields list every option on focus
                if (hasFocus)
                    // An empty key matches every suite type, so focusing such a field lists all of
                    // them even if it already holds text.
                    if (mSelectSearchType == SUITE_TYPE) {
                        doSuiteTypeSearch("")
                    } else {
                        if (focusView?.text?.toString()?.isNotEmpty() == true) {
                            doInputSearch()
                        } else {
                            showInputPop((v as EditText), false)
                        }
                    }
                else {
                    // Losing focus dismisses the popup, so the next result builds a popup bound to
                    // the newly focused field.
                    showInputPop((v as EditText), false)
                }
            }
        }
    }

    /**
     * Does nothing unless the last focused field still has focus, so text set on an unfocused
     * field starts no search.
     */
    private fun doInputSearch() {
        getFocusView()?.let {
            val key = it.text.toString()
            if (key.isEmpty()) {
                showInputPop(it, false)
                return
            }

            it.tag?.let { tag ->
                mSelectSearchType = tag as String
                when (mSelectSearchType) {
                    GOODS -> {
                        doSearchGoods(key)//搜索货品
                    }

                    SUITE_TYPE -> {
                        doSuiteTypeSearch(key)
                    }

                    PROCESS_SHEET -> {
                        doSearchProcessSheet(key)
                    }

                    USER -> {
                        doUserSearch(key)
                    }
                }
            }
        }
    }

    /**
     * 查看焦点edittext是否仍是focus状态
     */
    private fun getFocusView() = if (focusView != null && (focusView as EditText).isFocused) focusView else null

    private fun doSearchProcessSheet(key: String) {}

    /**
     * Each result string is used as both label and data. The popup updates only if the field still
     * has focus when the response arrives.
     */
    private fun doSearchGoods(key: String) {
        ItemApi.getItemIIds3(key)
            .autoDispose2MainE(activity).subscribe({ list ->
                val modelLit = ArrayList<BubblePopupModel>()
                list.forEach {
                    modelLit.add(BubblePopupModel(it, data = it))
                }
                getFocusView()?.let { showInputPop(it, true, modelLit) }
            }, {})
    }

    private fun doUserSearch(key: String) {
        val modelLit = ArrayList<BubblePopupModel>()
        // The reload is asynchronous, so this search still sees null and shows nothing; a later
        // keystroke after the load finishes finds matches.
        if (mUserList == null) getUsers(isFilterByRole)
        mUserList?.forEach {
            // Case-sensitive substring match; users with a null name are skipped.
            if (it.name?.contains(key) == true) {
                modelLit.add(BubblePopupModel(it.name ?: "", data = it.name))
            }
        }

        getFocusView()?.let { showInputPop(it, true, modelLit) }
    }

    private fun doSuiteTypeSearch(key: String) {
        val list: ArrayList<BubblePopupModel> = ArrayList()
        if (mSuitTypeList == null) getFactorySuiteList()
        mSuitTypeList?.forEach {
            // The empty key sent on focus keeps every entry, including those with a null name.
            if (it.name?.contains(key) == true || key.isEmpty()) {
                list.add(BubblePopupModel(it.fsId, it.name, data = it.fsId))
            }
        }

        getFocusView()?.let { showInputPop(it, true, list) }
    }

    private fun showInputPop(editText: EditText, isShow: Boolean, showList: ArrayList<BubblePopupModel> = ArrayList()) {
        if (isShow) {
            if (mPop == null && showList.isNotEmpty()) {
                // The click callback keeps the editText given here. Later results reuse this popup
                // through changData, so they write into this same field until the popup is nulled.
                mPop = BubblePopup.createCustomView(activity, showList).setItemClick(object : BubblePopupUiCallback {
                    override fun refreshItemView(view: View, t: BubblePopupModel) {
                        val tv = view.findViewById<TextView>(R.id.tv)
                        // Entries built from a single string, such as goods, have no name and show
                        // their id.
                        tv.text = if (t.name.isNullOrEmpty()) t.id else t.name
                    }

                    override fun click(t: BubblePopupModel) {
                        // This dismisses the popup first. The setText that follows fires
                        // afterTextChanged, which may search again and reopen it while the field
                        // keeps focus.
                        closeKeyboard()
                        if (t.name.isNullOrEmpty()) editText.setText(t.id)
                        else
                            editText.setText(t.name)
                        // data holds the goods string, the suite fsId or the user name, depending
                        // on the search type.
                        onCallBack?.onCallBack(t.data, mSelectSearchType)
                    }
                })
                mPop!!.setFocusable(false)
                mPop!!.setOutsideTouchable(false)

                // An empty first result creates no popup.
                if (showList.isNotEmpty()) mPop!!.showAs(editText, 2, horGravity, 0, 0)
            } else mPop?.changData(showList)
        } else {
            mPop?.dismiss()
            // Dropping the reference makes the next non-empty result build a new popup.
            mPop = null
        }
    }

    fun hidePop() {
        // Clearing focus runs the focus listener, which dismisses too. The direct dismiss covers a
        // field that had already lost focus.
        getFocusView()?.clearFocus()
        mPop?.dismiss()
        mPop = null
    }

    private fun closeKeyboard() {
        //收起软键盘
        getFocusView()?.let { editText ->
            CommonUtils.closeKeyboard(activity, editText)
            showInputPop(editText, false)
        }
    }

    private fun getUsers(isFilterByRole: Boolean) {
        // Errors are ignored. mUserList stays null until the load succeeds, and each user search
        // while it is null loads it again.
        UserApi.loadUsers(filterByUserRole = isFilterByRole).autoDispose2MainE(activity).subscribe({ list ->
            mUserList = list
        }, {})
    }

    private fun getFactorySuiteList() {
        ReportApi.getFactorySuiteList3()
            .autoDispose2MainE(activity).subscribe({ list ->
                mSuitTypeList = list
            }, {})
    }

    /**
     * Case-sensitive exact match that returns the first matching fsId. It returns null for an
     * empty name, a list not yet loaded, or no match.
     */
    fun getSuiteTypeId(suiteTypeName: String?): String? {
        if (!suiteTypeName.isNullOrEmpty()) {
            mSuitTypeList?.let { list ->
                list.forEach { model ->
                    if (model.name.equals(suiteTypeName)) return model.fsId
                }
            }
        }

        return null
    }

    /**
     * Same lookup over users, returning uId. Duplicate names resolve to the first user in the
     * list.
     */
    fun getWorkerId(workerName: String?): String? {
        if (!workerName.isNullOrEmpty()) {
            mUserList?.let { list ->
                list.forEach { model ->
                    if (model.name.equals(workerName)) return model.uId
                }
            }
        }

        return null
    }

    companion object {
        /**
         * These values are compared with field tags, so the tags must be exactly these strings.
         */
        const val SUITE_TYPE = "SUITE_TYPE"
        const val GOODS = "GOODS"
        const val PROCESS_SHEET = "PROCESS_SHEET"
        const val USER = "USER"
    }
}

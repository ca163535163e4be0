/*
 * Attaches one shared suggestion popup to a set of EditText fields and picks each field's data
 * source by its tag. Typing or focusing a field goes through doInputSearch or doSuiteTypeSearch,
 * which build a list of BubblePopupModel entries and pass it to showInputPop. Network results are
 * dropped unless a registered field still has focus. User and suite-type lists are fetched once
 * and filtered in memory, while goods and PC ids are queried on every change. The popup instance
 * mPop is created for the first non-empty list, updated in place after that, and discarded when
 * focus leaves or an entry is chosen.
 */
package com.welsara.jhtfactory.utils

import android.text.Editable
import android.text.TextWatcher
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
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.login.ItemApi
import com.welsara.midappmodule.netservice.report.ReportApi
import com.welsara.midappmodule.netservice.user.UserApi

@Deprecated("3.0版本废弃")
class InputPopHelper(var activity: BaseActivity, var isFilterByRole: Boolean = false, vararg editTexts: EditText) {

    /**
     * Tag values set on the EditTexts: the focused field's tag picks the search to run, and it is
     * passed back to onCallBack with the chosen value.
     */
    companion object {
        const val GOODS = "GOODS"
        const val USER = "USER"
        const val STR_PC_ID = "STR_PC_ID"
        const val SUITE_TYPE = "SUITE_TYPE"
    }

    //成套类型接口列表
    private var mSuitTypeList: ArrayList<SuiteTypeModel>? = null

    //用户列表接口数据
    private var mUserList: ArrayList<UserModel>? = null

    /**
     * Tag of the field that last gained focus; it is sent with every selection.
     */
    private var mSelectSearchType: String? = null

    //当前的输入焦点的控件
    private var focusView: EditText? = null
    var onCallBack: OnCallBack? = null
    /**
     * The one popup shared by all fields; null means none is showing.
     */
    private var mPop: BubblePopup? = null

    init {
        editTexts.forEach {
            val tag = it.tag
            // Lists that are searched locally are fetched as soon as a field with that tag is
            // registered, so later typing can filter them without a request; two fields with the
            // same tag fetch twice.
            if (tag != null && tag == USER) {
                getUsers(isFilterByRole)
            }
            if (tag != null && tag == SUITE_TYPE) {
                getFactorySuiteList()
            }
            // Every text change, including setText from a chosen entry, runs a search for the
            // focused field.
            it.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    doInputSearch()
                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int
                ) {
                }

            })

            it.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    focusView = v as EditText
                    // A missing or non-String tag becomes an empty string, which matches no search
                    // type.
                    mSelectSearchType = (focusView?.tag as? String) ?: ""
                }
                if (hasFocus) {
                    // For any field except an empty suite-type field, empty text closes the popup
                    // and stops here.
                    if (mSelectSearchType != SUITE_TYPE || !focusView?.text?.toString()
                            .isNullOrEmpty()
                    ) {
                        if (focusView?.text?.toString().isNullOrEmpty()) {
                            showInputPop(v as EditText, false)
                            return@setOnFocusChangeListener
                        }
                    }
                    //若有值 则执行关键字搜索
                    if (mSelectSearchType == SUITE_TYPE) {
                        // A focused suite-type field always lists every suite type, even when it
                        // already has text, because an empty key matches all entries.
                        doSuiteTypeSearch("")
                        return@setOnFocusChangeListener
                    }
                    doInputSearch()
                } else {
                    // Losing focus dismisses the popup and releases it.
                    showInputPop(v as EditText, false)
                }
            }

        }
        // Until some field gains focus, the search type is GOODS.
        mSelectSearchType = GOODS
    }

    /**
     * 执行输入搜索功能
     */
    private fun doInputSearch() {
        getFocusView().run {
            this ?: return
            val inputStr = this.text.toString()
            if (inputStr.isEmpty()) {
                // Clearing the text closes the popup instead of searching with an empty key.
                showInputPop(this, false)
                return
            }
            // A field with no tag is not searched.
            mSelectSearchType = this.tag as String? ?: return
            when (mSelectSearchType) {
                GOODS -> doSearchGoods(inputStr)
                SUITE_TYPE -> doSuiteTypeSearch(inputStr)
                STR_PC_ID -> doSearchPcIds(inputStr)
                USER -> {
                    doUserSearch(inputStr)
                }
            }
        }

    }

    /**
     * Returns the last focused field only while it still holds focus, so results that arrive after
     * focus is gone are ignored.
     */
    private fun getFocusView(): EditText? {
        return focusView?.run {
            if (isFocused) focusView else null
        }
    }

    /**
     * 搜索PC零件列表
     */
    private fun doSearchPcIds(key: String) {
        // Each returned string is used both as the entry's first value and as its data; request
        // errors are swallowed and leave the popup as it was.
        BfApi.searchPcIds(key).autoDispose2MainE(activity).subscribe({
            val showList = ArrayList<BubblePopupModel>()
            it.forEach { str ->
                showList.add(BubblePopupModel(str, data = str))
            }

            getFocusView()?.run {
                showInputPop(this, true, showList)
            }
        }, {})
    }

    /**
     * 查询货品列表
     */
    private fun doSearchGoods(key: String) {
        ItemApi.getItemIIds(key).autoDispose2MainE(activity).subscribe({
            val showList = ArrayList<BubblePopupModel>()
            it.forEach { str ->
                showList.add(BubblePopupModel(str, data = str))
            }

            getFocusView()?.run {
                showInputPop(this, true, showList)
            }
        }, {})
    }

    /**
     * 搜索用户列表
     */
    private fun doUserSearch(key: String) {
        val showList = ArrayList<BubblePopupModel>()
        // If the list has not arrived yet, a fetch is started but finishes later, so this pass
        // finds no matches.
        if (mUserList == null) getUsers(isFilterByRole)
        mUserList?.forEach {
            val name = it.name
            // Matching is a case-sensitive substring test; users without a name are skipped.
            if (name != null && name.contains(key)) {
                showList.add(
                    BubblePopupModel(
                        name,
                        data = name
                    )
                )
            }
        }

        getFocusView()?.run {
            showInputPop(this, true, showList)
        }

    }

    /**
     * 根据成套类型关键字搜索
     */
    private fun doSuiteTypeSearch(key: String) {
        val showList = ArrayList<BubblePopupModel>()
        if (mSuitTypeList == null) getFactorySuiteList()
        mSuitTypeList?.forEach {
            // An empty key keeps every entry, including entries with no name.
            if (it.name?.contains(key) == true || key.isEmpty()) {
                // A selection reports fsId as data, while the field shows the name, or the fsId
                // when there is no name.
                showList.add(
                    BubblePopupModel(
                        it.fsId, it.name,
                        data = it.fsId
                    )
                )
            }

        }
        getFocusView()?.run {
            showInputPop(this, true, showList)
        }

    }


    /**
     * 展示更多dialog
     */
    private fun showInputPop(
        editText: EditText, isShow: Boolean, showList: ArrayList<BubblePopupModel> = arrayListOf()
    ) {
        if (isShow) {
            // An empty first result creates no popup, so an unmatched search shows nothing until a
            // later search returns entries.
            if (mPop == null && showList.isNotEmpty()) {
                mPop = BubblePopup.createCustomView(activity, showList).setItemClick(object :
                    BubblePopupUiCallback {
                    override fun refreshItemView(view: View, t: BubblePopupModel) {
                        val tv: TextView = view.findViewById(R.id.tv)
                        // Entries without a name fall back to their id.
                        tv.text = if (t.name.isNullOrEmpty()) t.id else t.name
                    }

                    override fun click(t: BubblePopupModel) {
                        // Hides the keyboard and also dismisses and clears the popup before the
                        // text is written.
                        closeKeyboard()
                        if (t.name.isNullOrEmpty()){
                            editText.setText(t.id)
                        }else{
                            editText.setText(t.name)
                        }
                        // setText above fires the text watcher first, so a search for the written
                        // text runs before this callback.
                        onCallBack?.onCallBack(t.data, mSelectSearchType)
                    }
                })
                mPop?.run {
                    setFocusable(false)
                    setOutsideTouchable(false)
                    // A popup is created only for a non-empty list. Later results
                    // reach it only through changData.
                    if (showList.isNotEmpty()) {
                        showAs(editText, 2, 3, 0, 0)
                    }
                }
            } else {
                // An existing popup has its list replaced, even by an empty one; with no popup,
                // nothing happens.
                mPop?.changData(showList);
            }

        } else {
            mPop?.dismiss()
            mPop = null
        }

    }

    fun hidePop() {
        // Clearing focus triggers the focus listener, which dismisses the popup; the direct
        // dismiss covers the case where no field is focused.
        getFocusView()?.clearFocus()
        mPop?.dismiss()
        mPop = null
    }

    private fun closeKeyboard() {
        getFocusView()?.run {
            CommonUtils.closeKeyboard(activity, this)
            showInputPop(this, false)
        }
    }

    /**
     * Failures leave mUserList null, so the next user search starts another fetch.
     */
    private fun getUsers(isFilterByRole: Boolean) {
        UserApi.getUsers(isFilterByRole).autoDispose2MainE(activity).subscribe({
            mUserList = it
        }, {})
    }

    private fun getFactorySuiteList() {
        ReportApi.getFactorySuiteList().autoDispose2MainE(activity).subscribe({
            mSuitTypeList = it
        }, {})
    }

    /**
     * Returns the fsId of the first suite type whose name equals the given name exactly; returns
     * null for an empty name, an unloaded list or no match.
     */
    fun getSuiteTypeId(suiteTypeName: String?): String? {
        if (suiteTypeName.isNullOrEmpty()) return null
        mSuitTypeList?.forEach {
            if (it.name == suiteTypeName) {
                return it.fsId
            }
        }
        return null
    }

    /**
     * Same exact-name lookup over users, returning the user's id.
     */
    fun getWorkerId(workerName: String?): String? {
        if (workerName.isNullOrEmpty()) return null
        mUserList?.forEach {
            if (it.name.equals(workerName)) {
                return it.id
            }
        }
        return null
    }


}

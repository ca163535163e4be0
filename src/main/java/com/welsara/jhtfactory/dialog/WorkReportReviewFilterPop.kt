/*
 * Shows a dimmed filter popup with three editable fields (finished product model, PCB model,
 * employee id or name), prefilled from the constructor values. Ensure hands the three current
 * texts to callback and dismisses; Reset clears them. While a field has focus, its typing is
 * debounced and looked up (item ids, PCB ids, or users filtered locally), and the matches appear
 * in one shared BubblePopup anchored to that field. mFocusEt records which field owns the
 * suggestions and gates every result. mPop holds the bubble while it is shown and is nulled when
 * it is hidden.
 */
package com.welsara.jhtfactory.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.TextView
import com.jakewharton.rxbinding4.widget.textChanges
import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.popup.bubble.BubblePopupUiCallback
import com.welsara.basemodule.popup.easypopu.BasePopup
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.net.exception.ServerException
import com.welsara.basemodule.utils.rxjava.other2Main
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.user.UserModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.netservice.login.ItemApi
import com.welsara.midappmodule.netservice.user.UserApi
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * The subscribe result on mEnsureTv is discarded, and this annotation suppresses the lint warning
 * for that.
 */
@SuppressLint("CheckResult")
class WorkReportReviewFilterPop(
    val context: Context,
    val iid: String,
    val pcbId: String,
    val userName: String,
    val callback: (iid: String, pcbId: String, userName: String) -> Unit,
) : BasePopup<WorkReportReviewFilterPop>() {

    companion object {
        /**
         * Only forwards its arguments to the constructor.
         */
        fun create(
            context: Context,
            iid: String,
            pcbId: String,
            userName: String,
            callback: (iid: String, pcbId: String, userName: String) -> Unit,
        ) =
            WorkReportReviewFilterPop(context, iid, pcbId, userName, callback)

    }

    private lateinit var mIidEt: CleanEditText //成品型号
    private lateinit var mPcbEt: CleanEditText //pcb型号
    private lateinit var mNameEt: CleanEditText //员工编号或姓名

    private lateinit var mResetTv: TextView //重置
    private lateinit var mEnsureTv: TextView //确认

    private var mPop: BubblePopup? = null
    /**
     * This is the field whose suggestions may be shown. It is set on focus gain, kept on focus
     * loss, and cleared only in onDismiss.
     */
    private var mFocusEt: CleanEditText? = null
    private val mUserList = ArrayList<UserModel>()
    private val mEtDisposables = CompositeDisposable()
    /**
     * -1 and -2 are the Android MATCH_PARENT and WRAP_CONTENT values, so the content spans the
     * width and wraps its height.
     */
    override fun initAttributes() {
        setContext(context)
        setContentView(R.layout.appm_popu_work_report_review_filter, -1, -2)

        setBackgroundDimEnable(true)
        setDimValue(0.4f)
    }

    /**
     * With mFocusEt null, any lookup result or error that arrives after dismissal is ignored by
     * the subscribers in initEt.
     */
    override fun onDismiss() {
        super.onDismiss()
        mFocusEt = null
    }

    override fun initViews(view: View?, popup: WorkReportReviewFilterPop?) {
        if (view == null) return
        mIidEt = view.findViewById(R.id.iid_et)
        mPcbEt = view.findViewById(R.id.pcb_et)
        mNameEt = view.findViewById(R.id.name_et)

        mResetTv = view.findViewById(R.id.reset_tv)
        mEnsureTv = view.findViewById(R.id.ensure_tv)

        // The prefill is set before initEt subscribes, and skip(1) drops the current value that
        // textChanges emits first, so a prefill never starts a lookup.
        mIidEt.setText(iid)
        mPcbEt.setText(pcbId)
        mNameEt.setText(userName)


        initEt()

        mResetTv.setOnClickListener {
            // Only the field that last had focus has its keyboard closed. Clearing the texts
            // starts no lookup, because empty text ends in showInputPop(false).
            closeKeyboard(mFocusEt)
            mIidEt.setText("")
            mPcbEt.setText("")
            mNameEt.setText("")
        }

        mEnsureTv.preventMultipoint().subscribe {
            closeKeyboard(mFocusEt)
            // Texts may be empty. The callback runs before dismiss, so it still sees this popup
            // open.
            callback(mIidEt.text.toString(), mPcbEt.text.toString(), mNameEt.text.toString())
            dismiss()
        }
    }

    private fun initEt() {
        // mFocusEt is set before doInputPop because doInputPop shows only for et == mFocusEt.
        // Called with its default empty list, it always hides the bubble, so gaining focus clears
        // stale suggestions from another field.
        mIidEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {//获取焦点
                Timber.tag("123===").d("mIidEt  获取焦点")
                mFocusEt = mIidEt
                doInputPop(mIidEt)
            } else {//失去焦点
                Timber.tag("123===").d("mIidEt  丢失焦点")
                showInputPop(false)
            }
        }

        mPcbEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {//获取焦点
                Timber.tag("123===").d("mPcbEt  获取焦点")
                mFocusEt = mPcbEt
                doInputPop(mPcbEt)
            } else {//失去焦点
                Timber.tag("123===").d("mPcbEt  丢失焦点")
                showInputPop(false)
            }
        }
        mNameEt.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {//获取焦点
                mFocusEt = mNameEt
                doInputPop(mNameEt)
            } else {//失去焦点
                showInputPop(false)
            }
        }

        // clear disposes the previous subscriptions, so rerunning initEt from an error handler
        // leaves just one subscription per field.
        mEtDisposables.clear()
        // debounce makes one lookup per pause. For example, typing "A", "B" and "C" within 200 ms
        // queries once with "ABC". switchMap drops an older lookup when newer text arrives.
        mEtDisposables.add(mIidEt.textChanges()
            .skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                val text = mIidEt.text.toString()
                // The text is reread from the field, not taken from the emission. Empty text, or a
                // field that is no longer focused, emits an error instead of a request.
                if (text.isNotEmpty() && mIidEt.hasFocus() && mIidEt == mFocusEt) {
                    ItemApi.getItemIIds(text)
                        .map { getList ->
                            if (getList.isEmpty()) {
                                // An empty result is made an error, so the error handler hides the
                                // bubble and resubscribes.
                                throw ServerException(-99999, "")
                            }
                            getList.mapTo(ArrayList()) {
                                BubblePopupModel(it, it, data = it)
                            }
                        }
                        .toObservable()

                } else {
                    Observable.error(ServerException(-99999, ""))
                }
            }
            .other2Main()
            .subscribe({
                // doInputPop still checks that mIidEt is the focused field before showing.
                if (mFocusEt != null) doInputPop(mIidEt, it)
            }, {
                // the error ends the stream, so the listeners are set up again
                if (mFocusEt != null) {
                    showInputPop(false);initEt()
                }

            }))

        mEtDisposables.add(mPcbEt.textChanges()
            .skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                val text = mPcbEt.text.toString()
                if (text.isNotEmpty() && mPcbEt.hasFocus() && mPcbEt == mFocusEt) {
                    // This does the same as the item-id stream, but queries PCB ids.
                    BfApi.searchPcIds(text)
                        .map { getList ->
                            if (getList.isEmpty()) {
                                throw ServerException(-99999, "")
                            }
                            getList.mapTo(ArrayList()) {
                                BubblePopupModel(it, it, data = it)
                            }
                        }
                        .toObservable()

                } else {
                    Observable.error(ServerException(-99999, ""))
                }
            }
            .other2Main()
            .subscribe({
                if (mFocusEt != null) doInputPop(mPcbEt, it)
            }, {
                if (mFocusEt != null) {
                    showInputPop(false);initEt()
                }
            }))

        mEtDisposables.add(mNameEt.textChanges()
            .skip(1)
            .debounce(200, TimeUnit.MILLISECONDS)
            .switchMap {
                val text = mNameEt.text.toString()
                if (text.isNotEmpty() && mNameEt.hasFocus() && mNameEt == mFocusEt) {
                    (if (mUserList.isEmpty()) UserApi.getUsers() else Maybe.just(mUserList))
                        .map { users ->
                            if (users.isEmpty()) {
                                throw ServerException(-99999, "")
                            }

                            // Id or name must contain the text, ignoring case. For example, "02"
                            // matches id 1024. If no user matches, the list is empty and
                            // doInputPop hides the bubble without ending the stream.
                            users.filter {
                                it.id?.toString()?.contains(text, true) == true ||
                                    it.name?.toString()?.contains(text, true) == true
                            }.mapTo(ArrayList()) { BubblePopupModel(it.id, it.name, data = it) }

                        }
                        .toObservable()

                } else {
                    Observable.error(ServerException(-99999, ""))
                }
            }
            .other2Main()
            .subscribe({
                if (mFocusEt != null) doInputPop(mNameEt, it)

            }, {
                if (mFocusEt != null) {
                    showInputPop(false);initEt()
                }
            }))
    }


    private fun closeKeyboard(et: CleanEditText?) {
        if (et == null) return
        CommonUtils.closeKeyboard(context, et)
    }


    /**
     * Any one of these guards failing hides or leaves the bubble, so a result never shows for
     * empty text or an unfocused field.
     */
    private fun doInputPop(et: CleanEditText, showList: ArrayList<BubblePopupModel> = ArrayList()) {
        if (et.text.toString().isEmpty()) {
            return showInputPop(false)
        }

        if (showList.isEmpty()) {
            return showInputPop(false)
        }

        if (et.hasFocus() && et == mFocusEt) {
            showInputPop(true, showList, et)
        }
    }

    private fun showInputPop(
        isShow: Boolean,
        showList: ArrayList<BubblePopupModel> = ArrayList(),
        et: CleanEditText? = null,
    ) {
        // The first show builds the bubble with the list. Later shows reuse it through changData
        // until a hide nulls mPop.
        if (isShow) {
            if (et == null) return
            var bubblePopup = mPop
            if (bubblePopup == null) {
                mPop = BubblePopup
                    .createCustomView(context, showList)
                    .setItemClick(object : BubblePopupUiCallback {
                        override fun refreshItemView(view: View, t: BubblePopupModel) {
                            val tv = view.findViewById<TextView>(com.welsara.basemodule.R.id.tv)
                            tv.text = t.name
                        }

                        override fun click(t: BubblePopupModel) {
                            // The chosen name goes into whichever field is focused at click time,
                            // with the cursor at its end. This setText emits a text change, so a
                            // lookup for the chosen name follows after the debounce.
                            closeKeyboard(mFocusEt ?: et)
                            mFocusEt?.setText(t.name)
                            mFocusEt?.setSelection(t.name?.length ?: 0)
                        }
                    })
                bubblePopup = mPop
                // A non-focusable bubble leaves focus and the keyboard on the edit field, so
                // typing continues while suggestions show.
                bubblePopup!!.isFocusable = false
                bubblePopup.isOutsideTouchable = false

                bubblePopup.showAs(mFocusEt ?: et, 2, 3, 0, 0)
            } else {
                bubblePopup.changData(showList)
                if (!bubblePopup.isShowing)
                    // The reused bubble is shown again only if it was dismissed by other means
                    // while mPop still held it.
                    bubblePopup.showAs(et, 2, 3, 0, 0)
            }

        } else {
            // Nulling mPop makes the next show create a fresh bubble, with the current anchor and
            // click callback.
            mPop?.dismiss()
            mPop = null
        }
    }
}

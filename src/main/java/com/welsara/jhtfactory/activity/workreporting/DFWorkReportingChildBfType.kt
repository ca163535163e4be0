/*
 * Shows a dialog that cannot be cancelled by back or an outside touch, where the user picks a
 * child type (0 or 1) and toggles a not-remind flag, then returns both to the caller. showNow puts
 * the starting values into the arguments and sets the callbacks directly on the instance. initView
 * copies those values into mutable fields, draws the selection, and wires listeners that change
 * the fields and redraw. Either button runs its callback and then dismisses.
 */
package com.welsara.jhtfactory.activity.workreporting

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.welsara.basemodule.dialog.DFBase
import com.welsara.jhtfactory.R

class DFWorkReportingChildBfType : DFBase() {

    /**
     * Falls back to 1 only when there is no arguments bundle; a bundle missing the key would give
     * Bundle.getInt's default of 0.
     */
    private val mPutChildBfType by lazy { arguments?.getInt("childBfType") ?: 1 }
    private val mPutIsNotRemind by lazy { arguments?.getBoolean("isNotRemind") ?: false }
    /**
     * Working copy that clicks toggle; the lazy argument value keeps the starting state.
     */
    private var mIsNotRemind = false
    /**
     * The callbacks are held only on this instance, not in the arguments bundle. Until showNow
     * assigns them, they do nothing, so a dialog restored after a recreation closes at once.
     */
    private var onCancel: () -> Unit = {}
    private var onEnsure: (Int, Boolean) -> Unit = { _, _ -> }

    private val mType1Ll by lazy { requireView().findViewById<LinearLayout>(R.id.type_1) }
    private val mType0Ll by lazy { requireView().findViewById<LinearLayout>(R.id.type_0) }
    private val mNotRemindLl by lazy { requireView().findViewById<LinearLayout>(R.id.not_remind_ll) }
    private val mCancelTv by lazy { requireView().findViewById<TextView>(R.id.left_button_tv) }
    private val mEnsureTv by lazy { requireView().findViewById<TextView>(R.id.right_button_tv) }

    /**
     * Only 0 and 1 highlight a row, so a starting value of 2 leaves both rows unselected until one
     * is tapped.
     */
    private var mChildBfType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state here means the instance was restored by the system rather than built by
        // showNow.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun initView(view: View) {
        // The copies must happen before the two refresh calls so the rows show the starting values
        // before any click.
        mChildBfType = mPutChildBfType
        mIsNotRemind = mPutIsNotRemind
        refreshTypeUI()
        refreshNotRemindUI()
        mType0Ll.setOnClickListener {
            mChildBfType = 0
            refreshTypeUI()
        }
        mType1Ll.setOnClickListener {
            mChildBfType = 1
            refreshTypeUI()
        }
        mNotRemindLl.setOnClickListener {
            mIsNotRemind = !mIsNotRemind
            refreshNotRemindUI()
        }
        mCancelTv.setOnClickListener {
            onCancel()
            dismissAllowingStateLoss()
        }
        mEnsureTv.setOnClickListener {
            // Passes the current selection, not the starting arguments, and runs before the
            // dismiss.
            onEnsure(mChildBfType, mIsNotRemind)
            dismissAllowingStateLoss()
        }
    }

    private fun refreshNotRemindUI() {
        mNotRemindLl.isSelected = mIsNotRemind
    }

    private fun refreshTypeUI() {
        mType0Ll.isSelected = 0 == mChildBfType
        mType1Ll.isSelected = 1 == mChildBfType
    }

    override fun setOutClick() {
        // The dialog can only close through its two buttons, which run a callback, or through the
        // restore path in onCreate.
        isCancelable = false
    }

    override fun createView(): Int = R.layout.appm_df_work_reporting_child_bf_type

    companion object {

        fun showNow(fm: FragmentManager, childBfType: Int, isNotRemind: Boolean, onCancel: () -> Unit, onEnsure: (Int, Boolean) -> Unit) {
            val instance = DFWorkReportingChildBfType()
            val bundle = Bundle()
            bundle.putInt("childBfType", childBfType)
            bundle.putBoolean("isNotRemind", isNotRemind)
            instance.arguments = bundle
            instance.onCancel = onCancel
            instance.onEnsure = onEnsure
            instance.showNow(fm, "DFWorkReportingChildBfType")
        }
    }
}

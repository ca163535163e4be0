/*
 * Shows a full-width bottom dialog in which the user picks other parts to receive a copy of one
 * part's process prices, with a switch that controls overwriting of prices already set. initView
 * reads the "groupList" and "name" arguments, binds the views, fills the GroupCheckAdapter and
 * then wires the listeners. Checkbox taps flip each GroupModel's isChecked flag in place. Commit
 * reads those flags and hands the chosen suiteType values, plus the switch state, to the callback
 * given through setCallBack.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.widget.SlideSwitch
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.GroupCheckAdapter
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.response.GroupModel
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.welsara.basemodule.R as BaseR

class CopyProcessDialog: DFBase() {
    private var mRecyclerView: RecyclerView? = null
    private var mSlideSwitch: SlideSwitch? = null
    private var mTipText : TextView? = null
    private var mQuestionBtn: View? = null
    private var mCommitBtn: View? = null
    private var mCancelBtn: View? = null
    private var mCloseBtn: View? = null
    private var mGroupModelList: ArrayList<GroupModel>? = null
    private var mAdapter: GroupCheckAdapter? = null
    private var callBack: OnCallBack? = null
    fun setCallBack(callBack: OnCallBack) { this.callBack = callBack }

    override fun initView(view: View) {
        // The caller must put an ArrayList of GroupModel under "groupList" before showing, because
        // the cast expects a non-null list.
        mGroupModelList = arguments?.getSerializable("groupList") as ArrayList<GroupModel>
        val name = arguments?.getString("name")
        mTipText = view.findViewById(R.id.tv_tip)
        mTipText?.text = "1、请选择需要复制「${name}」工序工价的其他部件"
        mQuestionBtn = view.findViewById(R.id.btn_question)
        mSlideSwitch = view.findViewById(R.id.swich)
        // The overwrite switch starts on, so commit reports "true" unless the user turns it off.
        mSlideSwitch?.state = true
        mCommitBtn = view.findViewById(R.id.btn_commit)
        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mCloseBtn = view.findViewById(R.id.iv_close)
        mRecyclerView = view.findViewById(R.id.recyclerView)
        mAdapter = GroupCheckAdapter()
        mRecyclerView?.adapter = mAdapter
        mAdapter?.setList(mGroupModelList)
        initListener()
    }

    /**
     * This must run after mAdapter is created in initView, because the adapter listeners are
     * attached through it.
     */
    private fun initListener() {
        mQuestionBtn?.setOnClickListener {
            JhtDialog.showTip(
                context as Activity?,
                "工价覆盖是指，如：将部件A的工价复制给部件B，倘若在复制前部件B的“绣花”工序已设置工价，那么开启工价覆盖后，部件B的“绣花”工序将更新为部件A的“绣花”工序。"
            )
        }

        mCancelBtn?.setOnClickListener {
            dismiss()
        }

        mCloseBtn?.setOnClickListener {
            dismiss()
        }

        mCommitBtn?.setOnClickListener {
            doCommit()
        }

        // The checkbox id has to be registered here or the child-click listener below never fires
        // for it.
        mAdapter?.addChildClickViewIds(R.id.check_box)
        mAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.check_box) {
                mAdapter?.getItem(position)?.apply {
                    // Only the model flag is toggled here, and doCommit later reads exactly this
                    // flag.
                    this.isChecked = !this.isChecked
                }
            }
        }
    }

    /**
     * For example, if two of three items are checked and the switch is on, the callback gets their
     * two suiteType strings and "true".
     */
    private fun doCommit() {
        val list = ArrayList<String>()
        mAdapter?.data?.forEach {
            if (it.isChecked) {
                list.add(it.suiteType)
            }
        }

        if (list.isEmpty()) {
            ToastUtil.getInstance().showToast("请选择需要复制工价的部件")
            // When nothing is selected, the method returns before the callback, so the listener is
            // never given an empty list.
            return
        }

        // A missing switch falls back to false, so the second argument is always the string "true"
        // or "false".
        callBack?.onCallBack(list, (mSlideSwitch?.state ?: false).toString())
    }

    override fun createView(): Int {
        return R.layout.dialog_copy_process
    }

    override fun setDialogParams(window: Window) {
        super.setDialogParams(window)
        val lp = window.attributes
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = BaseR.style.anim_bottom_top_250
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = lp
    }
}

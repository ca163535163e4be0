/*
 * Shows a checkable list of GroupModel entries passed in through the arguments. Tapping a row's
 * check box flips that entry's isChecked flag. Commit sends the suiteTypeId of every checked entry
 * to the callback, and cancel or close dismiss the dialog. Commit does not dismiss the dialog
 * itself, so closing after a commit is left to the caller.
 */
package com.welsara.jhtfactory.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.model.OnCallBack
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.adapter.AddGroupAdapter
import com.welsara.midappmodule.model.response.GroupModel

class AddGroupDialog : DFBase() {

    private var callBack: OnCallBack? = null

    fun setCallBack(callBack: OnCallBack) { this.callBack = callBack }

    private var mCommitBtn:View?=null
    private var mCancelBtn:View?=null
    private var mCloseBtn:View?=null

    private var mRecyclerView : RecyclerView? = null
    private var mAdapter : AddGroupAdapter? = null

    private var mGroupModelList :ArrayList<GroupModel>? = null

    override fun createView(): Int {
        return R.layout.dialog_add_group
    }

    override fun initView(view: View) {
        // The caller must put a serializable ArrayList of GroupModel under "groupList" in the
        // arguments before the dialog is shown.
        mGroupModelList = arguments?.getSerializable("groupList") as ArrayList<GroupModel>

        mCommitBtn = view.findViewById(R.id.btn_commit)
        mCancelBtn = view.findViewById(R.id.btn_cancel)
        mCloseBtn = view.findViewById(R.id.iv_close)
        mRecyclerView = view.findViewById(R.id.recyclerView)

        mAdapter = AddGroupAdapter()
        mRecyclerView?.adapter = mAdapter

        mAdapter?.setList(mGroupModelList)

        initListener()
    }

    private fun initListener(){
        mCancelBtn?.setOnClickListener { dismiss() }
        mCloseBtn?.setOnClickListener { dismiss() }
        mCommitBtn?.setOnClickListener { doCommit() }

        // Without registering this id, the child click listener below is never called for check
        // box taps.
        mAdapter?.addChildClickViewIds(R.id.check_box)
        mAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when(view.id){
                R.id.check_box->{
                    val item = mAdapter?.getItem(position)
                    // Only the model flag is flipped here, and doCommit later reads that flag.
                    item?.isChecked = !(item!!.isChecked)
                }
            }
        }
    }

    /**
     * The ids are kept in adapter order. If nothing is checked, the callback still runs with an
     * empty list.
     */
    private fun doCommit(){
        val list = ArrayList<Any?>()
        mAdapter?.data?.forEach {
            if (it.isChecked){
                list.add(it.suiteTypeId)
            }
        }
        callBack?.onCallBack(list,"")
    }


}

/*
 * Lets the user reorder a list of process entries by dragging, then save that order to the server.
 * The caller passes the list in the intent extras. The same list object goes to the drag adapter
 * and later to the save call, so the saved order is whatever the adapter leaves in that list. A
 * successful save returns RESULT_OK under REQUEST_CODE, so the caller's onActivityResult can tell
 * the order changed.
 */
package com.welsara.jhtfactory.activity.processmanager

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.basemodule.widget.rv.w.DragRecyclerViewAdapter
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.processmanager.ProcessManagerListModel
import com.welsara.midappmodule.netservice.process.ProcessManagerApi
import com.welsara.midappmodule.utils.toast.ToastUtil

import java.util.ArrayList

class ProcessManagerListSortSetActivity : BaseActivity() {

    companion object {

        const val REQUEST_CODE = 10023

        /**
         * With an empty list this shows a "please add processes first" toast and never opens the
         * screen.
         */
        fun startActivityForResult(
            context: BaseActivity,
            showList: ArrayList<ProcessManagerListModel>
        ) {
            if (showList.isEmpty()) {
                ToastUtil.getInstance().showToast("请先添加工序")
                return
            }
            val intent = Intent(context, ProcessManagerListSortSetActivity::class.java)
            intent.putParcelableArrayListExtra("showList", showList)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    private val mPutShowList by lazy {
        // Falls back to an empty list when the extra is missing, so the screen still builds, just
        // with no rows.
        intent.getParcelableArrayListExtra<ProcessManagerListModel>("showList") ?: arrayListOf()
    }
    private val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }
    private val mEnsureTv by lazy { findViewById<TextView>(R.id.ensure_tv) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_process_manager_list_sort_set)
        initTitleLayout("自定义排序")
        initRv()

        mEnsureTv.preventMultipoint(this).subscribe {
            netSave()
        }
    }

    private fun netSave() {
        showProgress()
        ProcessManagerApi.saveComponents(mPutShowList).autoDispose2MainE(this)
            .subscribe({
                showToast("保存成功")
                setResult(RESULT_OK)
                finish()
            }) {
                dismissProgress()
                showToast(it.message)
            }
    }

    private fun initRv() {
        mRv.adapter =
            object : DragRecyclerViewAdapter<ProcessManagerListModel>(
                mRv,
                R.layout.appm_item_process_manager_list_sort_set,
                mPutShowList
            ) {
                override fun convert(
                    holder: BaseViewHolder,
                    t: ProcessManagerListModel,
                    position: Int
                ) {
                    // Each row shows only the entry's name; the drag adapter handles the dragging.
                    holder.getView<TextView>(R.id.name_tv).text = t.cName
                }
            }
    }
}

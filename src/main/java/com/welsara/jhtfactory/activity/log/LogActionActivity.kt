/*
 * Shows action log entries passed in through the intent. Entries sharing the same created
 * timestamp are merged into one row, and a date header is shown only on the first row of each
 * date. startActivity checks that there is something to show, then starts the screen. doRefresh
 * clears the three state holders and rebuilds mShowList through getFilterList. That rebuild
 * happens only for the two known log types; any other type leaves the list empty.
 */
package com.welsara.jhtfactory.activity.log

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.model.ActionsBean
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class LogActionActivity : BaseActivity() {
    /**
     * A missing type falls back to PRODUCTION_ORDER_LOG, which is also used as the screen title.
     */
    private val mPutType by lazy { intent.getStringExtra("type") ?: PRODUCTION_ORDER_LOG }
    private val mPutId by lazy { intent.getStringExtra("id") ?: "" }
    private val mPutList by lazy { intent.getParcelableArrayListExtra<ActionsBean>("list") ?: ArrayList() }
    private val mSrl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { findViewById<RecyclerView>(R.id.recyclerView) }
    /**
     * Dates (first 10 characters) already given a header during the current rebuild.
     */
    private val mDateHm = hashMapOf<String, String>()
    private val mShowList = arrayListOf<ActionsBean>()
    /**
     * Maps a created timestamp to the merged row built for it during the current rebuild.
     */
    private val mDateTimeHm = hashMapOf<String, ActionsBean>()
    private var mCurrentIndex = 1

    companion object {
        const val PRODUCTION_ORDER_LOG = "生产单日志"
        const val RECORD_ORDER_LOG = "数据录入日志"

        /**
         * The context comes from the object itself if it is a BaseActivity, otherwise from it cast
         * to Fragment. A null argument does nothing.
         */
        fun startActivity(activityOrFragment: Any?, type: String, id: String? = "", list: ArrayList<ActionsBean>? = null) {
            activityOrFragment?.let {
                val context = if (it is BaseActivity) {
                    it
                } else {
                    (it as Fragment).context
                }
                val intent = Intent(context, LogActionActivity::class.java)
                intent.putExtra("type", type)
                // With neither an id nor a non-empty list, a toast is shown and no screen is
                // started.
                if (id.isNullOrEmpty() && (list == null || list.isEmpty())) {
                    ToastUtil.getInstance().showToast("暂无日志")
                    return
                }
                if (!id.isNullOrEmpty())
                    intent.putExtra("id", id)
                if (list != null && list.isNotEmpty()) {
                    intent.putExtra("list", list)
                }
                context?.startActivity(intent)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.appm_a_log_action)

        initView()

    }

    private fun initView() {
        initTitleLayout(mPutType)

        mSrl.setOnRefreshListener {
            doRefresh(true)
        }
        // Load-more only rebuilds the same in-memory list and ends the loading state at once, so
        // no further pages appear.
        mSrl.setOnLoadMoreListener {
            doRefresh(false)
            mSrl.finishLoadMore()
        }

        mRv.adapter = object : BaseRecyclerViewAdapter<ActionsBean>(R.layout.appm_item_log_action, mShowList) {
            override fun convert(holder: BaseViewHolder, t: ActionsBean, position: Int) {
                val created = t.created
                // A created value longer than 10 characters is split at index 10. The first 10
                // characters become the date, and everything after the separator at index 10
                // becomes the time. A 19-character value gives a 10-character date and an
                // 8-character time. Shorter or empty values show blanks.
                val (date, time) = if (!created.isNullOrEmpty() && created.length > 10) {
                    val date = created.substring(0, 10)
                    val time = created.substring(11, created.length)
                    Pair(date, time)
                } else {
                    Pair("", "")
                }

                val dateTv = holder.getView<TextView>(R.id.tv_date)
                dateTv.setNewVisibility(if (t.isFirst) View.VISIBLE else View.GONE)
                dateTv.text = date
                holder.getView<TextView>(R.id.tv_time).text = time
                holder.getView<TextView>(R.id.tv_creater).text = t.creatorName
                holder.getView<TextView>(R.id.tv_action).text = t.name
            }
        }
        doRefresh(true)
    }

    private fun doRefresh(isRefresh: Boolean) {
        if (mPutType == PRODUCTION_ORDER_LOG || mPutType == RECORD_ORDER_LOG) {
            // Pull-to-refresh is switched off because the data comes only from the intent.
            mSrl.setEnableRefresh(false)
            // Clearing first is required. Otherwise the timestamp and date maps would still hold
            // rows from a previous rebuild, and new entries would merge into stale objects.
            clearData()
            val list = getFilterList(mPutList)
            mShowList.addAll(list)
            mRv.adapter?.notifyDataSetChanged()
        }
    }

    private fun clearData() {
        mDateHm.clear()
        mShowList.clear()
        mDateTimeHm.clear()
    }

    private fun getFilterList(list: ArrayList<ActionsBean>?): ArrayList<ActionsBean> {
        val tList = ArrayList<ActionsBean>()
        list?.forEach {
            // Entries with a created timestamp seen before reuse that row. An entry with a null
            // created never matches a stored key, so each one gets its own row.
            val item = if (mDateTimeHm.containsKey(it.created)) {
                mDateTimeHm[it.created]
            } else {
                ActionsBean().apply {
                    this.created = it.created
                    this.creatorName = it.creatorName
                    // A row is added to tList only when its timestamp first appears, so rows
                    // follow first-appearance order.
                    tList.add(this)

                    mDateTimeHm[this.created ?: ""] = this
                }
            }
            item?.apply {
                // Lines are joined with a newline, and each is made of the name, two spaces, then
                // the remark. Example: "A" with remark "r", then "B" with no remark, gives "A
                // r\nB  ".
                this.name = if (this.name.isNullOrEmpty()) "" else "${this.name}\n"
                this.name += it.name
                this.name += "  "
                this.name += if (it.remark.isNullOrEmpty()) "" else it.remark
            }
            val dateTime = it.created?.take(10) ?: ""
            // Only timestamps longer than 10 characters can start a date group. The row current at
            // the first such entry of each date is marked as first, and item is never null here
            // because it was either found in or just put into mDateTimeHm.
            if (it.created != null && (it.created?.length ?: 0) > 10) {
                if (!mDateHm.containsKey(dateTime)) {
                    mDateHm[dateTime] = dateTime
                    item!!.isFirst = true
                }
            }
        }
        return tList
    }
}

/*
 * Shows a paged, searchable customer list grouped under letter headers, and returns the tapped
 * customer to the caller as the "model" extra with RESULT_OK. Callers start it through the
 * companion helper, which passes a title extra that also supplies the search hint. netData fetches
 * a page for the current search text, then either replaces or appends to mShowList and rebuilds
 * the side letter index from the items' flag values. The adapter reads mShowList directly, so each
 * header depends on the item before it, and touching a letter scrolls to the first item with a
 * matching flag.
 */
package com.welsara.jhtfactory.activity.customer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.LetterIndexView
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.customer.CustomerSimpleModel
import com.welsara.midappmodule.netservice.customer.CustomerApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Locale

/**
 * 客户列表（选择后返回客户信息）
 */
class SelectSimpleCustomerListActivity : BaseActivity() {

    companion object {

        const val TAG = "SelectSimpleCustomerListActivity"

        const val REQUEST_CODE = 10016

        fun startActivityForResult(
            any: Any?,
            requestCode: Int = REQUEST_CODE,
            title: String = "选择客户"
        ) {
            // Only a BaseActivity or a Fragment can receive the result, so null, any other type,
            // or a fragment with no context returns without launching anything.
            val context: Context = when (any) {
                null -> return
                is BaseActivity -> any
                is Fragment -> any.context ?: return
                else -> return
            }
            val intent = Intent(context, SelectSimpleCustomerListActivity::class.java)
            intent.putExtra("title", title)
            if (any is BaseActivity) {
                any.startActivityForResult(intent, requestCode)
            } else if (any is Fragment) {
                any.startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Falls back to the same default title when the extra is absent, for example when the screen
     * is started without the helper.
     */
    private val mPutTitle: String by lazy {
        intent.getStringExtra("title") ?: "选择客户"
    }

    private val mSearchEt: CleanEditText by lazy {
        findViewById<CleanEditText>(R.id.search_et)
    }
    private val mNetSearchTv: TextView by lazy {
        findViewById<TextView>(R.id.net_search_tv)
    }
    private val mSrl: SmartRefreshLayout by lazy {
        findViewById<SmartRefreshLayout>(R.id.srl)
    }
    private val mRv: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    private val mLetterTv: LetterIndexView by lazy {
        findViewById<LetterIndexView>(R.id.letter)
    }
    private val mHintTv: TextView by lazy {
        findViewById<TextView>(R.id.hint_tv)
    }

    /**
     * Holds the page number last requested. netData resets it to 1 on refresh and increments it
     * before each load-more.
     */
    private var mIndex = 1

    /**
     * This list is shared with the adapter and must keep items with the same flag next to each
     * other, because each header is decided by comparing an item with the one before it.
     */
    private val mShowList = arrayListOf<CustomerSimpleModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_select_simple_customer_list)

        netData()

        initTitleLayout(mPutTitle)

        // Builds the hint from the title. For example, the default title "选择客户" becomes "请输入客户".
        mSearchEt.hint = mPutTitle.replace("选择", "请输入", false)

        mNetSearchTv.preventMultipoint(this)
            .subscribe {
                netData()
            }

        mLetterTv.setOnTouchingLetterChangedListener(object :
            LetterIndexView.OnTouchingLetterChangedListener {
            override fun onHit(letter: String) {
                mHintTv.setNewVisibility(View.VISIBLE)
                mHintTv.text = letter
                // A linear scan finds the first item whose flag equals the touched letter,
                // ignoring case. If no item matches, the list does not move.
                for ((index, model) in mShowList.withIndex()) {
                    val first = model.flag
                    if (letter.equals(first, true)) {
                        scrollToPosition(index)
                        break
                    }
                }
            }

            override fun onCancel() {
                mHintTv.setNewVisibility(View.INVISIBLE)
            }

        })

        mSrl.setOnRefreshListener {
            netData()
        }

        mSrl.setOnLoadMoreListener {
            netData(false)
        }

        mRv.adapter =
            object : BaseRecyclerViewAdapter<CustomerSimpleModel>(
                R.layout.appm_item_supplier_list, mShowList
            ) {
                override fun convert(holder: BaseViewHolder, t: CustomerSimpleModel, position: Int) {
                    holder.getView<View>(R.id.top_v)
                        .apply {
                            // The first row always shows its letter header and hides the divider
                            // view.
                            if (position == 0) {
                                setNewVisibility(View.GONE)
                                val letter = holder.getView<TextView>(R.id.letter_tv)
                                letter.setNewVisibility(View.VISIBLE)
                                val flag = t.flag
                                letter.text =
                                    flag?.uppercase(Locale.ROOT)
                            } else {
                                val preModel = mShowList[position - 1]
                                // A flag equal to the previous row's means the same group, so the
                                // divider shows and the header hides. Any change of flag starts a
                                // new group with an uppercase header. Two null flags count as the
                                // same group.
                                if (preModel.flag == t.flag) {
                                    setNewVisibility(View.VISIBLE)
                                    holder.getView<View>(R.id.letter_tv).setNewVisibility(View.GONE)
                                } else {
                                    setNewVisibility(View.GONE)
                                    val letter = holder.getView<TextView>(R.id.letter_tv)
                                    letter.setNewVisibility(View.VISIBLE)
                                    val flag = t.flag
                                    letter.text = flag?.uppercase(Locale.ROOT)
                                }
                            }
                        }

                    holder.getView<TextView>(R.id.name_tv)
                        .apply {
                            text = t.cusName
                            // Tapping the name returns this customer as the result and closes the
                            // screen.
                            preventMultipoint(this@SelectSimpleCustomerListActivity)
                                .subscribe {
                                    val intent = Intent()
                                    intent.putExtra("model", t)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                        }
                }

            }

    }

    /**
     * An offset of 0 puts the target row at the top of the viewport rather than just scrolling
     * until it is visible.
     */
    private fun scrollToPosition(index: Int) {
        (mRv.layoutManager as LinearLayoutManager)
            .scrollToPositionWithOffset(index, 0)
    }

    /**
     * When isRefresh is true, paging restarts at page 1 and the list is replaced; when false, the
     * next page is requested and appended. For example, after pages 1 and 2 a load-more asks for
     * page 3. If that fails, mIndex drops back to 2, so the next attempt asks for page 3 again.
     */
    private fun netData(isRefresh: Boolean = true) {
        if (isRefresh) {
            mIndex = 1
        } else {
            ++mIndex
        }
        showProgress()
        CustomerApi.getSimpleCustomerList(mSearchEt.text.toString(), mIndex)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                // Load-more stays enabled only when the page info reports pages beyond mIndex. A
                // missing page object disables it.
                mSrl.setEnableLoadMore(it.page?.run { hasNextPages(mIndex) } ?: false)
                val data = it.data ?: arrayListOf()
                if (isRefresh) {
                    mShowList.clear()
                    mShowList.addAll(data)
                    mRv.adapter?.notifyDataSetChanged()
                } else {
                    // Only the appended range is notified, so rows already on screen keep their
                    // positions.
                    val oldSize = mShowList.size
                    mShowList.addAll(data)
                    mRv.adapter?.notifyItemRangeInserted(oldSize, data.size)
                    mRv.adapter?.notifyItemRangeChanged(oldSize, data.size)
                }
                // Collecting the letters into a set removes repeats. An item with a null flag adds
                // a null entry.
                val letters = mShowList.mapTo(mutableSetOf()) {
                    it.flag?.uppercase(Locale.ROOT)
                }.toTypedArray()
                mLetterTv.setLetters(letters)
                mRv.setNewVisibility(View.VISIBLE)
            }, {
                dismissProgress()
                if (!isRefresh) {
                    --mIndex
                }
                mSrl.closeHeaderOrFooter()
                showToast(it.message)
            })
    }

}

/*
 * Shows a searchable, letter-indexed list of suppliers and hands the tapped one back to the caller
 * as an activity result. On creation, mAllList is filled from a cached JSON setting or, when
 * nothing is cached, from SupplierApi. Each search-text change and each network load runs
 * doSearch, which filters mAllList into mShowList, rebuilds the side letter index and refreshes
 * the adapter. The adapter binds mShowList itself, so that list is only changed in place and
 * followed by notifyDataSetChanged. Pull-to-refresh clears the search text and reloads from the
 * network.
 */
package com.welsara.jhtfactory.activity.supplier

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.LetterIndexView
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.netservice.supplier.SupplierApi
import com.welsara.midappmodule.utils.JustSP
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.Locale

@Deprecated("请使用SupplierManagerUtil.showDFSupplier")
class SelectSupplierListActivity : BaseActivity() {
    companion object {
        const val TAG = "SelectSupplierListActivity"
        const val REQUEST_CODE = 10014

        /**
         * Only a BaseActivity, or a Fragment with a non-null context, starts the screen; null or
         * any other object returns silently. The result goes back to whichever object launched it,
         * so a Fragment caller receives it through its own startActivityForResult path.
         */
        fun startActivityForResult(any: Any?, requestCode: Int = REQUEST_CODE, title: String = "选择供应商") {
            if (any == null) {
                return
            }
            val obj: Any
            val context: Context
            if (any is BaseActivity) {
                obj = any
                context = any
            } else if (any is Fragment && any.context != null) {
                obj = any
                context = any.context!!
            } else {
                return
            }
            val intent = Intent(context, SelectSupplierListActivity::class.java)
            intent.putExtra("title", title)
            if (obj is BaseActivity) {
                obj.startActivityForResult(intent, requestCode)
            } else if (obj is Fragment) {
                obj.startActivityForResult(intent, requestCode)
            }
        }
    }
    private val mPutTitle by lazy {
        // The title also sets the search hint below. For example, "选择供应商" becomes the hint
        // "请输入供应商".
        intent.getStringExtra("title") ?: "选择供应商"
    }

    private val mSearchEt by lazy {
        findViewById<CleanEditText>(R.id.search_et)
    }
    private val mNetSearchTv by lazy {
        findViewById<TextView>(R.id.net_search_tv)
    }
    private val mSrl by lazy {
        findViewById<SmartRefreshLayout>(R.id.srl)
    }
    private val mRv by lazy {
        findViewById<RecyclerView>(R.id.rv)
    }
    private val mLetterTv by lazy {
        findViewById<LetterIndexView>(R.id.letter)
    }
    private val mHintTv by lazy {
        findViewById<TextView>(R.id.hint_tv)
    }

    /**
     * Holds the full loaded list; searches always filter from here, never from mShowList.
     */
    private val mAllList = ArrayList<SupplierModel>()
    /**
     * This is the same list instance given to the adapter, so replacing it instead of clearing and
     * refilling it would leave the adapter on stale data.
     */
    private val mShowList = ArrayList<SupplierModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.appm_a_select_supplier_list)
        // A missing or empty cached value triggers a network load. Otherwise the cached JSON is
        // shown, and no request is made until the user pulls to refresh.
        val localData = JustSP.getInstance().getJustSetting("key_supplier_list")
        if (localData.isNullOrEmpty()) {
            netData()
        } else {
            val listType = object : TypeToken<ArrayList<SupplierModel>>() {}.type
            mAllList.addAll(GsonFactory.getSingletonGson().fromJson(localData, listType))
            // The adapter is not attached yet, so doSearch's notify call does nothing here. The
            // adapter set later binds the already-filled mShowList.
            doSearch(mSearchEt.text.toString())
        }
        initTitleLayout(mPutTitle)
        mSearchEt.hint = mPutTitle.replace("选择", "请输入")

        mSearchEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                doSearch(mSearchEt.text.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mLetterTv.setOnTouchingLetterChangedListener(object :
            LetterIndexView.OnTouchingLetterChangedListener {
            // Scrolls to the first shown item whose flag equals the letter, ignoring case. The
            // return exits onHit at that first match. If nothing matches, only the hint bubble
            // updates.
            override fun onHit(letter: String) {
                mHintTv.setNewVisibility(View.VISIBLE)
                mHintTv.text = letter
                mShowList.forEachIndexed { index, model ->
                    if (letter.equals(model.flag, true)) {
                        scrollToPosition(index)
                        return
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
        mRv.adapter = object : BaseRecyclerViewAdapter<SupplierModel>(
            R.layout.appm_item_supplier_list, mShowList
        ) {
            override fun convert(holder: BaseViewHolder, t: SupplierModel, position: Int) {
                val topV = holder.getView<View>(R.id.top_v)
                val letterTv = holder.getView<TextView>(R.id.letter_tv)
                // The letter header is shown only on the first item of each flag group
                if (position == 0) {
                    topV.setNewVisibility(View.GONE)
                    letterTv.setNewVisibility(View.VISIBLE)
                    letterTv.text = t.flag?.uppercase(Locale.ROOT)
                } else {
                    // A header appears wherever the flag differs from the previous item's flag. If
                    // items with the same flag are not adjacent, that letter gets a header for
                    // each run.
                    val model = mShowList[position - 1]
                    if (model.flag == t.flag) {
                        topV.setNewVisibility(View.VISIBLE)
                        letterTv.setNewVisibility(View.GONE)
                    } else {
                        topV.setNewVisibility(View.GONE)
                        letterTv.setNewVisibility(View.VISIBLE)
                        letterTv.text = t.flag?.uppercase(Locale.ROOT)
                    }
                }
                val nameTv = holder.getView<TextView>(R.id.name_tv)
                nameTv.text = t.name
                // A tap returns the bound model under "model" with RESULT_OK and closes the
                // screen.
                nameTv.preventMultipoint(this@SelectSupplierListActivity).subscribe {
                    val intent = Intent()
                    intent.putExtra("model", t)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    /**
     * Offset 0 puts the item at the top edge, not just somewhere in view.
     */
    private fun scrollToPosition(index: Int) {
        (mRv.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, 0)
    }

    /**
     * Empty text keeps everything. Otherwise an item stays if its name, flag or mnemonic contains
     * the text, ignoring case. A null field counts as no match, so "ab" keeps a supplier named
     * "Abc" even when its mnemonic is null.
     */
    private fun doSearch(text: String) {
        val originalList = ArrayList<SupplierModel>()
        if (text.isEmpty()) {
            originalList.addAll(mAllList)
        } else {
            val result = ArrayList(mAllList.filter {
                it.name?.contains(text, true) ?: false ||
                        it.flag?.contains(text, true) ?: false ||
                        it.mnemonic?.contains(text, true) ?: false
            })
            originalList.addAll(result)
        }

        // The index lists each distinct uppercased flag once, in order of first appearance. Items
        // with a null flag add a null entry.
        val set = originalList.map { it.flag?.uppercase() }.toSet()
        mLetterTv.setLetters(set.toTypedArray())
        mShowList.clear()
        mShowList.addAll(originalList)
        mRv.setNewVisibility(View.VISIBLE)
        mRv.adapter?.notifyDataSetChanged()
    }

    /**
     * Clearing the box first means fresh data is shown unfiltered. On refresh this also fires the
     * watcher, which runs one search over the old list. Both outcomes dismiss the progress and
     * close the refresh header. A failure leaves mAllList unchanged and toasts the error message.
     */
    private fun netData() {
        mSearchEt.setText("")
        showProgress()
        SupplierApi.getProcessList().autoDispose2MainE(this).subscribe({
            dismissProgress()
            mSrl.closeHeaderOrFooter()
            mAllList.clear()
            mAllList.addAll(it)
            doSearch(mSearchEt.text.toString())
        }, {
            dismissProgress()
            mSrl.closeHeaderOrFooter()
            showToast(it.message)
        })
    }
}

/*
 * Lets the user pick goods from a paged, searchable list and copy a process-price setup onto them.
 * The search text and the field type chosen in the bubble popup feed netData, which fetches a page
 * and either replaces or extends mShowList. The adapter reads mShowList together with the shared
 * selection map mSelectIdHm. Both the all-select row and each row's checkbox write that map and
 * then call refreshAllSelectView to keep the header in step. Confirming opens a dialog, then sends
 * the selected keys with the two intent extras and finishes on success.
 */
package com.welsara.jhtfactory.activity.iidprocessprice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.popup.bubble.BubblePopup
import com.welsara.basemodule.popup.bubble.BubblePopupModelCallback
import com.welsara.basemodule.utils.CommonUtils
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.myedittext.clean.CleanEditText
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.iidprocessprice.IidProcessPriceGoodsItemModel
import com.welsara.midappmodule.netservice.good.GoodApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class IidProcessPriceCopyGoodsActivity : BaseActivity() {

    /**
     * Both extras fall back to an empty string when missing and are passed unchanged to the copy
     * request in netEnsure.
     */
    private val mPutCopyFiId by lazy { intent.getStringExtra("copyFiId") ?: "" }
    private val mPutFpniId by lazy { intent.getStringExtra("fpniId") ?: "" }

    private val mSearchGoodsNameTypeLl by lazy { findViewById<LinearLayout>(R.id.search_goods_name_type_ll) }
    private val mSearchGoodsNameTypeTv by lazy { findViewById<TextView>(R.id.search_goods_name_type_tv) }
    private val mSearchEt by lazy { findViewById<CleanEditText>(R.id.search_et) }
    private val mSearchTv by lazy { findViewById<TextView>(R.id.search_tv) }

    private val mSrl by lazy { findViewById<SmartRefreshLayout>(R.id.srl) }
    private val mRv by lazy { findViewById<RecyclerView>(R.id.rv) }

    private val mAllSelectLl by lazy { findViewById<LinearLayout>(R.id.all_select_ll) }
    private val mEnsureTv by lazy { findViewById<TextView>(R.id.ensure_tv) }

    private val mSearchGoodsNameTypeList = arrayListOf(
        BubblePopupModel("iId", "商品款号", data = "搜索商品款号"),
        BubblePopupModel("name", "商品名称", data = "搜索商品名称")
    )

    /**
     * Starts as the first entry. Its id is sent as the search field type on every fetch, and only
     * the popup click replaces it.
     */
    private var mSelectGoodsNameType = mSearchGoodsNameTypeList.first()

    /**
     * Holds the last page number requested. netData resets it to 0 on refresh and increments it
     * before each request, so the first page asked for is 1.
     */
    private var mCurrentPage = 0

    private val mShowList = ArrayList<IidProcessPriceGoodsItemModel>()

    /**
     * Keyed by fiId, with null mapped to "", so all goods lacking an fiId share one entry. netData
     * never clears it, so selections survive refresh and paging, and goods no longer shown are
     * still sent.
     */
    internal val mSelectIdHm = HashMap<String, IidProcessPriceGoodsItemModel>()

    companion object {

        // The extra keys must match the ones the lazy fields read.
        fun startActivity(context: Context, copyFiId: String, fpniId: String) {
            val intent = Intent(context, IidProcessPriceCopyGoodsActivity::class.java)
            intent.putExtra("copyFiId", copyFiId)
            intent.putExtra("fpniId", fpniId)
            context.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.appm_a_iid_process_price_copy_goods)
        initTitleLayout("选择要拷贝的商品")

        mSearchGoodsNameTypeLl.preventMultipoint(this).subscribe {
            closeKeyboard()
            showGoodsNameTypePopup()
        }
        // Every editor action is consumed by returning true. Only an action accepted by isKeyEnter
        // starts a fresh search from page 1.
        mSearchEt.setOnEditorActionListener { _, i, event ->
            if (isKeyEnter(i, event)) {
                closeKeyboard()
                netData(true)
            }
            return@setOnEditorActionListener true
        }
        mSearchTv.preventMultipoint(this).subscribe {
            closeKeyboard()
            netData(true)
        }

        mAllSelectLl.setOnClickListener {
            // Example: shown {A,B} and selected {A,B,C}; containsAll is true, so A and B are
            // removed and C stays. The toggle only touches visible rows. With an empty list,
            // containsAll of an empty set is true and nothing is removed.
            val ids = mShowList.map { it.fiId ?: "" }.toSet()
            if (mSelectIdHm.keys.containsAll(ids)) {// 全选变为全不选
                mShowList.forEach { mSelectIdHm.remove(it.fiId ?: "") }
            } else {// 全不选变为全选
                mShowList.forEach { mSelectIdHm[it.fiId ?: ""] = it }
            }
            refreshAllSelectView()
            // The whole list is rebound because any visible row's checkbox may have changed.
            mRv.adapter?.notifyDataSetChanged()
        }
        mEnsureTv.preventMultipoint(this).subscribe {
            netEnsure()
        }

        mSrl.setOnRefreshListener {
            netData(true)
        }
        mSrl.setOnLoadMoreListener {
            netData(false)
        }

        mRv.adapter = object : BaseRecyclerViewAdapter<IidProcessPriceGoodsItemModel>(
            R.layout.appm_item_iid_process_price_copy_goods, mShowList
        ) {
            // Read once, when the adapter is created, so a later permission change does not show
            // or hide statuses.
            private val isShowStatus = MainActivity.permissionModel?.iIdWorkPriceReview == true
            override fun convert(
                holder: BaseViewHolder,
                t: IidProcessPriceGoodsItemModel,
                position: Int
            ) {
                holder.getView<ImageView>(R.id.select_iv).apply {
                    // The listener is reattached on each bind. It flips the view's own isSelected
                    // instead of notifying the adapter, so the row updates without rebinding.
                    isSelected = mSelectIdHm.containsKey(t.fiId ?: "")
                    setOnClickListener {
                        if (isSelected) {
                            mSelectIdHm.remove(t.fiId ?: "")
                        } else {
                            mSelectIdHm[t.fiId ?: ""] = t
                        }
                        isSelected = !isSelected
                        refreshAllSelectView()
                    }
                }
                holder.getView<ImageView>(R.id.iv).glideIntoAsBitmapPath(
                    this@IidProcessPriceCopyGoodsActivity, t.pic, 5
                )
                holder.getView<TextView>(R.id.iid_tv).text = t.iId
                holder.getView<TextView>(R.id.status_tv).apply {
                    setNewVisibility(if (isShowStatus) View.VISIBLE else View.GONE)
                    text = t.getStatusText()
                    setTextColor(getColor(t.getStatusColor()))
                    background = AppCompatResources.getDrawable(
                        this@IidProcessPriceCopyGoodsActivity, t.getStatusBg()
                    )
                }
                holder.getView<TextView>(R.id.name_tv).text = t.name
                // Tapping the row outside the checkbox opens the price setting screen for that
                // item; it does not change the selection.
                holder.itemView.setOnClickListener {
                    closeKeyboard()
                    IidProcessPriceSetActivity.startActivity(
                        this@IidProcessPriceCopyGoodsActivity, t
                    )
                }
            }
        }

        netData(true)
    }

    /**
     * The progress indicator is shown before the confirmation dialog opens. It is dismissed on
     * cancel, or once the copy request ends.
     */
    private fun netEnsure() {
        if (mSelectIdHm.isEmpty()) {
            showToast("请选择需要拷贝的款")
            return
        }
        showProgress()
        DFIosStyleHint.showNow(
            supportFragmentManager, "此工序模版将覆盖已设置的工序",
            "取消", "确定",
            object : DFIosStyleHint.Callback {

                override fun leftClick() {
                    dismissProgress()
                }

                override fun rightClick() {
                    // The keys are copied into a new list, so the request gets a snapshot of the
                    // selection at confirm time.
                    GoodApi.copyIidWorkPrice(
                        mPutCopyFiId, mPutFpniId, ArrayList(mSelectIdHm.keys)
                    )
                        .autoDispose2MainE(this@IidProcessPriceCopyGoodsActivity)
                        .subscribe({
                            dismissProgress()
                            showToast("设置成功")
                            finish()
                        }, {
                            dismissProgress()
                            DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
                        })
                }

            })
    }

    /**
     * With an empty list, containsAll(empty) is true, so the header shows as selected.
     */
    internal fun refreshAllSelectView() {
        val ids = mShowList.map { it.fiId ?: "" }.toSet()
        mAllSelectLl.isSelected = mSelectIdHm.keys.containsAll(ids)
    }

    internal fun closeKeyboard() {
        CommonUtils.closeKeyboard(this, mSearchEt)
    }

    private fun netData(isRefresh: Boolean) {
        // Kept so the error path can roll the counter back.
        val lastPage = mCurrentPage
        if (isRefresh) {
            mCurrentPage = 0
        }
        // Example: a refresh goes 0 to 1; a load-more after page 2 asks for page 3.
        mCurrentPage += 1
        showProgress()
        // The search text is read at request time, so a load-more uses whatever is typed now, even
        // if it changed since the last refresh.
        GoodApi.getFactoryItemsPage(
            "", mSelectGoodsNameType.id, mSearchEt.text.toString(), mCurrentPage
        )
            .map {
                // Load-more stays enabled only when the page info reports further pages; missing
                // page info disables it.
                mSrl.setEnableLoadMore(
                    it.page?.hasNextPages(mCurrentPage) ?: false
                )
                // A null data field is treated as an empty page.
                it.data ?: arrayListOf()
            }
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                if (isRefresh) {
                    mShowList.clear()
                    mShowList.addAll(it)
                    mRv.adapter?.notifyDataSetChanged()
                } else {
                    mShowList.addAll(it)
                    // Example: 20 rows shown and 10 arrive, so size is 30 and the range starts at
                    // 20 with count 10.
                    mRv.adapter?.notifyItemRangeInserted(mShowList.size - it.size, it.size)
                    mRv.adapter?.notifyItemRangeChanged(mShowList.size - it.size, it.size)
                }
                // Newly appended rows are unselected, so after a load-more the header usually
                // turns off.
                refreshAllSelectView()
            }, {
                dismissProgress()
                mSrl.closeHeaderOrFooter()
                // A failed request restores the counter to the last page still shown, so the next
                // load-more asks for the page after it.
                mCurrentPage = lastPage
                DFIosStyleHint.showIKnow(supportFragmentManager, it.message)
            })
    }

    /** 弹出搜索商品名称类型 */
    private fun showGoodsNameTypePopup() {
        // The popup lists the same models kept in mSearchGoodsNameTypeList.
        BubblePopup.createCustomView(this, mSearchGoodsNameTypeList)
            .setItemClick(object : BubblePopupModelCallback {
                override fun click(t: BubblePopupModel) {
                    mSelectGoodsNameType = t
                    mSearchGoodsNameTypeTv.text = t.name
                    // The cast holds for the entries defined here, since each one stores a String
                    // in data.
                    mSearchEt.hint = t.data as String
                }
            })
            .showAs(mSearchGoodsNameTypeLl, 2, 3, 0, 0)
    }

}

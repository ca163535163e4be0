/*
 * Shows a paged list of production cards that can be filtered by card state and by a filter popup.
 * Every path that changes the filter, refreshes, or gets an OK result resets mPageIndex to 1 and
 * calls getProductionCards, which replaces the list on page 1 and appends on later pages. The
 * check button loads the card's progress entries and either opens the in-house progress screen
 * directly or first asks which progress to view. mRequestModel is the shared query state that both
 * popups read and change.
 */
package com.welsara.jhtfactory.activity.bf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.welsara.basemodule.model.OnCallBack
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.dialog.DFModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.popup.DropMenuPopu
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.product.CheckProductionProgressActivity
import com.welsara.jhtfactory.adapter.ProduceCardAdapter
import com.welsara.jhtfactory.dialog.DFOutsourcedProcessingProgress
import com.welsara.jhtfactory.dialog.ProduceCardFilterPop
import com.welsara.midappmodule.dialog.JhtDialog
import com.welsara.midappmodule.model.request.ProductionCardRequestModel
import com.welsara.midappmodule.model.response.bf.FactoryMoProgressModel
import com.welsara.midappmodule.netservice.bf.BfApi
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 生产卡列表
 */
@Deprecated(message = "3.0版本废弃")
class ProduceCardListActivity : BaseActivity() {
    companion object {
        /**
         * Used when starting this screen for a result, so the caller can see that something
         * changed here.
         */
        const val REQUEST_CODE = 10013

        fun startActivity(
            context: BaseActivity?,
            isFromMainPage: Boolean? = false
        ) {
            // A null context makes the call do nothing, with no error.
            if (context == null) return

            val intent = Intent(context, ProduceCardListActivity::class.java)
            intent.putExtra("isFromMainPage", isFromMainPage)
            context.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    var dropMenuPopu: DropMenuPopu? = null
    private var filterPop: ProduceCardFilterPop? = null

    /**
     * When true, tapping a row opens nothing; only the row buttons work.
     */
    private val isFromMainPage: Boolean by lazy { intent.getBooleanExtra("isFromMainPage", false) }
    private val mRecyclerView: RecyclerView by lazy { findViewById(R.id.recyclerView) }
    private val mAdapter: ProduceCardAdapter by lazy { ProduceCardAdapter() }
    private val mCardBtn: View by lazy { findViewById(R.id.layout_card) }
    private val mFilterBtn: View by lazy { findViewById(R.id.layout_more_filter) }
    private val mCardText: TextView by lazy { findViewById(R.id.tv_card) }
    private val mFilterText: TextView by lazy { findViewById(R.id.tv_more_filter) }
    private val mRefreshLayout: SmartRefreshLayout by lazy { findViewById(R.id.srl) }

    /**
     * One-based page number. The value 1 means the result replaces the list rather than being
     * appended.
     */
    private var mPageIndex = 1
    /**
     * Holds the current query. The filter popup can replace the whole object.
     */
    private var mRequestModel = ProductionCardRequestModel()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so an OK result from any screen started here triggers
        // the steps below.
        if (resultCode != Activity.RESULT_OK) return

        // Passes the OK result on to this screen's caller and reloads from the first page.
        setResult(Activity.RESULT_OK)
        mPageIndex = 1
        getProductionCards()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_produce_card_list)
        initView()
        getProductionCards()
    }

    private fun initView() {
        initTitleLayout("生产卡列表 ")

        // Matches the "生产中" item that showCardTypePop marks as checked by default.
        mRequestModel.cardState = "生产中"

        mRecyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.btn_check, R.id.btn_lrccs)
        mAdapter.setEmptyView(R.layout.layout_empty)
        mAdapter.setOnItemChildClickListener { _, v, i ->
            if (v.id == R.id.btn_lrccs) {
                val pcId = mAdapter.getItem(i).pcId
                // Rows without a pcId are ignored.
                if (pcId == null) return@setOnItemChildClickListener

                LrccsActivity.startActivity(this, pcId)
            } else if (v.id == R.id.btn_check) {
                getFactoryMoProgressList(mAdapter.getItem(i).strPCId)
            }
        }
        mAdapter.setOnItemClickListener { _, _, i ->
            if (!isFromMainPage) {
                BaoGongActivity.startActivity(this, "填数报工", mAdapter.getItem(i).pcId)
            }
        }
        mCardBtn.setOnClickListener { showCardTypePop() }
        mFilterText.setOnClickListener { showFilterPop() }

        //刷新与加载更多
        mRefreshLayout.setOnRefreshListener {
            mPageIndex = 1
            getProductionCards()
        }
        mAdapter.loadMoreModule.isEnableLoadMore = true
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // Incremented before the request; getProductionCards undoes this if the request fails.
            mPageIndex++
            getProductionCards()
        }
    }

    /**
     * Keeps only the outsourced progress entries (isOut). An empty result goes straight to the
     * in-house progress screen. Otherwise the user picks in-house progress, or sees the outsourced
     * entries in a dialog.
     */
    private fun getFactoryMoProgressList(strPCId: String?) {
        if (strPCId.isNullOrEmpty()) return

        showProgress()
        BfApi.getFactoryMoProgressList(strPCId).map { it: ArrayList<FactoryMoProgressModel> ->
            if (it.isEmpty()) {
                return@map ArrayList<FactoryMoProgressModel>()
            }

            ArrayList(it.filter { it.isOut })
        }.autoDispose2MainE(this).subscribe({
            dismissProgress()

            if (it.isEmpty()) {
                //没有外发工序，直接查看本厂进度
                CheckProductionProgressActivity.startActivity(this, strPCId, CheckProductionProgressActivity.TYPE_PRODUCTION_CARD)
                return@subscribe
            }
            //有外发工序，选择查看本厂进度或外厂进度
            val options = arrayListOf(DFModelBeanImpl("本厂进度", "本厂进度"), DFModelBeanImpl("外厂进度", "外厂进度"))
            DFModelBottom.show(supportFragmentManager, "查询生产进度", options) { callbackModel ->
                if (callbackModel.id == "本厂进度") {
                    CheckProductionProgressActivity.startActivity(this, strPCId, CheckProductionProgressActivity.TYPE_PRODUCTION_CARD)
                    return@show
                }

                // Receives only the filtered outsourced entries, never the full progress list.
                DFOutsourcedProcessingProgress.showNow(supportFragmentManager, it)
            }
        }, {
            dismissProgress()
            showToast(it.message)
        })
    }

    private fun showCardTypePop() {
        // The popup is built once and reused. The listeners below are set again on every show.
        if (dropMenuPopu == null) {
            dropMenuPopu = DropMenuPopu(this)
            dropMenuPopu?.addDimView(mRecyclerView)
            dropMenuPopu?.initItems("全部生产卡", "生产中", "生产完成")
            dropMenuPopu?.setCheckItem("生产中")
        }

        dropMenuPopu?.setOnItemClickListener { s, s1 ->
            mCardText.text = s
            // "全部生产卡" is sent as an empty cardState; any other item is sent as its own label.
            mRequestModel.cardState = if (s == "全部生产卡") "" else s

            mPageIndex = 1
            getProductionCards()
        }
        // After the popup closes, the button stays highlighted only while the chosen state differs
        // from the default "生产中".
        dropMenuPopu?.setOnDismissListener { mCardBtn.isSelected = mCardText.text != "生产中" }
        dropMenuPopu?.showAsDropDown(mCardBtn)
        mCardBtn.isSelected = true
    }

    private fun showFilterPop() {
        if (filterPop == null) {
            filterPop = ProduceCardFilterPop(this)
            filterPop?.setOnDismissListener { mFilterBtn.isSelected = false }
        }
        // The popup's result object replaces the whole query, including cardState. The callback
        // then reloads page 1 and returns false.
        filterPop?.onCallBack = OnCallBack { o, _ ->
            mRequestModel = o as ProductionCardRequestModel
            mPageIndex = 1
            getProductionCards()
            false
        }
        // Passes the current query in, so the popup starts from the active filter values.
        filterPop?.setData(mRequestModel)
        filterPop?.addDimView(mRecyclerView)
        filterPop?.showAsDropDown(mFilterBtn)
        mFilterBtn.isSelected = true
    }

    private fun getProductionCards() {
        showProgress()
        BfApi.getProductionCards(mPageIndex, mRequestModel)
            .autoDispose2MainE(this)
            .subscribe({
                dismissProgress()
                // A first-page response replaces the list and ends the pull-to-refresh. The
                // load-more state is not changed here.
                if (mPageIndex == 1) {
                    mAdapter.setList(it)
                    mRefreshLayout.finishRefresh()
                } else {
                    // A page shorter than 50 items is taken as the last one. For example, 20 items
                    // ends load-more, while exactly 50 lets the user load another page.
                    if (it.size < 50) mAdapter.loadMoreModule.loadMoreEnd(false) else mAdapter.loadMoreModule.loadMoreComplete()
                    mAdapter.addData(it)
                }
            }, {
                dismissProgress()
                JhtDialog.showError(this, it.message)
                // When a later page fails, the index is rolled back. For example, a failed page 3
                // goes back to 2, so the next load-more asks for page 3 again. A failed first page
                // only ends the refresh.
                if (mPageIndex > 1) { mPageIndex--; mAdapter.loadMoreModule.loadMoreFail() } else mRefreshLayout.finishRefresh()
            })
    }
}

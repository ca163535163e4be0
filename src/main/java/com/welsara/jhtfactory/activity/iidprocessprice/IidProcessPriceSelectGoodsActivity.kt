/*
 * Shows a paged list of goods to pick from, filtered by a status tab, a chosen search field and
 * the search text. onCreate builds the status tabs according to the iIdWorkPriceReview permission,
 * wires both RecyclerView adapters and the search, refresh and load-more triggers, then loads the
 * first page. Every trigger goes through netData, which keeps the page counter in mCurrentPage and
 * fills mShowList, the list the goods adapter reads. Tapping a goods row opens
 * IidProcessPriceSetActivity with that item, and tapping its picture opens the image viewer.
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
import com.welsara.basemodule.widget.rv.snaphelper.StartEndLinearSnapHelper
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.model.response.iidprocessprice.IidProcessPriceGoodsItemModel
import com.welsara.midappmodule.netservice.good.GoodApi
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class IidProcessPriceSelectGoodsActivity : BaseActivity()
{
    private val mSearchGoodsNameTypeLl: LinearLayout by lazy { findViewById(R.id.search_goods_name_type_ll)!! }
    private val mSearchGoodsNameTypeTv: TextView by lazy { findViewById(R.id.search_goods_name_type_tv)!! }
    private val mSearchEt: CleanEditText by lazy { findViewById(R.id.search_et)!! }
    private val mSearchTv: TextView by lazy { findViewById(R.id.search_tv)!! }

    private val mTabRv: RecyclerView by lazy { findViewById(R.id.tab_rv)!! }
    private val mSkuSnapHelper by lazy { StartEndLinearSnapHelper() }

    private val mSrl: SmartRefreshLayout by lazy { findViewById(R.id.srl)!! }
    private val mRv: RecyclerView by lazy { findViewById(R.id.rv)!! }

    //当前第几页
    private var mCurrentPage = 0

    /**
     * Search field options: id is sent to the server as the field to search, name is shown in the
     * selector, and data becomes the search box hint when the option is picked.
     */
    private val mSearchGoodsNameTypeList = arrayListOf(
        BubblePopupModel("iId", "商品款号", data = "搜索商品款号"),
        BubblePopupModel("name", "商品名称", data = "搜索商品名称")
    )

    /**
     * Starts on the first option, so searches use the "iId" field until the popup changes it.
     */
    private var mSelectGoodsNameType = mSearchGoodsNameTypeList.first()

    /**
     * Its first entry, with an empty id, is the unfiltered tab; onCreate appends the status tabs
     * before the tab adapter is built on this same list.
     */
    private val mTabTypeList = arrayListOf(
        Pair("", "全部"),
    )

    /**
     * Its first component is sent as the status filter in every request; the tab click listener
     * replaces it.
     */
    internal var mSelectTabType = mTabTypeList.first()

    /**
     * The goods adapter is built on this same list, so netData changes it in place and then
     * notifies the adapter.
     */
    private val mShowList = ArrayList<IidProcessPriceGoodsItemModel>()

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.appm_a_iid_process_price_select_goods)

        initTitleLayout("选择商品")

        // Reviewers get five status tabs, while other users get only unset and set; these tabs
        // must be added before the tab adapter is created below.
        if (MainActivity.permissionModel?.iIdWorkPriceReview == true)
        {
            mTabTypeList.addAll(
                listOf(
                    Pair("Unset", "未设置"),
                    Pair("Creating", "设置中"),
                    Pair("WaitConfirm", "待审核"),
                    Pair("Returned", "打回调整"),
                    Pair("Confirmed", "审核并生效")
                )
            )
        }
        else
        {
            mTabTypeList.addAll(
                listOf(
                    Pair("Unset", "未设置"),
                    Pair("Confirmed", "已设置")
                )
            )
        }

        mTabRv.adapter = object : BaseRecyclerViewAdapter<Pair<String, String>>(
            R.layout.appm_item_tab,
            mTabTypeList
        )
        {
            // Index of the highlighted tab; it starts at 0 to match the default of mSelectTabType.
            private var clickPosition = 0

            override fun convert(holder: BaseViewHolder, t: Pair<String, String>, position: Int)
            {
                (holder.getView(R.id.name_tv) as TextView).let { view ->
                    view.text = t.second
                    view.isSelected = clickPosition == position
                }
                holder.getView<View>(R.id.name_v).setNewVisibility(if (clickPosition == position) View.VISIBLE else View.INVISIBLE)
                // The listener captures the position at bind time, and the payload rebind below
                // does not replace it.
                holder.itemView.setOnClickListener {
                    if (clickPosition != position)
                    {
                        closeKeyboard()
                        // Keeps the old index so that both the old and the new tab rebind through
                        // the payload overload, which only swaps the highlight.
                        val null2Position = clickPosition
                        clickPosition = position

                        mTabRv.adapter?.notifyItemChanged(null2Position, "")
                        mTabRv.adapter?.notifyItemChanged(clickPosition, "")

                        mSelectTabType = t

                        // Reloads from page 1 with the new status; the list keeps showing the old
                        // rows until the response replaces them.
                        netData(true)
                        mRv.adapter?.notifyDataSetChanged()
                    }
                    else
                    {
                        closeKeyboard()
                    }
                }
            }

            // Payload rebind: it takes the position from bindingAdapterPosition and updates only
            // the selected state and the underline, not the text or the click listener.
            override fun convert(
                holder: BaseViewHolder,
                t: Pair<String, String>,
                payloads: MutableList<Any>
            )
            {
                super.convert(holder, t, payloads)
                val position = holder.bindingAdapterPosition
                (holder.getView(R.id.name_tv) as TextView).let { view ->
                    view.isSelected = clickPosition == position
                }
                holder.getView<View>(R.id.name_v).setNewVisibility(if (clickPosition == position) View.VISIBLE else View.INVISIBLE)
            }
        }
        mSkuSnapHelper.attachToRecyclerView(mTabRv)


        mSearchGoodsNameTypeLl.preventMultipoint(this)
            .subscribe {
                closeKeyboard()
                showGoodsNameTypePopup()
            }

        // Only the Enter or search action starts a new search, but returning true consumes every
        // editor action.
        mSearchEt.setOnEditorActionListener { _, actionId, event ->
            if (isKeyEnter(actionId, event))
            {
                closeKeyboard()
                netData(true)
            }
            return@setOnEditorActionListener true
        }

        mSearchTv.preventMultipoint(this)
            .subscribe {
                closeKeyboard()
                netData(true)
            }

        // Pull-down starts again from page 1, and pull-up asks for the next page.
        mSrl.setOnRefreshListener {
            netData(true)
        }

        mSrl.setOnLoadMoreListener {
            netData(false)
        }

        mRv.adapter = object : BaseRecyclerViewAdapter<IidProcessPriceGoodsItemModel>(
            R.layout.appm_item_iid_process_price_select_goods,
            mShowList
        )
        {
            // Read once when the adapter is created; the status label is shown only to users with
            // review permission.
            private val isShowStatus = MainActivity.permissionModel?.iIdWorkPriceReview == true

            override fun convert(
                holder: BaseViewHolder,
                t: IidProcessPriceGoodsItemModel,
                position: Int
            )
            {
                (holder.getView(R.id.iv) as ImageView).let { view ->
                    view.glideIntoAsBitmapPath(
                        this@IidProcessPriceSelectGoodsActivity,
                        t.pic,
                        5
                    )
                    view.setOnClickListener {
                        closeKeyboard()
                        // Opens the viewer with an empty list when the item has no picture,
                        // otherwise with that single URL.
                        ShowImageListActivity.statActivity4Url(
                            this@IidProcessPriceSelectGoodsActivity, if (t.pic.isNullOrEmpty())
                            {
                                ArrayList()
                            }
                            else
                            {
                                arrayListOf(t.pic ?: "")
                            }
                        )
                    }
                }

                (holder.getView(R.id.iid_tv) as TextView).text = t.iId

                (holder.getView(R.id.status_tv) as TextView).let { view ->
                    view.setNewVisibility(if (isShowStatus) View.VISIBLE else View.GONE)
                    // Text, colour and background all come from the item's status helpers.
                    view.text = t.getStatusText()
                    view.setTextColor(this@IidProcessPriceSelectGoodsActivity.getColor(t.getStatusColor()))
                    view.background = AppCompatResources.getDrawable(
                        this@IidProcessPriceSelectGoodsActivity,
                        t.getStatusBg()
                    )
                }

                (holder.getView(R.id.name_tv) as TextView).text = t.name

                // Row tap hands the whole item to the price-setting screen.
                holder.itemView.setOnClickListener {
                    closeKeyboard()
                    IidProcessPriceSetActivity.startActivity(
                        this@IidProcessPriceSelectGoodsActivity,
                        t
                    )
                }
            }
        }

        // The first load runs only after the adapters and listeners are in place.
        netData(true)
    }

    internal fun closeKeyboard() = CommonUtils.closeKeyboard(this, mSearchEt)

    /**
     * Page math: with mCurrentPage at 2, a refresh resets it to 0 and then increments it to
     * request page 1, while a load-more requests page 3. lastPage is captured before the change so
     * the error path can restore it.
     */
    internal fun netData(isRefresh: Boolean)
    {
        val lastPage = mCurrentPage
        if (isRefresh)
        {
            mCurrentPage = 0
        }
        mCurrentPage++

        showProgress()
        // Sends the status id, the search field id, the raw search text and the page number, in
        // that order.
        GoodApi.getFactoryItemsPage(
            mSelectTabType.first,
            mSelectGoodsNameType.id,
            mSearchEt.text.toString(),
            mCurrentPage
        )
            .map { pageResponse ->
                mSrl.setEnableLoadMore(pageResponse.page?.hasNextPages(mCurrentPage) == true)

                // A null data field becomes an empty list, so the success handler always gets a
                // list. Load-more stays enabled only while the page info reports more pages after
                // mCurrentPage.
                return@map pageResponse.data ?: ArrayList()
            }
            .autoDispose2MainE(this)
            .subscribe(
                { list ->
                    dismissProgress()
                    // Ends whichever refresh or load-more animation is running, on success and on
                    // error alike.
                    mSrl.closeHeaderOrFooter()

                    if (isRefresh)
                    {
                        // A refresh replaces all rows, so a full data-set change is signalled.
                        mShowList.clear()
                        mShowList.addAll(list)
                        mRv.adapter?.notifyDataSetChanged()
                    }
                    else
                    {
                        mShowList.addAll(list)
                        // Example: with 20 rows shown and 10 appended, the size becomes 30, so the
                        // insert starts at 20 with a count of 10.
                        mRv.adapter?.notifyItemRangeInserted(
                            mShowList.size - list.size,
                            list.size
                        )
                        mRv.adapter?.notifyItemRangeChanged(mShowList.size - list.size, list.size)
                    }
                },
                { throwable ->
                    dismissProgress()
                    mSrl.closeHeaderOrFooter()

                    // A failed request restores the counter to the last page still shown, so the
                    // next pull-up asks for the page after it.
                    mCurrentPage = lastPage

                    // The failure message is shown in a one-button dialog.
                    DFIosStyleHint.showIKnow(supportFragmentManager, throwable.message)
                }
            )
    }

    /**
     * Picking an option only updates the chosen field, the label and the hint; nothing is reloaded
     * until the next search, refresh or tab change.
     */
    private fun showGoodsNameTypePopup()
    {
        BubblePopup.createCustomView(this, mSearchGoodsNameTypeList)
            .setItemClick(object : BubblePopupModelCallback
            {
                override fun click(t: BubblePopupModel)
                {
                    mSelectGoodsNameType = t
                    mSearchGoodsNameTypeTv.text = t.name
                    // The cast holds for the options in mSearchGoodsNameTypeList, whose data
                    // values are all strings.
                    mSearchEt.hint = t.data as String
                }
            })
            .showAs(mSearchGoodsNameTypeLl, 2, 3, 0, 0)
    }

    companion object
    {
        // Opens the screen without extras; all filters start at their defaults.
        fun startActivity(context: Context) =
            context.startActivity(
                Intent(
                    context,
                    IidProcessPriceSelectGoodsActivity::class.java
                )
            )
    }
}

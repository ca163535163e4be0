/*
 * Shows the home workbench: a header with the user's name and company, an optional date banner, an
 * app-update banner, and a vertical list of menu groups, each holding a four-column grid of
 * entries. onViewCreated fills the header from UserInfoManager and hides both banners. onLazyLoad
 * then loads the menus, calls LoginUtil.doPush and checks the app version. netMenus is the one
 * place that fetches the home model, stores it in MainActivity's static fields and
 * MenuConfigManager, and refills mShowList, which the outer adapter reads. Tapping an entry passes
 * its key to openMenu, which maps it to a HomeItemEnum and starts the matching screen.
 */
package com.welsara.jhtfactory.activity.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.baseclass.BaseActivity
import com.welsara.basemodule.baseclass.BaseFragment
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.activity.ScanDoActivity
import com.welsara.jhtfactory.activity.bf.BaoGongActivity
import com.welsara.jhtfactory.activity.bf.BaoGongRecordsActivity
import com.welsara.jhtfactory.activity.bf.BfSubstituteTicketActivity
import com.welsara.jhtfactory.activity.bf.BfTicketInfoActivity
import com.welsara.jhtfactory.activity.bf.BfTicketListActivity
import com.welsara.jhtfactory.activity.bf.ProduceCardListActivity
import com.welsara.jhtfactory.activity.bf.ScanWeiwaiActivity
import com.welsara.jhtfactory.activity.bf.WorkReportReviewActivity
import com.welsara.jhtfactory.activity.iidprocessprice.IidProcessPriceSelectGoodsActivity
import com.welsara.jhtfactory.activity.processmanager.ProcessManagerListActivity
import com.welsara.jhtfactory.activity.processorder.ProcessOrderListActivity
import com.welsara.jhtfactory.activity.product.AiProductionRecordActivity
import com.welsara.jhtfactory.activity.product.CheckProductionProgressActivity
import com.welsara.jhtfactory.activity.product.GoodsProcessActivity
import com.welsara.jhtfactory.activity.product.ProductionCardProcessManagerActivity
import com.welsara.jhtfactory.activity.product.ProductionOrderListActivity
import com.welsara.jhtfactory.activity.product.RecordListActivity
import com.welsara.jhtfactory.activity.report.BusinessAdvisorActivity
import com.welsara.jhtfactory.activity.report.PieceRateReport3Activity
import com.welsara.jhtfactory.activity.report.PieceRateReportActivity
import com.welsara.jhtfactory.activity.salary.SalaryReportActivity
import com.welsara.jhtfactory.activity.setting.UserListActivity
import com.welsara.jhtfactory.activity.workreporting.MyWorkReportingRecordsActivity
import com.welsara.jhtfactory.activity.workreporting.ScanWorkReportingActivity
import com.welsara.midappmodule.dialog.DFUpdateAppVersion
import com.welsara.midappmodule.model.response.file.UpdateModel
import com.welsara.midappmodule.model.response.main.HomeGroupMenuItemModel
import com.welsara.midappmodule.model.response.main.HomeGroupMenuModel
import com.welsara.midappmodule.model.response.main.HomeItemEnum
import com.welsara.midappmodule.netservice.file.FileApi
import com.welsara.midappmodule.netservice.productmanage.ProductManageApi
import com.welsara.midappmodule.utils.LoginUtil
import com.welsara.midappmodule.utils.MenuConfigManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 工作台：按服务端返回的菜单分组显示入口，点击按菜单 key 打开对应页面
 */
class MainFragment : BaseFragment() {

    /**
     * Each view is found lazily through requireView, so none of these fields may be read before
     * onCreateView has returned the layout. They are first read in onViewCreated.
     */
    private val mSrl: SmartRefreshLayout by lazy { requireView().findViewById(R.id.srl) }
    private val mRv: RecyclerView by lazy { requireView().findViewById(R.id.rv) }
    private val mUserInfoNameTv: TextView by lazy { requireView().findViewById(R.id.user_info_name_tv) }
    private val mUserInfoGroupTv: TextView by lazy { requireView().findViewById(R.id.user_info_group_tv) }
    private val mDayInfoLl: LinearLayout by lazy { requireView().findViewById(R.id.day_info_ll) }
    private val mDayInfoGreetingTv: TextView by lazy { requireView().findViewById(R.id.day_info_greeting_tv) }
    private val mDayInfoTv: TextView by lazy { requireView().findViewById(R.id.day_info_tv) }
    private val mUpdateAppVersionRl: RelativeLayout by lazy { requireView().findViewById(R.id.update_app_version_rl) }

    /** 分组菜单，适配器持有同一个列表 */
    private val mShowList = ArrayList<HomeGroupMenuModel>()
    /**
     * Filled only by a successful version check in onLazyLoad. The update banner becomes visible
     * only after that, so a click on the banner reads this result.
     */
    private var mUpdateModel: UpdateModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.appm_f_main, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mUserInfoNameTv.text = UserInfoManager.getUName()
        mUserInfoGroupTv.text = UserInfoManager.getUCoName()
        // Both banners start hidden. netMenus shows the date banner only when the model carries a
        // date, and the version check shows the update banner only when hasNewVersion is true.
        mDayInfoLl.setNewVisibility(View.GONE)
        mUpdateAppVersionRl.setNewVisibility(View.GONE)
        // A pull refresh runs netMenus again. Its success path and its error path both call
        // finishRefresh, so the spinner stops either way.
        mSrl.setOnRefreshListener { netMenus() }
        mUpdateAppVersionRl.preventMultipoint(viewLifecycleOwner).subscribe {
            DFUpdateAppVersion.showNow(childFragmentManager, mUpdateModel?.newVersion)
        }
        initRv()
    }

    /**
     * First show: menus, push alias (JPush alias = company id) and a silent version check.
     */
    override fun onLazyLoad() {
        netMenus()
        context?.let { LoginUtil.doPush(it, true, false) }
        // The error handler is empty, so a failed version check leaves the banner hidden and tells
        // the user nothing.
        FileApi.updateAppVersion().autoDispose2MainE(this).subscribe({
            mUpdateModel = it
            mUpdateAppVersionRl.setNewVisibility(if (it.hasNewVersion) View.VISIBLE else View.GONE)
        }, {})
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The quick-access group was saved, so the menus are reloaded.
        if (requestCode == MainMenusSortActivity.REQUEST_CODE && resultCode == Activity.RESULT_OK) netMenus()
    }

    private fun initRv() {
        mRv.layoutManager = LinearLayoutManager(context)
        // Because the adapter reads mShowList, netMenus must clear and refill that same list, not
        // assign a new one, before it calls notifyDataSetChanged.
        mRv.adapter = object : BaseRecyclerViewAdapter<HomeGroupMenuModel>(R.layout.appm_item_main, mShowList) {
            override fun convert(holder: BaseViewHolder, t: HomeGroupMenuModel, position: Int) {
                // A group with a null or empty categoryName gets no title row, so its entries show
                // without a header.
                holder.getView<View>(R.id.title_ll).setNewVisibility(if (t.categoryName.isNullOrEmpty()) View.GONE else View.VISIBLE)
                holder.getView<TextView>(R.id.title_name_tv).text = t.categoryName
                // Only the quick-access group can be customised.
                holder.getView<TextView>(R.id.title_option_tv).apply {
                    text = "设置"
                    setNewVisibility(if (t.quickAccess) View.VISIBLE else View.GONE)
                    // The fragment itself starts the sort screen, so RESULT_OK comes back to this
                    // fragment's onActivityResult. The screen receives
                    // MainActivity.permissionModel, which the last successful netMenus stored.
                    setOnClickListener { MainMenusSortActivity.startActivityForResult(this@MainFragment, MainActivity.permissionModel) }
                }
                val itemRv = holder.getView<RecyclerView>(R.id.item_rv)
                // A new grid manager and a new inner adapter are built on every bind. A recycled
                // group row therefore shows only the items of the group now bound, and a null
                // items list gives an empty grid.
                itemRv.layoutManager = GridLayoutManager(itemRv.context, 4)
                itemRv.adapter = object : BaseRecyclerViewAdapter<HomeGroupMenuItemModel>(R.layout.appm_item_main_item, t.items ?: ArrayList()) {
                    override fun convert(holder: BaseViewHolder, t: HomeGroupMenuItemModel, position: Int) {
                        // Inside this inner convert, t is the menu item, not the group: the
                        // parameter shadows the outer one.
                        holder.getView<ImageView>(R.id.item_iv).glideIntoAsBitmapPath(this@MainFragment, t.icon, 8)
                        holder.getView<TextView>(R.id.item_tv).text = t.showName
                        // Only the item's key decides which screen opens. showName and icon are
                        // for display only.
                        holder.itemView.setOnClickListener { openMenu(t.key) }
                    }
                }
            }
        }
    }

    /**
     * Loads the home model; it carries the menus, roles and the powers every screen reads.
     */
    private fun netMenus() {
        showProgress()
        ProductManageApi.getAppMenus().autoDispose2MainE(viewLifecycleOwner).subscribe({ model ->
            mSrl.finishRefresh()
            dismissProgress()
            // The static fields and MenuConfigManager are written before the list is rebuilt, so
            // any screen opened from the refreshed menu reads the powers from this response.
            MainActivity.permissionModel = model
            MainActivity.isAdmin = model.isAdmin
            MenuConfigManager.updateMenu(model.erpFactoryPower)
            // An empty department keeps the company name set in onViewCreated.
            if (!model.department.isNullOrEmpty()) mUserInfoGroupTv.text = model.department
            // Only the first entry of dates is shown. A null or empty list hides the banner.
            val date = model.dates?.firstOrNull()
            mDayInfoLl.setNewVisibility(if (date == null) View.GONE else View.VISIBLE)
            mDayInfoGreetingTv.text = date?.title
            // Empty strings are dropped, and the end date is dropped when it equals the begin
            // date, before the rest is joined with " ~ ". Begin A and end B give "A ~ B", begin A
            // and end A give "A", and begin "" with end B gives "B".
            mDayInfoTv.text = listOfNotNull(date?.beginDate, date?.endDate?.takeIf { it != date.beginDate })
                .filter { it.isNotEmpty() }.joinToString(" ~ ")
            mShowList.clear()
            mShowList.addAll(model.getNewMenuItems())
            mRv.adapter?.notifyDataSetChanged()
        }, {
            // On failure the list keeps its earlier groups. The spinner and the progress are
            // cleared, and the error message is shown as a toast.
            mSrl.finishRefresh()
            dismissProgress()
            showToast(it.message)
        })
    }

    /**
     * Opens the screen of a menu by its key (HomeItemEnum.key).
     */
    private fun openMenu(key: String?) {
        // Nothing opens unless the fragment is attached to a BaseActivity.
        val activity = activity as? BaseActivity ?: return
        // A null key, or a key that matches no HomeItemEnum.key, shows the not-supported toast and
        // opens nothing.
        val menu = HomeItemEnum.values().firstOrNull { it.key == key } ?: return showToast("暂不支持该功能")
        when (menu) {
            HomeItemEnum.手动入菲 -> BfTicketInfoActivity.startFromManualActivity(activity)
            HomeItemEnum.扫码入菲 -> BfTicketListActivity.startActivity(activity, false, ScanDoActivity.FROM_SCAN_FEI)
            HomeItemEnum.整床入菲 -> BfTicketListActivity.startActivity(activity, false, ScanDoActivity.FROM_SCAN_ALL_BED)
            HomeItemEnum.代人入菲 -> BfSubstituteTicketActivity.startActivity(activity)
            HomeItemEnum.填数报工 -> BaoGongRecordsActivity.startActivity(activity, BaoGongActivity.TYPE_MANUAL, false)
            HomeItemEnum.整套报工 -> BaoGongRecordsActivity.startActivity(activity, BaoGongActivity.TYPE_FULL, false)
            HomeItemEnum.生产卡列表 -> ProduceCardListActivity.startActivity(activity, true)
            HomeItemEnum.查询生产进度 -> CheckProductionProgressActivity.startActivity(activity)
            HomeItemEnum.生产卡工序管理 -> ProductionCardProcessManagerActivity.startActivity(activity)
            HomeItemEnum.款工序工价 -> GoodsProcessActivity.startActivity(activity)
            HomeItemEnum.计件计薪表 -> PieceRateReportActivity.startActivity(activity)
            HomeItemEnum.工资总报表 -> SalaryReportActivity.startActivity(activity)
            HomeItemEnum.员工管理 -> UserListActivity.startActivity(activity)
            HomeItemEnum.委外收回 -> ScanWeiwaiActivity.startActivity(activity)
            HomeItemEnum.报工评审 -> WorkReportReviewActivity.startActivity(activity)
            HomeItemEnum.生意参谋 -> BusinessAdvisorActivity.startActivity(activity)
            HomeItemEnum.报工 -> ScanWorkReportingActivity.startActivity(activity)
            // These four entries share one records screen, which receives the enum value itself.
            // That value is the only thing that tells them apart.
            HomeItemEnum.我的报工记录, HomeItemEnum.员工报工记录, HomeItemEnum.填数报工3, HomeItemEnum.扫码入菲3 ->
                MyWorkReportingRecordsActivity.startActivity(activity, menu)
            // This entry passes the fragment, not the activity, to ScanDoActivity.startActivity.
            HomeItemEnum.报工进度 -> ScanDoActivity.startActivity(this, ScanDoActivity.FROM_BF_WORK_PROGRESS)
            HomeItemEnum.计件计薪表3 -> PieceRateReport3Activity.startActivity(activity)
            HomeItemEnum.款工序工价3 -> IidProcessPriceSelectGoodsActivity.startActivity(activity)
            HomeItemEnum.生产单列表 -> ProductionOrderListActivity.startActivity(activity)
            HomeItemEnum.数据录入管理 -> RecordListActivity.startActivity(activity)
            HomeItemEnum.数据智能录入 -> AiProductionRecordActivity.startActivity(activity)
            HomeItemEnum.工序单管理 -> ProcessOrderListActivity.startActivity(activity)
            HomeItemEnum.工序管理 -> ProcessManagerListActivity.startActivity(activity)
        }
    }

    companion object {
        fun newFragment(): MainFragment = MainFragment()
    }
}

/*
 * A bottom-anchored dialog fragment that loads the remark text and remark images for one id and
 * shows them, reloading on pull-to-refresh. The companion's showNow checks the id, puts it in the
 * arguments and shows the dialog. initView then posts the first load and wires refresh and the
 * image list. netLogisticsInfo refills the shared mShowList that the adapter reads and chooses
 * which of the list and the text view are visible. Tapping an image opens an image viewer over
 * that same list at the tapped position.
 */
package com.welsara.jhtfactory.dialog

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.dialog.DFBase
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.kotlin.dp2px
import com.welsara.basemodule.utils.kotlin.glideIntoAsBitmapPath
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.DialogJst
import com.welsara.basemodule.widget.rv.decoration.UniversalItemDecoration
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.netservice.bf.BfApi
import com.welsara.midappmodule.utils.toast.ToastUtil
import com.welsara.midappmodule.widget.image.ShowImageListActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Description:生产要求
 */
@Deprecated("3.0版本废弃")
class DFProductionRequirements : DFBase() {

    /**
     * Read lazily from the "pcId" argument that showNow sets; it falls back to an empty string
     * only when arguments are absent.
     */
    private val mPutPcId: String by lazy { arguments?.getString("pcId") ?: "" }

    /**
     * These lookups use requireView, so they must first be read from initView onward, once the
     * dialog's view exists.
     */
    private val mCloseIv: ImageView by lazy {
        requireView().findViewById(R.id.close_iv)
    }

    private val mSrl: SmartRefreshLayout by lazy {
        requireView().findViewById(R.id.srl)
    }

    private val mRv: RecyclerView by lazy {
        requireView().findViewById(R.id.rv)
    }

    private val mDesTv: TextView by lazy {
        requireView().findViewById(R.id.des_tv)
    }

    override fun createView(): Int {
        return R.layout.appm_df_production_requirements
    }

    override fun setDialogParams(window: Window) {
        val layoutParams = window.attributes
        //设置屏幕高、宽
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        //设置其重力，即出现的位置
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.windowAnimations = com.welsara.basemodule.R.style.anim_bottom_top_250
        window.attributes = layoutParams
    }

    /**
     * Backing list shared by the adapter and the image viewer; it is mutated in place so both keep
     * the same reference.
     */
    private val mShowList = ArrayList<String>()

    override fun initView(view: View) {
        mCloseIv.setOnClickListener { dismissAllowingStateLoss() }
        // post defers the first load to the view's message queue, so it runs after initView has
        // finished setting up the adapter.
        mSrl.post { netLogisticsInfo() }
        mSrl.setOnRefreshListener { netLogisticsInfo() }

        mRv.addItemDecoration(UniversalItemDecoration(8.dp2px()))
        mRv.adapter = object : BaseRecyclerViewAdapter<String>(
            R.layout.appm_item_df_production_requirements,
            mShowList, NoDataTypeEnum.NULL
        ) {
            override fun convert(holder: BaseViewHolder, t: String, position: Int) {
                holder.getView<ImageView>(R.id.iv).apply {
                    glideIntoAsBitmapPath(this@DFProductionRequirements, t)
                    // Each bind subscribes to this image's clicks for the view lifecycle and
                    // passes the whole list plus the tapped position to the viewer.
                    preventMultipoint(viewLifecycleOwner).subscribe {
                        ShowImageListActivity.statActivity4Url(
                            ActivityUtils.getCurrentActivity()!!, mShowList, position
                        )
                    }
                }
            }
        }
    }


    private fun netLogisticsInfo() {
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)
        BfApi.getProductRemark(mPutPcId)
            .autoDispose2MainE(viewLifecycleOwner)
            .subscribe({
                DialogJst.stopLoading()
                mSrl?.closeHeaderOrFooter()
                // Clearing first makes a refresh replace the images rather than append to them.
                mShowList.clear()
                val remarkPics = it.remarkPics ?: ArrayList()
                mShowList.addAll(remarkPics)
                val remark = it.remark ?: ""
                mDesTv.text = remark
                // Branches go by which parts are empty: remark "abc" with no pictures hits the
                // third branch, which shows the text and hides the list; with neither, the text
                // view shows a placeholder instead.
                when {
                    remarkPics.isEmpty() && remark.isEmpty() -> {
                        mRv.setNewVisibility(View.GONE)
                        mDesTv.setNewVisibility(View.VISIBLE)
                        mDesTv.text = "暂无数据"
                    }
                    remark.isEmpty() -> {
                        mRv.setNewVisibility(View.VISIBLE)
                        mDesTv.setNewVisibility(View.GONE)
                    }
                    remarkPics.isEmpty() -> {
                        mRv.setNewVisibility(View.GONE)
                        mDesTv.setNewVisibility(View.VISIBLE)
                    }
                    else -> {
                        mRv.setNewVisibility(View.VISIBLE)
                        mDesTv.setNewVisibility(View.VISIBLE)
                    }
                }
                // The whole data set is signalled as changed because the list was rebuilt rather
                // than edited item by item.
                mRv.adapter?.notifyDataSetChanged()
            }, {
                // On failure the previous images and text stay as they were; the loading
                // state is closed and the error is shown.
                DialogJst.stopLoading()
                mSrl?.closeHeaderOrFooter()
                ToastUtil.getInstance().showToast(it.message)
            })
    }

    companion object {
        fun showNow(fm: FragmentManager, pcId: String?) {
            // A null or empty id only shows a toast and opens no dialog.
            if (pcId.isNullOrEmpty()) {
                ToastUtil.getInstance().showToast("请刷新界面重试！")
                return
            }
            val w = DFProductionRequirements()
            val bundle = Bundle()
            bundle.putString("pcId", pcId)
            w.arguments = bundle
            // showNow commits the transaction right away, so the dialog is added before this
            // method returns.
            w.showNow(fm, "DFProcessDescription")
        }
    }
}

/*
 * Binds each process row of the ticket screen and keeps the activity's mSelectPcpList in step with
 * taps. A row can be selected only when canReport is true. Its label is showName, followed by the
 * distinct workers in parentheses when report items exist, and the signed-in user's name gets its
 * own colour. The description icon opens a process-description dialog built from the activity's
 * mModel and the row's ids.
 */
package com.welsara.jhtfactory.activity.bf

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welsara.basemodule.constant.NoDataTypeEnum
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.model.TextMoreStyle
import com.welsara.basemodule.utils.kotlin.setMoreStyle
import com.welsara.basemodule.utils.kotlin.setNewVisibility
import com.welsara.basemodule.utils.rxjava.preventMultipoint
import com.welsara.basemodule.widget.rv.w.BaseRecyclerViewAdapter
import com.welsara.basemodule.widget.rv.w.BaseViewHolder
import com.welsara.jhtfactory.R
import com.welsara.jhtfactory.dialog.DFProcessDescription3
import com.welsara.midappmodule.model.request.DFProcessDescription3RequestModel
import com.welsara.midappmodule.model.request.DFProcessDescriptionItem3RequestModel
import com.welsara.midappmodule.model.response.bf.ProductionCardProcessInfo3Model

class ProcessInfoAdapter (private val activity: BfTicketInfo3Activity,i:Int, list:ArrayList<ProductionCardProcessInfo3Model>, ndte:NoDataTypeEnum): BaseRecyclerViewAdapter<ProductionCardProcessInfo3Model>(i,list,ndte) {
    override fun convert(holder: BaseViewHolder, t: ProductionCardProcessInfo3Model, position: Int) {
        val imageView = holder.getView<ImageView>(R.id.select_iv)
        // The check icon is hidden for rows that cannot be reported. Its selected state is
        // recomputed on every bind, so a recycled view does not keep the previous row's state.
        imageView?.setNewVisibility(if(t.canReport == true) View.VISIBLE else View.GONE)
        imageView?.isSelected = activity.mSelectPcpList.contains(t)
        val moreTextStyle = ArrayList<TextMoreStyle>()
        moreTextStyle.add(TextMoreStyle.builder(t.showName ?: "").setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.basic_one)).build())
        if(!t.reportItems.isNullOrEmpty()){
            moreTextStyle.add(TextMoreStyle.builder("(").setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.basic_one)).build())
            val addStyle = ArrayList<TextMoreStyle>()
            val sets = HashSet<Any?>()
            // Only the first report item for each workerId is kept, because HashSet.add returns
            // false for repeats. For example, workerIds 5, 7, 5 give two names, shown as "(A B)"
            // with a space between them.
            val newList = t.reportItems!!.flatMap {
                if(sets.add(it.workerId)){
                    listOf(it)
                }else{
                    emptyList()
                }
            }
            newList.forEachIndexed { index, reportItem ->
                if(index>0){
                    addStyle.add(TextMoreStyle.builder(" ").build())
                }
                val workName = reportItem.worker.toString()
                // The signed-in user's own name uses the orange accent; every other worker uses
                // the primary accent.
                if(UserInfoManager.getUId() == reportItem.workerId){
                    addStyle.add(TextMoreStyle.builder(workName).setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.accent_orange)).build())
                }else{
                    addStyle.add(TextMoreStyle.builder(workName).setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.accent_primary)).build())
                }
            }
            moreTextStyle.addAll(addStyle)
            moreTextStyle.add(TextMoreStyle.builder(")").setTextColor(activity.resources.getColor(com.welsara.basemodule.R.color.basic_one)).build())
        }
        val tvView2 = holder.getView<TextView>(R.id.des_tv)
        tvView2?.setMoreStyle(*moreTextStyle.toTypedArray())
        val artIv = holder.getView<ImageView>(R.id.art_iv)
        artIv?.setNewVisibility(if(t.hasLookRemark == true) View.VISIBLE else View.GONE)
        // Taps go through the activity's preventMultipoint before the dialog is shown. fiId and
        // suiteTypeId are passed as null while mModel is not loaded.
        artIv?.preventMultipoint(activity)?.subscribe {
            DFProcessDescription3.showNow(
                activity.supportFragmentManager,
                DFProcessDescription3RequestModel(
                    activity.mModel?.fiId,
                    activity.mModel?.suiteTypeId,
                    arrayListOf(DFProcessDescriptionItem3RequestModel(t.fpniId,t.processId))
                )
            )
        }
        holder.getView<ImageView>(R.id.more_iv)?.setNewVisibility(View.GONE)
        holder.itemView.setOnClickListener {
            // Taps on rows without canReport do nothing. Otherwise membership is toggled through
            // contains, which relies on the model's equality, and the icon is updated directly
            // without a rebind.
            if(t.canReport != true) return@setOnClickListener
            if (activity.mSelectPcpList.contains(t)) {
                activity.mSelectPcpList.remove(t)
                imageView?.isSelected = false
            } else {
                activity.mSelectPcpList.add(t)
                imageView?.isSelected = true
            }
        }
    }
}

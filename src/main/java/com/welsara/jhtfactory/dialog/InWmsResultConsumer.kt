/*
 * Takes the mapped warehouse entries and the preselected entry, stops the loading indicator and
 * opens the warehouse search sheet. Clicks in the sheet go to InWmsItemClickCallback, which writes
 * the bean that InWmsMapper reads the next time.
 */
package com.welsara.jhtfactory.dialog

import androidx.appcompat.app.AppCompatActivity

import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.widget.DialogJst

import io.reactivex.rxjava3.functions.Consumer

class InWmsResultConsumer(private val activity: AppCompatActivity?,private val model:ProductionOrderListFilterSortModel, private val popu:ProductionOrderListFilterSortPopu) :
    Consumer<Pair<ArrayList<DFModelBeanImpl>,DFModelBeanImpl?>> {

    override fun accept(it: Pair<ArrayList<DFModelBeanImpl>, DFModelBeanImpl?>) {
        DialogJst.stopLoading()
        // A null activity throws here through the !! operator, before the sheet opens.
        DFSearchModelBottom.show(
            activity!!.supportFragmentManager, "收货仓", "", it.first,it.second,
            InWmsItemClickCallback(model,popu)
        )
    }
}

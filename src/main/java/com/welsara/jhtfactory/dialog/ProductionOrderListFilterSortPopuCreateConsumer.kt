/*
 * Receives the row list built by ProductionOrderListFilterSortPopuCreateMapper, creates a
 * ProductionOrderListFilterSortPopu from it together with the stored context, FragmentManager,
 * request model and result callback, and hands the new popup to rPopuCallback.
 */
package com.welsara.jhtfactory.dialog

import android.content.Context

import androidx.fragment.app.FragmentManager

import com.welsara.midappmodule.model.request.production.ProductionOrderListRequestModel

import io.reactivex.rxjava3.functions.Consumer

internal class ProductionOrderListFilterSortPopuCreateConsumer(
    private val context: Context,// 上下文
    private val fm: FragmentManager,
    private val requestModel: ProductionOrderListRequestModel,// 请求模型
    private val callback: (String, ProductionOrderListRequestModel?) -> Unit, // 过滤排序之后的回调
    private val rPopuCallback: (ProductionOrderListFilterSortPopu) -> Unit // 弹框回调
) : Consumer<ArrayList<ProductionOrderListFilterSortModel>> {

    override fun accept(it: ArrayList<ProductionOrderListFilterSortModel>) {

        val popu = ProductionOrderListFilterSortPopu(
            context = context,
            fm = fm,
            requestModel=requestModel,
            showList = it,
            callback = callback
        )
        // An RxJava Consumer returns nothing, so the popup reaches the caller only through this
        // callback.
        rPopuCallback.invoke(popu)

    }

}

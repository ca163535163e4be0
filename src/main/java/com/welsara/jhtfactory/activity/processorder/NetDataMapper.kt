/*
 * Unpacks a process-order list response into its page info and item list, so it can be used as an
 * RxJava map step.
 */
package com.welsara.jhtfactory.activity.processorder

import com.welsara.basemodule.model.PageModel
import com.welsara.basemodule.model.ResponseModel
import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListModel
import com.welsara.midappmodule.model.response.processorder.ProcessOrdersListPModel

import io.reactivex.rxjava3.functions.Function

object NetDataMapper : Function<ResponseModel<ProcessOrdersListPModel>, Pair<PageModel?, ArrayList<ProcessOrdersListModel>>> {
    override fun apply(t: ResponseModel<ProcessOrdersListPModel>): Pair<PageModel?, ArrayList<ProcessOrdersListModel>> {
        val page = t.page
        // A null data body or a null item list both give a new empty list.
        val items = t.data?.items ?: arrayListOf()
        return Pair(page, items)
    }
}

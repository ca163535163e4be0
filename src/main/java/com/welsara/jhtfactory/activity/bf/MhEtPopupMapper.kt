/*
 * Turns a list of strings into BubblePopupModel entries in the activity's mPopShowList, acting as
 * an RxJava mapping step.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.utils.net.exception.ServerException
import io.reactivex.rxjava3.functions.Function

class MhEtPopupMapper(private val activity: BfTicketInfo3Activity) :
    Function<ArrayList<String>, Boolean> {
    override fun apply(getList: ArrayList<String>): Boolean {
        // The list is cleared first, so empty input leaves it empty before the ServerException is
        // thrown.
        activity.mPopShowList.clear()
        if (getList.isEmpty()) {
            throw ServerException(-99999, "")
        }
        return activity.mPopShowList.addAll(getList.map { BubblePopupModel(it, data = it) })
    }
}

/*
 * Maps a fetched string list into the activity's popup list, giving each string as both the first
 * argument and data of a BubblePopupModel.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.basemodule.model.BubblePopupModel
import com.welsara.basemodule.utils.net.exception.ServerException

import io.reactivex.rxjava3.functions.Function

/**
 *  @description： BfTicketInfoActivity PopShowListMapper
 */
class PopShowListMapper(private val activity: BfTicketInfoActivity) : Function<ArrayList<String>, Boolean> {
    override fun apply(getList: ArrayList<String>): Boolean {
        // The list is cleared first, so an empty result still leaves the popup list empty when the
        // exception is thrown.
        activity.mPopShowList.clear()
        if (getList.isEmpty()) {
            throw ServerException(-99999, "")
        }
        // Returns true for any non-empty input, since addAll then changes the list.
        return activity.mPopShowList.addAll(getList.map { BubblePopupModel(it, data = it) })
    }

}

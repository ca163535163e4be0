/*
 * Chooses the next Maybe step from a triple. If its string list is empty, it sends the map to
 * BfApi.editReportDetail; otherwise it passes the whole triple on unchanged.
 */
package com.welsara.jhtfactory.activity.bf

import com.welsara.midappmodule.netservice.bf.BfApi

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.functions.Function

object BaoGongDetail3NetEnsureMapper : Function<Triple<LinkedHashMap<String,Any>,Boolean,ArrayList<String>>, MaybeSource<out Any?>>{

    override fun apply(t: Triple<LinkedHashMap<String, Any>, Boolean, ArrayList<String>>): MaybeSource<out Any?> {
        if (t.third.isEmpty()){
            return BfApi.editReportDetail(t.first)
        }
        return Maybe.just(t)
    }
}

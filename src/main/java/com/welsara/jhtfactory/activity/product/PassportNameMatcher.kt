/*
 * Finds the first passport whose name equals the given name and reports it as a pair: whether a
 * match exists, and that match or null.
 */
package com.welsara.jhtfactory.activity.product

import com.welsara.midappmodule.model.response.user.PassportModel

import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList

class PassportNameMatcher(private val name: String) : Function<ArrayList<PassportModel>, Pair<Boolean, PassportModel?>> {
    override fun apply(t: ArrayList<PassportModel>): Pair<Boolean, PassportModel?> {
        val teacher = t.firstOrNull {
            it.name == name
        }
        return Pair(first = teacher != null, second = teacher)
    }
}

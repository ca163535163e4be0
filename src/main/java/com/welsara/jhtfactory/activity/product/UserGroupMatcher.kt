/*
 * RxJava mapping step that finds the account whose name equals the given name and reports whether
 * one was found.
 */
package com.welsara.jhtfactory.activity.product

import com.welsara.midappmodule.model.response.user.PassportModel

import io.reactivex.rxjava3.functions.Function

import java.util.ArrayList

import kotlin.Pair

/**
 * 将用户账号信息，映射为简单的用户数据
 * <br/>
 * return : Pair():
 *      first : 当前解析到的用户组，是否匹配到有效的
 *      second: 匹配到的，有效数据
 */
internal class UserGroupMatcher(
    private val name: String
): Function<ArrayList<PassportModel>, Pair<Boolean, PassportModel?>>{
    override fun apply(t: ArrayList<PassportModel>): Pair<Boolean, PassportModel?> {
        // Takes the first exact name match, so duplicates after it are ignored; an empty list
        // yields (false, null).
        val matched = t.firstOrNull { it.name == name }
        return Pair(matched != null, matched)
    }
}

package com.welsara.basemodule.utils.kotlin

/**
 * 如果为 true, 就让 这个为true 的 Boolean 执行
 */
fun Boolean?.yes(block: () -> Unit): Boolean? {
    // Returns the receiver so yes and no can be chained.
    if (this == true) block()
    return this
}

/**
 * 如果为 false/null, 就让 这个为 false/null 的 Boolean 执行
 */
fun Boolean?.no(block: () -> Unit): Boolean? {
    // null counts as false here.
    if (this != true) block()
    return this
}

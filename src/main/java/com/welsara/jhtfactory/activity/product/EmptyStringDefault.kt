/*
 * Function object that returns an empty string each time it is invoked.
 */
package com.welsara.jhtfactory.activity.product

import kotlin.jvm.functions.Function0

object EmptyStringDefault : Function0<String> {
    override fun invoke(): String {
        return ""
    }
}

/*
 * Function object that returns the same empty text on every call.
 */
package com.welsara.jhtfactory.activity.workreporting

object EmptyString2 : () -> String {
    override fun invoke(): String {
        return ""
    }
}

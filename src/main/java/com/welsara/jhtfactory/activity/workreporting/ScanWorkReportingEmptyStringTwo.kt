/*
 * A no-argument function object that always returns an empty string.
 */
package com.welsara.jhtfactory.activity.workreporting

object ScanWorkReportingEmptyStringTwo : () -> String {
    override fun invoke(): String {
        return ""
    }

}

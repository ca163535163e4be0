/*
 * Receives failures from building the popup and takes no action.
 */
package com.welsara.jhtfactory.dialog

import io.reactivex.rxjava3.functions.Consumer

internal object ProductionOrderListFilterSortPopuCreateErrorConsumer : Consumer<Throwable> {

    override fun accept(it: Throwable) {

    }

}

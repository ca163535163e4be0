/*
 * Interface with a nested factory whose get returns CallAdapter instances.
 */
package com.welsara.basemodule.utils.net.adapters

interface CallAdapter {
    /**
     * Creates [CallAdapter] instances.
     */
    abstract class Factory {
        abstract fun get(): CallAdapter
    }
}

/*
 * Factory with a private constructor, so instances come only from create.
 */
package com.welsara.basemodule.utils.net.adapters.rxjava3

import com.welsara.basemodule.utils.net.adapters.CallAdapter

/**
 * A [call adapter factory][CallAdapter.Factory] that creates [RxJava3CallAdapter] instances.
 */
class RxJava3CallAdapterFactory private constructor() : CallAdapter.Factory() {
  override fun get(): CallAdapter {
    // Each get call builds a new adapter; none is cached.
    return RxJava3CallAdapter(

    )
  }

  companion object {
    fun create(): RxJava3CallAdapterFactory{
      return RxJava3CallAdapterFactory()
    }
  }
}

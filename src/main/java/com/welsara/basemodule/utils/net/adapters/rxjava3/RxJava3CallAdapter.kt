/*
 * CallAdapter implementation that adds no members of its own.
 */
package com.welsara.basemodule.utils.net.adapters.rxjava3

import com.welsara.basemodule.utils.net.adapters.CallAdapter

class RxJava3CallAdapter : CallAdapter

package com.welsara.basemodule.event

/**
 * One request seen by the network layer, for the debug overlay.
 */
data class NetWorkEvent(val url: String, val method: String, val args: String, val response: String)

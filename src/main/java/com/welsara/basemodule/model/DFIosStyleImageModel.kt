package com.welsara.basemodule.model

import java.io.Serializable

/**
 * The hint image of DFIosStyleHint: a drawable id or a path/url.
 */
data class DFIosStyleImageModel(val path: Any) : Serializable

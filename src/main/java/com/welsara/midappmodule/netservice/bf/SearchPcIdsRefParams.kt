/*
 * Names ArrayList<String> as the RefParamsType argument, kept in the generic supertype where
 * reflection can read it at runtime.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType

class SearchPcIdsRefParams : RefParamsType<ArrayList<String>>()

/*
 * Declares a RefParamsType whose generic argument, Any, stays in the supertype signature where
 * reflection can read it.
 */
package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType

class ModifyCutBedBfInfoRefParams : RefParamsType<Any>()

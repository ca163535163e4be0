package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.converters.RefParamsType

/**
 * Empty RefParamsType subclass with type argument Any, used by savePcProcessPrice.
 */
class SavePcProcessPriceType:RefParamsType<Any>() {
}

/*
 * Concrete RefParamsType subclass that fixes its type argument to Any.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType

class SaveUserAppMenuParamsType : RefParamsType<Any>()

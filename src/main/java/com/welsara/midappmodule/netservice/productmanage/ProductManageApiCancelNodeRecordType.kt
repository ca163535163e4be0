/*
 * Empty subclass that fixes RefParamsType's type argument to nullable Any.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType

class ProductManageApiCancelNodeRecordType : RefParamsType<Any?>()

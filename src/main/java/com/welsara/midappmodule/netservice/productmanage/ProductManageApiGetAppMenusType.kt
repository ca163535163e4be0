/*
 * Empty subclass that fixes RefParamsType's type argument to nullable HomeResponseModel.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.main.HomeResponseModel

class ProductManageApiGetAppMenusType : RefParamsType<HomeResponseModel?>()

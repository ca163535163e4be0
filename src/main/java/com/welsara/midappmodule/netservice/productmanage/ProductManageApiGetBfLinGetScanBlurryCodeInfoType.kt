/*
 * Empty subclass that fixes RefParamsType's type argument to a nullable ScanCodeInfoModel.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.production.ScanCodeInfoModel

class ProductManageApiGetBfLinGetScanBlurryCodeInfoType : RefParamsType<ScanCodeInfoModel?>()

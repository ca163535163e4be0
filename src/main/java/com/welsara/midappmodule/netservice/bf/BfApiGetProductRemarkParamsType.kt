package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ProductRemarkModel

/**
 * 接口名称：BfApi.getProductRemark
 *
 */
class BfApiGetProductRemarkParamsType: RefParamsType<ProductRemarkModel>() {
}

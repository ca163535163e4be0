package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ProductRemarkModel
import java.util.ArrayList

/**
 * 数据类型决议
 */
class ProductRemarkParamsType : RefParamsType<ArrayList<ProductRemarkModel>>() {}

package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.process.ProcessItemModel
import java.util.ArrayList

/**
 * 数据类型决议
 */
class ProductProcessPageItemsParamsType : RefParamsType<ArrayList<ProcessItemModel>>() {}

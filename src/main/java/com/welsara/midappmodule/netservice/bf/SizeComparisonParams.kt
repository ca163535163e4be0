package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.SizeComparisonModel

/**
 * @description: sizeComparison 泛型参数
 */
class SizeComparisonParams : RefParamsType<SizeComparisonModel>()

package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ProductionCardDetail3Model

/**
 * 数据类型决议
 */
class PreReportDetailParamsType : RefParamsType<ProductionCardDetail3Model>() {}

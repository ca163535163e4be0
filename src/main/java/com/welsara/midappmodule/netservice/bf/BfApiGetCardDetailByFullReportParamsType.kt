package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ProductionCardDetailModel

/**
 * 接口名称：BfApi.getCardDetailByFullReport
 *
 */
class BfApiGetCardDetailByFullReportParamsType: RefParamsType<ProductionCardDetailModel>() {
}

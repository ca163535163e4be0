package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.CutBedDetailModel

/**
 * 接口名称：BfApi.getProductDetailResponse
 *
 */
class BfApiGetProductDetailResponseParamsType: RefParamsType<CutBedDetailModel>() {
}

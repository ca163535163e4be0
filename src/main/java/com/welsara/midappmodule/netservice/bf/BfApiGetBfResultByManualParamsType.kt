package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.BfFullInfoModel

/**
 * 接口名称：BfApi.getBfResultByManual
 *
 */
class BfApiGetBfResultByManualParamsType: RefParamsType<BfFullInfoModel>() {
}

package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.WeiWaiModel

/**
 * 接口名称：BfApi.getBfInfo
 *
 */
class BfApiGetBfInfoParamsType: RefParamsType<WeiWaiModel>() {
}

package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.FactoryMoProgressModel

/**
 * 接口名称：BfApi.getFactoryMoProgressList
 *
 */
class BfApiGetFactoryMoProgressListParamsType: RefParamsType<ArrayList<FactoryMoProgressModel>>() {
}

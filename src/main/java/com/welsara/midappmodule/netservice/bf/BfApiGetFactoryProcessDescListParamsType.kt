package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.FactoryProcessDescModel

/**
 * 接口名称：BfApi.getFactoryProcessDescList
 *
 */
class BfApiGetFactoryProcessDescListParamsType: RefParamsType<List<FactoryProcessDescModel>>() {
}

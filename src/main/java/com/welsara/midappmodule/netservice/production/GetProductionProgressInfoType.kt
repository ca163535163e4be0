/*
 * Empty RefParamsType subclass with type argument ProductionProgressModel, used by
 * getProductionProgressInfo.
 */
package com.welsara.midappmodule.netservice.production

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.production.ProductionProgressModel

class GetProductionProgressInfoType:RefParamsType<ProductionProgressModel>() {
}

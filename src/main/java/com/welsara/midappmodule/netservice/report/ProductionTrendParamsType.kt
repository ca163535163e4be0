/*
 * Binds RefParamsType to ProductionTrendModel for ProductionTrendResponseMapper.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.ProductionTrendModel

class ProductionTrendParamsType : RefParamsType<ProductionTrendModel>()

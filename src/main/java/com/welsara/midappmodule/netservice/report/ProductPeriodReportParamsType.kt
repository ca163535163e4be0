/*
 * Binds RefParamsType to ProductPeriodReportModel; used as the type for
 * ProductPeriodReportResponseMapper.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.ProductPeriodReportModel

class ProductPeriodReportParamsType : RefParamsType<ProductPeriodReportModel>()

/*
 * Binds RefParamsType to SelfReportStatisticsModel; used as the type for
 * SelfReportStatisticsResponseMapper.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.SelfReportStatisticsModel

class SelfReportStatisticsParamsType : RefParamsType<SelfReportStatisticsModel>()

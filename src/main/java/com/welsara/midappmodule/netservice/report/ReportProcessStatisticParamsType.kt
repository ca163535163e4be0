/*
 * Binds RefParamsType to ArrayList<ReportProcessStatisticModel> for the getReportProcessStatistic
 * call.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.ReportProcessStatisticModel

class ReportProcessStatisticParamsType : RefParamsType<ArrayList<ReportProcessStatisticModel>>()

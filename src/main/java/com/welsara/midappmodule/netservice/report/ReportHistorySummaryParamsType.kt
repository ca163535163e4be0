/*
 * Binds RefParamsType to ResponseModel<ReportRecordModel> for the deprecated
 * getReportHistorySummary call.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ReportRecordModel

class ReportHistorySummaryParamsType : RefParamsType<ResponseModel<ReportRecordModel>>()

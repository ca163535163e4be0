/*
 * Binds RefParamsType to ResponseModel<ArrayList<ReportHistoryModel>>, the full nested type that
 * getReportHistoryByBatch returns.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.ReportHistoryModel

class ReportHistoryByBatchParamsType : RefParamsType<ResponseModel<ArrayList<ReportHistoryModel>>>()

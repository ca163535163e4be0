/*
 * Binds RefParamsType to PieceRateReportModel for the deprecated getWorkList call.
 */
package com.welsara.midappmodule.netservice.report

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.PieceRateReportModel

class WorkListParamsType : RefParamsType<PieceRateReportModel>()

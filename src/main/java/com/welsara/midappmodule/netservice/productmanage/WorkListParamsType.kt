/*
 * Concrete RefParamsType subclass fixing its type argument to PieceRateReport3Model, matching
 * WorkListConverter's target class.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.report.PieceRateReport3Model

class WorkListParamsType : RefParamsType<PieceRateReport3Model>()

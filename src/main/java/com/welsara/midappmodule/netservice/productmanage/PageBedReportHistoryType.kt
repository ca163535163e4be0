/*
 * Subclass that fixes RefParamsType's argument as ResponseModel<PageBedReportHistoryPModel?>?, so
 * both the wrapper type and its payload type stay in the supertype signature despite erasure.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.PageBedReportHistoryPModel

class PageBedReportHistoryType : RefParamsType<ResponseModel<PageBedReportHistoryPModel?>?>() {
}

package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ReportRecord3Model

/**
 * 数据类型决议
 */
class PageReportHistoryParamsType : RefParamsType<ResponseModel<ReportRecord3Model>>() {}

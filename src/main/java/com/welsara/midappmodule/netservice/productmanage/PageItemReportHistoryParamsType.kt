package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.model.ResponseModel
import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.PageItemReportHistoryPModel

/**
 * 数据类型决议
 */
class PageItemReportHistoryParamsType : RefParamsType<ResponseModel<PageItemReportHistoryPModel>>() {}

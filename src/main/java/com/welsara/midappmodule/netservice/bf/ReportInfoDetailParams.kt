package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ReportInfoDetailModel

/**
 * @description: reportDetail 泛型参数
 */
class ReportInfoDetailParams : RefParamsType<ReportInfoDetailModel>()

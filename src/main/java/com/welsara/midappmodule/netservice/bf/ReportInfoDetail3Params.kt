package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ReportInfoDetail3Model

/**
 * @description: reportdetail 泛型参数
 */
class ReportInfoDetail3Params : RefParamsType<ReportInfoDetail3Model>()

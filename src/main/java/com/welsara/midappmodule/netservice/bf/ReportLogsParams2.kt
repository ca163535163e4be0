package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.log.ReportLogModel

/**
 * @description: reportLogs 泛型参数
 */
class ReportLogsParams2 : RefParamsType<List<ReportLogModel>>()

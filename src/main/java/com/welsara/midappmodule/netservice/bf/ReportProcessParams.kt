package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ProcessReportInfoModel

import java.util.ArrayList

/**
 * @description: reportProcess 泛型参数
 */
class ReportProcessParams : RefParamsType<ArrayList<ProcessReportInfoModel>>()

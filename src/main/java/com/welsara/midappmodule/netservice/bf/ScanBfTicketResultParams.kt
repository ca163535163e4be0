package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.BfFullInfoModel

/**
 * @description: scanBfTicketResult 泛型参数
 */
class ScanBfTicketResultParams : RefParamsType<BfFullInfoModel>()

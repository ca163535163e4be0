package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.BfFullInfo3Model

/**
 * 数据类型决议
 */
class ScanBfTicketResultParamsType : RefParamsType<BfFullInfo3Model>() {}

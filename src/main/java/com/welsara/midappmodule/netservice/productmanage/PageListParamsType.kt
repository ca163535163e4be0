package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.model.ActionsBean
import java.util.ArrayList

/**
 * 数据类型决议
 */
class PageListParamsType : RefParamsType<ArrayList<ActionsBean>>() {}

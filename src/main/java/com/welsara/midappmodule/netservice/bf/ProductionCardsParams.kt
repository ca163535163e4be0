package com.welsara.midappmodule.netservice.bf

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.bf.ProductionCardModel

import java.util.ArrayList

/**
 * @description: productionCards 泛型参数
 */
class ProductionCardsParams : RefParamsType<ArrayList<ProductionCardModel>>()

/*
 * Subclass that keeps ArrayList<CardItem>? as RefParamsType's generic argument, where erasure does
 * not remove it.
 */
package com.welsara.midappmodule.netservice.productmanage

import com.welsara.basemodule.utils.net.converters.RefParamsType
import com.welsara.midappmodule.model.response.production.CardItem

class FactoryItemSkuType : RefParamsType<ArrayList<CardItem>?>() {
}

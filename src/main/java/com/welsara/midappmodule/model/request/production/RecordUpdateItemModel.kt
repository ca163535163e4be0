/*
 * One item line of a record update, with every field starting null and numbers kept as strings.
 */
package com.welsara.midappmodule.model.request.production

class RecordUpdateItemModel{
    var skuId: String? = null
    var pciId: String? = null
    var propertiesValue: String? = null
    var qty: String? = null
    var costPrice: String? = null
    var fisId: String? = null
}

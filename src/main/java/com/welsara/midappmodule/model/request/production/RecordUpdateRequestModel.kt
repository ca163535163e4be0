/*
 * Carries one record update; header fields start null and its item lines go into items.
 */
package com.welsara.midappmodule.model.request.production

class RecordUpdateRequestModel {
    var pcId: String? = null
    var ppiId: String? = null
    var amount: String? = null
    var fpniId: String? = null
    var otherFee: String? = null
    var originalOrderDate: String? = null
    var nodeSupplierId: String? = null
    var remark: String? = null
    var isUnitPriceBased = false
    var remarkPics = arrayListOf<String>()

    /**
     * Starts empty, so item lines can be added without a null check.
     */
    var items = arrayListOf<RecordUpdateItemModel>()
}

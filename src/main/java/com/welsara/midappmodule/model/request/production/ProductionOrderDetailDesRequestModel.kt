/*
 * Carries one nullable description entry of a production order detail, such as title, text and
 * picture link.
 */
package com.welsara.midappmodule.model.request.production

data class ProductionOrderDetailDesRequestModel(
    var fpdId: String? = "",
    var iId: String? = "",
    var type: String? = "",
    //标题
    var title: String? = "",
    //描述
    var descriptions: String? = "",
    var created: String? = "",
    //图片连接
    var pic: String? = ""
)

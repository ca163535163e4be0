/*
 * Holds one action record as four nullable text fields, each defaulting to "", plus an isFirst
 * flag; @Parcelize generates the Parcel code.
 */
package com.welsara.midappmodule.model.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionsBean(
        var created :String? = "",
        var name :String? = "",
        var creatorName :String? = "",
        var remark :String?= "",
        /** transient 标记属性不参与序列化*/
        @Transient
        var isFirst :Boolean = false
) :Parcelable

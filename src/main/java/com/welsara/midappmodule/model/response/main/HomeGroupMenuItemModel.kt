/*
 * Parcelable home menu entry with display name, icon, sort order and category.
 */
package com.welsara.midappmodule.model.response.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields are var, so an entry can be changed after creation.
 */
@Parcelize
data class HomeGroupMenuItemModel(
    var key : String? = "" ,
    var showName : String? = "" ,
    var icon : String? = "" ,
    var sort : Int = 0 ,
    var category : String? = "" ,
    var categoryName: String? = "" ,
) : Parcelable

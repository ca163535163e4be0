/*
 * Parcelable home menu group carrying its own menu fields plus a list of item entries.
 */
package com.welsara.midappmodule.model.response.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * Only items is mutable and it starts null, so check it before reading.
 */
@Parcelize
data class HomeGroupMenuModel(
    val key : String? = "" ,
    val showName : String? = "" ,
    val icon : String? = "" ,
    val sort : Int = 0 ,
    val category : String? = "" ,
    val categoryName: String? = "" ,
    var items : ArrayList<HomeGroupMenuItemModel>? = null ,
    val quickAccess: Boolean = false
) : Parcelable

/*
 * Stores a tree node (title, name, id, optional child list and an untyped extra value) and lets it
 * travel through an Android Parcel. writeToParcel writes the node's fields and then each child's
 * full record, so the whole tree is written depth-first. Creator.createFromParcel reads the fields
 * back in the same order and calls itself for each child. A presence flag and a count come before
 * the children so the reader knows whether, and how many, nested records follow.
 */
package com.welsara.midappmodule.dialog.multilevel

import android.os.Parcel
import android.os.Parcelable

data class DFThreeLevelSingleSelectBottomModel(
        val title :String? = "",                                                    /*标题*/
        val name: String? = "",                                                     /*名字*/
        val id : String? = "",                                                      /*ID*/
        val childList :ArrayList<DFThreeLevelSingleSelectBottomModel>? = null,      /*子列表*/
        val model :Any? = null                                                      /*额外参数*/
        ) : Parcelable{

     override fun describeContents(): Int {
          return 0
     }

     /**
      * Writes title, name, id, the child block and then model; createFromParcel reads in this
      * exact order, so any reordering shifts every later field.
      */
     override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(title)
          dest.writeString(name)
          dest.writeString(id)
          // A null list writes only flag 0. An empty list writes 1 and then 0, so it comes back as
          // an empty list and not as null.
          if (childList == null) {
               dest.writeInt(0)
          } else {
               dest.writeInt(1)
               dest.writeInt(childList.size)
               // Each child writes its own complete record, including its own children, before the
               // next sibling starts.
               childList.forEach { it.writeToParcel(dest, flags) }
          }
          // writeValue throws at runtime if model is not a type Parcel can marshal.
          dest.writeValue(model)
     }

     companion object {
          @JvmField
          val CREATOR: Parcelable.Creator<DFThreeLevelSingleSelectBottomModel> = Creator()
     }

     class Creator :  Parcelable.Creator<DFThreeLevelSingleSelectBottomModel> {

          override fun createFromParcel(parcel: Parcel): DFThreeLevelSingleSelectBottomModel {
               val title = parcel.readString()
               val name = parcel.readString()
               val id = parcel.readString()
               var childList: ArrayList<DFThreeLevelSingleSelectBottomModel>? = null
               // 0 means the writer had a null list and no count follows.
               val haveChild = parcel.readInt()
               if (haveChild != 0){
                    val childSize = parcel.readInt()
                    childList = ArrayList<DFThreeLevelSingleSelectBottomModel>(childSize)
                    for (index in 0 until childSize){
                         // Each recursive call reads one child's whole subtree, which leaves the
                         // parcel positioned at the next sibling.
                         childList.add(CREATOR.createFromParcel(parcel))
                    }
               }
               // This class's loader resolves model's class when model is a Parcelable or
               // Serializable value.
               val model = parcel.readValue(DFThreeLevelSingleSelectBottomModel::class.java.classLoader)
               return DFThreeLevelSingleSelectBottomModel(
                       title = title,
                       name = name,
                       id = id,
                       childList = childList,
                       model = model
               )
          }

          override fun newArray(size: Int): Array<DFThreeLevelSingleSelectBottomModel?> {
               return arrayOfNulls(size)
          }
     }
}

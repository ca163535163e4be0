/*
 * Represents an entry in a two-level selection: id and name, optional children, parent id and
 * name, an extra value, a disabled flag with its hint, and py, which holds pinyin initials.
 * writeToParcel and Creator.createFromParcel mirror each other field by field. Children are
 * written as a flag, a count and then recursive records. getAllSubModel builds an "全部" entry
 * marked with ALL_ID for a given parent.
 */
package com.welsara.midappmodule.model.model

import android.os.Parcel
import android.os.Parcelable
import com.welsara.basemodule.utils.PinYinCodeUtil

data class DFLeftRightTwoLevelSelectBottomModel(
        val id :String,                                                         /*ID*/
        val name :String,                                                       /*名字*/
        val children :ArrayList<DFLeftRightTwoLevelSelectBottomModel>? = null,  /*子集*/
        val pid :String = "",                                                   /*父级ID*/
        val pname :String = "",                                                 /*父级名字*/
        val model: Any? = null,                                                 /*额外字段*/
        /** 是否不可用  */
        val canNoClick :Boolean = false,
        /*不可用的提示语*/
        val canNoClickHint :String = "",
        var py :String = ""                                 /*字母*/
) :Parcelable{

     /**
      * Fills py from name through PinYinCodeUtil. py is a constructor property, so this call
      * mutates the instance and also changes its equals and hashCode results. Copies made earlier
      * with copy() keep their old py.
      */
     fun calcPy(){
          py = PinYinCodeUtil.getPinYinHeadChar(name)
     }

     override fun describeContents(): Int {
          return 0
     }

     /**
      * Order: id, name, child block, pid, pname, model, canNoClick as an int, canNoClickHint, py;
      * Creator reads in exactly this sequence.
      */
     override fun writeToParcel(dest: Parcel, flags: Int) {
          dest.writeString(id)
          dest.writeString(name)
          // Flag 0 stands for a null list, while an empty list writes 1 and then count 0, so the
          // two stay distinct after reading.
          if (children == null){
               dest.writeInt(0)
          }else{
               dest.writeInt(1)
               dest.writeInt(children.size)
               children.forEach { it.writeToParcel(dest, flags) }
          }

          dest.writeString(pid)
          dest.writeString(pname)
          dest.writeValue(model)
          // Parcel has no direct boolean field here, so true is stored as 1 and false as 0.
          dest.writeInt(if (canNoClick) 1 else 0)
          dest.writeString(canNoClickHint)
          dest.writeString(py)
     }

     companion object {
          /**
           * Sentinel id that marks the entry created by getAllSubModel.
           */
          const val ALL_ID = "all_id"

          @JvmField
          val CREATOR: Parcelable.Creator<DFLeftRightTwoLevelSelectBottomModel> = Creator()

          /**
           * The result has no children, an empty pname and an empty py until calcPy is called; for
           * example, pid "12" gives id "all_id", name "全部", pid "12".
           */
          fun getAllSubModel(pid :String) :DFLeftRightTwoLevelSelectBottomModel{
               return DFLeftRightTwoLevelSelectBottomModel(
                       id = ALL_ID,
                       name = "全部",
                       pid = pid
               )
          }
     }

     class Creator :  Parcelable.Creator<DFLeftRightTwoLevelSelectBottomModel> {

          override fun createFromParcel(parcel: Parcel): DFLeftRightTwoLevelSelectBottomModel {
               // The !! relies on writeToParcel having written non-null strings, since every one
               // of these properties is non-null.
               val id = parcel.readString()!!
               val name = parcel.readString()!!
               val nextModel = parcel.readInt()
               var children : ArrayList<DFLeftRightTwoLevelSelectBottomModel>? = null
               // A nonzero flag means a count and that many child records follow.
               if (nextModel != 0){
                    val nextSize = parcel.readInt()
                    children = ArrayList<DFLeftRightTwoLevelSelectBottomModel>(nextSize)
                    for (item in 0 until nextSize){
                         // Each recursive call reads one child's whole subtree before the next
                         // sibling.
                         children.add(CREATOR.createFromParcel(parcel))
                    }
               }

               val pid = parcel.readString()!!
               val pname = parcel.readString()!!
               // This class's loader lets readValue rebuild model when its type is a Parcelable or
               // Serializable.
               val model = parcel.readValue(DFLeftRightTwoLevelSelectBottomModel::class.java.classLoader)
               // Any nonzero value is read as true.
               val canNoClick = parcel.readInt() != 0
               val canNoClickHint = parcel.readString()!!
               val py = parcel.readString()!!
               return DFLeftRightTwoLevelSelectBottomModel(
                       id= id,
                       name= name,
                       children= children,
                       pid = pid,
                       pname = pname,
                       model = model,
                       canNoClick = canNoClick,
                       canNoClickHint = canNoClickHint,
                       py = py
               )
          }
          override fun newArray(size: Int): Array<DFLeftRightTwoLevelSelectBottomModel?> {
               return arrayOfNulls(size)
          }
     }
}

/*
 * Holds one process row of a work-reporting screen: server fields such as price, reported and
 * reportable quantities and loss types, plus local* fields the screen fills in as UI state. The
 * quantity getters format the text quantities to four places, and the max getter clamps negatives
 * to zero first. calShowLossItem groups the loss types for display and depends on localLossPower
 * being set beforehand. The class is passed between components as a hand-written Parcelable, so
 * the constructor that reads a Parcel and writeToParcel must keep exactly the same field order and
 * encoding.
 */
package com.welsara.midappmodule.model.response.workreporting

import android.os.Parcel
import android.os.Parcelable
import com.welsara.basemodule.utils.kotlin.NumberUtils
import com.welsara.basemodule.utils.kotlin.formatNumber
import com.welsara.midappmodule.constant.ReportTypeEnum
import com.welsara.midappmodule.model.response.bf.LossReport3Model
import com.welsara.midappmodule.model.response.bf.ProcessExtraInfo3Model
import com.welsara.midappmodule.model.response.bf.ReportInfo3Model
import kotlinx.parcelize.parcelableCreator

/**
 * Quantities and prices are kept as strings and compared or formatted through NumberUtils and
 * formatNumber rather than as numeric types.
 */
data class WorkReportingProcessInfoModel(
	val processId: String? = "",
	val processName: String? = "",//工序名
	var price: String? = "",//工序单价
	var taskQty: String? = "",//标准工时任务数
	val sort: Int = 0,//工序序号
	//上次上报的聚花工
	val fpniId: String? = "",
	val fpniName: String? = "",
	val fpniAliasName: String? = "",
	//当前是否可以上报
	val canReport: Boolean = false,
	var isDefault: Boolean = false,//默认聚花工默认为true
	var reportedGoodQty: String? = "",//已上报的真实产量，正品
	var reportedLossQty: String? = "",//已上报的真实产量，次品
	var reportableQty: String? = "",//还可以上报的产量
	var reportItems: ArrayList<ReportInfo3Model>? = null,//入库信息
	var reportedWorkerNames: ArrayList<String>? = null,//已上报的操作工名字列表
	val hasLookRemark: Boolean = false,//有没有查看任务备注的权限
	//次品信息，需要判断这个，才能用次品信息
	val attachTypeInfos: ArrayList<LossReport3Model>? = null,
	//判断入库是否加次品
	val reportInout: Boolean? = false,
	val processExtraInfo: ProcessExtraInfo3Model? = null,
	//true代表聚花工算薪资的时候，要算上次品
	val salaryIncludeLoss: Boolean? = false,
	var localReportType: ReportTypeEnum = ReportTypeEnum.SCAN_BF,
	var localSelect: Boolean = true,
	var localSelectHint: String = "",
	var localHasOverReportPower: Boolean = false,
	var localLossPower: Boolean = false,
	var localMaxQty: String? = "",
	var localMaxCanQty: String? = "",
	var localShowLossItem: HashMap<String, ArrayList<LossReport3Model>>? = null,
	var localQty: String? = "",
	var localLossItem: ArrayList<LossReport3Model>? = null,
	var localPy: String? = null,
) : Parcelable {

	/**
	 * 已上报数量显示，多位小数
	 */
	fun getRealReportedQty(): String {
		return reportedGoodQty.formatNumber(4)
	}

	fun getRealLossQty(): String {
		return reportedLossQty.formatNumber(4)
	}

	/**
	 * 实际最大可上报数量，特殊处理成0
	 */
	fun getRealMaxReportableQty(): String {
		var maxQty = reportableQty
		// A negative remaining quantity is shown as zero. For example, a reportableQty of "-2.5"
		// becomes "0" before formatting, while "12" is only formatted.
		if (NumberUtils.compareTo(maxQty, "0") < 0) {
			maxQty = "0"
		}
		return maxQty.formatNumber(4)
	}

	/**
	 * Runs only when localLossPower is true and attachTypeInfos has items. Otherwise
	 * localShowLossItem keeps its previous value and is not cleared. When it runs, it builds a
	 * fresh map keyed by each item's type, with items in their original order. For example, types
	 * A, B, A give {A: [first, third], B: [second]}.
	 */
	fun calShowLossItem() {
		if (localLossPower.not()) return
		if (attachTypeInfos.isNullOrEmpty()) return
		localShowLossItem = hashMapOf()
		for (item in attachTypeInfos) {
			localShowLossItem?.getOrPut(item.type) {
				arrayListOf()
			}?.add(item)
		}
	}

	/**
	 * Reads fields in the same order writeToParcel writes them. Each nullable list, map, object or
	 * Boolean is preceded by a presence int: 1 means a value follows, and 0 means null with
	 * nothing more to read.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		kotlin.run {
			// The presence flag is followed by the element count, then by that many
			// ReportInfo3Model records.
			var ints = parcel.readInt() != 0
			if (ints) {
				val c = parcel.readInt()
				val list = ArrayList<ReportInfo3Model>(c)
				for (i in 0 until c) {
					list.add(ReportInfo3Model.CREATOR.createFromParcel(parcel))
				}
				list
			} else {
				null
			}
		},
		parcel.createStringArrayList(),
		parcel.readInt() != 0,
		kotlin.run {
			var ints = parcel.readInt() != 0
			if (ints) {
				val c = parcel.readInt()
				val list = ArrayList<LossReport3Model>(c)
				for (i in 0 until c) {
					list.add(parcelableCreator<LossReport3Model>().createFromParcel(parcel))
				}
				list
			} else {
				null
			}
		},
		kotlin.run {
			var ints = parcel.readInt() != 0
			if (ints) {
				// A nullable Boolean takes two ints: the presence flag, then 1 or 0 for the value.
				parcel.readInt() != 0
			} else {
				null
			}
		},
		kotlin.run {
			var ints = parcel.readInt() != 0
			if (ints) {
				ProcessExtraInfo3Model.CREATOR.createFromParcel(parcel)
			} else {
				null
			}
		},
		kotlin.run {
			var ints = parcel.readInt() != 0
			if (ints) {
				parcel.readInt() != 0
			} else {
				null
			}
		},
		ReportTypeEnum.valueOf(parcel.readString()!!),
		parcel.readInt() != 0,
		parcel.readString()!!,
		parcel.readInt() != 0,
		parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		kotlin.run {
			var ints = parcel.readInt() != 0
			if (ints) {
				val size = parcel.readInt()
				val map = HashMap<String, ArrayList<LossReport3Model>>(size)
				for (i in 0 until size) {
					// A null key read back becomes an empty string in the rebuilt map.
					val key = parcel.readString().orEmpty()
					val valueSize = parcel.readInt()
					val valueList = ArrayList<LossReport3Model>(valueSize)
					for (j in 0 until valueSize) {
						valueList.add(parcelableCreator<LossReport3Model>().createFromParcel(parcel))
					}
					map[key] = valueList
				}
				map
			} else {
				null
			}
		},
		parcel.readString(),
		kotlin.run {
			var ints = parcel.readInt() != 0
			if (ints) {
				val c = parcel.readInt()
				val list = ArrayList<LossReport3Model>(c)
				for (i in 0 until c) {
					list.add(parcelableCreator<LossReport3Model>().createFromParcel(parcel))
				}
				list
			} else {
				null
			}
		},
		parcel.readString(),
	)

	/**
	 * Each change here must be mirrored in the Parcel constructor at the same position, or every
	 * later field is read from the wrong bytes.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(processId)
		parcel.writeString(processName)
		parcel.writeString(price)
		parcel.writeString(taskQty)
		parcel.writeInt(sort)
		parcel.writeString(fpniId)
		parcel.writeString(fpniName)
		parcel.writeString(fpniAliasName)
		parcel.writeInt(if (canReport) 1 else 0)
		parcel.writeInt(if (isDefault) 1 else 0)
		parcel.writeString(reportedGoodQty)
		parcel.writeString(reportedLossQty)
		parcel.writeString(reportableQty)
		run {
			if (reportItems == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(reportItems!!.size)
				for (p in reportItems!!) {
					p.writeToParcel(parcel, flags)
				}
			}
		}
		// writeStringList also encodes a null list, which createStringArrayList reads back as
		// null.
		parcel.writeStringList(reportedWorkerNames)
		parcel.writeInt(if (hasLookRemark) 1 else 0)
		run {
			if (attachTypeInfos == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(attachTypeInfos!!.size)
				// attachTypeInfos is a val, so it is smart-cast after the null check and needs no
				// assertion here.
				for (p in attachTypeInfos) {
					p.writeToParcel(parcel, flags)
				}
			}
		}
		run {
			if (reportInout == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (reportInout) 1 else 0)
			}
		}
		run {
			if (processExtraInfo == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				processExtraInfo.writeToParcel(parcel, flags)
			}
		}
		run {
			if (salaryIncludeLoss == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (salaryIncludeLoss) 1 else 0)
			}
		}
		parcel.writeString(localReportType.name)
		parcel.writeInt(if (localSelect) 1 else 0)
		parcel.writeString(localSelectHint)
		parcel.writeInt(if (localHasOverReportPower) 1 else 0)
		parcel.writeInt(if (localLossPower) 1 else 0)
		parcel.writeString(localMaxQty)
		parcel.writeString(localMaxCanQty)
		// Each map entry is written as its key, its list size and then its items. The entries come
		// back as a new HashMap, keyed by the same strings.
		run {
			if (localShowLossItem == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(localShowLossItem!!.size)
				for ((key, value) in localShowLossItem!!) {
					parcel.writeString(key)
					parcel.writeInt(value.size)
					for (p in value) {
						p.writeToParcel(parcel, flags)
					}
				}
			}
		}
		parcel.writeString(localQty)
		run {
			if (localLossItem == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(localLossItem!!.size)
				for (p in localLossItem!!) {
					p.writeToParcel(parcel, flags)
				}
			}
		}
		parcel.writeString(localPy)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * The Android Parcelable machinery uses this CREATOR to rebuild instances and arrays of this
	 * model.
	 */
	companion object CREATOR : Parcelable.Creator<WorkReportingProcessInfoModel> {
		override fun createFromParcel(parcel: Parcel): WorkReportingProcessInfoModel {
			return WorkReportingProcessInfoModel(parcel)
		}

		override fun newArray(size: Int): Array<WorkReportingProcessInfoModel?> {
			return arrayOfNulls(size)
		}
	}
}

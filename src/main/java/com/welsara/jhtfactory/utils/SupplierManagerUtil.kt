/*
 * Lets the user pick suppliers in a bottom sheet, with one method for a single choice and one for
 * several, both loading the list from SupplierApi.getProcessList(). A permission flag picks one of
 * two modes: a flat, searchable list of all suppliers, or a two-level list where suppliers sit
 * under label groups. In both modes the list is built in map, the loading dialog is closed in
 * either subscribe callback, and an empty result shows a hint instead of the picker. Every pick
 * reaches the caller as DFLeftRightTwoLevelSelectBottomModel, so callers handle one type in either
 * mode.
 */
package com.welsara.jhtfactory.utils

import android.app.Activity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.basemodule.dialog.DFSearchModelBottom
import com.welsara.basemodule.dialog.DFSearchMulModelBottom
import com.welsara.basemodule.model.DFModelBeanImpl
import com.welsara.basemodule.utils.ActivityUtils
import com.welsara.basemodule.utils.rxjava.autoDispose2MainE
import com.welsara.basemodule.widget.DialogJst
import com.welsara.jhtfactory.activity.main.MainActivity
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSelectBottom
import com.welsara.midappmodule.dialog.multilevel.DFLeftRightTwoLevelSingleSelectBottom
import com.welsara.midappmodule.model.model.DFLeftRightTwoLevelSelectBottomModel
import com.welsara.midappmodule.model.response.supplier.SupplierModel
import com.welsara.midappmodule.netservice.supplier.SupplierApi
import com.welsara.midappmodule.utils.toast.ToastUtil

object SupplierManagerUtil {
    /**
     * Shows a single-choice supplier picker and calls onEnsure once with the picked item.
     * selectModel marks the current choice: in flat mode it is matched against supplierId, and in
     * label mode it is passed straight to the two-level dialog.
     */
    fun showDFSupplier(
        owner: LifecycleOwner,
        fm: FragmentManager,
        isOrderGroup: Boolean,
        selectModel: DFLeftRightTwoLevelSelectBottomModel?,
        onEnsure: (DFLeftRightTwoLevelSelectBottomModel) -> Unit
    ) {
        // The mode is read once per call, so the map step and the subscribe step always agree,
        // even if permissionModel changes while the request is running.
        val showSupplerGroupByLabel = MainActivity.permissionModel?.showSupplerGroupByLabel ?: false
        val groupOrder = mutableListOf("订单生产商组", "通用组")
        val groupNonOrder = mutableListOf("环节合作商组", "通用组")

        // Only the two names in the chosen list become groups, in that order. Both lists end with
        // the same shared group, so a supplier with that label appears in either mode.
        val groupForUse = if (isOrderGroup) {
            groupOrder
        } else {
            groupNonOrder
        }

        // The loading dialog opened here is closed in both the success and the error callback.
        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)

        // Written inside map and read later in the success callback, so it is only valid after map
        // has run on the response.
        var noShowLabelSelectModel: DFModelBeanImpl? = null // 另外一种风格的供应商的选中项

        SupplierApi.getProcessList()
            .map {
                if (!showSupplerGroupByLabel) { // 不使用标签，返回一级列表
                    val modelImpls = arrayListOf<DFModelBeanImpl>()
                    it.forEach { model ->
                        val item = DFModelBeanImpl(
                            name = model.name ?: "",
                            id = model.supplierId ?: "",
                            model = model
                        )
                        // Every supplier is checked, so if several share the selected id, the last
                        // one wins.
                        if (selectModel?.id == model.supplierId)
                            noShowLabelSelectModel = item
                        modelImpls.add(item)
                    }
                    ArrayList(modelImpls)
                } else { // 使用标签，返回二级列表
                    // Each supplier is added once for every label it carries. Suppliers with no
                    // labels are dropped from this mode.
                    val groupMap = mutableMapOf<String, MutableList<SupplierModel>>()
                    it.forEach { model ->
                        if (!model.labels.isNullOrEmpty()) {
                            model.labels?.forEach { label ->
                                groupMap.getOrPut(label) { mutableListOf() }.add(model)
                            }
                        }
                    }
                    val list = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                    // Groups come out in groupForUse order, and labels not in that list are
                    // ignored. For example, with isOrderGroup true, supplier A labelled with the
                    // first group and B labelled with both groups give group one with children [A,
                    // B] and the shared group with child [B].
                    groupForUse.forEach { name ->
                        val smallModels = groupMap.getOrPut(name) { mutableListOf() }
                        // A group with no suppliers is left out, so the result may be empty even
                        // when suppliers exist.
                        if (smallModels.isNotEmpty()) {
                            // The group name serves as both its id and its display name. Each
                            // child keeps the group name in pid and pname.
                            val bigModel = DFLeftRightTwoLevelSelectBottomModel(
                                id = name,
                                name = name,
                                children = kotlin.run {
                                    val v = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                                    smallModels.forEach { model ->
                                        v.add(
                                            DFLeftRightTwoLevelSelectBottomModel(
                                                id = model.supplierId ?: "",
                                                name = model.name ?: "",
                                                pid = name,
                                                pname = name,
                                                model = model
                                            )
                                        )
                                    }
                                    v
                                }
                            )
                            list.add(bigModel)
                        }
                    }
                    // The two branches return lists of different element types, so the success
                    // callback must cast to the type that matches showSupplerGroupByLabel.
                    list
                }
            }
            .autoDispose2MainE(owner)
            .subscribe({
                DialogJst.stopLoading()
                if (!showSupplerGroupByLabel) {
                    // In flat mode, an empty list means the response had no suppliers at all.
                    if (it.isEmpty()) {
                        DFIosStyleHint.showIKnow(fm, "请联系管理员前往PC端「供应商清帐(新)」维护供应商")
                    } else {
                        DFSearchModelBottom.show(
                            fm = fm,
                            title = "供应商",
                            hint = "请输入供应商名称",
                            list = it as ArrayList<DFModelBeanImpl>,
                            selectModel = noShowLabelSelectModel,
                            callback = object : DFSearchModelBottom.Callback<DFModelBeanImpl> {
                                // The flat pick is wrapped as a two-level model, so onEnsure gets
                                // one type in both modes. This wrapper sets no pid.
                                override fun onItemClick(t: DFModelBeanImpl) {
                                    onEnsure(
                                        DFLeftRightTwoLevelSelectBottomModel(
                                            id = t.id,
                                            name = t.name,
                                            model = t.model
                                        )
                                    )
                                }

                            }
                        )
                    }
                } else {
                    // In label mode, the list is also empty when suppliers exist but none carry a
                    // label that is in groupForUse.
                    if (it.isEmpty()) {
                        DFIosStyleHint.showIKnow(fm, "请联系管理员前往PC端「供应商清帐(新)」维护供应商标签")
                    } else {
                        DFLeftRightTwoLevelSingleSelectBottom.showNow(
                            fm,
                            "供应商",
                            it as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                            selectModel,
                            { onEnsure(it) },
                            "请输入供应商名称"
                        )
                    }
                }
            }, { t ->
                DialogJst.stopLoading()
                // A failed request only shows the error message as a toast, and onEnsure is not
                // called.
                ToastUtil.getInstance().showToast(t.message)
            })
    }

    /**
     * Multi-choice version of showDFSupplier. Items whose id is in nodeSupplierIds start out
     * selected, and onEnsure gets every item picked when the user confirms.
     */
    fun showDFSupplierMul(
        owner: LifecycleOwner,
        fm: FragmentManager,
        isOrderGroup: Boolean,
        nodeSupplierIds: ArrayList<String>?,
        onEnsure: (ArrayList<DFLeftRightTwoLevelSelectBottomModel>) -> Unit
    ) {
        // As in showDFSupplier, the mode is fixed for the whole request.
        val showSupplerGroupByLabel = MainActivity.permissionModel?.showSupplerGroupByLabel ?: false
        val groupOrder = mutableListOf("订单生产商组", "通用组")
        val groupNonOrder = mutableListOf("环节合作商组", "通用组")

        val groupForUse = if (isOrderGroup) {
            groupOrder
        } else {
            groupNonOrder
        }

        DialogJst.startLoading(ActivityUtils.getCurrentActivity() as Activity)

        SupplierApi.getProcessList()
            .map {
                // Unlike the single-choice method, no preselection is worked out here. It is done
                // in the success callback against nodeSupplierIds.
                if (!showSupplerGroupByLabel) { // 不使用标签，返回一级列表
                    val modelImpls = arrayListOf<DFModelBeanImpl>()
                    it.forEach { model ->
                        val item = DFModelBeanImpl(
                            name = model.name ?: "",
                            id = model.supplierId ?: "",
                            model = model
                        )
                        modelImpls.add(item)
                    }
                    ArrayList(modelImpls)
                } else { // 使用标签，返回二级列表
                    val groupMap = mutableMapOf<String, MutableList<SupplierModel>>()
                    it.forEach { model ->
                        if (!model.labels.isNullOrEmpty()) {
                            model.labels?.forEach { label ->
                                groupMap.getOrPut(label) { mutableListOf() }.add(model)
                            }
                        }
                    }
                    val list = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                    // Grouping follows the same rules as showDFSupplier: groupForUse order,
                    // unknown labels ignored, empty groups skipped.
                    groupForUse.forEach { name ->
                        val smallModels = groupMap.getOrPut(name) { mutableListOf() }
                        if (smallModels.isNotEmpty()) {
                            val bigModel = DFLeftRightTwoLevelSelectBottomModel(
                                id = name,
                                name = name,
                                children = kotlin.run {
                                    val v = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                                    smallModels.forEach { model ->
                                        v.add(
                                            DFLeftRightTwoLevelSelectBottomModel(
                                                id = model.supplierId ?: "",
                                                name = model.name ?: "",
                                                pid = name,
                                                pname = name,
                                                model = model
                                            )
                                        )
                                    }
                                    v
                                }
                            )
                            list.add(bigModel)
                        }
                    }
                    list
                }
            }
            .autoDispose2MainE(owner)
            .subscribe({
                // Closed first, so the spinner is gone before either a hint or a picker is shown.
                DialogJst.stopLoading()
                if (!showSupplerGroupByLabel) {
                    if (it.isEmpty()) {
                        DFIosStyleHint.showIKnow(fm, "请联系管理员前往PC端「供应商清帐(新)」维护供应商")
                    } else {
                        // Collects the flat items whose id is in nodeSupplierIds. A null
                        // nodeSupplierIds means nothing starts selected.
                        val defaultValue = ArrayList<DFModelBeanImpl>()
                        (it as ArrayList<DFModelBeanImpl>).map { model ->
                            if (nodeSupplierIds != null && nodeSupplierIds.contains(model.id)) {
                                defaultValue.add(model)
                            }
                        }
                        DFSearchMulModelBottom.show(
                            fm,
                            "供应商",
                            it as ArrayList<DFModelBeanImpl>,
                            defaultValue,
                            "请输入供应商名称",
                            "取消",
                            "确定"
                        ) { t ->
                            val selectData = arrayListOf<DFLeftRightTwoLevelSelectBottomModel>()
                            // Each picked flat item is wrapped without pid or pname, because flat
                            // mode has no group.
                            t.forEach { model ->
                                selectData.add(
                                    DFLeftRightTwoLevelSelectBottomModel(
                                        id = model.id,
                                        name = model.name,
                                        model = model.model
                                    )
                                )
                            }
                            onEnsure(selectData)
                        }
                    }
                } else {
                    if (it.isEmpty()) {
                        DFIosStyleHint.showIKnow(fm, "请联系管理员前往PC端「供应商清帐(新)」维护供应商标签")
                    } else {
                        // Group nodes are checked too, because their id is the group name, so a
                        // preset id equal to a group name preselects that group node.
                        val defaultValue = ArrayList<DFLeftRightTwoLevelSelectBottomModel>()
                        (it as ArrayList<DFLeftRightTwoLevelSelectBottomModel>).map { model ->
                            if (nodeSupplierIds != null && nodeSupplierIds.contains(model.id)) {
                                defaultValue.add(model)
                            }
                            // A supplier listed under both groups adds one child per group, so the
                            // same supplier id can appear twice in defaultValue.
                            model.children?.forEach { child ->
                                if (nodeSupplierIds != null && nodeSupplierIds.contains(child.id)) {
                                    defaultValue.add(child)
                                }
                            }
                        }
                        // The dialog's selection is passed to the caller as is, so children keep
                        // the group name in pid and pname.
                        DFLeftRightTwoLevelSelectBottom.showNow(
                            fm =fm,
                            title = "供应商",
                            data = it as ArrayList<DFLeftRightTwoLevelSelectBottomModel>,
                            selectData = defaultValue,
                            onEnsure = { onEnsure(it) },
                            inputHint = "请输入供应商名称",
                        )
                    }
                }
            }, { t ->
                DialogJst.stopLoading()
                // On failure the toast shows the throwable's message, and no picker opens.
                ToastUtil.getInstance().showToast(t.message)
            })
    }
}

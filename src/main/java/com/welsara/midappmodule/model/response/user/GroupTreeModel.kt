/*
 * Describes a group tree from the server response, where each node nests its child nodes.
 * changeToMultiLevelSelectBottomModel turns the whole tree into a matching
 * DFMultiLevelSelectBottomModel tree.
 */
package com.welsara.midappmodule.model.response.user

import com.welsara.basemodule.utils.PinYinCodeUtil
import com.welsara.midappmodule.model.model.DFMultiLevelSelectBottomModel

/**
 * @Description: 获取分组和人员请求返回的model
 */
data class GroupTreeModel(
        val id: String? = "",
        val name: String? = "",
        val parentId: String? = "",
        val children: ArrayList<GroupTreeModel>? = arrayListOf(),
        val isLeaf: Boolean? = false
) {
    /**
     * Recurses depth-first, giving each child the parent's level plus one. A call with the default
     * level gives the root 0, its children 1 and their children 2.
     */
    fun changeToMultiLevelSelectBottomModel(level: Int = 0): DFMultiLevelSelectBottomModel {
        val children = arrayListOf<DFMultiLevelSelectBottomModel>()
        // A null or empty children list still yields an empty, non-null children list on the
        // result.
        if (this.children?.isNotEmpty() == true) {
            this.children.forEach {
                children.add(it.changeToMultiLevelSelectBottomModel(level + 1))
            }
        }
        // A null id or name becomes an empty string, while the pinyin acronym is computed from the
        // raw name.
        return DFMultiLevelSelectBottomModel(
                this.id ?: "",
                this.name ?: "",
                children = children,
                level = level,
                pinyinAcronym = PinYinCodeUtil.getPinYinHeadChar(this.name)
        )
    }
}

/*
 * Holds the current user's menu permissions and checks menu keys against them. updateMenu replaces
 * the shared list. Each check takes a snapshot, walks every level of the key, and can show a hint
 * dialog when access is missing.
 */
package com.welsara.midappmodule.utils

import androidx.fragment.app.FragmentManager

import com.welsara.basemodule.dialog.DFIosStyleHint
import com.welsara.midappmodule.model.response.config.FactoryPowerModel

import java.util.concurrent.CopyOnWriteArrayList

object MenuConfigManager {

    /**
     * A copy-on-write list, so a check that iterates a snapshot is not disturbed by a concurrent
     * updateMenu.
     */
    private val mMenuList = CopyOnWriteArrayList<FactoryPowerModel>()

    const val 代人报工 ="@代人报工"

    const val 数据录入管理="@数据录入管理"
    const val 智能录入手动添加="@智能录入<手动添加>"
    const val 智能录入扫描添加="@智能录入<扫描添加>"
    const val 整床报工="@整床报工"
    const val 工序单管理="@工序单管理"
    const val 查看工价和薪资="@员工能查看工价和薪资"
    const val 删除报工="@报工记录删除权限"
    const val 报废权限="@员工报损权限"
    const val 报工审核="@报工审核员权限"



    /**
     * 更新菜单列表
     */
    fun updateMenu(menuList: List<FactoryPowerModel>?) {
        // The list is cleared first, so null or empty input leaves no permissions and every later
        // check fails.
        mMenuList.clear()
        if (menuList.isNullOrEmpty()) return
        if(menuList.isNullOrEmpty()) return
        mMenuList.addAll(menuList)
    }



    private fun getMenus():List<FactoryPowerModel>{
        return mMenuList.toList()
    }

    /**
     * Returns true only when the key and all its parent levels are granted; passing fm also shows
     * the denial dialog.
     */
    fun isMenuPermissions(fm:FragmentManager? = null,menu: String):Boolean{
        return isMenuPermissionsS(fm,menu).isEmpty()
    }


    fun isMenuPermissionsS(fm:FragmentManager? = null,menu: String):String{
        return isMenuPermissionsMore(fm,menu)
    }

    /**
     * 多级菜单以“-”拼接，逐级检查每一层级是否有权限；
     * 返回无权限的提示文字，全部有权限时返回空串
     */
    private fun isMenuPermissionsMore(fm:FragmentManager?, vararg menu: String):String{
        val menus = getMenus()
        // Models with duplicate names collapse here, and the last one in the list wins.
        val map = menus.associateBy { it.name }
        val builder = StringBuilder("")
        for (s in menu) {
            // For example, "@A-B" yields the prefixes "@A" and then "@A-B"; each must map to a
            // model whose has is true, or the loop stops at the first denied level.
            val s2 = s.split("-")
            val builder1 = StringBuilder("")
            var has = false
            for ((index, str) in s2.withIndex()) {
                if (index != 0) {
                    builder1.append("-")
                }
                builder1.append(str)
                val str1 = builder1.toString()
                has = if (map.containsKey(str1)) {
                    map[str1]!!.has == true
                } else {
                    false
                }
                if (!has) {
                    break
                }
            }
            if (!has) {
                if (builder.isNotEmpty()) builder.append("、")
                // Denied keys are listed without "@" and joined by "、" into one message.
                builder.append(s.replace("@", ""))
            }
        }
        val parsePermission = "您无访问「$builder」的权限，请联系管理员开通！"
        if (builder.isNotEmpty() && fm != null) {
            DFIosStyleHint.showIKnow(fm, parsePermission)
        }
        // An empty string means full access, which isMenuPermissions turns into true.
        return if (builder.isEmpty()) "" else parsePermission
    }

}

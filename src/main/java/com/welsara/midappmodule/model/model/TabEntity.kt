/*
 * Adapts a title and two icon resource IDs to CustomTabEntity for the tab layout; omitted icons
 * default to 0.
 */
package com.welsara.midappmodule.model.model

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * 标签页：标题和选中/未选中图标（0 为无图标）
 */
class TabEntity(
    private val title: String,
    private val selectedIcon: Int = 0,
    private val unSelectedIcon: Int = 0,
) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabUnselectedIcon(): Int = unSelectedIcon
}

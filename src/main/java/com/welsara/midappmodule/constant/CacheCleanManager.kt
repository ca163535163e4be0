/*
 * Groups the account cache resets: the login reset clears the settings cache, menu permissions and
 * the work-time switch, and logout runs that same reset before clearing the user and the login
 * tag.
 */
package com.welsara.midappmodule.constant

import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.utils.MenuConfigManager

/**
 * 登录、注销时清理与账号相关的缓存
 */
object CacheCleanManager {

    /**
     * 登录前：清掉上一个账号的设置、菜单权限和做工时间开关
     */
    @JvmStatic
    fun resetLoginInfo() {
        SetApi.clearCache()
        MenuConfigManager.updateMenu(null)
        CustomizedWorkTimeManager.clear()
    }

    /**
     * 注销：再清掉登录信息（token、cookie、用户）和登录标记
     */
    @JvmStatic
    fun clearLogoutInfo() {
        resetLoginInfo()
        UserInfoManager.clean()
        LocalTagManager.removeLoginTag()
    }
}

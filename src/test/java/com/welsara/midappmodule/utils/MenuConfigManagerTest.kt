/*
 * Checks MenuConfigManager's permission lookups against a workbench home model parsed with the
 * app's shared Gson, and checks the parsePermission hint. The manager's menus outlive a single
 * test. So setUp loads the six erpFactoryPower entries before each test, and tearDown resets them
 * with updateMenu(null), which keeps one test's grants out of the next. Each lookup passes null as
 * its first argument.
 */
package com.welsara.midappmodule.utils

import com.welsara.basemodule.utils.GsonFactory
import com.welsara.midappmodule.model.response.main.HomeResponseModel
import com.welsara.midappmodule.utils.kotlin.parsePermission
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Menu permissions come from the workbench's home model (erpFactoryPower) and gate the jobs' buttons.
 */
class MenuConfigManagerTest {

    @Before
    fun setUp() {
        val home = GsonFactory.getSingletonGson().fromJson(
            """{"isCoopertiveFactory":true,"erpFactoryPower":[
                {"menuId":"1","name":"@代人报工","has":true},
                {"menuId":"2","name":"@员工报损权限","has":false},
                {"menuId":"3","name":"@工序单管理","has":true},
                {"menuId":"4","name":"@工序单管理-删除","has":false},
                {"menuId":"5","name":"@工序单管理-编辑","has":true},
                {"menuId":"6","name":"@数据录入管理-新增","has":true}]}""",
            HomeResponseModel::class.java
        )
        MenuConfigManager.updateMenu(home.erpFactoryPower)
    }

    @After
    fun tearDown() {
        MenuConfigManager.updateMenu(null)
    }

    @Test
    fun grantedAndDeniedMenusFromHomeModel() {
        assertTrue(MenuConfigManager.isMenuPermissions(null, MenuConfigManager.代人报工))
        assertFalse(MenuConfigManager.isMenuPermissions(null, MenuConfigManager.报废权限))
        // The denial text quotes the sent name without its leading @, so @员工报损权限 appears as
        // 「员工报损权限」.
        assertEquals("您无访问「员工报损权限」的权限，请联系管理员开通！",
            MenuConfigManager.isMenuPermissionsS(null, MenuConfigManager.报废权限))
        // A name the server did not send is denied.
        assertFalse(MenuConfigManager.isMenuPermissions(null, MenuConfigManager.整床报工))
    }

    @Test
    fun everyLevelOfASubMenuMustBeGranted() {
        assertTrue(MenuConfigManager.isMenuPermissions(null, "@工序单管理-编辑"))
        // The parent @工序单管理 is granted here, so this refusal comes from the sub-menu's own
        // has:false, and the message quotes the full hyphenated name.
        assertEquals("您无访问「工序单管理-删除」的权限，请联系管理员开通！",
            MenuConfigManager.isMenuPermissionsS(null, "@工序单管理-删除"))
        // The sub-menu is granted but its parent was not sent.
        assertFalse(MenuConfigManager.isMenuPermissions(null, "@数据录入管理-新增"))
    }

    @Test
    fun clearedMenusRevokeEverything() {
        // An empty list revokes everything just as null does, even though menuId 1 was granted in
        // setUp.
        MenuConfigManager.updateMenu(arrayListOf())
        assertFalse(MenuConfigManager.isMenuPermissions(null, MenuConfigManager.代人报工))
    }

    @Test
    fun permissionHint() {
        assertEquals("您没有「审核」权限，请联系管理员开通！", "审核".parsePermission())
        assertEquals("", null.parsePermission())
        assertEquals("", "".parsePermission())
    }
}

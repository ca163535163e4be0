/*
 * Exercises the session store against a real MMKV instance under Robolectric: the update calls
 * write values, and the get calls and PreferencesConstant.instance read them back. clean resets
 * what the login stored. MMKV has to be initialised with the application before any store is
 * opened, so setUp does that before every test. Each test sets every value it then asserts on.
 */
package com.welsara.basemodule.constant

import com.tencent.mmkv.MMKV
import com.welsara.basemodule.BaseApp
import com.welsara.basemodule.utils.preference.AbstractSP
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The login session lives in preferences: what the login stores, the screens read back, and
 * logging out clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class UserInfoManagerTest {

    @Before
    fun setUp() {
        // MMKV must be initialised before the first store is opened, and each UserInfoManager and
        // PreferencesConstant call below opens one.
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun cleanEndsTheSession() {
        UserInfoManager.updateToken("token-1")
        UserInfoManager.updateUId("u1")
        UserInfoManager.updateUCoId("c1")
        UserInfoManager.updateUserRole("11")
        // The token written through UserInfoManager is the value PreferencesConstant exposes, so
        // both read one backing store.
        assertEquals("token-1", PreferencesConstant.instance.token)
        assertEquals("u1", UserInfoManager.getUId())

        UserInfoManager.clean()

        // After clean every string reads back as empty rather than null, and the role stored
        // before no longer yields manager.
        assertEquals("", UserInfoManager.getToken())
        assertEquals("", UserInfoManager.getUId())
        assertEquals("", UserInfoManager.getUCoId())
        assertFalse(UserInfoManager.getIsManager())
    }

    @Test
    fun rolesAreMatchedExactly() {
        // Roles are a comma-separated list and each entry is compared whole. "11,12" satisfies
        // both checks, while "112" satisfies neither even though it contains both codes as
        // substrings.
        UserInfoManager.updateUserRole("11,12")
        assertTrue(UserInfoManager.getIsManager())
        assertTrue(UserInfoManager.getIsWeiHuYuan())
        UserInfoManager.updateUserRole("112")
        assertFalse(UserInfoManager.getIsManager())
        assertFalse(UserInfoManager.getIsWeiHuYuan())
    }

    @Test
    fun appsListDecidesTheVersion() {
        // The app list is matched the same way. "3" is in both lists, so the deciding entry is
        // "15": "150" does not count as it.
        UserInfoManager.updateUApps("3,15")
        assertTrue(PreferencesConstant.instance.isJhtVersion)
        UserInfoManager.updateUApps("3,150")
        assertFalse(PreferencesConstant.instance.isJhtVersion)
    }

    @Test
    fun emptyCustomerTimestampAlsoClearsTheFunctionTimestamp() {
        UserInfoManager.updateCustomerFunTs("f1")
        UserInfoManager.updateCustomerTs("t1")
        assertEquals("f1", UserInfoManager.getCustomerFunTs())
        // A null customer timestamp is stored as empty and also wipes the function timestamp set
        // before it.
        UserInfoManager.updateCustomerTs(null)
        assertEquals("", UserInfoManager.getCustomerTs())
        assertEquals("", UserInfoManager.getCustomerFunTs())
    }

    @Test
    fun loginFlagIsSeenByTheSettingsStore() {
        // An anonymous AbstractSP reads the same "login" key, so the flag written through
        // PreferencesConstant is visible to the settings store, and clearing it reads back as an
        // empty string.
        val settings = object : AbstractSP(RuntimeEnvironment.getApplication()) {}
        PreferencesConstant.instance.login = "1"
        assertEquals("1", settings.getJustSetting("login"))
        PreferencesConstant.instance.login = ""
        assertEquals("", settings.getJustSetting("login"))
    }
}

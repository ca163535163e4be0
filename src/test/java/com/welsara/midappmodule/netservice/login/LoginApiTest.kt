package com.welsara.midappmodule.netservice.login

import com.welsara.AppTestBase
import com.welsara.basemodule.constant.UserInfoManager
import com.welsara.basemodule.utils.net.cookie.CookieJarImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Logging in through LoginApi against the backend stand-in stores the session the server hands back (the refusals
 * and the message-code login are in LoginJobsTest, through the login screens).
 */
class LoginApiTest : AppTestBase() {

    @Test
    fun accountLoginStoresTheSession() {
        val model = login("13800000001", "Qh#2024boss")

        assertEquals("13800000001", model.mobile)
        assertTrue(UserInfoManager.getToken().isNotEmpty())
        assertEquals("5001", UserInfoManager.getUId())
        assertEquals("周海", UserInfoManager.getUName())
        assertEquals("10086", UserInfoManager.getUCoId())
        assertEquals("青禾制衣厂", UserInfoManager.getUCoName())
        assertTrue(UserInfoManager.getIsManager())
        assertEquals("13800000001", UserInfoManager.getMobile())
        assertTrue(CookieJarImpl.getInstance().getCookieStore().getAllCookie()
            .any { it.name() == "u_sso_token" && it.value() == UserInfoManager.getToken() })
    }
}

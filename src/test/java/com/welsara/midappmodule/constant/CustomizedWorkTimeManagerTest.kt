package com.welsara.midappmodule.constant

import com.google.gson.JsonObject
import com.welsara.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

/**
 * The 「自定义做工时间」 switch decides whether a report needs a work time. The app keeps the factory
 * setting: read from the server, changed only when the server accepts the change, forgotten at the
 * next login.
 */
class CustomizedWorkTimeManagerTest : AppTestBase() {

    /** The factory setting the server holds. */
    private fun serverOpen() = serverRow("customizeWorkTime", "coId" to "10086")?.get("isOpen")?.asBoolean == true

    @Test
    fun switchChangesOnlyWhenTheServerAccepts() {
        login("13800000001", "Qh#2024boss")
        assertNull(CustomizedWorkTimeManager.isOpen())
        assertEquals(false, CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true).blockingGet())
        assertEquals(false, CustomizedWorkTimeManager.isOpen())

        CustomizedWorkTimeManager.updateCustomizedWorkTimeConfig(true).blockingGet()
        assertTrue(serverOpen())
        assertEquals(true, CustomizedWorkTimeManager.isOpen())

        // a worker of the factory reads the setting and may not change it
        login("13800000002", "sew-6688")
        assertEquals(true, CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true).blockingGet())
        CustomizedWorkTimeManager.updateCustomizedWorkTimeConfig(false).test()
            .awaitDone(10, TimeUnit.SECONDS)
            .assertError { it.message == "没有设置权限" }
        assertTrue(serverOpen())
        assertEquals(true, CustomizedWorkTimeManager.isOpen())
    }

    @Test
    fun nextLoginForgetsTheSwitch() {
        server.store().table("customizeWorkTime").add(JsonObject().apply { addProperty("coId", "10086"); addProperty("isOpen", true) })
        login("13800000002", "sew-6688")
        assertEquals(true, CustomizedWorkTimeManager.netCustomizedWorkTimeConfig(true).blockingGet())
        CacheCleanManager.resetLoginInfo()
        assertNull(CustomizedWorkTimeManager.isOpen())
    }
}

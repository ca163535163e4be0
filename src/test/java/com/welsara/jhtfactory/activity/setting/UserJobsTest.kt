/*
 * Each test logs in as a manager before opening a screen, then checks the employee screens against
 * the texts shown and the accounts that can log in. Adding runs from the department list to the
 * add form and back: the form finishes once the employee is saved, the list is handed an OK result
 * and reloads, and the new account then logs in. Opened with the chooseUser extra, the same list
 * acts as a picker that finishes with the tapped employee in its result.
 */
package com.welsara.jhtfactory.activity.setting

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.welsara.AppTestBase
import com.welsara.jhtfactory.R
import com.welsara.midappmodule.model.response.user.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * Managing employees: the list of a department, adding an employee (who can then log in) and picking a worker
 * for reporting on someone's behalf, against the users the stand-in holds.
 */
class UserJobsTest : AppTestBase() {

    @Test
    fun employeeAddedIsListedAndLogsIn() {
        val list = fromMenu("13900000001", "Dl@2024mgr", "员工管理", UserListActivity::class.java)
        waitUntil("the department's employees") { texts(list).contains("郑国强") }
        // The list covers one department only, so an employee of another department is absent.
        assertFalse(texts(list).contains("何小燕"))

        click(list, "新增员工")
        val add = follow(list, AddUserActivity::class.java)
        waitUntil("the department chosen") { texts(add).contains("裁床组") }
        add.findViewById<EditText>(R.id.ed_name).setText("罗小梅")
        add.findViewById<EditText>(R.id.ed_login_id).setText("dl-luoxm")
        add.findViewById<EditText>(R.id.ed_pwd).setText("lxm#0618")
        click(add, "提交")
        waitUntil("saved") { add.isFinishing }
        assertTrue(shown("新增成功"))

        // Robolectric delivers no result from the finished add screen by itself, so the list is
        // handed the OK result here, after which the new employee appears.
        shadowOf(list).receiveResult(Intent(list, AddUserActivity::class.java), Activity.RESULT_OK, null)
        waitUntil("the new employee listed") { texts(list).contains("罗小梅") }
        login("dl-luoxm", "lxm#0618")
    }

    @Test
    fun addUser_aLoginIdTakenIsRefused() {
        login("13900000001", "Dl@2024mgr")
        val add = launch(AddUserActivity::class.java)
        waitUntil("the department chosen") { texts(add).contains("裁床组") }
        add.findViewById<EditText>(R.id.ed_name).setText("郑二")
        // This login id belongs to an existing account, so the save is refused.
        add.findViewById<EditText>(R.id.ed_login_id).setText("13800000002")
        add.findViewById<EditText>(R.id.ed_pwd).setText("x-1234")
        click(add, "提交")
        waitUntil("the refusal") { shown("登录账号13800000002已存在") }
        // A refused save keeps the form open.
        assertFalse(add.isFinishing)
    }

    @Test
    fun workerPicker_returnsTheEmployeeChosen() {
        login("13900000001", "Dl@2024mgr")
        val picker = launch(UserListActivity::class.java, Intent().putExtra("chooseUser", true))
        waitUntil("the department's employees") { texts(picker).contains("郑国强") }
        assertFalse(texts(picker).contains("新增员工"))
        click(picker, "郑国强")
        assertTrue(picker.isFinishing)
        val chosen = shadowOf(picker).resultIntent.getSerializableExtra("userModel") as UserModel
        assertEquals("6001" to "郑国强", chosen.uId to chosen.name)
    }
}

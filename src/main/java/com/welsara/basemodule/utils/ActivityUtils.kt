/*
 * Keeps a process-wide registry of live activities so code outside them can finish some or all of
 * them, exit the app, or find the newest one. Activities are expected to call attach when created
 * and detach when destroyed. The list keeps attach order, so its last element is the most recently
 * registered activity. The finishing methods call finish on matching entries and also drop them
 * from the list, so a later detach for those activities finds nothing to remove.
 */
package com.welsara.basemodule.utils

import android.os.Process
import androidx.appcompat.app.AppCompatActivity
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.system.exitProcess

object ActivityUtils {
    /**
     * Copy-on-write list: each iterator sees a snapshot, so the loops below can remove entries
     * while iterating without a ConcurrentModificationException.
     */
    private val mActivityList = CopyOnWriteArrayList<AppCompatActivity>()

    /**
     * 绑定活动
     */
    @Synchronized
    @JvmStatic
    fun attach(activity: AppCompatActivity) {
        // An activity that is already present keeps its original position, so attaching it twice
        // does not move it to the end.
        if (mActivityList.indexOf(activity) == -1) { //避免重复添加
            mActivityList.add(activity)
        }
    }

    /**
     * 从集合中删除某个活动实例
     */
    @Synchronized
    @JvmStatic
    fun detach(detachActivity: AppCompatActivity) {
        if (mActivityList.indexOf(detachActivity) > -1) {
            mActivityList.remove(detachActivity)
        }
    }

    /**
     * 结束指定的 Activity
     */
    @JvmStatic
    fun finish(activityClass: Class<out AppCompatActivity>) {
        val iterator: Iterator<AppCompatActivity> = mActivityList.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            // Matching is by class name, so every registered instance of that class is finished,
            // for example two stacked copies of the same screen.
            if (activity.javaClass.canonicalName == activityClass.canonicalName) {
                activity.finish()
                mActivityList.remove(activity)
            }
        }
    }

    /**
     * 结束指定的 Activity 以外的所有
     */
    @JvmStatic
    fun finishOther(activityClass: Class<out AppCompatActivity>) {
        val iterator: Iterator<AppCompatActivity> = mActivityList.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            if (activity.javaClass.canonicalName != activityClass.canonicalName) {
                activity.finish()
                mActivityList.remove(activity)
            }
        }
    }

    /**
     * 结束所有 Activity
     */
    @JvmStatic
    fun finishAllActivity() {
        val iterator: Iterator<AppCompatActivity> = mActivityList.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            activity.finish()
        }
        mActivityList.clear()
    }

    /**
     * 结束所有 Activity 并退出程序
     */
    @JvmStatic
    fun exit() {
        val iterator: Iterator<AppCompatActivity> = mActivityList.iterator()
        while (iterator.hasNext()) {
            val activity = iterator.next()
            activity.finish()
        }
        mActivityList.clear()
        Process.killProcess(Process.myPid())
        exitProcess(0)
    }

    /**
     * 返回当前栈顶的 Activity
     */
    @JvmStatic
    fun getCurrentActivity(): AppCompatActivity? {
        return mActivityList.lastOrNull()
    }

    /**
     * 获取activity是不是处于开启状态
     *
     * @param activityClass [Class]
     * @return true:开启，false：没开启
     */
    @JvmStatic
    fun hasActivity(activityClass: Class<out AppCompatActivity>): Boolean {
        for (activity in mActivityList) {
            if (activity.javaClass.canonicalName == activityClass.canonicalName) {
                return true
            }
        }
        return false
    }

}

/*
 * Caches a server-side switch in memory. A read may store the fetched value, a successful write
 * stores the new value, and clear resets it to unknown.
 */
package com.welsara.midappmodule.constant

import com.welsara.midappmodule.netservice.set.FactorySetApi
import io.reactivex.rxjava3.core.Maybe

/**
 * 「自定义做工时间」报工开关：服务器设置，本地记住最近一次读到或设置成功的值
 */
object CustomizedWorkTimeManager {

    /**
     * null 为尚未读取
     */
    private var mIsOpen: Boolean? = null

    @JvmStatic
    fun isOpen(): Boolean? = mIsOpen

    /**
     * 从服务器读取开关
     * @param isSave 是否记住读到的值
     */
    fun netCustomizedWorkTimeConfig(isSave: Boolean): Maybe<Boolean> {
        return FactorySetApi.getCustomizeWorkTime().map {
            if (isSave) mIsOpen = it
            it
        }
    }

    /**
     * 设置开关，服务器保存成功后才更新本地值
     */
    fun updateCustomizedWorkTimeConfig(isOpen: Boolean): Maybe<Any> {
        // map runs only on a success emission, so a failed or empty save leaves the cached value
        // untouched.
        return FactorySetApi.setCustomizeWorkTime(isOpen).map {
            mIsOpen = isOpen
            it
        }
    }

    internal fun clear() {
        mIsOpen = null
    }
}

/*
 * Keeps login state and a few app settings in one object. Its properties and functions read and
 * write fields of PreferencesConstant.instance directly and hold no state of their own. The login
 * flag is a string, and any non-empty value counts as logged in. clearCache() resets several of
 * these settings at once. The production order filter and sort list is stored as Gson JSON with a
 * version number, and reading it replaces outdated or unreadable data with the default order.
 */
package com.welsara.midappmodule.constant

import com.google.gson.reflect.TypeToken
import com.welsara.basemodule.constant.PreferencesConstant
import com.welsara.basemodule.utils.GsonFactory
import com.welsara.midappmodule.netservice.set.SetApi
import com.welsara.midappmodule.utils.JustSP
import com.welsara.midappmodule.utils.MenuConfigManager

/**
 * @Desc: 用户登录状态标志类
 */
object LocalTagManager {

    /**
     * Resets the filter hint and local address through their setters, clears SetApi's cache,
     * blanks the key_supplier_list setting and updates the menu with null; it leaves the login tag
     * and the saved filter/sort list unchanged.
     */
    @JvmStatic
    fun clearCache() {
        // Going through the property setter means the stored flag is set back to true, not only a
        // value held here.
        productionOrderListFilterSortHint = true
        localAddress = ""
        SetApi.clearCache()
        JustSP.getInstance().addJustSetting("key_supplier_list","")
        MenuConfigManager.updateMenu(null)
    }

    /**
     * Every read and write goes straight to PreferencesConstant, so a value set anywhere is seen
     * on the next read.
     */
    @JvmStatic
    var localAddress: String
        get() {
            return PreferencesConstant.instance.localAddress
        }
        set(value) {
            PreferencesConstant.instance.localAddress = value
        }
    /**
     * 用户是否登录的标记
     */
    @JvmStatic
    fun isLoginTag(): Boolean {
        // Only emptiness is checked; the stored text is never compared with "login".
        return PreferencesConstant.instance.login.isNotEmpty()
    }

    /**
     * 登录过后， 更新本地登录过的标记
     * 缓存到本地文件
     */
    @JvmStatic
    fun updateLoginTag() {
        updateLoginTag("login")
    }

    /**
     * 账号退出
     */
    @JvmStatic
    fun removeLoginTag() {
        // Storing an empty string is what makes isLoginTag() return false afterwards.
        updateLoginTag("")
    }

    /**
     * 更新登录标签
     * @param tag 标签 [是否有登录过]
     */
    private fun updateLoginTag(tag: String = "") {
        // Shared by updateLoginTag() and removeLoginTag(), which differ only in the tag they pass.
        PreferencesConstant.instance.login = tag
    }

    /**
     * 更新账户 是否是 测试账户首次登录
     */
    @JvmStatic
    fun updateIsTestFirstLogin(isTestFirstLogin: Boolean) {
        PreferencesConstant.instance.isTestFirstLogin = isTestFirstLogin
    }

    /**
     * 获取账户 是否是测试账户首次登录
     */
    @JvmStatic
    fun getIsTestFirstLogin() = PreferencesConstant.instance.isTestFirstLogin
    /**
     * 更新账户 是否是测试账户登录
     */
    @JvmStatic
    fun updateIsTestLogin(isTestLogin: Boolean) {
        PreferencesConstant.instance.isTestLogin = isTestLogin
    }

    /**
     * 获取账户 是否是测试账户登录
     */
    @JvmStatic
    fun getIsTestLogin() = PreferencesConstant.instance.isTestLogin


    /**
     * 更新账户信息
     */
    @JvmStatic
    fun updateProName(proName: String) {
        PreferencesConstant.instance.proName = proName
    }
    /**
     * 获取账户信息
     */
    @JvmStatic
    fun getProName() = PreferencesConstant.instance.proName

    /**
     * 更新密码信息
     */
    @JvmStatic
    fun updateProPwd(proPwd: String) {
        PreferencesConstant.instance.proPwd = proPwd
    }
    /**
     * 获取密码信息
     */
    @JvmStatic
    fun getProPwd() = PreferencesConstant.instance.proPwd

    /**
     * 更新是否是测试账户
     */
    @JvmStatic
    fun updateIsTest(isTest: Boolean) {
        PreferencesConstant.instance.isTest = isTest
    }
    /**
     * 获取是否是测试账户
     */
    @JvmStatic
    fun getIsTest() = PreferencesConstant.instance.isTest


    /**
     * 更新登录方式
     */
    @JvmStatic
    fun updateAccountLoginModel(isAccountLoginMode:String) {
        PreferencesConstant.instance.isAccountLoginMode = isAccountLoginMode
    }
    /**
     * 获取登录方式
     */
    @JvmStatic
    fun getAccountLoginModel() = PreferencesConstant.instance.isAccountLoginMode


    /**
     * 是否提示 筛选排序功能
     */
    @JvmStatic
    var productionOrderListFilterSortHint: Boolean
        get() {
            // Read on each access; clearCache() sets this back to true.
            return PreferencesConstant.instance.productionOrderListFilterSortHint
        }
        set(value) {
            PreferencesConstant.instance.productionOrderListFilterSortHint = value
        }

    /**
     * 生产单 筛选排序选项数据
     */
    @JvmStatic
    var productionOrderListFilterSortEnumList: ArrayList<ProductionOrderFilterSortEnum>
        get() {
            val preferencesConstant = PreferencesConstant.instance
            // Version of the saved list format, compared with 10 below.
            val version = preferencesConstant.productionOrderListFilterSortEnumListVersion

            var listStr = preferencesConstant.productionOrderListFilterSortEnumList
            // A list saved under a version below 10 is dropped in memory and in storage; for
            // example, version 9 with saved JSON falls through to the default branch and the
            // default list is written back.
            if (version < 10) {
                //升级本地保存选择的状态
                listStr = ""
                preferencesConstant.productionOrderListFilterSortEnumList = ""
            }
            // Written on every read, so after the first read a saved list is kept rather than
            // reset again.
            preferencesConstant.productionOrderListFilterSortEnumListVersion = 10

            // A blank string or exactly "[]" counts as nothing saved, so the defaults are returned
            // and also stored for the next read.
            if (listStr.isBlank() || listStr == "[]") {
                val defaultList = getDefaultProductionOrderListFilterSortEnumList()
                val jsonStr = GsonFactory.getSingletonGson().toJson(defaultList)
                preferencesConstant.productionOrderListFilterSortEnumList = jsonStr
                return defaultList
            } else {
                return try {
                    // The TypeToken keeps the element type, so Gson builds
                    // ProductionOrderFilterSortEnum constants, which it matches by constant name.
                    GsonFactory.getSingletonGson().fromJson<ArrayList<ProductionOrderFilterSortEnum>>(
                        listStr, object : TypeToken<ArrayList<ProductionOrderFilterSortEnum>>() {}.type
                    )
                } catch (e: Exception) {
                    // When the saved JSON cannot be parsed, the stored value is replaced with the
                    // default list so the next read succeeds without this branch.
                    val defaultList = getDefaultProductionOrderListFilterSortEnumList()
                    val jsonStr = GsonFactory.getSingletonGson().toJson(defaultList)
                    preferencesConstant.productionOrderListFilterSortEnumList = jsonStr
                    defaultList
                }
            }
        }
        set(value) {
            // Serialised in list order, so the order the caller chose is the order the getter
            // returns; the version number is not touched here.
            val jsonStr = GsonFactory.getSingletonGson().toJson(value)
            PreferencesConstant.instance.productionOrderListFilterSortEnumList = jsonStr
        }

    /**
     * Lists all 32 constants of ProductionOrderFilterSortEnum in their declaration order; a
     * constant added to the enum but not here is missing from the default list.
     */
    private fun getDefaultProductionOrderListFilterSortEnumList(): ArrayList<ProductionOrderFilterSortEnum> {
        // A new list is built on each call, so changing the result does not affect later defaults.
        return arrayListOf(
            ProductionOrderFilterSortEnum.TIME,
            ProductionOrderFilterSortEnum.IID,
            ProductionOrderFilterSortEnum.ORDER_NAME,
            ProductionOrderFilterSortEnum.ORDER_MANUFACTURER,
            ProductionOrderFilterSortEnum.PROCESS_PARTNER,
            ProductionOrderFilterSortEnum.CUSTOMER,
            ProductionOrderFilterSortEnum.CUT_STATUS,
            ProductionOrderFilterSortEnum.COST_ACCOUNT_STATUS,
            ProductionOrderFilterSortEnum.PRE_ORDER_STATUS,
            ProductionOrderFilterSortEnum.PROCESS_SELECTION,
            ProductionOrderFilterSortEnum.HUANJIE_OVER_DATE,
            ProductionOrderFilterSortEnum.STATUS_STEP_NAME,
            ProductionOrderFilterSortEnum.STATUS_STEP_NAME2,
            ProductionOrderFilterSortEnum.STATUS_STEP_NAME3,
            ProductionOrderFilterSortEnum.ASSIGN_STEP,
            ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_GROUP,
            ProductionOrderFilterSortEnum.AUTH_OUTSOURCING_USER,
            ProductionOrderFilterSortEnum.INCLUDE_TAG,
            ProductionOrderFilterSortEnum.EXCLUDE_TAG,
            ProductionOrderFilterSortEnum.COLOR_SPEC,
            ProductionOrderFilterSortEnum.PRODUCT_CATEGORY,
            ProductionOrderFilterSortEnum.PRODUCT_BRAND,
            ProductionOrderFilterSortEnum.PRODUCT_THEME,
            ProductionOrderFilterSortEnum.PRODUCTION_NOTE,
            ProductionOrderFilterSortEnum.LEAVE_MSG,
            ProductionOrderFilterSortEnum.CONTRACT_NUMBER,
            ProductionOrderFilterSortEnum.TASK_MIN_MAX,
            ProductionOrderFilterSortEnum.SOURCE_ORDER_NUMBER,
            ProductionOrderFilterSortEnum.SUPPLIER_IID,
            ProductionOrderFilterSortEnum.BED,
            ProductionOrderFilterSortEnum.BUSINESS_USER,
            ProductionOrderFilterSortEnum.IN_WMS_CO_ID,
        )
    }
}

package com.welsara.midappmodule.constant

/**
 * 校验当前登录用户角色（SetApi.checkLoginUserRole 的 key）
 */
enum class CheckLoginUserRoleEnum(val type: String) {
    /**
     * 外协用户
     */
    OUTSOURCE_USER("OutsourceUser"),
}

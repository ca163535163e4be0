package com.welsara.jhtfactory.model;

/**
 * Mode of the login page: password login, verification-code login or registration.
 */
public enum PAGE_TYPE {
    PWD_LOGIN,// 账密登录
    CODE_LOGIN,// 验证码登录
    REGISTER;// 注册
}

/*
 * Keeps app-wide settings through one lazily created shared instance. It answers whether a user is
 * logged in and whether the test environment is selected, and it can clear the login entry.
 */
package com.welsara.midappmodule.utils;

import android.content.Context;

import com.welsara.basemodule.BaseApp;
import com.welsara.basemodule.utils.StringUtil;
import com.welsara.basemodule.utils.preference.AbstractSP;

public class JustSP extends AbstractSP {

    private volatile static JustSP mJustSP;

    /**
     * Double-checked locking: the volatile field and the second null check inside the lock mean
     * only one instance is built, even when threads race.
     */
    public static JustSP getInstance() {
        if (mJustSP != null) {
            return mJustSP;
        } else if (mJustSP == null) {
            synchronized (JustSP.class) {
                if (mJustSP == null) mJustSP = new JustSP(BaseApp.getApp());
            }
        }
        return mJustSP;
    }

    public JustSP(Context context) {
        super(context);
    }

    public JustSP() {
        super(BaseApp.getApp());
    }


    /**
     * 是否已登录
     */
    public boolean isLogin(){
        // Counts as logged in when the stored "login" setting is non-empty.
        return !StringUtil.isEmpty(getJustSetting("login"));
    }

    /**
     * 是否是测试环境
     * @return true 不使用线上环境，false 使用线上环境
     */
    public boolean getIsTest(){
        // Returns false, meaning the online environment, when the key was never written.
        return kv.decodeBool("isTest",false);
    }

    public void loginOut(){
        kv.removeValueForKey("login");
    }

}

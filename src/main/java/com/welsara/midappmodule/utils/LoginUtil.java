/*
 * Handles logout and the push alias. loginOut cancels network calls and clears cached user data.
 * It then opens the login screen, found by name at runtime, and removes the push alias. doPush
 * either resumes push and sets the alias, or deletes it. Both alias paths fill a TagAliasBean with
 * the current user's id and pass it to TagAliasOperatorHelper.handleAction.
 */
package com.welsara.midappmodule.utils;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.welsara.basemodule.BaseApp;
import com.welsara.basemodule.constant.UserInfoManager;
import com.welsara.basemodule.utils.ActivityUtils;
import com.welsara.basemodule.utils.net.OkHttpUtils;
import com.welsara.midappmodule.R;
import com.welsara.midappmodule.constant.CacheCleanManager;
import com.welsara.midappmodule.jpush.TagAliasOperatorHelper;

public class LoginUtil {

    public static void loginOut(Context context) {
        // Cancelled first, so requests of the old session stop before its data is cleared.
        OkHttpUtils.getInstance().cancelAll();                    //取消网络请求
        CacheCleanManager.clearLogoutInfo();                      //注销时清空数据
        Intent intent = new Intent();
        try {
            // If the class cannot be found, the exception is ignored and no screen opens, but the
            // push alias is still deleted below.
            Class aClass = Class.forName("com.welsara.jhtfactory.activity.login.LoginActivity");
            intent.setClass(context, aClass);
            context.startActivity(intent);                        //跳转到login页面
            // Runs after startActivity, so the new login screen exists while the other activities
            // are finished.
            ActivityUtils.finishOther(aClass);
        } catch (Exception e) {
            //找不到login类，说明不需要登录
        }
        deleteJPushTag();                                   //移除极光
    }

    public static void deleteJPushTag() {
        TagAliasOperatorHelper.TagAliasBean b = new TagAliasOperatorHelper.TagAliasBean();
        b.action = TagAliasOperatorHelper.ACTION_DELETE;
        b.alias = UserInfoManager.getUCoId();
        b.isAliasAction = true;
        // The delete request passes 2 as its sequence value, while setJPushTag passes 1.
        TagAliasOperatorHelper.getInstance().handleAction(BaseApp.getApp(), 2, b);
    }

    /**
     * 根据推送开关设置或移除极光推送别名
     */
    public static void doPush(Context context, boolean isPush, boolean isReset) {
        if (isPush) {
            // A stopped push service is resumed before the alias is set.
            if (JPushInterface.isPushStopped(context)) {
                JPushInterface.resumePush(context);
            }
            setJPushTag(context);
        } else {
            deleteJPushTag();
        }
    }

    /**
     * 设置一些特殊的功能
     */
    public static void setJPushTag(Context context) {
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
        builder.statusBarDrawable = R.mipmap.ic_launcher;
        builder.notificationFlags = Notification.FLAG_SHOW_LIGHTS | Notification.FLAG_AUTO_CANCEL;  //设置为点击后自动消失
        builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为铃声与震动都要
        // The notification builder is registered under id 1, with lights, sound and vibration,
        // before the alias is set.
        JPushInterface.setPushNotificationBuilder(1, builder);
        TagAliasOperatorHelper.TagAliasBean b = new TagAliasOperatorHelper.TagAliasBean();
        b.action = TagAliasOperatorHelper.ACTION_SET;
        b.alias = UserInfoManager.getUCoId();
        b.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, 1, b);
    }
}

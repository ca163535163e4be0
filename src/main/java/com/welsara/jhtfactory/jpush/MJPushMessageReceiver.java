/*
 * Receives push platform callbacks, logging most of them and acting on three kinds. When a
 * notification is opened, getNotificaionExtraJson parses its extras JSON, and a present "type" is
 * handed to PushController.goPage to open a page. When a notification arrives, a positive "type"
 * is posted to the handler after a one-second delay. Tag, alias and mobile-number operation
 * results go to the shared TagAliasOperatorHelper instance before the base class sees them, and
 * notification button clicks are logged by the extra they carry.
 */
package com.welsara.jhtfactory.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.welsara.midappmodule.jpush.TagAliasOperatorHelper;

import timber.log.Timber;

/**
 * 自定义接收器
 */
public class MJPushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "JPushMessageReceiver";

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that creates the receiver; messages posted by onNotifyMessageArrived carry the notification
     * type in what.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 推送类型暂未处理
            int type = msg.what;
        }
    };

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Timber.tag(TAG).e("[onMessage] %s", customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Timber.tag(TAG).e("[onNotifyMessageOpened] %s", message);
        // Any throwable from parsing or navigation is caught and dropped. One example is a "type"
        // key whose value is null: unboxing it into goPage's int parameter throws.
        try {
            JSONObject jsonObject = getNotificaionExtraJson(message);
            if (jsonObject == null) return;
            if (jsonObject.containsKey("type"))
                PushController.goPage(context, jsonObject.getInteger("type"), jsonObject);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Timber.tag(TAG).e("[onMultiActionClicked] 用户点击了通知栏按钮");
        // The extra identifies which notification button was tapped; it is compared against three
        // fixed values, and anything else is logged as undefined.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            Timber.tag(TAG).e("ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Timber.tag(TAG).e("[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Timber.tag(TAG).e("[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Timber.tag(TAG).e("[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Timber.tag(TAG).e("[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        Timber.tag(TAG).e("[onNotifyMessageArrived] %s", message);

        JSONObject jsonObject = getNotificaionExtraJson(message);
        if (jsonObject == null) return;
        if (jsonObject.containsKey("type")) {
            // getIntValue yields 0 when the value is null, so only a positive type schedules a
            // message. For example, extras {"type":16} post a message with what 16 after 1000 ms,
            // while 0 or negative values are ignored.
            int type = jsonObject.getIntValue("type");
            if (type > 0) {
                final Message msg = new Message();
                msg.what = type;
                handler.sendMessageDelayed(msg, 1000);
            }
        }

    }

    /**
     * Returns null for a null message, null or empty extras, or extras that fail to parse, so
     * callers need only a null check; parse exceptions are printed and other throwables are
     * swallowed.
     */
    private JSONObject getNotificaionExtraJson(NotificationMessage message) {
        try {
            if (message == null) return null;
            if (TextUtils.isEmpty(message.notificationExtras)) return null;
            return JSON.parseObject(message.notificationExtras);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignore) {
        }
        return null;
    }


    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        Timber.tag(TAG).e("[onNotifyMessageDismiss] %s", message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Timber.tag(TAG).e("[onRegister] %s", registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Timber.tag(TAG).e("[onConnected] %s", isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Timber.tag(TAG).e("[onCommandResult] %s", cmdMessage);
    }

    /**
     * Each operation-result callback below hands the result to the helper first and then to the
     * base implementation, keeping that order.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //tag增删改查的操作会在此方法中回调结果。
        TagAliasOperatorHelper.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        //查询某个tag与当前用户的绑定状态的操作会在此方法中回调结果。
        TagAliasOperatorHelper.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        //alias相关的操作会在此方法中回调结果。
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        // 手机号码相关的操作会在此方法回调结果
        TagAliasOperatorHelper.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // Base handling runs before the state and its source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Timber.tag(TAG).e("[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}

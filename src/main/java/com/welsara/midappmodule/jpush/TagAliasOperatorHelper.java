/*
 * One shared instance turns a TagAliasBean into a JPush alias set or delete call, tagged with the
 * caller's sequence number. The result callbacks for alias, tag, tag-check and mobile number
 * operations only log the message under this class's tag.
 */
package com.welsara.midappmodule.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import timber.log.Timber;

/**
 * 极光推送别名操作：发起设置/删除；推送服务回调的结果只记日志
 */
public class TagAliasOperatorHelper {
    private static final String TAG = "TagAliasOperatorHelper";

    /** 设置别名 */
    public static final int ACTION_SET = 2;
    /** 删除别名 */
    public static final int ACTION_DELETE = 3;

    private static final TagAliasOperatorHelper INSTANCE = new TagAliasOperatorHelper();

    public static TagAliasOperatorHelper getInstance() {
        return INSTANCE;
    }

    private TagAliasOperatorHelper() {
    }

    /**
     * Fields are public and unvalidated; only beans with isAliasAction true are acted on, and
     * alias is read only for ACTION_SET.
     */
    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    /**
     * @param sequence 请求序号，回调结果中原样带回
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        // A null context or bean, or a bean not marked as an alias action, returns without calling
        // JPush or logging.
        if (context == null || tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                break;
            case ACTION_DELETE:
                JPushInterface.deleteAlias(context, sequence);
                break;
            // Any other action value, for example 1, only logs a warning and sends nothing.
            default:
                Timber.tag(TAG).w("unsupported alias action %d", tagAliasBean.action);
                break;
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag(TAG).i("[onAliasOperatorResult] %s", jPushMessage);
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag(TAG).i("[onTagOperatorResult] %s", jPushMessage);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag(TAG).i("[onCheckTagOperatorResult] %s", jPushMessage);
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        Timber.tag(TAG).i("[onMobileNumberOperatorResult] %s", jPushMessage);
    }
}

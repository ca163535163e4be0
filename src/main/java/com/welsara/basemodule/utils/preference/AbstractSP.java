package com.welsara.basemodule.utils.preference;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Settings kept in the default MMKV store, the same store the preferencesE properties use.
 */
public abstract class AbstractSP {

    protected final MMKV kv;

    public AbstractSP(Context context) {
        kv = MMKV.defaultMMKV();
    }

    public String getJustSetting(String key) {
        return getJustSetting(key, "");
    }

    public String getJustSetting(String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    public void addJustSetting(String key, String value) {
        kv.encode(key, value);
    }

    public boolean getJustSettingBoolean(String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public void addJustSettingBoolean(String key, boolean value) {
        kv.encode(key, value);
    }
}

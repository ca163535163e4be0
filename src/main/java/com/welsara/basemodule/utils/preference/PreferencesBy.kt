package com.welsara.basemodule.utils.preference

import android.content.Context
import com.tencent.mmkv.MMKV
import com.welsara.basemodule.BaseApp
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property kept in MMKV: the store named spName (the default store when empty), under the key
 * the key block gives, or under the property's own name when that is empty. Reads fall back to
 * default. String, Int, Long, Float and Boolean values are supported.
 */
class PreferencesBy<T>(
    context: Context,
    private val default: T,
    private val key: () -> String = { "" },
    private val spName: String = ""
) : ReadWriteProperty<Any?, T> {

    private val kv: MMKV by lazy { if (spName.isEmpty()) MMKV.defaultMMKV() else MMKV.mmkvWithID(spName) }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val k = key().ifEmpty { property.name }
        return when (default) {
            is String -> kv.decodeString(k, default) ?: default
            is Int -> kv.decodeInt(k, default)
            is Long -> kv.decodeLong(k, default)
            is Float -> kv.decodeFloat(k, default)
            is Boolean -> kv.decodeBool(k, default)
            else -> throw IllegalArgumentException("unsupported preference type: $default")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val k = key().ifEmpty { property.name }
        when (value) {
            is String -> kv.encode(k, value)
            is Int -> kv.encode(k, value)
            is Long -> kv.encode(k, value)
            is Float -> kv.encode(k, value)
            is Boolean -> kv.encode(k, value)
            else -> throw IllegalArgumentException("unsupported preference type: $value")
        }
    }
}

/**
 * A property kept in the default store under its own name.
 */
fun <T> preferencesE(context: Context, default: T) = PreferencesBy(context, default)

fun <T> preferencesE(default: T) = PreferencesBy(BaseApp.app, default)

package com.welsara.basemodule.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import java.util.UUID

/**
 * A device id that stays the same across launches: taken from ANDROID_ID when there is a usable
 * one, else random, and kept in the "device_id" preferences once made.
 */
object DeviceUuidFactory {

    private const val PREFS_FILE = "device_id"
    private const val PREFS_DEVICE_ID = "device_id"

    @SuppressLint("HardwareIds")
    @JvmStatic
    @Synchronized
    fun getDeviceUuid(context: Context): UUID {
        val prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        prefs.getString(PREFS_DEVICE_ID, null)?.let { return UUID.fromString(it) }
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // 9774d56d682e549c is the id many emulators and old devices share, so it is not used.
        val uuid = if (!androidId.isNullOrEmpty() && androidId != "9774d56d682e549c") {
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
        } else {
            UUID.randomUUID()
        }
        prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply()
        return uuid
    }
}

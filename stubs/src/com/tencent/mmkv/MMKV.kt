// Stand-in for MMKV (com.tencent:mmkv). The served library loads a native library, which cannot load on the JVM under
// Robolectric, so this small file-backed key/value store takes its place with the members the app calls: each store is
// a properties file under files/mmkv, written through on every encode.
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.util.Properties

class MMKV private constructor(private var file: File) {
    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    /** Moves the store to another file (a new root directory) and reads what that file holds. */
    private fun reopen(to: File) = synchronized(this) {
        file = to
        values.clear()
        if (to.exists()) to.inputStream().use { values.load(it) }
    }

    companion object {
        private var rootDir: File? = null
        private val stores = HashMap<String, MMKV>()

        /** Prepares the root directory of the stores (files/mmkv of the app) and returns its path. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv")
            dir.mkdirs()
            // the stores handed out stay the same objects (callers keep them), now kept under the new root
            if (dir != rootDir) stores.forEach { (id, store) -> store.reopen(File(dir, id)) }
            rootDir = dir
            return dir.absolutePath
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        @Synchronized
        fun mmkvWithID(id: String): MMKV {
            val dir = rootDir ?: throw IllegalStateException("You should Call MMKV.initialize() first.")
            return stores.getOrPut(id) { MMKV(File(dir, id)) }
        }
    }

    private fun get(key: String): String? = synchronized(this) { values.getProperty(key) }

    private fun put(key: String, value: String?): Boolean = synchronized(this) {
        if (value == null) values.remove(key) else values.setProperty(key, value)
        file.outputStream().use { values.store(it, null) }
        true
    }

    fun decodeString(key: String, defaultValue: String?): String? = get(key) ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int): Int = get(key)?.toIntOrNull() ?: defaultValue

    fun decodeLong(key: String, defaultValue: Long): Long = get(key)?.toLongOrNull() ?: defaultValue

    fun decodeFloat(key: String, defaultValue: Float): Float = get(key)?.toFloatOrNull() ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = get(key)?.toBooleanStrictOrNull() ?: defaultValue

    fun encode(key: String, value: String?): Boolean = put(key, value)

    fun encode(key: String, value: Int): Boolean = put(key, value.toString())

    fun encode(key: String, value: Long): Boolean = put(key, value.toString())

    fun encode(key: String, value: Float): Boolean = put(key, value.toString())

    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    fun removeValueForKey(key: String) {
        put(key, null)
    }
}

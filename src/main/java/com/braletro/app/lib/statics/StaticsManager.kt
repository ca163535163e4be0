/*
 * All state sits in the companion as process-wide statics, and init has to run first, or records
 * carry the default project, log store and domain. login and logout swap the user fields.
 * onPageStart and onPageEnd keep the current page and per-page start times. Every event method
 * ends in send, which builds one JSON record. All mutators except setGlobalDomain, and send
 * itself, are synchronized on the companion.
 */
package com.braletro.app.lib.statics

import android.content.Context
import android.util.Log
import com.braletro.app.lib.utils.JstUtilManager
import org.json.JSONObject

/**
 * Tracking events kept in this process: each event is put together with the app's global
 * properties, the signed-in user, the current page and the report domain, and written to the log
 * (tag StaticsManager). Page ends carry how long the page was shown.
 */
class StaticsManager private constructor() {

    companion object Companion_2 {
        private const val TAG = "StaticsManager"
        private var isDebug = false
        private var project = ""
        private var logStore = ""
        private var domain = ""
        private val globalProperties = HashMap<String, Any?>()
        private var loginInfo: LoginInfoSimple? = null
        private var currentPage = ""
        /**
         * Keyed by page code; an entry lives from onPageStart until the matching onPageEnd removes
         * it.
         */
        private val pageStartTimes = HashMap<String, Long>()

        /**
         * Starts tracking: properties fills the global properties every event carries.
         */
        @JvmStatic
        @Synchronized
        fun init(
            isDebug: Boolean, context: Context, project: String, logStore: String, domain: String,
            properties: (HashMap<String, Any?>) -> Unit
        ) {
            JstUtilManager.init(context)
            this.isDebug = isDebug
            this.project = project
            this.logStore = logStore
            this.domain = domain
            // The callback fills the shared map in place, and a second init adds or overwrites
            // keys without clearing the old ones.
            properties(globalProperties)
        }

        @JvmStatic
        fun setGlobalDomain(domain: String) {
            // Becomes the fallback for every event whose own domain argument is empty.
            this.domain = domain
        }

        @JvmStatic
        @Synchronized
        fun login(loginInfo: LoginInfoSimple) {
            this.loginInfo = loginInfo
        }

        @JvmStatic
        @Synchronized
        fun logout() {
            loginInfo = null
        }

        @JvmStatic
        fun onAppLaunch(domain: String) = send("app_launch", null, domain)

        @JvmStatic
        fun onAppForeground(domain: String) = send("app_foreground", null, domain)

        @JvmStatic
        fun onAppBackground(domain: String) = send("app_background", null, domain)

        @JvmStatic
        @Synchronized
        fun onPageStart(pageCode: String, pageName: String, ext: Any?, domain: String) {
            // onPageEnd does not reset currentPage, so later events keep reporting the last
            // started page.
            currentPage = pageCode
            pageStartTimes[pageCode] = System.currentTimeMillis()
            send("page_start", mapOf("page_name" to pageName, "ext" to ext), domain)
        }

        @JvmStatic
        @Synchronized
        fun onPageEnd(pageCode: String, domain: String) {
            // remove yields null when the page was never started or has already ended, and
            // duration is then JSON null. For example, a start at 1000 ms and an end at 4500 ms
            // give a duration of 3500.
            val start = pageStartTimes.remove(pageCode)
            send("page_end", mapOf("page_code" to pageCode, "duration" to start?.let { System.currentTimeMillis() - it }), domain)
        }

        @JvmStatic
        fun element(elementCode: String, ext: Any?, domain: String) =
            send("element", mapOf("element_code" to elementCode, "ext" to ext), domain)

        @JvmStatic
        fun sendEvent(eventId: String, ext: Any?, domain: String) = send(eventId, mapOf("ext" to ext), domain)

        @Synchronized
        private fun send(event: String, properties: Map<String, Any?>?, domain: String) {
            // ifEmpty falls back to the global domain only for an empty string.
            val record = JSONObject()
                .put("project", project)
                .put("logstore", logStore)
                .put("domain", domain.ifEmpty { this.domain })
                .put("event", event)
                .put("time", System.currentTimeMillis())
                .put("page", currentPage)
                .put("is_debug", isDebug)
            // Later puts overwrite earlier keys, so global properties can replace the base fields,
            // user fields replace globals, and event properties override everything.
            globalProperties.forEach { (k, v) -> record.put(k, JSONObject.wrap(v)) }
            loginInfo?.let {
                record.put("uid", it.uid).put("uname", it.uname).put("ucoid", it.ucoid)
                    .put("uconame", it.uconame).put("uclas", it.uclas)
            }
            properties?.forEach { (k, v) -> record.put(k, JSONObject.wrap(v)) }
            // The record only goes to the log here; nothing is sent or stored.
            Log.i(TAG, record.toString())
        }
    }
}

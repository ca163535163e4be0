/*
 * Chooses the gateway base address from the current API address and joins request paths onto it.
 * getApiUrl loads the address from preferences when memory holds none, and both gateway lookups
 * map host substrings in it to one of four environment gateways. getWangGuanUrl then adds a
 * relative path, adjusting the leading slash and the "jht/" prefix. Each gateway default can be
 * overridden by the "jht.gateway" system property. The single instance lives in a holder class and
 * is created on first use.
 */
package com.welsara.basemodule.constant

class ApiUrlConstant private constructor() {

    companion object {

        /**
         * 获取单例
         */
        @JvmStatic
        fun getInstance(): ApiUrlConstant {
            return ApiUrlConstant.HOLDER.H
        }

        /**
         * 获取到用户中心的接口地址
         */

        private fun getWANG_GUAN_USER_CENTER_URL(): String {

            // Branches are tried in order and the first matching substring wins. So an address
            // containing both "dev-api" and "test-api" maps to the dev gateway. An empty address
            // matches no branch and falls through to the release gateway.
            return when {
                getApiUrl().contains("j.company.example") || getApiUrl().contains("dev-j.service-cn.example") ||  getApiUrl().contains("dev-api") -> {
                    getInstance().WANG_GUAN_DEV
                }

                 getApiUrl().contains("demo.company.example")||getApiUrl().contains("test-api") -> {
                     getInstance().WANG_GUAN_TEST
                }

                getApiUrl().contains("devhost.service.example")||getApiUrl().contains("pre-api") -> {
                    getInstance().WANG_GUAN_PRE
                }

                else ->
                    getInstance().WANG_GUAN_RELEASE
            }
        }
        /**
         * 获取统一的服控地址
         */

        @JvmStatic
        val WANG_GUAN_JHT_URL: String
            get() {

                // Uses the same substring mapping as the user-center lookup and is evaluated again
                // on every read. A later updateApiUrl or a change to the system property therefore
                // takes effect at once.
                return when {
                    getApiUrl().contains("j.company.example") || getApiUrl().contains("dev-j.service-cn.example")||getApiUrl().contains("dev-api") -> {
                        getInstance().WANG_GUAN_DEV
                    }

                    getApiUrl().contains("demo.company.example")||getApiUrl().contains("test-api") -> {
                         getInstance().WANG_GUAN_TEST
                    }

                    getApiUrl().contains("devhost.service.example") ||getApiUrl().contains("pre-api")-> {
                        getInstance().WANG_GUAN_PRE
                    }

                    else ->
                        getInstance().WANG_GUAN_RELEASE
                }
            }

        fun getWangGuanUrl(afterUrl: String): String {

            val url = when {
                // For example, "webapi/jht/api/list" becomes the base plus
                // "jht/webapi/jht/api/list". The gateway defaults end in "/", so no separator is
                // added here.
                afterUrl.startsWith("webapi/jht/api") || afterUrl.startsWith("webapi/jht/factory") -> {
                    WANG_GUAN_JHT_URL + "jht/" + afterUrl
                }

                // "/webapi/jht/api/list" gives the base plus "jht/webapi/jht/api/list", the same
                // result as the form without the slash.
                afterUrl.startsWith("/webapi/jht/api") || afterUrl.startsWith("/webapi/jht/factory") -> {
                    WANG_GUAN_JHT_URL + "jht" + afterUrl
                }

                afterUrl.startsWith("erp/webapi/") -> {
                    WANG_GUAN_JHT_URL + afterUrl
                }

                // Dropping the first character leaves a single slash: "/erp/webapi/x" gives the
                // base plus "erp/webapi/x".
                afterUrl.startsWith("/erp/webapi/") -> {
                    WANG_GUAN_JHT_URL + afterUrl.substring(1)
                }

                // This catch-all for a leading slash has to stay below the jht and erp branches,
                // which also start with "/".
                afterUrl.startsWith("/") -> {
                    getWANG_GUAN_USER_CENTER_URL() + afterUrl.substring(1)
                }

                else -> {
                    getWANG_GUAN_USER_CENTER_URL() + afterUrl
                }
            }

            return url
        }

        /**
         * The server address to use instead of [default]: the JVM system property "jht.gateway"
         * (an address ending in "/") when set, e.g. a local stand-in; else [default]. Read on every
         * use, so the setting can change while the process runs.
         */
        @JvmStatic
        fun gateway(default: String): String = System.getProperty("jht.gateway") ?: default

        /**
         * 更新请求地址
         */
        @JvmStatic
        fun updateApiUrl(url: String?) {
            // A null resets the choice. Memory gets the release gateway and preferences get "",
            // and an empty stored address also maps to release through the else branch.
            getInstance().apiUrl = url ?: getInstance().WANG_GUAN_RELEASE
            PreferencesConstant.instance.test_ip = url ?: ""
        }

        /**
         * 获取请求地址
         */
        @JvmStatic
        fun getApiUrl(): String {
            // If preferences are empty as well, apiUrl stays empty and is read from preferences
            // again on the next call.
            if (getInstance().apiUrl.isEmpty()) {
                getInstance().apiUrl = PreferencesConstant.instance.test_ip
            }
            return getInstance().apiUrl
        }

    }

    /**
     * Empty until updateApiUrl or the first getApiUrl call. Every gateway choice reads it through
     * getApiUrl.
     */
    private var apiUrl: String = ""
    /**
     * These are getters rather than stored values, so the system property is checked on each
     * access.
     */
    val WANG_GUAN_DEV get() = gateway("https://dev-api.service-cn.example/")
    val WANG_GUAN_TEST get() = gateway("https://test-api.company.example/")
    val WANG_GUAN_PRE get() = gateway("https://pre-api.service.example/")
    val WANG_GUAN_RELEASE get() = gateway("https://api.service.example/")

    /**
     * H is created when HOLDER is first touched, which happens on the first getInstance call.
     */
    private class HOLDER {
        companion object {
            internal val H = ApiUrlConstant()
        }
    }

}

package com.welsara.basemodule

import android.app.Application

/**
 * Application base. The running instance is kept in [app] from onCreate on, so code without a
 * context at hand (preferences, toasts, network) can reach the application.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
    }

    companion object {
        @JvmStatic
        lateinit var app: BaseApp
            private set
    }
}

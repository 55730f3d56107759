package com.calmetor.awesome_clock_ace

import android.app.Application
import android.content.Context
import clock.app.core.billing.BillingManager
import com.calmetor.awesome_clock_ace.ad.HotOpenAdManeger

/**
 * The app: reachable from anywhere, and the place where what the app needs at start is created.
 */
class GlobalApp : Application() {
    // How many times MainActivity was created in this process.
    @JvmField
    var createCount = 0
    @JvmField
    var lastColdOpenAdTime = 0L
    @JvmField
    var lastAdShownTime = 0L

    override fun onCreate() {
        super.onCreate()
        sApp = this
        BillingManager.getInstance(this)
        HotOpenAdManeger(this)
    }

    companion object {
        private lateinit var sApp: GlobalApp

        fun getInstance(): GlobalApp = sApp

        fun getAppContext(): Context = sApp.applicationContext

        @JvmStatic
        fun getApp(): GlobalApp = sApp
    }
}

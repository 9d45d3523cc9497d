package com.netease.nim.demo

import android.app.Application
import app.network.AccountManager
import common.AppContextHolder

class NimApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
        DemoCache.setUserId(AccountManager.getInstance().getUserId())
    }
}

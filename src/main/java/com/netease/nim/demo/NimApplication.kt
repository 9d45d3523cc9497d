package com.netease.nim.demo

import android.app.Application
import common.AppContextHolder

class NimApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.context = this
    }
}

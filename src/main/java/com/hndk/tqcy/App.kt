/*
 * Prepares shared state at process start: initializes MMKV before any store is read and copies the
 * manifest's CHANNEL meta-data into GlobalInstance.channel, empty when absent.
 */
package com.hndk.tqcy

import android.app.Application
import android.content.pm.PackageManager
import com.hndk.tqcy.global.GlobalInstance
import com.tencent.mmkv.MMKV

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this)
        val info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        GlobalInstance.channel = info.metaData?.getString("CHANNEL") ?: ""
    }
}

// Stand-in for Tencent Bugly's crash reports: logs the exception and thread name, sends nothing.
package com.tencent.bugly.crashreport

import android.util.Log

object CrashReport {
    @JvmStatic
    fun postCatchedException(e: Throwable, thread: Thread) {
        Log.e("CrashReport", "caught on thread " + thread.name, e)
    }
}

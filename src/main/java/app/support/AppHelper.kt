/*
 * Groups small app-wide helpers: a consent flag kept in CoreMMKV, a memory summary, a launcher for
 * the customer-service web page, and a dotted-version comparison. isAgreed reads false until
 * setAgreed stores the flag under the same key.
 */
package app.support

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.launchActivity
import com.dreamlin.utils.ThreadUtils
import com.hndk.tqcy.common.component.WebActivity
import com.hndk.tqcy.global.GlobalInstance
import com.tencent.bugly.crashreport.CrashReport
import kotlin.math.max

object AppHelper {

    fun isAgreed(): Boolean {
        return CoreMMKV.mmkv.decodeBool("keyAgree", false)
    }

    fun getMemoryUsageText(context: Context): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        return if (am != null) {
            val mi = ActivityManager.MemoryInfo()
            am.getMemoryInfo(mi)
            // The totals are in bytes, and dividing by 1024*1024 gives whole megabytes, so
            // 3221225472 bytes prints as 3072MB.
            val usedMem = mi.totalMem - mi.availMem
            "总内存:" + mi.totalMem / (1024 * 1024) + "MB" + "\n" +
                    "已使用内存:" + usedMem / (1024 * 1024) + "MB" + "\n" +
                    "可用内存:" + mi.availMem / (1024 * 1024) + "MB"
        } else "总内存：\n已使用内存\n可用内存:"
    }

    fun openCustomerService(activity: NoBindActivity) {
        val customService = "https://chat.example/chat.html" +
                "?staffid=STAFF_ID&groupid=GROUP_ID&product=tqcy&productName=台球财运&userId=${GlobalInstance.userId()}&appVersion=4.0.0"
        // The link gets the common headers added as query parameters before WebActivity receives
        // it under linkUrl.
        activity.launchActivity(WebActivity::class.java, Bundle().apply {
            putString("title", "在线客服")
            putString("linkUrl", LegalUrls.appendHeaders(customService))
        })
    }

    // Returns 1, 0 or -1; an unparsable part counts as -1.
    fun compareVersions(version1: String, version2: String): Int {
        val versionArr1 = version1.split(".").toTypedArray()
        val versionArr2 = version2.split(".").toTypedArray()
        val maxLen = max(versionArr1.size, versionArr2.size)
        for (i in 0 until maxLen) {
            try {
                // A missing part counts as 0, so "1.2" equals "1.2.0". The first unequal part
                // decides: "1.10" against "1.9" gives 10-9 > 0 and returns 1.
                val v1 = if (versionArr1.size > i) versionArr1[i].toInt() else 0
                val v2 = if (versionArr2.size > i) versionArr2[i].toInt() else 0
                val temp = v1 - v2
                if (temp > 0) return 1
                else if (temp < 0) return -1
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                // Parsing stops at the first part that differs, so "2.x" against "1.0" returns 1
                // without ever reading "x". A failure is also reported to Bugly.
                return -1
            }
        }
        return 0
    }

    fun setAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }

}

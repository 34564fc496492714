/*
 * Drives the app under Robolectric from its launch intent, clicking buttons by label and draining
 * the main looper so clicks, dialogs and fragment commits finish before asserting. Common.headers
 * is a singleton map, so it is cleared after each test to keep headers from leaking between tests.
 */
package com.hndk.tqcy

import android.app.*
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import app.support.*
import com.dreamlin.data_core.interceptor.Common
import com.hndk.tqcy.business.invite.InviteMoneyFragment
import com.hndk.tqcy.global.GlobalInstance
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    // Launches the manifest's launcher activity through create, start and resume.
    private fun launcher(): MainActivity = Robolectric.buildActivity(MainActivity::class.java,
        getApplication().packageManager.getLaunchIntentForPackage("com.hndk.tqcy")).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun MainActivity.click(label: String) {
        val found = ArrayList<android.view.View>()
        window.decorView.findViewsWithText(found, label, 1)
        // single() fails the test if no view or more than one view carries the label.
        found.single().performClick()
        idle()
    }

    @After
    fun clearHeaders() = Common.headers.clear()

    @Test
    fun startShowsButtonsAndConsentDialog() {
        launcher().click("隐私政策")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).apply { assertEquals("同意", text) }.performClick()
        idle()
        ShadowDialog.reset()
        // With consent now stored, a second launch must show no dialog.
        launcher()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun consentFlagIsStored() {
        assertFalse(AppHelper.isAgreed())
        AppHelper.setAgreed()
        assertTrue(getApplication().getSharedPreferences("mmkv.default", 0).getBoolean("keyAgree", false))
        assertTrue(AppHelper.isAgreed())
    }

    @Test
    fun memoryTextInWholeMegabytes() {
        // 4294967296 bytes is 4096 MB and 1073741829 is 1024 MB plus 5 bytes, so used is 5 bytes
        // under 3072 MB; expecting 3071 shows whole-megabyte truncation.
        val info = ActivityManager.MemoryInfo().apply { totalMem = 4294967296; availMem = 1073741829 }
        shadowOf(getApplication().getSystemService(ActivityManager::class.java)).setMemoryInfo(info)
        assertEquals("总内存:4096MB\n已使用内存:3071MB\n可用内存:1024MB", AppHelper.getMemoryUsageText(getApplication()))
    }

    @Test
    fun customerServiceOpensChatPage() {
        // Stores the user id in mmkv.default, the file the MMKV class here reads, so
        // GlobalInstance.userId() gives u42.
        getApplication().getSharedPreferences("mmkv.default", 0).edit().putString("userId", "u42").commit()
        Common.headers["token"] = "abc"
        val activity = launcher()
        activity.click("在线客服")
        val intent = shadowOf(activity).nextStartedActivity
        val url = intent.getStringExtra("linkUrl")!!
        assertTrue(url, url.contains("&userId=u42&") && url.endsWith("&appVersion=4.0.0&token=abc"))
        val web = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        assertEquals("在线客服", web.title)
        val view = web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertTrue(view.settings.javaScriptEnabled)
        assertEquals(url, shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun compareVersions() {
        // 2 beats 1 before x is parsed, so nothing logs; 1.0 equals 1; 1.10 exceeds 1.2, so
        // segments compare numerically.
        assertEquals(1, AppHelper.compareVersions("2.x", "1.9"))
        assertEquals(0, AppHelper.compareVersions("1.0", "1"))
        assertEquals(-1, AppHelper.compareVersions("1.2", "1.10"))
        assertTrue(ShadowLog.getLogsForTag("CrashReport").isEmpty())
        // Parsing x throws; the NumberFormatException is reported once to CrashReport and the
        // result is -1.
        assertEquals(-1, AppHelper.compareVersions("1.0", "1.x"))
        assertTrue(ShadowLog.getLogsForTag("CrashReport").single().throwable is NumberFormatException)
    }

    @Test
    fun inviteScreenOnlyForLiveActivity() {
        val tag = InviteMoneyFragment::class.java.name
        val activity = launcher()
        activity.click("邀请好友")
        assertTrue(activity.fragmentManager.findFragmentByTag(tag) is InviteMoneyFragment)
        // A null activity must be ignored without throwing.
        InviteNavigator.openInviteFragment(null)
        val finishing = launcher().apply { finish() }
        // A finishing activity gets no fragment, even after the looper drains.
        InviteNavigator.openInviteFragment(finishing)
        idle()
        assertNull(finishing.fragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun legalPagesFollowChannel() {
        val activity = launcher()
        assertEquals(LegalUrls.privacyUrl, LegalUrls.channelPrivacyUrl())
        GlobalInstance.channel = "vivo"
        activity.click("用户协议")
        assertEquals(LegalUrls.vivoAgreementUrl, shadowOf(activity).nextStartedActivity.getStringExtra("linkUrl"))
        assertEquals(LegalUrls.vivoPrivacyUrl, LegalUrls.channelPrivacyUrl())
        Common.headers["k"] = "v"
        Common.headers["c"] = "1"
        // Headers join in insertion order, with & after an existing query and ? otherwise, as the
        // next line shows.
        assertEquals("a?x=1&k=v&c=1", LegalUrls.appendHeaders("a?x=1"))
        assertEquals("file:////android_asset/web/privacy.html?k=v&c=1", LegalUrls.privacyPageUrl())
    }

    @Test
    fun apiServicesAreDistinct() {
        launcher()
        // Size 3 means no two services are equal.
        assertEquals(3, setOf(ApiConfig.api, ApiConfig.secondApi, ApiConfig.sharedLazy.value).size)
    }
}

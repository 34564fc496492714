/*
 * Builds the launch screen in code: a memory-usage line above four buttons that open customer
 * service, the invite fragment, or a channel-specific legal page in WebActivity. A consent dialog
 * follows whenever AppHelper.isAgreed() is false, and its only button stores consent.
 */
package com.hndk.tqcy

import android.app.AlertDialog
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.support.AppHelper
import app.support.InviteNavigator
import app.support.LegalUrls
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.extension.launchActivity
import com.hndk.tqcy.common.component.WebActivity

class MainActivity : NoBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = AppHelper.getMemoryUsageText(this@MainActivity) })
        // Each call appends one button, so the order of the calls below is the on-screen order.
        fun button(label: String, onClick: () -> Unit) =
            layout.addView(Button(this).apply { text = label; setOnClickListener { onClick() } })
        button("在线客服") { AppHelper.openCustomerService(this) }
        button("邀请好友") { InviteNavigator.openInviteFragment(this) }
        button("隐私政策") { openWeb("隐私政策", LegalUrls.channelPrivacyUrl()) }
        button("用户协议") { openWeb("用户协议", LegalUrls.channelAgreementUrl()) }
        setContentView(layout)
        if (!AppHelper.isAgreed()) {
            AlertDialog.Builder(this)
                .setMessage("请阅读并同意隐私政策和用户协议")
                .setPositiveButton("同意") { _, _ -> AppHelper.setAgreed() }
                .show()
        }
    }

    /**
     * The extra keys title and linkUrl must match the ones WebActivity reads.
     */
    private fun openWeb(title: String, url: String) {
        launchActivity(WebActivity::class.java, Bundle().apply {
            putString("title", title)
            putString("linkUrl", url)
        })
    }
}

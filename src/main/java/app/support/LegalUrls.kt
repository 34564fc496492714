/*
 * Builds the privacy, agreement and third-party page URLs, picking either a channel-specific
 * remote page from GlobalInstance's device checks or a bundled asset page. Each function here
 * returns its URL through appendHeaders, which adds Common.headers as query parameters, while the
 * const URLs stay bare.
 */
package app.support

import com.dreamlin.data_core.interceptor.Common
import com.hndk.tqcy.global.GlobalInstance

object LegalUrls {
    const val privacyUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-privacy.html"
    const val huaweiPrivacyUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-huawei-privacy.html"
    const val honorPrivacyUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-honor-privacy.html"
    const val vivoPrivacyUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-vivo-privacy.html"
    const val xiaomiPrivacyUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-xiaomi-privacy.html"
    const val oppoPrivacyUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-oppo-privacy.html"
    const val agreementUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-agreement.html"
    const val huaweiAgreementUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-huawei-agreement.html"
    const val honorAgreementUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-honor-agreement.html"
    const val vivoAgreementUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-vivo-agreement.html"
    const val xiaomiAgreementUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-xiaomi-agreement.html"
    const val oppoAgreementUrl: String =
        "https://static.example/app/privacy/tqcy/tqcy-oppo-agreement.html"

    fun localThirdPartyUrl(): String {
        return appendHeaders("file:////android_asset/web/third.html")
    }

    fun privacyPageUrl(): String {
        // Bundled asset pages are the same on every device, unlike the channel pages.
        return appendHeaders(ApiConfig.webAssetBase + "privacy.html")
    }

    fun channelAgreementUrl(): String {
        return appendHeaders(
            when {
                GlobalInstance.isHuawei() -> huaweiAgreementUrl
                GlobalInstance.isXiaomi() -> xiaomiAgreementUrl
                GlobalInstance.isVivo() -> vivoAgreementUrl
                GlobalInstance.isOppo() -> oppoAgreementUrl
                GlobalInstance.isHonor() -> honorAgreementUrl
                else -> agreementUrl
            }
        )
    }

    fun thirdPageUrl(): String {
        return appendHeaders("https://pages.example/thirdPage.html")
    }

    fun agreementPageUrl(): String {
        return appendHeaders(ApiConfig.webAssetBase + "agreement.html")
    }

    fun channelPrivacyUrl(): String {
        return appendHeaders(
            when {
                GlobalInstance.isHuawei() -> huaweiPrivacyUrl
                GlobalInstance.isXiaomi() -> xiaomiPrivacyUrl
                GlobalInstance.isVivo() -> vivoPrivacyUrl
                GlobalInstance.isOppo() -> oppoPrivacyUrl
                GlobalInstance.isHonor() -> honorPrivacyUrl
                else -> privacyUrl
            }
        )
    }

    // Adds the common request headers to the url as query parameters.
    fun appendHeaders(url: String): String {
        // Uses & when the url already has a query, so "a.html?x=1" becomes "a.html?x=1&" and
        // "a.html" becomes "a.html?".
        var targetUrl = if (url.contains("?")) "$url&" else "$url?"
        // With no headers the loop adds nothing and the final trim removes just the separator, so
        // the url comes back unchanged. With one header a=1, "p.html" becomes "p.html?a=1".
        for ((key, value) in Common.headers) {
            targetUrl += "$key=$value&"
        }
        // Drops the trailing separator.
        return targetUrl.substring(0, targetUrl.length - 1)
    }
}

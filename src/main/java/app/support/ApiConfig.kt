/*
 * Holds the path to the bundled web assets and three Retrofit clients, each built lazily on first
 * use through NetHelper; the base URL depends on whether EnvConfig reports a test environment.
 */
package app.support

import network.RetrofitApi

import com.dreamlin.data_core.helper.NetHelper

import config.EnvConfig

object ApiConfig {
    val webAssetBase = "file:////android_asset/web/"

    val sharedLazy: Lazy<RetrofitApi> = lazy { NetHelper.newRetrofit(apiBaseUrl()) }
    val secondApi: RetrofitApi by lazy { NetHelper.newRetrofit(apiBaseUrl()) }
    val api: RetrofitApi by lazy {
        NetHelper.newRetrofit(apiBaseUrl())
    }


    private fun apiBaseUrl(): String {
        return if (EnvConfig.isTestEnv()) {
            "http://api-test.example/shua-tqcy/"
        } else {
            "https://api.example/shua-tqcy/"
        }
    }
}

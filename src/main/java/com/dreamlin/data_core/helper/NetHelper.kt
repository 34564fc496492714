/*
 * Builds a Retrofit client for baseUrl and returns its implementation of interface T.
 */
package com.dreamlin.data_core.helper

import retrofit2.Retrofit

object NetHelper {
    inline fun <reified T> newRetrofit(baseUrl: String): T =
        Retrofit.Builder().baseUrl(baseUrl).build().create(T::class.java)
}

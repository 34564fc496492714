/*
 * Holds the install channel, which App sets at start, with case-insensitive name checks (VIVO
 * matches isVivo), and reads the stored user id, empty when none.
 */
package com.hndk.tqcy.global

import com.dreamlin.data_core.share.CoreMMKV

object GlobalInstance {
    var channel = ""

    fun userId(): String = CoreMMKV.mmkv.decodeString("userId", "") ?: ""

    fun isHuawei() = isChannel("huawei")
    fun isXiaomi() = isChannel("xiaomi")
    fun isVivo() = isChannel("vivo")
    fun isOppo() = isChannel("oppo")
    fun isHonor() = isChannel("honor")

    private fun isChannel(name: String) = channel.equals(name, ignoreCase = true)
}

/*
 * Reads the test-environment flag from the default MMKV store; false when unset.
 */
package config

import com.dreamlin.data_core.share.CoreMMKV

object EnvConfig {
    fun isTestEnv(): Boolean = CoreMMKV.mmkv.decodeBool("keyTestEnv", false)
}

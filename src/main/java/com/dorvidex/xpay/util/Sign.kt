package com.dorvidex.xpay.util

import java.security.MessageDigest

object Sign {

    fun generateSign(params: Map<String, Any>, appKey: String): String {
        // 1. Flatten params if biz_content is a map
        val flatParams = flattenParams(params)

        // 2. Filter out "sign", "sign_type", null/empty values
        val filtered = flatParams.filterKeys {
            // Keys "sign" and "sign_type" are dropped in any letter case. Values are dropped if
            // null or if their toString() is empty.
            !it.equals("sign", ignoreCase = true)
                    && !it.equals("sign_type", ignoreCase = true)
        }.filterValues { it != null && it.toString().isNotEmpty() }

        // 3. Sort ASCII ascending by key
        val sortedParams = filtered.toSortedMap()

        // 4. Build sign string: key=value& format
        val sb = sortedParams.entries.joinToString(separator = "&") { (key, value) ->
            "$key=$value"
        }

        // 5. Append &key={appKey}
        val signString = "$sb&key=$appKey"

        // 6. SHA-256 and uppercase
        return signString.hashedWithSha256().uppercase()
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun String.hashedWithSha256(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        val hashBytes = digest.digest(this.toByteArray(Charsets.UTF_8))
        // The hex is lowercase; generateSign uppercases it.
        return hashBytes.toHexString()
    }

    /**
     * Flatten params if `biz_content` is a nested map into root-level keys.
     */
    private fun flattenParams(params: Map<String, Any>): Map<String, Any?> {
        val out = mutableMapOf<String, Any?>()
        for ((key, value) in params) {
            // Only a map under "biz_content" is lifted. On a key clash, whichever entry is written
            // later wins.
            if (value is Map<*, *> && key == "biz_content") {
                for ((k, v) in value) {
                    out[k.toString()] = v
                }
            } else {
                out[key] = value
            }
        }
        return out
    }
}

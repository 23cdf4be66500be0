/*
 * Kotlin extension helpers for launching activities, null-guarded calls, blank checks and the hex
 * digests that ECRProcess compares.
 */
package com.evtevik.ecr

import android.app.Activity
import android.content.Intent
import android.util.Log
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

inline fun <reified T : Activity> Activity.openActivity() {
    startActivity(Intent(this, T::class.java))
}

fun <T> T?.anyExecute(block: T.() -> Unit) {
    // When the receiver is null, block is skipped and an error is logged instead.
    this?.let(block)?:Log.e("ktx","The depend on call is null")
}

val String.empty get() = this.isBlank() || this.isEmpty()
val String.valid get() = this.isNotEmpty() && !this.isBlank()

fun String.sha256(): String {
    val digest = MessageDigest.getInstance("SHA-256")
    val hashBytes = digest.digest(this.toByteArray(Charsets.UTF_8))
    // Two lowercase hex digits per byte always give 64 characters.
    return hashBytes.joinToString("") { "%02x".format(it) }
}

@Throws(NoSuchAlgorithmException::class)
fun String.md5(): String {
    // toString(16) drops leading zeros, so padStart restores the 32-character width.
    return BigInteger(1, MessageDigest.getInstance("MD5").digest(this.toByteArray(Charsets.UTF_8)))
        .toString(16).padStart(32, '0').uppercase()
}

/*
 * Success wraps a value; Failure extends ResultOf<Nothing>, so it fits any ResultOf<T>.
 */
package com.evtevik.ecr.data

sealed class ResultOf <out T> {
    data class Success<out T>(val value: T): ResultOf<T>()
    data class Failure(val message: String?): ResultOf<Nothing>()
}

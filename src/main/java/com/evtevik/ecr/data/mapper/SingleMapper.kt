/*
 * One-way conversion contract from a source type S to a target type T.
 */
package com.evtevik.ecr.data.mapper

interface SingleMapper<S, T> {
    fun map(data: S): T
}

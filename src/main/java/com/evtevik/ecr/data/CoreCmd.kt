/*
 * Contract for command objects exposing a command string and a type string.
 */
package com.evtevik.ecr.data

internal interface CoreCmd {
    val CMD: String
    val TYPE: String
}

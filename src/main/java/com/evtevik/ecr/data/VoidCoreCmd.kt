/*
 * CoreCmd implementation that adds a TRACE string; data-class equality compares all three fields.
 */
package com.evtevik.ecr.data

internal data class VoidCoreCmd(
    val TRACE: String,
    override val CMD: String,
    override val TYPE: String
) : CoreCmd

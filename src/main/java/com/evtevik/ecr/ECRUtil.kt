package com.evtevik.ecr

import android.content.Context

/**
 * Process-wide mutable state: a connection flag and an optional Context.
 */
object ECRUtil{
    var connected : Boolean = false
    var context : Context? = null
}

package com.brivolio.clientapp

import android.content.Context

/**
 * Stateless; each call rereads the resource, so a configuration change applies at once.
 */
object Utils {

    /** Whether this is a white-label build: see res/values/config.xml. */
    fun isWLA(context: Context) = context.resources.getBoolean(R.bool.is_wla)
}

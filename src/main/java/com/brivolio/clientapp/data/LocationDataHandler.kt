package com.brivolio.clientapp.data

import android.content.Context
import android.telephony.TelephonyManager

class LocationDataHandler private constructor(private val context: Context) {

    /** The country code of the mobile network, e.g. "us"; null when unknown. */
    val currentCountryCode: String?
        get() = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkCountryIso.ifEmpty { null }

    companion object {
        private var instance: LocationDataHandler? = null

        /**
         * One instance per process, built on the application context; tests clear the instance
         * field between applications.
         */
        fun instance(context: Context) = instance ?: LocationDataHandler(context.applicationContext).also { instance = it }
    }
}

package com.brivolio.clientapp.data

import android.content.Context
import com.brivolio.clientapp.R

class RestaurantsDataHandler private constructor(private val context: Context) {

    /** The first restaurant of a white-label build (res/values/config.xml), null when none is listed. */
    val wlaFirstRestaurantUid: String?
        get() = context.resources.getStringArray(R.array.wla_restaurant_uids).firstOrNull()

    companion object {
        private var instance: RestaurantsDataHandler? = null

        // One instance per process, tied to the first application context; the uid array is reread
        // on each call.
        fun getInstance(context: Context) = instance ?: RestaurantsDataHandler(context.applicationContext).also { instance = it }
    }
}

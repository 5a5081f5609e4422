package com.brivolio.clientapp

import android.content.Context

/** The app's strings, in the language of its current locale. */
class ResourceMng private constructor(private val context: Context) {

    /** e.g. "en" or "fr". */
    val selectedLanguageCode: String
        get() = context.resources.configuration.locales[0].language

    /** The string resource resId, named key, in the selected language. */
    fun getString(resId: Int, key: String): String = context.getString(resId)

    companion object {
        private var instance: ResourceMng? = null

        // Holds the application context so no Activity leaks; the first call wins and later
        // contexts are ignored.
        fun getInstance(context: Context) = instance ?: ResourceMng(context.applicationContext).also { instance = it }
    }
}

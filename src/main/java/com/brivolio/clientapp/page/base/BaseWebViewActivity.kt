package com.brivolio.clientapp.page.base

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/**
 * A page that shows getUrl() in a WebView, under getToolbarTitle() in the action bar.
 */
abstract class BaseWebViewActivity : Activity() {

    abstract fun getUrl(): String

    abstract fun getToolbarTitle(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subclass getters run after super.onCreate, so they may use the context and its
        // resources.
        actionBar?.title = getToolbarTitle()
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(getUrl())
    }
}

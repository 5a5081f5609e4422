/*
 * Picks the terms page address for the base web-view screen in order of precedence. When
 * Utils.isWLA holds and a first restaurant uid is known, that uid is sent. Otherwise a known
 * country code is sent, and otherwise only the language. All three addresses carry the selected
 * language code.
 */
package com.brivolio.clientapp.page.terms

import com.brivolio.clientapp.R
import com.brivolio.clientapp.ResourceMng
import com.brivolio.clientapp.Utils
import com.brivolio.clientapp.data.LocationDataHandler
import com.brivolio.clientapp.data.RestaurantsDataHandler
import com.brivolio.clientapp.page.base.BaseWebViewActivity
import java.util.Locale

class TermsWebViewActivity : BaseWebViewActivity() {

    override fun getUrl(): String {
        val wlaFirstRestaurantUid = RestaurantsDataHandler.getInstance(this).wlaFirstRestaurantUid
        val currentCountryCode = LocationDataHandler.instance(this).currentCountryCode
        // Both conditions must hold; if isWLA is true but the uid is null, the country branch is
        // tried next.
        return if (Utils.isWLA(this) && wlaFirstRestaurantUid != null) {
            val languageCode = ResourceMng.getInstance(this).selectedLanguageCode
            "https://app.sample-host.example/api/legal/?language={language}&type=eula&add_header=1&uid={uid}"
                .replace("{language}", languageCode)
                .replace("{uid}", wlaFirstRestaurantUid)
        } else if (currentCountryCode != null) {
            val languageCode = ResourceMng.getInstance(this).selectedLanguageCode
            "https://app.sample-host.example/api/legal/?language={language}&type=eula&add_header=1&country={country}"
                .replace("{language}", languageCode)
                .replace("{country}", currentCountryCode.lowercase(Locale.ROOT))
        } else {
            val languageCode = ResourceMng.getInstance(this).selectedLanguageCode
            "https://app.sample-host.example/api/legal/?language={language}&type=eula&add_header=1"
                .replace("{language}", languageCode)
        }
    }

    override fun getToolbarTitle(): String {
        // Same lookup pattern as the other pages: a resource id plus a key string.
        return ResourceMng.getInstance(this).getString(R.string.screen_terms_title, "screen_terms_title")
    }
}

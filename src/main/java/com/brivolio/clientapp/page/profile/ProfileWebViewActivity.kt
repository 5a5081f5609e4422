/*
 * Gives the base web-view screen a profile page address that carries the selected language code,
 * and a toolbar title looked up through ResourceMng.
 */
package com.brivolio.clientapp.page.profile

import com.brivolio.clientapp.R
import com.brivolio.clientapp.ResourceMng
import com.brivolio.clientapp.page.base.BaseWebViewActivity

class ProfileWebViewActivity : BaseWebViewActivity() {

    override fun getUrl(): String {
        val languageCode = ResourceMng.getInstance(this).selectedLanguageCode
        // The {language} placeholder receives the selected language code.
        return "https://app.sample-host.example/ordering/user/profile?client=sampleclient&client_platform=android&language_code={language}"
            .replace("{language}", languageCode)
    }

    /**
     * The title is fetched again on each call instead of being cached.
     */
    override fun getToolbarTitle(): String =
        ResourceMng.getInstance(this).getString(R.string.screen_profile_my_contact_info, "screen_profile_my_contact_info")
}

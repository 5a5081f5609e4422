/*
 * Checks the titles and loaded URLs of the terms and profile pages. In the terms URL, the language
 * comes from the locale. A country parameter is added when the network reports one, and in a
 * white-label build a uid parameter comes from the first listed restaurant. The singletons are
 * cleared before each test, so each test reads its own application.
 */
package com.brivolio.clientapp.page

import android.content.res.Resources
import android.telephony.TelephonyManager
import com.brivolio.clientapp.R
import com.brivolio.clientapp.ResourceMng
import com.brivolio.clientapp.data.LocationDataHandler
import com.brivolio.clientapp.data.RestaurantsDataHandler
import com.brivolio.clientapp.openPage
import com.brivolio.clientapp.page.profile.ProfileWebViewActivity
import com.brivolio.clientapp.page.terms.TermsWebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    /**
     * The expected terms URL with English, no country and no uid; the other cases are derived from
     * it.
     */
    private val terms = "https://app.sample-host.example/api/legal/?language=en&type=eula&add_header=1"
    private val app = RuntimeEnvironment.getApplication()

    /** Each test has an application of its own, which the singletons must not outlive. */
    @Before
    fun forgetEarlierApplication() {
        // Each singleton keeps its first Context in a static field named instance; without this
        // reset, a later test would read an earlier test's resources and telephony.
        for (singleton in listOf(ResourceMng::class, RestaurantsDataHandler::class, LocationDataHandler::class)) {
            ReflectionHelpers.setStaticField(singleton.java, "instance", null)
        }
    }

    @Test
    @Config(qualifiers = "fr")
    fun termsPageNamesTheNetworkCountryInTheAppLanguage() {
        // The expected URL carries this country in lowercase, as us.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("US")

        // replace turns language=en into language=fr, and the country parameter comes last.
        assertEquals(terms.replace("=en", "=fr") + "&country=us", openPage(TermsWebViewActivity::class.java).second)
    }

    @Test
    fun termsPageWithoutNetworkCountryNamesOnlyTheLanguage() {
        // With no network country and no white-label flag, the page loads the base URL under the
        // English title.
        assertEquals("Terms and Conditions" to terms, openPage(TermsWebViewActivity::class.java))
    }

    @Test
    fun termsPageOfWhiteLabelBuildNamesItsFirstRestaurant() {
        val res = app.resources
        // What a white-label build's resources say; Robolectric's activities share the application's.
        ReflectionHelpers.setField(app.baseContext, "mResources", object : Resources(res.assets, res.displayMetrics, res.configuration) {
            // Only is_wla is forced to true; every other boolean keeps its real value.
            override fun getBoolean(id: Int) = id == R.bool.is_wla || super.getBoolean(id)

            override fun getStringArray(id: Int): Array<String> =
                if (id == R.array.wla_restaurant_uids) arrayOf("r-42", "r-7") else super.getStringArray(id)
        })

        assertEquals("$terms&uid=r-42", openPage(TermsWebViewActivity::class.java).second)
    }

    @Test
    fun profilePageLoadsTheProfileInTheAppLanguage() {
        // The profile page uses language_code rather than language, and here gets no country or
        // uid parameter.
        assertEquals(
            "My Contact Info" to "https://app.sample-host.example/ordering/user/profile?client=sampleclient&client_platform=android&language_code=en",
            openPage(ProfileWebViewActivity::class.java)
        )
    }
}

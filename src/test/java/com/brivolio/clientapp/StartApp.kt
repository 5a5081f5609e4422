/*
 * Runs the app's screens under Robolectric and prints what they show: the titles and loaded URLs
 * of the terms and profile pages, then a three-restaurant favourites list with an extra row. The
 * rows of that list are printed, and two of them are tapped. openPage, favouritesList and texts
 * are top-level helpers, and the page tests import them too.
 */
package com.brivolio.clientapp

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivolio.clientapp.page.choosefavorites.ChooseFavoritesAdapter
import com.brivolio.clientapp.page.profile.ProfileWebViewActivity
import com.brivolio.clientapp.page.terms.TermsWebViewActivity
import com.brivolio.clientapp.restaurant.RestaurantDB
import com.brivolio.clientapp.views.RestaurantRecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The README's start, with Robolectric as the host. */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        for (page in listOf(TermsWebViewActivity::class.java, ProfileWebViewActivity::class.java)) {
            val (title, url) = openPage(page)
            println("${page.simpleName}: \"$title\" loads $url")
        }
        // hasOtherOption = true adds a fourth row after the three restaurants; the callback prints
        // whatever a tap reports, which is a RestaurantDB or null.
        val list = favouritesList(
            listOf(
                RestaurantDB("Roma", "Italian, Pizza", hasDelivery = true, hasPickup = true),
                RestaurantDB("Kyoto", "Sushi", hasDelivery = false, hasPickup = true),
                RestaurantDB("Lyon", "French", hasDelivery = true, hasPickup = false)
            ),
            hasOtherOption = true
        ) { println("Tapped, the callback got: $it") }
        // childCount counts only rows that have been laid out, which favouritesList has already
        // made happen by idling the looper.
        val rows = List(list.childCount) { list.getChildAt(it) }
        rows.forEach { println("Row: ${texts(it)}") }
        // Row 1 is Kyoto and row 3 is the other row, so the taps print Kyoto's RestaurantDB and
        // then null.
        rows[1].performClick()
        rows[3].performClick()
    }
}

/** The page's action bar title and the URL that its WebView loaded. */
fun openPage(page: Class<out Activity>): Pair<CharSequence?, String?> {
    // setup() takes the activity through create, start and resume, so onCreate has set the title
    // and called loadUrl before the lookups below.
    val activity = Robolectric.buildActivity(page).setup().get()
    // BaseWebViewActivity sets the WebView as the whole content, which makes it the first child of
    // android.R.id.content.
    val webView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
    return activity.actionBar?.title to shadowOf(webView).lastLoadedUrl
}

/** ChooseFavoritesAdapter in a RestaurantRecyclerView in a plain Activity. */
fun favouritesList(restaurants: List<RestaurantDB>, hasOtherOption: Boolean, restaurantSelected: (RestaurantDB?) -> Unit): RestaurantRecyclerView {
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val list = RestaurantRecyclerView(activity)
    list.layoutManager = LinearLayoutManager(activity)
    list.adapter = ChooseFavoritesAdapter(restaurants, ResourceMng.getInstance(activity), hasOtherOption, restaurantSelected)
    activity.setContentView(list)
    // Idling the main looper lets the pending layout pass run, and that pass creates the rows that
    // callers read through childCount.
    shadowOf(Looper.getMainLooper()).idle()
    return list
}

/** The texts that a row shows. */
fun texts(row: View): List<String> {
    // A row that is a single TextView, like the other row, is read as a one-element list;
    // otherwise only direct children are read, not nested ones.
    val views = if (row is ViewGroup) List(row.childCount) { row.getChildAt(it) } else listOf(row)
    // GONE and INVISIBLE views are both skipped, so a hidden service label is missing from the
    // list rather than showing up as empty text.
    return views.filter { it is TextView && it.visibility == View.VISIBLE }.map { (it as TextView).text.toString() }
}

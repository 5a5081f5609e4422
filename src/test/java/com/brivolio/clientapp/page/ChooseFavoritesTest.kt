/*
 * Checks the favourites list through favouritesList and texts. The tests cover row order and the
 * trailing other row, and what a tap reports. They check how rows without delivery or pickup hide
 * their labels and re-anchor the cuisine text, and that the last row loses its divider. They also
 * check that the scrolling delegate runs only while it is set.
 */
package com.brivolio.clientapp.page

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.brivolio.clientapp.R
import com.brivolio.clientapp.favouritesList
import com.brivolio.clientapp.restaurant.RestaurantDB
import com.brivolio.clientapp.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChooseFavoritesTest {

    /**
     * Each of the four flag combinations appears once, so every label layout case is covered.
     */
    private val both = RestaurantDB("Roma", "Pizza", hasDelivery = true, hasPickup = true)
    private val pickupOnly = RestaurantDB("Kyoto", "Sushi", hasDelivery = false, hasPickup = true)
    private val deliveryOnly = RestaurantDB("Lyon", "Bistro", hasDelivery = true, hasPickup = false)
    private val neither = RestaurantDB("Oaxaca", "Tacos", hasDelivery = false, hasPickup = false)
    /**
     * The callback fills this in tap order; a tap on the other row adds null.
     */
    private val chosen = mutableListOf<RestaurantDB?>()

    /**
     * Each call builds a new activity and list, then returns the rows that were laid out.
     */
    private fun rows(vararg restaurants: RestaurantDB, hasOtherOption: Boolean) =
        favouritesList(restaurants.toList(), hasOtherOption) { chosen += it }.run { List(childCount) { getChildAt(it) } }

    private fun View.child(id: Int) = findViewById<View>(id)!!

    @Test
    fun otherRowFollowsTheRestaurantsAndTapsReportTheirRow() {
        val rows = rows(both, pickupOnly, deliveryOnly, hasOtherOption = true)

        assertEquals(listOf("Kyoto", "Sushi", "Pickup"), texts(rows[1]))
        assertEquals(listOf("Other"), texts(rows[3]))
        assertEquals(4, rows.size)
        // Every restaurant row keeps its divider when the other row follows it.
        assertEquals(List(3) { View.VISIBLE }, rows.take(3).map { it.child(R.id.itemChooseFavoriteDivider).visibility })
        rows[1].performClick()
        rows[3].performClick()
        // Rows 1 and 3 are Kyoto and the other row, so the taps give pickupOnly and then null.
        assertEquals(listOf(pickupOnly, null), chosen)
    }

    @Test
    fun missingServicesHideTheirLabelsAndTheLastRowItsDivider() {
        val rows = rows(both, pickupOnly, deliveryOnly, neither, hasOtherOption = false)
        val cuisine = rows.map { it.child(R.id.itemChooseFavoriteCuisine).layoutParams as LayoutParams }

        // drop(2) removes the name and cuisine texts and leaves only the visible service labels;
        // the neither row leaves an empty string.
        assertEquals(listOf("Delivery Pickup", "Pickup", "Delivery", ""), rows.map { texts(it).drop(2).joinToString(" ") })
        // With delivery hidden, the cuisine text ends at the pickup label; a lone delivery label
        // has no end margin; with both hidden, the cuisine text ends at the parent.
        assertEquals(R.id.itemChooseFavoritePickup, cuisine[1].endToStart)
        assertEquals(0, (rows[2].child(R.id.itemChooseFavoriteDelivery).layoutParams as LayoutParams).marginEnd)
        assertEquals(LayoutParams.PARENT_ID, cuisine[3].endToEnd)
        // Without an other row, the last restaurant row has no divider.
        assertEquals(View.GONE, rows[3].child(R.id.itemChooseFavoriteDivider).visibility)
        (rows[3].parent as RecyclerView).run { adapter!!.onBindViewHolder(getChildViewHolder(rows[3]), 0) }
        assertEquals(listOf("Roma", "Pizza", "Delivery", "Pickup"), texts(rows[3]))
    }

    @Test
    fun scrollingRunsTheListsDelegateUntilItIsRemoved() {
        // Thirty rows make the list tall enough to scroll by 200 pixels.
        val list = favouritesList(List(30) { both }, hasOtherOption = true) {}
        var runs = 0

        list.SetScrollingDelegate { runs++ }
        list.scrollBy(0, 200)
        // Null removes the delegate, so the second scroll is not counted and runs stays at 1.
        list.SetScrollingDelegate(null)
        list.scrollBy(0, 200)

        assertEquals(1, runs)
    }
}

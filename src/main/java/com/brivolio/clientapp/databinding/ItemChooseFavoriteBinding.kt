/*
 * Holds one inflated item_choose_favorite row together with its name, cuisine, delivery, pickup
 * and divider views, which are looked up once when inflate builds the binding.
 */
package com.brivolio.clientapp.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivolio.clientapp.R

/** The view binding of item_choose_favorite, written by hand. */
class ItemChooseFavoriteBinding private constructor(val root: ConstraintLayout) {
    /**
     * The !! makes a layout that lacks any of these ids fail while the binding is built, not later
     * when the field is used.
     */
    val itemChooseFavoriteName = root.findViewById<TextView>(R.id.itemChooseFavoriteName)!!
    val itemChooseFavoriteCuisine = root.findViewById<TextView>(R.id.itemChooseFavoriteCuisine)!!
    val itemChooseFavoriteDelivery = root.findViewById<TextView>(R.id.itemChooseFavoriteDelivery)!!
    val itemChooseFavoritePickup = root.findViewById<TextView>(R.id.itemChooseFavoritePickup)!!
    val itemChooseFavoriteDivider = root.findViewById<View>(R.id.itemChooseFavoriteDivider)!!

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemChooseFavoriteBinding {
            // Passing false and then adding the view by hand keeps root the row itself rather than
            // the parent, so the cast below holds; attachToParent set to true needs a non-null
            // parent.
            val root = inflater.inflate(R.layout.item_choose_favorite, parent, false)
            if (attachToParent) parent!!.addView(root)
            return ItemChooseFavoriteBinding(root as ConstraintLayout)
        }
    }
}

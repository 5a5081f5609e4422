/*
 * Wraps item_choose_favorite_other, whose root is itself the only TextView, so
 * itemChooseOtherTextView is another name for root.
 */
package com.brivolio.clientapp.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.brivolio.clientapp.R

/** The view binding of item_choose_favorite_other, written by hand. */
class ItemChooseFavoriteOtherBinding private constructor(val root: TextView) {
    val itemChooseOtherTextView: TextView = root

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemChooseFavoriteOtherBinding {
            // The view is inflated detached so that root is the TextView; a layout with any other
            // root fails the cast below.
            val root = inflater.inflate(R.layout.item_choose_favorite_other, parent, false)
            if (attachToParent) parent!!.addView(root)
            return ItemChooseFavoriteOtherBinding(root as TextView)
        }
    }
}

/*
 * Shows a list of restaurants, plus one extra "other" row after them when hasOtherOption is set,
 * and reports a tap through restaurantSelected. A restaurant row passes its restaurant and the
 * extra row passes null. getItemCount and getItemViewType share one rule: positions below
 * restaurants.size are restaurant rows, and the one position after them is the extra row.
 * Restaurant holders are recycled, so each bind first resets constraints to a snapshot taken when
 * the holder was created. It then hides the delivery or pickup label and re-anchors the cuisine
 * text into the freed space.
 */
package com.brivolio.clientapp.page.choosefavorites

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.brivolio.clientapp.R
import com.brivolio.clientapp.ResourceMng
import com.brivolio.clientapp.databinding.ItemChooseFavoriteBinding
import com.brivolio.clientapp.databinding.ItemChooseFavoriteOtherBinding
import com.brivolio.clientapp.restaurant.RestaurantDB

class ChooseFavoritesAdapter(
    private val restaurants: List<RestaurantDB>,
    private val resourceMng: ResourceMng,
    private val hasOtherOption: Boolean,
    private val restaurantSelected: (RestaurantDB?) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val RESTAURANT_VIEW_TYPE = 0
        private const val OTHER_VIEW_TYPE = 1
    }

    /**
     * With 3 restaurants, positions 0 to 2 are restaurant rows and position 3 is the extra row;
     * position 3 only exists when getItemCount counts the extra row.
     */
    override fun getItemViewType(position: Int): Int = if (position < restaurants.size) {
        RESTAURANT_VIEW_TYPE
    } else {
        OTHER_VIEW_TYPE
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == RESTAURANT_VIEW_TYPE) {
            val itemBinding = ItemChooseFavoriteBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChooseFavoriteViewHolder(itemBinding)
        } else {
            val itemBinding = ItemChooseFavoriteOtherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ChooseFavoriteOtherViewHolder(itemBinding)
        }
    }

    /**
     * For example, 3 restaurants with the extra row enabled give 4 rows, and without it 3.
     */
    override fun getItemCount(): Int = restaurants.size + (if (hasOtherOption) 1 else 0)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == OTHER_VIEW_TYPE) {
            (holder as ChooseFavoriteOtherViewHolder).bind()
        } else {
            (holder as ChooseFavoriteViewHolder).apply {
                bind(restaurants[position])
                // The divider is hidden only under the last restaurant when no extra row follows
                // it. The else branch must set VISIBLE again because a recycled holder may have
                // hidden it earlier.
                if (!hasOtherOption && position == restaurants.size - 1) {
                    containerView.itemChooseFavoriteDivider.visibility = View.GONE
                } else {
                    containerView.itemChooseFavoriteDivider.visibility = View.VISIBLE
                }
            }
        }
    }

    inner class ChooseFavoriteViewHolder(
        val containerView: ItemChooseFavoriteBinding) : RecyclerView.ViewHolder(containerView.root) {
        /**
         * Set in bind and read by the click listener, so a tap reports whichever restaurant the
         * holder currently shows.
         */
        private var restaurant: RestaurantDB? = null
        /**
         * Captures the constraints as inflated, before any bind has changed them, so later binds
         * can return to this baseline.
         */
        private val inflatedLayout = ConstraintSet().apply { clone(containerView.root) }

        init {
            // Registered once per holder rather than per bind; it reads the restaurant field at
            // tap time.
            containerView.root.setOnClickListener {
                restaurantSelected.invoke(restaurant)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(restaurantDB: RestaurantDB) {
            restaurant = restaurantDB
            containerView.itemChooseFavoriteName.text = restaurantDB.name
            containerView.itemChooseFavoriteCuisine.text = restaurantDB.cuisines
            // Restores what an earlier binding of this holder hid or moved.
            inflatedLayout.applyTo(containerView.root)
            if (restaurantDB.hasDelivery == false) {
                containerView.itemChooseFavoriteDelivery.visibility = View.GONE
                // Only pickup remains here, so the cuisine text's end is tied to the start of the
                // pickup label.
                if (restaurantDB.hasPickup) {
                    // Remove padding between cuisineTextView and pickUpTextView
                    containerView.itemChooseFavoriteCuisine.apply {
                        val set = ConstraintSet()
                        set.clone(containerView.root)

                        // Connecting to pickUpTextView
                        set.connect(R.id.itemChooseFavoriteCuisine, ConstraintSet.END, R.id.itemChooseFavoritePickup, ConstraintSet.START)
                        set.applyTo(containerView.root)
                    }
                }
            }
            if (restaurantDB.hasPickup == false) {
                containerView.itemChooseFavoritePickup.visibility = View.GONE
                // Only delivery remains here; with neither option, the cuisine text is stretched
                // to the parent's end instead.
                if (restaurantDB.hasDelivery) {
                    // Remove margin to align screens
                    (containerView.itemChooseFavoriteDelivery.layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
                } else {
                    // Align cuisinesTextView to end of parent
                    alignCuisineTextViewToEndOfParent()
                }
            }
        }

        /**
         * Builds a fresh ConstraintSet from the current layout, so constraints changed earlier in
         * the same bind are kept while the cuisine end is moved to the parent.
         */
        private fun alignCuisineTextViewToEndOfParent() {
            ConstraintSet().apply {
                clone(containerView.root)
                connect(R.id.itemChooseFavoriteCuisine, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                applyTo(containerView.root)
            }
        }
    }

    /**
     * Holder for the extra row; its tap always reports null instead of a restaurant.
     */
    inner class ChooseFavoriteOtherViewHolder(val containerView: ItemChooseFavoriteOtherBinding) : RecyclerView.ViewHolder(containerView.root) {

        init {
            containerView.root.setOnClickListener {
                restaurantSelected.invoke(null)
            }
        }
        @SuppressLint("SetTextI18n")
        fun bind() {
            // The label is fetched through ResourceMng with both the resource id and a key string.
            containerView.itemChooseOtherTextView.text = resourceMng.getString(R.string.screen_favorite_other_button, "screen_favorite_other_button")
        }
    }
}

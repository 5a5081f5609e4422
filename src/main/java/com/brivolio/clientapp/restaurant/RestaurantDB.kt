/*
 * A restaurant's name, its cuisine text, and whether it offers delivery and pickup.
 */
package com.brivolio.clientapp.restaurant

data class RestaurantDB(
    val name: String,
    val cuisines: String,
    val hasDelivery: Boolean,
    val hasPickup: Boolean
)

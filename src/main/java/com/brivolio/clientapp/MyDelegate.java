package com.brivolio.clientapp;

/**
 * What a RestaurantRecyclerView runs each time it scrolls.
 */
public interface MyDelegate {
    /**
     * No arguments: an implementation must hold any state it needs itself.
     */
    void execute();
}

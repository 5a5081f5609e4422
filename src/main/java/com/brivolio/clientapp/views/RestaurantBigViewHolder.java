/*
 * Holds one item view for a RecyclerView and adds nothing beyond the base view holder.
 */
package com.brivolio.clientapp.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RestaurantBigViewHolder extends RecyclerView.ViewHolder {

    public RestaurantBigViewHolder(@NonNull View itemView) {
        super(itemView);
    }

}

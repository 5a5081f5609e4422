/*
 * A RecyclerView that calls an optional delegate's execute() each time it reports a scroll change,
 * before the base class handles that change.
 */
package com.brivolio.clientapp.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivolio.clientapp.MyDelegate;

public class RestaurantRecyclerView extends RecyclerView {
    public RestaurantRecyclerView(@NonNull Context context) {
        super(context);
    }

    public RestaurantRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RestaurantRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null until SetScrollingDelegate is called, and passing null there turns the callback off
     * again.
     */
    MyDelegate mScrollingDelegate;

    public void SetScrollingDelegate(MyDelegate scrollingDelegate) {
        mScrollingDelegate = scrollingDelegate;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Without a delegate, scrolling still reaches the base class as usual.
        if (mScrollingDelegate != null) {
            mScrollingDelegate.execute();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

}

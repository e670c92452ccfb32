// Stand-in for com.google.android.material.carousel.CarouselLayoutManager: items side by side
// along its orientation; isHorizontal() tells whether it runs horizontally and orientationHelper
// gives the list's content bounds.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Material's CarouselLayoutManager extends RecyclerView.LayoutManager and places items by a
 * carousel strategy; this one extends LinearLayoutManager and only reports orientation and padding
 * bounds.
 */
public class CarouselLayoutManager extends LinearLayoutManager {
    public final Bounds orientationHelper = new Bounds();

    public CarouselLayoutManager() {
        this(0);
    }

    public CarouselLayoutManager(int orientation) {
        super(orientation);
    }

    public boolean isHorizontal() {
        return orientation == 0;
    }

    public final class Bounds {
        public int getParentTop() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getPaddingTop();
        }

        public int getParentBottom() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getHeight() - list.getPaddingBottom();
        }

        public int getParentLeft() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getPaddingLeft();
        }

        public int getParentRight() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getWidth() - list.getPaddingRight();
        }
    }
}

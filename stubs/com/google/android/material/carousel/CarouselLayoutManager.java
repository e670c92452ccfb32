// Stand-in for com.google.android.material.carousel.CarouselLayoutManager, as the renamed build
// calls it: items side by side along its orientation; D0() tells whether it runs horizontally and
// q gives the list's content bounds (g top, c bottom, d left, e right).
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends LinearLayoutManager {
    public final Bounds q = new Bounds();

    public CarouselLayoutManager() {
        this(0);
    }

    public CarouselLayoutManager(int orientation) {
        super(orientation);
    }

    public boolean D0() {
        return orientation == 0;
    }

    public final class Bounds {
        public int g() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getPaddingTop();
        }

        public int c() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getHeight() - list.getPaddingBottom();
        }

        public int d() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getPaddingLeft();
        }

        public int e() {
            RecyclerView list = mRecyclerView;
            return list == null ? 0 : list.getWidth() - list.getPaddingRight();
        }
    }
}

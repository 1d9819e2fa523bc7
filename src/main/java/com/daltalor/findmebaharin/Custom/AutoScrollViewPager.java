package com.daltalor.findmebaharin.Custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Image slider that can turn its own pages.
 */
public class AutoScrollViewPager extends ViewPager {
    static final long INTERVAL_MS = 3000;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 0) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, INTERVAL_MS);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves to the next page every INTERVAL_MS, from the last page back to the first.
     */
    public void startAutoScroll() {
        removeCallbacks(nextPage);
        postDelayed(nextPage, INTERVAL_MS);
    }

    /**
     * Takes the support library's transformer, which the view-pager-transforms library implements.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, final android.support.v4.view.ViewPager.PageTransformer transformer) {
        setPageTransformer(reverseDrawingOrder, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                transformer.transformPage(page, position);
            }
        });
    }
}

// Stand-in for discrete-scrollview's com.yarolegovich.discretescrollview.DiscreteScrollView (the
// library is not served). A RecyclerView on a horizontal LinearLayoutManager whose items settle
// centred: scrollToPosition and smoothScrollToPosition centre the item, a fling snaps to the item
// nearest the centre (one item per fling unless slide-on-fling is set), a smooth scroll takes
// itemTransitionTimeMillis per item width, and the item transformer is applied to every child
// after each layout and scroll.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

public class DiscreteScrollView extends RecyclerView {
    private static final int DEFAULT_TRANSITION_TIME_MILLIS = 150;

    private final LinearLayoutManager layoutManager;
    private SnapHelper snapHelper;
    private int itemTransitionTimeMillis = DEFAULT_TRANSITION_TIME_MILLIS;
    private DiscreteScrollItemTransformer itemTransformer;
    private int pendingPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, State state, int position) {
                LinearSmoothScroller scroller = new CentringScroller(recyclerView.getContext());
                scroller.setTargetPosition(position);
                startSmoothScroll(scroller);
            }
        };
        setLayoutManager(layoutManager);
        setSlideOnFling(false);
    }

    /** When set, a fast fling may pass several items; otherwise a fling moves one item. */
    public void setSlideOnFling(boolean slideOnFling) {
        if (snapHelper != null) {
            snapHelper.attachToRecyclerView(null);
        }
        snapHelper = slideOnFling ? new LinearSnapHelper() : new PagerSnapHelper();
        snapHelper.attachToRecyclerView(this);
    }

    /** Time a smooth scroll takes to move by one item. */
    public void setItemTransitionTimeMillis(int millis) {
        itemTransitionTimeMillis = millis;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    /** Adapter position of the child nearest the centre (before the first layout: the position asked for). */
    public int getCurrentItem() {
        View nearest = null;
        float nearestDistance = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(childCentre(child) - centre());
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = child;
            }
        }
        if (nearest == null) {
            return pendingPosition;
        }
        return getChildAdapterPosition(nearest);
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        super.scrollToPosition(position);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingPosition != NO_POSITION && layoutManager.findViewByPosition(pendingPosition) != null) {
            int position = pendingPosition;
            pendingPosition = NO_POSITION;
            // Centring scrolls, so it runs after this layout pass.
            post(() -> centreOn(position));
        }
        applyItemTransformer();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        applyItemTransformer();
    }

    private void centreOn(int position) {
        View view = layoutManager.findViewByPosition(position);
        if (view != null) {
            int dx = Math.round(childCentre(view) - centre());
            if (dx != 0) {
                scrollBy(dx, 0);
            }
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = Math.max(1, layoutManager.getDecoratedMeasuredWidth(child));
            float position = (childCentre(child) - centre()) / width;
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    private float centre() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float childCentre(View child) {
        return (layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedRight(child)) / 2f;
    }

    /** Brings the target to the centre, taking itemTransitionTimeMillis per item width. */
    private class CentringScroller extends LinearSmoothScroller {
        CentringScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
        }

        @Override
        protected int calculateTimeForDeceleration(int dx) {
            View child = getChildCount() > 0 ? getChildAt(0) : null;
            int itemWidth = child != null ? Math.max(1, layoutManager.getDecoratedMeasuredWidth(child)) : Math.max(1, getWidth());
            return Math.max(1, Math.round(itemTransitionTimeMillis * Math.abs(dx) / (float) itemWidth));
        }
    }
}

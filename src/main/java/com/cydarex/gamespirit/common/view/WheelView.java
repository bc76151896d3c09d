/*
 * Draws a reel of the adapter's item views around a centred current item. scroll() runs a
 * decelerating ValueAnimator whose values become offset, so onDraw shifts the rows on each frame.
 * At the end, offset returns to 0 and changeItem moves currentItem by the rounded number of items
 * covered, wrapping or clamping it and telling the state listeners. Item views are built once per
 * index and cached until the adapter changes.
 */
package com.cydarex.gamespirit.common.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.cydarex.gamespirit.common.view.adapter.ViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A slot reel: a vertical strip of the adapter's item views with the current item in the middle
 * row. It moves only through scroll(), which turns it by a distance in pixels over a duration and
 * stops on the item that the distance reaches.
 */
public class WheelView extends View {
    private ViewAdapter adapter;
    /**
     * Holds one view per index, created lazily by itemView without a recycled view and cleared
     * when the adapter changes.
     */
    private final SparseArray<View> itemViews = new SparseArray<View>();
    private final List<WheelListener> wheelListeners = new ArrayList<WheelListener>();
    private final List<WheelStateListener> stateListeners = new ArrayList<WheelStateListener>();
    private int currentItem;
    private boolean cyclic;
    /** Pixels scrolled past the current item by a running spin. */
    private int offset;
    private ValueAnimator spin;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewAdapter(ViewAdapter adapter) {
        this.adapter = adapter;
        itemViews.clear();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (spin != null) {
            // Cancelling makes the spin's end handler return early, so the jump below is not
            // overridden by the spin's own landing, and no onSpinFinished is sent.
            spin.cancel();
        }
        offset = 0;
        changeItem(index);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addWheelListener(WheelListener listener) {
        wheelListeners.add(listener);
    }

    public void removeWheelListener(WheelListener listener) {
        wheelListeners.remove(listener);
    }

    public void addWheelStateListener(WheelStateListener listener) {
        stateListeners.add(listener);
    }

    /** Turns the reel by distance pixels over duration milliseconds, slowing down to a stop. */
    public void scroll(final int distance, int duration) {
        if (spin != null) {
            spin.cancel();
        }
        final int itemHeight = itemHeight();
        spin = ValueAnimator.ofInt(0, distance);
        spin.setDuration(duration);
        spin.setInterpolator(new DecelerateInterpolator());
        spin.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        spin.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                offset = 0;
                // Rounds to the nearest item. With itemHeight 100, a distance of 1050 gives 10.5
                // and lands 11 items on, while -250 gives -2.5, which Math.round takes to -2.
                changeItem(currentItem + Math.round((float) distance / itemHeight));
                // Iterates over a copy so that a listener can remove itself during the callback
                // without a ConcurrentModificationException.
                for (WheelListener listener : new ArrayList<WheelListener>(wheelListeners)) {
                    listener.onSpinFinished();
                }
            }
        });
        for (WheelListener listener : new ArrayList<WheelListener>(wheelListeners)) {
            listener.onSpinStarted();
        }
        spin.start();
    }

    private void changeItem(int index) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            // The double modulo keeps negative indexes in range: with 5 items, -1 becomes 4 and 12
            // becomes 2. Without cyclic, -1 clamps to 0 and 12 clamps to 4.
            index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
        }
        int old = currentItem;
        currentItem = index;
        if (old != index) {
            for (WheelStateListener listener : stateListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    /** The height of one item: its own layout height, or a third of the reel. */
    private int itemHeight() {
        View item = itemView(0);
        ViewGroup.LayoutParams params = item == null ? null : item.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only an exact height is used here.
        if (params != null && params.height > 0) {
            return params.height;
        }
        // At least 1, so the divisions in onDraw and scroll never divide by zero before the view
        // has been laid out.
        return Math.max(1, getHeight() / 3);
    }

    private View itemView(int index) {
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }
        View view = itemViews.get(index);
        if (view == null) {
            view = adapter.getView(index, null);
            itemViews.put(index, view);
        }
        return view;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            return;
        }
        int itemHeight = itemHeight();
        // Whole items passed and leftover pixels. Java division truncates toward zero, so an
        // offset of -250 with height 100 gives -2 and -50, which moves the strip down.
        int passed = offset / itemHeight;
        int shift = offset % itemHeight;
        int middleTop = (getHeight() - itemHeight) / 2;
        // Half the view measured in items, plus two spare rows, so that partly visible rows at
        // both edges are drawn while shifted: height 300 with itemHeight 100 gives rows -3 to 3.
        int rowsAround = getHeight() / (2 * itemHeight) + 2;
        for (int row = -rowsAround; row <= rowsAround; row++) {
            int index = currentItem + passed + row;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            View item = itemView(index);
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            // Each item is measured and laid out to one row on every frame, because these views
            // are not added to any parent here that would do it.
            item.layout(0, 0, getWidth(), itemHeight);
            int save = canvas.save();
            canvas.translate(0, middleTop + row * itemHeight - shift);
            item.draw(canvas);
            canvas.restoreToCount(save);
        }
    }
}

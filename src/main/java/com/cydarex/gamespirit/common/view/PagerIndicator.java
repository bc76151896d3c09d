/*
 * Draws one drawable as a marker over a strip split into equal slots, one per page, and moves it
 * to the current page's slot. onLayout sizes the drawable to one slot, and onDraw shifts the
 * canvas by the page index times that slot width. Layout must therefore run before the first draw,
 * since bounds is null until then. In the layout editor it shows 4 pages with the second selected.
 */
package com.cydarex.gamespirit.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alnerio.syjlapp.R;

public class PagerIndicator extends View
{
	private int pageCount = 0;
	private int currentPage = 0;
	private Rect bounds;
	private Drawable indicatorDrawable;

	public PagerIndicator(Context context)
	{
		super(context);
		init();
	}

	public PagerIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public PagerIndicator(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init();
	}

	private void init()
	{
		indicatorDrawable = getResources().getDrawable(R.drawable.indicator2);
		if (isInEditMode()) {
			pageCount = 4;
			requestLayout();
			invalidate();
			setCurrentPage(1);
		}
	}

	public final void setCurrentPage(int currentPage)
	{
		// Only stores the index and redraws; the index is not compared with pageCount.
		this.currentPage = currentPage;
		invalidate();
	}

	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		canvas.save();
		// With width 400 and 4 pages each slot is 100 px wide, so page 2 is drawn from x = 200.
		canvas.translate(currentPage * bounds.width(), 0.0F);
		indicatorDrawable.draw(canvas);
		canvas.restore();
	}

	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		int height = getHeight();
		int width;
		// A page count of 0 makes the slot the full width instead of dividing by zero.
		if (pageCount != 0)
			width = getWidth() / pageCount;
		else
			width = getWidth();
		if (bounds == null)
			bounds = new Rect();
		bounds.set(0, 0, width, height);
		indicatorDrawable.setBounds(bounds);
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// With no exact width the desired width
		// is 0, so the view collapses unless given an exact width.
		if (mode != MeasureSpec.EXACTLY)
		{
			int desiredWidth = 0;
			if (mode == MeasureSpec.AT_MOST)
				width = Math.min(desiredWidth, width);
			else
				width = desiredWidth;
		}
		mode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (mode != MeasureSpec.EXACTLY)
		{
			// When height is not fixed, it is the drawable's own height plus vertical padding.
			int desiredHeight = indicatorDrawable.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
			if (mode == MeasureSpec.AT_MOST)
				height = Math.min(desiredHeight, height);
			else
				height = desiredHeight;
		}
		setMeasuredDimension(width, height);
	}
}

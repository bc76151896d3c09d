/*
 * Image view whose four corners are cut to rounded shapes. Each draw renders the normal view into
 * an offscreen ARGB bitmap, erases the area outside a quarter-ellipse at each corner with a
 * destination-out paint, and then copies the bitmap to the real canvas. Corner radii come from two
 * styled attributes or from a 5-unit default.
 */
package com.cydarex.gamespirit.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.alnerio.syjlapp.R;

public class RoundAngleImageView extends ImageView {
	private Paint cornerPaint, bitmapPaint;
	private int roundWidth = 5;
	private int roundHeight = 5;

	public RoundAngleImageView(Context context) {
		super(context);
		initAttributes(context, null);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(context, attrs);
	}

	public RoundAngleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView);
			// When attributes are given, a missing value falls back to 5 pixels unscaled. With no
			// attributes, 5 is scaled by density, for example 10 px at density 2.
			roundWidth = a.getDimensionPixelSize(0, roundWidth);
			roundHeight = a.getDimensionPixelSize(1, roundHeight);
		} else {
			float density = context.getResources().getDisplayMetrics().density;
			roundWidth = (int) (roundWidth * density);
			roundHeight = (int) (roundHeight * density);
		}
		cornerPaint = new Paint();
		cornerPaint.setColor(Color.WHITE);
		cornerPaint.setAntiAlias(true);
		// DST_OUT removes destination pixels wherever this opaque paint covers, leaving
		// transparency; white matters only for its full alpha.
		cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		bitmapPaint = new Paint();
		bitmapPaint.setXfermode(null);
	}

	@Override
	public void draw(Canvas canvas) {
		// A fresh bitmap is allocated and recycled on every draw. The view needs a non-zero size,
		// because createBitmap rejects zero dimensions.
		final Bitmap bmp = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_8888);
		final Canvas c = new Canvas(bmp);
		super.draw(c);

		Path leftTop = new Path();
		leftTop.moveTo(0, roundHeight);
		leftTop.lineTo(0, 0);
		leftTop.lineTo(roundWidth, 0);
		// The path runs from the left edge at roundHeight up to the corner and across to
		// roundWidth. The arc of the oval twice the radius then bends back to the start, enclosing
		// only the sliver outside the curve.
		leftTop.arcTo(new RectF(0, 0, roundWidth * 2, roundHeight * 2), -90, -90);
		leftTop.close();
		c.drawPath(leftTop, cornerPaint);

		Path rightTop = new Path();
		rightTop.moveTo(getWidth(), roundHeight);
		rightTop.lineTo(getWidth(), 0);
		rightTop.lineTo(getWidth() - roundWidth, 0);
		// The other three corners mirror this with arcs on ovals that hug each corner, each
		// sweeping 90 degrees between the two edge points.
		rightTop.arcTo(new RectF(getWidth() - roundWidth * 2, 0, getWidth(), 0 + roundHeight * 2), -90, 90);
		rightTop.close();
		c.drawPath(rightTop, cornerPaint);

		Path leftBottom = new Path();
		leftBottom.moveTo(0, getHeight() - roundHeight);
		leftBottom.lineTo(0, getHeight());
		leftBottom.lineTo(roundWidth, getHeight());
		leftBottom.arcTo(new RectF(0, getHeight() - roundHeight * 2, 0 + roundWidth * 2, getHeight()), 90, 90);
		leftBottom.close();
		c.drawPath(leftBottom, cornerPaint);

		Path rightBottom = new Path();
		rightBottom.moveTo(getWidth() - roundWidth, getHeight());
		rightBottom.lineTo(getWidth(), getHeight());
		rightBottom.lineTo(getWidth(), getHeight() - roundHeight);
		rightBottom.arcTo(new RectF(getWidth() - roundWidth * 2, getHeight() - roundHeight * 2, getWidth(), getHeight()), 0, 90);
		rightBottom.close();
		c.drawPath(rightBottom, cornerPaint);

		canvas.drawBitmap(bmp, 0, 0, bitmapPaint);
		bmp.recycle();
	}
}

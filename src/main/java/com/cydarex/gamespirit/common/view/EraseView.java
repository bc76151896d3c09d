/*
 * Scratch-off view: a mask bitmap holding a centered image and a prompt text covers the view, and
 * finger strokes clear pixels from it so whatever lies behind shows through. The mask is built
 * lazily on the first draw, once the view has a size. Touch events extend a single path, and each
 * draw paints the mask and then burns the current path into it with a clearing paint.
 */
package com.cydarex.gamespirit.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.alnerio.syjlapp.R;

public class EraseView extends View {
	private Paint erasePaint;
	private Canvas maskCanvas;
	private Paint textPaint;
	/**
	 * The mask; ARGB_4444 keeps an alpha channel, so pixels cleared by the erase paint become
	 * transparent.
	 */
	private Bitmap bitmap = null;
	private Bitmap backgroundBitmap = null;
	private Path erasePath;
	private String content;
	private int textX;
	private int textY;

	public EraseView(Context context, AttributeSet attr) {
		super(context, attr);
		content = "刮开此图层";
		textPaint = new Paint();
		textPaint.setColor(getResources().getColor(R.color.erasetext));
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(38.0F);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// maskCanvas doubles as the built-once flag, and setup waits until drawing because
		// getWidth and getHeight are only meaningful after layout.
		if (maskCanvas == null) {					
			bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Config.ARGB_4444);
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.list_erase_layer).copy(Config.RGB_565, true);
			erasePaint = new Paint();
			erasePaint.setStyle(Paint.Style.STROKE);
			erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			erasePaint.setAntiAlias(true);
			erasePaint.setDither(true);
			erasePaint.setStrokeJoin(Paint.Join.ROUND);
			erasePaint.setStrokeCap(Paint.Cap.ROUND);
			erasePaint.setStrokeWidth(20.0F);
			erasePath = new Path();
			maskCanvas = new Canvas(bitmap);
			maskCanvas.drawBitmap(backgroundBitmap, getWidth()/2-backgroundBitmap.getWidth()/2, 0, null);
			// Centers the text horizontally: a 300 px view and 190 px of text give x = 55.
			textX = (getWidth() - (int)textPaint.measureText(this.content)) / 2;
			// Centers the text vertically around its baseline: with height 100, ascent -30 and
			// descent 8, y = 50 - (-22)/2 = 61.
			textY = (int)(getHeight()/2 - (textPaint.descent() + textPaint.ascent()) / 2);
			maskCanvas.drawText(this.content, textX, textY, textPaint);
		}
		// The mask is shown before the path is burned into it, so each stroke segment becomes
		// visible only on the following draw.
		canvas.drawBitmap(this.bitmap, 0, 0, null);
		maskCanvas.drawPath(this.erasePath, this.erasePaint);
		super.onDraw(canvas);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Down and move return true, which keeps the rest of the gesture coming to this view.
		boolean flag = true;
		float x = event.getX();
		float y = event.getY();
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			// Resetting the path does not restore earlier strokes, because they are already burned
			// into the mask bitmap.
			erasePath.reset();
			erasePath.moveTo(x, y);
			invalidate();			
		}else if(event.getAction() == MotionEvent.ACTION_MOVE){
			erasePath.lineTo(x, y);
			invalidate();
		}else {
			// Lifting redraws too, so the last moved segment is shown at once.
			invalidate();
			flag = super.onTouchEvent(event);
		}
		return flag;
	}
}

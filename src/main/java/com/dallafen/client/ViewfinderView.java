/*
 * Each draw recomputes the square from the view's current size, so it follows resizes without any
 * layout hook; the two paints are set up once in the constructor and reused on every draw.
 */
package com.dallafen.client;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the scan frame over the camera preview: the area outside a centred square is dimmed and
 * the square is outlined.
 */
public final class ViewfinderView extends View {

	private final Paint maskPaint = new Paint();
	private final Paint framePaint = new Paint();
	private final Rect frame = new Rect();

	public ViewfinderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setColor(Color.argb(0x60, 0, 0, 0));
		framePaint.setColor(Color.GREEN);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		// The side is three fifths of the shorter edge, centred: on 1080x1920 the side is 648,
		// left is 216 and top is 636.
		int side = Math.min(width, height) * 3 / 5;
		int left = (width - side) / 2;
		int top = (height - side) / 2;
		frame.set(left, top, left + side, top + side);
		// Four bands, above, left of, right of and below the square, dim everything except its
		// inside.
		canvas.drawRect(0, 0, width, frame.top, maskPaint);
		canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
		canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
		canvas.drawRect(0, frame.bottom, width, height, maskPaint);
		canvas.drawRect(frame, framePaint);
	}
}

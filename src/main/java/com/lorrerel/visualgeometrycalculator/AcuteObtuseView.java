/*
 * Shows the shared figure without editing, drawing it with a chosen corner marked and passing no
 * touches to it.
 */
package com.lorrerel.visualgeometrycalculator;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AcuteObtuseView extends VGCView {
	int markedCorner = 0;

	public AcuteObtuseView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// Sets which corner that should be marked.
	public void setMarkedCorner(int markedCorner) {
		this.markedCorner = markedCorner;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawPaint(clearPaint);
		if (figure != null) {
			// Passes the corner index from setMarkedCorner, which stays 0 until set.
			figure.onDraw(canvas, this, markedCorner);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Unlike VGCView, touches are never forwarded to the figure.
		return false;
	}
}

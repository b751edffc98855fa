package com.lorrerel.visualgeometrycalculator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrerel.visualgeometrycalculator.figures.Coordinate;
import com.lorrerel.visualgeometrycalculator.figures.Figure;

public class VGCView extends View {
	private static final int PADDING = 100;

	protected Figure figure;
	protected Paint clearPaint;

	public VGCView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Used to clear the view.
		clearPaint = new Paint();
		clearPaint.setColor(Color.WHITE);

		figure = null;
	}

	// Sets the figure to be drawn and handled by the view.
	public void setFigure(Figure figure) {
		this.figure = figure;
	}
	
	// Transforms coordinates from in-figure coordinates to in-view coordinate.
	public Coordinate getInViewCoordinate(Coordinate c) {
		float scaleFactor = getInViewScaleFactor(); 
		
		// The figure origin sits at the view center, and y is flipped because screen y grows
		// downward. E.g. in a 400x600 view the scale is 150, so (1,1) maps to (350,150).
		return new Coordinate(getWidth() / 2 + scaleFactor * c.x, getHeight() / 2 - scaleFactor * c.y);
	}

	// Transforms coordinates from in-view coordinates to in-figure coordinates.
	public Coordinate getInFigureCoordinate(Coordinate c) {
		float scaleFactor = getInViewScaleFactor(); 
		
		// Exact inverse of getInViewCoordinate.
		return new Coordinate((c.x - getWidth() / 2) / scaleFactor, (getHeight() / 2 - c.y) / scaleFactor);
	}
	
	// Provides the scale factor so lengths can be scaled from in-figure units to pixels.
	public float getInViewScaleFactor() {
		int width = getWidth();
		int height = getHeight();
		
		// Integer arithmetic: figure coordinates -1..1 span the shorter side minus PADDING,
		// leaving 50 pixels on each side. E.g. 481 wide gives (381) / 2 = 190.
		return ((width < height ? width : height) - PADDING) / 2;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		canvas.drawPaint(clearPaint);
		
		if (figure != null) {
			figure.onDraw(canvas, this);
		}
		// Asks for another frame from inside onDraw, so the view redraws continuously.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_CANCEL:
				Coordinate touchPoint = new Coordinate(event.getX(), event.getY());
				// A figure must be set before touches arrive. Every listed action is passed on in
				// figure coordinates.
				figure.onTouchEvent(getInFigureCoordinate(touchPoint));
		}
		return super.onTouchEvent(event);
	}	
}

package com.lorrerel.visualgeometrycalculator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lorrerel.visualgeometrycalculator.figures.Coordinate;
import com.lorrerel.visualgeometrycalculator.figures.Figure;

import java.util.Vector;

/**
 * Horizontally scrollable strip of figure icons, each ICON_WIDTH wide; a tap selects an icon and
 * reports it through the callback.
 */
public class FigureMenu extends View {
	// The actual width and height of a tool bitmap.
	private static final int ICON_WIDTH = 64;
	private static final int ICON_HEIGHT = 64;
	
	// How far the finger must be moved for the menu to be scrolled.
	private static final int MOVE_THRESHOLD = 100;
	
	private static final int ARROW_WIDTH = 16;	// The width of the arrow bitmaps.
	private static final int ARROW_OFFSET_X = 5;	// The arrows are drawn this far away from the sides.
	private static final int ARROW_OFFSET_Y = 8;	// The arrows are drawn this far away from the top

	// Value meaning that no tool is marked.
	private static final int NONE_MARKED = -1;
	
	// Used for drawing the bitmaps.
	private Paint bitmapPaint;
	
	// Used for drawing the background.
	private Paint backgroundPaint;
	
	// Used for drawing the arrows.
	private Paint arrowPaint;
	
	// The callback function to be invoked when the user selects a different tool.
	private ChangeFigureCallback changeFigureCallback;
	
	// The geometric figures in the menu.
	Vector<Figure> figures;
	
	// Bitmap used to mark the active tool.
	private Bitmap marker;

	// The arrow bitmaps indicate that the menu can be scrolled.
	private Bitmap leftArrow;
	private Bitmap rightArrow;
	
	// A coordinate for the touch point of the finger.
	private Coordinate touchPoint;
	
	// Has the menu been scrolled?
	private boolean hasMoved;
	
	// How far horizontally the menu is scrolled.
	private int scroll = 0;
	
	// What tool is marked? 0 is the first tool.
	private int markedTool;
	
	// The constructor
	public FigureMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		// Used for drawing the background.
		backgroundPaint = new Paint();
		backgroundPaint.setColor(Color.WHITE);
		
		// Used for drawing the bitmaps.
		bitmapPaint = new Paint();
		bitmapPaint.setAntiAlias(true);
		
		// Used for drawing the onscreen arrows.
		arrowPaint = new Paint();
		arrowPaint.setAntiAlias(true);
		arrowPaint.setAlpha(64);
		
		// Initialize variables.
		touchPoint = null;
		hasMoved = false;
		markedTool = 0;
		
		figures = new Vector<Figure>();
		
		// Create the bitmap used to mark the active tool.
		marker = BitmapFactory.decodeResource(context.getResources(), R.drawable.figure_menu_frame);
		
		// Create the arrow bitmaps.
		leftArrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.left);
		rightArrow = BitmapFactory.decodeResource(context.getResources(), R.drawable.right);

		setFocusable(true);
	}
	
	public interface ChangeFigureCallback {
		public void onChangeFigure(Figure figure);
	}
	
	public void setChangeFigureCallback(ChangeFigureCallback changeFigureCallback) {
		this.changeFigureCallback = changeFigureCallback;
	}
	
	public void onDraw(Canvas canvas) {
		Matrix m = new Matrix();
		// After clamping, scroll is never positive, so shifting by it moves the icons left.
		m.postTranslate(scroll, 0);	// Initialize the matrix with the correct translation.
				
		canvas.drawPaint(backgroundPaint);	// Draw the background.
		
		// Draw the tool bitmaps.
		for (int n = 0; n < figures.size(); n++) {
			canvas.drawBitmap(figures.elementAt(n).getIcon(), m, bitmapPaint);	// Draw a tool bitmap.

			if (n == markedTool) {	// Mark the active tool.
				canvas.drawBitmap(marker, m, bitmapPaint);
			}
			
			// Tool n is drawn at x = scroll + n * ICON_WIDTH.
			m.postTranslate(ICON_WIDTH, 0);	// Translate the matrix to the next tool position.
		}
		
		// Indicate that the menu can be scrolled by drawing the arrows.
		if (scroll < 0) {
			canvas.drawBitmap(leftArrow, ARROW_OFFSET_X, ARROW_OFFSET_Y, arrowPaint);
		}
		// scroll's lowest value is getWidth() - figures.size() * ICON_WIDTH, e.g. 200 - 5 * 64 =
		// -120; above that, tools are still hidden past the right edge.
		if (scroll > getWidth() - figures.size() * ICON_WIDTH) {
			canvas.drawBitmap(rightArrow, getWidth() - ARROW_WIDTH - ARROW_OFFSET_X, ARROW_OFFSET_Y, arrowPaint);
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Coordinate newTouchPoint;	// Used to track touch point.
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchPoint = new Coordinate(event.getX(), event.getY());	// Save the touch point.
				hasMoved = false;	// Initialize the hasMoved variable.
				return true;

			case MotionEvent.ACTION_UP:
				// A tap on the FigureMenu changes the active tool.
				if (!hasMoved) {
					// Inverts the drawing offset, e.g. x = 100 with scroll = -64 gives 164 / 64 =
					// 2, the third tool.
					int pressedTool = (int) ((event.getX() - scroll) / ICON_WIDTH);
				
					if (pressedTool >= 0 && pressedTool < figures.size()) {
						markedTool = pressedTool;
						// The callback must be set before the first tap reaches this point.
						changeFigureCallback.onChangeFigure(figures.elementAt(markedTool));					
						postInvalidate();
					}
				}

				touchPoint = null;	// When the finger is lifted the touch point is reseted to null.
				hasMoved = false;	// The hasMoved variable is reseted to false.
				
				return true;
				
			case MotionEvent.ACTION_MOVE:
				// Save the new touch coordinate;
				newTouchPoint = new Coordinate(event.getX(), event.getY());
				
				// The finger may jitter while touching the screen so the variable hasMoved is used to check
				// how far the finger has been dragged.
				if (!hasMoved) {
					// Squared distance is compared, so a threshold of 100 means a drag of 10
					// pixels. touchPoint stays at the down position until then, so small jitter
					// adds up instead of being lost.
					if ((newTouchPoint.x - touchPoint.x) * (newTouchPoint.x - touchPoint.x) + (newTouchPoint.y - touchPoint.y) * (newTouchPoint.y - touchPoint.y) > MOVE_THRESHOLD) {
						hasMoved = true;
						// The first scroll covers the whole distance from the down point, so the
						// icons catch up with the finger.
						scroll = (int) (scroll + (newTouchPoint.x - touchPoint.x));
						touchPoint = newTouchPoint;
						
						postInvalidate();
					}
				} else {
					scroll = (int) (scroll + (newTouchPoint.x - touchPoint.x));	// Scroll the menu.
					touchPoint = newTouchPoint;	// Update the touchPoint variable.
					
					postInvalidate();
				}
				
				// The lower bound is applied before the upper one. When all tools fit in the
				// width, the lower bound is positive, and the next check resets it to 0, which
				// keeps the first tool at the left edge.
				if (scroll < getWidth() - figures.size() * ICON_WIDTH)
					scroll = getWidth() - figures.size() * ICON_WIDTH;
				if (scroll > 0)
					scroll = 0;
				
				return true;

			case MotionEvent.ACTION_CANCEL:
				touchPoint = null;	// When the touch is cancelled the touch point is reseted to null.
				hasMoved = false;	// The hasMoved variable is reseted to false.

				return true;
		}

		// Other actions are not consumed.
		return false;
	}
	
	// Adds a figure at the end of figures.
	public void addFigure(Figure figure) {
		figures.add(figure);
	}
}

package com.lorrerel.visualgeometrycalculator.figures;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.lorrerel.utilities.MathVector;
import com.lorrerel.visualgeometrycalculator.VGCView;

/**
 * Base for every figure. Values use -1 (UNDEFINED) for "not yet known", and ids use -1
 * (NONE_MARKED) for "nothing marked". A real value of -1 would therefore read as undefined.
 */
public abstract class Figure
{
  //The paints used for drawing the arcs. One normal and one used for marked arcs
  protected static final Paint arcPaint;
  protected static final Paint markedArcPaint;
  static
  {
    // These paints are static and shared by all figures, so changing one changes every figure's
    // drawing.
    arcPaint = new Paint();
    arcPaint.setColor(Color.BLACK);
    arcPaint.setStyle(Paint.Style.STROKE);
    arcPaint.setAntiAlias(true);
    markedArcPaint = new Paint();
    markedArcPaint.setColor(Color.RED);
    markedArcPaint.setStyle(Paint.Style.STROKE);
    markedArcPaint.setAntiAlias(true);
  }
  //Same thing as for arcs, but instead for the lines between two coordinates
  protected static final Paint edgePaint;
  protected static final Paint markedEdgePaint;
  static
  {
    edgePaint = new Paint();
    edgePaint.setColor(Color.BLACK);
    edgePaint.setAntiAlias(true);
    edgePaint.setStyle(Paint.Style.STROKE);
    markedEdgePaint = new Paint();
    markedEdgePaint.setColor(Color.RED);
    markedEdgePaint.setAntiAlias(true);
    markedEdgePaint.setStyle(Paint.Style.STROKE);
  }
  //This is two different types of text, one for the centered values on the figure and one for the area text
  protected static final Paint textPaint;
  protected static final Paint areaTextPaint;
  static
  {
    textPaint = new Paint();
    textPaint.setColor(Color.BLACK);
    textPaint.setTextSize(22);
    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setAntiAlias(true);
    areaTextPaint = new Paint();
    areaTextPaint.setColor(Color.BLACK);
    areaTextPaint.setTextSize(22);
    areaTextPaint.setAntiAlias(true);
  }
  //This is the callback variable for when something is marked
  private static OnMarkCallback onMarkCallback = null;
  //This is a call back type that is used to show if an edge or angle was marked by the user
  public interface OnMarkCallback
  {
    void onMark(int angleID, int edgeID);
  }
  //This is a method to set the callback
  public static void setOnMarkCallback(OnMarkCallback onMarkCallback)
  {
    // One static callback serves every figure. It stays null until set, and every onTouchEvent
    // calls it.
    Figure.onMarkCallback = onMarkCallback;
  }
  //This sets up the dialog as a static variable
  private static Dialog dialog = null;
  public static void setDialog(Dialog dialog)
  {
    Figure.dialog = dialog;
  }
  protected Dialog getDialog()
  {
    return dialog;
  }
  //The area of the shape
  private double area;
  protected void setArea(double area)
  {
    this.area = area;
  }
  protected double getArea()
  {
    return area;
  }
  //Constants
  public static final int NONE_MARKED = -1;
  //The constants touch precision is the precision when checking for touches
  protected static final double TOUCH_PRECISION_COORDINATE = 0.1;
  protected static final double TOUCH_PRECISION_EDGE = 0.2;
  //The no identity constant is used by figures to ident that a side or angle is not in that position
  protected static final int NO_IDENTITY = -1;
  //The undefined constant is used to see that a variable hasn't been defined
  public static final double UNDEFINED = -1;
  //The right angle side constant is the size of the right angle marker
  protected static final double RIGHT_ANGLE_SIDE = 0.15;
  //The arc radius constant is used to draw arcs
  protected static final double ARC_RADIUS = 0.3;

  //Returns the callback that is notified when something is marked
  protected OnMarkCallback getOnMarkCallback()
  {
    return onMarkCallback;
  }
  //Here are simple checks for touch
  //Check for touch on edge
  public boolean checkForEdgeTouch(Coordinate c1, Coordinate c2, Coordinate touchPoint)
  {
    // The swap makes c1 the left end; the y tests below handle either slope.
    if(c1.x > c2.x)
    {
      Coordinate temp = c1;
      c1 = c2;
      c2 = temp;
    }
    if(c1.y < c2.y)
    {
      if(touchPoint.y < c1.y - TOUCH_PRECISION_EDGE)
      {
        return false;
      }
      else if(touchPoint.y > c2.y + TOUCH_PRECISION_EDGE)
      {
        return false;
      }
    }
    else
    {
      if(touchPoint.y < c2.y - TOUCH_PRECISION_EDGE)
      {
        return false;
      }
      else if(touchPoint.y > c1.y + TOUCH_PRECISION_EDGE)
      {
        return false;
      }
    }
    // The edge's bounding box, grown by TOUCH_PRECISION_EDGE, limits the test to the segment,
    // because the distance below is measured to the whole line.
    if(touchPoint.x < c1.x - TOUCH_PRECISION_EDGE)
    {
      return false;
    }
    if(touchPoint.x > c2.x + TOUCH_PRECISION_EDGE)
    {
      return false;
    }
    MathVector sVector = new MathVector(c2.x - c1.x, c2.y - c1.y);
    sVector.normalize();
    MathVector pVector = new MathVector(touchPoint.x - c1.x, touchPoint.y - c1.y);

    //Distance from the touch point to the line through the edge
    double distance = MathVector.absoluteWedgeProduct(sVector, pVector);
    // For the edge (-1,-1) to (1,-1), a touch at (0,-0.9) is 0.1 away and counts.
    if(distance < TOUCH_PRECISION_EDGE)
    {
      return true;
    }
    return false;
  }
  //Check for touch on coordinate
  public boolean checkForCoordinateTouch(Coordinate c, Coordinate touchPoint)
  {
    // This is the squared distance, so the threshold 0.1 means a radius of about 0.316.
    double distance = (Math.pow(c.x - touchPoint.x, 2) + Math.pow(c.y - touchPoint.y, 2));
    if(distance < TOUCH_PRECISION_COORDINATE)
    {
      return true;
    }
    return false;
  }
  //Check for touch on arc
  public boolean checkForArcTouch(Coordinate c, float radius,  float startAngle, float sweepAngle, Coordinate touchPoint)
  {
    double distance = Math.sqrt(Math.pow(c.x - touchPoint.x, 2) + Math.pow(c.y - touchPoint.y, 2));
    boolean coordinateWithinArc = false;
    // Only a ring of ±TOUCH_PRECISION_EDGE around the radius counts. For a radius larger than that
    // width, the distance is above zero before it is used as a divisor.
    if(distance > radius - TOUCH_PRECISION_EDGE)
    {
      if(distance < radius + TOUCH_PRECISION_EDGE)
      {
        // acos gives 0 to 180. Touches below the centre are mirrored to 180 to 360, so angles run
        // from the positive x axis toward positive y.
        double angle = 180 / Math.PI * Math.acos((touchPoint.x - c.x) / distance);
        if(touchPoint.y < c.y)
        {
          angle = 360 - angle;
        }
        // The bounds are strict and do not wrap past 360. With start 0, a touch on the positive x
        // axis (angle 0) never matches.
        if(angle > startAngle && angle < startAngle + sweepAngle)
        {
          coordinateWithinArc = true;
        }
      }
    }
    return coordinateWithinArc;
  }
  //Here are abstract methods. All figures must define these methods to work with the application
  public abstract Bitmap getIcon();
  public abstract double getAngle(int cornerID);
  public abstract double getLength(int edgeID);
  //These return which sides and angles have been marked
  public abstract int getMarkedAngle();
  public abstract int getMarkedEdge();
  //These methods change the different variables of the figure
  //Resets the whole figure to default values
  public abstract void reset();
  //Draws the figure in the drawing area
  public abstract void onDraw(Canvas canvas, VGCView vgcView);
  //These set the length or angle of the marked edge or corner
  public abstract void setLength(double length, Context context);
  public abstract void setAngle(double angle, Context context);
  //This is the touch method. It marks edges/angles if pressed and calls the onMark method
  public abstract void onTouchEvent(Coordinate touchPoint);
  //Draw method that also gets the marked corner
  public abstract void onDraw(Canvas canvas, VGCView vgcView, int markedCorner);
}

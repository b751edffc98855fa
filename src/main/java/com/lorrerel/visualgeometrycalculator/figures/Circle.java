package com.lorrerel.visualgeometrycalculator.figures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lorrerel.visualgeometrycalculator.R;
import com.lorrerel.visualgeometrycalculator.VGCView;

/**
 * A circle with one radius edge (id 0) and the circumference (id 1); it has no corners. The model
 * radius is 1, from (0,0) to (1,0).
 */
public class Circle extends Figure
{

  //This is the properties that all figures must have
  private static Bitmap icon;
  public static void loadIcon(Context context)
  {
    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.circle);

  }
  @Override
  public Bitmap getIcon()
  {
    return icon;
  }
  //The following are static and non static variables used by the class
  private static final Coordinate[] coordinates;
  static
  {
    coordinates = new Coordinate[2];
    coordinates[0] = new Coordinate(0, 0);
    coordinates[1] = new Coordinate(1, 0);
  }
  private double circumference;
  private double radius;
  private int markedEdge;
  //This is a constructor that sets the member variables to default values
  public Circle()
  {
    reset();
  }
  //This reset method has to be defined in all figures. It just sets all internal values to undefined and resets the hint marked variables
  @Override
  public void reset()
  {
    radius = UNDEFINED;
    circumference = UNDEFINED;
    markedEdge = NONE_MARKED;
    setArea(UNDEFINED);
  }
  //A circle has no angles, so the angle is always undefined
  @Override
  public double getAngle(int cornerID)
  {
    return UNDEFINED;
  }
  //This method returns the value of the edge with the given id
  @Override
  public double getLength(int edgeID)
  {
    if(edgeID == 0)
    {
      return radius;
    }
    if(edgeID == 1)
    {
      return circumference;
    }
    return UNDEFINED;
  }
  //The edge or corner marked by the user so that a hint can be drawn
  @Override
  public int getMarkedAngle()
  {
    return NONE_MARKED;
  }
  @Override
  public int getMarkedEdge()
  {
    return markedEdge;
  }
  //A circle has no angles, so this does nothing
  @Override
  public void setAngle(double angle, Context context) {}
  //Sets the length of the marked edge if it is still undefined and calculates the remaining values
  @Override
  public void setLength(double length, Context context)
  {
    if(markedEdge == 0)
    {
      // A known radius is never overwritten; only reset clears it.
      if(radius != UNDEFINED)
      {
        return;
      }
      radius = length;
      // Radius 1 gives a circumference of 2π ≈ 6.283.
      circumference = radius * 2 * Math.PI;
    }
    else if(markedEdge == 1)
    {
      if(circumference != UNDEFINED)
      {
        return;
      }
      circumference = length;
      // Circumference 10 gives a radius of 10/(2π) ≈ 1.592. Either edge fixes the other, so one
      // input defines the whole circle.
      radius = circumference / (2 * Math.PI);
    }
    // With no edge marked nothing is stored, but a known area is set again unchanged.
    if (radius != UNDEFINED)
    {
      setArea(Math.PI * radius * radius);
    }
  }
  //Draws the area, the radius, the circle and the known values
  @Override
  public void onDraw(Canvas canvas,VGCView vgcView)
  {
    double area = getArea();
    if(area != UNDEFINED)
    {
      canvas.drawText("Area: " + (int)(1000 * area) / 1000.0, 10, 20, areaTextPaint);
    }
    else
    {
      canvas.drawText("Area: -", 10, 20, areaTextPaint);
    }
    Coordinate[] c = new Coordinate[coordinates.length];
    for (int n = 0; n < c.length; n++)
    {
      c[n] = vgcView.getInViewCoordinate(coordinates[n]);
    }
    if(markedEdge == 0)
    {
      canvas.drawLine((float)c[0].x, (float)c[0].y, (float)c[1].x, (float)c[1].y, markedEdgePaint);
    }
    else
    {
      canvas.drawLine((float)c[0].x, (float)c[0].y, (float)c[1].x, (float)c[1].y, edgePaint);
    }
    if(radius != UNDEFINED)
      {
        canvas.drawText("" + (int)(1000 * radius) / 1000.0, (float)(c[0].x + c[1].x) / 2, (float)(c[0].y + c[1].y) / 2, textPaint);
      }
    Coordinate centerCoordinate = vgcView.getInViewCoordinate(new Coordinate(0, 0));
    if(1 == markedEdge)
    {
      // The radius in view units is the scale factor, which matches the model radius 1 used by the
      // touch test.
      canvas.drawCircle((float)centerCoordinate.x, (float)centerCoordinate.y, vgcView.getInViewScaleFactor(), markedEdgePaint);
    }
    else
    {
      canvas.drawCircle((float)centerCoordinate.x, (float)centerCoordinate.y, vgcView.getInViewScaleFactor(), edgePaint);
    }
    if(radius != UNDEFINED)
    {
      canvas.drawText("" + (int)(1000 * radius) / 1000.0, (float)(c[0].x + c[1].x)/2, (float)(c[0].y + c[1].y)/2, textPaint);
    }
    // The circumference label sits at the bottom of the circle in model coordinates, (0,-1).
    Coordinate circumferenceTextPosition = vgcView.getInViewCoordinate(new Coordinate(0, -1));
    if(circumference != UNDEFINED)
    {
      canvas.drawText("" + (int)(1000 * circumference) / 1000.0, (float)circumferenceTextPosition.x, (float)circumferenceTextPosition.y, textPaint);
    }
  }
  //This method is not used by this figure
  @Override
  public void onDraw(Canvas canvas, VGCView vgcView, int markedCorner) {}
  //This is the touch detection method. It checks for the edges if they are pressed and if they are, marks them. Then it notifies the mark callback
  @Override
  public void onTouchEvent(Coordinate touchPoint)
  {
    markedEdge = NONE_MARKED;
    // The radius line is checked first, so a touch that also hits the ring counts as the radius.
    if(checkForEdgeTouch(coordinates[0], coordinates[1], touchPoint))
    {
      if(radius == UNDEFINED)
      {
        markedEdge = 0;
      }
    }
    else if(checkForArcTouch(coordinates[0], 1, 0, 360, touchPoint))
    {
      if(circumference == UNDEFINED)
      {
        markedEdge = 1;
      }
    }
    // No angle can be marked, so NONE_MARKED is always sent as the angle.
    getOnMarkCallback().onMark(NONE_MARKED, markedEdge);
  }
}

package com.lorrerel.visualgeometrycalculator.figures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.widget.Toast;

import com.lorrerel.visualgeometrycalculator.R;
import com.lorrerel.visualgeometrycalculator.VGCView;

/**
 * A 60° sector. Both radii in the model coordinates are 2 long: (-1,-1) to (1,-1), and (-1,-1) to
 * (0, -1+√3), since 1² + (√3)² = 4. Edges 0 and 2 are the radii, edge 1 is the curve, and corner 0
 * is the centre.
 */
public class Arc extends Figure
{
  //This is the properties that all figures must have
  private static Bitmap icon;
  public static void loadIcon(Context context)
  {
    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.arc);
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
    coordinates = new Coordinate[3];
    coordinates[0] = new Coordinate(-1, -1);
    coordinates[1] = new Coordinate(1, -1);
    coordinates[2] = new Coordinate(0, -1 + Math.sqrt(3));
  }
  private double arcLength;
  private double radius;
  private double angle;
  private int markedAngle;
  private int markedEdge;

  //This is a constructor that sets the member variables to default values
  public Arc()
  {
    reset();
  }
  //This reset method has to be defined in all figures. It just sets all internal values to undefined and resets the hint marked variables
  @Override
  public void reset()
  {
    radius = UNDEFINED;
    arcLength = UNDEFINED;
    angle = UNDEFINED;
    markedAngle = NONE_MARKED;
    markedEdge = NONE_MARKED;
    setArea(UNDEFINED);
  }
  //The arc has a single angle, so the same value is returned for every id
  @Override
  public double getAngle(int cornerID)
  {
    return angle;
  }
  @Override
  public double getLength(int edgeID)
  {
    if(edgeID == 0 || edgeID == 2)
    {
      return radius;
    }
    if(edgeID == 1)
    {
      return arcLength;
    }
    return UNDEFINED;
  }
  //The edge or corner marked by the user so that a hint can be drawn
  @Override
  public int getMarkedAngle()
  {
    return markedAngle;
  }
  @Override
  public int getMarkedEdge()
  {
    return markedEdge;
  }
  //This sets the angle of the arc, but it is ignored if the angle has already been set
  @Override
  public void setAngle(double angle, Context context)
  {
    // A known angle is never overwritten; only reset clears it.
    if(this.angle != UNDEFINED)
    {
      return;
    }
    // Angles outside the open range 0 to 360 only show a message and leave the angle undefined.
    if(angle <= 0)
    {
      Toast toast = Toast.makeText(context, "The angle has to be larger than 0°", Toast.LENGTH_LONG);
      toast.show();
    }
    else if(angle >= 360)
    {
      Toast toast = Toast.makeText(context, "The angle has to be smaler than 360°", Toast.LENGTH_LONG);
      toast.show();
    }
    else
    {
      this.angle = angle;
      // Degrees are turned into radians first. With radius 2 and angle 60 the arc length is 2 ·
      // π/3 ≈ 2.094.
      if(radius != UNDEFINED)
      {
        this.arcLength = this.radius * (Math.PI / 180 * this.angle);
      }
      else if(this.arcLength != UNDEFINED)
      {
        this.radius = this.arcLength / (Math.PI / 180 * this.angle);
      }
      if(this.angle != UNDEFINED && this.radius != UNDEFINED)
      {
        // Sector area is r² · π · angle / 360. Radius 2 and angle 60 give 4π/6 ≈ 2.094.
        setArea(this.radius * this.radius * Math.PI * this.angle / 360);
      }
    }
  }
  //Sets the length of the marked edge if it is still undefined and calculates the remaining values
  @Override
  public void setLength(double length, Context context)
  {
    // Only the marked edge takes the value; with nothing marked, no length is stored.
    if(markedEdge == 0 || markedEdge == 2)
    {
      if(this.radius != UNDEFINED)
      {
        return;
      }
      if(this.arcLength != UNDEFINED)
      {
        // A radius at or below arcLength/(2π) would need an angle of 360° or more. Arc length
        // 6.283 requires a radius above 1.
        if(length <= arcLength / (2 * Math.PI))
        {
          Toast toast = Toast.makeText(context, "The radius has to be larger than " + arcLength / (2 * Math.PI), Toast.LENGTH_LONG);
          toast.show();
          return;
        }
      }
      this.radius = length;
      if(this.angle != UNDEFINED)
      {
        this.arcLength = this.radius * (Math.PI / 180 * this.angle);
      }
      else if(this.arcLength != UNDEFINED)
      {
        // The angle in degrees comes from s/r. Arc length π with radius 2 gives 90°.
        this.angle = 180 / Math.PI * this.arcLength / this.radius;
      }
    }
    else if(markedEdge == 1)
    {
      if(this.arcLength != UNDEFINED)
      {
        return;
      }
      if(this.radius != UNDEFINED)
      {
        // This is the same limit seen from the other side: radius 1 allows arc lengths below about
        // 6.283.
        if(length >= 2 * Math.PI * radius)
        {
          Toast toast = Toast.makeText(context, "The arc length has to be smaller than " + 2 * Math.PI * radius, Toast.LENGTH_LONG);
          toast.show();
          return;
        }
      }
      this.arcLength = length;
      if(this.angle != UNDEFINED)
      {
        this.radius = this.arcLength / (this.angle * (Math.PI / 180));
      }
      else if(this.radius != UNDEFINED)
      {
        this.angle = 180 / Math.PI * this.arcLength / this.radius;
      }
    }
    // Area is recomputed whenever angle and radius are both known, even after a call that changed
    // nothing.
    if(this.angle != UNDEFINED && this.radius != UNDEFINED)
    {
        setArea(this.radius * this.radius * Math.PI * this.angle / 360);
    }
  }
  //Draws the area, the edges, the arcs and the known values
  @Override
  public void onDraw(Canvas canvas,VGCView vgcView)
  {
    double area = getArea();
    if(area != UNDEFINED)
    {
      // Values are cut, not rounded, to three decimals: 2.0946 shows as 2.094.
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
    if(2 == markedEdge)
    {
      canvas.drawLine((float)c[2].x, (float)c[2].y, (float)c[0].x, (float)c[0].y, markedEdgePaint);
    }
    else
    {
      canvas.drawLine((float)c[2].x, (float)c[2].y, (float)c[0].x, (float)c[0].y, edgePaint);
    }
    if(radius != UNDEFINED)
    {
      canvas.drawText("" + (int)(1000 * radius) / 1000.0, (float)(c[0].x + c[2].x) / 2, (float)(c[0].y + c[2].y) / 2, textPaint);
    }
    // (-3,1) and (1,-3) bound a square around the centre (-1,-1) with half side 2, so the drawn
    // curve has the same radius as the drawn edges.
    Coordinate realPosition1 = vgcView.getInViewCoordinate(new Coordinate(-3, 1));
    Coordinate realPosition2 = vgcView.getInViewCoordinate(new Coordinate(1, -3));
    if(1 == markedEdge)
    {
      canvas.drawArc(new RectF((float)realPosition1.x, (float)realPosition1.y, (float)realPosition2.x, (float)realPosition2.y), 0f, -60f, false, markedEdgePaint);
      
    }
    else
    {
      canvas.drawArc( new RectF((float)realPosition1.x, (float)realPosition1.y, (float)realPosition2.x, (float)realPosition2.y), 0f, -60f, false, edgePaint);
    }
    if(radius != UNDEFINED)
    {
      canvas.drawText("" + (int)(1000 * radius) / 1000.0, (float)(c[0].x + c[1].x) / 2, (float)(c[0].y + c[1].y) / 2, textPaint);
      canvas.drawText("" + (int)(1000 * radius) / 1000.0, (float)(c[0].x + c[2].x) / 2, (float)(c[0].y + c[2].y) / 2, textPaint);
    }
    if(arcLength != UNDEFINED)
    {
      // The arc length label sits at the midpoint of the chord between the two radius ends.
      canvas.drawText("" + (int)(1000 * arcLength) / 1000.0, (float)(c[1].x + c[2].x) / 2, (float)(c[1].y + c[2].y) / 2, textPaint);
    }
    RectF rectF = new RectF((float) (c[0].x - vgcView.getInViewScaleFactor() * ARC_RADIUS),(float) (c[0].y - vgcView.getInViewScaleFactor() * ARC_RADIUS),(float) (c[0].x + vgcView.getInViewScaleFactor() * ARC_RADIUS),(float) (c[0].y + vgcView.getInViewScaleFactor() * ARC_RADIUS));
    if(markedAngle == 0)
    {

      canvas.drawArc(rectF, 0f, -60f, false, markedArcPaint);
    }
    else
    {
      canvas.drawArc(rectF, 0f, -60f, false, arcPaint);
    }
    if(angle != UNDEFINED)
    {
      canvas.drawText((int)(1000 * angle) / 1000.0 + "°", (float)c[0].x, (float)c[0].y, textPaint);
    }
  }
  //This method is not used by this figure
  @Override
  public void onDraw(Canvas canvas, VGCView vgcView, int markedCorner) {}
  //This is the touch detection method. It checks for the edges if they are pressed and if they are, marks them. Then it notifies the mark callback
  @Override
  public void onTouchEvent(Coordinate touchPoint)
  {
    // Both marks are cleared first, so a touch on nothing or on a known value unmarks everything.
    markedAngle = NONE_MARKED;
    markedEdge = NONE_MARKED;
    // The corner is checked first; edges are only tested when no angle was marked.
    if(checkForCoordinateTouch(coordinates[0], touchPoint))
    {
      if(angle == UNDEFINED)
      {
        markedAngle = 0;
      }
    }
    if(markedAngle == NONE_MARKED)
    {
      // The first matching region wins, so a touch on a known edge does not fall through to the
      // next test.
      if(checkForEdgeTouch(coordinates[0], coordinates[1], touchPoint))
      {
        if(radius == UNDEFINED)
        {
          markedEdge = 0;
        }
      }
      else if(checkForArcTouch(coordinates[0], 2, 0, 60, touchPoint))
      {
        if(arcLength == UNDEFINED)
        {
          markedEdge = 1;
        }
      }
      else if(checkForEdgeTouch(coordinates[0], coordinates[2], touchPoint))
      {
        if(radius == UNDEFINED)
        {
          markedEdge = 2;
        }
      }
    }
    // This is called on every touch. setOnMarkCallback must have been called first, since the
    // callback starts as null.
    getOnMarkCallback().onMark(markedAngle, markedEdge);
  }
}

package com.lorrerel.visualgeometrycalculator.figures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrerel.visualgeometrycalculator.R;

/**
 * Class for the basic triangle.
 */
public class Triangle extends Polygon {
  /**
   * The icon used in the figure menu.
   */
  private static Bitmap icon;

  /**
   * The default coordinates for the triangle.
   */
  private static final Coordinate[] coordinates;

  // Initialize the default coordinates
  static {
    // The apex at (0.5, 1) gives sides 2, about 2.06 and 2.5, and no angle of 90 degrees. So the
    // default triangle is neither isosceles nor right.
    coordinates = new Coordinate[3];
    coordinates[0] = new Coordinate(-1, -1);
    coordinates[1] = new Coordinate(1, -1);
    coordinates[2] = new Coordinate(0.5, 1);
  }

  /**
   * Loads the icon to be used in the figure menu.
   *
   * @param context The context in which the icon will be used.
   */
  public static void loadIcon(Context context) {
    // Static, so one load serves every instance. getIcon returns null until this is called.
    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable
        .triangle);
  }

  /**
   * Constructs a default triangle.
   */
  public Triangle() {
    // No right-angle flags are passed, unlike RightTriangle.
    super(coordinates, null, null, null);
  }

  @Override
  public Bitmap getIcon() {
    return icon;
  }

  @Override
  public void reset() {
    reset(coordinates, null, null, null);
  }
}

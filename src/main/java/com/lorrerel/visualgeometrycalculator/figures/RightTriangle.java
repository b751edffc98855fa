package com.lorrerel.visualgeometrycalculator.figures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrerel.visualgeometrycalculator.R;

/**
 * Class for the basic right triangle
 */
public class RightTriangle extends Polygon {
  /**
   * The icon used in the figure menu
   */
  private static Bitmap icon;

  /**
   * The default coordinates for the triangle
   */
  private static final Coordinate[] coordinates;

  /**
   * The default right angles for the triangle
   */
  private static final boolean[] rightAngles;

  // Initialize the default coordinates and right angles
  static {
    // The vertices are (-1, -1), (1, -1) and (1, 1). The horizontal edge meets the vertical edge
    // at (1, -1).
    coordinates = new Coordinate[3];
    coordinates[0] = new Coordinate(-1, -1);
    coordinates[1] = new Coordinate(1, -1);
    coordinates[2] = new Coordinate(1, 1);

    // Only index 1 is true, which lines up with vertex (1, -1), the one corner where the angle is
    // 90 degrees.
    rightAngles = new boolean[3];
    rightAngles[0] = false;
    rightAngles[1] = true;
    rightAngles[2] = false;
  }

  /**
   * Loads the icon to be used in the figure menu
   * @param context The context in which the icon will be used
   */
  public static void loadIcon(final Context context) {
    // Stored statically, so one load serves every instance. getIcon returns null until this runs.
    icon = BitmapFactory.decodeResource(context.getResources(),
        R.drawable.right_triangle);
  }

  /**
   * Constructs a default right triangle
   */
  public RightTriangle() {
    super(coordinates, rightAngles, null, null);
  }

  @Override
  public Bitmap getIcon() {
    return icon;
  }

  @Override
  public void reset() {
    // Reuses the same defaults as the constructor.
    reset(coordinates, rightAngles, null, null);
  }
}

package com.lorrerel.visualgeometrycalculator.figures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrerel.visualgeometrycalculator.R;

/**
 * The arrays are shared by all instances. The constructor and reset pass the same ones, with no
 * angle identities.
 */
public class Rectangle extends Polygon
{
  //This is the properties that all figures must have
  private static Bitmap icon;
  public static void loadIcon(Context context)
  {
    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.rectangle);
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
    coordinates = new Coordinate[4];
    coordinates[0] = new Coordinate(-1, -0.7);
    coordinates[1] = new Coordinate(1, -0.7);
    coordinates[2] = new Coordinate(1, 0.7);
    coordinates[3] = new Coordinate(-1, 0.7);
  }
  private static final boolean[] rightAngles;
  static
  {
    rightAngles = new boolean[4];
    rightAngles[0] = true;
    rightAngles[1] = true;
    rightAngles[2] = true;
    rightAngles[3] = true;
  }
  private static final int[] lengthIdentities;
  static
  {
    // Each side names the opposite one, 0 with 2 and 1 with 3. The model sides are 2 and 1.4 long.
    lengthIdentities = new int[4];
    lengthIdentities[0] = 2;
    lengthIdentities[1] = 3;
    lengthIdentities[2] = 0;
    lengthIdentities[3] = 1;
  }
  //The constructor and the reset method set up the polygon with the coordinates and identities of this figure
  public Rectangle()
  {
    super(coordinates, rightAngles, null, lengthIdentities);
  }
  @Override
  public void reset()
  {
    super.reset(coordinates, rightAngles, null, lengthIdentities);
  }
}

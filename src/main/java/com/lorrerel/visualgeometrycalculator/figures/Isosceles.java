package com.lorrerel.visualgeometrycalculator.figures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrerel.visualgeometrycalculator.R;

/**
 * The coordinates and identity arrays are index-aligned and shared by all instances. The
 * constructor and reset must pass the same ones.
 */
public class Isosceles extends Polygon
{
  //This is the properties that all figures must have
  private static Bitmap icon;

  public static void loadIcon(Context context)
  {
    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.isosceles);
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
    coordinates[0] = new Coordinate(-0.7, -1);
    coordinates[1] = new Coordinate(0.7, -1);
    coordinates[2] = new Coordinate(0, 1);
  }
  private static final int[] angleIdentities;
  static
  {
    // Corners 0 and 1 name each other and mirror each other across x = 0. The apex has none.
    angleIdentities = new int[3];
    angleIdentities[0] = 1;
    angleIdentities[1] = 0;
    angleIdentities[2] = NO_IDENTITY;
  }
  private static final int[] lengthIdentities;
  static
  {
    // Entries 1 and 2 name each other: the two sides to the apex are equal, each √(0.49 + 4) long.
    lengthIdentities = new int[3];
    lengthIdentities[0] = NO_IDENTITY;
    lengthIdentities[1] = 2;
    lengthIdentities[2] = 1;
  }
  //The constructor and the reset method set up the polygon with the coordinates and identities of this figure
  public Isosceles()
  {
    super(coordinates, null, angleIdentities, lengthIdentities);
  }
  @Override
  public void reset()
  {
    super.reset(coordinates, null, angleIdentities, lengthIdentities);
  }
}

package com.lorrerel.visualgeometrycalculator.figures;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrerel.visualgeometrycalculator.R;

/**
 * A parallelogram. Both identity arrays pair opposite entries, 0 with 2 and 1 with 3.
 */
public class Rhomboid extends Polygon
{
	//This is the properties that all figures must have
	private static Bitmap icon;
	public static void loadIcon(Context context)
  {
    icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.rhomboid);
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
    // Opposite sides are equal: the horizontal ones are 1.5 long, and the slanted ones are √(0.25
    // + 1.96) ≈ 1.487.
    coordinates = new Coordinate[4];
    coordinates[0] = new Coordinate(-1, -0.7);
    coordinates[1] = new Coordinate(0.5, -0.7);
    coordinates[2] = new Coordinate(1, 0.7);
    coordinates[3] = new Coordinate(-0.5, 0.7);
  }
	private static final int[] angleIdentities;
  static
  {
    angleIdentities = new int[4];
    angleIdentities[0] = 2;
    angleIdentities[1] = 3;
    angleIdentities[2] = 0;
    angleIdentities[3] = 1;
  }
	private static final int[] lengthIdentities;
  static
  {
    lengthIdentities = new int[4];
    lengthIdentities[0] = 2;
    lengthIdentities[1] = 3;
    lengthIdentities[2] = 0;
    lengthIdentities[3] = 1;
  }
	//The constructor and the reset method set up the polygon with the coordinates and identities of this figure
	public Rhomboid()
  {
  	// reset passes the same arrays, so a reset figure keeps this layout.
  	super(coordinates, null,  angleIdentities, lengthIdentities);
  }
  @Override
  public void reset()
  {
    super.reset(coordinates, null,  angleIdentities, lengthIdentities);
  }
}

package com.lorrerel.visualgeometrycalculator.figures;

import com.lorrerel.utilities.MathVector;

/**
 * A point, in figure or in view coordinates, held as its position vector.
 */
public class Coordinate extends MathVector {
	public Coordinate(double x, double y) {
		super(x, y);
	}
}

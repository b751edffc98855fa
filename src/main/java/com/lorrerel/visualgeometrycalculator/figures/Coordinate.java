package com.lorrerel.visualgeometrycalculator.figures;

/**
 * A point, in figure or in view coordinates.
 */
public class Coordinate {
	public double x;
	public double y;

	public Coordinate(double x, double y) {
		this.x = x;
		this.y = y;
	}
}

package com.lorrerel.utilities;

/**
 * Plain 2D vector with public fields; the static helpers return new objects, while normalize()
 * changes this one in place.
 */
public class MathVector {
	public double x;
	public double y;

	public MathVector(double x, double y) {
		this.x = x;
		this.y = y;
	}

	// Calculates the wedge product between two MathVector objects.
	public static double wedgeProduct(MathVector v1, MathVector v2) {
		// Positive when v2 lies counterclockwise from v1, e.g. (1,0) and (0,1) give 1; it also
		// equals the signed area of the spanned parallelogram.
		return v1.x * v2.y - v1.y * v2.x;
	}
	
	// Same as above but returns the absolute of the wedge product.
	public static double absoluteWedgeProduct(MathVector v1, MathVector v2) {
		double res = v1.x * v2.y - v1.y * v2.x;
		if (res > 0) {
			return res;
		} else {
			return -res;
		}
	}
	
	// Calculates the scalar product between two MathVector objects.
	public static double scalarProduct(MathVector v1, MathVector v2) {
		return v1.x * v2.x + v1.y * v2.y;
	}
	
	// Normalizes the calling MathVector.
	public void normalize() {
		double norm = Math.sqrt(scalarProduct(this, this));
		x /= norm;
		y /= norm;
	}
	
	// Returns the projection of the calling MathVector on the vector v.
	public MathVector getProjectionOn(MathVector v) {
		double scalarProduct = scalarProduct(this, v);
		double squaredNorm = scalarProduct(v, v);
		
		// Computes (this·v / |v|²) * v, so v must be nonzero; e.g. (3,4) on (2,0) gives 6/4 *
		// (2,0) = (3,0).
		return new MathVector(scalarProduct * v.x / squaredNorm, scalarProduct * v.y / squaredNorm);
	}
	
	// Returns the vector sum of two vectors.
	public static MathVector add(MathVector v1, MathVector v2) {
		return new MathVector(v1.x + v2.x, v1.y + v2.y);
	}

	// Returns the vector difference of two vectors.
	public static MathVector sub(MathVector v1, MathVector v2) {
		return new MathVector(v1.x - v2.x, v1.y - v2.y);
	}	
	
	// Calculates the norm of the calling MathVector.
	public double norm() {
		return Math.sqrt(scalarProduct(this, this));
	}
	
	// Returns a scaled version of the calling MathVector object.
	public MathVector multipliedBy(double a) {
		return new MathVector(x * a, y * a);
	}

	// Returns a scaled version of the calling MathVector object.
	public MathVector dividedBy(double a) {
		return new MathVector(x / a, y / a);
	}

	// Clones the calling MathVector.
	public MathVector clone() {
		return new MathVector(x, y);
	}
}

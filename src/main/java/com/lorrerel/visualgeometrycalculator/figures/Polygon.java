/*
 * Keeps a polygon's corner positions along with what is known of its angles, edge lengths and
 * area, draws it, and works out unknown values from the ones entered. A touch marks one unknown
 * corner or edge and reports it through the mark callback. setAngle or setLength then checks a
 * value for the marked slot against triangle or quadrilateral limits, stores it and copies it
 * around that slot's identity ring. tryFillInAngles and tryAutoFillInValues then apply the angle
 * sum, the laws of cosines and sines and an area formula, calling themselves again as new values
 * appear. When a side-side-angle triangle has two solutions, a chooser dialog's button listeners
 * finish the computation.
 */
package com.lorrerel.visualgeometrycalculator.figures;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lorrerel.utilities.MathVector;
import com.lorrerel.visualgeometrycalculator.AcuteObtuseView;
import com.lorrerel.visualgeometrycalculator.R;
import com.lorrerel.visualgeometrycalculator.VGCView;

/**
 * Corner n sits at coordinates[n] and edge n runs from corner n to corner n+1, wrapping at the
 * end. UNDEFINED means unknown in angles, lengths and the area, and NONE_MARKED an empty mark. An
 * identity entry holds the index of the next corner or edge sharing the same value, or NO_IDENTITY.
 */
public abstract class Polygon extends Figure{
	/**
	 * Corner positions in the space that VGCView.getInViewCoordinate maps to the screen. reset
	 * stores the array it is given rather than a copy.
	 */
	private Coordinate[] coordinates;
	/**
	 * Degrees, as the 90 seeded for right corners and the Math.PI/180 conversions show.
	 */
	private double[] angles;
	/**
	 * Right corners start at 90, are drawn with a square marker and are skipped when a touch looks
	 * for a corner to mark.
	 */
	private boolean[] rightAngles;
	private double[] lengths;
	/**
	 * Each ring must close back on its start, because tryFillInAngles walks it until it returns.
	 */
	private int[] angleIdentities;
	private int[] lengthIdentities;
	/**
	 * Written only by reset and onTouchEvent; setAngle and setLength write into the slot it names.
	 */
	private int markedAngle;
	private int markedEdge;
	
	public Polygon(Coordinate[] coordinates, boolean[] rightAngles, int[] angleIdentities, int[] lengthIdentities){
		reset(coordinates, rightAngles, angleIdentities, lengthIdentities);
	}
	/**
	 * Every array must have coordinates.length entries, because each loop here indexes them by
	 * that length. A null array gets the empty default.
	 */
	protected void reset(Coordinate[] coordinates,  boolean[] rightAngles, int[] angleIdentities, int[] lengthIdentities){
		
		this.coordinates = coordinates;
		this.setArea(UNDEFINED);
		angles = new double[coordinates.length];
		for(int n = 0; n < angles.length; n++){
			angles[n] = UNDEFINED;
		}
		if(rightAngles != null){
			this.rightAngles = rightAngles;
		}
		else{
			this.rightAngles = new boolean[angles.length];
			for(int n = 0; n < angles.length; n++){
				this.rightAngles[n] = false;
			}
		}
		// Seeding right corners with 90 makes them count as known in getUnspecifiedAngle and in
		// the auto-fill counts.
		for(int n = 0; n < angles.length; n++){
			if(this.rightAngles[n] == true){
				angles[n] = 90;
			}
		}
		lengths = new double[coordinates.length];
		for(int n = 0; n < lengths.length; n++){
			lengths[n] = UNDEFINED;
		}
		if(angleIdentities != null){
			this.angleIdentities = angleIdentities;
		}
		else{
			this.angleIdentities = new int[coordinates.length];
			for(int n = 0; n < this.angleIdentities.length; n++){
				this.angleIdentities[n] = NO_IDENTITY;
			}
		}
		if(lengthIdentities != null){
			this.lengthIdentities = lengthIdentities;
		}
		else{
			this.lengthIdentities = new int[coordinates.length];
			for(int n = 0; n < this.lengthIdentities.length; n++){
				this.lengthIdentities[n] = NO_IDENTITY;
			}
		}
		markedAngle = NONE_MARKED;
		markedEdge = NONE_MARKED;
	}
	public void onDraw(Canvas canvas, VGCView vgcView){
		double area = getArea();
		if(area != UNDEFINED){
			// Casting to int truncates toward zero, so 12.34567 prints as 12.345.
			canvas.drawText("Area: " + ((int)(1000*area))/1000.0, 10 , 20 , areaTextPaint);
		}
		else{
			canvas.drawText("Area: -", 10 , 20 , areaTextPaint);
		}
		Coordinate[] c = new Coordinate[coordinates.length];
		for(int n = 0; n < c.length; n++){
			c[n] = vgcView.getInViewCoordinate(coordinates[n]);
		}
		// Edges and their length labels are drawn before the corner arcs, so arcs and angle labels
		// paint over the edges.
		for(int n = 0; n < c.length; n++){
			if(n == markedEdge){
				// The modulo wraps the last edge back to corner 0.
				canvas.drawLine((float)c[n].x, (float)c[n].y, (float)c[(n+1)%c.length].x, (float)c[(n+1)%c.length].y, markedEdgePaint);
			}
			else{
				canvas.drawLine((float)c[n].x, (float)c[n].y, (float)c[(n+1)%c.length].x, (float)c[(n+1)%c.length].y, edgePaint);
			}
			if(lengths[n] != UNDEFINED){
				canvas.drawText("" + ((int)(1000*lengths[n]))/1000.0, (float)(c[n].x+c[(n+1)%c.length].x)/2f, (float)(c[n].y+c[(n+1)%c.length].y)/2f, textPaint);
			}
		}
		for(int n = 0; n<c.length; n++){
			// t[0] is the next corner, t[1] the corner itself and t[2] the previous one.
			Coordinate[] t = new Coordinate[3];
			if(n<c.length-1){
				t[0] = c[n+1];
			}
			else{
				t[0] = c[0];
			}
			t[1] = c[n];
			if(n == 0){
				t[2] = c[c.length-1];
			}
			else{
				t[2] = c[n-1];
			}
			if(rightAngles[n] == false){
				// acos of the x part over the length gives 0 to 180 degrees. It is negated when
				// the previous corner lies higher on screen, which fits Android's clockwise,
				// y-down arc angles: a previous corner straight above gives acos(0) = 90, then
				// -90.
				double startAngle = 180*Math.acos((t[2].x - t[1].x)/Math.sqrt((t[2].x-t[1].x)*(t[2].x-t[1].x)+(t[2].y - t[1].y)*(t[2].y - t[1].y)))/Math.PI;
				if(t[2].y < t[1].y) startAngle *= -1;
				double endAngle = 180*Math.acos((t[0].x - t[1].x)/Math.sqrt((t[0].x-t[1].x)*(t[0].x-t[1].x)+(t[0].y - t[1].y)*(t[0].y - t[1].y)))/Math.PI;
				if(t[0].y < t[1].y) endAngle *= -1;
				// Adding 360 keeps the sweep between 0 and 360, so the arc runs clockwise from the
				// previous edge's direction to the next one's. For example, start 170 and end -170
				// become end 190 and a 20 degree sweep.
				if(endAngle<startAngle) endAngle += 360;
				RectF oval = new RectF((float)(t[1].x - ARC_RADIUS*vgcView.getInViewScaleFactor()), (float)(t[1].y - ARC_RADIUS*vgcView.getInViewScaleFactor()), (float)(t[1].x + ARC_RADIUS*vgcView.getInViewScaleFactor()), (float)(t[1].y + ARC_RADIUS*vgcView.getInViewScaleFactor()));
				if(n == markedAngle){
					canvas.drawArc(oval,(float) startAngle, (float)(endAngle - startAngle),false , markedArcPaint);
				}
				else{
					canvas.drawArc(oval,(float) startAngle, (float)(endAngle - startAngle),false , arcPaint);
				}
				if(angles[n] != UNDEFINED){
					canvas.drawText(((int)(1000*angles[n]))/1000.0 + "°", (float)t[1].x, (float)t[1].y, textPaint);
				}
			}
			else{
				// c0 and c2 sit RIGHT_ANGLE_SIDE along each edge and c1 at the sum of both unit
				// vectors. On perpendicular edges the two lines form the outer corner of a small
				// square.
				MathVector v1 = new MathVector(t[0].x-t[1].x, t[0].y-t[1].y);
				MathVector v2 = new MathVector(t[2].x-t[1].x, t[2].y-t[1].y);
				v1.normalize();
				v2.normalize();
				Coordinate c0 = new Coordinate(t[1].x+v1.x*RIGHT_ANGLE_SIDE*vgcView.getInViewScaleFactor(), t[1].y+v1.y*RIGHT_ANGLE_SIDE*vgcView.getInViewScaleFactor());
				Coordinate c1 = new Coordinate(t[1].x+(v1.x+v2.x)*RIGHT_ANGLE_SIDE*vgcView.getInViewScaleFactor(), t[1].y+(v1.y+v2.y)*RIGHT_ANGLE_SIDE*vgcView.getInViewScaleFactor());
				Coordinate c2 = new Coordinate(t[1].x+v2.x*RIGHT_ANGLE_SIDE*vgcView.getInViewScaleFactor(), t[1].y+v2.y*RIGHT_ANGLE_SIDE*vgcView.getInViewScaleFactor());
				canvas.drawLine((float)c0.x, (float)c0.y, (float)c1.x, (float)c1.y, arcPaint);
				canvas.drawLine((float)c1.x, (float)c1.y, (float)c2.x, (float)c2.y, arcPaint);
			}
		}
	}
	
	/**
	 * Draws the edges only, with no labels, area or arcs, plus a circle around markedCorner, which
	 * must be a valid corner index.
	 */
	public void onDraw(Canvas canvas, VGCView vgcView, int markedCorner){
		Coordinate[] c = new Coordinate[coordinates.length];
		for(int n = 0; n < c.length; n++){
			c[n] = vgcView.getInViewCoordinate(coordinates[n]);
		}
		for(int n = 0; n < c.length; n++){
			canvas.drawLine((float)c[n].x, (float)c[n].y, (float)c[(n+1)%c.length].x, (float)c[(n+1)%c.length].y, edgePaint);
		}
		canvas.drawCircle((float)c[markedCorner].x,(float)c[markedCorner].y, (float)ARC_RADIUS*vgcView.getInViewScaleFactor(), markedArcPaint);
	}
	/**
	 * Marks are cleared first, so a touch on nothing reports NONE_MARKED for both. Only unknown,
	 * non-right corners and unknown edges can be marked. Corners win over edges, and the last hit wins when
	 * several overlap.
	 */
	public void onTouchEvent(Coordinate touchPoint){
		markedAngle = NONE_MARKED;
		markedEdge = NONE_MARKED;
		for(int n = 0; n<coordinates.length; n++){
			if(rightAngles[n]==false && checkForCoordinateTouch(coordinates[n], touchPoint)){
				if(angles[n] == UNDEFINED){
					markedAngle = n;
				}
			}
		}
		if(markedAngle == NONE_MARKED){
			for(int n = 0; n<coordinates.length; n++){
				if(checkForEdgeTouch(coordinates[n], coordinates[(n+1)%coordinates.length], touchPoint)){
					if(lengths[n] == UNDEFINED){
						markedEdge = n;
					}
				}
			}
		}
		// The edge search runs only when no corner was marked, so at most one reported value is an
		// index. A touch on a known or right corner leaves markedAngle empty and falls through to
		// the edge search.
		getOnMarkCallback().onMark(markedAngle, markedEdge);
	}
	public int getMarkedAngle(){
		return markedAngle;
	}

	public int getMarkedEdge(){
		return markedEdge;
	}
	/**
	 * Returns degrees or UNDEFINED for corner index arc.
	 */
	public double getAngle(int arc){
		return angles[arc];
	}
	public double getLength(int edge){
		return lengths[edge];
	}
	/**
	 * Expects markedAngle to hold a corner index from onTouchEvent and ignores an angle already
	 * known. Each rejection shows a Toast and returns before any state changes.
	 */
	public void setAngle(double angle, Context context){
		if(angles[markedAngle]!=UNDEFINED) return;
		if(angles.length == 3){
			// Counts the marked corner plus its ring members. For linked base corners in an empty
			// triangle the ring has 2, so the limit is 180/2 = 90.
			int numIdentities = 1;
			int q = angleIdentities[markedAngle];
			// Counts the length of the ring, stopping at NO_IDENTITY for an unlinked corner or on coming
			// back to the start.
			while(q!=NO_IDENTITY && q!=markedAngle){
				numIdentities++;
				q = angleIdentities[q];
			}
			// The angle times the ring size must stay strictly below what is left of the angle
			// sum.
			if(angle>=getUnspecifiedAngle()/numIdentities){
				Toast toast = Toast.makeText(context, "The angle has to be smaller than " + getUnspecifiedAngle()/numIdentities + "°", Toast.LENGTH_LONG);
				toast.show();
				return;
			}
			int numKnownLengths = 0;
			for(int n = 0; n<lengths.length; n++){
				if(lengths[n]!=UNDEFINED) numKnownLengths++;
			}
			if(numKnownLengths == 2){
				int indexOfUndefinedLength = -1;
				for(int n = 0; n < lengths.length; n++){
					if(lengths[n] == UNDEFINED) indexOfUndefinedLength = n;
				}
				// The unknown edge m starts at marked corner m, so known edge m+1 is opposite the
				// corner and edge m+2 is beside it. A triangle needs sin(angle) below
				// opposite/adjacent: 5 and 10 cap the angle under 30°. When the opposite edge is
				// longer, asin of a ratio above 1 is NaN and the comparison is false, so there is
				// no cap.
				if(indexOfUndefinedLength == markedAngle){
					if(angle >= 180*Math.asin(lengths[(indexOfUndefinedLength+1)%lengths.length]/lengths[(indexOfUndefinedLength+2)%lengths.length])/Math.PI){
						Toast toast = Toast.makeText(context, "The angle has to be smaller than " + 180*Math.asin(lengths[(indexOfUndefinedLength+1)%lengths.length]/lengths[(indexOfUndefinedLength+2)%lengths.length])/Math.PI + "°", Toast.LENGTH_LONG);
						toast.show();
						return;
					}
				}
				else if(indexOfUndefinedLength == (markedAngle+2)%3){
					// Here the unknown edge is adjacent, (u+2)%3 equals m+1, the opposite edge,
					// and (u+1)%3 equals m, the adjacent one, so the cap is the same. When the
					// opposite edge is the unknown one, both sides at the corner are known and no
					// extra check runs.
					if(angle >= 180*Math.asin(lengths[(indexOfUndefinedLength+2)%3]/lengths[(indexOfUndefinedLength+1)%lengths.length])/Math.PI){
						Toast toast = Toast.makeText(context, "The angle has to be smaller than " + 180*Math.asin(lengths[(indexOfUndefinedLength+2)%3]/lengths[(indexOfUndefinedLength+1)%lengths.length])/Math.PI + "°", Toast.LENGTH_LONG);
						toast.show();
						return;
					}
				}
			}
		}
		else if(angles.length == 4){
			// The angle must be less than the rest of the 360 combined. With two 90s known, 180
			// remains and the angle must stay under 90.
			if(angle>=getUnspecifiedAngle()/2){
				Toast toast = Toast.makeText(context, "The angle has to be smaller than " + getUnspecifiedAngle()/2 + "°", Toast.LENGTH_LONG);
				toast.show();
				return;
			}
		}
		angles[markedAngle] = angle;
		boolean keepGoing = true;
		int q = markedAngle;
		//Set identities
		while(keepGoing == true){
			if(angleIdentities[q] == NO_IDENTITY){
				keepGoing = false;
			}
			else if(angleIdentities[q] == markedAngle){
				angles[angleIdentities[q]] = angles[q];
				keepGoing = false;
			}
			else{
				angles[angleIdentities[q]] = angles[q];
				q = angleIdentities[q];
			}
		}
		// tryFillInAngles runs first, so a closing angle is already set when the auto-fill counts
		// known angles.
		tryFillInAngles();
		tryAutoFillInValues();
	}
	/**
	 * Follows the setAngle pattern for markedEdge. Only triangles get range checks; a
	 * quadrilateral accepts any length.
	 */
	public void setLength(double length, Context context){
		if(lengths[markedEdge]!=UNDEFINED) return;
		if(angles.length == 3){
			int numKnownAngles = 0;
			int numKnownLengths = 0;
			for(int n = 0; n<angles.length; n++){
				if(angles[n]!=UNDEFINED) numKnownAngles++;
			}
			for(int n = 0; n<lengths.length; n++){
				if(lengths[n]!=UNDEFINED) numKnownLengths++;
			}
			if(numKnownLengths == 2){
				int indexOfUndefinedLength = -1;
				for(int n = 0; n < lengths.length; n++){
					if(lengths[n] == UNDEFINED) indexOfUndefinedLength = n;
				}
				// This is the triangle inequality: the third edge must exceed the difference of
				// the other two and stay under their sum, so 3 and 7 need more than 4 and less
				// than 10.
				if(length<=Math.abs(lengths[(indexOfUndefinedLength+1)%lengths.length]-lengths[(indexOfUndefinedLength+2)%lengths.length])){
					Toast toast = Toast.makeText(context, "The length has to be larger than " + Math.abs(lengths[(indexOfUndefinedLength+1)%lengths.length]-lengths[(indexOfUndefinedLength+2)%lengths.length]), Toast.LENGTH_LONG);
					toast.show();
					return;
				}
				if(length>=lengths[(indexOfUndefinedLength+1)%lengths.length]+lengths[(indexOfUndefinedLength+2)%lengths.length]){
					Toast toast = Toast.makeText(context, "The length has to be smaller than " + (lengths[(indexOfUndefinedLength+1)%lengths.length]+lengths[(indexOfUndefinedLength+2)%lengths.length]), Toast.LENGTH_LONG);
					toast.show();
					return;
				}
			}
			else if(numKnownLengths == 1 && numKnownAngles == 1){
				int knownAngle = -1;
				int knownLength = -1;
				for(int n = 0; n<angles.length; n++){
					if(angles[n]!=UNDEFINED) knownAngle = n;
				}
				for(int n = 0; n<lengths.length; n++){
					if(lengths[n]!=UNDEFINED) knownLength = n;
				}
				if(markedEdge == (knownAngle+1)%3){
					// The marked edge is opposite the known angle and the known edge is adjacent
					// to it. It must exceed the height known*sin(angle), so 10 and 30° need more
					// than 5. From 90° on it is the longest edge and must exceed the known one.
					if(length<=lengths[knownLength]*(angles[knownAngle]>=90 ? 1 : Math.sin(Math.PI*angles[knownAngle]/180))){
						Toast toast = Toast.makeText(context, "The length has to be larger than " + lengths[knownLength]*(angles[knownAngle]>=90 ? 1 : Math.sin(Math.PI*angles[knownAngle]/180)), Toast.LENGTH_LONG);
						toast.show();
						return;
					}
				}
				else if(knownLength == (knownAngle+1)%3){
					// The known edge is opposite the known angle, so the adjacent edge being set
					// must stay under known/sin(angle). From 90° on it must stay under the known
					// edge itself.
					if(length>=lengths[knownLength]/(angles[knownAngle]>=90 ? 1 : Math.sin(Math.PI*angles[knownAngle]/180))){
						Toast toast = Toast.makeText(context, "The length has to be smaller than " + lengths[knownLength]/(angles[knownAngle]>=90 ? 1 : Math.sin(Math.PI*angles[knownAngle]/180)), Toast.LENGTH_LONG);
						toast.show();
						return;
					}
				}
			}
			else if(numKnownLengths == 1 && lengthIdentities[markedEdge] != NO_IDENTITY){
				// The marked edge and its identity become two equal edges, so together they must
				// exceed the known one: an isosceles base of 10 needs legs longer than 5.
				int knownLength = -1;
				for(int n = 0; n<lengths.length; n++){
					if(lengths[n]!=UNDEFINED) knownLength = n;
				}
				// Reached only when the number of known angles is not exactly one, because the
				// branch above takes one length with one angle.
				if(length<=lengths[knownLength]/2){
					Toast toast = Toast.makeText(context, "The length has to be larger than " + lengths[knownLength]/2, Toast.LENGTH_LONG);
					toast.show();
					return;
				}
			}
		}
		//User defined value
		lengths[markedEdge] = length;
		// Copies the length around the edge's ring the same way setAngle does for corners.
		boolean keepGoing = true;
		int q = markedEdge;
		//Set identities
		while(keepGoing == true){
			if(lengthIdentities[q] == NO_IDENTITY){
				keepGoing = false;
			}
			else if(lengthIdentities[q] == markedEdge){
				lengths[lengthIdentities[q]] = lengths[q];
				keepGoing = false;
			}
			else{
				lengths[lengthIdentities[q]] = lengths[q];
				q = lengthIdentities[q];
			}
		}
		// No tryFillInAngles here, since a length leaves the angle sum unchanged.
		tryAutoFillInValues();
	}
	/**
	 * Each branch that adds a length calls itself again, so one entry can chain from
	 * side-side-angle to three lengths, then to the angles, then to the area. Every nested call
	 * also runs the area step at the end.
	 */
	private void tryAutoFillInValues(){
		int numKnownAngles = 0;
		int numKnownLengths = 0;
		for(int n = 0; n<angles.length; n++){
			if(angles[n]!=UNDEFINED) numKnownAngles++;
		}
		for(int n = 0; n<lengths.length; n++){
			if(lengths[n]!=UNDEFINED) numKnownLengths++;
		}
		//Try fill in triangle triangle values
		if(angles.length == 3){
			if(numKnownLengths == 3){
				// Corner n sits between edges n and n+2, opposite edge n+1. With edges 3, 5, 4,
				// corner 0 gets acos((9 − 25 + 16)/24) = 90.
				for(int n=0; n < angles.length; n++){
					if(angles[n]==UNDEFINED){
						//Law of cosines to find the angle
						angles[n] = 180*Math.acos((lengths[n%lengths.length]*lengths[n%lengths.length]-lengths[(n+1)%lengths.length]*lengths[(n+1)%lengths.length]+lengths[(n+2)%lengths.length]*lengths[(n+2)%lengths.length])/(2*lengths[n%lengths.length]*lengths[(n+2)%lengths.length]))/Math.PI;
					}
				}
			}
			else if(numKnownLengths == 2){
				if(numKnownAngles == 3){
					// Missing edge m is opposite corner m+2, which sits between the known edges
					// m+1 and m+2.
					int missingLength = -1;
					for(int n = 0; n < lengths.length; n++){
						if(lengths[n] == UNDEFINED){
							missingLength = n;
						}
					}
					//Law of cosines to find the length
					lengths[missingLength] = Math.sqrt(lengths[(missingLength+1)%lengths.length]*lengths[(missingLength+1)%lengths.length]+lengths[(missingLength+2)%lengths.length]*lengths[(missingLength+2)%lengths.length]-2*lengths[(missingLength+1)%lengths.length]*lengths[(missingLength+2)%lengths.length]*Math.cos(Math.PI*angles[(missingLength+2)%angles.length]/180));
				}
				else if(numKnownAngles == 1){
					//Two sides and one angle known
					int knownAngle = -1;
					int missingLength = -1;
					for(int n = 0; n < angles.length; n++){
						if(angles[n] != UNDEFINED) knownAngle = n;
					}
					for(int n = 0; n < lengths.length; n++){
						if(lengths[n] == UNDEFINED) missingLength = n;
					}
					// Edge k+1 is opposite corner k, and both edges beside it are known. The angle
					// index (m+2)%3 equals k, and the recursive call then sees three lengths.
					if(missingLength == (knownAngle+1)%3){
						//The missing length is the length that is opposite the known angle
						lengths[missingLength] = Math.sqrt(lengths[(missingLength+2)%3]*lengths[(missingLength+2)%3] + lengths[(missingLength+1)%3]*lengths[(missingLength+1)%3] -2*lengths[(missingLength+2)%3]*lengths[(missingLength+1)%3]*Math.cos(Math.PI*angles[(missingLength+2)%3]/180));
						tryAutoFillInValues();
					}
					else if(missingLength == knownAngle){
						// Side-side-angle case. The missing edge starts at the known corner, edge
						// (m+2)%3 is the other side there and edge (m+1)%3 is opposite it. Only one
						// triangle exists when the angle is at least 90° or the opposite side is at
						// least as long, and then only the plus root is positive.
						if((angles[knownAngle]>=90) || (lengths[(missingLength+2)%3]<=lengths[(missingLength+1)%3])){
							//Only one triangle possible
							lengths[missingLength] = lengths[(missingLength+2)%3] * Math.cos(Math.PI*angles[missingLength]/180)+ Math.sqrt(lengths[(missingLength+1)%3]*lengths[(missingLength+1)%3] - lengths[(missingLength+2)%3] * lengths[(missingLength+2)%3] * Math.sin(Math.PI*angles[missingLength]/180) * Math.sin(Math.PI*angles[missingLength]/180));
							// With 30°, adjacent 10 and opposite 12, the formula gives 8.660 +
							// √119 ≈ 19.569.
							tryAutoFillInValues();
						}
						else{
							//Two possibilities, ask user what value to use.
							final Dialog dialog = getDialog();
							// Back and outside taps cannot close the dialog, so it stays until a
							// button fills the length.
							dialog.setCancelable(false);
							dialog.setTitle("Two possible solutions");
							dialog.setContentView(R.layout.acute_obtuse_chooser);
							AcuteObtuseView aoView = dialog.findViewById(R.id.acuteObtuseView);
							aoView.setFigure(this);
							// Corner k+1 is opposite the known adjacent edge k+2, and its angle is
							// acute or obtuse depending on the root. With 30°, 10 and 8, the roots
							// are 14.905 and 2.415 and that corner is 38.7° or 141.3°.
							aoView.setMarkedCorner((knownAngle+1)%3);
							Button lessThan90Button = dialog.findViewById(R.id.lessThan90Button);
							// Less than 90 takes the plus root and the longer edge; larger than 90
							// takes the minus root.
							lessThan90Button.setOnClickListener(new LessThan90Listener(LessThan90Listener.TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE, missingLength));
							Button largerThan90Button = dialog.findViewById(R.id.largerThan90Button);
							largerThan90Button.setOnClickListener(new LargerThan90Listener(LargerThan90Listener.TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE, missingLength));
							// show returns at once, so the area step below still finds an unknown
							// edge and does nothing. The listener finishes the fill later.
							dialog.show();
						}
					}
					else if(missingLength == (knownAngle+2)%3){
						// This mirrors the case above. Edge (m+1)%3 is the adjacent side and edge
						// (m+2)%3 the opposite one. Only one triangle exists when the angle is at
						// least 90° or the opposite side is at least as long.
						if((angles[knownAngle]>=90) || (lengths[(missingLength+1)%3]<=lengths[(missingLength+2)%3])){
							//Only one triangle possible
							lengths[missingLength] = lengths[(missingLength+1)%3] * Math.cos(Math.PI*angles[(missingLength+1)%3]/180)+ Math.sqrt(lengths[(missingLength+2)%3]*lengths[(missingLength+2)%3] - lengths[(missingLength+1)%3] * lengths[(missingLength+1)%3] * Math.sin(Math.PI*angles[(missingLength+1)%3]/180) * Math.sin(Math.PI*angles[(missingLength+1)%3]/180));
							tryAutoFillInValues();
						}
						else{
							//Two possibilities, ask user what value to use.
							final Dialog dialog = getDialog();
							dialog.setCancelable(false);
							dialog.setTitle("Two possible solutions");
							dialog.setContentView(R.layout.acute_obtuse_chooser);
							AcuteObtuseView aoView = dialog.findViewById(R.id.acuteObtuseView);
							aoView.setFigure(this);
							// Corner k+2 is opposite the known adjacent edge k, the corner whose
							// angle the choice decides.
							aoView.setMarkedCorner((knownAngle+2)%3);
							Button lessThan90Button = dialog.findViewById(R.id.lessThan90Button);
							lessThan90Button.setOnClickListener(new LessThan90Listener(LessThan90Listener.TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE_PLUS_TWO, missingLength));
							Button largerThan90Button = dialog.findViewById(R.id.largerThan90Button);
							largerThan90Button.setOnClickListener(new LargerThan90Listener(LargerThan90Listener.TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE_PLUS_TWO, missingLength));
							dialog.show();
						}
					}
				}
			}
			else if(numKnownLengths == 1){
				if(numKnownAngles == 3){
					// Edge k is opposite corner k+2 and edge k+1 is opposite corner k, so the
					// ratio of the sines scales the known edge. With 90° at corner 0, 60° at
					// corner 2 and edge 0 = 6, edge 1 = 6/0.866 ≈ 6.928.
					int knownLength = -1;
					for(int n = 0; n < lengths.length; n++){
						if(lengths[n] != UNDEFINED) knownLength = n;
					}
					//Law of Sines to get a missing length
					lengths[(knownLength+1)%3] = lengths[knownLength] * Math.sin(Math.PI*angles[knownLength]/180)/Math.sin(Math.PI*angles[(knownLength+2)%3]/180);
					// Now two lengths and three angles are known, so the nested call takes the law
					// of cosines branch.
					tryAutoFillInValues();
				}
			}
		}
		// Recounted because the branches above may have filled values.
		numKnownAngles = 0;
		numKnownLengths = 0;
		for(int n = 0; n<angles.length; n++){
			if(angles[n]!=UNDEFINED) numKnownAngles++;
		}
		for(int n = 0; n<lengths.length; n++){
			if(lengths[n]!=UNDEFINED) numKnownLengths++;
		}
		//Try fill in area
		if(numKnownLengths == lengths.length && numKnownAngles == angles.length){
			if(angles.length == 3){
				// Corner 0 sits between edges 0 and 2. With edges 3 and 4 at 90°, the area is 6.
				setArea(lengths[0]*lengths[2]*Math.sin(Math.PI*angles[0]/180)/2);
			}
			else if(angles.length == 4){
				// This is the parallelogram formula, using edges 0 and 3 at corner 0. With 4 and 5
				// at 90°, the area is 20.
				setArea(lengths[0]*lengths[3]*Math.sin(Math.PI*angles[0]/180));
			}
		}
	}
	private double getUnspecifiedAngle(){
		// (n−2)·180 minus every known angle, right corners included as 90. A triangle with a 90
		// known leaves 90.
		double unspecifiedAngle = (angles.length-2)*180;
		for(int n = 0; n < angles.length; n++){
			if(angles[n] != UNDEFINED) unspecifiedAngle = unspecifiedAngle - angles[n];
		}
		return unspecifiedAngle;
	}
	private void tryFillInAngles(){
		// Counts the unknown identity groups, treating a whole ring as one group.
		int numUniqueRemainingAngles = 0;
		boolean[] possiblyUniqueRemainingAngles = new boolean[angles.length];
		for(int n = 0; n < possiblyUniqueRemainingAngles.length; n++){
			possiblyUniqueRemainingAngles[n] = true;
		}
		for(int n = 0; n < angles.length; n++){
			if(angles[n] == UNDEFINED && possiblyUniqueRemainingAngles[n]){
				//This is a missing angle and it hasn't been checked yet
				numUniqueRemainingAngles++;
				//Check for identities
				//Loop through the identities and check any remaining identities for possible identities as well.
				if(angleIdentities[n] == NO_IDENTITY){
					//No identities on this corner
				}
				else{
					// Marks every other ring member as seen, so later corners of the same ring are
					// not counted again.
					for(int i = angleIdentities[n]; i != n; i = angleIdentities[i]){
						possiblyUniqueRemainingAngles[i] = false;
					}
				}
			}
			// Marks the current corner as seen too, whether or not it was counted.
			possiblyUniqueRemainingAngles[n] = false;
		}
		// With one group left, every unknown corner belongs to it, so an even split gives them
		// equal values: an isosceles apex of 40 leaves 70 for each base corner.
		if(numUniqueRemainingAngles==1){
			double unspecifiedAngle = getUnspecifiedAngle();
			int numUnspecifiedAngles = 0;
			for(int n = 0; n < angles.length ; n++){
				if(angles[n] == UNDEFINED) numUnspecifiedAngles++;
			}
			for(int n = 0; n < angles.length ; n++){
				if(angles[n] == UNDEFINED) angles[n] = unspecifiedAngle/numUnspecifiedAngles;
			}
		}
	}
	
	/**
	 * Type and edge are fixed when the dialog is built, but lengths and angles are read at click
	 * time. The plus root gives the longer edge, which makes the chooser's corner acute.
	 */
	private class LessThan90Listener implements View.OnClickListener {
		/**
		 * Each type picks the formula of the side-side-angle branch that built the listener.
		 */
		public static final int TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE = 0;
		public static final int TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE_PLUS_TWO = 1;
		private int type;
		private int undefinedLength;
		
		public LessThan90Listener(int type, int undefinedLength){
			this.type = type;
			this.undefinedLength = undefinedLength;
		}
		@Override
		public void onClick(View v) {
			if(type == TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE){
				lengths[undefinedLength] = lengths[(undefinedLength+2)%3] * Math.cos(angles[undefinedLength]*Math.PI/180)+ Math.sqrt(lengths[(undefinedLength+1)%3]*lengths[(undefinedLength+1)%3] - lengths[(undefinedLength+2)%3] * lengths[(undefinedLength+2)%3] * Math.sin(angles[undefinedLength]*Math.PI/180) * Math.sin(angles[undefinedLength]*Math.PI/180));
			}
			else{
				lengths[undefinedLength] = lengths[(undefinedLength+1)%3] * Math.cos(angles[(undefinedLength+1)%3]*Math.PI/180)+ Math.sqrt(lengths[(undefinedLength+2)%3]*lengths[(undefinedLength+2)%3] - lengths[(undefinedLength+1)%3] * lengths[(undefinedLength+1)%3] * Math.sin(angles[(undefinedLength+1)%3]*Math.PI/180) * Math.sin(angles[(undefinedLength+1)%3]*Math.PI/180));
			}
			tryAutoFillInValues();
			// Closes the dialog after the fill, including the area, has run.
			getDialog().cancel();
		}
		
	}

	/**
	 * The minus root gives the shorter edge, which makes the chooser's corner obtuse.
	 */
	private class LargerThan90Listener implements View.OnClickListener {
		public static final int TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE = 0;
		public static final int TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE_PLUS_TWO = 1;
		private int type;
		private int undefinedLength;
		
		public LargerThan90Listener(int type, int undefinedLength){
			this.type = type;
			this.undefinedLength = undefinedLength;
		}
		@Override
		public void onClick(View v) {
			if(type == TYPE_UNDEFINED_LENGTH_EQUALS_KNOWN_ANGLE){
				lengths[undefinedLength] = lengths[(undefinedLength+2)%3] * Math.cos(angles[undefinedLength]*Math.PI/180)- Math.sqrt(lengths[(undefinedLength+1)%3]*lengths[(undefinedLength+1)%3] - lengths[(undefinedLength+2)%3] * lengths[(undefinedLength+2)%3] * Math.sin(angles[undefinedLength]*Math.PI/180) * Math.sin(angles[undefinedLength]*Math.PI/180));
			}
			else{
				lengths[undefinedLength] = lengths[(undefinedLength+1)%3] * Math.cos(angles[(undefinedLength+1)%3]*Math.PI/180)- Math.sqrt(lengths[(undefinedLength+2)%3]*lengths[(undefinedLength+2)%3] - lengths[(undefinedLength+1)%3] * lengths[(undefinedLength+1)%3] * Math.sin(angles[(undefinedLength+1)%3]*Math.PI/180) * Math.sin(angles[(undefinedLength+1)%3]*Math.PI/180));
			}
			tryAutoFillInValues();
			getDialog().cancel();
		}
		
	}
}

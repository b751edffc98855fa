/*
 * Tests the figures directly, without an activity. A touch at a figure coordinate marks an edge or
 * a corner. Then setLength or setAngle either stores the value and derives what the figure's rules
 * allow, or refuses it with a toast and leaves it UNDEFINED. The worked numbers in the assertions
 * show which law each figure applies, and the last test checks the hit tolerances of the touch
 * checks.
 */
package com.lorrerel.visualgeometrycalculator.figures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules that the figures fill in values by, and the limits that refuse a value. */
@RunWith(RobolectricTestRunner.class)
public class FigureRulesTest {
  private Context context;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    // The static mark callback is replaced by one that ignores every mark, because no view is
    // present here to react to it.
    Figure.setOnMarkCallback(new Figure.OnMarkCallback() {
      @Override
      public void onMark(int angleID, int edgeID) {}
    });
  }

  private void angle(Figure figure, double x, double y, double value) {
    figure.onTouchEvent(new Coordinate(x, y));
    // The context lets a refused value raise its toast.
    figure.setAngle(value, context);
  }

  private void length(Figure figure, double x, double y, double value) {
    figure.onTouchEvent(new Coordinate(x, y));
    figure.setLength(value, context);
  }

  private void assertRefused(String message, double value) {
    assertEquals(message, ShadowToast.getTextOfLatestToast());
    // A refused value must both give this exact toast text and stay UNDEFINED.
    assertEquals(Figure.UNDEFINED, value, 0);
  }

  // Triangle edge midpoints: edge 0 (0, -1), edge 1 (0.75, 0), edge 2 (-0.25, 0); corner 0 (-1, -1).

  @Test
  public void triangleFromThreeSidesAfterTheTriangleInequality() {
    Triangle triangle = new Triangle();
    length(triangle, 0, -1, 4);
    length(triangle, 0.75, 0, 5);
    // With sides 4 and 5, edge 2 must lie strictly between 5 − 4 = 1 and 5 + 4 = 9.
    length(triangle, -0.25, 0, 1);
    assertRefused("The length has to be larger than 1.0", triangle.getLength(2));
    length(triangle, -0.25, 0, 9);
    assertRefused("The length has to be smaller than 9.0", triangle.getLength(2));
    length(triangle, -0.25, 0, 6);
    // Angle 0 lies between edges 0 and 2 and faces edge 1. So cos = (16 + 36 − 25) / (2·4·6) =
    // 27/48, and the area is ½·4·6·sin.
    assertEquals(180 / Math.PI * Math.acos(27.0 / 48), triangle.getAngle(0), 1e-9);
    assertEquals(180, triangle.getAngle(0) + triangle.getAngle(1) + triangle.getAngle(2), 1e-9);
    assertEquals(12 * Math.sin(Math.acos(27.0 / 48)), triangle.getArea(), 1e-9);
  }

  @Test
  public void triangleFromTwoSidesAndTheAngleBetween() {
    Triangle triangle = new Triangle();
    angle(triangle, -1, -1, 60);
    length(triangle, 0, -1, 2);
    length(triangle, -0.25, 0, 1);
    // √(4 + 1 − 2·2·1·cos 60°) = √3. The angles then come out as 30° and 90°, with angle 2 facing
    // the longest side, edge 0.
    assertEquals(Math.sqrt(3), triangle.getLength(1), 1e-9);
    assertEquals(30, triangle.getAngle(1), 1e-9);
    assertEquals(90, triangle.getAngle(2), 1e-9);
  }

  @Test
  public void triangleFromOneSideAndTheAngles() {
    Triangle triangle = new Triangle();
    angle(triangle, -1, -1, 50);
    angle(triangle, 1, -1, 60);
    // The third angle is 180 − 50 − 60 = 70.
    assertEquals(70, triangle.getAngle(2), 1e-9);
    length(triangle, 0, -1, 4);
    double sine = 4 / Math.sin(Math.toRadians(70));
    // Edge 0 faces angle 2, so by the law of sines each side is 4/sin 70° times the sine of the
    // angle it faces.
    assertEquals(sine * Math.sin(Math.toRadians(50)), triangle.getLength(1), 1e-9);
    assertEquals(sine * Math.sin(Math.toRadians(60)), triangle.getLength(2), 1e-9);
  }

  @Test
  public void sideSideAngleLimitsRefuseWhatNoTriangleFits() {
    Triangle triangle = new Triangle();
    length(triangle, -0.25, 0, 10);
    length(triangle, 0.75, 0, 5);
    angle(triangle, -1, -1, 31);
    // Sides 10 (adjacent) and 5 (opposite) allow at most asin(5/10) = 30° at corner 0, so 31 is
    // refused.
    assertRefused("The angle has to be smaller than " + 180 * Math.asin(0.5) / Math.PI + "°", triangle.getAngle(0));

    triangle = new Triangle();
    angle(triangle, -1, -1, 30);
    length(triangle, -0.25, 0, 10);
    length(triangle, 0.75, 0, 4);
    // The opposite side must exceed the height, 10·sin 30° = 5. Floating-point rounding prints the
    // limit as 4.99…, so only the start of the text is checked.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The length has to be larger than 4.99"));
    assertEquals(Figure.UNDEFINED, triangle.getLength(1), 0);

    triangle = new Triangle();
    angle(triangle, -1, -1, 30);
    length(triangle, 0.75, 0, 5);
    length(triangle, -0.25, 0, 11);
    // With the opposite side at 5, the adjacent side must be smaller than 5/sin 30° = 10.
    assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The length has to be smaller than 10.0"));
    assertEquals(Figure.UNDEFINED, triangle.getLength(2), 0);

    // With an obtuse angle the opposite edge must be the longer one.
    triangle = new Triangle();
    angle(triangle, -1, -1, 120);
    length(triangle, -0.25, 0, 10);
    length(triangle, 0.75, 0, 9);
    assertRefused("The length has to be larger than 10.0", triangle.getLength(1));

    triangle = new Triangle();
    angle(triangle, -1, -1, 120);
    length(triangle, 0.75, 0, 10);
    length(triangle, -0.25, 0, 11);
    assertRefused("The length has to be smaller than 10.0", triangle.getLength(2));
  }

  @Test
  public void equalAdjacentAndOppositeSidesGiveOneTriangle() {
    Triangle triangle = new Triangle();
    angle(triangle, -1, -1, 30);
    length(triangle, 0, -1, 10);
    length(triangle, 0.75, 0, 10);
    // The roots are 10·cos 30° ± √(100 − 25), which are 2·10·cos 30° and 0, so only the nonzero
    // one is used.
    assertEquals(20 * Math.cos(Math.toRadians(30)), triangle.getLength(2), 1e-9);
  }

  @Test
  public void isoscelesSharesItsLegsAndBaseAngles() {
    Isosceles isosceles = new Isosceles();
    angle(isosceles, -0.7, -1, 90);
    // Two base angles of 90° would leave nothing for the apex, so 90 is refused.
    assertRefused("The angle has to be smaller than 90.0°", isosceles.getAngle(0));
    angle(isosceles, -0.7, -1, 50);
    assertEquals(50, isosceles.getAngle(1), 0);
    // The apex angle is 180 − 2·50 = 80.
    assertEquals(80, isosceles.getAngle(2), 1e-9);
    length(isosceles, 0.35, 0, 5);
    assertEquals(5, isosceles.getLength(2), 0);
    // The leg value is copied to edge 2, and the base is 2·5·cos 50° = 10·cos 50°.
    assertEquals(10 * Math.cos(Math.toRadians(50)), isosceles.getLength(0), 1e-9);

    isosceles = new Isosceles();
    length(isosceles, 0, -1, 10);
    length(isosceles, 0.35, 0, 5);
    // Two legs of 5 could only meet flat on a base of 10, so the leg must be longer than half the
    // base.
    assertRefused("The length has to be larger than 5.0", isosceles.getLength(1));
  }

  @Test
  public void rhomboidSharesOppositeSidesAndAnglesAndGetsItsArea() {
    Rhomboid rhomboid = new Rhomboid();
    angle(rhomboid, -1, -0.7, 180);
    assertRefused("The angle has to be smaller than 180.0°", rhomboid.getAngle(0));
    angle(rhomboid, -1, -0.7, 60);
    assertEquals(60, rhomboid.getAngle(2), 0);
    // The opposite angle is copied, and each neighbouring angle is 180 − 60 = 120.
    assertEquals(120, rhomboid.getAngle(1), 1e-9);
    assertEquals(120, rhomboid.getAngle(3), 1e-9);
    length(rhomboid, -0.25, -0.7, 2);
    length(rhomboid, 0.75, 0, 3);
    assertEquals(2, rhomboid.getLength(2), 0);
    assertEquals(3, rhomboid.getLength(3), 0);
    // Opposite sides are copied, and the area is 2·3·sin 60°.
    assertEquals(6 * Math.sin(Math.toRadians(60)), rhomboid.getArea(), 1e-9);
  }

  @Test
  public void rectangleAreaFromTwoSides() {
    Rectangle rectangle = new Rectangle();
    length(rectangle, 0, -0.7, 4);
    length(rectangle, 1, 0, 3);
    assertEquals(4, rectangle.getLength(2), 0);
    // The area is 4·3 = 12.
    assertEquals(12, rectangle.getArea(), 1e-9);
  }

  // Arc: corner 0 (-1, -1), radius edge 0 midpoint (0, -1), curve at 30° (-1 + √3, 0).

  @Test
  public void arcFromAngleAndRadiusOrArcLength() {
    Arc arc = new Arc();
    angle(arc, -1, -1, 360);
    // The refusal text is matched exactly as the arc gives it.
    assertRefused("The angle has to be smaler than 360°", arc.getAngle(0));
    angle(arc, -1, -1, 60);
    length(arc, 0, -1, 2);
    // The arc length is the radius times the angle in radians: 2·π/3. The sector area is r²·θ/2 =
    // 4·(π/3)/2, which is also 2π/3.
    assertEquals(2 * Math.PI / 3, arc.getLength(1), 1e-9);
    assertEquals(2 * Math.PI / 3, arc.getArea(), 1e-9);

    arc = new Arc();
    angle(arc, -1, -1, 90);
    length(arc, -1 + Math.sqrt(3), 0, Math.PI);
    // The radius is arc length / angle = π / (π/2) = 2.
    assertEquals(2, arc.getLength(0), 1e-9);
    arc.reset();
    assertEquals(Figure.UNDEFINED, arc.getArea(), 0);
  }

  @Test
  public void arcRadiusAndArcLengthLimitEachOther() {
    Arc arc = new Arc();
    length(arc, -1 + Math.sqrt(3), 0, 2 * Math.PI);
    length(arc, 0, -1, 1);
    // The angle can't reach 360°, so the radius must exceed 2π / 2π = 1.
    assertRefused("The radius has to be larger than 1.0", arc.getLength(0));
    length(arc, 0, -1, 2);
    // The angle is 2π / 2 = π radians, which is 180°.
    assertEquals(180, arc.getAngle(0), 1e-9);

    arc = new Arc();
    length(arc, 0, -1, 1);
    length(arc, -1 + Math.sqrt(3), 0, 2 * Math.PI);
    // With radius 1, the arc length must stay below the full circumference, 2π·1.
    assertRefused("The arc length has to be smaller than " + 2 * Math.PI, arc.getLength(1));
  }

  @Test
  public void circleFromRadiusOrCircumference() {
    Circle circle = new Circle();
    length(circle, 0.5, 0, 1);
    // With radius 1, the circumference is 2π and the area is π·1².
    assertEquals(2 * Math.PI, circle.getLength(1), 1e-9);
    assertEquals(Math.PI, circle.getArea(), 1e-9);
    circle.reset();
    assertEquals(Figure.UNDEFINED, circle.getArea(), 0);

    circle = new Circle();
    length(circle, 0, 1, 10);
    // (0, 1) marks the circumference, and the radius comes back as 10 / 2π.
    assertEquals(10 / (2 * Math.PI), circle.getLength(0), 1e-9);
  }

  @Test
  public void touchChecksHitNearAndMissFar() {
    Figure figure = new Circle();
    Coordinate left = new Coordinate(-1, -1);
    Coordinate right = new Coordinate(1, -1);
    // A point 0.1 from the edge hits, and a point 0.3 away misses.
    assertTrue(figure.checkForEdgeTouch(right, left, new Coordinate(0, -0.9)));
    assertFalse(figure.checkForEdgeTouch(right, left, new Coordinate(0, -0.7)));
    // (1.3, -1) lies on the line but beyond its end, so the check is bounded by the end points.
    assertFalse(figure.checkForEdgeTouch(left, right, new Coordinate(1.3, -1)));
    // A point about 0.28 from the corner hits, and one about 0.57 away misses.
    assertTrue(figure.checkForCoordinateTouch(left, new Coordinate(-0.8, -0.8)));
    assertFalse(figure.checkForCoordinateTouch(left, new Coordinate(-0.6, -0.6)));
    Coordinate centre = new Coordinate(0, 0);
    // (1.6, 1.2) lies exactly at radius 2 and at about 36.9°, inside 0 to 60. (0, 1.9) is near
    // that radius but at 90°, so it misses.
    assertTrue(figure.checkForArcTouch(centre, 2, 0, 60, new Coordinate(1.6, 1.2)));
    assertFalse(figure.checkForArcTouch(centre, 2, 0, 60, new Coordinate(0, 1.9)));
    // (-1, -1.8) is about 2.06 from the centre at about 241°, and it hits with 180 and 90 as the
    // last two arguments.
    assertTrue(figure.checkForArcTouch(centre, 2, 180, 90, new Coordinate(-1, -1.8)));
    // (1, 1) is at 45° but only about 1.41 from the centre, so it is too far from the curve.
    assertFalse(figure.checkForArcTouch(centre, 2, 0, 60, new Coordinate(1, 1)));
  }
}

/*
 * Drives the whole app through an activity that Robolectric builds, much as a user would. A test
 * touches the drawing at figure coordinates, types a value into the field and presses OK. It then
 * checks the lengths and angles the figure derives and the text the view draws. The helpers turn
 * figure coordinates into view pixels, tap strip icons by their 64-pixel slot, record drawn text
 * through a shadow canvas and search the view trees of dialogs. setUp builds a new activity and
 * looks up its views before each test.
 */
package com.lorrerel.visualgeometrycalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorrerel.mutualsupport.MutualSupportView;
import com.lorrerel.visualgeometrycalculator.figures.Arc;
import com.lorrerel.visualgeometrycalculator.figures.Circle;
import com.lorrerel.visualgeometrycalculator.figures.Coordinate;
import com.lorrerel.visualgeometrycalculator.figures.Figure;
import com.lorrerel.visualgeometrycalculator.figures.Isosceles;
import com.lorrerel.visualgeometrycalculator.figures.Rectangle;
import com.lorrerel.visualgeometrycalculator.figures.Rhomboid;
import com.lorrerel.visualgeometrycalculator.figures.RightTriangle;
import com.lorrerel.visualgeometrycalculator.figures.Triangle;
import com.lorrerel.visualgeometrycalculator.free.VisualGeometryCalculator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The app's jobs, through the activity as onCreate joins it. */
@RunWith(RobolectricTestRunner.class)
public class VisualGeometryCalculatorTest {
  private VisualGeometryCalculator activity;
  private VGCView vgcView;
  private FigureMenu figureMenu;
  private EditText editText;
  private Button okButton;

  @Before
  public void setUp() {
    // setup() carries the activity through create, start, resume and visible, so the views exist
    // and are attached before the lookups below and before any touch.
    activity = Robolectric.buildActivity(VisualGeometryCalculator.class).setup().get();
    vgcView = activity.findViewById(R.id.vgcView);
    figureMenu = activity.findViewById(R.id.figureMenu);
    editText = activity.findViewById(R.id.editText);
    okButton = activity.findViewById(R.id.okButton);
  }

  private static MotionEvent event(int action, double x, double y) {
    // MotionEvent holds float coordinates, so the doubles are narrowed here. Down time, event time
    // and meta state are all 0, which is enough for a synthetic event.
    return MotionEvent.obtain(0, 0, action, (float) x, (float) y, 0);
  }

  // Touches the drawing at a point given in figure coordinates.
  private void touch(double x, double y) {
    // The view does the mapping into pixels, so the touch points in the tests don't depend on the
    // screen size or scale. Only ACTION_DOWN is sent, and the marking test shows that this alone
    // changes which edge or angle is marked.
    Coordinate c = vgcView.getInViewCoordinate(new Coordinate(x, y));
    vgcView.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, c.x, c.y));
  }

  private void enter(double x, double y, String value) {
    // The value goes to whatever the touch just marked, so the order touch, text, click is
    // required.
    touch(x, y);
    editText.setText(value);
    okButton.performClick();
  }

  private void tapIcon(int index) {
    // Icons are taken to be 64 px wide, so a tap at the middle of slot n lands at x = n·64 + 32,
    // for example 96 for index 1. The y of 32 is taken as the middle of the strip.
    float x = index * 64 + 32;
    figureMenu.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, 32));
    // A DOWN and an UP at the same point count as a tap. A MOVE between them makes a drag that
    // scrolls the strip, as a later test shows.
    figureMenu.dispatchTouchEvent(event(MotionEvent.ACTION_UP, x, 32));
  }

  private List<String> drawnText() {
    // Bitmap.createBitmap throws if either size is 0, so this helper needs the view to be laid out
    // first.
    Canvas canvas = new Canvas(Bitmap.createBitmap(vgcView.getWidth(), vgcView.getHeight(), Bitmap.Config.ARGB_8888));
    vgcView.draw(canvas);
    // The legacy shadow canvas keeps a record of each drawText call, so the list holds every
    // string drawn in one pass, in drawing order.
    ShadowLegacyCanvas shadow = Shadow.extract(canvas);
    List<String> text = new ArrayList<>();
    for (int n = 0; n < shadow.getTextHistoryCount(); n++) {
      text.add(shadow.getDrawnTextEvent(n).text);
    }
    return text;
  }

  /**
   * Walks the tree depth first: it checks the view itself, then recurses into each child. It adds
   * every match to the list that was passed in and returns that same list, so a call can be
   * chained.
   */
  private static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
    if (type.isInstance(view)) {
      found.add(type.cast(view));
    }
    if (view instanceof ViewGroup) {
      for (int n = 0; n < ((ViewGroup) view).getChildCount(); n++) {
        find(((ViewGroup) view).getChildAt(n), type, found);
      }
    }
    return found;
  }

  private Dialog selectMenuItem(int id) {
    Menu menu = new RoboMenu(activity);
    // Both calls must return true, which means the activity built the menu and handled the item. A
    // fresh RoboMenu is filled on each call.
    assertTrue(activity.onCreateOptionsMenu(menu));
    assertTrue(activity.onOptionsItemSelected(menu.findItem(id)));
    // Returns the dialog that Robolectric saw shown last, which is the one the item opened.
    return ShadowDialog.getLatestDialog();
  }

  @Test
  public void startShowsTheStripTheRightTriangleAndNoArea() {
    Class<?>[] strip = {RightTriangle.class, Triangle.class, Isosceles.class, Rectangle.class,
        Rhomboid.class, Arc.class, Circle.class};
    // The strip must hold exactly seven figures, in this order.
    assertEquals(strip.length, figureMenu.figures.size());
    for (int n = 0; n < strip.length; n++) {
      assertSame(strip[n], figureMenu.figures.get(n).getClass());
      assertTrue(figureMenu.figures.get(n).getIcon() != null);
    }
    assertTrue(vgcView.figure instanceof RightTriangle);
    // Before any value is entered, the area is drawn as a dash.
    assertTrue(drawnText().contains("Area: -"));
  }

  @Test
  public void touchOnUnknownEdgeOrAngleEnablesOkAndTouchOnNothingDisablesIt() {
    // On the right triangle, (0, -1) is the midpoint of edge 0, (-1, -1) is corner 0 and (-0.5,
    // 0.5) touches nothing. The field stays empty because edge 0 has no value yet.
    touch(0, -1);
    assertEquals(0, vgcView.figure.getMarkedEdge());
    assertTrue(okButton.isEnabled());
    assertEquals("", editText.getText().toString());
    touch(-1, -1);
    assertEquals(0, vgcView.figure.getMarkedAngle());
    assertTrue(okButton.isEnabled());
    touch(-0.5, 0.5);
    assertEquals(Figure.NONE_MARKED, vgcView.figure.getMarkedEdge());
    assertEquals(Figure.NONE_MARKED, vgcView.figure.getMarkedAngle());
    assertFalse(okButton.isEnabled());
  }

  @Test
  public void rightTriangleLegsGiveHypotenuseAnglesAndArea() {
    // With legs 3 and 4, the hypotenuse is √(9 + 16) = 5. Angle 0 is atan(4/3) ≈ 53.13°, and angle
    // 2 is 90 − 53.13 = 36.87°. The area is 3·4/2 = 6.
    enter(0, -1, "3");
    enter(1, 0, "4");
    assertEquals(5, vgcView.figure.getLength(2), 1e-9);
    assertEquals(53.13, vgcView.figure.getAngle(0), 0.01);
    assertEquals(36.87, vgcView.figure.getAngle(2), 0.01);
    assertTrue(drawnText().contains("Area: 6.0"));
  }

  @Test
  public void emptyOrNonNumericFieldChangesNothingAndAnAnglePastTheRestIsRefused() {
    // Neither "" nor "." parses as a number, so each leaves the value UNDEFINED without a toast
    // check.
    enter(0, -1, "");
    assertEquals(Figure.UNDEFINED, vgcView.figure.getLength(0), 0);
    enter(0, -1, ".");
    assertEquals(Figure.UNDEFINED, vgcView.figure.getLength(0), 0);
    enter(-1, -1, ".");
    assertEquals(Figure.UNDEFINED, vgcView.figure.getAngle(0), 0);
    // In a right triangle the two other angles share 90°, so 90 itself is refused.
    enter(-1, -1, "90");
    assertEquals("The angle has to be smaller than 90.0°", ShadowToast.getTextOfLatestToast());
    assertEquals(Figure.UNDEFINED, vgcView.figure.getAngle(0), 0);
  }

  @Test
  public void tapOnIconShowsThatFigureResetAndDragScrollsTheStrip() {
    // Index 1 is the general triangle. Tapping its icon again, while it is shown, resets its
    // values and disables OK.
    tapIcon(1);
    Figure triangle = figureMenu.figures.get(1);
    assertSame(triangle, vgcView.figure);
    enter(0, -1, "3");
    tapIcon(1);
    assertEquals(Figure.UNDEFINED, triangle.getLength(0), 0);
    assertFalse(okButton.isEnabled());

    figureMenu.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 32));
    // Dragging from 300 to 200 scrolls the strip 100 px. Because it is a drag, it selects nothing.
    figureMenu.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 200, 32));
    figureMenu.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 200, 32));
    assertSame(triangle, vgcView.figure);
    // Scrolled 100 px left, a tap at 300 px reaches the seventh icon instead of the fifth.
    figureMenu.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 300, 32));
    figureMenu.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 300, 32));
    assertTrue(vgcView.figure instanceof Circle);
  }

  @Test
  public void helpItemOpensTheHelpDialog() {
    Dialog dialog = selectMenuItem(R.id.help);
    assertTrue(dialog.isShowing());
    assertEquals("Help", shadowOf(dialog).getTitle());
    List<String> text = new ArrayList<>();
    // Collects the text of every TextView in the dialog's window, so the check holds wherever the
    // layout places the descriptions.
    for (TextView view : find(dialog.getWindow().getDecorView(), TextView.class, new ArrayList<>())) {
      text.add(view.getText().toString());
    }
    assertTrue(text.contains(activity.getString(R.string.enter_value_description)));
    assertTrue(text.contains(activity.getString(R.string.erase_entered_values_description)));
  }

  @Test
  public void mutualSupportViewOpensTheFlattrPage() {
    Dialog dialog = selectMenuItem(R.id.mutualSupport);
    assertTrue(dialog.isShowing());
    // The click starts an ACTION_VIEW intent whose address the view reads from its layout
    // attribute. The shadow application records that intent instead of launching anything.
    find(dialog.getWindow().getDecorView(), MutualSupportView.class, new ArrayList<>()).get(0).performClick();
    Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, intent.getAction());
    assertEquals("https://flattr.com/thing/com.lorrerel.visualgeometrycalculator.free", intent.getDataString());
  }

  // On the triangle: corner 0, then edge 2 (adjacent to it), then edge 1 (opposite it).
  private void enterSideSideAngle(String adjacent, String opposite) {
    // Tapping icon 1 selects the triangle and, when it is already shown, resets it. So each call
    // starts from empty values, and the test below can repeat the entry.
    tapIcon(1);
    enter(-1, -1, "30");
    enter(-0.25, 0, adjacent);
    enter(0.75, 0, opposite);
  }

  @Test
  public void twoPossibleTrianglesAskWhichOneIsMeant() {
    // With angle 30°, adjacent side 10 and opposite side 6, the height is 10·sin 30° = 5. Since 5
    // < 6 < 10, two triangles fit. The third side is 10·cos 30° ± √(36 − 25) = 8.6603 ± 3.3166,
    // which gives 11.9769 or 5.3436.
    enterSideSideAngle("10", "6");
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // The dialog can't be cancelled, so the user has to pick one of the two triangles.
    assertFalse(shadowOf(dialog).isCancelable());
    assertSame(vgcView.figure, ((AcuteObtuseView) dialog.findViewById(R.id.acuteObtuseView)).figure);
    dialog.findViewById(R.id.lessThan90Button).performClick();
    assertEquals(11.9769, vgcView.figure.getLength(0), 1e-4);
    assertFalse(dialog.isShowing());

    enterSideSideAngle("10", "6");
    dialog.findViewById(R.id.largerThan90Button).performClick();
    assertEquals(5.3436, vgcView.figure.getLength(0), 1e-4);
  }

  @Test
  public void longerOppositeSideGivesOneTriangleWithoutAsking() {
    // When the opposite side is longer than the adjacent one, only the + root is positive: 4.3301
    // + √(100 − 6.25) = 14.0126. With equal sides of 10, the roots are 17.3205 and 0, and only the
    // nonzero one is kept.
    enterSideSideAngle("5", "10");
    assertEquals(14.0126, vgcView.figure.getLength(0), 1e-4);
    enterSideSideAngle("10", "10");
    assertEquals(17.3205, vgcView.figure.getLength(0), 1e-4);
    // No dialog was shown at any point in this test, so neither entry asked the user.
    assertTrue(ShadowDialog.getShownDialogs().isEmpty());
  }
}

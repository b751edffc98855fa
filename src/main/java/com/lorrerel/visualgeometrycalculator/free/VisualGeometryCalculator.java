/*
 * Builds the calculator screen: it inflates the layout, shows a figure in the drawing view and
 * connects three callbacks that share the current figure, the text field and the OK button.
 * Marking an angle or edge fills the field with that part's value and enables OK. OK parses the
 * text and writes it back to the figure as an angle or a length. Picking a figure from the menu
 * resets it and makes it the displayed one, and a single dialog serves both menu items and the
 * figures.
 */
package com.lorrerel.visualgeometrycalculator.free;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorrerel.mutualsupport.MutualSupportView;
import com.lorrerel.utilities.ToastDebugger;
import com.lorrerel.visualgeometrycalculator.FigureMenu;
import com.lorrerel.visualgeometrycalculator.VGCView;
import com.lorrerel.visualgeometrycalculator.figures.Arc;
import com.lorrerel.visualgeometrycalculator.figures.Circle;
import com.lorrerel.visualgeometrycalculator.figures.Figure;
import com.lorrerel.visualgeometrycalculator.figures.Isosceles;
import com.lorrerel.visualgeometrycalculator.figures.Rectangle;
import com.lorrerel.visualgeometrycalculator.figures.Rhomboid;
import com.lorrerel.visualgeometrycalculator.figures.RightTriangle;
import com.lorrerel.visualgeometrycalculator.figures.Triangle;

/**
 * Main activity for a free version of Visual Geometry Calculator
 */
public class VisualGeometryCalculator extends Activity {
  /**
   * Figure being displayed
   */
  private Figure figure;

  /**
   * View showing the figure
   */
  private VGCView vgcView;

  /**
   * The EditText view where the user enters a value
   */
  private EditText editText;

  /**
   * Button used for confirming the entered value
   */
  private Button okButton;

  /**
   * Dialog used for help, mutual support and the figures
   */
  private Dialog dialog;

  /**
   * Callback for when the user selects an arc or an edge
   */
  private Figure.OnMarkCallback onMarkCallback = new Figure.OnMarkCallback() {
    @Override
    public void onMark(int arc, int edge) {
      // A marked arc takes precedence over a marked edge.
      if (arc != Figure.NONE_MARKED) {
        double angle = figure.getAngle(arc);
        // An undefined value is shown as an empty field rather than as "-1".
        if (angle == Figure.UNDEFINED) {
          editText.setText("");
        } else {
          editText.setText("" + angle);
        }
        okButton.setEnabled(true);
      } else if (edge != Figure.NONE_MARKED) {
        double length = figure.getLength(edge);
        if (length == Figure.UNDEFINED) {
          editText.setText("");
        } else {
          editText.setText("" + length);
        }
        okButton.setEnabled(true);
      } else {
        // Nothing is marked, so OK is disabled and cannot write a value to no target.
        editText.setText("");
        okButton.setEnabled(false);
      }
    }
  };

  /**
   * Callback for when the user changes figure
   */
  private FigureMenu.ChangeFigureCallback changeFigureCallback = new FigureMenu.ChangeFigureCallback() {
    @Override
    public void onChangeFigure(Figure figure) {
      // The chosen figure goes back to its default coordinates before it becomes the current
      // figure; OK is disabled because no part of it is marked yet.
      figure.reset();
      VisualGeometryCalculator.this.figure = figure;
      vgcView.setFigure(VisualGeometryCalculator.this.figure);
      okButton.setEnabled(false);
    }
  };

  /**
   * Listener for when the ok button is clicked
   */
  private View.OnClickListener okButtonListener = new View.OnClickListener(){
    @Override
    public void onClick(View v) {
      // Angle is checked before edge, matching the precedence in onMark; input typed while nothing
      // is marked is dropped.
      if (figure.getMarkedAngle() != Figure.NONE_MARKED) {
        if (editText.getText().toString().length() > 0) {
          // Text that is no number, such as "." alone, is ignored like empty text.
          try {
            double angle = Double.parseDouble(editText.getText().toString());
            figure.setAngle(angle, VisualGeometryCalculator.this);
          } catch (NumberFormatException e) {
          }
        }
      } else if (figure.getMarkedEdge() != Figure.NONE_MARKED) {
        if (editText.getText().toString().length() > 0) {
          try {
            double length = Double.parseDouble(editText.getText().toString());
            figure.setLength(length, VisualGeometryCalculator.this);
          } catch (NumberFormatException e) {
          }
        }
      }
    }
  };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // These static settings are made before the layout is inflated by setContentView.
    ToastDebugger.setContext(this);
    MutualSupportView.setNamespace(
        "http://schemas.android.com/apk/res/" +
        "com.lorrerel.visualgeometrycalculator.free");
    super.onCreate(savedInstanceState);
    setContentView(R.layout.main_free);
    vgcView = findViewById(R.id.vgcView);
    FigureMenu figureMenu = findViewById(R.id.figureMenu);
    editText = findViewById(R.id.editText);
    okButton = findViewById(R.id.okButton);
    okButton.setOnClickListener(okButtonListener);
    // The starting figure is its own instance, separate from the RightTriangle added to the menu
    // below.
    figure = new RightTriangle();
    // The mark callback is set on Figure itself, so one callback serves every figure, including
    // those chosen later from the menu.
    Figure.setOnMarkCallback(onMarkCallback);
    vgcView.setFigure(figure);

    // Icons are static per class and stay null until loaded, so they are loaded before the figures
    // are handed to the menu.
    RightTriangle.loadIcon(this);
    Triangle.loadIcon(this);
    Isosceles.loadIcon(this);
    Rectangle.loadIcon(this);
    Rhomboid.loadIcon(this);
    Arc.loadIcon(this);
    Circle.loadIcon(this);

    // Menu entries appear in the order they are added.
    figureMenu.addFigure(new RightTriangle());
    figureMenu.addFigure(new Triangle());
    figureMenu.addFigure(new Isosceles());
    figureMenu.addFigure(new Rectangle());
    figureMenu.addFigure(new Rhomboid());
    figureMenu.addFigure(new Arc());
    figureMenu.addFigure(new Circle());
    figureMenu.setChangeFigureCallback(changeFigureCallback);

    // One dialog is shared by the help item, the mutual support item and Figure, so each use
    // replaces its content before showing it.
    dialog = new Dialog(this);
    dialog.setOwnerActivity(this);
    Figure.setDialog(dialog);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Returning true marks the item as handled; unknown items return false so the default handling
    // still runs.
    switch (item.getItemId()) {
      case R.id.help:
        dialog.setContentView(R.layout.help);
        dialog.setCancelable(true);
        dialog.setTitle("Help");
        dialog.show();

        return true;
      case R.id.mutualSupport:
        dialog.setContentView(R.layout.mutual_support);
        dialog.setCancelable(true);
        dialog.setTitle("Mutual support");
        dialog.show();

        return true;
      default:
        return false;
    }
  }
}

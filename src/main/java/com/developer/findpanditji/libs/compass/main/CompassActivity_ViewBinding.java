/*
 * Looks up each sensor readout and compass widget by id in a view tree and stores it in the
 * matching CompassActivity field, then clears those fields again on unbind. The one-argument
 * constructor hands the window's decor view to the two-argument one as the root, so the activity's
 * layout must be set before binding. Each instance can be unbound only once.
 */
package com.developer.findpanditji.libs.compass.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.libs.compass.widget.AccelerometerView;
import com.developer.findpanditji.libs.compass.widget.AccuracyView;
import com.developer.findpanditji.libs.compass.widget.CompassCompoundView;
import com.developer.findpanditji.libs.compass.widget.MagneticFieldView;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class CompassActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind runs; null afterwards marks the bindings as already cleared.
   */
  private CompassActivity target;

  @UiThread
  public CompassActivity_ViewBinding(CompassActivity target) {
    // The decor view spans the whole window, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompassActivity_ViewBinding(CompassActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is missing under source or
    // the view is not of the given class. A layout change therefore fails at bind time instead of
    // leaving a field null.
    target.txtAccuracyAlert = Utils.findRequiredViewAsType(source, R.id.txt_accuracy_calibration, "field 'txtAccuracyAlert'", AppCompatTextView.class);
    target.txtAcceleration = Utils.findRequiredViewAsType(source, R.id.txt_acceleration, "field 'txtAcceleration'", AppCompatTextView.class);
    target.txtOrientation = Utils.findRequiredViewAsType(source, R.id.txt_orientation, "field 'txtOrientation'", AppCompatTextView.class);
    target.txtAccuracy = Utils.findRequiredViewAsType(source, R.id.txt_accuracy, "field 'txtAccuracy'", AppCompatTextView.class);
    target.txtMagnetic = Utils.findRequiredViewAsType(source, R.id.txt_magnetic, "field 'txtMagnetic'", AppCompatTextView.class);
    target.compassCompoundView = Utils.findRequiredViewAsType(source, R.id.compass_view_compound, "field 'compassCompoundView'", CompassCompoundView.class);
    target.magneticFieldView = Utils.findRequiredViewAsType(source, R.id.magnetic_field_view, "field 'magneticFieldView'", MagneticFieldView.class);
    target.accuracyView = Utils.findRequiredViewAsType(source, R.id.accuracy_view, "field 'accuracyView'", AccuracyView.class);
    // Two fields share the AccelerometerView type and differ only by layout id.
    target.orientationView = Utils.findRequiredViewAsType(source, R.id.accelerometer_view, "field 'orientationView'", AccelerometerView.class);
    target.linearAccelerationView = Utils.findRequiredViewAsType(source, R.id.accelerometer_view2, "field 'linearAccelerationView'", AccelerometerView.class);
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so a second call
    // reaches the exception.
    CompassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.txtAccuracyAlert = null;
    target.txtAcceleration = null;
    target.txtOrientation = null;
    target.txtAccuracy = null;
    target.txtMagnetic = null;
    target.compassCompoundView = null;
    target.magneticFieldView = null;
    target.accuracyView = null;
    target.orientationView = null;
    target.linearAccelerationView = null;
    target.mCenterTitleToolbar = null;
  }
}

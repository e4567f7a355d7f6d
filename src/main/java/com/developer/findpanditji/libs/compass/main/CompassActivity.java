/*
 * Looks up the accelerometer, magnetometer and linear-acceleration sensors once, registers them on
 * resume and unregisters them on pause. Each accelerometer or magnetometer event stores a copy of
 * its values. Whenever both copies exist, a rotation matrix is rebuilt from them and its angles
 * drive the needle, the tilt view and the tilt text. Linear-acceleration events only update their
 * own view and text. A progress dialog, guarded by waiting, is shown until the first heading is
 * computed.
 */
package com.developer.findpanditji.libs.compass.main;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.libs.compass.Contract;
import com.developer.findpanditji.libs.compass.widget.AccelerometerView;
import com.developer.findpanditji.libs.compass.widget.AccuracyView;
import com.developer.findpanditji.libs.compass.widget.CompassCompoundView;
import com.developer.findpanditji.libs.compass.widget.MagneticFieldView;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;

/**
 * The compass: the heading from the accelerometer and the magnetometer (the needle points to
 * magnetic north), the magnetometer's accuracy with a prompt to calibrate when it is low, the field
 * strength, the phone's tilt and, where the phone has the sensor, its linear acceleration. Listens
 * only while on screen.
 */
public class CompassActivity extends BaseAppCompatActivity implements Contract.View, SensorEventListener {
    @BindView(R.id.txt_accuracy_calibration)
    AppCompatTextView txtAccuracyAlert;
    @BindView(R.id.txt_acceleration)
    AppCompatTextView txtAcceleration;
    @BindView(R.id.txt_orientation)
    AppCompatTextView txtOrientation;
    @BindView(R.id.txt_accuracy)
    AppCompatTextView txtAccuracy;
    @BindView(R.id.txt_magnetic)
    AppCompatTextView txtMagnetic;
    @BindView(R.id.compass_view_compound)
    CompassCompoundView compassCompoundView;
    @BindView(R.id.magnetic_field_view)
    MagneticFieldView magneticFieldView;
    @BindView(R.id.accuracy_view)
    AccuracyView accuracyView;
    @BindView(R.id.accelerometer_view)
    AccelerometerView orientationView;
    @BindView(R.id.accelerometer_view2)
    AccelerometerView linearAccelerationView;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private Sensor magnetometer;
    private Sensor linearAcceleration;
    /**
     * These hold the latest readings and stay null until the first event of each kind. They are
     * copied so that later events cannot change the stored values.
     */
    private float[] gravity;
    private float[] geomagnetic;
    /** The magnetometer's last accuracy; -1 until a reading says. */
    private int accuracy = -1;
    /**
     * This is true only between showProgress and hideProgress. That lets hideProgress run on every
     * heading update while dismissing the dialog only once.
     */
    private boolean waiting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compass);
        ButterKnife.bind(this);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.compass), true);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        linearAcceleration = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without both sensors nothing is registered. The method returns before showProgress, so
        // no dialog is left waiting.
        if (accelerometer == null || magnetometer == null) {
            showError(R.string.no_compass_sensor);
            return;
        }
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_UI);
        if (linearAcceleration != null) {
            sensorManager.registerListener(this, linearAcceleration, SensorManager.SENSOR_DELAY_UI);
        }
        // The dialog appears only while a reading is still missing. Readings kept from an earlier
        // resume skip it.
        if (gravity == null || geomagnetic == null) {
            showProgress();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering the listener removes all three sensors at once.
        sensorManager.unregisterListener(this);
        hideProgress();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float[] v = event.values;
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                gravity = v.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = v.clone();
                magneticFieldView.setMagneticField(v[0], v[1], v[2]);
                // The text shows the field's magnitude. For example, (30, 40, 0) gives sqrt(900 +
                // 1600) = 50.
                txtMagnetic.setText(getString(R.string.compass_magnetic, Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])));
                // Each magnetometer event carries its accuracy. onAccuracyChanged is called
                // directly whenever that value differs from the stored one.
                if (event.accuracy != accuracy) {
                    onAccuracyChanged(event.sensor, event.accuracy);
                }
                break;
            case Sensor.TYPE_LINEAR_ACCELERATION:
                // The range 10 puts a reading of 10 in the x-y plane at the rim. z is left out of
                // the dot but counted in the magnitude text.
                linearAccelerationView.setValues(v[0], v[1], 10);
                txtAcceleration.setText(getString(R.string.compass_acceleration, Math.sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2])));
                // Linear acceleration does not feed the heading, so the method returns before the
                // rotation step.
                return;
            default:
                return;
        }
        float[] rotation = new float[9];
        // getRotationMatrix returns false when it cannot build a matrix. The last heading is then
        // left as it is.
        if (gravity != null && geomagnetic != null && SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            // The values are in radians: azimuth at index 0, pitch at 1 and roll at 2.
            float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
            float pitch = (float) Math.toDegrees(orientation[1]);
            float roll = (float) Math.toDegrees(orientation[2]);
            compassCompoundView.setAzimuth((float) Math.toDegrees(orientation[0]));
            // Roll drives x and negated pitch drives y. With a range of 90, a 90° tilt reaches the
            // rim.
            orientationView.setValues(roll, -pitch, 90);
            txtOrientation.setText(getString(R.string.compass_orientation, pitch, roll));
            hideProgress();
        }
    }

    /** Shows the magnetometer's accuracy; below medium the user is asked to calibrate. */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy reports from the other sensors are ignored.
        if (sensor.getType() != Sensor.TYPE_MAGNETIC_FIELD) {
            return;
        }
        this.accuracy = accuracy;
        accuracyView.setAccuracy(accuracy);
        String[] names = getResources().getStringArray(R.array.compass_accuracy);
        // The index is clamped to the array, so -1 shows the first name. Below
        // SENSOR_STATUS_ACCURACY_MEDIUM means unreliable (0) or low (1).
        txtAccuracy.setText(names[Math.max(0, Math.min(accuracy, names.length - 1))]);
        txtAccuracyAlert.setVisibility(accuracy < SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error) {
        // Errors reuse the calibration alert view for their message.
        txtAccuracyAlert.setText(error);
        txtAccuracyAlert.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int error) {
        showError(getString(error));
    }

    @Override
    public void showProgress() {
        waiting = true;
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void hideProgress() {
        // This is skipped when no dialog is shown, as on a pause after the first heading.
        if (waiting) {
            waiting = false;
            Globals.ShowHideProgressDialog(this, false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}

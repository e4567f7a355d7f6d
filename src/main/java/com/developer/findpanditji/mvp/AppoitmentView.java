/*
 * Appointment request callbacks; onHideProgress shares its name with CommonView, so one class
 * implementing both gets a single method.
 */
package com.developer.findpanditji.mvp;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface AppoitmentView {
    void onShowAppointmentProgress();
    void onAppoitmentSuccess(JSONObject object);
    void onAppoitmentFailure(ANError anError);
    void onHideProgress();
}

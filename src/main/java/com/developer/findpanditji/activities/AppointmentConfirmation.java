/*
 * Builds the appointment summary dialog, sends the request on OK and reopens the form on Edit. The
 * dialog is kept in a field between calls, so a repeat show is ignored while it is up, and
 * onAnswer can close it later. The server's answer reaches this class only when the owning screen
 * forwards it to onAnswer. onAnswer then shows a second, independent message dialog.
 */
package com.developer.findpanditji.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.appoitment.AddAppoitmentRequestModel;
import com.developer.findpanditji.mvp.AppoitmentView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The confirmation of the form AppointmentActivity hands back, shared by FindPanditJi and
 * FavouritePanditDetails: OK sends the request (its answers go to the screen's AppoitmentView,
 * which passes a success on to {@link #onAnswer}); Edit reopens the form under the screen's
 * request code.
 */
public class AppointmentConfirmation {

    private final Activity activity;
    private final Globals globals;
    /**
     * Receives the addAppointment callbacks; this class never sees the response unless the screen
     * passes it to onAnswer.
     */
    private final AppoitmentView view;
    /**
     * Handed unchanged to startActivityForResult by Edit, so the edited form returns to the screen
     * under this code.
     */
    private final int requestCode;
    /**
     * Both dialogs are held across calls so each builder can tell whether its own dialog is still
     * on screen.
     */
    private Dialog appointmentDialog, messageDialog;

    public AppointmentConfirmation(Activity activity, Globals globals, AppoitmentView view, int requestCode) {
        this.activity = activity;
        this.globals = globals;
        this.view = view;
        this.requestCode = requestCode;
    }

    public void show(AddAppoitmentRequestModel model) {
        // A second show while the summary is up does nothing, and the earlier model stays
        // displayed.
        if (appointmentDialog != null && appointmentDialog.isShowing()) {
            return;
        }
        appointmentDialog = new Dialog(activity);
        appointmentDialog.setContentView(R.layout.dynamic_dialog);
        appointmentDialog.setCanceledOnTouchOutside(false);
        // Back and outside taps are blocked; the summary closes only through the close icon, Edit,
        // or a stored request in onAnswer.
        appointmentDialog.setCancelable(false);
        appointmentDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        appointmentDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        LinearLayout div_appointment_confirm = appointmentDialog.findViewById(R.id.div_appointment_confirm);
        div_appointment_confirm.setVisibility(View.VISIBLE);
        AppCompatTextView txt_title = appointmentDialog.findViewById(R.id.txt_title);
        txt_title.setText(activity.getString(R.string.awaiting_panditji_response));
        AppCompatTextView txt_name = appointmentDialog.findViewById(R.id.txt_name);
        txt_name.setText(model.getUserName());
        AppCompatTextView txt_address = appointmentDialog.findViewById(R.id.txt_address);
        txt_address.setText(model.getUserLocation());
        AppCompatTextView txt_pandit_name = appointmentDialog.findViewById(R.id.txt_pandit_name);
        txt_pandit_name.setText(model.getPanditName());
        AppCompatTextView txt_pandit_mobile = appointmentDialog.findViewById(R.id.txt_pandit_mobile_no);
        // The dial code is wrapped in parentheses before the number, e.g. dial code "+1" and
        // number "12345" give "(+1) 12345".
        txt_pandit_mobile.setText(String.format("%s%s", "(" + model.getDial_code() + ") ", model.getMobileNo()));
        AppCompatTextView txt_puja_type = appointmentDialog.findViewById(R.id.txt_puja_type);
        txt_puja_type.setText(String.valueOf(model.getSelectedPujaName()));
        AppCompatTextView txt_date = appointmentDialog.findViewById(R.id.txt_date);
        txt_date.setText(model.getDate());
        AppCompatTextView txt_time = appointmentDialog.findViewById(R.id.txt_time);
        txt_time.setText(model.getTime());

        AppCompatImageView iv_close = appointmentDialog.findViewById(R.id.iv_close);
        iv_close.setVisibility(View.VISIBLE);
        iv_close.setOnClickListener(v -> appointmentDialog.dismiss());
        AppCompatButton btn_cancel_request = appointmentDialog.findViewById(R.id.btn_cancel_request);
        AppCompatButton btn_confirm_request = appointmentDialog.findViewById(R.id.btn_confirm_request);
        btn_cancel_request.setText(activity.getString(R.string.edit));
        btn_confirm_request.setText(activity.getString(R.string.ok));
        btn_confirm_request.setOnClickListener(v -> {
            // OK does not close the summary; it stays open until onAnswer sees res "1" or the user
            // closes it.
            if (!Globals.IsDobuleClick()) {
                // A new presenter is made for each tap; every model field goes along, so the
                // server gets the request exactly as shown.
                new CommonPresenter(activity, globals, view).addAppointment(model.getUsertType(), model.getUserId(),
                        model.getDial_code(), model.getMobileNo(), model.getUserName(), model.getUserLocation(), model.getSelectedPujaId(),
                        model.getLatitude(), model.getLongitude(), model.getAreaName(), model.getCityName(), model.getStateName(),
                        model.getUtcDateTime(), model.getPanditji_id(), model.getModePuja(), model.getPara_value_id(), model.getWith_puja_samagri());
            }
        });
        // Edit reopens the form with the same answers; its result comes back to the screen again.
        btn_cancel_request.setOnClickListener(v -> {
            // The summary is dismissed before the form opens; the next show builds a fresh dialog
            // from whatever model the form returns.
            appointmentDialog.dismiss();
            Intent intent = new Intent(activity, AppointmentActivity.class);
            intent.putExtra(AppConstants.PANDIT_CONFIRMATION, model);
            activity.startActivityForResult(intent, requestCode);
        });
        appointmentDialog.show();
    }

    /** Shows the server's answer; a stored request closes the confirmation. */
    public void onAnswer(JSONObject jsonObject) {
        try {
            // The message is shown before res is checked, so a refusal still reaches the user
            // while the summary stays open for another try or an edit.
            showMessageDialog(jsonObject.getString("msg"), activity.getString(R.string.appointment));
            // res is compared as text; if msg is missing, getString throws before any dialog
            // appears, and the exception is only printed.
            if (jsonObject.getString("res").equals("1")) {
                appointmentDialog.dismiss();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showMessageDialog(String msg, String title) {
        // While one message is up, a newer message is dropped rather than replacing it.
        if (messageDialog != null && messageDialog.isShowing()) {
            return;
        }
        messageDialog = new Dialog(activity);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        messageDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tv_messsage = messageDialog.findViewById(R.id.tv_messsage);
        tv_messsage.setText(msg);
        AppCompatTextView txt_title = messageDialog.findViewById(R.id.txt_title);
        txt_title.setText(title);
        AppCompatButton btn_confirm_request = messageDialog.findViewById(R.id.btn_confirm_request);
        // OK closes only the message; the summary underneath keeps whatever state onAnswer left it
        // in.
        btn_confirm_request.setOnClickListener(v -> messageDialog.dismiss());
        messageDialog.show();
    }
}

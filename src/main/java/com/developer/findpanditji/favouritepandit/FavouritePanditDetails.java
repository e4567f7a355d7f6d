/*
 * Shows the profile of a pandit picked from the favourites list and starts the three actions
 * offered there. onCreate reads the pandit from the intent and fills the views through
 * setPanditData. onClick ignores taps until a pandit is loaded and for guests, then either hands
 * the pandit id to AudioCallStart, sends the user to AppointmentActivity, or opens ChatActivity.
 * Results come back through the AudioCallStartView and AppoitmentView callbacks: progress calls
 * toggle the shared progress dialog, successes go back to the helper that made the request, and
 * both kinds of failure share onApiFailure.
 */
package com.developer.findpanditji.favouritepandit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.AppointmentActivity;
import com.developer.findpanditji.activities.AppointmentConfirmation;
import com.developer.findpanditji.activities.AudioCallStart;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.chat.ChatActivity;
import com.developer.findpanditji.models.FavouritePanditListModel;
import com.developer.findpanditji.models.appoitment.AddAppoitmentRequestModel;
import com.developer.findpanditji.mvp.AppoitmentView;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.logger.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * Profile of one favourite pandit (a FavouritePanditListModel.Rows extra under
 * AppConstants.INTENT_DATA_MODEL), the twin of activities.PanditDetails for the favourites list:
 * from here a signed-in user calls the pandit, requests an appointment or chats; a guest is asked
 * to sign in.
 */
public class FavouritePanditDetails extends BaseAppCompatActivity implements AppoitmentView, AudioCallStartView {
    /**
     * One request code serves three places: it starts AppointmentActivity, it is checked in
     * onActivityResult, and it is given to AppointmentConfirmation.
     */
    private final int ACTIVITY_REQUEST_CODE = 100;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.txt_pandit_name)
    AppCompatTextView txt_pandit_name;
    @BindView(R.id.txt_address)
    AppCompatTextView txt_address;
    @BindView(R.id.txt_mobile)
    AppCompatTextView txt_mobile;
    @BindView(R.id.div_request_a_call)
    LinearLayoutCompat div_request_a_call;
    @BindView(R.id.txt_experience)
    AppCompatTextView txt_experience;
    @BindView(R.id.txt_education)
    AppCompatTextView txt_education;
    @BindView(R.id.txt_pathshala)
    AppCompatTextView txt_pathshala;
    @BindView(R.id.chk_rigveda)
    AppCompatCheckBox chk_rigveda;
    @BindView(R.id.chk_yajurveda)
    AppCompatCheckBox chk_yajurveda;
    @BindView(R.id.chk_samveda)
    AppCompatCheckBox chk_samveda;
    @BindView(R.id.chk_atharvaveda)
    AppCompatCheckBox chk_atharvaveda;
    @BindView(R.id.chk_pujavidhi)
    AppCompatCheckBox chk_pujavidhi;
    @BindView(R.id.chk_uttarkriya)
    AppCompatCheckBox chk_uttarkriya;
    @BindView(R.id.chk_Kathakar)
    AppCompatCheckBox chk_Kathakar;
    @BindView(R.id.chk_jyotish)
    AppCompatCheckBox chk_jyotish;
    @BindView(R.id.chk_out_of_city)
    AppCompatCheckBox chk_out_of_city;
    @BindView(R.id.chk_out_of_state)
    AppCompatCheckBox chk_out_of_state;
    @BindView(R.id.chk_out_of_country)
    AppCompatCheckBox chk_out_of_country;
    @BindView(R.id.img_pandit)
    CircleImageView img_pandit;
    @BindView(R.id.iv_pandit)
    RoundedImageView iv_pandit;

    /**
     * A reference to this activity, kept so that the click and callback code can pass it as the
     * context.
     */
    FavouritePanditDetails activity;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    AudioCallStart audioCallStart;
    FavouritePanditListModel.Rows favouritePandit;
    AppointmentConfirmation appointmentConfirmation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pandit_details);
        ButterKnife.bind(this);
        activity = this;
        globals = (Globals) getApplicationContext();
        // Both helpers receive this activity as their view, so their progress, success and failure
        // reports arrive in the callbacks at the end of this class.
        appointmentConfirmation = new AppointmentConfirmation(activity, globals, this, ACTIVITY_REQUEST_CODE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        audioCallStart = new AudioCallStart(activity, globals, this);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.pandit_profile), true);
        // The extra may be missing, which gives null. The views then keep their layout defaults,
        // and onClick ignores every tap.
        favouritePandit = (FavouritePanditListModel.Rows) getIntent().getSerializableExtra(AppConstants.INTENT_DATA_MODEL);
        if (favouritePandit != null && favouritePandit.pandtiji_fav_panditji_master != null) {
            setPanditData(favouritePandit.pandtiji_fav_panditji_master);
        }
    }

    private void setPanditData(FavouritePanditListModel.Pandtiji_fav_panditji_master pandit) {
        Glide.with(this).load(pandit.profile_logo).placeholder(R.drawable.ic_pandit_place_holder)
                .error(R.drawable.ic_pandit_place_holder).centerCrop().into(img_pandit);
        Glide.with(this).load(pandit.profile_logo).placeholder(R.drawable.ic_pandit_place_holder)
                .error(R.drawable.ic_pandit_place_holder).centerCrop().into(iv_pandit);
        // The name shown here is read back in onClick as the "Name" extra for the appointment
        // screen.
        txt_pandit_name.setText(Globals.GetConcatenateStrings(Globals.CheckEmptyString(pandit.first_name), Globals.CheckEmptyString(pandit.last_name)));
        // The number is shown blurred, as on PanditDetails.
        if (pandit.panditji_data != null && !pandit.panditji_data.isEmpty()) {
            txt_mobile.setText(Globals.CheckEmptyString(pandit.panditji_data.get(0).mobile_no));
        }
        // The blur is applied whether or not a number was set above.
        Globals.ApplyBlurFillterOnTextView(activity, txt_mobile);
        // "area, city", the area or the city alone, or nothing.
        if (Globals.CheckEmptyString(pandit.area).equals("-")) {
            // With no area the city stands alone. For example, area "-" and city "Pune" give
            // "Pune", and both "-" give an empty line.
            txt_address.setText(Globals.CheckEmptyString(pandit.city).equals("-") ? "" : pandit.city);
        } else {
            txt_address.setText(Globals.CheckEmptyString(pandit.city).equals("-") ? pandit.area : pandit.area + ", " + pandit.city);
        }
        txt_experience.setText(Globals.CheckEmptyString(pandit.exp_in_year));
        txt_education.setText(Globals.CheckEmptyString(pandit.education));
        txt_pathshala.setText(Globals.CheckEmptyString(pandit.pathsala_name));

        // ved holds one value, so at most one of the four Veda boxes is checked. Any value other
        // than 1 to 4 leaves all four unchecked.
        chk_rigveda.setChecked(pandit.ved == 1);
        chk_yajurveda.setChecked(pandit.ved == 2);
        chk_samveda.setChecked(pandit.ved == 3);
        chk_atharvaveda.setChecked(pandit.ved == 4);
        chk_pujavidhi.setChecked(pandit.pooja_vidhi);
        chk_uttarkriya.setChecked(pandit.uttarkriya);
        chk_Kathakar.setChecked(pandit.kathakar);
        chk_jyotish.setChecked(pandit.jyotish);
        chk_out_of_city.setChecked(pandit.out_of_city);
        chk_out_of_state.setChecked(pandit.out_of_state);
        chk_out_of_country.setChecked(pandit.out_of_country);
    }

    /**
     * Guests get the guest dialog instead of any action.
     */
    @OnClick({R.id.div_request_a_call, R.id.btn_request_an_appointment, R.id.btn_chat})
    public void onClick(View v) {
        // Globals.IsDobuleClick filters repeated taps. The null check keeps actions off while no
        // pandit was passed in.
        if (Globals.IsDobuleClick() || favouritePandit == null) {
            return;
        }
        if (globals.getGuestUser()) {
            globals.GuestUserDialog(activity);
            return;
        }
        // The ids come from the favourite row, and the names, photo and contact data come from its
        // nested master record.
        FavouritePanditListModel.Pandtiji_fav_panditji_master pandit = favouritePandit.pandtiji_fav_panditji_master;
        switch (v.getId()) {
            case R.id.div_request_a_call:
                // Only the pandit id goes to the call helper. Its answer comes back through
                // onAudioCallStartSuccess or onAudioCallStartFailure.
                audioCallStart.confirm(favouritePandit.panditji_id);
                break;
            case R.id.btn_request_an_appointment:
                Intent intent = new Intent(activity, AppointmentActivity.class);
                // The user's own name and mobile number come from the stored user details. The
                // pandit's name and id are passed alongside them.
                intent.putExtra("UserName", globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                intent.putExtra("Name", txt_pandit_name.getText().toString());
                intent.putExtra("Mobile", globals.getUserDetails().getmMobileNo());
                intent.putExtra("Id", favouritePandit.panditji_id);
                // The dial code comes from the first panditji_data entry, or is "" when there is
                // none.
                intent.putExtra("dialCode", pandit.panditji_data == null || pandit.panditji_data.isEmpty() ? "" : pandit.panditji_data.get(0).dial_code);
                startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
                break;
            case R.id.btn_chat:
                Intent chat = new Intent(activity, ChatActivity.class);
                // The keys come from FavouritePanditListActivity's constants. The channel is
                // passed empty and the receiver type as the string "1".
                chat.putExtra(FavouritePanditListActivity.BT_UserId, String.valueOf(favouritePandit.panditji_id));
                chat.putExtra(FavouritePanditListActivity.BT_Chat_Channel, "");
                chat.putExtra("first_name", pandit.first_name);
                chat.putExtra("last_name", pandit.last_name);
                chat.putExtra(FavouritePanditListActivity.BT_url, pandit.profile_logo);
                chat.putExtra("Receiver_Type", String.valueOf(1));
                startActivity(chat);
                // The analytics event is logged after the chat screen is started. It records the
                // pandit's id and full name under "Message_pandit".
                Bundle bundle = new Bundle();
                bundle.putInt("Panditji_id", favouritePandit.panditji_id);
                bundle.putString("Panditji_name", pandit.first_name + " " + pandit.last_name);
                firebaseAnalytics.logEvent("Message_pandit", bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(activity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * This handles failures of both the call request and the appointment request. A signed-in user
     * whose token is rejected gets the session-expired dialog, which leads to SignIn. Guests and
     * every other error code get the generic API error message.
     */
    private void onApiFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken && !globals.getGuestUser()) {
            globals.SessionExpiredDialog(activity, SignIn.class);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    /*Audio call*/
    @Override
    public void onShowStartProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideStartProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onAudioCallStartSuccess(JSONObject jsonObject) {
        // The server's answer is handed back to the same AudioCallStart instance that made the
        // request.
        audioCallStart.onStarted(jsonObject);
    }

    @Override
    public void onAudioCallStartFailure(ANError anError) {
        onApiFailure(anError);
    }

    /*Appointment*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AppointmentActivity hands back the filled form; it is shown for confirmation first.
        if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // The returned extra is cast to AddAppoitmentRequestModel. Results with any other
            // request code, a cancel, or no data are ignored.
            appointmentConfirmation.show((AddAppoitmentRequestModel) data.getSerializableExtra(AppConstants.PANDIT_CONFIRMATION));
        }
    }

    @Override
    public void onShowAppointmentProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onAppoitmentSuccess(JSONObject jsonObject) {
        // The booking answer goes back to the AppointmentConfirmation instance that sent it.
        appointmentConfirmation.onAnswer(jsonObject);
    }

    @Override
    public void onAppoitmentFailure(ANError anError) {
        onApiFailure(anError);
    }
}

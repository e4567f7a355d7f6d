/*
 * Settings screen that shows the signed-in user's name, e-mail and picture, opens the profile,
 * address, FAQ, terms and password screens, and lets the user toggle festival and muhurat
 * notifications. Views are bound in onCreate, after which InitView seeds both switches and the
 * festival/muhurat snapshot fields from the shared Globals store. Toggling either switch writes
 * both flags to Globals and sends both to the server through CommonPresenter. The
 * NotificationSettingView callbacks then show or hide progress, compare the snapshot with Globals
 * to choose which toasts to show, and log an analytics event. The UpdateLanguageView callbacks
 * restart this screen on success and handle failures by user kind.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.manageaddress.ManageAddressActivity;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.NotificationSettingView;
import com.developer.findpanditji.mvp.UpdateLanguageView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

public class SettingsActivity extends BaseAppCompatActivity implements NotificationSettingView, UpdateLanguageView {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.switch_festival)
    SwitchButton switch_festival;
    @BindView(R.id.switch_muhurat)
    SwitchButton switch_muhurat;

    Dialog CommonDialog;
    Context context;
    Globals globals;
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Snapshot of the notification flags. onNotificationSettingSuccess compares it against Globals
     * to pick which toast to show, then refreshes it.
     */
    boolean festival, muhurat;

    @BindView(R.id.txt_username)
    AppCompatTextView txt_username;
    @BindView(R.id.txt_email)
    AppCompatTextView txt_email;
    @BindView(R.id.iv_user_profile)
    CircleImageView iv_user_profile;
    @BindView(R.id.li_edit)
    LinearLayoutCompat li_edit;
    @BindView(R.id.ll_FAQ)
    LinearLayoutCompat ll_FAQ;
    @BindView(R.id.ll_change_language)
    LinearLayoutCompat ll_change_language;
    @BindView(R.id.ll_change_password)
    LinearLayoutCompat ll_change_password;
    @BindView(R.id.ll_manage_address)
    LinearLayoutCompat ll_manage_address;
    @BindView(R.id.ll_terms_condition)
    LinearLayoutCompat ll_terms_condition;

    boolean IsLanguage = false;
    String language = "", SelectedLanguage = "";
    /**
     * Both stay 0 when no user details are stored, and are sent as they are with every
     * notification update.
     */
    int userid, usertype;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // bind must follow setContentView so the annotated fields can be found in the inflated
        // layout. InitView relies on those fields being set.
        ButterKnife.bind(this);
        context = this;
        InitView();
    }

    private void InitView() {
        bundle = new Bundle();
        // The application object is cast to Globals, so the app's Application class must be
        // Globals or this cast throws ClassCastException.
        globals = (Globals) this.getApplicationContext();
        // initialize our center title toolbar...
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.msg_goto_settings), true);

        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (globals.getUserDetails() != null) {
            userid = globals.getUserDetails().getmUserId();
            usertype = globals.getUserDetails().getmUserType();
        }
        festival = globals.getFestivalNotification();
        muhurat = globals.getMuhuratNotification();
        // setChecked runs before the listeners are attached, so seeding the switches sends no
        // update request.
        switch_festival.setChecked(globals.getFestivalNotification());
        switch_muhurat.setChecked(globals.getMuhuratNotification());

        // remember the previous value so the success callback can tell what changed
        switch_festival.setOnCheckedChangeListener((view, isChecked) -> {
            // Reading Globals here, before setNotification overwrites it, captures the value in
            // force before this toggle. For example, with festival stored as true, switching it
            // off sets the snapshot to true, setNotification stores false, and the success
            // callback sees the mismatch and shows the festival toast.
            festival = globals.getFestivalNotification();
            setNotification();
        });
        switch_muhurat.setOnCheckedChangeListener((view, isChecked) -> {
            muhurat = globals.getMuhuratNotification();
            setNotification();
        });
    }

    @Override
    protected void onResume() {
        // Without user details the header is left as it is. super.onResume is still called on both
        // paths, as the platform requires.
        if (globals.getUserDetails() == null) {
            super.onResume();
            return;
        }
        txt_username.setText(Globals.GetConcatenateStrings(globals.getUserDetails().getFirstName(), globals.getUserDetails().getLastName()));
        iv_user_profile.setBorderColor(getResources().getColor(R.color.color_white));
        // getmEmailId must not be null here because isEmpty is called on it. An empty address
        // hides the text view instead of showing a blank line.
        if (globals.getUserDetails().getmEmailId().isEmpty()) {
            txt_email.setVisibility(View.GONE);
        } else {
            txt_email.setVisibility(View.VISIBLE);
            txt_email.setText(globals.getUserDetails().getmEmailId());
        }
        Globals.LoadImagewithURL(context, iv_user_profile, globals.getUserDetails().getProfileLogo(), globals.getUserDetails().getmUserType());
        super.onResume();
    }

    @OnClick({R.id.li_detail, R.id.li_edit, R.id.ll_change_password, R.id.ll_manage_address, R.id.ll_FAQ, R.id.ll_terms_condition})
    public void onClickEvent(View view) {
        // li_detail and li_edit share one branch that picks the profile editor by user type: 1
        // opens UpdatePanditProfile, 2 UpdateShopkeeperProfile and 3 UpdateYajmanProfile. Any
        // other type opens nothing.
        switch (view.getId()) {
            case R.id.li_detail:
            case R.id.li_edit:
                switch (globals.getUserDetails().getmUserType()) {
                    case 1:
                        Globals.GetStartIntent(this, UpdatePanditProfile.class, false);
                        break;
                    case 2:
                        Globals.GetStartIntent(this, UpdateShopkeeperProfile.class, false);
                        break;
                    case 3:
                        Globals.GetStartIntent(this, UpdateYajmanProfile.class, false);
                        break;
                }
                break;
            case R.id.ll_FAQ:
                Globals.GetStartIntent(this, FAQActivity.class, false);
                break;
            case R.id.ll_manage_address:
                Globals.GetStartIntent(this, ManageAddressActivity.class, false);
                break;
            case R.id.ll_terms_condition:
                Globals.GetStartIntent(this, TermsConditions.class, false);
                break;
            case R.id.ll_change_password:
                Globals.GetStartIntent(this, ChangePassword.class, false);
                break;
            default:
                // Any id bound to this method without a matching case ends in this exception.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Maps the two switch states onto the four flag combinations. Each branch stores both flags in
     * Globals and sends them as 1 for on and 0 for off; for example, festival on and muhurat off
     * sends (1, 0). Globals is updated before the server answers, and each request gets a new
     * CommonPresenter with this activity as its NotificationSettingView.
     */
    private void setNotification() {
        if (switch_festival.isChecked() && switch_muhurat.isChecked()) {
            globals.setFestivalNotification(true);
            globals.setMuhuratNotification(true);
            new CommonPresenter(this, globals, (NotificationSettingView) this).UpdateAllowNotification(userid, usertype, 1, 1);
        } else if (switch_festival.isChecked() && !switch_muhurat.isChecked()) {
            globals.setFestivalNotification(true);
            globals.setMuhuratNotification(false);
            new CommonPresenter(this, globals, (NotificationSettingView) this).UpdateAllowNotification(userid, usertype, 1, 0);
        } else if (!switch_festival.isChecked() && switch_muhurat.isChecked()) {
            globals.setFestivalNotification(false);
            globals.setMuhuratNotification(true);
            new CommonPresenter(this, globals, (NotificationSettingView) this).UpdateAllowNotification(userid, usertype, 0, 1);
        } else {
            globals.setFestivalNotification(false);
            globals.setMuhuratNotification(false);
            new CommonPresenter(this, globals, (NotificationSettingView) this).UpdateAllowNotification(userid, usertype, 0, 0);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, Dashboard is started.
        Globals.GetStartIntent(this, Dashboard.class, true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Routes the toolbar's up arrow through onBackPressed so it also leads to Dashboard.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onNotificationSettingShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onNotificationSettingHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onNotificationSettingSuccess(JSONObject response) {
        // Comparing the snapshot with the stored flags shows which switch changed. If both differ,
        // both toasts appear.
        if (festival != globals.getFestivalNotification()) {
            Globals.showToast(this, getString(R.string.msg_festival_notification_update));
        }
        if (muhurat != globals.getMuhuratNotification()) {
            Globals.showToast(this, getString(R.string.msg_muhuratnotification_update));
        }
        festival = globals.getFestivalNotification();
        muhurat = globals.getMuhuratNotification();
        Logger.e("onNotificationSettingSuccess", response.toString());
        // Requires user details to be present. The bundle is the one created in InitView and is
        // reused for every event, with the same keys overwritten each time.
        bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
        bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
        bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
        // The flags are logged as the strings "true" or "false".
        bundle.putString("Festival_Notification", String.valueOf(globals.getFestivalNotification()));
        bundle.putString("Muhurat_Notification", String.valueOf(globals.getMuhuratNotification()));
        bundle.putString("screen_name", this.getClass().getSimpleName());
        firebaseAnalytics.logEvent("Notification_Setting", bundle);
    }

    @Override
    public void onNotificationSettingFailure(ANError error) {
        // Only an error message is shown. The flags that setNotification already wrote to Globals
        // stay as they are.
        Globals.ApiErrorMessage(this);
    }

    @Override
    public void onLanguageShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onLanguageHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onLanguageSuccess(JSONObject response) {
        // Starts a fresh SettingsActivity once the language update succeeds.
        Globals.GetStartIntent(this, SettingsActivity.class, true);
    }

    @Override
    public void onLanguageFailure(ANError error) {
        // Signed-in users get the session-expired dialog, which leads to SignIn. Guest users get
        // the generic API error message.
        if (!globals.getGuestUser()) {
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            Globals.ApiErrorMessage(this);
        }
    }
}

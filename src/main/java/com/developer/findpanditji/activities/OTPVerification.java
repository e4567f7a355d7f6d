/*
 * Drives phone-number OTP verification for two flows picked by the FROM extra: registration and
 * password reset. The number and dial code come from intent extras, or from a serialized
 * SignUpModel when FROM is REGISTER. Typing six digits sends them to CommonPresenter.verifyOtp,
 * and a resend link, locked by a three-minute countdown, asks for a fresh code. A verified
 * registration either posts the sign-up at once or first uploads the chosen profile image to S3
 * and posts with its public URL, while a verified reset opens ChangeForgotPassword. The activity
 * is the presenter's callback for three view interfaces, so each response returns through the
 * matching onOtp*, onForgotPassword* or onSuccess/onFailure method.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.ConfigModel;
import com.developer.findpanditji.models.SignUpModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.ForgotPasswordView;
import com.developer.findpanditji.mvp.OtpView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each presenter is built with an explicit cast to OtpView, ForgotPasswordView or CommonView,
 * which selects which group of callbacks below receives that request's response.
 */
public class OTPVerification extends BaseAppCompatActivity implements OtpView, ForgotPasswordView, CommonView {
    private static final String TAG = "OTPVerification";
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.otp_view)
    com.mukesh.OtpView otp_view;
    @BindView(R.id.tv_resend)
    AppCompatTextView tv_resend;
    @BindView(R.id.txt_timer)
    AppCompatTextView txt_timer;
    Dialog messageDialog;
    private OTPVerification activity;
    /**
     * Number and dial code sent with every verify and resend request; they stay empty if neither
     * the extras nor the sign-up model supplied them.
     */
    private String mobileNo = "";
    /**
     * Flow marker; "REGISTER" in any letter case selects the registration path, and any other
     * value, including empty, the password-reset path.
     */
    private String from = "";
    /**
     * Set only on the REGISTER path; it feeds the sign-up request and the values stored by the
     * success dialog's Login button.
     */
    private SignUpModel signUpModel;
    Globals globals;
    /**
     * Counts resend taps; the count is only logged.
     */
    private int mCounter = 0;
    /**
     * Request code that onActivityResult matches before reading an SMS from the result.
     */
    private static final int REQ_USER_CONSENT = 200;
    Bundle bundle;
    private String dialCode = "";
    /**
     * Public S3 URL of the uploaded profile image, set when the upload completes.
     */
    private String imageUrl = "";
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Kept in a field, not a local, so the upload listener can post the sign-up after the transfer
     * completes.
     */
    private CommonPresenter commonPresenter;
    /**
     * Latest countdown; onDestroy cancels it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        ButterKnife.bind(this);
        activity = this;
        // Runs after ButterKnife.bind and after activity is set, because it touches bound views
        // and startSmsUserConsent reads activity.
        InitView();
    }

    private void InitView() {
        globals = (Globals) getApplicationContext();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.verification), false);
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        startSmsUserConsent();
        if (getIntent() != null) {
            // DIAL_CODE is read only when MOBILE_NO is present, so the two are taken together.
            if (getIntent().hasExtra("MOBILE_NO")) {
                mobileNo = getIntent().getStringExtra("MOBILE_NO");
                dialCode = getIntent().getStringExtra("DIAL_CODE");
            }
            if (getIntent().hasExtra(AppConstants.FROM)) {
                from = getIntent().getStringExtra(AppConstants.FROM);
                // On the registration path the model's number and dial code replace any values
                // read from the plain extras.
                if (from.equalsIgnoreCase("REGISTER")) {
                    signUpModel = (SignUpModel) getIntent().getSerializableExtra(AppConstants.INTENT_DATA);
                    mobileNo = signUpModel.getMobileNo();
                    dialCode = signUpModel.getDial_code();
                }
            }
        }
        // Started at once, so resend stays disabled for the first three minutes.
        showTimer();
        otp_view.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Verification fires when the text reaches exactly six characters, e.g. on the
                // sixth digit typed; deleting one digit and typing again sends a new request.
                if (editable.toString().length() == 6) {
                    doRequestForVerifyOtp(editable);
                }
            }
        });

        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCounter++;
                Log.e("count-->", String.valueOf(mCounter));
                doRequestOtp();

            }
        });
    }

    // Starts listening for incoming SMS messages.
    private void startSmsUserConsent() {
        SmsRetrieverClient client = SmsRetriever.getClient(activity);
        client.startSmsRetriever().addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
            }
        });
    }

    /**
     * A new presenter per request, cast to OtpView, so the result arrives in onOtpSuccess or
     * onOtpFailure.
     */
    private void doRequestForVerifyOtp(Editable editable) {
        new CommonPresenter(activity, globals, (OtpView) this).verifyOtp(dialCode, mobileNo, editable.toString());
    }

    private void doRequestOtp() {
        // REGISTER asks for a REGISTRATION-type code, any other flow for FORGET_PASSWORD; both go
        // over "sms". The response arrives in onForgotPasswordSuccess or onForgotPasswordFailure.
        if (!from.isEmpty() && from.equalsIgnoreCase("REGISTER")) {
            new CommonPresenter(activity, globals, (ForgotPasswordView) this).getOtp(dialCode, mobileNo, "sms", ConstantEnum.OtpType.REGISTRATION.getType());
        } else {
            new CommonPresenter(activity, globals, (ForgotPasswordView) this).getOtp(dialCode, mobileNo, "sms", ConstantEnum.OtpType.FORGET_PASSWORD.getType());
        }

    }

    public void showTimer() {

        // 180000 ms total with a 1000 ms tick gives three minutes. Each tick shows whole seconds
        // left (95400 ms shows 95) and keeps resend disabled and gray; onFinish hides the timer
        // and re-enables resend in light blue.
        countDownTimer = new CountDownTimer(180000, 1000) {
            public void onTick(long millisUntilFinished) {
                txt_timer.setVisibility(View.VISIBLE);
                txt_timer.setText(getString(R.string.time_left) + " " + millisUntilFinished / 1000);
                tv_resend.setEnabled(false);
                tv_resend.setTextColor(getResources().getColor(R.color.color_gray));
            }

            public void onFinish() {
                txt_timer.setVisibility(View.GONE);
                tv_resend.setEnabled(true);
                tv_resend.setTextColor(getResources().getColor(R.color.color_blue_light));
            }
        }.start();
    }

    private String parseCode(String message) {
        // Matches only standalone six-digit runs, so a seven-digit run is skipped. The loop keeps
        // the last match: "ref 111111 code 222222" gives "222222", and no match gives "".
        Pattern p = Pattern.compile("\\b\\d{6}\\b");
        Matcher m = p.matcher(message);
        String code = "";
        while (m.find()) {
            code = m.group(0);
        }
        return code;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only for REQ_USER_CONSENT with RESULT_OK and non-null data. Putting the parsed code
        // into the OTP field fires the text watcher, so a six-digit code is verified without user
        // input.
        if (requestCode == REQ_USER_CONSENT) {
            if ((resultCode == RESULT_OK) && (data != null)) {
                // Full text of the received SMS.
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                Globals.showToast(activity, message);
                otp_view.setText(parseCode(message));
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Navigate-up reuses the back behaviour, including Globals.GetBackIntent.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onShowOTPProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onHideOTPProgress() {

    }

    @Override
    public void onOtpSuccess(JSONObject jsonObject) {
        Log.e(TAG, "onOtpSuccess: " + jsonObject.toString());
        try {
            // "res" equal to "1" means the code was accepted; any other value hides the progress
            // dialog and shows the server's "msg".
            if (jsonObject.getString("res").equals("1")) {
                if (!from.isEmpty() && from.equalsIgnoreCase("REGISTER")) {
                    if (signUpModel != null){
                        // Assigned before either branch below, because the upload listener calls
                        // commonPresenter.ApiPostSignUp when the transfer finishes.
                        commonPresenter = new CommonPresenter(activity, globals, (CommonView) this);
                        // With no local profile image the sign-up is posted straight away. A login
                        // type other than 1 sends the social profile image, and login type 1 sends
                        // the (empty) profile image.
                        if (signUpModel.getProfileImage().isEmpty()){
                            if (signUpModel.getLoginType() != 1){
                                commonPresenter.ApiPostSignUp(signUpModel.getFirstName(), signUpModel.getLastName(), signUpModel.getDial_code(), signUpModel.getMobileNo(), signUpModel.getEmail(),
                                        signUpModel.getPassword(), signUpModel.getSocialProfileImage(), signUpModel.getUserType(), signUpModel.getLatitude(), signUpModel.getLongitude(), signUpModel.getArea(), "",
                                        signUpModel.getCity(), signUpModel.getState(), signUpModel.getCountry(), signUpModel.getFirebaseToken(),signUpModel.getLoginType(),
                                        signUpModel.getUserToken());
                            }else {
                                commonPresenter.ApiPostSignUp(signUpModel.getFirstName(), signUpModel.getLastName(), signUpModel.getDial_code(), signUpModel.getMobileNo(), signUpModel.getEmail(),
                                        signUpModel.getPassword(), signUpModel.getProfileImage(), signUpModel.getUserType(), signUpModel.getLatitude(), signUpModel.getLongitude(), signUpModel.getArea(), "",
                                        signUpModel.getCity(), signUpModel.getState(), signUpModel.getCountry(), signUpModel.getFirebaseToken(),signUpModel.getLoginType(),
                                        signUpModel.getUserToken());
                            }

                        }else {
                            // A local image is uploaded first, and the sign-up is posted from the
                            // upload listener with the resulting URL.
                            uploadImageToAws(signUpModel.getProfileImage(),signUpModel);
                        }
                    }else {
                        Log.e(TAG, "onOtpSuccess: Sign up model is null" );
                    }

                } else {
                    // Reset path: hands the number and dial code to ChangeForgotPassword and
                    // finishes, so Back does not return to this screen.
                    Intent intent = new Intent(this, ChangeForgotPassword.class);
                    intent.putExtra("MOBILE_NO", mobileNo);
                    intent.putExtra("DIAL_CODE", dialCode);
                    startActivity(intent);
                    finish();
                    overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                }
            } else {
                Globals.ShowHideProgressDialog(activity,false);
                Globals.showToast(activity, jsonObject.getString("msg"));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOtpFailure(ANError error) {
        Globals.ShowHideProgressDialog(activity,false);
        Log.e(TAG, "onOtpSuccess: " + error.getErrorCode());
        // Invalid-token errors show the session-expired dialog leading to SignIn for signed-in
        // users; guests and every other error get the generic API message. The resend and sign-up
        // failure handlers repeat this rule.
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    private void uploadImageToAws(String mImageUrl,SignUpModel signUpModel) {
        // With a null path or no config details nothing happens: no upload and no sign-up request.
        if (mImageUrl != null) {
            ConfigModel.Data configDetails = globals.getConfigDetails();

            if (configDetails != null) {

                // Access key, secret key and bucket all come from the config details held by
                // Globals.
                BasicAWSCredentials basicAWSCredentials = new BasicAWSCredentials(configDetails.s3_access_key, configDetails.s3_secret_key);

                final AmazonS3Client s3 = new AmazonS3Client(basicAWSCredentials);

                TransferUtility transferUtility =
                        TransferUtility.builder()
                                .context(activity)
                                .awsConfiguration(AWSMobileClient.getInstance().getConfiguration())
                                .s3Client(s3)
                                .defaultBucket(configDetails.s3_bucket_name)
                                .build();

                File file = new File(mImageUrl);

                // Extension keeps its dot: "photo.jpg" gives ".jpg", so the key becomes
                // "find_panditji/a_<timestamp>.jpg".
                String extension = file.getName().substring(file.getName().lastIndexOf("."));
                String fileName = "a_" + DateTimeUtil.getCurrentTimeStamp() + extension;

                // PublicRead makes the object readable at the plain bucket URL built on
                // completion.
                TransferObserver uploadObserver = transferUtility.upload("find_panditji/" + fileName,
                        file, CannedAccessControlList.PublicRead);

                // Attach a listener to the observer to get state update and progress notifications
                uploadObserver.setTransferListener(new TransferListener() {

                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        // Only COMPLETED acts; other state changes are ignored, and failures come
                        // through onError.
                        if (TransferState.COMPLETED == state) {
                            // Handle a completed upload.

                            Log.e("percentDone", "COMPLETED" + state);
                            Log.e("upload", uploadObserver.getAbsoluteFilePath());

                            imageUrl = "https://" + configDetails.s3_bucket_name + ".s3.amazonaws.com/" + uploadObserver.getKey();
                            commonPresenter.ApiPostSignUp(signUpModel.getFirstName(), signUpModel.getLastName(), signUpModel.getDial_code(), signUpModel.getMobileNo(), signUpModel.getEmail(),
                                    signUpModel.getPassword(), imageUrl, signUpModel.getUserType(), signUpModel.getLatitude(), signUpModel.getLongitude(), signUpModel.getArea(), "",
                                    signUpModel.getCity(), signUpModel.getState(), signUpModel.getCountry(), signUpModel.getFirebaseToken(),signUpModel.getLoginType(),
                                    signUpModel.getUserToken());
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        // Percentage for logging only: 512 of 2048 bytes gives 25.0, logged as 25.
                        float percentDone = ((float) bytesCurrent / (float) bytesTotal) * 100;

                        int percentDownload = (int) percentDone;
                        Log.e("percentDone", percentDownload + "");
                    }

                    @Override
                    public void onError(int id, Exception ex) {
                        // A failed upload hides progress and shows the generic error; no sign-up
                        // is posted.
                        Globals.ShowHideProgressDialog(activity,false);
                        Log.e(TAG, "uploadImageToAws: " + ex);
                        Globals.ApiErrorMessage(activity);
                    }

                });
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancelled so later ticks do not update views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any progress dialog still showing when the screen returns to the foreground.
        Globals.ShowHideProgressDialog(this,false);
    }

    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(activity,true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(activity,false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        Globals.ShowHideProgressDialog(this,false);
        try {
            Logger.e(jsonObject.toString());
            // Sign-up accepted opens the success dialog; otherwise the stored mobile and dial code
            // are cleared and the server's "msg" is shown.
            if (jsonObject.getString("res").equals("1")) {
                showMessageDialog();
            } else {
                globals.setUserMobile("");
                globals.setUserDialCode("");
                Globals.showToast(activity, jsonObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError error) {
        // Clears the stored mobile and dial code before the error handling below.
        globals.setUserMobile("");
        globals.setUserDialCode("");
        Globals.ShowHideProgressDialog(activity,false);
        Log.e(TAG, "onFailure: " + error.getErrorBody());
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onForgotPasswordSuccess(JSONObject jsonObject) {
        // A resent code restarts the countdown, locking resend for another three minutes.
        showTimer();
        Globals.ShowHideProgressDialog(activity,false);
        Globals.showToast(activity, getString(R.string.otp_resend_msg));
    }

    @Override
    public void onForgotPasswordFailure(ANError error) {
        Globals.ShowHideProgressDialog(activity,false);
        Logger.e(error.getErrorBody()+":"+error.getErrorCode());
        if (error.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(this);
            }
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    private void showMessageDialog() {
        // Returns early so a second response cannot stack a second dialog.
        if (messageDialog != null && messageDialog.isShowing())
            return;
        messageDialog = new Dialog(activity);
        messageDialog.setContentView(R.layout.message_dialog);
        messageDialog.setCanceledOnTouchOutside(false);
        // Not cancelable, so the Login button is the only way to leave it.
        messageDialog.setCancelable(false);
        messageDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        int width2 = ViewGroup.LayoutParams.MATCH_PARENT;
        int height2 = ViewGroup.LayoutParams.WRAP_CONTENT;
        messageDialog.getWindow().setLayout(width2, height2);

        AppCompatTextView tvMessage = messageDialog.findViewById(R.id.tv_messsage);
        AppCompatTextView tvDetails = messageDialog.findViewById(R.id.tv_detail);
        AppCompatTextView tvTitle = messageDialog.findViewById(R.id.tv_title);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.congratulations));
        tvMessage.setText(getString(R.string.tv_successfully_register));
        tvDetails.setVisibility(View.VISIBLE);
        tvDetails.setText(getString(R.string.tv_continue));

        AppCompatTextView tv_title = messageDialog.findViewById(R.id.txt_title);
        tv_title.setText(getString(R.string.success));

        AppCompatButton btnLogin = messageDialog.findViewById(R.id.btn_confirm_request);
        btnLogin.setText(getString(R.string.log_in));

        // Stores the new user's mobile and dial code in Globals with remember-me off and the
        // password cleared, logs a SignUp analytics event with the user's details and this
        // screen's class name, then opens SignIn and finishes.
        btnLogin.setOnClickListener(v -> {
            if (messageDialog != null && messageDialog.isShowing()) {
                globals.setUserMobile(signUpModel.getMobileNo());
                globals.setUserDialCode(signUpModel.getDial_code());
                globals.setRemberMe(false);
                globals.setUserPassword("");

                bundle.putString(AppConstants.User_mobile_no,signUpModel.getMobileNo());
                bundle.putString(AppConstants.User_name,signUpModel.getFirstName()+" "+signUpModel.getLastName());
                bundle.putString("User_email",signUpModel.getEmail());
                bundle.putInt(AppConstants.User_type,signUpModel.getUserType());
                bundle.putString("User_image",signUpModel.getProfileImage());
                bundle.putString("screen_name",getClass().getSimpleName());

                firebaseAnalytics.logEvent("SignUp",bundle);

                startActivity(new Intent(activity, SignIn.class));
                finish();
                messageDialog.dismiss();
            }

        });

        messageDialog.show();
    }
}

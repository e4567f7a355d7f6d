/*
 * Runs a mantra-chanting counter. The user picks a mantra from a list fetched from the server,
 * sets a target count, and taps through a strip of beads while progress is saved to MantraJap rows
 * through the local DAO session. onNetworkConnectionChanged fetches the list until one fetch
 * succeeds. onGetAllMantraSuccess fills the selection adapter and restores a preselected or
 * last-used mantra, and the adapter listener built in setupMantraDialog loads that mantra's newest
 * row or an unsaved placeholder. The start and reset buttons insert or update rows, and each bead
 * tap writes the completed count back and refreshes the counters. The current mantraJap,
 * mahasangrah_details_id and a last-used id in shared preferences are shared across these paths,
 * with a chain of one-time tutorial prompts on top.
 */
package com.developer.findpanditji.mygod;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.db.model.DaoSession;
import com.developer.findpanditji.db.model.MantraJap;
import com.developer.findpanditji.db.model.MantraJapDao;
import com.developer.findpanditji.mvp.AddUserMantraView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GetAllMantraView;
import com.developer.findpanditji.mygod.adapter.MalaAdapter;
import com.developer.findpanditji.mygod.adapter.SelectMantraListAdapater;
import com.developer.findpanditji.mygod.models.MantraListModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.SimpleDividerItemDecoration;
import com.developer.findpanditji.utility.UtilsValidation;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class MantraGuestActivity extends BaseAppCompatActivity implements MalaAdapter.OnActionListener, GetAllMantraView {

    /**
     * Holds this same activity as the Context for ButterKnife binding, dialogs, adapters and
     * presenters, and as the bead adapter's listener.
     */
    MantraGuestActivity activity;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.ll_select_mantra)
    LinearLayoutCompat ll_select_mantra;
    @BindView(R.id.tv_mantra)
    AppCompatTextView tv_mantra;
    @BindView(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.frameProgress)
    FrameLayout frameProgress;
    @BindView(R.id.btn_add_mantra)
    AppCompatButton btn_add_mantra;
    @BindView(R.id.editTextCount)
    AppCompatEditText editTextCount;
    @BindView(R.id.button_start)
    AppCompatButton button_start;
    @BindView(R.id.tv_completed_count)
    AppCompatTextView tv_completed_count;
    @BindView(R.id.tv_total_count)
    AppCompatTextView tv_total_count;
    @BindView(R.id.rvJaap)
    RecyclerView rvJaap;
    @BindView(R.id.cv_mantra_jaap)
    CardView cv_mantra_jaap;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.cv_mantra)
    CardView cv_mantra;
    @BindView(R.id.ll_body)
    LinearLayoutCompat ll_body;
    @BindView(R.id.button_reset)
    AppCompatButton button_reset;
    @BindView(R.id.tv_sub_description)
    AppCompatTextView tv_sub_description;
    @BindView(R.id.cb_speech)
    CheckBox cb_speech;
    @BindView(R.id.tv_description)
    AppCompatTextView tv_description;
    @BindView(R.id.cv_mantra_description)
    CardView cv_mantra_description;
    @BindView(R.id.img_info)
    AppCompatImageView img_info;
    @BindView(R.id.img_jaap_history)
    AppCompatImageView img_jaap_history;
    @BindView(R.id.ll_mantra_add)
    LinearLayoutCompat ll_mantra_add;
    /**
     * Built once in setupMantraDialog and shown again on each tap of the selector, so its adapter
     * and list keep their data between openings.
     */
    Dialog mantraListDialog;
    RecyclerView rv_mantra;
    SelectMantraListAdapater selectMantraListAdapater;
    MalaAdapter malaAdapter;
    /**
     * Current chant record, read by the start, reset and bead-tap paths. The selection listener,
     * the history result and the restore after loading all set it, and it becomes an unsaved
     * placeholder with id -1 and counts 0/0 when no stored row matches.
     */
    MantraJap mantraJap;
    /**
     * Recreated each time the add dialog opens, which also rebinds the three edit-text fields
     * below that checkValidation reads.
     */
    Dialog addMantraDialog;
    AppCompatEditText et_title, et_mantra, et_description;
    DaoSession daoSession;
    Vibrator vibe;
    Globals globals;
    /**
     * Created and dismissed straight away in init. The fetch progress itself goes through
     * Globals.ShowHideProgressDialog.
     */
    public KProgressHUD progressFlower;
    /**
     * One bundle is reused for every analytics event, so each call overwrites the keys it sets.
     */
    Bundle bundle;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Set true on the first successful list fetch, so later reconnects neither fetch again nor
     * restart the tutorial.
     */
    private boolean isLoaded;
    Typeface typeFace;
    /**
     * The prompt builder and focal are shared by every tutorial step, and each step sets its own
     * target and texts on the builder.
     */
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    MaterialTapTargetPrompt showingPrompt;
    RectanglePromptFocal promptFocal;
    /**
     * Stays -1 until a mantra is picked. After that it is written into new rows and into the
     * last-used preference, which is how a mantra is restored later.
     */
    private int mahasangrah_details_id=-1;
    /**
     * Title of the picked mantra, used only as the mantra name in the analytics event.
     */
    private String title;
    private TextToSpeech textToSpeechSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. init binds the views the other setup steps touch. setupMantraDialog
        // creates the selection adapter that onGetAllMantraSuccess fills. setupRecycleView creates
        // malaAdapter, which the selection listener refreshes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra);
        activity = this;
        init();
        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setupMantraDialog();
        setupTextToSpeech();
        setupRecycleView();
        // Opening with a details_id extra hides the add-mantra area. That also skips the first
        // tutorial step, because that step needs the area to be visible.
        if (getIntent() != null) {
            if (getIntent().hasExtra("details_id")) {
                ll_mantra_add.setVisibility(View.GONE);
            }
        }
        // The progress ring stays hidden until a stored record is loaded or created.
        frameProgress.setVisibility(View.GONE);
    }

    /**
     * The engine starts asynchronously. The language is set to Hindi (India) in the init callback,
     * and only when the status is SUCCESS.
     */
    private void setupTextToSpeech() {
        textToSpeechSystem = new TextToSpeech(this, status -> {
            if (status == TextToSpeech.SUCCESS) {
                Locale myLocale = new Locale("hi", "IN");
                int rslt = textToSpeechSystem.setLanguage(myLocale);

                // Missing or unsupported language data is only logged. The speech checkbox still
                // triggers speak later with whatever language the engine has.
                if( (rslt == TextToSpeech.LANG_MISSING_DATA) || (rslt == TextToSpeech.LANG_NOT_SUPPORTED) )
                {
                    // Language is not supported.
                    Log.e("Text2SpeechWidget", rslt + " is not supported");
                }
                else
                {
                    // Supported, so use it
                    textToSpeechSystem.setLanguage(myLocale);
                }
            }
        });
    }

    private void init() {
        // Binding must come first, because the toolbar and the history icon used below are
        // injected views.
        ButterKnife.bind(activity);
        // The application context is cast to Globals. Its DAO session, preferences and user state
        // are used throughout this screen.
        globals = (Globals) getApplicationContext();
        daoSession = Globals.getDaoSession();
        progressFlower = ProgressUtil.initProgressBar(activity);
        progressFlower.dismiss();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.mantra_jaap), true);
        // The history icon is made visible only for guest users.
        if (globals.getGuestUser()) {
            img_jaap_history.setVisibility(View.VISIBLE);
        }
        // Builds the tutorial prompt builder before any path can call showSpotlight.
        initSpotlight();
    }

    @Override
    public void onNetworkConnectionChanged(boolean connect) {
        super.onNetworkConnectionChanged(connect);
        Globals.NetworkDialogCommon(this, connect);
        // Each reconnect before the first successful load repeats the request and the tutorial
        // check. Once isLoaded is true, a reconnect only shows the network dialog.
        if (connect && !isLoaded) {
            new CommonPresenter(activity, globals, this).GetAllMantra(0, 0);
            showSpotlight();
        }
    }

    @OnClick({R.id.btn_add_mantra, R.id.button_start, R.id.button_reset, R.id.ll_select_mantra, R.id.img_info, R.id.img_jaap_history})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_mantra:
                // Guests get the guest-user dialog instead of the add-mantra form.
                if (globals.getGuestUser()) {
                    globals.GuestUserDialog(activity);
                } else {
                    showAddMantraDialog();
                }
                break;
            case R.id.button_reset:
                // A finished record (completed equals target) is kept as history, and a new row is
                // inserted for the new target. An unfinished one is overwritten instead. For
                // example, with input 54, a record at 108/108 leads to a new row at 0/54, while a
                // record at 40/108 becomes 0/54 in place.
                if (isMantraJapCompleted()) {
                    // These checks compare the raw text, so only an empty field or the exact text
                    // "0" is rejected before parsing.
                    if (Globals.getEditTextValue(editTextCount).equals("")) {
                        Globals.showToast(activity, getString(R.string.msg_enter_chant));
                    } else if (Globals.getEditTextValue(editTextCount).equals("0")) {
                        Globals.showToast(activity, getString(R.string.msg_set_approproiate_count));
                    } else {
                        insertMantraJap();
                    }
                } else {
                    if (Globals.getEditTextValue(editTextCount).equals("")) {
                        Globals.showToast(activity, getString(R.string.msg_enter_chant));
                    } else if (Globals.getEditTextValue(editTextCount).equals("0")) {
                        Globals.showToast(activity, getString(R.string.msg_set_approproiate_count));
                    } else {
                        updateMantraJap();
                    }
                }
                break;
            case R.id.button_start:
                if (Globals.getEditTextValue(editTextCount).isEmpty()) {
                    Globals.showToast(activity, getString(R.string.msg_enter_chant));
                    frameProgress.setVisibility(View.GONE);
                    rvJaap.setVisibility(View.GONE);
                } else {
                    // Here the text is parsed and compared as a number. On a rejection the ring
                    // and bead strip are hidden as well.
                    if (Integer.parseInt(Globals.getEditTextValue(editTextCount)) == 0) {
                        Globals.showToast(activity, getString(R.string.msg_set_approproiate_count));
                        frameProgress.setVisibility(View.GONE);
                        rvJaap.setVisibility(View.GONE);
                    } else {
                        insertMantraJap();
                    }
                }
                break;
            case R.id.ll_select_mantra:
                showSelectMantraDialog();
                break;
            case R.id.img_info:
                showInfoDialog();
                break;
            case R.id.img_jaap_history:
                // Uses the registered launcher so that a mantra chosen in the history screen comes
                // back as a result. The FROM extra names this screen to the history activity.
                activityResultLauncher.launch(new Intent(this, MantraJaapHistoryGuestActivity.class).putExtra(AppConstants.FROM, "MantraGuestActivity"));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
        }
    }

    private void updateMantraJap() {
        // Restarts the same row: the completed count goes back to 0, the target comes from the
        // input, and the update time is stamped before the row is written.
        mantraJap.setCompleted_jap_count(0);
        mantraJap.setActual_jap_count(Integer.parseInt(Globals.getEditTextValue(editTextCount)));
        mantraJap.setUpdatedAt( getDateString());
        daoSession.getMantraJapDao().update(mantraJap);
        //reload the updated mantra jap
        List<MantraJap> mantraJapList = daoSession.getMantraJapDao().queryBuilder().where(MantraJapDao.Properties.Mantrajap_id.eq(mantraJap.getMantrajap_id())).orderDesc(MantraJapDao.Properties.Mantrajap_id).limit(1).list();
        if (mantraJapList.size() > 0) {
            mantraJap = mantraJapList.get(0);
            button_reset.setVisibility(View.VISIBLE);
            button_start.setVisibility(View.GONE);
            // commit writes the preference at once, so the next successful list load can reselect
            // this mantra.
            globals.getEditor().putInt(AppConstants.LAST_MANTRA_JAAP_DETAILS_ID, mahasangrah_details_id).commit();
            tv_completed_count.setText(String.valueOf(mantraJap.getCompleted_jap_count()));
            tv_total_count.setText("/ " + mantraJap.getActual_jap_count());
            // Right after an update, the remaining count equals the new target. For example, a
            // target of 54 refreshes the strip with 54.
            malaAdapter.doRefresh(getRemainingChants());
            circularProgressBar.setProgressMax(mantraJap.getActual_jap_count());
            circularProgressBar.setProgressWithAnimation(mantraJap.getCompleted_jap_count());
            frameProgress.setVisibility(View.VISIBLE);
            rvJaap.setVisibility(View.VISIBLE);
            // Clears the input so the next reset needs a fresh count.
            editTextCount.setText("");
        }
    }

    private String getDateString() {
        // Formats the current time in UTC with a literal ".000" and "Z", so milliseconds are
        // always written as zeros. Rows store this string for both the created and the updated
        // time.
        Date date = Calendar.getInstance().getTime();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.getDefault());
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(date);
    }

    /**
     * Registered as a field initialiser, so registration happens while the activity is
     * constructed, before it starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Reacts only to RESULT_OK with a LAST_MANTRA_JAAP_ID extra. Any other result
                    // leaves the current selection unchanged.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null) {
                            if (result.getData().hasExtra(AppConstants.LAST_MANTRA_JAAP_ID)) {
                                // Looks up the returned row by id. A missing extra value reads as
                                // -1.
                                List<MantraJap> list = daoSession.getMantraJapDao().queryBuilder().where(MantraJapDao.Properties.Mantrajap_id.eq(result.getData().getIntExtra(AppConstants.LAST_MANTRA_JAAP_ID, -1))).limit(1).list();
                                if (list.size() > 0) {
                                    mantraJap = list.get(0);
                                } else {
                                    // With no stored row, the placeholder carries details id -1,
                                    // and that value is what reaches the adapter below.
                                    mantraJap=new MantraJap((long) -1,0,0,-1, -1,-1, "",getDateString(),getDateString());
                                }
                                // Passes the record's details id to the selection adapter.
                                selectMantraListAdapater.setSelectedMantra(mantraJap.getMahasangrah_details_id());
                            }
                        }
                    }
                }
            });
    private void insertMantraJap() {
        // A null id lets the DAO assign the key. The new row starts with 0 completed and the
        // entered target, and stores the picked mantra's details id and the text shown in
        // tv_description.
        daoSession.getMantraJapDao().insert(new MantraJap(null, 0, Integer.parseInt(Globals.getEditTextValue(editTextCount)), -1, -1, mahasangrah_details_id, Globals.getTextViewValue(tv_description), getDateString(), getDateString()));
        //get new mantra id
        List<MantraJap> mantraJapList = daoSession.getMantraJapDao().queryBuilder().orderDesc(MantraJapDao.Properties.Mantrajap_id).limit(1).list();
        if (mantraJapList.size() > 0) {
            mantraJap = mantraJapList.get(0);
            button_reset.setVisibility(View.VISIBLE);
            button_start.setVisibility(View.GONE);
            globals.getEditor().putInt(AppConstants.LAST_MANTRA_JAAP_DETAILS_ID, mahasangrah_details_id).commit();
            tv_completed_count.setText(String.valueOf(mantraJap.getCompleted_jap_count()));
            tv_total_count.setText("/ " + mantraJap.getActual_jap_count());
            malaAdapter.doRefresh(getRemainingChants());
            circularProgressBar.setProgressMax(mantraJap.getActual_jap_count());
            circularProgressBar.setProgressWithAnimation(mantraJap.getCompleted_jap_count());
            frameProgress.setVisibility(View.VISIBLE);
            rvJaap.setVisibility(View.VISIBLE);
            // Runs before the input is cleared, because the analytics event reads the count from
            // editTextCount.
            setAnalyticsAddMantraJaap();
            editTextCount.setText("");
            // With start now hidden and the ring shown, the tutorial can move on to steps that
            // need those views.
            showSpotlight();
        }
    }






    private boolean isMantraJapCompleted() {
        // Compares the two counts with equals, so equal values count as finished even when they
        // are large. For example, 500 and 500 match.
        return mantraJap.getCompleted_jap_count().equals(mantraJap.getActual_jap_count());
    }

    private int getRemainingChants() {
        // Remaining beads are the target minus the completed count. For example, 108 − 40 = 68,
        // and the placeholder's 0/0 gives 0.
        return mantraJap.getActual_jap_count() - mantraJap.getCompleted_jap_count();
    }


    private void showAddMantraDialog() {
        // Returns early while the dialog is showing. Otherwise a new dialog is built on every
        // call.
        if (addMantraDialog != null) {
            if (addMantraDialog.isShowing()) {
                return;
            }
        }
        addMantraDialog = new Dialog(activity);
        addMantraDialog.setContentView(R.layout.dialog_add_mantra);
        addMantraDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by touching outside it or by pressing back, so only the
        // cancel button closes it. The layout values are match-parent width and wrap-content
        // height.
        addMantraDialog.setCancelable(false);
        addMantraDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addMantraDialog.getWindow().setLayout(-1, -2);

        AppCompatButton btn_cancel = addMantraDialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_save = addMantraDialog.findViewById(R.id.btn_save);
        et_mantra = addMantraDialog.findViewById(R.id.et_mantra);
        et_title = addMantraDialog.findViewById(R.id.et_title);
        et_description = addMantraDialog.findViewById(R.id.et_description);

        btn_save.setOnClickListener(v -> {
            // Sends the title, mantra and description along with the signed-in user's id and type
            // only after validation passes. The dialog stays open here.
            if (checkValidation()) {
                new CommonPresenter(activity, globals, (AddUserMantraView) this).AddUserMantra(et_title.getText().toString(),
                        et_mantra.getText().toString(),
                        et_description.getText().toString(),
                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType());
            }
        });

        btn_cancel.setOnClickListener(v -> {
            if (addMantraDialog != null) {
                if (addMantraDialog.isShowing()) {
                    addMantraDialog.dismiss();
                }
            }
        });

        addMantraDialog.show();
    }

    private boolean checkValidation() {
        // Checks the mantra field before the title field and stops at the first empty one with a
        // toast.
        if (UtilsValidation.validateEmptyEditText(et_mantra)) {
            Globals.showToast(activity, getString(R.string.please_enter_mantra_title));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(et_title)) {
            Globals.showToast(activity, getString(R.string.please_enter_mantra));
            return false;
        }
        return true;
    }


    private void showSelectMantraDialog() {
        // Does nothing while the dialog is showing or before setupMantraDialog has created it.
        if (mantraListDialog != null) {
            if (!mantraListDialog.isShowing()) {
                mantraListDialog.show();
            }
        }
    }

    private void setupMantraDialog() {
        // Built once from onCreate. The list inside stays empty until onGetAllMantraSuccess fills
        // the adapter.
        mantraListDialog = new Dialog(activity);
        mantraListDialog.setContentView(R.layout.dialog_select_mantra);
        mantraListDialog.setCanceledOnTouchOutside(false);
        mantraListDialog.setCancelable(false);
        mantraListDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mantraListDialog.getWindow().setLayout(-1, -2);

        AppCompatImageView iv_close = mantraListDialog.findViewById(R.id.iv_close);
        rv_mantra = mantraListDialog.findViewById(R.id.rv_mantra);
        selectMantraListAdapater = new SelectMantraListAdapater(activity);
        // Runs for each mantra picked in the list. It closes the dialog, fills in the mantra's
        // title and texts, reveals the body in place of the empty view, and then loads that
        // mantra's record.
        selectMantraListAdapater.setListener((pos, val) -> {
            mantraListDialog.dismiss();
            // The tutorial check is scheduled for the next layout pass, so it sees the views this
            // listener is about to reveal.
            showSpotlight();
            this.title=val.title;
            tv_mantra.setText(val.title);
            cv_mantra.setVisibility(View.VISIBLE);
            cv_mantra_jaap.setVisibility(View.VISIBLE);
            div_no_data.setVisibility(View.GONE);
            ll_body.setVisibility(View.VISIBLE);
            tv_description.setText(val.description);
            // The sub-description card appears only for non-null, non-empty text. Otherwise the
            // card is hidden and its text cleared, so the previous mantra's text does not linger.
            if (val.sub_description != null && !val.sub_description.isEmpty()) {
                cv_mantra_description.setVisibility(View.VISIBLE);
                tv_sub_description.setText(val.sub_description);
            } else {
                cv_mantra_description.setVisibility(View.GONE);
                tv_sub_description.setText("");
            }
            // The selected mantra's details id is always taken, so no earlier selection carries over.
            mahasangrah_details_id = val.mahasangrah_details_id;

            // Resumes the newest row for this mantra. For example, if rows with ids 3 and 7 share
            // the details id, row 7 is loaded.
            List<MantraJap> mantraJapList = daoSession.getMantraJapDao().queryBuilder().where(MantraJapDao.Properties.Mahasangrah_details_id.eq(mahasangrah_details_id)).orderDesc(MantraJapDao.Properties.Mantrajap_id).limit(1).list();
            if (mantraJapList.size() > 0) {
                mantraJap = mantraJapList.get(0);
                button_reset.setVisibility(View.VISIBLE);
                button_start.setVisibility(View.GONE);
                frameProgress.setVisibility(View.VISIBLE);
                rvJaap.setVisibility(View.VISIBLE);
            }else {
                // No stored row yet, so an unsaved placeholder with counts 0/0 is used. Start is
                // offered and the ring is hidden, so the counters read "0" and "/ 0".
                mantraJap=new MantraJap((long) -1,0,0,-1, -1,-1, "",getDateString(),getDateString());
                button_reset.setVisibility(View.GONE);
                button_start.setVisibility(View.VISIBLE);
                frameProgress.setVisibility(View.GONE);
                rvJaap.setVisibility(View.GONE);
            }

            tv_completed_count.setText(String.valueOf(mantraJap.getCompleted_jap_count()));
            tv_total_count.setText("/ " + mantraJap.getActual_jap_count());
            // The strip, counters and ring are redrawn from whichever record was chosen, stored or
            // placeholder.
            malaAdapter.doRefresh(getRemainingChants());
            circularProgressBar.setProgressMax(mantraJap.getActual_jap_count());
            circularProgressBar.setProgressWithAnimation(mantraJap.getCompleted_jap_count());
            // Clears the input after each selection.
            editTextCount.setText("");

        });
        // Vertical list with a divider between items. Fixed size tells the RecyclerView that
        // adapter changes do not alter its own size.
        rv_mantra.setHasFixedSize(true);
        rv_mantra.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_mantra.addItemDecoration(new SimpleDividerItemDecoration(activity));
        rv_mantra.setAdapter(selectMantraListAdapater);

        // The close icon is the only way out, because the dialog is not cancelable.
        iv_close.setOnClickListener(v -> {
            if (mantraListDialog != null) {
                if (mantraListDialog.isShowing()) {
                    mantraListDialog.dismiss();
                }
            }
        });
    }

    Dialog infoDialog;

    private void showInfoDialog() {
        // Like the add dialog, this one is rebuilt on each opening unless it is already on screen.
        if (infoDialog != null) {
            if (infoDialog.isShowing()) {
                return;
            }
        }
        infoDialog = new Dialog(activity);
        infoDialog.setContentView(R.layout.dialog_info);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(false);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().setLayout(-1, -2);
        AppCompatImageView iv_close = infoDialog.findViewById(R.id.iv_close);
        LinearLayoutCompat ll_yajman = infoDialog.findViewById(R.id.ll_yajman);
        LinearLayoutCompat mInputLayout = infoDialog.findViewById(R.id.ll_jap);
        LinearLayoutCompat ll_pandit = infoDialog.findViewById(R.id.ll_pandit);
        LinearLayoutCompat ll_avilability = infoDialog.findViewById(R.id.ll_avilability);
        // The info layout is shared. Only the chanting section is shown here, and the other three
        // sections are hidden.
        ll_avilability.setVisibility(View.GONE);
        mInputLayout.setVisibility(View.VISIBLE);
        ll_pandit.setVisibility(View.GONE);
        ll_yajman.setVisibility(View.GONE);
        iv_close.setOnClickListener(v -> {
            if (infoDialog != null) {
                if (infoDialog.isShowing()) {
                    infoDialog.dismiss();
                }
            }
        });
        infoDialog.show();
    }

    @Override
    public void onRecycleViewItemClick(int pos, int remainingCount) {
        // The adapter reports how many beads remain, and the completed count is the target minus
        // that. For example, a target of 108 with 67 remaining stores 41. The row is written on
        // every tap, so progress survives leaving the screen.
        mantraJap.setCompleted_jap_count(mantraJap.getActual_jap_count() - remainingCount);
        mantraJap.setUpdatedAt(getDateString());
        daoSession.getMantraJapDao().update(mantraJap);
        if (cb_speech.isChecked()) {
            // QUEUE_FLUSH drops any speech still queued, so quick taps start the mantra text again
            // instead of piling up.
            textToSpeechSystem.speak(tv_description.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
        }
        // Stores the record's own details id here rather than the field, so a record restored from
        // history is remembered as well.
        globals.getEditor().putInt(AppConstants.LAST_MANTRA_JAAP_DETAILS_ID, mantraJap.getMahasangrah_details_id()).commit();
        // The completion toast appears only when the remaining count reaches 0.
        if (remainingCount==0)
        Globals.showToast(activity, getString(R.string.mantrajap_complete));
        tv_completed_count.setText(String.valueOf(mantraJap.getCompleted_jap_count()));
        tv_total_count.setText("/ " + mantraJap.getActual_jap_count());
        // Animates over 1000 ms. The ring's maximum is not changed here; it was set when the
        // record was loaded.
        circularProgressBar.setProgressWithAnimation(mantraJap.getCompleted_jap_count(), (long) 1000);
        // Each bead tap vibrates for 100 ms.
        vibe.vibrate(100);
    }

    private void setupRecycleView() {
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        rvJaap.setItemAnimator(animator);
        malaAdapter = new MalaAdapter(activity);
        rvJaap.setHasFixedSize(false);
        // Suppressing layout also drops the list's own scroll calls and touch scrolling, so the
        // bead strip does not scroll on its own while beads are tapped.
        rvJaap.suppressLayout(true);
        rvJaap.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvJaap.setAdapter(malaAdapter);
        // Bead taps are routed to onRecycleViewItemClick.
        malaAdapter.setOnInteractListener(activity);
    }

    //Logs the analytics event for an added mantra jaap
    private void setAnalyticsAddMantraJaap() {
        // User fields are added only when user details exist. The mantra name, screen name and
        // entered count are added on every call.
        if (globals.getUserDetails() != null) {
            bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
        }
        bundle.putString("Mantra_name", title);
        bundle.putString("screen_name", getClass().getSimpleName());
        // Reads the count still in the input, which is why the insert path logs before clearing
        // it.
        bundle.putString("Mantra_count", editTextCount.getText().toString().trim());
        firebaseAnalytics.logEvent("Mantra_chant_add", bundle);
    }


    @Override
    public void onGetAllMantraShowProgress() {
        // The presenter calls these two methods around the list request to show and hide the
        // shared progress dialog.
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onGetAllMantraHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onGetAllMantraSuccess(JSONObject response) {
        // Set before the response is checked, so even a response with a res value other than "1"
        // stops further fetches on reconnect.
        isLoaded = true;
        MantraListModel mantraListModel = new Gson().fromJson(response.toString(), MantraListModel.class);
        // The adapter is filled only when res is "1".
        if (mantraListModel.res.equals("1")) {
            selectMantraListAdapater.doRefresh(mantraListModel.data);
            // A details_id passed by the caller takes priority over the last-used mantra saved in
            // preferences.
            if (getIntent() != null && getIntent().hasExtra("details_id")) {
                selectMantraListAdapater.setSelectedMantra(getIntent().getIntExtra("details_id", -1));
            } else {
                // A stored value of -1 means no mantra has been chanted yet, so nothing is
                // preselected.
                if (globals.getSharedPref().getInt(AppConstants.LAST_MANTRA_JAAP_DETAILS_ID, -1)!=-1){
                    // Restores the newest row for the last-used mantra, the same rule the
                    // selection listener applies.
                    List<MantraJap> list = daoSession.getMantraJapDao().queryBuilder().where(MantraJapDao.Properties.Mahasangrah_details_id.eq(globals.getSharedPref().getInt(AppConstants.LAST_MANTRA_JAAP_DETAILS_ID, -1))).orderDesc(MantraJapDao.Properties.Mantrajap_id).limit(1).list();
                    if (list.size() > 0) {
                        mantraJap = list.get(0);
                    }else {
                        // If no row exists any more, the placeholder's details id -1 is what goes
                        // to the adapter.
                        mantraJap=new MantraJap((long) -1,0,0,-1, -1,-1, "",getDateString(),getDateString());
                    }
                    selectMantraListAdapater.setSelectedMantra(mantraJap.getMahasangrah_details_id());
                }
            }
        }
    }

    @Override
    public void onGetAllMantraFailure(ANError anError) {
        // An invalid token sends registered users to the session-expired dialog, which leads to
        // SignIn. Guests, and every other error, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {//Session Expired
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
    public void onBackPressed() {
        // After the default back handling, Globals.GetBackIntent is called with this activity.
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow goes through the same back handling.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    protected void onDestroy() {
        // Shuts the speech engine down before the activity is torn down, so it does not outlive
        // the screen.
        if (textToSpeechSystem != null) {
            textToSpeechSystem.shutdown();
        }
        super.onDestroy();
    }

    private void showSpotlight() {
        // Waits for the next global layout so the target views have their final positions. The
        // listener removes itself, so each call shows at most one prompt.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override public void onGlobalLayout() {
                        // Ensure you call it only once :
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        View target;
                        // A new step is skipped while a prompt is still revealing.
                        boolean isfinished = showingPrompt == null || showingPrompt.getState() != MaterialTapTargetPrompt.STATE_REVEALING;
                        if (isfinished) {
                            // The steps run in order, and each is shown once because its flag is
                            // cleared right after. Dismissing a prompt or pressing its focal calls
                            // showSpotlight again to try the next step.
                            if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_1) && ll_mantra_add.getVisibility() == View.VISIBLE) {
                                showingPrompt = tapTargetPromptBuilder
                                        .setTarget(R.id.cv_manta_list)
                                        .setPrimaryText(R.string.mantra_jaap_title_1)
                                        .setSecondaryText(R.string.mantra_jaap_description_1)
                                        .setPromptFocal(promptFocal)
                                        .setCaptureTouchEventOnFocal(true)
                                        .setPromptStateChangeListener((prompt, state) -> {
                                            if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                                showSpotlight();
                                            }
                                        }).show();
                                globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_1, false);
                            } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_2)) {
                                // If the empty view is still showing, step 2 is held back and its
                                // flag stays set. The chain then waits for a later call, such as
                                // after a mantra is picked.
                                if (div_no_data.getVisibility() != View.VISIBLE) {
                                    showingPrompt = tapTargetPromptBuilder
                                            .setTarget(R.id.ll_etCount)
                                            .setPrimaryText(R.string.mantra_jaap_title_2)
                                            .setSecondaryText(R.string.mantra_jaap_description_2)
                                            .setPromptFocal(promptFocal)
                                            .setCaptureTouchEventOnFocal(true)
                                            .setPromptStateChangeListener((prompt, state) -> {
                                                if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                                    showSpotlight();
                                                }
                                            }).show();
                                    globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_2, false);
                                }
                            } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_3)) {
                                // Step 3 points at the start button or the reset button, whichever
                                // is visible, and falls back to their container when neither is.
                                target = findViewById(R.id.ll_start);
                                if (button_start.getVisibility() == View.VISIBLE) {
                                    target = findViewById(R.id.button_start);
                                } else if (button_reset.getVisibility() == View.VISIBLE) {
                                    target = findViewById(R.id.button_reset);
                                }
                                showingPrompt = tapTargetPromptBuilder
                                        .setTarget(target)
                                        .setPrimaryText(R.string.mantra_jaap_title_3)
                                        .setSecondaryText(R.string.mantra_jaap_description_3)
                                        .setPromptFocal(promptFocal)
                                        .setCaptureTouchEventOnFocal(true)
                                        .setPromptStateChangeListener((prompt, state) -> {
                                            if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                                showSpotlight();
                                            }
                                        }).show();

                                globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_3, false);
                            } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_4)) {
                                if (div_no_data.getVisibility() != View.VISIBLE) {
                                    // Step 4 needs the ring and the speech checkbox to be visible,
                                    // which happens once a record exists.
                                    if (frameProgress.getVisibility() == View.VISIBLE && cb_speech.getVisibility() == View.VISIBLE) {
                                        showingPrompt = tapTargetPromptBuilder
                                                .setTarget(R.id.cb_speech)
                                                .setPrimaryText(R.string.mantra_jaap_title_4)
                                                .setSecondaryText(R.string.mantra_jaap_description_4)
                                                .setPromptFocal(promptFocal)
                                                .setCaptureTouchEventOnFocal(true)
                                                .setPromptStateChangeListener((prompt, state) -> {
                                                    if (state == MaterialTapTargetPrompt.STATE_DISMISSED || state == MaterialTapTargetPrompt.STATE_FOCAL_PRESSED) {
                                                        showSpotlight();
                                                    }
                                                }).show();
                                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_4, false);
                                    }
                                }
                            } else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_5)) {
                                // Step 5 uses TapTargetView and has no state listener, so the
                                // chain ends after it.
                                TapTargetView.showFor(activity,
                                        TapTarget.forView(findViewById(R.id.img_jaap_history), getString(R.string.mantra_jaap_title_5), getString(R.string.mantra_jaap_description_5))
                                                .outerCircleColor(R.color.black_half_transparent)      // Specify a color for the outer circle
                                                .targetCircleColor(R.color.white)   // Specify a color for the target circle
                                                .titleTextColor(R.color.white)      // Specify the color of the title text
                                                .descriptionTextColor(R.color.white)            // Specify the color of the description text
                                                .textColor(R.color.white)            // Specify a color for both the title and description text
                                                .outerCircleAlpha(0.7f)            // Specify the alpha amount for the outer circle
                                                .textTypeface(typeFace)                     // Specify a typeface for the text
                                                .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                                                .transparentTarget(true)

                                );
                                globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_5, false);
                            }
                        }
                    }
                });
    }

    private void initSpotlight() {
        // Sets up the shared builder: Montserrat text on a full-screen translucent background that
        // captures touches outside the prompt. The rectangle focal has no padding around its
        // target.
        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour(ContextCompat.getColor(this, R.color.black_transparent));
        promptFocal = new RectanglePromptFocal();
        promptFocal.setTargetPadding(0f);
    }
}

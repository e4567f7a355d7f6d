/*
 * Runs a mantra-chant counter screen: the user picks a mantra from the catalogue or from their own
 * list, enters a target count, starts a session and taps mala beads to count chants. Loading
 * starts in onNetworkConnectionChanged, which sends requests through CommonPresenter, and the view
 * callbacks at the bottom write the server's answers into shared fields (completedChant,
 * totalChant, mantrajap_id, details_id and the source flags). The start, reset and bead-tap
 * handlers read those fields to build create and update requests. After each load or create,
 * showSpotlight schedules the next one-time tutorial prompt for the following layout pass.
 */
package com.developer.findpanditji.mygod;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Vibrator;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.FrameLayout;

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
import com.developer.findpanditji.mvp.AddUserMantraView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.GetAllMantraView;
import com.developer.findpanditji.mvp.GetMantraJaapView;
import com.developer.findpanditji.mvp.GetRecentMantraJaapView;
import com.developer.findpanditji.mvp.UpdateMantraJaapView;
import com.developer.findpanditji.mygod.adapter.MalaAdapter;
import com.developer.findpanditji.mygod.adapter.SelectMantraListAdapater;
import com.developer.findpanditji.mygod.models.AddMantraJaapModel;
import com.developer.findpanditji.mygod.models.AddUserMantraModel;
import com.developer.findpanditji.mygod.models.GetMantraJaapModel;
import com.developer.findpanditji.mygod.models.MantraListModel;
import com.developer.findpanditji.mygod.models.RecentMantraModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.SimpleDividerItemDecoration;
import com.developer.findpanditji.utility.UtilsValidation;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.orhanobut.logger.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class MantraJaapActivity extends BaseAppCompatActivity implements MalaAdapter.OnActionListener, CommonView, AddUserMantraView, GetMantraJaapView, GetRecentMantraJaapView, GetAllMantraView, UpdateMantraJaapView {
    /**
     * Holds this same instance, typed as the activity so that it can be cast to each view
     * interface when a CommonPresenter is created.
     */
    MantraJaapActivity activity;
    Globals globals;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    /**
     * One shared HUD for the blocking calls (create, single-mantra load, add-user-mantra and reset
     * updates); it is dismissed right after creation in init so it starts hidden.
     */
    public KProgressHUD progressFlower;

    /**
     * Each bead tap in onRecycleViewItemClick vibrates briefly through this.
     */
    Vibrator vibe;
    /**
     * completedChant and totalChant are the session's counters; mantrajap_id names the server
     * record that every update call targets. All three are replaced whenever a create,
     * single-mantra load or recent-mantra load succeeds.
     */
    int completedChant, totalChant, mantrajap_id;

    /**
     * Reads the mantra description aloud on each bead tap when the speech checkbox is ticked; it
     * is shut down in onDestroy.
     */
    private TextToSpeech textToSpeechSystem;

    @BindView(R.id.rvJaap)
    RecyclerView rvJaap;

    @BindView(R.id.cb_speech)
    CheckBox cb_speech;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    /**
     * Although the field is named for the remaining count, every setText on it in this class
     * writes completedChant.
     */
    @BindView(R.id.tv_completed_count)
    AppCompatTextView tv_remain_count;
    @BindView(R.id.tv_total_count)
    AppCompatTextView tv_total_count;
    @BindView(R.id.editTextCount)
    AppCompatEditText editTextCount;
    @BindView(R.id.tv_mantra)
    AppCompatTextView tv_mantra;
    @BindView(R.id.tv_description)
    AppCompatTextView tv_description;
    @BindView(R.id.tv_sub_description)
    AppCompatTextView tv_sub_description;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;

    @BindView(R.id.cv_mantra)
    CardView cv_mantra;
    @BindView(R.id.cv_mantra_description)
    CardView cv_mantra_description;

    @BindView(R.id.circularProgressBar)
    CircularProgressBar circularProgressBar;
    @BindView(R.id.frameProgress)
    FrameLayout frameProgress;
    @BindView(R.id.button_start)
    AppCompatButton button_start;
    @BindView(R.id.button_reset)
    AppCompatButton button_reset;
    @BindView(R.id.img_info)
    AppCompatImageView img_info;
    @BindView(R.id.img_jaap_history)
    AppCompatImageView img_jaap_history;
    @BindView(R.id.ll_jaap)
    LinearLayoutCompat ll_jaap;
    @BindView(R.id.ll_mantra_add)
    LinearLayoutCompat ll_mantra_add;

    /**
     * flagUserAddMantra and isFromUserMantra pick source 2 (a user mantra) over source 1 for
     * create, update and reload requests; flagClickUpdate marks that local taps happened, so a
     * reload keeps the local completed count; flagAfterAdd and flagfromRecent record that a create
     * or a recent load succeeded.
     */
    Boolean flagAfterAdd = false, flagClickUpdate = false, isFromUserMantra = false, flagUserAddMantra = false, flagfromRecent = false;
    private boolean isLoaded;
    /**
     * details_id is the mantra id sent with every request, either a catalogue id or a user mantra
     * id depending on the source flags; god_id and is_from come only from the launching intent and
     * default to 0.
     */
    int details_id, god_id, is_from;
    MalaAdapter malaAdapter;

    SelectMantraListAdapater selectMantraListAdapater;

    @BindView(R.id.btn_add_mantra)
    AppCompatButton btn_add_mantra;
    /**
     * The select-mantra dialog is built once in onCreate and reused, while the info and add-mantra
     * dialogs are rebuilt each time they open.
     */
    Dialog mantraListDialog, infoDialog, addMantraDialog;

    /**
     * These views belong to the dialogs rather than the activity layout, so they stay null until
     * their dialog is built.
     */
    RecyclerView rv_mantra;
    AppCompatEditText et_mantra, et_title, et_description;

    /**
     * The last parsed responses of the single-mantra load, the create call and the recent-mantra
     * load.
     */
    GetMantraJaapModel mantraJaapData;
    AddMantraJaapModel addMantraJaapModel;
    RecentMantraModel recentMantraModel;

    /**
     * The builder is shared by tutorials 1 to 4, each of which overrides the target, texts and
     * listener before calling show; showingPrompt keeps the most recent prompt so showSpotlight
     * can check its state.
     */
    MaterialTapTargetPrompt.Builder tapTargetPromptBuilder;
    MaterialTapTargetPrompt showingPrompt;
    Typeface typeFace;
    RectanglePromptFocal promptFocal;

    private String title = "";
    private FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;
    /**
     * Formatted once in init and sent unchanged with every update call made while this activity
     * lives.
     */
    private String utcTime;
    /**
     * When true, update callbacks show and hide the HUD, and a successful update clears the count
     * field and reloads with source 1; bead taps clear it so their background updates stay silent.
     */
    private boolean flagLoader = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before init, because ButterKnife binds views from it and init
        // immediately changes their visibility.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mantra_jaap);
        activity = MantraJaapActivity.this;

        // init must run first: setupRecycleView and setupSelectMantraDialog use the activity field
        // and the bound views that it prepares.
        init();
        vibe = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        setupTextToSpeech();
        setupRecycleView();
        setupSelectMantraDialog();

        // The views are still at their layout defaults here; showSpotlight waits for the next
        // global layout before deciding which tutorial applies.
        showSpotlight();
    }

    /**
     * Engine setup is asynchronous, and the Hindi (India) locale is applied only inside the init
     * callback after it reports success. If the locale has missing data or is not supported, the
     * failure is only logged.
     */
    private void setupTextToSpeech() {
        textToSpeechSystem = new TextToSpeech(MantraJaapActivity.this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // A failed initialisation leaves the engine on whatever language it defaults to.
                if (status == TextToSpeech.SUCCESS) {
                    Locale locale = new Locale("hi", "IN");
                    int result = textToSpeechSystem.setLanguage(locale);
                    // Both LANG_MISSING_DATA and LANG_NOT_SUPPORTED are negative codes, so any
                    // other result means the locale can be used.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Log.e("Text2SpeechWidget", result + " is not supported");
                    } else {
                        textToSpeechSystem.setLanguage(locale);
                    }
                }
            }
        });
    }

    /**
     * The bead row is a horizontal list whose item count is the number of remaining chants; the
     * adapter reports taps back through onRecycleViewItemClick.
     */
    private void setupRecycleView() {
        SlideInLeftAnimator animator = new SlideInLeftAnimator();
        rvJaap.setItemAnimator(animator);

        malaAdapter = new MalaAdapter(activity);
        rvJaap.setHasFixedSize(false);
        // suppressLayout(true) freezes layout and scrolling of the bead row, so it cannot be
        // scrolled by the user.
        rvJaap.suppressLayout(true);
        rvJaap.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        rvJaap.setAdapter(malaAdapter);
        // Registering the activity as the listener is what connects a bead tap to the counting and
        // update logic.
        malaAdapter.setOnInteractListener(activity);
    }

    /**
     * Binds views, reads the launching intent and sets the toolbar title; it also decides whether
     * the add-mantra row and history icon are shown, and showSpotlight later relies on those
     * visibilities.
     */
    public void init() {
        ButterKnife.bind(activity);
        globals = (Globals) getApplicationContext();
        progressFlower = ProgressUtil.initProgressBar(activity);
        // initProgressBar may return an already visible HUD, so it is dismissed to start hidden.
        progressFlower.dismiss();

        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);

        // Seconds precision with literal ".000" and "Z" appended, computed in UTC, so the string
        // always ends in a fixed zero-millisecond UTC suffix.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        utcTime = dateFormat.format(new Date());

        // The info icon is shown only when a user is signed in; otherwise it keeps its layout
        // visibility.
        if (globals.getUserDetails() != null) {
            img_info.setVisibility(View.VISIBLE);
        }

        // A "title" extra means the screen was opened for one specific mantra, so mantra selection
        // and history navigation are hidden and the ids come from the intent. Missing int extras
        // default to 0.
        if (getIntent() != null) {
            if (getIntent().hasExtra("title")) {

                // Hiding ll_mantra_add also stops tutorial 1, which requires this row to be
                // visible.
                ll_mantra_add.setVisibility(View.GONE);
                img_jaap_history.setVisibility(View.GONE);

                title = getIntent().getStringExtra("title");
                god_id = getIntent().getIntExtra("god_id", 0);
                tv_description.setText(getIntent().getStringExtra("desc"));
                details_id = getIntent().getIntExtra("details_id", 0);
                mantrajap_id = getIntent().getIntExtra("mantrajap_id", 0);
                is_from = getIntent().getIntExtra("is_from", 0);
                tv_title.setText(title);

                // The sub-description card is shown only for a non-empty "sub_desc"; null or ""
                // hides it.
                if (getIntent().getStringExtra("sub_desc") != null && !getIntent().getStringExtra("sub_desc").isEmpty()) {
                    cv_mantra_description.setVisibility(View.VISIBLE);
                    tv_sub_description.setText(getIntent().getStringExtra("sub_desc"));
                } else {
                    cv_mantra_description.setVisibility(View.GONE);
                }
            }
        }

        // Precedence: the BhaktiSangrah flag wins, then a non-history launch shows the generic
        // title with the history icon, and a history launch shows the intent title.
        if (globals.getFlagFromBhaktiSangrah()) {
            //Show Center Title
            Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, title, true);
        } else if (!globals.getFlagFromHistory()) {
            Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.mantra_jaap), true);
            img_jaap_history.setVisibility(View.VISIBLE);
        } else {
            Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, title, true);
        }

        // Opens the info dialog, whose own early return ignores repeat taps while it is showing.
        img_info.setOnClickListener(v -> showInfoDialog());

        // Calling the Spotlight
        initSpotlight();
    }

    /**
     * Builds the shared tutorial prompt style once; the target, texts and listener are set later
     * for each prompt in showSpotlight.
     */
    private void initSpotlight() {
        typeFace = ResourcesCompat.getFont(this, R.font.montserrat_medium);
        tapTargetPromptBuilder = new MaterialTapTargetPrompt.Builder(this)
                .setPrimaryTextTypeface(typeFace)
                .setSecondaryTextTypeface(typeFace)
                .setPromptBackground(new FullscreenPromptBackground())
                .setCaptureTouchEventOutsidePrompt(true)
                .setBackgroundColour(ContextCompat.getColor(this, R.color.black_transparent));
        // Zero padding makes the rectangular highlight match the target view's bounds exactly.
        promptFocal = new RectanglePromptFocal();
        promptFocal.setTargetPadding(0);
    }

    /**
     * All data loading for this screen starts here on each reconnect. A signed-in user gets the
     * mantra list plus the most recent session, or a single mantra's session when coming from
     * history or BhaktiSangrah. A signed-out user gets the catalogue with ids 0, or has the add
     * row hidden.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);

        // The shared network dialog is updated first, for both connected and disconnected states;
        // nothing is reloaded when offline.
        Globals.NetworkDialogCommon(MantraJaapActivity.this, isConnected);
        if (isConnected) {
            if (globals.getUserDetails() != null) {
                // Four signed-in cases: not BhaktiSangrah and not history loads the list and
                // recent session; not BhaktiSangrah from history loads one mantra; BhaktiSangrah
                // from history loads the list and recent session; BhaktiSangrah not from history
                // loads one mantra with source 1.
                if (!globals.getFlagFromBhaktiSangrah()) {
                    if (!globals.getFlagFromHistory()) {
                        new CommonPresenter(activity, globals, (GetAllMantraView) activity).GetAllMantra(
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType());

                        new CommonPresenter(activity, globals, (GetRecentMantraJaapView) activity).GetRecentMantraJaap(
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType());
                    } else {
                        // is_from 2 marks a user mantra reopened from history, so isFromUserMantra
                        // is set before the load and later create, update and reload calls use
                        // source 2.
                        if (is_from == 2) {
                            isFromUserMantra = true;
                            new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    2);
                            // The history flag is cleared once the mantra is requested, so a later
                            // reconnect takes the list-plus-recent branch instead of reloading
                            // this mantra.
                            globals.setFlagFromHistory(false);
                        } else {
                            new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    1);
                            globals.setFlagFromHistory(false);
                        }
                    }
                } else {
                    // The BhaktiSangrah cases do not clear the history flag, so each reconnect
                    // repeats the same choice.
                    if (globals.getFlagFromHistory()) {
                        new CommonPresenter(activity, globals, (GetAllMantraView) activity).GetAllMantra(
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType());

                        new CommonPresenter(activity, globals, (GetRecentMantraJaapView) activity).GetRecentMantraJaap(
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType());
                    } else {
                        new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                                details_id,
                                globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType(),
                                1);
                    }
                }
            } else {
                // With no user details, GetAllMantra is sent with user id and type 0.
                if (!globals.getFlagFromBhaktiSangrah()) {
                    new CommonPresenter(activity, globals, (GetAllMantraView) activity).GetAllMantra(
                            0,
                            0);
                } else {
                    ll_mantra_add.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reuses the shared info layout and shows only the chanting section, hiding the sections for
     * other roles; a second tap while the dialog is open returns early.
     */
    private void showInfoDialog() {
        if (infoDialog != null && infoDialog.isShowing()) {
            return;
        }
        infoDialog = new Dialog(this);
        infoDialog.setContentView(R.layout.dialog_info);
        infoDialog.setCanceledOnTouchOutside(false);
        infoDialog.setCancelable(false);
        infoDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatImageView iv_close = infoDialog.findViewById(R.id.iv_close);

        LinearLayoutCompat ll_yajman, ll_jap, ll_pandit, ll_avilability;
        ll_yajman = infoDialog.findViewById(R.id.ll_yajman);
        ll_jap = infoDialog.findViewById(R.id.ll_jap);
        ll_pandit = infoDialog.findViewById(R.id.ll_pandit);
        ll_avilability = infoDialog.findViewById(R.id.ll_avilability);
        // Only ll_jap stays visible, so the dialog explains the chanting screen alone.
        ll_avilability.setVisibility(View.GONE);
        ll_jap.setVisibility(View.VISIBLE);
        ll_pandit.setVisibility(View.GONE);
        ll_yajman.setVisibility(View.GONE);

        iv_close.setOnClickListener(v -> {
            if (infoDialog != null && infoDialog.isShowing()) {
                infoDialog.dismiss();
            }
        });

        infoDialog.show();
    }

    /**
     * Both navigation flags live on the application object and outlive this activity, so they are
     * cleared before leaving; otherwise the next launch of the screen would take the history or
     * BhaktiSangrah branches.
     */
    @Override
    public void onBackPressed() {
        globals.setFlagFromBhaktiSangrah(false);
        globals.setFlagFromHistory(false);
        Globals.GetBackIntent(this);
        super.onBackPressed();
    }

    /**
     * Toolbar up navigation goes through onBackPressed so the flags are cleared and the back
     * intent runs the same way as with the system back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Releases the speech engine before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        if (textToSpeechSystem != null) {
            textToSpeechSystem.shutdown();
        }
        super.onDestroy();
    }

    /**
     * One handler for all bound buttons. Start and reset create or update the server session from
     * the count field, history opens the history screen, and the select row opens the prebuilt
     * mantra list.
     */
    @OnClick({R.id.btn_add_mantra, R.id.button_reset, R.id.button_start, R.id.img_jaap_history, R.id.ll_select_mantra})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_mantra:
                // Guests get the guest dialog instead of the add-mantra form.
                if (globals.getGuestUser()) {
                    globals.GuestUserDialog(activity);
                } else {
                    showAddMantraDialog();
                }
                break;
            case R.id.button_reset:
                // Equal counters mean the session is finished, or nothing was loaded yet (both
                // still 0), so reset creates a fresh session just as start does. Otherwise the
                // running session is updated with a new total and zero completed.
                if (completedChant == totalChant) {
                    // Blank and "0" are rejected, each with its own toast; any other text is
                    // parsed as the new target count.
                    if (!editTextCount.getText().toString().trim().equals("") && !editTextCount.getText().toString().trim().equals("0")) {
                        if (flagUserAddMantra) {
                            new CommonPresenter(activity, globals, (CommonView) activity).addMantraJaap(
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Integer.parseInt(editTextCount.getText().toString().trim()),
                                    god_id, 2);
                        } else if (isFromUserMantra) {
                            new CommonPresenter(activity, globals, (CommonView) activity).addMantraJaap(
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Integer.parseInt(editTextCount.getText().toString().trim()),
                                    god_id, 2);
                        } else {
                            new CommonPresenter(activity, globals, (CommonView) activity).addMantraJaap(
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Integer.parseInt(editTextCount.getText().toString().trim()),
                                    god_id, 1);
                        }
                    } else if (editTextCount.getText().toString().trim().equals("0")) {
                        Globals.showToast(activity, getString(R.string.msg_set_approproiate_count));
                    } else {
                        Globals.showToast(activity, getString(R.string.msg_enter_chant));
                    }
                } else {
                    // The same blank and "0" checks guard the restart path.
                    if (!editTextCount.getText().toString().trim().equals("") && !editTextCount.getText().toString().trim().equals("0")) {
                        // Zeroed before the request so the update sends completed 0; the local
                        // counter stays 0 until the follow-up reload.
                        completedChant = 0;
                        // details_id 0 means no mantra id is known, and that update is sent with
                        // source 2 regardless of the flags.
                        if (details_id != 0) {
                            if (flagUserAddMantra) {
                                new CommonPresenter(activity, globals, (UpdateMantraJaapView) activity).updateMantraJap(
                                        mantrajap_id,
                                        details_id,
                                        globals.getUserDetails().getmUserId(),
                                        globals.getUserDetails().getmUserType(),
                                        Integer.parseInt(editTextCount.getText().toString().trim()),
                                        completedChant,
                                        2,
                                        utcTime);
                            } else if (isFromUserMantra) {
                                new CommonPresenter(activity, globals, (UpdateMantraJaapView) activity).updateMantraJap(
                                        mantrajap_id,
                                        details_id,
                                        globals.getUserDetails().getmUserId(),
                                        globals.getUserDetails().getmUserType(),
                                        Integer.parseInt(editTextCount.getText().toString().trim()),
                                        completedChant,
                                        2,
                                        utcTime);
                            } else {
                                // Only the catalogue restart turns flagLoader on, which shows the
                                // HUD and makes onUpdateMantraJaapSuccess clear the count field
                                // and reload. The user-mantra branches keep whatever value
                                // flagLoader already had.
                                flagLoader = true;
                                new CommonPresenter(activity, globals, (UpdateMantraJaapView) activity).updateMantraJap(
                                        mantrajap_id,
                                        details_id,
                                        globals.getUserDetails().getmUserId(),
                                        globals.getUserDetails().getmUserType(),
                                        Integer.parseInt(editTextCount.getText().toString().trim()),
                                        completedChant,
                                        1,
                                        utcTime);
                            }
                        } else {
                            // Reached when details_id is 0, still sending mantrajap_id and the new
                            // count.
                            new CommonPresenter(activity, globals, (UpdateMantraJaapView) activity).updateMantraJap(
                                    mantrajap_id,
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Integer.parseInt(editTextCount.getText().toString().trim()),
                                    completedChant,
                                    2,
                                    utcTime);
                        }
                    } else if (editTextCount.getText().toString().trim().equals("0")) {
                        Globals.showToast(activity, getString(R.string.msg_set_approproiate_count));
                    } else {
                        Globals.showToast(activity, getString(R.string.msg_enter_chant));
                    }
                }
                break;
            case R.id.button_start:
                // Signed-out users get the guest dialog; a signed-in user's count must be
                // non-empty and parse above zero before a session is created.
                if (globals.getUserDetails() != null) {
                    // For example, "108" creates a session with actual count 108, while "0" fails
                    // the > 0 test and falls to the toast below.
                    if (!editTextCount.getText().toString().isEmpty() && Integer.parseInt(editTextCount.getText().toString()) > 0) {
                        // A mantra picked from the user's own list or a user mantra restored from
                        // history is created with source 2. Anything else is created with source 1.
                        if (flagUserAddMantra || isFromUserMantra) {
                            new CommonPresenter(activity, globals, (CommonView) activity).addMantraJaap(
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Integer.parseInt(editTextCount.getText().toString().trim()),
                                    god_id, 2);
                        } else {
                            new CommonPresenter(activity, globals, (CommonView) activity).addMantraJaap(
                                    details_id,
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Integer.parseInt(editTextCount.getText().toString().trim()),
                                    god_id, 1);
                        }
                    } else {
                        // Trimmed text equal to "0" gets the set-appropriate-count toast; any
                        // other failure gets the enter-count toast.
                        if (editTextCount.getText().toString().trim().equals("0")) {
                            Globals.showToast(activity, getString(R.string.msg_set_approproiate_count));
                        } else {
                            Globals.showToast(activity, getString(R.string.msg_enter_chant));
                        }
                        // The progress ring and bead row are hidden, so a rejected start never
                        // shows stale beads.
                        frameProgress.setVisibility(View.GONE);
                        rvJaap.setVisibility(View.GONE);
                    }

                } else {
                    globals.GuestUserDialog(activity);
                }
                break;
            case R.id.img_jaap_history:
                // The mantra flag tells the history screen it was opened from here.
                globals.setFlagFromMantra(true);
                Globals.GetStartIntent(activity, MantraJaapHistoryActivity.class, false);
                break;
            case R.id.ll_select_mantra:
                if (globals.getUserDetails() != null) {
                    // The dialog is built in onCreate, and its list is filled by
                    // onGetAllMantraSuccess; if no list has arrived yet, it opens empty.
                    if (mantraListDialog != null && !mantraListDialog.isShowing()) {
                        mantraListDialog.show();
                    }
                } else {
                    globals.GuestUserDialog(activity);
                }
                break;
        }
    }

    /**
     * Builds the mantra picker once. Picking an item updates the mantra card, sets details_id and
     * the source flags, and requests that mantra's saved session, whose callback then rebuilds the
     * counters and beads.
     */
    private void setupSelectMantraDialog() {
        mantraListDialog = new Dialog(activity);
        mantraListDialog.setContentView(R.layout.dialog_select_mantra);
        mantraListDialog.setCanceledOnTouchOutside(false);
        mantraListDialog.setCancelable(false);
        mantraListDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mantraListDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatImageView iv_close = mantraListDialog.findViewById(R.id.iv_close);
        rv_mantra = mantraListDialog.findViewById(R.id.rv_mantra);
        selectMantraListAdapater = new SelectMantraListAdapater(activity);
        // The dialog closes before the request, so the HUD shown by the single-mantra load is not
        // hidden behind it.
        selectMantraListAdapater.setListener((position, data) -> {
            mantraListDialog.dismiss();
            title = data.title;
            tv_description.setText(data.description);
            tv_mantra.setText(data.title);
            cv_mantra.setVisibility(View.VISIBLE);
            if (data.sub_description != null && !data.sub_description.isEmpty()) {
                cv_mantra_description.setVisibility(View.VISIBLE);
                tv_sub_description.setText(data.sub_description);
            } else {
                cv_mantra_description.setVisibility(View.GONE);
                tv_sub_description.setText("");
            }
            // A non-zero mahasangrah_details_id marks a catalogue mantra and pairs with source 1.
            // Otherwise the user's own mantra id is used with source 2. The two flags are always
            // set together, so later taps, reset and reload all use the same source. The taps on
            // the previous mantra no longer count, so the new one's counts come from the server.
            flagClickUpdate = false;
            if (data.mahasangrah_details_id != 0) {
                details_id = data.mahasangrah_details_id;
                new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                        details_id,
                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType(),
                        1);
                flagUserAddMantra = isFromUserMantra = false;
            } else {
                details_id = data.user_mantrajap_master_id;
                flagUserAddMantra = isFromUserMantra = true;
                new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                        details_id,
                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType(),
                        2);
            }
        });
        // Vertical list with dividers; its data is replaced on each successful GetAllMantra.
        rv_mantra.setHasFixedSize(true);
        rv_mantra.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        rv_mantra.addItemDecoration(new SimpleDividerItemDecoration(activity));
        rv_mantra.setAdapter(selectMantraListAdapater);

        iv_close.setOnClickListener(v -> {
            if (mantraListDialog != null && mantraListDialog.isShowing()) {
                mantraListDialog.dismiss();
            }
        });
    }

    /**
     * Builds a fresh add-mantra form each time, unless one is already showing. Saving sends the
     * title, mantra text and description, and onAddUserMantraSuccess closes the form and refreshes
     * the picker list.
     */
    private void showAddMantraDialog() {
        if (addMantraDialog != null && addMantraDialog.isShowing()) {
            return;
        }
        addMantraDialog = new Dialog(activity);
        addMantraDialog.setContentView(R.layout.dialog_add_mantra);
        addMantraDialog.setCanceledOnTouchOutside(false);
        addMantraDialog.setCancelable(false);
        addMantraDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addMantraDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatButton btn_cancel = addMantraDialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_save = addMantraDialog.findViewById(R.id.btn_save);

        // Stored in fields because checkValidation and the save handler read them after this
        // method returns.
        et_mantra = addMantraDialog.findViewById(R.id.et_mantra);
        et_title = addMantraDialog.findViewById(R.id.et_title);
        et_description = addMantraDialog.findViewById(R.id.et_description);

        // Nothing is sent until checkValidation passes; the form stays open while the request
        // runs.
        btn_save.setOnClickListener(v -> {
            if (checkValidation()) {
                new CommonPresenter(activity, globals, (AddUserMantraView) activity).AddUserMantra(
                        et_title.getText().toString(),
                        et_mantra.getText().toString(),
                        et_description.getText().toString(),

                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType());
            }
        });

        btn_cancel.setOnClickListener(v -> {
            if (addMantraDialog != null && addMantraDialog.isShowing()) {
                addMantraDialog.dismiss();
            }
        });

        addMantraDialog.show();
    }

    /**
     * The mantra field is checked before the title field, so only the first empty one is reported;
     * the description may be empty.
     */
    private boolean checkValidation() {
        if (UtilsValidation.validateEmptyEditText(et_mantra)) {
            Globals.showToast(activity, getString(R.string.please_enter_mantra_title));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(et_title)) {
            Globals.showToast(activity, getString(R.string.please_enter_mantra));
            return false;
        }

        return true;
    }

    /**
     * Called by the bead adapter with the remaining bead count after a tap. It turns that into a
     * completed count, updates the counters, ring and vibration, and sends a background update
     * whose callbacks do nothing. Offline taps only open the network dialog and change no
     * counters.
     */
    @Override
    public void onRecycleViewItemClick(int pos, int count) {
        if (ConnectivityReceiver.isConnected()) {
            // Derived from the beads left: with totalChant 108 and count 100, completedChant
            // becomes 8.
            completedChant = totalChant - count;
            // count 0 means the last bead was tapped, so the completion toast replaces speech on
            // that tap.
            if (count == 0) {
                Globals.showToast(activity, getString(R.string.mantrajap_complete));
            } else {
                if (cb_speech.isChecked()) {
                    textToSpeechSystem.speak(tv_description.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
                }

            }
            // The ring is driven by the completed count; with max 108 and progress 8 it shows
            // 8/108 of a turn.
            tv_remain_count.setText(String.valueOf(completedChant));
            tv_total_count.setText("/ " + String.valueOf(totalChant));
            circularProgressBar.setProgressWithAnimation(completedChant, (long) 1000);
            //Vibrate for 100 milliseconds
            vibe.vibrate(100);
            // Marks local taps so a later single-mantra reload keeps this completed count instead
            // of the server's.
            flagClickUpdate = true;
            // Cleared so that, if a reset update is still running, its callbacks no longer show
            // the HUD or trigger its reload.
            flagLoader = false;
            // A separate no-op view is passed instead of this activity, so tap updates never run
            // onUpdateMantraJaapSuccess and never start a reload per bead.
            UpdateMantraJaapView updateView = new UpdateMantraJaapView() {
                @Override
                public void onUpdateMantraJaapShowProgress() {

                }

                @Override
                public void onUpdateMantraJaapHideProgress() {

                }

                @Override
                public void onUpdateMantraJaapSuccess(JSONObject response) {

                }

                @Override
                public void onUpdateMantraJaapFailure(ANError anError) {

                }
            };
            // Source is chosen as on reset, except that details_id 0 is sent with source 1 here.
            if (details_id != 0) {
                if (flagUserAddMantra) {
                    new CommonPresenter(activity, globals, updateView).updateMantraJap(
                            mantrajap_id,
                            details_id,
                            globals.getUserDetails().getmUserId(),
                            globals.getUserDetails().getmUserType(),
                            totalChant,
                            completedChant,
                            2,
                            utcTime);
                } else if (isFromUserMantra) {
                    new CommonPresenter(activity, globals, updateView).updateMantraJap(
                            mantrajap_id,
                            details_id,
                            globals.getUserDetails().getmUserId(),
                            globals.getUserDetails().getmUserType(),
                            totalChant,
                            completedChant,
                            2,
                            utcTime);
                } else {
                    new CommonPresenter(activity, globals, updateView).updateMantraJap(
                            mantrajap_id,
                            details_id,
                            globals.getUserDetails().getmUserId(),
                            globals.getUserDetails().getmUserType(),
                            totalChant,
                            completedChant,
                            1,
                            utcTime);
                }
            } else {
                // Each tap sends the current totalChant and completedChant to the session named by
                // mantrajap_id.
                new CommonPresenter(activity, globals, updateView).updateMantraJap(
                        mantrajap_id,
                        details_id,
                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType(),
                        totalChant,
                        completedChant,
                        1,
                        utcTime);
            }
        } else {
            // Offline taps open the network dialog instead.
            Globals.NetworkDialog(activity);
        }
    }

    @Override
    public void onShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideProgress() {
        progressFlower.dismiss();
    }

    /**
     * Handles the create-session response from start or reset. On res "1" it adopts the new
     * session id and counts and shows a full bead row with an empty ring; the count field is
     * cleared for the next entry.
     */
    @Override
    public void onSuccess(JSONObject response) {
        Gson gson = new Gson();
        addMantraJaapModel = gson.fromJson(response.toString(), AddMantraJaapModel.class);

        // Any other res value leaves the screen unchanged and shows no message.
        if (addMantraJaapModel.res.equals("1")) {
            flagAfterAdd = true;
            button_reset.setVisibility(View.VISIBLE);
            button_start.setVisibility(View.GONE);
            mantrajap_id = addMantraJaapModel.data.mantrajap_id;
            completedChant = addMantraJaapModel.data.completed_jap_count;
            totalChant = addMantraJaapModel.data.actual_jap_count;
            // The display starts at 0 even though completedChant is copied from the response.
            tv_remain_count.setText(String.valueOf(0));
            tv_total_count.setText("/ " + String.valueOf(totalChant));
            // The bead row gets totalChant beads, one per chant still to do.
            malaAdapter.doRefresh(totalChant);
            circularProgressBar.setProgressMax(totalChant);
            circularProgressBar.setProgressWithAnimation(0);
            frameProgress.setVisibility(View.VISIBLE);
            rvJaap.setVisibility(View.VISIBLE);
            // The field is cleared, so a later reset on a finished session needs a new count typed
            // in.
            editTextCount.setText("");

            // Calling the Spotlight
            showSpotlight();
        }
    }

    /**
     * InvalidToken opens the session-expired dialog leading to sign-in; every other error shows
     * the generic API message.
     */
    @Override
    public void onFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(activity, SignIn.class);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onGetMantraJaapShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onGetMantraJaapHideProgress() {
        progressFlower.dismiss();
    }

    /**
     * Applies one mantra's saved session. A non-zero actual count shows the reset button, ring and
     * beads sized to what is left; a zero count offers start. Any other res hides the counters and
     * offers start with an empty field.
     */
    @Override
    public void onGetMantraJaapSuccess(JSONObject response) {
        isLoaded = true;
        Gson gson = new Gson();
        mantraJaapData = gson.fromJson(response.toString(), GetMantraJaapModel.class);

        if (mantraJaapData.res.equals("1")) {
            mantrajap_id = mantraJaapData.data.mantrajap_id;
            // actual_jap_count 0 means no running session, so only the start button is offered.
            if (mantraJaapData.data.actual_jap_count != 0) {
                button_start.setVisibility(View.GONE);
                button_reset.setVisibility(View.VISIBLE);
                // Once the user has tapped on this mantra, only the total is taken from the server
                // and the local completedChant stays. Otherwise both counters are loaded from the
                // response.
                if (flagClickUpdate) {
                    totalChant = mantraJaapData.data.actual_jap_count;
                } else {
                    totalChant = mantraJaapData.data.actual_jap_count;
                    completedChant = mantraJaapData.data.completed_jap_count;
                }
                // For example, total 108 and completed 8 give 100 beads; the ring max is 108 and
                // its progress 8.
                int mala_size = totalChant - completedChant;
                malaAdapter.doRefresh(mala_size);
                tv_remain_count.setText(String.valueOf(completedChant));
                tv_total_count.setText("/ " + String.valueOf(totalChant));
                circularProgressBar.setProgressMax(totalChant);
                circularProgressBar.setProgressWithAnimation(completedChant);
                rvJaap.setVisibility(View.VISIBLE);
                frameProgress.setVisibility(View.VISIBLE);
            } else {
                button_start.setVisibility(View.VISIBLE);
                button_reset.setVisibility(View.GONE);
            }
            div_no_data.setVisibility(View.GONE);
            ll_jaap.setVisibility(View.VISIBLE);
        } else {
            // No session on the server: the ring and beads are hidden while the chanting section
            // stays visible for a new count.
            editTextCount.setText("");
            frameProgress.setVisibility(View.GONE);
            rvJaap.setVisibility(View.GONE);
            ll_jaap.setVisibility(View.VISIBLE);
            button_start.setVisibility(View.VISIBLE);
            button_reset.setVisibility(View.GONE);
            div_no_data.setVisibility(View.GONE);
        }

        // Calling the Spotlight
        showSpotlight();
    }

    @Override
    public void onGetMantraJaapFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(activity, SignIn.class);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    /**
     * The HUD follows flagLoader, so only the catalogue restart shows it; the callbacks of tap
     * updates go to the no-op view and never reach here.
     */
    @Override
    public void onUpdateMantraJaapShowProgress() {
        if (flagLoader) {
            progressFlower.show();
        }
    }

    @Override
    public void onUpdateMantraJaapHideProgress() {
        if (flagLoader) {
            progressFlower.dismiss();
        }
    }

    /**
     * Runs only for updates that the reset button sends with this activity as the view. When
     * flagLoader is set and the activity is alive, it clears the field and reloads with source 1;
     * afterwards it always reloads the mantra with the source chosen by isFromUserMantra.
     */
    @Override
    public void onUpdateMantraJaapSuccess(JSONObject response) {
        if (!activity.isDestroyed()) {
            if (globals.getUserDetails() != null) {
                // The live check keeps a late response from touching views after the activity has
                // been destroyed.
                if (flagLoader) {
                    editTextCount.setText("");
                    new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                            details_id,
                            globals.getUserDetails().getmUserId(),
                            globals.getUserDetails().getmUserType(),
                            1);
                }
            }
        }

        // This reload restores the reset session's counters from the server, since reset set
        // completedChant to 0 locally.
        if (isFromUserMantra) {
            new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                    details_id,
                    globals.getUserDetails().getmUserId(),
                    globals.getUserDetails().getmUserType(),
                    2);
        } else {
            new CommonPresenter(activity, globals, (GetMantraJaapView) activity).getMantraJap(
                    details_id,
                    globals.getUserDetails().getmUserId(),
                    globals.getUserDetails().getmUserType(),
                    1);
        }
    }

    /**
     * The HUD is dismissed unconditionally here, unlike the flagLoader-gated hide above.
     */
    @Override
    public void onUpdateMantraJaapFailure(ANError anError) {
        progressFlower.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(activity, SignIn.class);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    /**
     * The mantra list load uses the shared Globals progress dialog rather than progressFlower.
     */
    @Override
    public void onGetAllMantraShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onGetAllMantraHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    /**
     * Feeds the picker dialog; on any res other than "1" the previous list stays.
     */
    @Override
    public void onGetAllMantraSuccess(JSONObject response) {
        isLoaded = true;
        Gson gson = new Gson();
        MantraListModel mantralistModel = gson.fromJson(response.toString(), MantraListModel.class);

        if (mantralistModel.res.equals("1")) {
            selectMantraListAdapater.doRefresh(mantralistModel.data);
        }
    }

    /**
     * An expired token sends signed-in users to sign-in, while guests only see the generic error,
     * since they have no session to renew.
     */
    @Override
    public void onGetAllMantraFailure(ANError anError) {
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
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
    public void onGetRecentMantraJaapShowProgress() {

    }

    @Override
    public void onGetRecentMantraJaapHideProgress() {

    }

    /**
     * Restores the user's latest session when the app opens the screen without a specific mantra.
     * It sets details_id, mantrajap_id, the source flags, the mantra card and the counters. A res
     * other than "1" shows the no-data panel and hides the chanting section.
     */
    @Override
    public void onGetRecentMantraJaapSuccess(JSONObject response) {
        isLoaded = true;
        Gson gson = new Gson();
        recentMantraModel = gson.fromJson(response.toString(), RecentMantraModel.class);

        if (recentMantraModel.res.equals("1")) {
            flagfromRecent = true;
            // A null mantra_details leaves the screen as it is, although flagfromRecent is already
            // set.
            if (recentMantraModel.data.mantra_details != null) {
                if (recentMantraModel.data.mantrajap_details.actual_jap_count != 0) {
                    div_no_data.setVisibility(View.GONE);
                    button_start.setVisibility(View.GONE);
                    button_reset.setVisibility(View.VISIBLE);
                    cv_mantra.setVisibility(View.VISIBLE);
                    mantrajap_id = recentMantraModel.data.mantrajap_details.mantrajap_id;
                    details_id = recentMantraModel.data.mantrajap_details.mahasangrah_details_id;
                    // The flags are reset first and set only for is_from 2, so a catalogue session
                    // never inherits the user-mantra source from an earlier pick.
                    flagUserAddMantra = isFromUserMantra = false;
                    if (recentMantraModel.data.mantrajap_details.is_from == 2) {
                        flagUserAddMantra = isFromUserMantra = true;
                    }
                    tv_mantra.setText(recentMantraModel.data.mantra_details.title);
                    tv_description.setText(recentMantraModel.data.mantra_details.description);

                    if (recentMantraModel.data.mantra_details.sub_description != null && !recentMantraModel.data.mantra_details.sub_description.isEmpty()) {
                        cv_mantra_description.setVisibility(View.VISIBLE);
                        tv_sub_description.setText(recentMantraModel.data.mantra_details.sub_description);
                    } else {
                        cv_mantra_description.setVisibility(View.GONE);
                    }

                    totalChant = recentMantraModel.data.mantrajap_details.actual_jap_count;
                    completedChant = recentMantraModel.data.mantrajap_details.completed_jap_count;
                    // Same bead sizing as the single-mantra load: the beads left equal the total
                    // minus the completed count.
                    int mala_size = totalChant - completedChant;
                    malaAdapter.doRefresh(mala_size);
                    tv_remain_count.setText(String.valueOf(completedChant));
                    tv_total_count.setText("/ " + String.valueOf(totalChant));
                    circularProgressBar.setProgressMax(totalChant);
                    circularProgressBar.setProgressWithAnimation(completedChant);
                    rvJaap.setVisibility(View.VISIBLE);
                    frameProgress.setVisibility(View.VISIBLE);
                } else {
                    // A zero actual count offers start, while the card and description keep
                    // whatever they showed before.
                    button_start.setVisibility(View.VISIBLE);
                    button_reset.setVisibility(View.GONE);
                }
            }
        } else {
            // No recent session: only the no-data panel is shown, and tutorials 2 and 4 will not
            // fire while it is visible.
            div_no_data.setVisibility(View.VISIBLE);
            ll_jaap.setVisibility(View.GONE);
            cv_mantra.setVisibility(View.GONE);
            cv_mantra_description.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetRecentMantraJaapFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(activity, SignIn.class);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onAddUserMantraShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onAddUserMantraHideProgress() {
        progressFlower.dismiss();
    }

    /**
     * On res "1" the form is closed and the mantra list reloaded, so the new mantra appears in the
     * picker; other results leave the form open without a message.
     */
    @Override
    public void onAddUserMantraSuccess(JSONObject response) {
        Gson gson = new Gson();
        AddUserMantraModel addUserMantraModel = gson.fromJson(response.toString(), AddUserMantraModel.class);

        if (addUserMantraModel.res.equals("1")) {
            addMantraDialog.dismiss();
            Globals.showToast(activity, getString(R.string.msg_mantra_added));

            new CommonPresenter(activity, globals, (GetAllMantraView) activity).GetAllMantra(
                    globals.getUserDetails().getmUserId(),
                    globals.getUserDetails().getmUserType());
        }
    }

    /**
     * The form is closed on any failure, so typed text is lost and the user must reopen it.
     */
    @Override
    public void onAddUserMantraFailure(ANError anError) {
        addMantraDialog.dismiss();
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            globals.SessionExpiredDialog(activity, SignIn.class);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    /**
     * Shows at most one pending tutorial per call, after the next global layout so visibility
     * checks see the current state. Each prompt's dismiss or focal-press callback calls this again
     * to chain the next one, and each tutorial's stored flag is cleared when shown.
     */
    private void showSpotlight() {

        // The listener is added on every call and removes itself on its first run, so each call
        // reacts to exactly one layout pass.
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so that this one-shot callback does not fire again on later
                // layouts.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Prompt states: 1 = revealing, 3 = focal pressed, 6 = dismissed
                boolean canShow = showingPrompt == null || showingPrompt.getState() != 1;
                // Tutorials are checked in order 1 to 5; the first whose flag is still set wins,
                // even if its view condition then stops it, so later ones wait.
                if (canShow) {
                    // Tutorial 1
                    if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_1) && ll_mantra_add.getVisibility() == View.VISIBLE) {
                        showingPrompt = tapTargetPromptBuilder.setTarget(R.id.cv_manta_list)
                                .setPrimaryText(R.string.mantra_jaap_title_1)
                                .setSecondaryText(R.string.mantra_jaap_description_1)
                                .setPromptFocal(promptFocal)
                                .setCaptureTouchEventOnFocal(true)
                                .setPromptStateChangeListener((prompt, state) -> {
                                    if (state == 6 || state == 3) {
                                        showSpotlight();
                                    }
                                })
                                .show();
                        // Cleared right after show, so even a prompt dismissed at once is never
                        // shown again.
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_1, false);
                    }
                    // Tutorial 2
                    else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_2)) {
                        // Skipped while the no-data panel is visible; the flag stays set, so a
                        // later showSpotlight call retries.
                        if (div_no_data.getVisibility() != View.VISIBLE) {
                            showingPrompt = tapTargetPromptBuilder.setTarget(R.id.ll_etCount)
                                    .setPrimaryText(R.string.mantra_jaap_title_2)
                                    .setSecondaryText(R.string.mantra_jaap_description_2)
                                    .setPromptFocal(promptFocal)
                                    .setCaptureTouchEventOnFocal(true)
                                    .setPromptStateChangeListener((prompt, state) -> {
                                        if (state == 6 || state == 3) {
                                            showSpotlight();
                                        }
                                    })
                                    .show();
                            globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_2, false);
                        }
                    }
                    // Tutorial 3
                    else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_3)) {
                        // Falls back to the ll_start container when neither button is visible.
                        View view = findViewById(R.id.ll_start);
                        if (button_start.getVisibility() == View.VISIBLE) {
                            view = findViewById(R.id.button_start);
                        } else if (button_reset.getVisibility() == View.VISIBLE) {
                            view = findViewById(R.id.button_reset);
                        }
                        showingPrompt = tapTargetPromptBuilder.setTarget(view)
                                .setPrimaryText(R.string.mantra_jaap_title_3)
                                .setSecondaryText(R.string.mantra_jaap_description_3)
                                .setPromptFocal(promptFocal)
                                .setCaptureTouchEventOnFocal(true)
                                .setPromptStateChangeListener((prompt, state) -> {
                                    if (state == 6 || state == 3) {
                                        showSpotlight();
                                    }
                                })
                                .show();
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_3, false);
                    }
                    // Tutorial 4
                    else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_4)) {
                        // Shown only when a session is displayed (no-data hidden, ring visible)
                        // and the speech checkbox is visible; otherwise the flag stays set for a
                        // later call.
                        if (div_no_data.getVisibility() != View.VISIBLE && frameProgress.getVisibility() == View.VISIBLE) {
                            if (cb_speech.getVisibility() == View.VISIBLE) {
                                showingPrompt = tapTargetPromptBuilder.setTarget(R.id.cb_speech)
                                        .setPrimaryText(R.string.mantra_jaap_title_4)
                                        .setSecondaryText(R.string.mantra_jaap_description_4)
                                        .setPromptFocal(promptFocal)
                                        .setCaptureTouchEventOnFocal(true)
                                        .setPromptStateChangeListener((prompt, state) -> {
                                            if (state == 6 || state == 3) {
                                                showSpotlight();
                                            }
                                        })
                                        .show();
                                globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_4, false);
                            }
                        }
                    }
                    // Tutorial 5
                    else if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_5) && img_jaap_history.getVisibility() == View.VISIBLE) {
                        // Tutorial 5 uses TapTargetView instead of the shared builder, and
                        // registers no state listener, so the chain ends here.
                        TapTargetView.showFor(activity, TapTarget.forView(findViewById(R.id.img_jaap_history), getString(R.string.mantra_jaap_title_5), getString(R.string.mantra_jaap_description_5))
                                .outerCircleColor(R.color.black_half_transparent)
                                .targetCircleColor(R.color.white)
                                .titleTextColor(R.color.white)
                                .descriptionTextColor(R.color.white)
                                .textColor(R.color.white)
                                .outerCircleAlpha(0.7f)
                                .textTypeface(typeFace)
                                .cancelable(true)
                                .transparentTarget(true));
                        // Cleared right after showing, so it appears only once.
                        globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_5, false);

                    }
                }
            }
        });
    }
}

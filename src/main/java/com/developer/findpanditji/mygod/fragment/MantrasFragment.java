/*
 * Shows the mantras of one mahasangrah entry in a three-column grid and opens the tapped mantra in
 * a jaap or guest screen. The entry arrives as a serializable argument through newInstance and is
 * read in onCreate. Once the view exists, its master id is sent to CommonPresenter, which reports
 * back through the progress and success/failure callbacks of GodMahasangrahDetailsView. The
 * adapter reports taps through onRecycleViewItemClick, and a one-time tutorial prompt is shown
 * over the first grid cell.
 */
package com.developer.findpanditji.mygod.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GodMahasangrahDetailsView;
import com.developer.findpanditji.mygod.MantraGuestActivity;
import com.developer.findpanditji.mygod.MantraJaapActivity;
import com.developer.findpanditji.mygod.adapter.MantrasListAdapter;
import com.developer.findpanditji.mygod.models.MahasangrahMasterModel;
import com.developer.findpanditji.mygod.models.MahasangrahModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.FullscreenPromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

public class MantrasFragment extends Fragment implements GodMahasangrahDetailsView, MantrasListAdapter.OnActionListener {
    /**
     * Bundle key under which newInstance stores the entry and onCreate reads it back.
     */
    private static final String DATA = "data";
    /**
     * Application object, cast in init, that supplies the language, guest flag, tutorial flags and
     * error dialogs used by the callbacks.
     */
    Globals globals;
    @BindView(R.id.rv_mantras)
    RecyclerView rv_mantras;
    /**
     * Entry passed in through newInstance; it stays null if the fragment has no arguments, and
     * onViewCreated reads its mahasangrah_master_id.
     */
    private MahasangrahMasterModel.Data mahasangrahData;
    private KProgressHUD progressFlower;
    private MantrasListAdapter mantrasListAdapter;

    /**
     * Stores the entry in the arguments bundle rather than a constructor parameter, so it is still
     * available when the system recreates the fragment through its no-argument constructor.
     */
    public static MantrasFragment newInstance(MahasangrahMasterModel.Data dataItem) {
        MantrasFragment mantrasFragment = new MantrasFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, dataItem);
        mantrasFragment.setArguments(bundle);
        return mantrasFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mahasangrahData = (MahasangrahMasterModel.Data) getArguments().getSerializable(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_mantras, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: init binds rv_mantras and sets globals, and setupRecycleView creates the
        // adapter before the request goes out, because the success callback calls doRefresh on it.
        init(view);
        setupRecycleView();

        // Requests the mantra list for this entry's master id in the user's current app language.
        new CommonPresenter(getActivity(), globals, this).GodMahasangrahDetails(mahasangrahData.mahasangrah_master_id, globals.getAppLanguage());
    }

    private void init(View view) {
        ButterKnife.bind(this, view);
        globals = (Globals) requireActivity().getApplicationContext();
        progressFlower = ProgressUtil.initProgressBar(getActivity());
        // Dismissed at once, so the HUD stays hidden until the presenter calls onShowProgress.
        progressFlower.dismiss();
    }

    @Override
    public void onShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onGodMahasangrahDetailsSuccess(JSONObject object) {
        // The whole response is parsed, but the grid is refreshed only when res is "1"; any other
        // value leaves the current items in place.
        MahasangrahModel mahasangrahModel = new Gson().fromJson(object.toString(), MahasangrahModel.class);
        if (mahasangrahModel.res.equals("1")) {
            mantrasListAdapter.doRefresh(mahasangrahModel.data);
        }
    }

    @Override
    public void onGodMahasangrahDetailsFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // An invalid-token error sends a signed-in user to the session-expired dialog, which leads
        // to SignIn; guests and every other error code get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getActivity());
            }
        } else {
            Globals.ApiErrorMessage(getActivity());
        }
    }

    private void setupRecycleView() {
        mantrasListAdapter = new MantrasListAdapter(getContext());
        // Three columns, so for example seven mantras lay out as rows of 3, 3 and 1.
        rv_mantras.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv_mantras.setAdapter(mantrasListAdapter);
        mantrasListAdapter.setOnInteractListener(this);
        // This runs on every child attach, so the flag check below makes the prompt appear only
        // while the tutorial flag is still set.
        rv_mantras.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                if (globals.getShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_1)) {
                    RectanglePromptFocal promptFocal = new RectanglePromptFocal();
                    promptFocal.setTargetPadding(0);

                    Typeface face = ResourcesCompat.getFont(getActivity(), R.font.montserrat_medium);

                    // Targets the first attached child of the grid, not necessarily the view that
                    // just attached.
                    new MaterialTapTargetPrompt.Builder(getActivity())
                            .setTarget(rv_mantras.getChildAt(0))
                            .setPrimaryText(R.string.mantra_jaap_title_1)
                            .setSecondaryText(R.string.mantra_jaap_description_1)
                            .setPromptFocal(promptFocal)
                            .setCaptureTouchEventOnFocal(true)
                            .setPrimaryTextTypeface(face)
                            .setSecondaryTextTypeface(face)
                            .setPromptBackground(new FullscreenPromptBackground())
                            .setCaptureTouchEventOutsidePrompt(true)
                            .setPromptStateChangeListener(new MaterialTapTargetPrompt.PromptStateChangeListener() {
                                @Override
                                public void onPromptStateChanged(@NonNull MaterialTapTargetPrompt materialTapTargetPrompt, int state) {
                                    // Open the first mantra once the tutorial prompt is closed or its focal is tapped
                                    if (state == 6 || state == 3) {
                                        // Fires the click listener of the first attached cell, the
                                        // same one the prompt highlighted.
                                        rv_mantras.getChildAt(0).performClick();
                                    }
                                }
                            })
                            .setBackgroundColour(ContextCompat.getColor(getContext(), R.color.black_transparent))
                            .show();
                    // Cleared right after showing, so later attaches in this or any later visit
                    // find the flag false and skip the prompt.
                    globals.setShowcaseTutorial(AppConstants.TUTORIAL_MANTRA_JAAP_1, false);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

            }
        });
    }

    @Override
    public void onRecycleViewItemClick(int position, MahasangrahModel.Data item) {
        // Guests are sent to MantraGuestActivity and signed-in users to MantraJaapActivity; both
        // receive the same extras, with god_id taken from the item's nested mahasangrah_master.
        Intent intent;
        if (globals.getGuestUser()) {
            intent = new Intent(getActivity(), MantraGuestActivity.class);
        } else {
            intent = new Intent(getActivity(), MantraJaapActivity.class);
        }
        intent.putExtra("details_id", item.mahasangrah_details_id);
        intent.putExtra("title", item.title);
        intent.putExtra("desc", item.description);
        intent.putExtra("sub_desc", item.sub_description);
        intent.putExtra("god_id", item.mahasangrah_master.god_id);
        // Set before the activity starts, so the opened screen can see the flag.
        globals.setFlagFromBhaktiSangrah(true);
        startActivity(intent);
        // Called right after startActivity, so the new screen slides in from the right while this
        // one slides out to the left.
        getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }
}

/*
 * Shows the title and description of one mahasangrah entry as plain text. The entry comes in as a
 * serializable argument through newInstance. Once the view exists, its master id is sent to
 * CommonPresenter with the app language, and the success callback fills the two text views. The
 * progress and failure callbacks work the same way as in MantrasFragment.
 */
package com.developer.findpanditji.mygod.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GodMahasangrahDetailsView;
import com.developer.findpanditji.mygod.models.MahasangrahMasterModel;
import com.developer.findpanditji.mygod.models.MahasangrahModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.orhanobut.logger.Logger;

import org.json.JSONObject;

public class MyGodDataFragment extends Fragment implements GodMahasangrahDetailsView {
    /**
     * Bundle key shared by newInstance and onCreate for the passed entry.
     */
    private static final String DATA = "data";
    Globals globals;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.tv_description)
    AppCompatTextView tv_description;
    /**
     * Entry from the arguments; it stays null without arguments, and onViewCreated reads its
     * master id.
     */
    private MahasangrahMasterModel.Data mahasangrahData;
    private KProgressHUD progressFlower;

    /**
     * Passes the entry through arguments, so it is still available after the system recreates the
     * fragment.
     */
    public static MyGodDataFragment newInstance(MahasangrahMasterModel.Data dataItem) {
        MyGodDataFragment myGodDataFragment = new MyGodDataFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA, dataItem);
        myGodDataFragment.setArguments(bundle);
        return myGodDataFragment;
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
        return inflater.inflate(R.layout.fragment_my_god_data, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first: it binds tv_title and tv_description and sets globals, and the request
        // line and callbacks all rely on these.
        init(view);

        new CommonPresenter(getActivity(), globals, this).GodMahasangrahDetails(mahasangrahData.mahasangrah_master_id, globals.getAppLanguage());
    }

    private void init(View view) {
        ButterKnife.bind(this, view);
        globals = (Globals) requireActivity().getApplicationContext();
        progressFlower = ProgressUtil.initProgressBar(getActivity());
        // Hidden at once, so the HUD shows only between the presenter's onShowProgress and
        // onHideProgress calls.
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
        MahasangrahModel mahasangrahModel = new Gson().fromJson(object.toString(), MahasangrahModel.class);
        // Only a res of "1" updates the text; any other value leaves the layout's text unchanged.
        if (mahasangrahModel.res.equals("1")) {
            // Each item overwrites both views, so the last item's title and description are the
            // ones shown; an empty list leaves the views unchanged.
            for (MahasangrahModel.Data data :
                    mahasangrahModel.data) {
                tv_title.setText(data.title);
                tv_description.setText(data.description);
            }
        }
    }

    @Override
    public void onGodMahasangrahDetailsFailure(ANError anError) {
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        // A signed-in user with an invalid token gets the session-expired dialog that leads to
        // SignIn; guests and all other errors get the generic message.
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
}

/*
 * Loads a list of pooja entries from the server through CommonPresenter, shows them in a
 * two-column grid, and filters that grid as the user types in a search field. The presenter
 * reports back through the CommonView callbacks: the progress methods toggle a dialog, and then
 * either onSuccess runs, which parses the JSON with Gson and builds the adapter or shows the
 * no-data panel, or onFailure runs. Tapping an item opens EasyPoojaVidhiDetails with request code
 * 101, and onActivityResult reloads the list when it receives that code. The adapter field stays
 * null until a load returns a non-empty list, so search text typed before then is ignored.
 */
package com.developer.findpanditji.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.EasyPoojaVidhiDetails;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.adapters.PujaTypeAdapter;
import com.developer.findpanditji.models.easy_pooja.EasyPoojaData;
import com.developer.findpanditji.models.easy_pooja.EasyPoojaResponse;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

import org.json.JSONObject;

public class EasyPooja extends Fragment implements CommonView, PujaTypeAdapter.OnRecyclerItemClickEvent, TextWatcher {

    Globals globals;
    Context context;
    @BindView(R.id.rcEasyPoojaList)
    RecyclerView rcEasyPoojaList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    private final int totalCount = 0;
    FragmentManager fragmentManager;
    ArrayList<EasyPoojaData> pujaTypeDataList = new ArrayList<>();
    PujaTypeAdapter pujaTypeAdapter;
    @BindView(R.id.div_puja_store)
    LinearLayout div_puja_store;
    @BindView(R.id.edt_search_puja_store)
    AppCompatEditText edt_search_puja_store;
    @BindView(R.id.img_close)
    AppCompatImageView img_close;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    public static EasyPooja newInstance() {
        return new EasyPooja();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* call onCreateOptionsMenu inside fragment */
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        /*clear menu from fragment if menu is available in Activity*/
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_easy_pooja_store, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before IntiView runs, since IntiView uses mSmartRefreshLayout and
        // edt_search_puja_store straight away.
        ButterKnife.bind(this, view);
        IntiView();
    }

    private void IntiView() {
        fragmentManager = getFragmentManager();
        context = getActivity();
        // The cast assumes the application object is a Globals instance; any other Application
        // class would throw ClassCastException here.
        globals = (Globals) getActivity().getApplicationContext();
        // Paging is switched off and any refresh indicator is closed, because the whole list
        // arrives in the single request below.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.finishRefresh(false);
        // The result comes back through onShowProgress, onHideProgress and then onSuccess or
        // onFailure on this fragment, in the app language held by globals.
        new CommonPresenter(getActivity(), globals, this).ApiGetEasyPoojaStore(globals.getAppLanguage());
        // The watcher is attached after the request starts; afterTextChanged returns early while
        // no adapter exists yet.
        edt_search_puja_store.addTextChangedListener(this);
    }

    private void BindDataWithRecyclerView() {
        // A fresh adapter and grid layout manager are built on every successful load, so the grid
        // always reflects the list from the latest response.
        pujaTypeAdapter = new PujaTypeAdapter(getContext(), pujaTypeDataList, this);
        rcEasyPoojaList.setLayoutManager(new GridLayoutManager(context, 2));
        rcEasyPoojaList.setAdapter(pujaTypeAdapter);
        pujaTypeAdapter.notifyDataSetChanged();
    }

    @OnClick({ R.id.img_close})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                // setText("") below also fires afterTextChanged, which runs the empty filter again
                // and hides the close icon.
                pujaTypeAdapter.getFilter().filter("");
                edt_search_puja_store.setText("");
                img_close.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void OnItemClick(EasyPoojaData pujaTypeData, int position) {
        // The detail screen opens only when Globals.IsDobuleClick() returns false, so a repeated
        // tap is ignored.
        if (!Globals.IsDobuleClick()) {
            Intent intent = new Intent(getActivity(), EasyPoojaVidhiDetails.class);
            intent.putExtra(AppConstants.INTENT_DATA_MODEL, pujaTypeData);
            // Clearing the search field runs afterTextChanged, which resets the filter so the full
            // list shows on return.
            edt_search_puja_store.setText("");
            img_close.setVisibility(View.GONE);
            // The request code 101 must match the check in onActivityResult, or the list will not
            // reload.
            getActivity().startActivityForResult(intent, 101);
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    /*SHOW PROGRESS BAR*/
    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(context, true);
    }

    /*HIDE PROGRESS BAR*/
    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(context, false);
    }

    /*GET API RESPONSE*/
    @Override
    public void onSuccess(JSONObject object) {
        EasyPoojaResponse easyPoojaResponse = new Gson().fromJson(object.toString(), EasyPoojaResponse.class);
        // Res is compared as the string "1": for example, res "1" with three entries fills the
        // grid, while any other value shows the no-data panel and a toast with msg.
        if (easyPoojaResponse.getRes().equals("1")) {
            /*Setting Visiblity for No data*/
            div_no_data.setVisibility(View.GONE);
            rcEasyPoojaList.setVisibility(View.VISIBLE);
            // The received list is bound only when Globals.CheckArrayListIsEmpty returns true;
            // otherwise the screen switches to the no-data panel.
            if (Globals.CheckArrayListIsEmpty(easyPoojaResponse.getData())) {
                pujaTypeDataList = easyPoojaResponse.getData();
                BindDataWithRecyclerView();
            } else {
                pujaTypeDataList = new ArrayList<>();
                // The adapter exists only if an earlier load filled it; it is then handed the
                // empty list so stale entries disappear.
                if (pujaTypeAdapter != null) {
                    pujaTypeAdapter.refreshList(pujaTypeDataList);
                }
                div_no_data.setVisibility(View.VISIBLE);
                rcEasyPoojaList.setVisibility(View.GONE);
            }
        } else {
            div_no_data.setVisibility(View.VISIBLE);
            rcEasyPoojaList.setVisibility(View.GONE);
            Globals.showToast(context, easyPoojaResponse.getMsg());
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // When the token is invalid, a signed-in user gets the session-expired dialog leading to
        // SignIn, while a guest gets the same generic error as any other failure.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(context);
            }
        } else {
            Globals.ApiErrorMessage(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 101) {
            // This reload rebuilds the adapter, which drops any filter that was active before the
            // detail screen opened.
            new CommonPresenter(getActivity(), globals, this).ApiGetEasyPoojaStore(globals.getAppLanguage());
        }
    }


    @Override
    public void afterTextChanged(Editable s) {
        /*Nothing to filter until the list has been loaded*/
        if (pujaTypeAdapter == null) {
            return;
        }
        // Filtering runs asynchronously; the listener checks the adapter's item count after the
        // filter finishes, rather than the count argument, to swap between the grid and the
        // no-data panel.
        pujaTypeAdapter.getFilter().filter(s.toString(), new Filter.FilterListener() {
            @Override
            public void onFilterComplete(int count) {
                if (pujaTypeAdapter.getItemCount() == 0) {
                    div_no_data.setVisibility(View.VISIBLE);
                    rcEasyPoojaList.setVisibility(View.GONE);
                } else {
                    div_no_data.setVisibility(View.GONE);
                    rcEasyPoojaList.setVisibility(View.VISIBLE);
                }
            }
        });
        // The close icon is visible only while the field holds text.
        if (s.toString().length() > 0) {
            img_close.setVisibility(View.VISIBLE);
        } else {
            img_close.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}

/*
 * Lists pandits page by page from the server, filtered by area, city and puja id, and sends each
 * row's actions to presenters and helpers. The first connected network notification starts the
 * chain. It checks location permission, reads the last location fix and geocodes it into area and
 * city, then asks CommonPresenter for page 1. The server answers through the CommonView callbacks,
 * which append rows to panditList and refresh the adapter. PageIndex, totalCount,
 * IsRefreshLoadMore and panditList are shared by the request, refresh, load-more and response
 * methods. Favourite, audio call and appointment requests each answer through their own view
 * callbacks, declared further down.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.PanditJiAdapter;
import com.developer.findpanditji.chat.ChatActivity;
import com.developer.findpanditji.db.model.Puja;
import com.developer.findpanditji.db.model.PujaDao;
import com.developer.findpanditji.db.model.PujaType;
import com.developer.findpanditji.db.model.PujaTypeDao;
import com.developer.findpanditji.models.AudioCallModel;
import com.developer.findpanditji.models.FavUnFavModel;
import com.developer.findpanditji.models.appoitment.AddAppoitmentRequestModel;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditDataModel;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditJiResponse;
import com.developer.findpanditji.mvp.AppoitmentView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.FavUnFavView;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.selectpujatype.SelectPujaTypeActivity;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Finds pandits: the server's list for the area and city of the device's location (or of a place
 * picked in the Places autocomplete) and for the puja picked in SelectPujaTypeActivity, with
 * pull-to-refresh and load-more. Each row's actions (details, message, call, map, appointment,
 * video call, favourite) are handled here the way FavouritePanditListActivity handles them; the
 * options menu shows the loaded pandits on the map. With nothing found, the no-data view offers
 * the contact number.
 */
public class FindPanditJi extends BaseAppCompatActivity implements CommonView, OnRefreshListener, OnLoadMoreListener,
        PanditJiAdapter.OnRecyclerClickEvent, FavUnFavView, AudioCallStartView, AppoitmentView {

    /**
     * One request code serves two things: starting AppointmentActivity for a result, and being
     * handed to AppointmentConfirmation. onActivityResult tells it apart from
     * AppConstants.AUTOCOMPLETE_REQUEST_CODE.
     */
    private final int ACTIVITY_REQUEST_CODE = 100;

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.rcFindPanditList)
    RecyclerView rcFindPanditList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.div_location)
    LinearLayout div_location;
    @BindView(R.id.ll_list)
    LinearLayoutCompat ll_list;
    @BindView(R.id.txt_search_location)
    AppCompatTextView txt_search_location;
    @BindView(R.id.edt_place_autocomplete)
    AutoCompleteTextView edt_place_autocomplete;
    @BindView(R.id.tv_contact_one)
    AppCompatTextView tv_contact_one;
    @BindView(R.id.tv_contact_two)
    AppCompatTextView tv_contact_two;
    @BindView(R.id.txt_puja_type)
    AppCompatTextView txt_puja_type;

    /**
     * Holds this same instance, so lambdas and anonymous listeners can pass the activity as a
     * Context.
     */
    FindPanditJi activity;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    GeocodingLocation geocodingLocation;
    AudioCallStart audioCallStart;
    PanditJiAdapter panditJiAdapter;
    /**
     * The one list object the adapter is built with and refreshed with. A page-1 load clears it,
     * each successful page appends to it, and the whole list is sent to MapActivity.
     */
    ArrayList<FindPanditDataModel> panditList = new ArrayList<>();
    AppointmentConfirmation appointmentConfirmation;

    /**
     * Falls back to 0 when there are no user details, which is the value sent for a guest.
     */
    int userId;
    /**
     * Counts from 1. Load-more raises it before the request, and an empty or failed later page
     * lowers it again.
     */
    int PageIndex = 1;
    /**
     * Set while a pull-to-refresh or load-more request is running, so that onShowProgress skips
     * the blocking dialog. onSuccess resets it.
     */
    boolean IsRefreshLoadMore = false;
    String area = "";
    String city = "";
    /**
     * Makes the location-and-load sequence run only on the first connected notification, not on
     * every reconnection.
     */
    private boolean isLoaded;
    /**
     * Stays 0.0 until a location fix arrives, so getAddress geocodes whatever coordinates are held
     * at that moment.
     */
    private double latitude;
    private double longitude;

    /**
     * Total count reported with page 1; load-more stops once panditList holds this many.
     */
    private int totalCount = 0;

    /**
     * The puja picked in SelectPujaTypeActivity; -1 while none is picked (the list is then not
     * filtered by puja).
     */
    private int selectedPujaValueId = -1;

    /**
     * The row whose favourite icon was tapped; onFavSuccess writes the server's answer into it.
     */
    private FindPanditDataModel favPanditModel;

    /**
     * Registered while the field is initialised, because the Activity Result API needs
     * registration before the activity is started.
     */
    ActivityResultLauncher<Intent> activityPujaTypeResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    // Comes out as -1 when the picker returns no id, and no puja row then matches.
                    int selectedId = result.getData().getIntExtra("SELECTED_ID", -1);
                    // The label reads "type name - puja name", as in BookPanditActivity; a puja
                    // missing from the local tables keeps the previous choice.
                    List<Puja> pujas = Globals.getDaoSession().getPujaDao().queryBuilder().where(PujaDao.Properties.Para_value_id.eq(selectedId)).list();
                    if (pujas != null && pujas.size() > 0) {
                        Puja puja = pujas.get(0);
                        List<PujaType> pujaTypes = Globals.getDaoSession().getPujaTypeDao().queryBuilder().where(PujaTypeDao.Properties.Para_type_id.eq(puja.getPara_type_id())).list();
                        if (pujaTypes != null && pujaTypes.size() > 0) {
                            txt_puja_type.setText(String.format("%s - %s", pujaTypes.get(0).getPara_type_name(), puja.getPara_value_name()));
                            selectedPujaValueId = puja.getPara_value_id();
                            // A new puja restarts the list from page 1, with the current area and
                            // city kept.
                            IntiApiCall(false);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before InitView, because InitView sets up the bound toolbar, refresh
        // layout and list.
        setContentView(R.layout.activity_find_pandit_ji);
        ButterKnife.bind(this);
        activity = this;
        InitView();
    }

    private void InitView() {
        // The application object is the app's Globals instance, and every helper below is built
        // from it.
        globals = (Globals) getApplicationContext();
        appointmentConfirmation = new AppointmentConfirmation(activity, globals, this, ACTIVITY_REQUEST_CODE);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        geocodingLocation = new GeocodingLocation(this, globals);
        audioCallStart = new AudioCallStart(activity, globals, this);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.find_pandit), true);

        // A guest has no user details, so the id sent with list and favourite requests is 0.
        userId = globals.getUserDetails() == null ? 0 : globals.getUserDetails().getmUserId();

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
        // Both gestures are enabled. onRefresh reloads page 1, and onLoadMore calls
        // IntiApiCall(true), which decides whether another page exists.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);

        rcFindPanditList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same panditList that the response handlers change.
        panditJiAdapter = new PanditJiAdapter(this, globals, panditList, this);
        rcFindPanditList.setAdapter(panditJiAdapter);

        // Places must be initialized before the autocomplete intent is built.
        Places.initialize(getApplicationContext(), globals.GetPlacesAPI());
        // Places is initialised here, before GetSearchAutocomplete builds its intent.
        Places.createClient(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        // The network dialog follows every connection change. The location sequence only runs
        // once.
        Globals.NetworkDialogCommon(this, isConnected);
        // The first connection asks for the location; the list follows from it.
        if (isConnected && !isLoaded) {
            isLoaded = true;
            checkLocationPermission();
        }
    }

    private void checkLocationPermission() {
        // Permission granted and permission denied both end in getAddress, so the first page is
        // always requested.
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The last known location can be missing or can fail. The coordinates then keep
                // their previous values, which are 0.0 at first.
                LocationServices.getFusedLocationProviderClient(activity).getLastLocation().addOnCompleteListener(task -> {
                    if (task.isSuccessful() && task.getResult() != null) {
                        latitude = task.getResult().getLatitude();
                        longitude = task.getResult().getLongitude();
                    }
                    // This runs whether or not a fix was obtained, so the list still loads without
                    // a location.
                    getAddress();
                });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                getAddress();
            }
        };
        // Asks for fine and coarse location together. The listener is called once with the
        // outcome.
        TedPermission.with(this)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Takes area and city from the location fix and loads the first page. Without a fix (or an
     * address for it) both stay empty and every pandit is listed.
     */
    private void getAddress() {
        try {
            // The label shows the looked-up name. Area and city are read from the same helper only
            // after this lookup.
            txt_search_location.setText(geocodingLocation.getCityNameByCoordinates(latitude, longitude));
            area = geocodingLocation.getareaName() == null ? "" : geocodingLocation.getareaName();
            city = geocodingLocation.getcityName() == null ? "" : geocodingLocation.getcityName();
        } catch (IOException e) {
            // When the lookup throws, area and city keep their previous values, which are empty on
            // the first load, and the request below still goes out.
            e.printStackTrace();
        }
        IntiApiCall(false);
    }

    private void GetSearchAutocomplete() {
        // Only the place's id and name are asked for. No coordinates come back, so
        // onActivityResult geocodes the name.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(this);
        // The picked place returns through onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Load-more asks for the next page while fewer pandits are held than the total; otherwise the
     * list starts again at page 1.
     */
    private void IntiApiCall(boolean isLoadMore) {
        if (isLoadMore) {
            // Example: totalCount 25 with 20 rows held moves PageIndex from 1 to 2 and asks for
            // it. Once 25 rows are held, load-more only stops the indicator.
            if (panditList.size() < totalCount) {
                ++PageIndex;
                IsRefreshLoadMore = true;
                requestList();
            } else {
                globals.DismissLoadMore(mSmartRefreshLayout);
            }
        } else {
            PageIndex = 1;
            // The old rows are cleared and the adapter is told before the request goes out, so the
            // previous results disappear while page 1 loads.
            panditList.clear();
            panditJiAdapter.refreshList(panditList);
            requestList();
        }
    }

    private void requestList() {
        // The current page, user type, area and city are sent. A puja id of -1 is sent as 0,
        // meaning no puja was picked.
        new CommonPresenter(activity, globals, (CommonView) this).ApiGetDataList(userId, PageIndex,
                ConstantEnum.UserType.PANDIT.getUserType(), "", area, city, selectedPujaValueId == -1 ? 0 : selectedPujaValueId);
    }

    @OnClick({R.id.div_location, R.id.tv_contact_one, R.id.tv_contact_two, R.id.txt_puja_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.div_location:
                GetSearchAutocomplete();
                break;
            case R.id.txt_puja_type:
                // Sends the current selection to the picker, or -1 when none. The answer comes
                // back in activityPujaTypeResultLauncher.
                activityPujaTypeResultLauncher.launch(new Intent(activity, SelectPujaTypeActivity.class).putExtra("SELECTED_ID", selectedPujaValueId));
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                break;
            case R.id.tv_contact_one:
            case R.id.tv_contact_two:
                // Both contact views dial the same number, read from Globals.
                Globals.openCallActivity(activity, globals.getContactNumber());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.location_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_location) {
            // The pandits loaded so far, all on the map.
            Intent intent = new Intent(activity, MapActivity.class);
            intent.putExtra(AppConstants.FROM, AppConstants.PANDIT);
            intent.putExtra(AppConstants.PANDITJI, panditList);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Globals.GetBackIntent runs after the activity has started finishing.
        Globals.GetBackIntent(activity);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same path as the back key.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        IntiApiCall(true);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The flag is set before the reload, so the refresh indicator stands in for the progress
        // dialog.
        IsRefreshLoadMore = true;
        IntiApiCall(false);
    }

    /*Pandit list*/
    @Override
    public void onShowProgress() {
        // Pull-to-refresh and load-more show their own indicator.
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(activity, true);
        }
    }

    @Override
    public void onHideProgress() {
        // Always hides the dialog, even when onShowProgress did not show it.
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onSuccess(JSONObject response) {
        IsRefreshLoadMore = false;
        // The whole JSON body is parsed into FindPanditJiResponse.
        FindPanditJiResponse findPanditJiResponse = new Gson().fromJson(response.toString(), FindPanditJiResponse.class);
        // Rows are appended only when res is "1", data is present and the Globals row check
        // passes. Any other answer adds nothing.
        if (findPanditJiResponse.getRes().equals("1") && findPanditJiResponse.getData() != null
                && Globals.CheckArrayListIsEmpty(findPanditJiResponse.getData().getRows())) {
            if (PageIndex == 1) {
                // totalCount is taken only from page 1, so counts sent with later pages never move
                // the load-more stop point.
                totalCount = findPanditJiResponse.getData().getCount();
            }
            // Rows are appended, not replaced. Page-1 loads already cleared the list in
            // IntiApiCall.
            panditList.addAll(findPanditJiResponse.getData().getRows());
            panditJiAdapter.refreshList(panditList);
        } else if (PageIndex > 1) {
            // The next load-more asks for the same page again.
            --PageIndex;
        }
        // The list container and the no-data view are toggled together from the list's size after
        // this response.
        ll_list.setVisibility(panditList.isEmpty() ? View.GONE : View.VISIBLE);
        globals.NoDataView(activity, panditList.isEmpty(), true);
        // Ends the refresh or load-more animation, whichever one started this request.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onFailure(ANError anError) {
        // Example: a load-more for page 3 fails, PageIndex goes back to 2, and the next load-more
        // asks for 3 again. A failed page 1 stays at 1.
        if (PageIndex > 1) {
            // The next load-more asks for the same page again.
            --PageIndex;
        }
        globals.DismissLoadMore(mSmartRefreshLayout);
        // The refresh indicator is stopped before the error handling, which may open a dialog.
        onApiFailure(anError);
    }

    /**
     * For a signed-in user, 401 means the session ended and leads to SignIn; anything else (and
     * any failure of a guest) gets the generic error.
     */
    private void onApiFailure(ANError anError) {
        // The server's error body and code are logged before deciding which dialog to show.
        Logger.e(anError.getErrorBody() + ":" + anError.getErrorCode());
        if (anError.getErrorCode() == AppConstants.InvalidToken && !globals.getGuestUser()) {
            globals.SessionExpiredDialog(activity, SignIn.class);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    /*Row actions*/
    @Override
    public void OnRecyclerItemClick(FindPanditDataModel model, int position, String type) {
        // Rapid repeat taps are dropped before any action runs.
        if (Globals.IsDobuleClick()) {
            return;
        }
        // Details and map are handled first, so guests can still use them. Every action after the
        // guest check needs a signed-in user.
        if (type.equalsIgnoreCase(AppConstants.DETAILS)) {
            Intent intent = new Intent(activity, PanditDetails.class);
            intent.putExtra(AppConstants.INTENT_DATA_MODEL, model);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else if (type.equalsIgnoreCase(AppConstants.MAP)) {
            // The whole list goes along, as the map looks the tapped marker's pandit up in it.
            Intent intent = new Intent(activity, MapActivity.class);
            intent.putExtra(AppConstants.FROM, AppConstants.PANDIT);
            intent.putExtra(AppConstants.PANDITJI, panditList);
            intent.putExtra(AppConstants.PANDIT_MODEL, model);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        } else if (globals.getGuestUser()) {
            // Every other action needs a signed-in user.
            globals.GuestUserDialog(activity);
        } else if (type.equalsIgnoreCase(AppConstants.MESSAGE)) {
            Intent intent = new Intent(activity, ChatActivity.class);
            // The chat screen takes its ids as strings. Receiver_Type is "1" and the channel is
            // empty.
            intent.putExtra("UserId", String.valueOf(model.getPanditjiId()));
            intent.putExtra("Chat_Channel", "");
            intent.putExtra("first_name", model.getFirstName());
            intent.putExtra("last_name", model.getLastName());
            intent.putExtra("url", model.getProfileLogo());
            intent.putExtra("Receiver_Type", String.valueOf(1));
            startActivity(intent);
            // The analytics event is logged after the chat screen is started, with the pandit's id
            // and full name.
            Bundle bundle = new Bundle();
            bundle.putInt("Panditji_id", model.getPanditjiId());
            bundle.putString("Panditji_name", model.getFirstName() + " " + model.getLastName());
            firebaseAnalytics.logEvent("Message_pandit", bundle);
        } else if (type.equalsIgnoreCase(AppConstants.CALL)) {
            // AudioCallStart asks for confirmation first. The server's answer comes back through
            // onAudioCallStartSuccess or onAudioCallStartFailure.
            audioCallStart.confirm(model.getPanditjiId());
        } else if (type.equalsIgnoreCase(AppConstants.APPOINTMENT)) {
            Intent intent = new Intent(activity, AppointmentActivity.class);
            intent.putExtra("Name", Globals.GetConcatenateStrings(model.getFirstName(), model.getLastName()));
            intent.putExtra("UserName", globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            intent.putExtra("Mobile", globals.getUserDetails().getmMobileNo());
            intent.putExtra("Id", model.getPanditjiId());
            // Uses the first entry's dial code, or an empty string when the pandit has no entries.
            intent.putExtra("dialCode", model.getPanditjiData().isEmpty() ? "" : model.getPanditjiData().get(0).getDial_code());
            // The filled form comes back in onActivityResult under ACTIVITY_REQUEST_CODE.
            startActivityForResult(intent, ACTIVITY_REQUEST_CODE);
        } else if (type.equalsIgnoreCase("VIDEO_CALL")) {
            // Video calls are joined from an accepted appointment; here the row only says when
            // the pandit does not offer them.
            if (model.getVideoCall() == null || !model.getVideoCall()) {
                Globals.showToast(activity, getString(R.string.this_feature_is_not_enabled_now));
            }
        } else if (type.equalsIgnoreCase("FAV")) {
            // Removing sends 0 with the existing favorite_panditji_id; adding sends 1 with id 0.
            favPanditModel = model;
            // A pandit who was never marked as a favourite has no master, and the add branch is
            // taken.
            FindPanditDataModel.PackageandtijiFavPanditjiMaster master = model.getPandtijiFavPanditjiMaster();
            if (master != null && master.getFav_flag() == 1) {
                // Example: master with fav_flag 1 and favorite_panditji_id 7 sends flag 0 and id
                // 7. No master sends flag 1 and id 0.
                new CommonPresenter(activity, globals, (FavUnFavView) this).FavUnFavPandit(userId, globals.getUserDetails().getmUserType(), model.getPanditjiId(), 0, master.getFavorite_panditji_id());
            } else {
                new CommonPresenter(activity, globals, (FavUnFavView) this).FavUnFavPandit(userId, globals.getUserDetails().getmUserType(), model.getPanditjiId(), 1, 0);
            }
        }
    }

    /*Favourite*/
    @Override
    public void onShowFavProgress() {
        // Favourite requests always show the blocking dialog, even during a refresh.
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onHideFavProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onFavSuccess(JSONObject jsonObject) {
        FavUnFavModel model = new Gson().fromJson(jsonObject.toString(), FavUnFavModel.class);
        // Only updates when the request succeeded and a row was remembered. The flag and id
        // returned by the server are written back, so the next tap on the same row builds the
        // right add or remove request.
        if (model.res.equals("1") && model.data != null && favPanditModel != null) {
            FindPanditDataModel.PackageandtijiFavPanditjiMaster master = favPanditModel.getPandtijiFavPanditjiMaster();
            if (master == null) {
                // The first favourite on a row creates its master here, so the next tap finds the
                // server's id.
                master = new FindPanditDataModel.PackageandtijiFavPanditjiMaster();
                favPanditModel.setPandtijiFavPanditjiMaster(master);
            }
            master.setFav_flag(model.data.fav_flag);
            master.setFavorite_panditji_id(model.data.favorite_panditji_id);
            // The whole list is redrawn, because the tapped row's position is not kept.
            panditJiAdapter.notifyDataSetChanged();
            Globals.showToast(activity, getString(model.data.fav_flag == 1 ? R.string.msg_fav : R.string.msg_unfav));
        } else {
            // On any other answer the server's message is shown, and the row is left unchanged.
            Globals.showToast(activity, model.message);
        }
    }

    @Override
    public void onFavFailure(ANError anError) {
        // Favourite failures use the same 401 and generic error handling as the list.
        onApiFailure(anError);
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
        // AudioCallStart interprets the response. The call is logged to analytics only when it
        // returns a model.
        AudioCallModel model = audioCallStart.onStarted(jsonObject);
        if (model != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("Pandit_id", model.data.receiver_id);
            bundle.putString("Pandit_name", model.data.first_name + " " + model.data.last_name);
            firebaseAnalytics.logEvent("Call_panditji", bundle);
        }
    }

    @Override
    public void onAudioCallStartFailure(ANError anError) {
        onApiFailure(anError);
    }

    /*Appointment*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // The picked place's name is geocoded again for its area and city.
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The picked name is geocoded to fill the helper's search label, area and city.
                geocodingLocation.GetLatLonFromAddress(activity, place.getName());
                String location = geocodingLocation.GetSearchLocation();
                // When no location text comes back from geocoding, the label shows the place name
                // as picked.
                txt_search_location.setText(location.isEmpty() ? place.getName() : location);
                area = geocodingLocation.getareaName() == null ? "" : geocodingLocation.getareaName();
                city = geocodingLocation.getcityName() == null ? "" : geocodingLocation.getcityName();
                // A new place restarts the list from page 1, with the current puja filter kept.
                IntiApiCall(false);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                // A Places error is only logged. The list and location stay as they were.
                Log.e("PlacesError", status.getStatusMessage());
            }
        } else if (requestCode == ACTIVITY_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // AppointmentActivity hands back the filled form; it is shown for confirmation first.
            AddAppoitmentRequestModel model = (AddAppoitmentRequestModel) data.getSerializableExtra(AppConstants.PANDIT_CONFIRMATION);
            // The returned form goes to AppointmentConfirmation. Its request answers through
            // onAppoitmentSuccess or onAppoitmentFailure.
            appointmentConfirmation.show(model);
        }
    }

    @Override
    public void onShowAppointmentProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onAppoitmentSuccess(JSONObject jsonObject) {
        // AppointmentConfirmation interprets the server's answer to the booking it sent.
        appointmentConfirmation.onAnswer(jsonObject);
    }

    @Override
    public void onAppoitmentFailure(ANError anError) {
        // Appointment failures go through the same 401 and generic error handling as the other
        // requests.
        onApiFailure(anError);
    }
}

/*
 * Shows a paged, pull-to-refresh list of shopkeeper stores filtered by area and city. On view
 * creation it asks for location permission and reads the last known fix, or requests one fresh
 * fix. It reverse-geocodes that fix into area and city and asks CommonPresenter for page 1; the
 * presenter reports back through onShowProgress, onHideProgress, onSuccess and onFailure. Picking
 * a place in the Places autocomplete screen replaces area and city and restarts at page 1, while
 * load-more advances PageIndex until the list holds totalCount items. Row taps open details, SMS,
 * the dialer or a maps route and log Firebase Analytics events.
 */
package com.developer.findpanditji.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.MapActivity;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.activities.StoreDetails;
import com.developer.findpanditji.adapters.StoreAdapter;
import com.developer.findpanditji.models.shopkeeper_list_details.ShopkepperDataModel;
import com.developer.findpanditji.models.shopkeeper_list_details.ShopkepperResponse;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's view callback, the refresh layout's load-more and refresh listener, and
 * the adapter's row-click listener, so every network result and user action arrives in this one
 * instance.
 */
public class Stores
        extends Fragment
        implements CommonView, OnLoadMoreListener, OnRefreshListener,
        StoreAdapter.OnRecyclerClickEvent {

    @BindView(R.id.rcStoreList)
    RecyclerView rcStoreList;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.div_location)
    LinearLayout div_location;
    @BindView(R.id.txt_search_location)
    AppCompatTextView txt_search_location;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    /**
     * Created by BindDataWithRecyclerView when page 1 arrives; it is null until the first
     * successful page, which is why later code checks it before calling refreshList.
     */
    StoreAdapter mPujaSamgriAdapter;

    /**
     * Accumulates every page fetched for the current area and city; it is cleared on refresh or on
     * a new place pick and is passed whole to the map screen.
     */
    ArrayList<ShopkepperDataModel> storeDataList = new ArrayList<>();

    GeocodingLocation geocodingLocation;
    /**
     * 0 for a guest with no user details, otherwise the signed-in user's id; it is sent with every
     * list request.
     */
    int userId;
    /**
     * 1-based page number sent to the presenter; it is incremented before a load-more request and
     * stepped back when that request fails or returns a res other than "1".
     */
    int PageIndex = 1;
    /**
     * When true, onShowProgress skips the progress dialog; it is set before refresh, load-more and
     * place-pick requests and reset to false on a "1" response or on failure.
     */
    boolean IsRefreshLoadMore = false;
    /**
     * Filters sent with each list request; area becomes "" whenever the geocoder gives no area
     * name, and address is only stored from a place pick.
     */
    String address = "";
    String area = "";
    String city = "";
    /**
     * Sent as the last argument of every list request and never changed in this class.
     */
    int userType = 0;
    /**
     * When true, the list is shuffled before page 1 is bound; a pull-to-refresh sets it to false,
     * so later page-1 binds keep server order.
     */
    boolean suffele = true;
    Globals globals;
    Context context;
    CommonPresenter commonPresenter;

    Bundle bundle;
    FragmentManager fragmentManager;
    /**
     * The Firebase analytics.
     */
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Created when permission is granted and again in requestLocation; onDestroy uses it to remove
     * locationCallback.
     */
    private FusedLocationProviderClient fusedLocationProviderClient;
    private double latitude;
    private double longitude;


    /**
     * Store count reported by the server, read only from page 1; load-more stops once
     * storeDataList.size() reaches it.
     */
    private int totalCount = 0;

    public static Stores newInstance() {
        return new Stores();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so this fragment receives onOptionsItemSelected for the map menu item.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stores, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = getActivity();
        // Binding has to happen before InitView, which reads txt_search_location and
        // mSmartRefreshLayout.
        ButterKnife.bind(this, view);
        InitView();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == R.id.menu_location) {
            Intent goToMap = new Intent(getActivity(), MapActivity.class);
            goToMap.putExtra(AppConstants.FROM, AppConstants.STORES);
            // Sends only the stores loaded so far, in their current order, to the map screen.
            goToMap.putExtra(AppConstants.STORES_LIST, storeDataList);
            startActivity(goToMap);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sets up analytics, the user id, the presenter, Places and the refresh listeners, then starts
     * the permission and location flow that ends in the first list request.
     */
    private void InitView() {
        fragmentManager = getFragmentManager();
        context = getActivity();
        globals = (Globals) getActivity().getApplicationContext();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // Logs a Find_Store event only when the location field already holds text.
        if (!txt_search_location.getText().toString().isEmpty()) {
            setFirebaseAnalyticsData(txt_search_location.getText().toString());
        }
        if (globals.getUserDetails() == null) {
            userId = 0;
        } else {
            userId = globals.getUserDetails().getmUserId();
        }
        commonPresenter = new CommonPresenter(getActivity(), globals, this);

        InitAutocompletePlaces();
        checkLocationPermission();
        geocodingLocation = new GeocodingLocation(getActivity(), globals);

        mSmartRefreshLayout.setOnLoadMoreListener(this);
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(true);

        commonPresenter = new CommonPresenter(getActivity(), globals, this);

    }

    /**
     * Logs a Find_Store event carrying the location text and, when a user is signed in, their id,
     * type, mobile number and full name. It writes into the shared bundle field, so keys put by an
     * earlier call are still present in later events.
     */
    public void setFirebaseAnalyticsData(String data) {
        if (globals.getUserDetails() != null) {
            bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
            bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
            bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
        }
        bundle.putString("Location", data);
        firebaseAnalytics.logEvent("Find_Store", bundle);
    }

    /**
     * Requests fine and coarse location at runtime; on grant it creates the fused client once and
     * fetches the location. A denial does nothing, so no location-based request is sent.
     */
    private void checkLocationPermission() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                if (fusedLocationProviderClient == null) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(getActivity());
                }
                getCurrentLocation();
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {

            }
        };
        TedPermission.with(context)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Uses the cached last location when there is one and otherwise falls back to a single fresh
     * fix; both paths end in getAddress. With both GPS and network providers off, it opens the
     * system location settings instead of fetching.
     */
    private void getCurrentLocation() {
        if (isLocationEnabled()) {
            Log.e("getCurrentLocation", "Location is enabled");
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                // A failed task is treated the same as a missing cached fix.
                Location location = task.isSuccessful() ? task.getResult() : null;
                if (location == null) {
                    requestLocation();
                } else {
                    Log.e("CurrentLocation", "Latitude : " + String.format("%.2f", location.getLatitude()) + " Longitude : " + String.format("%.2f", location.getLongitude()));
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    getAddress(latitude, longitude);
                }
            });
        } else {
            Globals.showToast(context, getString(R.string.please_turn_on_location));
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the Find_Store event again on every resume while a location is shown.
        if (!txt_search_location.getText().toString().isEmpty()) {
            setFirebaseAnalyticsData(txt_search_location.getText().toString());
        }
    }

    @Override
    public void onDestroy() {
        // Stops the one-shot request if it has not delivered yet; the client is null when
        // permission was never granted.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Asks for one high-accuracy fix as soon as possible (interval 0, one update), delivered on
     * the calling thread's looper, which is the main thread when this runs from the
     * getLastLocation completion listener.
     */
    private void requestLocation() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * Receives the single fix from requestLocation and feeds it into the same getAddress path as a
     * cached location.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            Location location1 = locationResult.getLastLocation();
            latitude = location1.getLatitude();
            longitude = location1.getLongitude();
            getAddress(latitude, longitude);
        }
    };

    /**
     * Turns coordinates into the area and city filters and sends a list request with the current
     * PageIndex. The displayed name, area and city come from geocodingLocation, while the Geocoder
     * result is only logged. An IOException shows the generic API error and skips the request.
     */
    private void getAddress(double latitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 3);
            Log.e("SIZE", addressList.size() + "");
            txt_search_location.setText(geocodingLocation.getCityNameByCoordinates(latitude, longitude));
            // A null area is sent as an empty string; city is passed on as returned.
            if (geocodingLocation.getareaName() == null) {
                area = "";
            } else {
                area = geocodingLocation.getareaName();
            }
            city = geocodingLocation.getcityName();
            commonPresenter.ApiGetDataList(userId, PageIndex, ConstantEnum.UserType.SHOPKEEPER.getUserType(), "", area, city, userType);
        } catch (IOException e) {
            e.printStackTrace();
            Globals.ApiErrorMessage(context);
        }
    }

    /**
     * True when either the GPS or the network provider is on.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Places has to be initialised with the API key before GetSearchAutocomplete builds its
     * intent.
     */
    private void InitAutocompletePlaces() {
        Places.initialize(getContext(), globals.GetPlacesAPI());
        Places.createClient(getContext());
    }

    /**
     * Opens full-screen place search returning id, name and address; the result comes back in
     * onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
     */
    private void GetSearchAutocomplete() {
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).build(getContext());
        startActivityForResult(intent, AppConstants.AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Wired to div_location by Stores_ViewBinding through a debouncing listener.
     */
    @OnClick({R.id.div_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.div_location:
                GetSearchAutocomplete();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new adapter over storeDataList for page 1, while later pages only call refreshList.
     * The shuffle reorders the list in place, so the map screen receives the shuffled order too.
     */
    private void BindDataWithRecyclerView() {
        if (suffele) {
            Collections.shuffle(storeDataList);
        }
        mPujaSamgriAdapter = new StoreAdapter(context, storeDataList, this);
        rcStoreList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcStoreList.setAdapter(mPujaSamgriAdapter);
        mPujaSamgriAdapter.notifyDataSetChanged();
    }

    /**
     * Load-more fetches the next page only while fewer than totalCount stores are held. For
     * example, with totalCount 25, 20 held and PageIndex 1, it requests page 2; with 25 held, it
     * just closes the load-more footer. Refresh resets to page 1, empties the list and adapter,
     * and refetches for the same area and city.
     */
    private void IntiApiCall(boolean isLoadMore) {
        if (isLoadMore) {
            if (storeDataList.size() < totalCount) {
                ++PageIndex;
                IsRefreshLoadMore = true;
                commonPresenter.ApiGetDataList(userId, PageIndex, ConstantEnum.UserType.SHOPKEEPER.getUserType(), "", area, city, userType);
            } else {
                globals.DismissLoadMore(mSmartRefreshLayout);
            }
        } else {
            // isLoadMore is always false on this branch, so shuffling is switched off for every
            // later page-1 bind.
            this.suffele = isLoadMore;
            PageIndex = 1;
            IsRefreshLoadMore = true;
            storeDataList.clear();
            // The adapter is null before the first successful page.
            if (mPujaSamgriAdapter != null) {
                mPujaSamgriAdapter.refreshList(storeDataList);
            }
            commonPresenter.ApiGetDataList(userId, PageIndex, ConstantEnum.UserType.SHOPKEEPER.getUserType(), "", area, city, userType);
        }
    }

    /**
     * Dispatches a row action by the from tag, compared case-insensitively, and
     * Globals.IsDobuleClick gates the whole handler. The message, call and map actions each log
     * their own event even when no number or coordinates were found, and they read the first entry
     * of getShopkeeperData for the shopkeeper id and mobile.
     */
    @Override
    public void OnRecyclerItemClick(ShopkepperDataModel model, int position, String from) {
        if (!Globals.IsDobuleClick()) {

            if (from.equalsIgnoreCase(AppConstants.DETAILS)) {
                Intent intent = new Intent(context, StoreDetails.class);
                intent.putExtra(AppConstants.INTENT_DATA_MODEL, model);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);

            }
            if (from.equalsIgnoreCase(AppConstants.MESSAGE)) {

                // If both numbers are null, a not-found toast shows. Otherwise the non-empty phone
                // number is used first, then the non-empty alternative number, and if both are
                // empty the toast shows.
                if (model.getPhoneNo() == null && model.getAlternativeMobileNo() == null) {
                    Globals.showToast(getActivity(), getString(R.string.phone_number_not_found));
                } else if (model.getPhoneNo() != null && !model.getPhoneNo().isEmpty() && !model.getPhoneNo().equals("")) {
                    Globals.openSmsActivity(getActivity(), model.getPhoneNo().trim());

                } else if (model.getAlternativeMobileNo() != null && !model.getAlternativeMobileNo().isEmpty() && !model.getAlternativeMobileNo().equals("")) {
                    Globals.openSmsActivity(getActivity(), model.getAlternativeMobileNo().trim());

                } else {
                    Globals.showToast(getActivity(), getString(R.string.phone_number_not_found));
                }

                //Adding firebase analytics for messaging a shopkeeper.
                Bundle bundle = new Bundle();
                if (globals.getUserDetails() != null) {
                    bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                }
                bundle.putInt("Shopekeeper_Id", model.getShopkeeperData().get(0).getUserId());
                bundle.putString("Store_Name", model.getStoreName());
                bundle.putString("Shopekeeper_mobile_no", model.getShopkeeperData().get(0).getMobileNo());
                firebaseAnalytics.logEvent("Message_to_shopkeeper", bundle);
            }
            if (from.equalsIgnoreCase(AppConstants.CALL)) {
                // Uses the same phone-then-alternative order as messaging, and each number is
                // trimmed before dialing.
                if (model.getPhoneNo() != null && !model.getPhoneNo().isEmpty() && !model.getPhoneNo().equals("")) {
                    Globals.openCallActivity(getActivity(), model.getPhoneNo().trim());
                } else if (model.getAlternativeMobileNo() != null && !model.getAlternativeMobileNo().isEmpty() && !model.getAlternativeMobileNo().equals("")) {
                    Globals.openCallActivity(getActivity(), model.getAlternativeMobileNo().trim());
                } else {
                    Globals.showToast(getActivity(), getString(R.string.phone_number_not_found));
                }

                //Adding firebase analytics for calling a shopkeeper.
                Bundle bundle = new Bundle();
                if (globals.getUserDetails() != null) {
                    bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                }
                bundle.putInt("Shopekeeper_Id", model.getShopkeeperData().get(0).getUserId());
                bundle.putString("Store_Name", model.getStoreName());
                bundle.putString("Shopekeeper_mobile_no", model.getShopkeeperData().get(0).getMobileNo());
                firebaseAnalytics.logEvent("Call_to_shopkeeper", bundle);
            }
            if (from.equalsIgnoreCase(AppConstants.MAP)) {
                // A latitude or longitude of exactly 0.0 counts as unknown and opens nothing; for
                // example, (0.0, 77.2) is skipped.
                if (model.getLat() != 0.0 && model.getLng() != 0.0) {
                    // Builds a directions intent to the store's coordinates, handled by whichever
                    // app accepts the URL.
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?daddr=" + model.getLat()
                                    + "," + model.getLng()));
                    startActivity(intent);
                }

                //Adding firebase analytics for opening a shop location.
                Bundle bundle = new Bundle();
                if (globals.getUserDetails() != null) {
                    bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                    // Only the map event adds the user's area, city and country and the store
                    // address.
                    bundle.putString("User_Address", globals.getUserDetails().getArea() + "," + globals.getUserDetails().getCity() + "," + globals.getUserDetails().getCountry());
                }
                bundle.putInt("Shopekeeper_Id", model.getShopkeeperData().get(0).getUserId());
                bundle.putString("Store_Name", model.getStoreName());
                bundle.putString("Shopekeeper_mobile_no", model.getShopkeeperData().get(0).getMobileNo());
                bundle.putString("Shopekeeper_address", model.getAddress());
                firebaseAnalytics.logEvent("Shop_location", bundle);
            }
        }
    }

    /**
     * Shows the blocking dialog only for requests not flagged by IsRefreshLoadMore, such as the
     * request sent from getAddress.
     */
    @Override
    public void onShowProgress() {
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(getActivity(), true);
        }
    }

    @Override
    public void onHideProgress() {
        // Hides the dialog unconditionally, even when none was shown.
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    /**
     * Parses a page response and merges it into storeDataList. Page 1 records totalCount and
     * builds the adapter, while later pages only refresh it. The load-more state is dismissed on
     * every path, including a JSONException from a missing res key.
     */
    @Override
    public void onSuccess(JSONObject response) {
        try {
            // Only "1" counts as success; any other value shows the empty state when no stores are
            // held.
            if (response.getString("res").equals("1")) {
                IsRefreshLoadMore = false;
                ShopkepperResponse mResponse = new Gson().fromJson(response.toString(), ShopkepperResponse.class);

                // When Globals.CheckArrayListIsEmpty returns true the page's items are appended;
                // otherwise the empty state shows if no stores are held.
                if (Globals.CheckArrayListIsEmpty(mResponse.getData().getDataModelArrayList())) {
                    // Appends to what is already held, so page 2's items follow page 1's.
                    storeDataList.addAll(mResponse.getData().getDataModelArrayList());
                    if (PageIndex == 1) {
                        totalCount = mResponse.getData().getmCount();
                        BindDataWithRecyclerView();
                    } else {
                        if (mPujaSamgriAdapter != null) {
                            mPujaSamgriAdapter.refreshList(storeDataList);
                        }
                    }

                    rcStoreList.setVisibility(View.VISIBLE);
                    div_no_data.setVisibility(View.GONE);
                } else {
                    // A later page with no items leaves the existing list visible.
                    if (storeDataList.isEmpty()) {
                        rcStoreList.setVisibility(View.GONE);
                        div_no_data.setVisibility(View.VISIBLE);
                    }
                    globals.DismissLoadMore(mSmartRefreshLayout);
                }
            } else {
                // Steps back the page increment, so the next load-more asks for the same page
                // again.
                --PageIndex;
                if (storeDataList.isEmpty()) {
                    rcStoreList.setVisibility(View.GONE);
                    div_no_data.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    /**
     * Steps back a load-more page (page 1 is kept), clears the flag and closes the load-more
     * footer. An InvalidToken error sends a signed-in user to SignIn through the session-expired
     * dialog, while guests and all other errors get the generic API error message.
     */
    @Override
    public void onFailure(ANError anError) {
        if (PageIndex > 1) {
            --PageIndex;
        }
        IsRefreshLoadMore = false;
        globals.DismissLoadMore(mSmartRefreshLayout);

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

    /**
     * Pull-up on the list fetches the next page if any remain.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        IntiApiCall(true);
    }

    /**
     * Pull-down restarts from page 1 and switches shuffling off.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        IntiApiCall(false);
    }

    /**
     * Handles the autocomplete result. The chosen place's name is looked up through
     * geocodingLocation, whose search text, city and area replace the current filters, and the
     * list restarts from page 1 like a refresh but leaves suffele unchanged. RESULT_ERROR only
     * logs the Places status, and a cancel does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConstants.AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                // The lookup uses only the place name, not its id or address.
                geocodingLocation.GetLatLonFromAddress(getActivity(), place.getName());
                txt_search_location.setText(geocodingLocation.GetSearchLocation());
                address = geocodingLocation.GetSearchLocation();
                city = geocodingLocation.getcityName();
                if (geocodingLocation.getareaName() == null) {
                    area = "";
                } else {
                    area = geocodingLocation.getareaName();
                }
                PageIndex = 1;
                IsRefreshLoadMore = true;
                storeDataList.clear();
                if (mPujaSamgriAdapter != null) {
                    mPujaSamgriAdapter.refreshList(storeDataList);
                }
                commonPresenter.ApiGetDataList(userId, PageIndex, ConstantEnum.UserType.SHOPKEEPER.getUserType(), "", area, city, userType);
            } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
                Status status = Autocomplete.getStatusFromIntent(data);
                Log.e("PlacesError", status.getStatusMessage());
            }
        }
    }


}

/*
 * Shows either pandits or stores on a Google map as clustered markers, picking the mode from the
 * intent's FROM extra. onCreate reads the extras into a list and an optional single-item model,
 * asks for location permission and starts loading the map; onMapReady then sets up the map UI,
 * builds one ClusterManager with its renderer and info window adapter, places the camera and adds
 * markers. Fused-location results write the shared latitude and longitude fields, and those fixes
 * move the camera only when no single item was passed in. If the map is ready before permission is
 * granted, mapSetupPending defers the setup until the permission listener calls onMapReady again.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.models.Person;
import com.developer.findpanditji.models.Store;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditDataModel;
import com.developer.findpanditji.models.shopkeeper_list_details.ShopkepperDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.LocationHelper;
import com.developer.findpanditji.utility.MultiDrawable;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements OnMapReadyCallback so that getMapAsync(this) in Intiview delivers the loaded map to
 * onMapReady.
 */
public class MapActivity extends BaseAppCompatActivity implements OnMapReadyCallback {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    /**
     * Created in Intiview; it builds its Google API client only when its Play services check
     * passes.
     */
    LocationHelper locationHelper;
    SupportMapFragment mapFragment;
    /**
     * Shared by both info window adapters and starts false; the first info window drawn gets an
     * InfoWindowRefresher callback and sets this to true, and later windows load their image
     * without one.
     */
    boolean not_first_time_showing_info_window;
    private GoogleMap mMap;
    /**
     * Set to true when onMapReady runs before location permission is granted; the permission
     * listener clears it and calls onMapReady again with the stored map.
     */
    private boolean mapSetupPending;
    /**
     * Created only in pandit mode; the renderer constructor reads this field, so it must be
     * assigned before PersonRenderer is built.
     */
    private ClusterManager<Person> mClusterManager;
    /**
     * Has a fixed seed, so each activity instance draws the same sequence of random fallback
     * coordinates in getLatLng(String, String).
     */
    private final Random mRandom = new Random(1984);
    /**
     * Zoom level used by every camera move in this class.
     */
    private final float zoom = 11.5f;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    /**
     * Starts empty so the marker loops and id lookups work when the intent carries no list;
     * replaced by the serialized list extra when present.
     */
    ArrayList<FindPanditDataModel> panditJiDataList = new ArrayList<>();
    ArrayList<ShopkepperDataModel> storeDataList = new ArrayList<>();
    /**
     * When non-null, onMapReady shows only this item and centers on it, and device location fixes
     * no longer move the camera.
     */
    private FindPanditDataModel panditJiDataModel;
    private ShopkepperDataModel shopkepperDataModel;
    /**
     * Created only outside pandit mode; StoreRender's constructor reads this field, so it is
     * assigned before the renderer is built.
     */
    private ClusterManager<Store> storeClusterManager;
    /**
     * The value 0 in either field is read everywhere as "no fix yet", so a real fix with a
     * coordinate of exactly 0 is handled like a missing one.
     */
    private double latitude = 0, longitude = 0;
    private FusedLocationProviderClient fusedLocationProviderClient;

    //Get last location from google fused api
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {

            Location location = locationResult.getLastLocation(); // get the last location
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Same guard as in getCurrentLocation: the camera follows the device only in list mode
            // and only once the map exists.
            if (panditJiDataModel == null && shopkepperDataModel == null && mMap != null) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
            }
        }
    };
    /**
     * Defaults to an empty string so the equalsIgnoreCase calls in onMapReady work without a FROM
     * extra; an empty value builds the store cluster manager, centers on the device or the default
     * point and adds no markers.
     */
    private String from = "";
    /**
     * One bundle is reused for every analytics event, so each logged event overwrites the same
     * four keys.
     */
    Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        ButterKnife.bind(this);
        Intiview();
    }

    /**
     * Runs once from onCreate: sets the toolbar, starts the permission request, starts async map
     * loading, builds the location helper and finally copies the intent extras into the list and
     * model fields.
     */
    private void Intiview() {
        // The application object, cast to Globals, provides the logged-in user details read when a
        // pandit info window is clicked.
        globals = (Globals) getApplicationContext();
        bundle = new Bundle();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The pandit title is set first and overwritten in the stores branch below.
        Globals.SetCenterTitleToolbar(MapActivity.this, mCenterTitleToolbar, getString(R.string.find_pandit), true);
        //Request location permission
        checkPermissionForLocation();
        //Initialize map
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        //Load map asynchronously
        mapFragment.getMapAsync(this);
        //Initialize location helper
        locationHelper = new LocationHelper(this);
        //Check play service
        if (locationHelper.checkPlayServices()) {
            // Building the GoogleApi client
            locationHelper.buildGoogleApiClient();
        }

        // FROM chooses the mode; pandit mode accepts either the PANDIT constant or the literal
        // "Panditji", both compared ignoring case.
        if (getIntent() != null && getIntent().hasExtra(AppConstants.FROM)) {
            from = getIntent().getStringExtra(AppConstants.FROM);
            if (getIntent().getStringExtra(AppConstants.FROM).equalsIgnoreCase(AppConstants.PANDIT) || getIntent().getStringExtra(AppConstants.FROM).equalsIgnoreCase("Panditji")) {
                if (getIntent().hasExtra(AppConstants.PANDITJI)) {
                    // The unchecked cast holds only if the sender put an ArrayList of
                    // FindPanditDataModel under this key.
                    panditJiDataList = (ArrayList<FindPanditDataModel>) getIntent().getSerializableExtra(AppConstants.PANDITJI);
                }
                if (getIntent().hasExtra(AppConstants.PANDIT_MODEL)) {
                    panditJiDataModel = (FindPanditDataModel) getIntent().getSerializableExtra(AppConstants.PANDIT_MODEL);
                }
            } else if (getIntent().getStringExtra(AppConstants.FROM).equalsIgnoreCase(AppConstants.STORES)) {
                // Stores mode replaces the title set above.
                Globals.SetCenterTitleToolbar(MapActivity.this, mCenterTitleToolbar, getString(R.string.find_stores), true);
                if (getIntent().hasExtra(AppConstants.STORES_LIST)) {
                    storeDataList = (ArrayList<ShopkepperDataModel>) getIntent().getSerializableExtra(AppConstants.STORES_LIST);
                }
                if (getIntent().hasExtra(AppConstants.STORES_MODEL)) {
                    shopkepperDataModel = (ShopkepperDataModel) getIntent().getSerializableExtra(AppConstants.STORES_MODEL);
                }
            }
        }
    }

    /**
     * Asks for fine and coarse location through TedPermission; the listener runs when the
     * permissions are granted.
     */
    private void checkPermissionForLocation() {
        PermissionListener permissionlistener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // The client is created lazily and reused on later grants, since this method also
                // runs from onMapReady.
                if (fusedLocationProviderClient == null) {
                    fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(MapActivity.this);
                }
                // Fetches the device position before resuming map setup, so latitude and longitude
                // may already hold a fix when onMapReady runs again.
                getCurrentLocation();
                // Resumes a map setup that onMapReady skipped for lack of permission; clearing the
                // flag first stops the same setup from being resumed twice.
                if (mapSetupPending && mMap != null) {
                    mapSetupPending = false;
                    onMapReady(mMap);
                }
            }

            // On denial nothing happens: the map keeps no location layer and mapSetupPending stays
            // true.
            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
            }

        };
        TedPermission.with(MapActivity.this)
                .setPermissionListener(permissionlistener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Reads the cached last location, falling back to a one-shot request when there is none; if
     * neither GPS nor network location is on, it shows a toast and opens the system location
     * settings instead.
     */
    @SuppressLint("MissingPermission")
    private void getCurrentLocation() {
        if (isLocationEnabled()) {
            // Returns without doing anything unless at least one of the two location permissions
            // is held.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            // The completion listener runs after this method returns, so the fields it writes are
            // read by the camera code later, not by the caller.
            fusedLocationProviderClient.getLastLocation().addOnCompleteListener(task -> {
                Location location = task.getResult();
                if (location == null) {
                    // With no cached fix, a one-shot request is made. Its callback updates
                    // latitude and longitude and moves the camera, so the move below is skipped
                    // while the values are still 0, 0.
                    requestLocation();
                } else {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                }
                // The map may not be ready yet when the location arrives
                if (panditJiDataModel == null && shopkepperDataModel == null && mMap != null && latitude != 0 && longitude != 0) {
                    mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));
                }
            });
        } else {
            Globals.showToast(this, "Please Turn on Location");

            // Opens the device's location settings screen; nothing here re-runs the location fetch
            // when the user comes back.
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }

    /**
     * Asks for one high-accuracy fix with no delay between updates; the result goes to
     * locationCallback on the calling thread's looper.
     */
    @SuppressLint("MissingPermission")
    private void requestLocation() {
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        // One update only, so the request ends by itself after the first fix.
        locationRequest.setNumUpdates(1);
        // Replaces the client field with a fresh client before registering the callback.
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }

    /**
     * True when either the GPS or the network provider is enabled.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes the activity, Globals.GetBackIntent runs with
        // this activity.
        Globals.GetBackIntent(this);
    }

    /**
     * The toolbar's up arrow uses the same path as the back button.
     */
    @Override
    public boolean onSupportNavigateUp() {
        //Go Back Page
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Called by the map fragment once the map loads, and again by the permission listener when
     * setup was deferred; every camera move and marker in the class starts here.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        //Get and set map
        mMap = googleMap;

        //Stop if location permission is not granted
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Stores the map and stops; the permission listener resumes setup through
            // mapSetupPending.
            mapSetupPending = true;
            return;
        }
        // The permission check above guarantees the blue-dot location layer can be turned on.
        mMap.setMyLocationEnabled(true);
        //Enable scroll gestures
        mMap.getUiSettings().setScrollGesturesEnabled(true);
        //Enable zoom
        mMap.getUiSettings().setZoomControlsEnabled(true);
        //Enable my location button
        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        //Disable compass
        mMap.getUiSettings().setCompassEnabled(false);
        //Disable map toolbar
        mMap.getUiSettings().setMapToolbarEnabled(false);

        //Request location permission
        checkPermissionForLocation();

        // Pandit mode when FROM matches either accepted value; any other value, including the
        // empty default, takes the store branch below.
        if (from.equalsIgnoreCase(AppConstants.PANDIT) || from.equalsIgnoreCase("Panditji")) {
            mClusterManager = new ClusterManager<Person>(this, mMap);
            mClusterManager.setRenderer(new PersonRenderer());
            // The adapter is set on the cluster item marker collection, so only single-item
            // markers use this layout; their tag is set to a Person by PersonRenderer.
            mClusterManager.getMarkerCollection().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.custominfowindow, null);
                    Person person = (Person) marker.getTag();
                    AppCompatTextView title = view.findViewById(R.id.tv_title);
                    AppCompatTextView subtitle = view.findViewById(R.id.tv_subtitle);
                    CircleImageView imageView = view.findViewById(R.id.iv_profile);
                    // A marker without a title shows the fixed text "Cluster Item".
                    title.setText(marker.getTitle() != null ? marker.getTitle() : "Cluster Item");
                    subtitle.setText(marker.getSnippet());

                    // Info windows are drawn as still images, so the first one loads its photo
                    // with an InfoWindowRefresher that shows the window again once the image
                    // arrives.
                    if (not_first_time_showing_info_window) {
                        Picasso.get().load(person.getProfilePhoto()).placeholder(R.drawable.ic_dummy_user_profile).into(imageView);
                    } else {
                        not_first_time_showing_info_window = true;
                        // A non-zero profilePhoto is loaded as a drawable resource id; zero falls
                        // back to profilePhotoUrl.
                        if (person.getProfilePhoto() != 0) {
                            Picasso.get().load(person.getProfilePhoto()).placeholder(R.drawable.ic_dummy_user_profile).into(imageView, new InfoWindowRefresher(marker));
                        } else
                            Picasso.get().load(person.getProfilePhotoUrl()).placeholder(R.drawable.ic_dummy_user_profile).into(imageView, new InfoWindowRefresher(marker));
                    }
                    return view;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
            // Handing camera-idle, marker-click and info-window-click events to the cluster
            // manager lets it re-cluster when the camera stops and pass item clicks to the
            // listener below.
            mMap.setOnCameraIdleListener(mClusterManager);
            mMap.setOnMarkerClickListener(mClusterManager);
            mMap.setOnInfoWindowClickListener(mClusterManager);
            // Finds every list entry whose id matches the clicked person, opens PanditDetails with
            // that entry and, when a user is logged in, logs a "MapActivity" analytics event with
            // the user's id, type, mobile number and full name.
            mClusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<Person>() {
                @Override
                public void onClusterItemInfoWindowClick(Person person) {
                    for (int i = 0; i < panditJiDataList.size(); i++) {
                        if (panditJiDataList.get(i).getPanditjiId() == person.panditId) {
                            Intent intent = new Intent(MapActivity.this, PanditDetails.class);
                            intent.putExtra(AppConstants.INTENT_DATA_MODEL, panditJiDataList.get(i));
                            if (globals.getUserDetails() != null) {
                                bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                                bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                                bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                                bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                                firebaseAnalytics.logEvent("MapActivity", bundle);
                            }
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    }
                }
            });
            // Renders the items the manager holds right now.
            mClusterManager.cluster();

        } else {
            // Store mode mirrors the pandit setup, with Store items, StoreRender and StoreDetails.
            storeClusterManager = new ClusterManager<Store>(this, mMap);
            storeClusterManager.setRenderer(new StoreRender());
            storeClusterManager.getMarkerCollection().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    View view = LayoutInflater.from(MapActivity.this).inflate(R.layout.custominfowindow, null);
                    // StoreRender sets each item marker's tag to its Store, which makes this cast
                    // hold.
                    Store store = (Store) marker.getTag();
                    AppCompatTextView title = view.findViewById(R.id.tv_title);
                    AppCompatTextView subtitle = view.findViewById(R.id.tv_subtitle);
                    CircleImageView imageView = view.findViewById(R.id.iv_profile);
                    title.setText(marker.getTitle() != null ? marker.getTitle() : "Cluster Item");
                    subtitle.setText(marker.getSnippet());

                    if (not_first_time_showing_info_window) {
                        Picasso.get().load(store.getProfilePhoto()).placeholder(R.drawable.ic_dummy_user_profile).into(imageView);
                    } else {
                        not_first_time_showing_info_window = true;
                        if (store.getProfilePhoto() != 0) {
                            Picasso.get().load(store.getProfilePhoto()).placeholder(R.drawable.ic_dummy_user_profile).into(imageView, new InfoWindowRefresher(marker));
                        } else
                            Picasso.get().load(store.getProfilePhotoUrl()).placeholder(R.drawable.ic_dummy_user_profile).into(imageView, new InfoWindowRefresher(marker));
                    }
                    return view;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
            mMap.setOnCameraIdleListener(storeClusterManager);
            mMap.setOnMarkerClickListener(storeClusterManager);
            mMap.setOnInfoWindowClickListener(storeClusterManager);

            // Opens StoreDetails for each store entry whose shopkeeper id matches; unlike pandit
            // mode, no analytics event is logged.
            storeClusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<Store>() {
                @Override
                public void onClusterItemInfoWindowClick(Store store) {
                    for (int i = 0; i < storeDataList.size(); i++) {
                        if (storeDataList.get(i).getShopkeeperId() == store.shopkeeperId) {
                            Intent intent = new Intent(MapActivity.this, StoreDetails.class);
                            intent.putExtra(AppConstants.INTENT_DATA_MODEL, storeDataList.get(i));
                            startActivity(intent);
                            overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
                        }
                    }
                }
            });
            storeClusterManager.cluster();
        }

        // Chooses the first camera position: a pandit model with a non-empty lat and lng centers
        // on it, otherwise the device fix is used, and with no fix the fixed default point is
        // used. In pandit mode without a model, this block does not move the camera and leaves it
        // to the location code.
        if (!from.isEmpty()) {
            if (from.equalsIgnoreCase(AppConstants.PANDIT) || from.equalsIgnoreCase("Panditji")) {
                if (panditJiDataModel != null) {
                    // Pandit coordinates are strings and are parsed with Double.parseDouble.
                    if (panditJiDataModel.getLat() != null && !panditJiDataModel.getLat().isEmpty() && panditJiDataModel.getLng() != null && !panditJiDataModel.getLng().isEmpty()) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(panditJiDataModel.getLat()), Double.parseDouble(panditJiDataModel.getLng())), zoom));

                    } else {
                        if (latitude != 0 && longitude != 0) {
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));

                        } else {
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.5031860, -0.1264460), zoom));

                        }
                    }
                }
            } else if (from.equals(AppConstants.STORES)) {
                if (shopkepperDataModel != null) {
                    if (shopkepperDataModel.getLat() != null && shopkepperDataModel.getLat() != 0 && shopkepperDataModel.getLng() != null && shopkepperDataModel.getLng() != 0) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(shopkepperDataModel.getLat(), shopkepperDataModel.getLng()), zoom));

                    }
                } else {
                    if (latitude != 0 && longitude != 0) {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));

                    } else {
                        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.5031860, -0.1264460), zoom));

                    }
                }
            }
        } else {
            // Without a FROM value, the camera goes to the device fix or else the default point.
            if (latitude != 0 && longitude != 0) {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), zoom));

            } else {
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(51.5031860, -0.1264460), zoom));

            }
        }

        // Adds either every plotable list entry or just the single passed-in item to the cluster
        // manager built above.
        if (from.equalsIgnoreCase(AppConstants.PANDIT) || from.equalsIgnoreCase("Panditji")) {
            if (panditJiDataModel == null) {
                addMarkers(panditJiDataList);
            } else {
                addSingleMarker(panditJiDataModel);

            }
        } else if (from.equalsIgnoreCase(AppConstants.STORES)) {
            if (shopkepperDataModel == null) {
                addMarkersShopkeepers(storeDataList);
            } else {
                addSingleMarkerShopkeeper(shopkepperDataModel);
            }
        }
    }

    //Set Single Store Item Marker
    private void addSingleMarkerShopkeeper(ShopkepperDataModel shopkepperDataModel) {
        if (shopkepperDataModel != null && shopkepperDataModel.getLat() != null && shopkepperDataModel.getLng() != null)
            storeClusterManager.addItem(new Store(getLatLng(shopkepperDataModel.getLat(), shopkepperDataModel.getLng()), shopkepperDataModel.getFirstName(), shopkepperDataModel.getAddress(), shopkepperDataModel.getProfileLogo(), shopkepperDataModel.getShopkeeperId()));
    }

    //Set Stores Data Marker For Loop
    private void addMarkersShopkeepers(ArrayList<ShopkepperDataModel> storeDataList) {
        if (storeDataList != null) {
            for (ShopkepperDataModel shopkepperDataModel : storeDataList) {
                // Stores whose latitude or longitude is missing or exactly 0 are left off the map.
                if (shopkepperDataModel.getLat() != null && shopkepperDataModel.getLat() != 0 && shopkepperDataModel.getLng() != null && shopkepperDataModel.getLng() != 0) {
                    storeClusterManager.addItem(new Store(getLatLng(shopkepperDataModel.getLat(), shopkepperDataModel.getLng()), shopkepperDataModel.getFirstName(), shopkepperDataModel.getAddress(), shopkepperDataModel.getProfileLogo(), shopkepperDataModel.getShopkeeperId()));

                }
            }
        }
    }

    //Set Panditji Single Item Marker
    private void addSingleMarker(FindPanditDataModel panditJiDataListModel) {
        if (panditJiDataListModel != null)
            mClusterManager.addItem(new Person(getLatLng(panditJiDataListModel.getLat(), panditJiDataListModel.getLng()), panditJiDataListModel.getFirstName(), panditJiDataListModel.getAddress(), panditJiDataListModel.getProfileLogo(), panditJiDataListModel.getPanditjiId()));
    }

    //Set Pandit Data Marker For Loop
    private void addMarkers(ArrayList<FindPanditDataModel> panditJiDataList) {
        if (panditJiDataList != null) {
            for (FindPanditDataModel findPanditDataModel : panditJiDataList) {
                if (findPanditDataModel.getLat() != null && !findPanditDataModel.getLat().equals("0") && !findPanditDataModel.getLat().isEmpty() && findPanditDataModel.getLng() != null && !findPanditDataModel.getLng().equals("0") && !findPanditDataModel.getLng().isEmpty()) {
                    mClusterManager.addItem(new Person(getLatLng(findPanditDataModel.getLat(), findPanditDataModel.getLng()), findPanditDataModel.getFirstName(), findPanditDataModel.getAddress(), findPanditDataModel.getProfileLogo(), findPanditDataModel.getPanditjiId()));
                }
            }
        }
    }

    /**
     * Parses both strings when both are present; otherwise it returns a random point with latitude
     * in [21, 22) and longitude in [72, 73). A non-numeric string makes parseDouble throw
     * NumberFormatException.
     */
    private LatLng getLatLng(String latitude, String longitude) {
        if (latitude != null && longitude != null) {
            return new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
        } else
            return new LatLng(random(21, 22), random(72, 73));
    }

    /**
     * The callers check both values for null before calling, since unboxing a null Double throws.
     */
    private LatLng getLatLng(Double latitude, Double longitude) {
        return new LatLng(latitude, longitude);
    }

    /**
     * Scales nextDouble's [0, 1) value into [min, max): for example 0.5 with min 21 and max 22
     * gives 21.5.
     */
    private double random(double min, double max) {
        return mRandom.nextDouble() * (max - min) + min;
    }

    @Override
    protected void onDestroy() {
        // Unregisters the one-shot callback so a pending fix is not delivered after the activity
        // is destroyed.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /**
     * Draws each single store as its profilePhoto drawable, and draws each group of two or more as
     * a mosaic of up to four photos labelled with the group size.
     */
    private class StoreRender extends DefaultClusterRenderer<Store> {
        /**
         * Produces single-item icons from mImageView.
         */
        private final IconGenerator mIconGenerator = new IconGenerator(getApplicationContext());

        /**
         * Produces cluster icons from the multi_profile layout, whose image view is
         * mClusterImageView.
         */
        private final IconGenerator mClusterIconGenerator = new IconGenerator(getApplicationContext());

        private final ImageView mImageView;

        private final ImageView mClusterImageView;

        /**
         * Icon size in pixels, used both for the single-item image view and for the mosaic bounds.
         */
        private final int mDimension;

        public StoreRender() {
            // The superclass receives the storeClusterManager field, so that manager must be
            // assigned before this renderer is created.
            super(getApplicationContext(), mMap, storeClusterManager);
            View multiProfile = getLayoutInflater().inflate(R.layout.multi_profile, null);
            mClusterIconGenerator.setContentView(multiProfile);
            mClusterImageView = multiProfile.findViewById(R.id.image);
            mImageView = new ImageView(getApplicationContext());
            // The dimension is converted to whole pixels; the padding below is applied on all four
            // sides of the icon.
            mDimension = (int) getResources().getDimension(R.dimen.custom_profile_image);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(mDimension, mDimension));
            int padding = (int) getResources().getDimension(R.dimen.custom_profile_padding);
            mImageView.setPadding(padding, padding, padding, padding);
            mIconGenerator.setContentView(mImageView);
        }

        @Override
        protected void onBeforeClusterItemRendered(@NonNull Store store, @NonNull MarkerOptions markerOptions) {
            // Draw a single store.
            // Set the info window to show its name.
            markerOptions.icon(getItemIcon(store)).title(store.name).snippet(store.address);
        }

        @Override
        protected void onClusterItemUpdated(@NonNull Store store, @NonNull Marker marker) {
            // Same implementation as onBeforeClusterItemRendered() (to update cached markers)
            marker.setIcon(getItemIcon(store));
            marker.setTitle(store.name);
            // The tag is reset because updated markers are reused, and the info window adapter
            // casts the tag to Store.
            marker.setTag(store);

        }

        @Override
        protected void onClusterItemRendered(@NonNull Store clusterItem, @NonNull Marker marker) {
            // The tag is set before super so it is already present when an info window for this
            // marker is first requested.
            marker.setTag(clusterItem);
            super.onClusterItemRendered(clusterItem, marker);
        }

        private BitmapDescriptor getItemIcon(Person person) {
            mImageView.setImageResource(person.profilePhoto);

            Bitmap icon = mIconGenerator.makeIcon();

            return BitmapDescriptorFactory.fromBitmap(icon);

        }

        /**
         * Every icon is drawn through one shared ImageView, so icons are made one at a time;
         * makeIcon captures the view's current image into a new bitmap.
         */
        private BitmapDescriptor getItemIcon(Store store) {
            mImageView.setImageResource(store.profilePhoto);
            Bitmap icon = mIconGenerator.makeIcon();
            return BitmapDescriptorFactory.fromBitmap(icon);
        }

        @Override
        protected void onBeforeClusterRendered(@NonNull Cluster<Store> cluster, @NonNull MarkerOptions markerOptions) {
            //Draw multiple stores.
            // Note: This method runs on the UI thread. Don't spend too much time in here.
            markerOptions.icon(getClusterIcon(cluster));
        }

        @Override
        protected void onClusterUpdated(@NonNull Cluster<Store> cluster, @NonNull Marker marker) {
            // Same implementation as onBeforeClusterRendered() (to update cached markers)
            marker.setIcon(getClusterIcon(cluster));
        }

        /*
        Get a descriptor for multiple stores (a cluster) to be used for a cluster marker.
        <p>Note: This method runs on the UI thread. Don't spend too much time in here.
        @param cluster cluster to draw a BitmapDescriptor for.
        @return a BitmapDescriptor representing a cluster.

         */
        private BitmapDescriptor getClusterIcon(Cluster<Store> cluster) {
            // Capacity is the number of photos drawn, at most four.
            List<Drawable> profilePhotos = new ArrayList<Drawable>(Math.min(4, cluster.getSize()));
            int width = mDimension;
            int height = mDimension;

            for (Store p : cluster.getItems()) {
                // Draw 4 at most.
                if (profilePhotos.size() == 4) break;
                // profilePhoto is used as a drawable resource id here.
                Drawable drawable = getResources().getDrawable(p.profilePhoto);
                drawable.setBounds(0, 0, width, height);
                profilePhotos.add(drawable);
            }
            MultiDrawable multiDrawable = new MultiDrawable(profilePhotos);
            multiDrawable.setBounds(0, 0, width, height);

            mClusterImageView.setImageDrawable(multiDrawable);
            // The cluster icon's text is the cluster size.
            Bitmap icon = mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()));
            return BitmapDescriptorFactory.fromBitmap(icon);
        }

        @Override
        protected boolean shouldRenderAsCluster(@NonNull Cluster<Store> cluster) {
            // Any group of two or more items is drawn as one cluster marker.
            return cluster.getSize() > 1;
        }
    }

    /**
     * Same drawing rules as StoreRender, applied to Person items and to the pandit cluster
     * manager.
     */
    private class PersonRenderer extends DefaultClusterRenderer<Person> {
        private final IconGenerator mIconGenerator = new IconGenerator(getApplicationContext());

        private final IconGenerator mClusterIconGenerator = new IconGenerator(getApplicationContext());

        private final ImageView mImageView;

        private final ImageView mClusterImageView;

        private final int mDimension;

        public PersonRenderer() {
            // Reads mClusterManager, which onMapReady assigns before creating this renderer.
            super(getApplicationContext(), mMap, mClusterManager);
            View multiProfile = getLayoutInflater().inflate(R.layout.multi_profile, null);
            mClusterIconGenerator.setContentView(multiProfile);
            mClusterImageView = multiProfile.findViewById(R.id.image);
            mImageView = new ImageView(getApplicationContext());
            // Icon size in pixels; the same value sets the mosaic bounds in getClusterIcon.
            mDimension = (int) getResources().getDimension(R.dimen.custom_profile_image);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(mDimension, mDimension));
            int padding = (int) getResources().getDimension(R.dimen.custom_profile_padding);
            mImageView.setPadding(padding, padding, padding, padding);
            mIconGenerator.setContentView(mImageView);
        }

        @Override
        protected void onBeforeClusterItemRendered(@NonNull Person person, @NonNull MarkerOptions markerOptions) {
            // Draw a single person.
            // Set the info window to show their name.
            markerOptions.icon(getItemIcon(person)).title(person.name).snippet(person.address);
        }

        @Override
        protected void onClusterItemUpdated(@NonNull Person person, @NonNull Marker marker) {
            // Same implementation as onBeforeClusterItemRendered() (to update cached markers)
            marker.setIcon(getItemIcon(person));
            marker.setTitle(person.name);
            // Reused markers get their tag again because the info window adapter casts it to
            // Person.
            marker.setTag(person);

        }

        @Override
        protected void onClusterItemRendered(@NonNull Person clusterItem, @NonNull Marker marker) {
            // The tag is set before super so the first info window request can find the Person.
            marker.setTag(clusterItem);
            super.onClusterItemRendered(clusterItem, marker);
        }

        /**
         * Shares mImageView across calls, so icons are made one at a time; each makeIcon call
         * captures the current image into a new bitmap.
         */
        private BitmapDescriptor getItemIcon(Person person) {
            mImageView.setImageResource(person.profilePhoto);

            Bitmap icon = mIconGenerator.makeIcon();

            return BitmapDescriptorFactory.fromBitmap(icon);

        }

        @Override
        protected void onBeforeClusterRendered(@NonNull Cluster<Person> cluster, @NonNull MarkerOptions markerOptions) {
            //Draw multiple people.
            // Note: This method runs on the UI thread. Don't spend too much time in here.
            markerOptions.icon(getClusterIcon(cluster));
        }

        @Override
        protected void onClusterUpdated(@NonNull Cluster<Person> cluster, @NonNull Marker marker) {
            // Same implementation as onBeforeClusterRendered() (to update cached markers)
            marker.setIcon(getClusterIcon(cluster));
        }

        /*
        Get a descriptor for multiple people (a cluster) to be used for a cluster marker.
        <p>Note: This method runs on the UI thread. Don't spend too much time in here.
        @param cluster cluster to draw a BitmapDescriptor for.
        @return a BitmapDescriptor representing a cluster.

         */
        private BitmapDescriptor getClusterIcon(Cluster<Person> cluster) {
            // Capacity is the number of photos drawn, at most four.
            List<Drawable> profilePhotos = new ArrayList<Drawable>(Math.min(4, cluster.getSize()));
            int width = mDimension;
            int height = mDimension;

            for (Person p : cluster.getItems()) {
                // Draw 4 at most.
                if (profilePhotos.size() == 4) break;
                // profilePhoto is used as a drawable resource id here.
                Drawable drawable = getResources().getDrawable(p.profilePhoto);
                drawable.setBounds(0, 0, width, height);
                profilePhotos.add(drawable);
            }
            MultiDrawable multiDrawable = new MultiDrawable(profilePhotos);
            multiDrawable.setBounds(0, 0, width, height);

            mClusterImageView.setImageDrawable(multiDrawable);
            Bitmap icon = mClusterIconGenerator.makeIcon(String.valueOf(cluster.getSize()));
            return BitmapDescriptorFactory.fromBitmap(icon);
        }

        @Override
        protected boolean shouldRenderAsCluster(@NonNull Cluster<Person> cluster) {
            // Any group of two or more pandits is drawn as one cluster marker.
            return cluster.getSize() > 1;
        }
    }

    /**
     * Picasso callback that calls showInfoWindow on its marker after the image loads, which
     * redraws the open info window with the photo; on error it does nothing and the placeholder
     * stays.
     */
    private static class InfoWindowRefresher implements Callback {
        /**
         * The marker whose info window is redrawn after a successful load.
         */
        private final Marker markerToRefresh;

        private InfoWindowRefresher(Marker markerToRefresh) {
            this.markerToRefresh = markerToRefresh;
        }

        @Override
        public void onSuccess() {
            markerToRefresh.showInfoWindow();
        }

        @Override
        public void onError(Exception e) {

        }
    }
}

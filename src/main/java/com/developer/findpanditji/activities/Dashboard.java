/*
 * onCreate binds views, takes the Globals application object and builds the pandit row and the
 * drawer. The drawer's items depend on whether the user is a guest or a pandit. Server loading
 * starts on the first connected network event and happens once per activity instance: banners,
 * configuration (which may refresh the locally stored puja types), location followed by the nearby
 * pandit list, and the FCM token. onResume refreshes the header and the cart badge. Each
 * CommonPresenter call reports back through one of the view interfaces this class implements, and
 * every failure path goes through onApiFailure. Drawer clicks are matched by visible label, so
 * getNavigationList and OnNavigationClick must use the same string resources.
 */
package com.developer.findpanditji.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.CoreApp;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.DashboardPanditJiAdapter;
import com.developer.findpanditji.blog.BlogActivity;
import com.developer.findpanditji.chat.ChatListActivity;
import com.developer.findpanditji.adapters.NavigationAdapter;
import com.developer.findpanditji.appointment.pandit.MyOrderActivity;
import com.developer.findpanditji.appointment.yajman.YajmanOrderActivity;
import com.developer.findpanditji.availability.AvailabilityActivity;
import com.developer.findpanditji.db.model.Puja;
import com.developer.findpanditji.db.model.PujaType;
import com.developer.findpanditji.db.model.VersionCheck;
import com.developer.findpanditji.favouritepandit.FavouritePanditListActivity;
import com.developer.findpanditji.livestreaming.LiveStreamingActivity;
import com.developer.findpanditji.festivalcalendar.FestivalCalendarActivity;
import com.developer.findpanditji.horoscope.HoroscopeActivity;
import com.developer.findpanditji.libs.compass.main.CompassActivity;
import com.developer.findpanditji.models.CartCountModel;
import com.developer.findpanditji.models.ConfigModel;
import com.developer.findpanditji.models.NavigationModel;
import com.developer.findpanditji.models.dashboard_image.ImageResponse;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditDataModel;
import com.developer.findpanditji.models.find_pandiji_list_details.FindPanditJiResponse;
import com.developer.findpanditji.mvp.CartCountView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.ConfigView;
import com.developer.findpanditji.mvp.DashboardImageView;
import com.developer.findpanditji.mvp.FCMTokenView;
import com.developer.findpanditji.mvp.RateUsView;
import com.developer.findpanditji.mvp.SignOutView;
import com.developer.findpanditji.mvp.UpdateLanguageView;
import com.developer.findpanditji.mygod.MantraGuestActivity;
import com.developer.findpanditji.mygod.MantraJaapActivity;
import com.developer.findpanditji.mygod.MyGodListActivity;
import com.developer.findpanditji.panchang.PanchangActivity;
import com.developer.findpanditji.product.CartActivity;
import com.developer.findpanditji.product.OrderHistoryActivity;
import com.developer.findpanditji.product.ProductCategoryGridActivity;
import com.developer.findpanditji.quotes.QuotesActivity;
import com.developer.findpanditji.recipe.RecipeListActivity;
import com.developer.findpanditji.selectpujatype.PujaTypeCategoryDataModel;
import com.developer.findpanditji.service.ClearService;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.ConstantEnum;
import com.developer.findpanditji.utility.GeocodingLocation;
import com.developer.findpanditji.utility.Globals;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.location.LocationServices;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rd.PageIndicatorView;

import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import pl.pzienowicz.autoscrollviewpager.AutoScrollViewPager;
import ru.nikartm.support.ImageBadgeView;

/**
 * Home screen: banner images, the tiles and the drawer that open every part of the app, and the
 * pandits near the user's location. It also keeps the server's configuration and the puja type
 * list up to date, sends the FCM token, and switches the app's language.
 */
public class Dashboard extends BaseAppCompatActivity implements DashboardImageView, ConfigView, CommonView,
        CartCountView, SignOutView, UpdateLanguageView, FCMTokenView, RateUsView,
        DashboardPanditJiAdapter.OnRecyclerClickEvent, NavigationAdapter.OnNavigationClick {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.rcNavigationList)
    RecyclerView rcNavigationList;
    @BindView(R.id.mDrawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.img_notification)
    ImageView img_notification;
    @BindView(R.id.img_cart)
    ImageView img_cart;
    @BindView(R.id.mLoopingViewPager)
    AutoScrollViewPager mLoopingViewPager;
    @BindView(R.id.mPageIndicatorView)
    PageIndicatorView mPageIndicatorView;
    @BindView(R.id.txt_username)
    AppCompatTextView txt_username;
    @BindView(R.id.txt_email)
    AppCompatTextView txt_email;
    @BindView(R.id.tv_version_name)
    AppCompatTextView tv_version_name;
    @BindView(R.id.tv_location)
    AppCompatTextView tv_location;
    @BindView(R.id.iv_user_profile)
    RoundedImageView iv_user_profile;
    @BindView(R.id.rv_panditlist)
    RecyclerView rv_panditlist;
    @BindView(R.id.li_pandit)
    LinearLayout li_pandit;
    @BindView(R.id.btn_set_availabilty)
    AppCompatButton btn_set_availabilty;
    @BindView(R.id.li_book_pandit)
    LinearLayoutCompat li_book_pandit;
    @BindView(R.id.iv_navigation_menu)
    AppCompatImageView iv_navigation_menu;
    @BindView(R.id.cart_badge)
    ImageBadgeView cart_badge;

    /**
     * Application-wide state: guest flag, signed-in user, language and the stored server config.
     */
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    GeocodingLocation geocodingLocation;
    DashboardPanditJiAdapter mDashboardPanditJiAdapter;
    /**
     * The single list the adapter was built with; onSuccess clears and refills it in place before
     * calling refreshList.
     */
    ArrayList<FindPanditDataModel> panditList = new ArrayList<>();
    /**
     * Kept as a field so onLanguageChecked can dismiss the dialog once a choice is made.
     */
    Dialog languageDialog;
    /**
     * Holds the choice while the server request runs; onLanguageSuccess applies it only after res
     * "1".
     */
    String selectedLanguage;
    /**
     * Guards the one-time load in onNetworkConnectionChanged; only a new instance resets it, e.g.
     * after recreate on a language change.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);
        // The cast relies on the application class being Globals; any other application class
        // would throw ClassCastException here.
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        geocodingLocation = new GeocodingLocation(this, globals);

        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.app_name));
        // The menu icon inside the drawer closes it; the toolbar's up button opens it through
        // onSupportNavigateUp.
        iv_navigation_menu.setOnClickListener(v -> mDrawerLayout.closeDrawer(GravityCompat.START));
        tv_version_name.setText(getString(R.string.version_name, globals.getAppVersion()));

        rv_panditlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mDashboardPanditJiAdapter = new DashboardPanditJiAdapter(this, panditList, this);
        rv_panditlist.setAdapter(mDashboardPanditJiAdapter);

        rcNavigationList.setLayoutManager(new LinearLayoutManager(this));
        // Drawer items are built once here from the guest and pandit state; onResume does not
        // rebuild them.
        rcNavigationList.setAdapter(new NavigationAdapter(this, getNavigationList(), this));
        // Reports the user offline when the app is removed from the recent tasks.
        startService(new Intent(this, ClearService.class));

        // Only signed-in pandits see the availability button; for guests, isUserType returns false
        // before the user type is read.
        btn_set_availabilty.setVisibility(isUserType(ConstantEnum.UserType.PANDIT) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so profile changes made on other screens show in
        // the drawer header.
        setUserDetails();
        // Guests have no cart, so the badge is hidden without a request.
        if (!globals.getGuestUser()) {
            new CommonPresenter(this, globals, (CartCountView) this)
                    .cartCount(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
        } else {
            cart_badge.setVisibility(View.GONE);
        }
    }

    /**
     * The first connected event loads everything the screen shows from the server.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // isLoaded is set before the requests go out, so a later reconnect does not repeat them,
        // even if they failed.
        if (isConnected && !isLoaded) {
            isLoaded = true;
            new CommonPresenter(this, globals, (DashboardImageView) this).ApiGetDashBoardImages();
            new CommonPresenter(this, globals, (ConfigView) this).ApiGetConfig();
            // The pandit list waits for the permission result and the location lookup, so it
            // usually arrives after the other answers.
            checkLocationPermission();
            sendFirebaseToken();
        }
    }

    private boolean isUserType(ConstantEnum.UserType userType) {
        // The guest check comes first because only a signed-in user has details to read; a
        // signed-in user whose type equals PANDIT's code gives true.
        return !globals.getGuestUser() && globals.getUserDetails().getmUserType() == userType.getUserType();
    }

    private void setUserDetails() {
        if (globals.getGuestUser()) {
            txt_username.setText(R.string.guest_user);
            txt_email.setText("");
            // A guest gets an empty image URL with the YAJMAN type, the same placeholder call a
            // signed-in yajman without a photo would get.
            Globals.LoadImagewithURL(this, iv_user_profile, "", ConstantEnum.UserType.YAJMAN.getUserType());
        } else {
            txt_username.setText(globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
            txt_email.setText(globals.getUserDetails().getmEmailId());
            Globals.LoadImagewithURL(this, iv_user_profile, globals.getUserDetails().getProfileLogo(), globals.getUserDetails().getmUserType());
        }
    }

    private ArrayList<NavigationModel> getNavigationList() {
        ArrayList<NavigationModel> list = new ArrayList<>();
        list.add(new NavigationModel(getString(R.string.profile), R.drawable.icon_yajman));
        list.add(new NavigationModel(getString(R.string.notification), R.drawable.ic_notification));
        list.add(new NavigationModel(getString(R.string.my_puja_appointment), R.drawable.ic_puja_tab));
        list.add(new NavigationModel(getString(R.string.event_calendar), R.drawable.ic_calendar));
        // Live stream is added only for signed-in pandits, so later positions shift by one between
        // user types; matching clicks by label is unaffected by that shift.
        if (isUserType(ConstantEnum.UserType.PANDIT)) {
            list.add(new NavigationModel(getString(R.string.nav_live_stream), R.drawable.icon_video_on));
        }
        list.add(new NavigationModel(getString(R.string.language), R.drawable.ic_language));
        list.add(new NavigationModel(getString(R.string.rate_us), R.drawable.ic_rate_us));
        list.add(new NavigationModel(getString(R.string.share), R.drawable.ic_share));
        list.add(new NavigationModel(getString(R.string.tv_product_list), R.drawable.ic_store_tab));
        list.add(new NavigationModel(getString(R.string.my_orders), R.drawable.ic_history));
        list.add(new NavigationModel(getString(R.string.mantra_jaap), R.drawable.placeholder_mantra));
        list.add(new NavigationModel(getString(R.string.blog), R.drawable.icon_blogplaceholder));
        list.add(new NavigationModel(getString(R.string.favourite_pandit), R.drawable.fav_fill));
        list.add(new NavigationModel(getString(R.string.chat), R.drawable.ic_message));
        // The last label switches between log in and log out; OnNavigationClick uses it to choose
        // between opening SignIn and calling the sign-out API.
        list.add(new NavigationModel(getString(globals.getGuestUser() ? R.string.log_in : R.string.log_out), R.drawable.ic_log_out));
        return list;
    }

    @Override
    public void OnNavigationClick(NavigationModel navigationModel, int position) {
        // The drawer closes first for every item, including the ones that only open a dialog.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        String name = navigationModel.getNavigationName();
        // The branches are ordered. Items open to guests come before the guest check, and every
        // branch after it needs a signed-in user, so a guest tapping one of those gets the sign-in
        // dialog instead.
        if (name.equals(getString(R.string.language))) {
            LanguageDialog();
        } else if (name.equals(getString(R.string.share))) {
            shareApp();
        } else if (name.equals(getString(R.string.mantra_jaap))) {
            Globals.GetStartIntent(this, globals.getGuestUser() ? MantraGuestActivity.class : MantraJaapActivity.class, false);
        } else if (name.equals(getString(R.string.blog))) {
            Globals.GetStartIntent(this, BlogActivity.class, false);
        } else if (name.equals(getString(R.string.log_in))) {
            Globals.GetStartIntent(this, SignIn.class, false);
        } else if (name.equals(getString(R.string.tv_product_list))) {
            Globals.GetStartIntent(this, ProductCategoryGridActivity.class, false);
        } else if (globals.getGuestUser()) {
            globals.GuestUserDialog(this);
        } else if (name.equals(getString(R.string.notification))) {
            Globals.GetStartIntent(this, NotificationActivity.class, false);
        } else if (name.equals(getString(R.string.my_puja_appointment))) {
            Globals.GetStartIntent(this, isUserType(ConstantEnum.UserType.PANDIT) ? MyOrderActivity.class : YajmanOrderActivity.class, false);
        } else if (name.equals(getString(R.string.event_calendar))) {
            Globals.GetStartIntent(this, EventCalendarActivity.class, false);
        } else if (name.equals(getString(R.string.chat))) {
            Globals.GetStartIntent(this, ChatListActivity.class, false);
        } else if (name.equals(getString(R.string.nav_live_stream))) {
            Globals.GetStartIntent(this, LiveStreamingActivity.class, false);
        } else if (name.equals(getString(R.string.profile))) {
            Globals.GetStartIntent(this, SettingsActivity.class, false);
        } else if (name.equals(getString(R.string.rate_us))) {
            RateUsDialog();
        } else if (name.equals(getString(R.string.favourite_pandit))) {
            Globals.GetStartIntent(this, FavouritePanditListActivity.class, false);
        } else if (name.equals(getString(R.string.my_orders))) {
            Globals.GetStartIntent(this, OrderHistoryActivity.class, false);
        } else if (name.equals(getString(R.string.log_out))) {
            // The ids are sent as strings; on success, onSignOutSuccess clears the local session.
            new CommonPresenter(this, globals, (SignOutView) this).ApiPostSignOut(
                    String.valueOf(globals.getUserDetails().getmUserId()), String.valueOf(globals.getUserDetails().getmUserType()));
        }
    }

    /** Opens a screen that needs a signed-in user; a guest is asked to sign in instead. */
    private void startSignedIn(Class<?> screen) {
        if (globals.getGuestUser()) {
            globals.GuestUserDialog(this);
        } else {
            Globals.GetStartIntent(this, screen, false);
        }
    }

    @OnClick({R.id.img_notification, R.id.img_cart, R.id.iv_user_profile, R.id.btn_set_availabilty, R.id.li_book_pandit,
            R.id.div_find_pandit_ji, R.id.div_live_darshan, R.id.div_puja_samgri_store, R.id.div_horoscope, R.id.div_compass,
            R.id.div_contact_us, R.id.div_panchang, R.id.div_festival, R.id.div_share, R.id.div_quotes, R.id.div_recipe,
            R.id.div_bhakti_sangrah})
    public void onClick(View view) {
        // Tiles routed through startSignedIn need an account; the rest also open for guests.
        switch (view.getId()) {
            case R.id.iv_user_profile:
                startSignedIn(SettingsActivity.class);
                break;
            case R.id.div_contact_us:
                Globals.GetStartIntent(this, ContactUs.class, false);
                break;
            case R.id.img_notification:
                startSignedIn(NotificationActivity.class);
                break;
            case R.id.btn_set_availabilty:
                startSignedIn(AvailabilityActivity.class);
                break;
            case R.id.li_book_pandit:
                Globals.GetStartIntent(this, BookPanditActivity.class, false);
                break;
            case R.id.div_puja_samgri_store:
                Globals.GetStartIntent(this, FindPujaSamgri.class, false);
                break;
            case R.id.img_cart:
                startSignedIn(CartActivity.class);
                break;
            case R.id.div_festival:
                Globals.GetStartIntent(this, FestivalCalendarActivity.class, false);
                break;
            case R.id.div_horoscope:
                Globals.GetStartIntent(this, HoroscopeActivity.class, false);
                break;
            case R.id.div_panchang:
                Globals.GetStartIntent(this, PanchangActivity.class, false);
                break;
            case R.id.div_compass:
                Globals.GetStartIntent(this, CompassActivity.class, false);
                break;
            case R.id.div_share:
                shareApp();
                break;
            case R.id.div_bhakti_sangrah:
                Globals.GetStartIntent(this, MyGodListActivity.class, false);
                break;
            case R.id.div_quotes:
                Globals.GetStartIntent(this, QuotesActivity.class, false);
                break;
            case R.id.div_recipe:
                Globals.GetStartIntent(this, RecipeListActivity.class, false);
                break;
            case R.id.div_live_darshan:
                Globals.GetStartIntent(this, LiveDarshan.class, false);
                break;
            case R.id.div_find_pandit_ji:
                Globals.GetStartIntent(this, FindPanditJi.class, false);
                break;
            default:
                break;
        }
    }

    private void shareApp() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text is the app description and the link on separate lines.
        intent.putExtra(Intent.EXTRA_TEXT, AppConstants.APP_DESCRIPTION + "\n" + AppConstants.APP_LINK);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up button opens the drawer instead of navigating back; returning true marks the
        // event as handled.
        mDrawerLayout.openDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, and leaves the screen only when the drawer is already
        // closed.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    // --- location and the pandits near it

    private void checkLocationPermission() {
        // Both outcomes end in loadPanditList, so the row loads with or without location access.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Asks only for the last known position, with no fresh fix; the result can be null
                // when the device has no cached location.
                LocationServices.getFusedLocationProviderClient(Dashboard.this).getLastLocation().addOnCompleteListener(task -> {
                    // A failed or null lookup leaves Globals.latitude and longitude as they were,
                    // and loadPanditList geocodes those.
                    if (task.isSuccessful() && task.getResult() != null) {
                        Globals.latitude = task.getResult().getLatitude();
                        Globals.longitude = task.getResult().getLongitude();
                    }
                    loadPanditList();
                });
            }

            @Override
            public void onPermissionDenied(List<String> deniedPermissions) {
                loadPanditList();
            }
        };
        // Asks for fine and coarse location together; the listener above receives the outcome.
        TedPermission.with(this)
                .setPermissionListener(permissionListener)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .check();
    }

    /**
     * Asks for the pandits of the area and city of the last known position, or for all pandits
     * when the position or its address is unknown.
     */
    private void loadPanditList() {
        String area = "";
        String city = "";
        try {
            // The area and city getters are read after this call on the same GeocodingLocation, so
            // they reflect this lookup.
            String location = geocodingLocation.getCityNameByCoordinates(Globals.latitude, Globals.longitude);
            tv_location.setText(location);
            area = geocodingLocation.getareaName() != null ? geocodingLocation.getareaName() : "";
            city = geocodingLocation.getcityName() != null ? geocodingLocation.getcityName() : "";
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Guests send user id 0.
        int userId = globals.getGuestUser() ? 0 : globals.getUserDetails().getmUserId();
        // The answer comes back to this class's onSuccess through CommonView.
        new CommonPresenter(this, globals, (CommonView) this).ApiGetDataList(userId, 1,
                ConstantEnum.UserType.PANDIT.getUserType(), "", area, city, 0);
    }

    @Override
    public void onShowProgress() {
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onSuccess(JSONObject response) {
        FindPanditJiResponse findPanditJiResponse = new Gson().fromJson(response.toString(), FindPanditJiResponse.class);
        // The list is cleared before res is checked, so a refusal or empty data empties the row
        // and hides the whole section.
        panditList.clear();
        if (findPanditJiResponse.getRes().equals("1") && findPanditJiResponse.getData() != null
                && findPanditJiResponse.getData().getRows() != null) {
            panditList.addAll(findPanditJiResponse.getData().getRows());
        }
        mDashboardPanditJiAdapter.refreshList(panditList);
        li_pandit.setVisibility(panditList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(ANError anError) {
        onApiFailure(anError);
    }

    @Override
    public void OnRecyclerItemClick(FindPanditDataModel findPanditDataModel, int pos, String from) {
        // The tapped pandit's model is passed whole to PanditDetails under INTENT_DATA_MODEL.
        Intent intent = new Intent(this, PanditDetails.class);
        intent.putExtra(AppConstants.INTENT_DATA_MODEL, findPanditDataModel);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    private void onApiFailure(ANError anError) {
        // Only a signed-in user with an InvalidToken error is sent to sign in again; guests and
        // every other error code get the generic message.
        if (anError.getErrorCode() == AppConstants.InvalidToken && !globals.getGuestUser()) {
            globals.SessionExpiredDialog(this, SignIn.class);
        } else {
            Globals.ApiErrorMessage(this);
        }
    }

    // --- banner images

    @Override
    public void onImageShowProgress() {
    }

    @Override
    public void onImageHideProgress() {
    }

    @Override
    public void onImageSuccess(JSONObject response) {
        ImageResponse imageResponse = new Gson().fromJson(response.toString(), ImageResponse.class);
        // A refusal or an empty image list leaves the pager without an adapter, with no message
        // shown.
        if (imageResponse.getRes().equals("1") && Globals.CheckArrayListIsEmpty(imageResponse.getmImageDataList())) {
            mLoopingViewPager.setAdapter(new CustomPagerAdapter(this, imageResponse.getmImageDataList()));
            // The indicator gets one dot per image and starts on the first one.
            mPageIndicatorView.setCount(imageResponse.getmImageDataList().size());
            mPageIndicatorView.setSelection(0);
            // Keeps the dots in step with the pager; isLoaded limits the banner request to one per
            // instance.
            mLoopingViewPager.addOnPageChangeListener(new androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    mPageIndicatorView.setSelection(position);
                }
            });
            // Auto-scroll advances one page every 3000 ms.
            mLoopingViewPager.setInterval(3000);
            mLoopingViewPager.startAutoScroll();
        }
    }

    @Override
    public void onImageFailure(ANError anError) {
        onApiFailure(anError);
    }

    // --- configuration and the puja type list

    @Override
    public void onConfigViewShowProgress() {
    }

    @Override
    public void onConfigViewHideProgress() {
    }

    @Override
    public void onConfigViewSuccess(JSONObject response) {
        ConfigModel configModel = new Gson().fromJson(response.toString(), ConfigModel.class);
        // A refusal or missing data keeps the stored config and skips the puja type check.
        if (!configModel.res.equals("1") || configModel.data == null) {
            return;
        }
        globals.setAwsConfig(configModel.data);
        globals.setContactNumber(configModel.data.contact_number);
        globals.setTermsConditionLink(configModel.data.terms_conditions_link);
        globals.setPrivacyLink(configModel.data.privacy_policy_link);
        globals.setEmailID(configModel.data.email_id);
        globals.setFaceBook(configModel.data.facebook_link);
        globals.setInsta(configModel.data.instagram_link);
        // The puja type version arrives with the config, so the check runs only after a successful
        // config load.
        syncPujaTypes(configModel.data.puja_type_version);
    }

    @Override
    public void onConfigViewFailure(ANError anError) {
        onApiFailure(anError);
    }

    /**
     * The puja types and their pujas are kept in the local database; they are fetched again when
     * the server's list version differs from the stored one (SignIn clears the stored version).
     */
    private void syncPujaTypes(int pujaTypeVersion) {
        // Only the first VersionCheck row counts. The server's int is compared as text with the
        // stored string, e.g. 7 matches "7". An empty PujaType table forces a fetch even when the
        // versions match.
        List<VersionCheck> versions = Globals.getDaoSession().getVersionCheckDao().loadAll();
        if (!versions.isEmpty() && String.valueOf(pujaTypeVersion).equals(versions.get(0).getPuja_type_version())
                && Globals.getDaoSession().getPujaTypeDao().count() > 0) {
            return;
        }
        // An anonymous CommonView keeps this answer out of the activity's own onSuccess, which
        // handles the pandit list.
        new CommonPresenter(this, globals, new CommonView() {
            @Override
            public void onShowProgress() {
            }

            @Override
            public void onHideProgress() {
            }

            @Override
            public void onSuccess(JSONObject response) {
                PujaTypeCategoryDataModel model = new Gson().fromJson(response.toString(), PujaTypeCategoryDataModel.class);
                if (!model.res.equals("1") || model.data == null) {
                    return;
                }
                List<PujaType> pujaTypes = new ArrayList<>();
                List<Puja> pujas = new ArrayList<>();
                // Each type becomes a PujaType row and each of its pujas a Puja row carrying the
                // type's para_type_id; a type without puja_master still gets its row. The null ids
                // are left for the database to assign.
                for (PujaTypeCategoryDataModel.Data data : model.data) {
                    pujaTypes.add(new PujaType(null, data.para_type_id, data.para_type_name, data.icon));
                    if (data.puja_master != null) {
                        for (PujaTypeCategoryDataModel.Puja_master puja : data.puja_master) {
                            pujas.add(new Puja(null, data.para_type_id, puja.para_value_id, puja.para_value_name));
                        }
                    }
                }
                // All three tables are wiped and refilled together. The version row is written
                // last, so if an earlier insert throws, no version is stored and the next config
                // load fetches again.
                Globals.getDaoSession().getPujaTypeDao().deleteAll();
                Globals.getDaoSession().getPujaDao().deleteAll();
                Globals.getDaoSession().getVersionCheckDao().deleteAll();
                Globals.getDaoSession().getPujaTypeDao().insertInTx(pujaTypes);
                Globals.getDaoSession().getPujaDao().insertInTx(pujas);
                Globals.getDaoSession().getVersionCheckDao().insert(new VersionCheck(null, String.valueOf(pujaTypeVersion)));
            }

            @Override
            public void onFailure(ANError anError) {
                onApiFailure(anError);
            }
        }).GetPujaListWithCategory("");
    }

    // --- FCM token

    @SuppressLint("HardwareIds")
    private void sendFirebaseToken() {
        // Every user's token is stored in Globals, but only a signed-in user's token is sent,
        // together with the device's ANDROID_ID.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(instanceIdResult -> {
            globals.setFirebaseToken(instanceIdResult.getToken());
            if (!globals.getGuestUser()) {
                String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                new CommonPresenter(this, globals, (FCMTokenView) this)
                        .updateFCMToken(androidId, globals.getUserDetails().getmUserId(), instanceIdResult.getToken());
            }
        });
    }

    @Override
    public void onShowFCMProgress() {
    }

    @Override
    public void onHideFCMProgress() {
    }

    @Override
    public void onFCMSuccess(JSONObject object) {
    }

    @Override
    public void onFCMFailure(ANError anError) {
        onApiFailure(anError);
    }

    // --- cart badge

    @Override
    public void onCartCountShowProgress() {
    }

    @Override
    public void onCartCountHideProgress() {
    }

    @Override
    public void onCartCountSuccess(JSONObject response) {
        CartCountModel cartCountModel = new Gson().fromJson(response.toString(), CartCountModel.class);
        // The badge shows only a positive count; zero, a refusal or missing data hide it.
        if (cartCountModel.res.equals("1") && cartCountModel.data != null && cartCountModel.data.count > 0) {
            cart_badge.setBadgeValue(cartCountModel.data.count);
            cart_badge.setVisibility(View.VISIBLE);
        } else {
            cart_badge.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCartCountFailure(ANError anError) {
        onApiFailure(anError);
    }

    // --- language

    private void LanguageDialog() {
        languageDialog = new Dialog(this);
        languageDialog.setContentView(R.layout.dialog_language);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        languageDialog.getWindow().setLayout(-1, -2);
        RadioGroup rg_language = languageDialog.findViewById(R.id.rg_language);
        RadioButton rb_english = languageDialog.findViewById(R.id.rb_english);
        RadioButton rb_hindi = languageDialog.findViewById(R.id.rb_hindi);
        RadioButton rb_gujarati = languageDialog.findViewById(R.id.rb_gujarati);
        RadioButton rb_tamil = languageDialog.findViewById(R.id.rb_tamil);
        RadioButton rb_malayalam = languageDialog.findViewById(R.id.rb_malayalam);
        String language = globals.getAppLanguage();
        // The stored language's button starts checked; if the stored value matches none of the
        // five, none is checked.
        rb_english.setChecked(language.equals(AppConstants.APP_LANGUAGE_ENGLISH));
        rb_hindi.setChecked(language.equals(AppConstants.APP_LANGUAGE_HINDI));
        rb_gujarati.setChecked(language.equals(AppConstants.APP_LANGUAGE_GUJARATI));
        rb_tamil.setChecked(language.equals(AppConstants.APP_LANGUAGE_TAMIL));
        rb_malayalam.setChecked(language.equals(AppConstants.APP_LANGUAGE_MALAYALAM));
        // The listener is attached after the buttons are preset, so preselecting the stored
        // language does not trigger a change.
        rg_language.setOnCheckedChangeListener(new DashboardLanguageCheckedListener(this, rb_english, rb_hindi, rb_gujarati, rb_tamil, rb_malayalam));
        languageDialog.show();
    }

    /**
     * The language dialog's selection: signed-in users store it on the server first, guests only
     * on the device.
     */
    void onLanguageChecked(RadioButton rb_english, RadioButton rb_hindi,
                                                                                   RadioButton rb_gujarati, RadioButton rb_tamil,
                                                                                   RadioButton rb_malayalam, RadioGroup group, int checkedId) {
        // Any id other than the four listed falls back to English, which covers rb_english itself.
        if (checkedId == rb_hindi.getId()) {
            selectedLanguage = AppConstants.APP_LANGUAGE_HINDI;
        } else if (checkedId == rb_gujarati.getId()) {
            selectedLanguage = AppConstants.APP_LANGUAGE_GUJARATI;
        } else if (checkedId == rb_tamil.getId()) {
            selectedLanguage = AppConstants.APP_LANGUAGE_TAMIL;
        } else if (checkedId == rb_malayalam.getId()) {
            selectedLanguage = AppConstants.APP_LANGUAGE_MALAYALAM;
        } else {
            selectedLanguage = AppConstants.APP_LANGUAGE_ENGLISH;
        }
        // The dialog closes before the server request, so the progress dialog is not hidden behind
        // it.
        languageDialog.dismiss();
        if (globals.getGuestUser()) {
            // Guests apply the language at once; there is no server record to update.
            applyLanguage(selectedLanguage);
        } else {
            new CommonPresenter(this, globals, (UpdateLanguageView) this).UpdateLanguage(
                    globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), selectedLanguage);
        }
    }

    private void applyLanguage(String language) {
        // The language is stored and the locale switched, then recreate rebuilds this screen so
        // every string reloads. The new instance starts with isLoaded false and loads its server
        // data again.
        globals.ChangeLanguage(this, language);
        CoreApp.localeManager.setNewLocale(this, language);
        recreate();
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
    public void onLanguageSuccess(JSONObject object) {
        // optString returns "" for a missing key, so a missing res counts as a refusal and the
        // current language stays.
        if (object.optString("res").equals("1")) {
            applyLanguage(selectedLanguage);
        } else {
            Globals.showToast(this, object.optString("msg"));
        }
    }

    @Override
    public void onLanguageFailure(ANError anError) {
        onApiFailure(anError);
    }

    // --- rate us

    private void RateUsDialog() {
        // Only OnNavigationClick opens this dialog, and only after its guest check, so the user
        // details read on submit belong to a signed-in user.
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_rate_us);
        dialog.getWindow().setLayout(-1, -2);
        RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
        AppCompatEditText edt_comment = dialog.findViewById(R.id.edt_comment);
        AppCompatButton btn_submit = dialog.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(v -> {
            // Submit closes the dialog, then sends the bar's rating and the comment text.
            dialog.dismiss();
            new CommonPresenter(this, globals, (RateUsView) this).rateUs(globals.getUserDetails().getmUserId(),
                    globals.getUserDetails().getmUserType(), ratingBar.getRating(), Globals.getEditTextValue(edt_comment));
        });
        dialog.show();
    }

    @Override
    public void onRateUsViewShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onRateUsViewHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onRateUsViewSuccess(JSONObject object) {
        // The toast text comes from the answer's message key.
        Globals.showToast(this, object.optString("message"));
    }

    @Override
    public void onRateUsViewFailure(ANError anError) {
        onApiFailure(anError);
    }

    // --- sign out

    @Override
    public void onSignOutShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onSignOutHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onSignOutSuccess(JSONObject object) {
        // The local session is cleared first: no user details, no stored language, guest flag on.
        globals.setUserDetails(null);
        globals.setAppLanguage("");
        globals.setGuestUser(true);
        // The social sessions end too, as SignUp ends them, or SignIn would sign a Google user back in.
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build()).signOut();
        Globals.GetStartIntent(this, SignIn.class, true);
        // finishAffinity closes this task's activities, so back from SignIn cannot return to a
        // signed-in screen.
        finishAffinity();
    }

    @Override
    public void onSignOutFailure(ANError anError) {
        onApiFailure(anError);
    }
}

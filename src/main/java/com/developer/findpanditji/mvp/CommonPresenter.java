/*
 * Builds the app's backend requests and hands each reply to one screen's callback interface. A
 * static block loads a native library whose private static methods each return a JSON string. Gson
 * maps that string to ApiParams, and its getMyPrm list gives the endpoint URL at index 0 and the
 * body keys after it. Each public method puts its arguments under those keys in a JSONObject and
 * sends it through ApiClient, mostly as a POST, with a few GET, PUT and DELETE calls. Most methods
 * check ConnectivityReceiver first, show the view's progress, then hide it and forward the
 * JSONObject or ANError; when offline they open Globals.NetworkDialog instead.
 */
package com.developer.findpanditji.mvp;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import androidx.fragment.app.Fragment;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.developer.findpanditji.api.ApiClient;
import com.developer.findpanditji.api.ApiParams;
import com.developer.findpanditji.mvp.audio.AudioCallAcceptView;
import com.developer.findpanditji.mvp.audio.AudioCallCancelView;
import com.developer.findpanditji.mvp.audio.AudioCallEndView;
import com.developer.findpanditji.mvp.audio.AudioCallMissedView;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one field per view interface, but each constructor fills only one of them, so every other
 * view field stays null. A method that reports to a view this instance was not built with throws
 * NullPointerException at its first call on that view. Some methods make that call before sending
 * (the show-progress call); the missed-call methods make it only inside a listener, after the
 * request has gone out. A screen therefore needs an instance built with the view type its chosen
 * method uses.
 */
public class CommonPresenter {
    /**
     * Read only as the argument to Globals.NetworkDialog in the offline branches. It is null in an
     * instance built by the Context constructor, which is why the one method meant for that
     * instance never reaches an offline branch.
     */
    Activity activity;
    Fragment fragment;
    Context context;
    /**
     * Passed to every ApiClient built here except the one in ApiOfflineOnlineStatue. It also holds
     * the Firebase token: setFirebaseToken writes it asynchronously and ApiPostSignIn reads it
     * synchronously while building the sign-in body.
     */
    Globals globals;
    /**
     * Shared by many unrelated calls: sign-in, sign-up, password change and reset, pandit
     * listings, counts, contact form, live darshan, store listing, profile updates, order status,
     * live streaming, recipes, mantra jaap, coupons and puja lists. onSuccess receives only the
     * raw JSONObject, with nothing marking which call produced it. A screen that fires two of
     * these through one instance must tell the replies apart from their content.
     */
    CommonView commonView;
    GetAvailabilityView getAvailabilityView;
    AddRatingView addRatingView;
    SignOutView signoutView;
    RequestCallView requestCallView;
    FCMTokenView fcmTokenView;
    ConfigView configView;
    PujaTypeView mPujaTypeView;
    EducationView mEducationView;
    ForgotPasswordView forgotPasswordView;
    OtpView otpView;
    LanguageView languageView;
    UpdateLanguageView updateLanguageView;
    AppoitmentView appoitmentView;
    /**
     * Filled only by the InProcess constructor. GetInProcess reports here although it builds its
     * request from the same native source and body as GetMyOrder.
     */
    InProcess inProcessView;
    NotificationView notificationView;
    OrderHistoryView orderHistoryView;
    /**
     * Serves both StartAudioCall and StartVideoCall. The cancel, end, accept and missed fields
     * below likewise each serve the audio method and its video counterpart. A view implementing
     * one of these interfaces therefore receives both kinds of reply through the same callbacks.
     */
    AudioCallStartView audioCallStartView;
    AudioCallMissedView audioCallMissedView;
    AudioCallAcceptView audioCallAcceptView;
    AudioCallCancelView audioCallCancelView;
    AudioCallEndView audioCallEndView;
    /**
     * Receives replies from both GetMyOrder and GetYajmanOrder through the same onMyOrderSuccess
     * and onMyOrderFailure callbacks.
     */
    MyOrder myOrderView;
    BookPanditView bookPanditView;
    FavUnFavView favUnFavView;
    DashboardImageView dashboardImageView;
    UserProfileView mUserProfileView;
    OnlineOfflineView onlineOfflineView;
    SaveChatDataView saveChatDataView;
    FAQView faqView;
    FestivalDay festivalDataView;
    NotificationSettingView notificationSettingView;
    RateUsView rateUsView;
    UserUpdateAvailabilityView userUpdateAvailabilityView;
    FavouritePanditView favouritePanditView;
    GodDetailsView godDetailsView;
    GodMahasangrahDetailsView godMahasangrahDetailsView;
    MahasangrahMasterDetailsView mahasangrahMasterDetailsView;
    ProductCategoryView productCategoryView;
    ProductListCategoryWiseView productListCategoryWiseView;
    AddToCartView addToCartView;
    GetCartDetailView getCartDetailView;
    AddUserDeliveryAddressView addUserDeliveryAddressView;
    DeleteUserDeliveryAddressView deleteUserDeliveryAddressView;
    UpdateCartProductQtyView updateCartProductQtyView;
    RemoveProductFromCartView removeProductFromCartView;
    GetUserDeliveryAddressView getUserDeliveryAddressView;
    UpdateSubCategoryView updateSubCategoryView;
    CheckOutView checkOutView;
    OrderPlacedView orderPlacedView;
    ProductOrderHistoryView productOrderHistoryView;
    ClearNotificationView clearNotificationView;
    QuotesCategoryListingView quotesCategoryListingView;
    QuotesListingView quotesListingView;
    GetMantraJaapView getMantraJaapView;
    UpdateMantraJaapView updateMantraJaapView;
    GetMantraJaapHistoryView getMantraJaapHistoryView;
    GetBlogListView getBlogListView;
    BlogLikeView getBlogLikeView;
    GetPromoCodeDetailsView getPromoCodeDetailsView;
    GetAllMantraView getAllMantraView;
    AddUserMantraView addUserMantraView;
    GetRecentMantraJaapView getRecentMantraJaapView;
    CheckSocialLoginCredentialsView checkSocialLoginCredentialsView;
    CartCountView cartCountView;
    PanditAvailabilityView panditAvailabilityView;
    UpdatePanditAvailabilityView updatePanditAvailabilityView;
    DeletePanditAvailabilityView deletePanditAvailabilityView;
    AddViewCountView addViewCountView;

    static {
        // Runs once, the first time the class is initialised, and so always before any native
        // method below can be invoked. If AppConstants.NATIVE_LIB cannot be found or linked, the
        // load throws UnsatisfiedLinkError. The class then fails to initialise, and no constructor
        // or method here can be used.
        System.loadLibrary(AppConstants.NATIVE_LIB);
    }

    /**
     * The overloads differ only in the third parameter's type. An object that implements two of
     * these view interfaces must be cast to one of them at the call site, otherwise Java reports
     * the constructor call as ambiguous. Whichever overload is picked decides the single view
     * field this instance can serve.
     */
    public CommonPresenter(Activity activity, Globals globals, UserProfileView mUserProfileView) {
        this.activity = activity;
        this.globals = globals;
        this.mUserProfileView = mUserProfileView;
    }

    public CommonPresenter(Activity activity, Globals globals, DashboardImageView dashboardImageView) {
        this.activity = activity;
        this.globals = globals;
        this.dashboardImageView = dashboardImageView;
    }

    public CommonPresenter(Activity activity, Globals globals, FavUnFavView favUnFavView) {
        this.activity = activity;
        this.globals = globals;
        this.favUnFavView = favUnFavView;
    }

    public CommonPresenter(Activity activity, Globals globals, BookPanditView bookPanditView) {
        this.activity = activity;
        this.globals = globals;
        this.bookPanditView = bookPanditView;
    }

    public CommonPresenter(Activity activity, Globals globals, AudioCallStartView audioCallStartView) {
        this.activity = activity;
        this.globals = globals;
        this.audioCallStartView = audioCallStartView;
    }

    public CommonPresenter(Activity activity, Globals globals, AudioCallMissedView audioCallMissedView) {
        this.activity = activity;
        this.globals = globals;
        this.audioCallMissedView = audioCallMissedView;
    }

    public CommonPresenter(Activity activity, Globals globals, AudioCallAcceptView audioCallAcceptView) {
        this.activity = activity;
        this.globals = globals;
        this.audioCallAcceptView = audioCallAcceptView;
    }

    public CommonPresenter(Activity activity, Globals globals, AudioCallCancelView audioCallCancelView) {
        this.activity = activity;
        this.globals = globals;
        this.audioCallCancelView = audioCallCancelView;
    }

    public CommonPresenter(Activity activity, Globals globals, AudioCallEndView audioCallEndView) {
        this.activity = activity;
        this.globals = globals;
        this.audioCallEndView = audioCallEndView;
    }

    public CommonPresenter(Activity activity, Globals globals, MyOrder myOrderView) {
        this.activity = activity;
        this.globals = globals;
        this.myOrderView = myOrderView;
    }

    public CommonPresenter(Activity activity, Globals globals, OrderHistoryView orderHistoryView) {
        this.activity = activity;
        this.globals = globals;
        this.orderHistoryView = orderHistoryView;
    }

    public CommonPresenter(Activity activity, Globals globals, NotificationView notificationView) {
        this.activity = activity;
        this.globals = globals;
        this.notificationView = notificationView;
    }

    public CommonPresenter(Activity activity, Globals globals, LanguageView languageView) {
        this.activity = activity;
        this.globals = globals;
        this.languageView = languageView;
    }

    public CommonPresenter(Activity activity, Globals globals, InProcess inProcessView) {
        this.activity = activity;
        this.globals = globals;
        this.inProcessView = inProcessView;
    }

    public CommonPresenter(Activity activity, Globals globals, AppoitmentView appoitmentView) {
        this.activity = activity;
        this.globals = globals;
        this.appoitmentView = appoitmentView;
    }

    public CommonPresenter(Activity activity, Globals globals, UpdateLanguageView updateLanguageView) {
        this.activity = activity;
        this.globals = globals;
        this.updateLanguageView = updateLanguageView;
    }

    public CommonPresenter(Activity activity, Globals globals, OtpView otpView) {
        this.activity = activity;
        this.globals = globals;
        this.otpView = otpView;
    }

    public CommonPresenter(Activity activity, Globals globals, ForgotPasswordView forgotPasswordView) {
        this.activity = activity;
        this.globals = globals;
        this.forgotPasswordView = forgotPasswordView;
    }

    public CommonPresenter(Activity activity, Globals globals, PujaTypeView mPujaTypeView) {
        this.activity = activity;
        this.globals = globals;
        this.mPujaTypeView = mPujaTypeView;
    }

    public CommonPresenter(Activity activity, Globals globals, EducationView mEducationView) {
        this.activity = activity;
        this.globals = globals;
        this.mEducationView = mEducationView;
    }

    public CommonPresenter(Activity activity, Globals globals, CommonView commonView) {
        this.activity = activity;
        this.globals = globals;
        this.commonView = commonView;
    }

    /**
     * The only overload without Activity and Globals, so both stay null along with every view
     * field except onlineOfflineView. ApiOfflineOnlineStatue is the one method that reads neither:
     * it builds ApiClient without Globals and has no offline branch that would pass the null
     * activity to NetworkDialog.
     */
    public CommonPresenter(Context context, OnlineOfflineView onlineOfflineView) {
        this.context = context;
        this.onlineOfflineView = onlineOfflineView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetAvailabilityView getAvailabilityView) {
        this.activity = activity;
        this.globals = globals;
        this.getAvailabilityView = getAvailabilityView;
    }

    public CommonPresenter(Activity activity, Globals globals, AddRatingView addRatingView) {
        this.activity = activity;
        this.globals = globals;
        this.addRatingView = addRatingView;
    }

    public CommonPresenter(Activity activity, Globals globals, SignOutView signoutView) {
        this.activity = activity;
        this.globals = globals;
        this.signoutView = signoutView;
    }

    public CommonPresenter(Activity activity, Globals globals, RequestCallView requestCallView) {
        this.activity = activity;
        this.globals = globals;
        this.requestCallView = requestCallView;
    }

    public CommonPresenter(Activity activity, Globals globals, ConfigView configView) {
        this.activity = activity;
        this.globals = globals;
        this.configView = configView;
    }

    public CommonPresenter(Activity activity, Globals globals, FAQView faqView) {
        this.activity = activity;
        this.globals = globals;
        this.faqView = faqView;
    }

    public CommonPresenter(Activity activity, Globals globals, FestivalDay festivalDataView) {
        this.activity = activity;
        this.globals = globals;
        this.festivalDataView = festivalDataView;
    }

    public CommonPresenter(Activity activity, Globals globals, SaveChatDataView saveChatDataView) {
        this.activity = activity;
        this.globals = globals;
        this.saveChatDataView = saveChatDataView;
    }

    public CommonPresenter(Activity activity, Globals globals, NotificationSettingView notificationSettingView) {
        this.activity = activity;
        this.globals = globals;
        this.notificationSettingView = notificationSettingView;
    }

    public CommonPresenter(Activity activity, Globals globals, UserUpdateAvailabilityView userUpdateAvailabilityView) {
        this.activity = activity;
        this.globals = globals;
        this.userUpdateAvailabilityView = userUpdateAvailabilityView;
    }

    public CommonPresenter(Activity activity, Globals globals, FCMTokenView fcmTokenView) {
        this.activity = activity;
        this.globals = globals;
        this.fcmTokenView = fcmTokenView;
    }

    public CommonPresenter(Activity activity, Globals globals, FavouritePanditView favouritePanditView) {
        this.activity = activity;
        this.globals = globals;
        this.favouritePanditView = favouritePanditView;
    }

    public CommonPresenter(Activity activity, Globals globals, GodDetailsView godDetailsView) {
        this.activity = activity;
        this.globals = globals;
        this.godDetailsView = godDetailsView;
    }

    public CommonPresenter(Activity activity, Globals globals, GodMahasangrahDetailsView godMahasangrahDetailsView) {
        this.activity = activity;
        this.globals = globals;
        this.godMahasangrahDetailsView = godMahasangrahDetailsView;
    }

    public CommonPresenter(Activity activity, Globals globals, MahasangrahMasterDetailsView mahasangrahMasterDetailsView) {
        this.activity = activity;
        this.globals = globals;
        this.mahasangrahMasterDetailsView = mahasangrahMasterDetailsView;
    }

    public CommonPresenter(Activity activity, Globals globals, ProductCategoryView productCategoryView) {
        this.activity = activity;
        this.globals = globals;
        this.productCategoryView = productCategoryView;
    }

    public CommonPresenter(Activity activity, Globals globals, ProductListCategoryWiseView productListCategoryWiseView) {
        this.activity = activity;
        this.globals = globals;
        this.productListCategoryWiseView = productListCategoryWiseView;
    }

    public CommonPresenter(Activity activity, Globals globals, AddToCartView addToCartView) {
        this.activity = activity;
        this.globals = globals;
        this.addToCartView = addToCartView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetCartDetailView getCartDetailView) {
        this.activity = activity;
        this.globals = globals;
        this.getCartDetailView = getCartDetailView;
    }

    public CommonPresenter(Activity activity, Globals globals, AddUserDeliveryAddressView addUserDeliveryAddressView) {
        this.activity = activity;
        this.globals = globals;
        this.addUserDeliveryAddressView = addUserDeliveryAddressView;
    }

    public CommonPresenter(Activity activity, Globals globals, DeleteUserDeliveryAddressView deleteUserDeliveryAddressView) {
        this.activity = activity;
        this.globals = globals;
        this.deleteUserDeliveryAddressView = deleteUserDeliveryAddressView;
    }

    public CommonPresenter(Activity activity, Globals globals, UpdateCartProductQtyView updateCartProductQtyView) {
        this.activity = activity;
        this.globals = globals;
        this.updateCartProductQtyView = updateCartProductQtyView;
    }

    public CommonPresenter(Activity activity, Globals globals, RemoveProductFromCartView removeProductFromCartView) {
        this.activity = activity;
        this.globals = globals;
        this.removeProductFromCartView = removeProductFromCartView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetUserDeliveryAddressView getUserDeliveryAddressView) {
        this.activity = activity;
        this.globals = globals;
        this.getUserDeliveryAddressView = getUserDeliveryAddressView;
    }

    public CommonPresenter(Activity activity, Globals globals, UpdateSubCategoryView updateSubCategoryView) {
        this.activity = activity;
        this.globals = globals;
        this.updateSubCategoryView = updateSubCategoryView;
    }

    public CommonPresenter(Activity activity, Globals globals, CheckOutView checkOutView) {
        this.activity = activity;
        this.globals = globals;
        this.checkOutView = checkOutView;
    }

    public CommonPresenter(Activity activity, Globals globals, OrderPlacedView orderPlacedView) {
        this.activity = activity;
        this.globals = globals;
        this.orderPlacedView = orderPlacedView;
    }

    public CommonPresenter(Activity activity, Globals globals, ProductOrderHistoryView productOrderHistoryView) {
        this.activity = activity;
        this.globals = globals;
        this.productOrderHistoryView = productOrderHistoryView;
    }

    public CommonPresenter(Activity activity, Globals globals, ClearNotificationView clearNotificationView) {
        this.activity = activity;
        this.globals = globals;
        this.clearNotificationView = clearNotificationView;
    }

    public CommonPresenter(Activity activity, Globals globals, QuotesCategoryListingView quotesCategoryListingView) {
        this.activity = activity;
        this.globals = globals;
        this.quotesCategoryListingView = quotesCategoryListingView;
    }

    public CommonPresenter(Activity activity, Globals globals, QuotesListingView quotesListingView) {
        this.activity = activity;
        this.globals = globals;
        this.quotesListingView = quotesListingView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetMantraJaapView getMantraJaapView) {
        this.activity = activity;
        this.globals = globals;
        this.getMantraJaapView = getMantraJaapView;
    }

    public CommonPresenter(Activity activity, Globals globals, UpdateMantraJaapView updateMantraJaapView) {
        this.activity = activity;
        this.globals = globals;
        this.updateMantraJaapView = updateMantraJaapView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetMantraJaapHistoryView getMantraJaapHistoryView) {
        this.activity = activity;
        this.globals = globals;
        this.getMantraJaapHistoryView = getMantraJaapHistoryView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetBlogListView getBlogListView) {
        this.activity = activity;
        this.globals = globals;
        this.getBlogListView = getBlogListView;
    }

    public CommonPresenter(Activity activity, Globals globals, BlogLikeView getBlogLikeView) {
        this.activity = activity;
        this.globals = globals;
        this.getBlogLikeView = getBlogLikeView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetPromoCodeDetailsView getPromoCodeDetailsView) {
        this.activity = activity;
        this.globals = globals;
        this.getPromoCodeDetailsView = getPromoCodeDetailsView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetAllMantraView getAllMantraView) {
        this.activity = activity;
        this.globals = globals;
        this.getAllMantraView = getAllMantraView;
    }

    public CommonPresenter(Activity activity, Globals globals, AddUserMantraView addUserMantraView) {
        this.activity = activity;
        this.globals = globals;
        this.addUserMantraView = addUserMantraView;
    }

    public CommonPresenter(Activity activity, Globals globals, RateUsView rateUsView) {
        this.activity = activity;
        this.globals = globals;
        this.rateUsView = rateUsView;
    }

    public CommonPresenter(Activity activity, Globals globals, GetRecentMantraJaapView getRecentMantraJaapView) {
        this.activity = activity;
        this.globals = globals;
        this.getRecentMantraJaapView = getRecentMantraJaapView;
    }

    public CommonPresenter(Activity activity, Globals globals, CheckSocialLoginCredentialsView checkSocialLoginCredentialsView) {
        this.activity = activity;
        this.globals = globals;
        this.checkSocialLoginCredentialsView = checkSocialLoginCredentialsView;
    }

    public CommonPresenter(Activity activity, Globals globals, CartCountView cartCountView) {
        this.activity = activity;
        this.globals = globals;
        this.cartCountView = cartCountView;
    }

    public CommonPresenter(Activity activity, Globals globals, PanditAvailabilityView panditAvailabilityView) {
        this.activity = activity;
        this.globals = globals;
        this.panditAvailabilityView = panditAvailabilityView;
    }

    public CommonPresenter(Activity activity, Globals globals, UpdatePanditAvailabilityView updatePanditAvailabilityView) {
        this.activity = activity;
        this.globals = globals;
        this.updatePanditAvailabilityView = updatePanditAvailabilityView;
    }

    public CommonPresenter(Activity activity, Globals globals, DeletePanditAvailabilityView deletePanditAvailabilityView) {
        this.activity = activity;
        this.globals = globals;
        this.deletePanditAvailabilityView = deletePanditAvailabilityView;
    }

    public CommonPresenter(Activity activity, Globals globals, AddViewCountView addViewCountView) {
        this.activity = activity;
        this.globals = globals;
        this.addViewCountView = addViewCountView;
    }

    public void ApiPostSignIn(String loginId, String password, String loginType, String socialId) {
        setFirebaseToken();
        if (ConnectivityReceiver.isConnected()) {
            // Progress is shown only after the connectivity check passes. Both listener branches
            // below hide it, so each shown indicator gets exactly one hide whether the request
            // succeeds or fails.
            commonView.onShowProgress();
            Gson gson = new Gson();
            // The native params hold the endpoint URL at index 0, followed by the request field keys
            ApiParams apiParams = gson.fromJson(GetSignInParams(), ApiParams.class);
            // Sign-in reads indices 0 through 7, so the native list must hold at least eight
            // entries. A shorter list throws IndexOutOfBoundsException at the first missing index,
            // before any request is queued and with progress already shown.
            List<String> myPrm = apiParams.getMyPrm();
            // Declared before the try so it stays in scope for PostRequest below. It is assigned
            // first inside the try, so if a later put throws JSONException, the partly filled
            // object is still sent; the catch only prints the stack trace.
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                // Puts follow the index order of the native list: loginId, password, loginType,
                // the AppConstants request source, socialId, the stored Firebase token and a
                // literal 1, under indices 1 to 7. A null String argument makes JSONObject.put
                // remove that key, so the server receives the body without that field rather than
                // a JSON null.
                postData.put(myPrm.get(1), loginId);
                postData.put(myPrm.get(2), password);
                postData.put(myPrm.get(3), loginType);
                postData.put(myPrm.get(4), AppConstants.API_REQUEST_FROM);
                postData.put(myPrm.get(5), socialId);
                // Reads the token Globals holds at this moment. setFirebaseToken above only starts
                // an asynchronous fetch, and its listener may run after this line. In that case
                // this request carries the token stored earlier, or whatever Globals returns when
                // none has been stored yet, and the fresh token reaches only later requests.
                postData.put(myPrm.get(6), globals.getFirebaseToken());
                postData.put(myPrm.get(7), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            // getAsJSONObject queues the request and returns at once, so ApiPostSignIn returns
            // before either listener method runs. The Fast Android Networking library delivers
            // these callbacks on the main thread by default, so the view can touch its widgets
            // directly inside them.
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onHideProgress();
                    commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    commonView.onHideProgress();
                    commonView.onFailure(error);
                }
            });
        } else {
            // Offline path: nothing is queued, progress is never shown, and only the dialog
            // appears, built from the stored Activity. This requires an instance created with a
            // non-null Activity.
            Globals.NetworkDialog(activity);
        }
    }

    public void ApiPostSignOut(String uid, String key) {
        // Starts the same background token refresh as sign-in. The sign-out body below does not
        // include the token, so the refresh only updates Globals for later use.
        setFirebaseToken();
        if (ConnectivityReceiver.isConnected()) {
            signoutView.onSignOutShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(GetSignOutParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                // The order is reversed from the parameters: key goes under index 1 and uid under
                // index 2. Swapping them here would send each value under the other field's name.
                postData.put(myPrm.get(1), key);
                postData.put(myPrm.get(2), uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Unlike sign-in, this also logs the body, so both uid and key appear in the log
            // output.
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    signoutView.onSignOutHideProgress();
                    signoutView.onSignOutSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    signoutView.onSignOutHideProgress();
                    signoutView.onSignOutFailure(error);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }




    /**
     * Asks Firebase for the instance ID and, on success, stores its token in globals. The method
     * returns immediately. The lambda runs later, on the main thread by default for a Task
     * listener without an executor. On failure only the exception is logged, and Globals keeps
     * whatever token it already had.
     */
    private void setFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            // A failed Task has no result, and calling getResult on it would throw. Returning here
            // leaves the stored token untouched instead.
            if (!task.isSuccessful()) {
                Log.e("CommonPresenter", String.valueOf(task.getException()));
                return;
            }
            String token = task.getResult().getToken();
            globals.setFirebaseToken(token);
        });
    }

    /**
     * Sends the user's online or offline status as three ints under indices 1 to 3. Unlike the
     * other methods there is no connectivity check. Offline, the request is still queued and the
     * failure comes back through onStatusFailure instead of a dialog. This fits the Context
     * constructor, where activity and globals are both null.
     */
    public void ApiOfflineOnlineStatue(int userId, int userType, int status) {
        onlineOfflineView.onStatusShowProgress();
        ApiParams apiParams = new Gson().fromJson(SetUserOnlineOffline(), ApiParams.class);
        List<String> myPrm = apiParams.getMyPrm();
        JSONObject postDataObject = null;
        try {
            postDataObject = new JSONObject();
            postDataObject.put(myPrm.get(1), userId);
            postDataObject.put(myPrm.get(2), userType);
            postDataObject.put(myPrm.get(3), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
        // Built with the no-argument constructor, the only such use here. That matches the
        // Context-only instance, whose globals field is null.
        ApiClient apiClient = new ApiClient();
        apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.json(String.valueOf(response));
                // CommonPresenter.this qualifies the outer field from inside the anonymous
                // listener. It names the same field the unqualified form would reach, since the
                // listener declares no field of that name.
                CommonPresenter.this.onlineOfflineView.onStatusHideProgress();
                CommonPresenter.this.onlineOfflineView.onStatusSuccess(response);
            }

            @Override
            public void onError(ANError anError) {
                CommonPresenter.this.onlineOfflineView.onStatusHideProgress();
                CommonPresenter.this.onlineOfflineView.onStatusFailure(anError);
            }
        });
    }

    /*SIGN UP APIs Calling*/
    public void ApiPostSignUp(String buyerFirstName, String buyerLastName, String referralCode, String buyerMobile, String buyerEmail, String buyerPassword, String buyerAddress, int buyerGender, String buyerCity, String buyerState, String buyerCountry, String buyerPinCode, String buyerLattitude, String buyerLongtitude, String deviceToken, String deviceType, int userType, String profileImage) {
        // Posts a registration body of 19 fields under indices 1 to 19, so the native list needs
        // at least 20 entries. The key order does not follow the parameter list: referralCode is
        // the third parameter but goes last, under index 19. Index 16 always receives an empty
        // string. No Firebase refresh happens here; deviceToken is whatever the caller passes.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetSignUpParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), buyerFirstName);
                postDataObject.put(myPrm.get(2), buyerLastName);
                postDataObject.put(myPrm.get(3), buyerMobile);
                postDataObject.put(myPrm.get(4), buyerEmail);
                postDataObject.put(myPrm.get(5), buyerPassword);
                postDataObject.put(myPrm.get(6), buyerAddress);
                // buyerGender and userType are put as ints, and every other field as a String or
                // as an empty string. The JSON therefore carries numbers for those two fields, for
                // example 1 rather than "1". The server must accept that mix.
                postDataObject.put(myPrm.get(7), buyerGender);
                postDataObject.put(myPrm.get(8), buyerCity);
                postDataObject.put(myPrm.get(9), buyerState);
                postDataObject.put(myPrm.get(10), buyerCountry);
                postDataObject.put(myPrm.get(11), buyerPinCode);
                postDataObject.put(myPrm.get(12), buyerLattitude);
                postDataObject.put(myPrm.get(13), buyerLongtitude);
                postDataObject.put(myPrm.get(14), deviceToken);
                postDataObject.put(myPrm.get(15), deviceType);
                postDataObject.put(myPrm.get(16), "");
                postDataObject.put(myPrm.get(17), userType);
                postDataObject.put(myPrm.get(18), profileImage);
                postDataObject.put(myPrm.get(19), referralCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The post data holds the password, so only the URL is logged
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /*Change Password APIs Calling*/
    public void ApiPostChangePassword(String oldPassword, String newPassword, int userId, int userType) {
        // Posts the old password, the new password, the user id and the user type under indices 1
        // to 4, with the reply going to commonView. Nothing here compares the two passwords or
        // checks for empty strings. If newPassword is null, put drops its key, and the body
        // arrives with three fields instead of four.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetChangePasswordParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), oldPassword);
                postDataObject.put(myPrm.get(2), newPassword);
                postDataObject.put(myPrm.get(3), userId);
                postDataObject.put(myPrm.get(4), userType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The post data holds the passwords, so only the URL is logged
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Fetches a page of listings filtered by country, state, name, number and address. Index 3
     * always receives the constant AppConstants.PAGE_LENGTH, while index 8 receives the pageLength
     * argument. The body therefore carries both the constant and the caller's value under two
     * different keys.
     */
    public void ApiGetDataList(int countryId, int pageIndex, int StateID, String contactName, String contactNo, String contactAddress, int pageLength) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetFindPanditJiListParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), countryId);
                // pageIndex is sent exactly as given; nothing here adds or subtracts one. Whether
                // the first page is 0 or 1 depends on what the caller passes.
                postDataObject.put(myPrm.get(2), pageIndex);
                postDataObject.put(myPrm.get(3), AppConstants.PAGE_LENGTH);
                postDataObject.put(myPrm.get(4), StateID);
                postDataObject.put(myPrm.get(5), contactName);
                postDataObject.put(myPrm.get(6), contactNo);
                postDataObject.put(myPrm.get(7), contactAddress);
                postDataObject.put(myPrm.get(8), pageLength);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends one puja type id under index 1. The reply goes to commonView, so a screen that both
     * lists and counts through one instance gets both replies through the same onSuccess.
     */
    public void ApiSetCountForPuja(int poojaTypeId) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetSetCountForPujaParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), poojaTypeId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends blogId and the caller's count under indices 1 and 2. Nothing here reads or increments
     * a stored total; the value sent is exactly the one passed in.
     */
    public void ApiSetCountForBlog(int blogId, int count) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetSetCountForBlogParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), blogId);
                postDataObject.put(myPrm.get(2), count);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts a contact form of five strings under indices 1 to 5, in parameter order. A null field
     * drops its key from the body. An empty string keeps the key with an empty value.
     */
    public void ApiGetConttactUs(String name, String mobile, String email, String subject, String message) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetContactUsParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), name);
                postDataObject.put(myPrm.get(2), mobile);
                postDataObject.put(myPrm.get(3), email);
                postDataObject.put(myPrm.get(4), subject);
                postDataObject.put(myPrm.get(5), message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }


    /**
     * searchPuja goes under index 1 as-is. An empty string still sends the key, while null omits
     * it, so the two reach the server differently. The reply goes to mPujaTypeView, which uses its
     * own progress and result callbacks.
     */
    public void ApiGetPujaTypeList(String searchPuja) {
        if (ConnectivityReceiver.isConnected()) {
            mPujaTypeView.onPujaTypeShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetPujaTypeParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), searchPuja);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.mPujaTypeView.onPujaTypeHideProgress();
                    CommonPresenter.this.mPujaTypeView.onPujaTypeSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.mPujaTypeView.onPujaTypeHideProgress();
                    CommonPresenter.this.mPujaTypeView.onPujaTypeFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * The body is an empty JSON object and only index 0 is read, so the native list needs just the
     * URL. The reply and any error go to configView.
     */
    public void ApiGetConfig() {
        if (ConnectivityReceiver.isConnected()) {
            configView.onConfigViewShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetConfigDetails(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), new JSONObject()).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.configView.onConfigViewHideProgress();
                    CommonPresenter.this.configView.onConfigViewSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.configView.onConfigViewHideProgress();
                    CommonPresenter.this.configView.onConfigViewFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Same empty-body POST as ApiGetConfig, but the URL is not logged before sending; only the
     * reply is.
     */
    public void ApiGetEducationList() {
        if (ConnectivityReceiver.isConnected()) {
            mEducationView.onEducationShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetEducationListParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), new JSONObject()).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.mEducationView.onEducationHideProgress();
                    CommonPresenter.this.mEducationView.onEducationSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.mEducationView.onEducationHideProgress();
                    CommonPresenter.this.mEducationView.onEducationFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Empty-body POST whose reply goes to dashboardImageView. Only index 0 of the native list is
     * read.
     */
    public void ApiGetDashBoardImages() {
        if (ConnectivityReceiver.isConnected()) {
            dashboardImageView.onImageShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetDashboardImageParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), new JSONObject()).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.dashboardImageView.onImageHideProgress();
                    CommonPresenter.this.dashboardImageView.onImageSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.dashboardImageView.onImageHideProgress();
                    CommonPresenter.this.dashboardImageView.onImageFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends countryId and pageIndex under indices 1 and 2, with the reply going to commonView.
     * Paging state is kept by the caller and passed in unchanged.
     */
    public void ApiGetLiveDarshan(int countryId, int pageIndex) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetLiveDarshanParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), countryId);
                postDataObject.put(myPrm.get(2), pageIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Reads its keys from GetPoojaTypeListParams, a different native source from the
     * GetPujaTypeParams used by ApiGetPujaTypeList. Both post one string under index 1, but this
     * one reports to commonView.
     */
    public void ApiGetEasyPoojaStore(String poojaType) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetPoojaTypeListParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), poojaType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts the full pandit profile. The key order differs from the parameter order: otherDetail
     * and otherDetail2 are the fifth and sixth parameters but go last, under indices 32 and 33.
     * The native list therefore needs at least 34 entries. The reply goes to commonView.
     */
    public void ApiGetUpdatePanditProfile(int panditId, int userId, String panditName, String mobile, String otherDetail, String otherDetail2, String email, String address, String city, String state, String pincode, String country, Double latitude, Double longitude, String description, String experience, String education, String language, String pooja_type, String charges, String Travelcharges, String website, String BankName, String AccountNumber, int yearsOfExperience, String ifscCode, boolean AcceptsOnline, boolean AcceptsHomeVisits, boolean IsAvailable, boolean HasCertificate, boolean IsActive, boolean IsPremium, boolean IsVerified) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetUpdatePanditProfileParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), panditId);
                postDataObject.put(myPrm.get(2), userId);
                postDataObject.put(myPrm.get(3), panditName);
                postDataObject.put(myPrm.get(4), mobile);
                postDataObject.put(myPrm.get(5), email);
                postDataObject.put(myPrm.get(6), address);
                postDataObject.put(myPrm.get(7), city);
                postDataObject.put(myPrm.get(8), state);
                postDataObject.put(myPrm.get(9), pincode);
                postDataObject.put(myPrm.get(10), country);
                // latitude and longitude are boxed Double. A null value drops its key. A NaN or
                // infinite value makes put throw JSONException, which skips every later put,
                // including the booleans and both other details. The partial body is still sent.
                postDataObject.put(myPrm.get(11), latitude);
                postDataObject.put(myPrm.get(12), longitude);
                // Only the description is turned from null into an empty string, so its key is
                // always present. Other null strings, such as website or the bank fields, are
                // removed from the body by put.
                postDataObject.put(myPrm.get(13), description == null ? "" : description);
                postDataObject.put(myPrm.get(14), experience);
                postDataObject.put(myPrm.get(15), education);
                postDataObject.put(myPrm.get(16), language);
                postDataObject.put(myPrm.get(17), pooja_type);
                postDataObject.put(myPrm.get(18), charges);
                postDataObject.put(myPrm.get(19), Travelcharges);
                postDataObject.put(myPrm.get(20), website);
                postDataObject.put(myPrm.get(21), BankName);
                postDataObject.put(myPrm.get(22), AccountNumber);
                postDataObject.put(myPrm.get(23), yearsOfExperience);
                postDataObject.put(myPrm.get(24), ifscCode);
                // The flags go out as JSON true or false, not as 0 or 1. A server that expects
                // numbers sees booleans in these seven fields.
                postDataObject.put(myPrm.get(25), AcceptsOnline);
                postDataObject.put(myPrm.get(26), AcceptsHomeVisits);
                postDataObject.put(myPrm.get(27), IsAvailable);
                postDataObject.put(myPrm.get(28), HasCertificate);
                postDataObject.put(myPrm.get(29), IsActive);
                postDataObject.put(myPrm.get(30), IsPremium);
                postDataObject.put(myPrm.get(31), IsVerified);
                postDataObject.put(myPrm.get(31), IsVerified);
                postDataObject.put(myPrm.get(31), IsVerified);
                postDataObject.put(myPrm.get(32), otherDetail);
                postDataObject.put(myPrm.get(33), otherDetail2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    CommonPresenter.this.commonView.onHideProgress();
                    CommonPresenter.this.commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }




    /**
     * Posts a shopkeeper profile of 25 fields under indices 1 to 25, in parameter order.
     * IsHomeService and iis_homeService are separate parameters sent under separate keys, 19 and
     * 25. A caller must set both consistently, since nothing here copies one into the other.
     */
    public void ApiGetUpdateShopkeeperProfile(int shop_id, int user_id, String FirstName, String Address, String City, String State, String Pincode, String Phone, String AlternatePhone, String BusinessEmail, Double Latitude, Double Longitude, String BusinessDescription, String GSTNumber, String PANNumber, String BankName, String BankAccountNo, String IFSCCode, boolean IsHomeService, boolean IsOnline, boolean IsActive, boolean IsVerified, int Experience, String Designation, boolean iis_homeService) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            // The anonymous TypeToken subclass yields the Type for ApiParams. Because ApiParams is
            // not generic, this parses exactly as passing ApiParams.class, which most other
            // methods here do.
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(GetUpdateShopkeeperProfileParams(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), shop_id);
                postData.put(myPrm.get(2), user_id);
                postData.put(myPrm.get(3), FirstName);
                postData.put(myPrm.get(4), Address);
                postData.put(myPrm.get(5), City);
                postData.put(myPrm.get(6), State);
                postData.put(myPrm.get(7), Pincode);
                postData.put(myPrm.get(8), Phone);
                postData.put(myPrm.get(9), AlternatePhone);
                postData.put(myPrm.get(10), BusinessEmail);
                postData.put(myPrm.get(11), Latitude);
                postData.put(myPrm.get(12), Longitude);
                // As in the pandit update, only the description is normalised from null to an
                // empty string. GSTNumber, PANNumber and the bank fields are dropped when null.
                postData.put(myPrm.get(13), BusinessDescription == null ? "" : BusinessDescription);
                postData.put(myPrm.get(14), GSTNumber);
                postData.put(myPrm.get(15), PANNumber);
                postData.put(myPrm.get(16), BankName);
                postData.put(myPrm.get(17), BankAccountNo);
                postData.put(myPrm.get(18), IFSCCode);
                postData.put(myPrm.get(19), IsHomeService);
                postData.put(myPrm.get(20), IsOnline);
                postData.put(myPrm.get(21), IsActive);
                postData.put(myPrm.get(22), IsVerified);
                postData.put(myPrm.get(23), Experience);
                postData.put(myPrm.get(24), Designation);
                postData.put(myPrm.get(25), iis_homeService);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);

            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Uses Logger.e instead of Logger.json, so the reply is logged as one line
                    // rather than pretty-printed JSON.
                    Logger.e(String.valueOf(response));
                    commonView.onHideProgress();
                    commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    commonView.onHideProgress();
                    commonView.onFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts a yajman profile of 17 fields under indices 1 to 17, in parameter order. The native
     * list needs at least 18 entries.
     */
    public void ApiGetUpdateYajmanProfile(int yajmanId, int userId, String firstName, String address, String city, String state, String pincode, String phone, String email, String yajmanBusinessName, Double latitude, Double longitude, String description, String gst, String pan, String accountHolderName, String bankAccountNo) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(GetUpdateYajmanProfileParams(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), yajmanId);
                postData.put(myPrm.get(2), userId);
                postData.put(myPrm.get(3), firstName);
                postData.put(myPrm.get(4), address);
                postData.put(myPrm.get(5), city);
                postData.put(myPrm.get(6), state);
                postData.put(myPrm.get(7), pincode);
                postData.put(myPrm.get(8), phone);
                postData.put(myPrm.get(9), email);
                postData.put(myPrm.get(10), yajmanBusinessName);
                postData.put(myPrm.get(11), latitude);
                postData.put(myPrm.get(12), longitude);
                postData.put(myPrm.get(13), description == null ? "" : description);
                postData.put(myPrm.get(14), gst);
                postData.put(myPrm.get(15), pan);
                postData.put(myPrm.get(16), accountHolderName);
                postData.put(myPrm.get(17), bankAccountNo);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);

            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Logs through android.util.Log under the tag UpdateYajman instead of Logger.
                    // This entry therefore appears in logcat under a different tag from the
                    // others.
                    Log.e("UpdateYajman", String.valueOf(response));
                    commonView.onHideProgress();
                    commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    commonView.onHideProgress();
                    commonView.onFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Fetches one user's profile by user id and user type, sent under indices 1 and 2. The reply
     * goes to mUserProfileView, so this needs an instance built with that view.
     */
    public void ApiGetUserProfileDetails(int userId, int userTypeId) {
        if (ConnectivityReceiver.isConnected()) {
            mUserProfileView.onUserProfileShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(GetUserDetailsByIDParams(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), userId);
                postData.put(myPrm.get(2), userTypeId);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);

            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    mUserProfileView.onUserProfileHideProgress();
                    mUserProfileView.onUserProfileSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    mUserProfileView.onUserProfileHideProgress();
                    mUserProfileView.onUserProfileFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Books an appointment. The body order differs from the parameters: ContactPersonName goes
     * under index 1 and userId under 2, and shopkeeperId, the second parameter, is put last under
     * index 17. Latitude and Longitude are boxed Double, so null drops the key and NaN stops the
     * remaining puts.
     */
    public void addAppointment(String userId, String ContactPersonName, String shopkeeperId, String AppointmentDate, String AppointmentTime, String Purpose, int categoryId, Double Latitude, Double Longitude, String Address, String State, String City, String Pincode, int pujaId, int TotalDuration, int Quantity, int TotalAmount) {
        if (ConnectivityReceiver.isConnected()) {
            appoitmentView.onShowAppointmentProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            // Resolves to the no-argument native addAppointment() further down, not to this
            // method. The two share a name, and Java picks the overload by arity.
            ApiParams prmams = gson.fromJson(addAppointment(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), ContactPersonName);
                postData.put(myPrm.get(2), userId);
                postData.put(myPrm.get(3), AppointmentDate);
                postData.put(myPrm.get(4), AppointmentTime);
                postData.put(myPrm.get(5), Purpose);
                postData.put(myPrm.get(6), categoryId);
                postData.put(myPrm.get(7), Latitude);
                postData.put(myPrm.get(8), Longitude);
                postData.put(myPrm.get(9), Address);
                postData.put(myPrm.get(10), State);
                postData.put(myPrm.get(11), City);
                postData.put(myPrm.get(12), Pincode);
                postData.put(myPrm.get(13), pujaId);
                postData.put(myPrm.get(14), TotalDuration);
                postData.put(myPrm.get(15), Quantity);
                postData.put(myPrm.get(16), TotalAmount);
                postData.put(myPrm.get(17), shopkeeperId);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);

            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Progress is shown with onShowAppointmentProgress but hidden with
                    // onHideProgress on the same view. A view implementing AppoitmentView must
                    // handle both methods for its indicator to clear.
                    appoitmentView.onHideProgress();
                    appoitmentView.onAppoitmentSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    appoitmentView.onHideProgress();
                    appoitmentView.onAppoitmentFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Requests an OTP. The phone number, the Type string, the country code and the login type go
     * under indices 1 to 4. The reply goes to forgotPasswordView, so this runs on an instance
     * built with that view, as the password-reset flow uses.
     */
    public void getOtp(String Pys_No, String Type, String CountryCode, int LoginType) {
        if (ConnectivityReceiver.isConnected()) {
            forgotPasswordView.onShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(getOTP(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), Pys_No);
                postData.put(myPrm.get(2), Type);
                postData.put(myPrm.get(3), CountryCode);
                postData.put(myPrm.get(4), LoginType);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);

            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    forgotPasswordView.onHideProgress();
                    forgotPasswordView.onForgotPasswordSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    forgotPasswordView.onHideProgress();
                    forgotPasswordView.onForgotPasswordFailure(error);

                }
            });


        } else {
            Globals.NetworkDialog(activity);
        }

    }

    public void verifyOtp(String Pys_No, String OTP, String Type) {
        if (ConnectivityReceiver.isConnected()) {
            otpView.onShowOTPProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(verifyOTP(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), Pys_No);
                // Long.parseLong sends the OTP as a JSON number, so "004512" goes out as 4512 and
                // loses its leading zeros. A blank or non-digit OTP throws NumberFormatException,
                // which the JSONException catch below does not handle. It propagates out of
                // verifyOtp to the caller before any request is queued.
                postData.put(myPrm.get(2), Long.parseLong(OTP));
                postData.put(myPrm.get(3), Type);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // post data holds the OTP, so only the URL is logged
            Logger.e("URL--> " + myPrm.get(0));

            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    otpView.onHideOTPProgress();
                    otpView.onOtpSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    otpView.onHideOTPProgress();
                    otpView.onOtpFailure(error);

                }
            });


        } else {
            Globals.NetworkDialog(activity);
        }

    }


    public void ForgetPassword(String Pys_No, String Password, String ConPassword) {
        // Sends the phone number with Password and ConPassword under indices 1 to 3. Nothing here
        // compares the two passwords. The call to ForgetPassword() inside resolves to the
        // no-argument native method, because this method and it differ only by arity.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(ForgetPassword(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), Pys_No);
                postData.put(myPrm.get(2), Password);
                postData.put(myPrm.get(3), ConPassword);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            // post data holds the passwords, so only the URL is logged
            Logger.e("URL--> " + myPrm.get(0));
            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onHideProgress();
                    commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    commonView.onHideProgress();
                    commonView.onFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }

    }

    /**
     * Posts a call request of 13 fields under indices 1 to 13, in parameter order. Latitude and
     * Longitude are boxed Double, with the same null and NaN behaviour as elsewhere. The reply
     * goes to requestCallView.
     */
    public void requestCall(int planId, int userId, int shopkeeperId, int planCategoryId, String ContactPersonName, int pujaId, Double Latitude, Double Longitude, String Address, String City, String State, String Pincode, String ContactPersonNumber) {
        if (ConnectivityReceiver.isConnected()) {
            requestCallView.onShowRequestCallProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(requestCall(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), planId);
                postData.put(myPrm.get(2), userId);
                postData.put(myPrm.get(3), shopkeeperId);
                postData.put(myPrm.get(4), planCategoryId);
                postData.put(myPrm.get(5), ContactPersonName);
                postData.put(myPrm.get(6), pujaId);
                postData.put(myPrm.get(7), Latitude);
                postData.put(myPrm.get(8), Longitude);
                postData.put(myPrm.get(9), Address);
                postData.put(myPrm.get(10), City);
                postData.put(myPrm.get(11), State);
                postData.put(myPrm.get(12), Pincode);
                postData.put(myPrm.get(13), ContactPersonNumber);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    requestCallView.onHideRequestCallProgress();
                    requestCallView.onRequestCallSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    requestCallView.onHideRequestCallProgress();
                    requestCallView.onRequestCallFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts a single question string under index 1. A null question drops the key and sends an
     * empty object. The reply goes to faqView.
     */
    public void requestFaqCall(String Question) {
        if (ConnectivityReceiver.isConnected()) {
            faqView.onShowFAQProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(faqCall(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), Question);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    faqView.onHideFAQProgress();
                    faqView.onFAQSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    faqView.onHideFAQProgress();
                    faqView.onFAQFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Always sends all three ids under indices 1 to 3, including any that the caller passes as
     * zero. The reply goes to myOrderView.
     */
    public void GetMyOrder(int userId, int shopkeeperId, int YajmanId) {
        if (ConnectivityReceiver.isConnected()) {
            myOrderView.onMyOrderShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(GetMyOrder(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), userId);
                postData.put(myPrm.get(2), shopkeeperId);
                postData.put(myPrm.get(3), YajmanId);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    myOrderView.onMyOrderHideProgress();
                    myOrderView.onMyOrderSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    myOrderView.onMyOrderHideProgress();
                    myOrderView.onMyOrderFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Takes two ints, Yajman_Id and YajmanId, sent under indices 1 and 2 from the GetYajmanOrder
     * source. The reply reuses myOrderView's callbacks, so that view cannot tell this reply from
     * GetMyOrder's by callback alone.
     */
    public void GetYajmanOrder(int Yajman_Id, int YajmanId) {
        if (ConnectivityReceiver.isConnected()) {
            myOrderView.onMyOrderShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(GetYajmanOrder(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), Yajman_Id);
                postData.put(myPrm.get(2), YajmanId);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    myOrderView.onMyOrderHideProgress();
                    myOrderView.onMyOrderSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    myOrderView.onMyOrderHideProgress();
                    myOrderView.onMyOrderFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    public void GetInProcess(int userId, int shopkeeperId, int YajmanId) {
        if (ConnectivityReceiver.isConnected()) {
            inProcessView.onInProcessShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            // Reads GetMyOrder(), the same native source GetMyOrder uses, and builds the same
            // three-field body. The only difference from GetMyOrder is that the reply goes to
            // inProcessView.
            ApiParams prmams = gson.fromJson(GetMyOrder(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), userId);
                postData.put(myPrm.get(2), shopkeeperId);
                postData.put(myPrm.get(3), YajmanId);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    inProcessView.onInProcessHideProgress();
                    inProcessView.onInProcessSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    inProcessView.onInProcessHideProgress();
                    inProcessView.onInProcessFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts ten fields under indices 1 to 10, in parameter order. orderId and OrderId are two
     * distinct parameters sent under keys 1 and 8. MobileNumber is an int, so it is sent as a JSON
     * number.
     */
    public void UpdateOrderStatus(int orderId, int userTypeId, String userId, String status, int FieldI, int MobileNumber, int FieldBi, int OrderId, int PhotoId, int FieldId) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            ApiParams prmams = gson.fromJson(UpdateOrderStatus(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), orderId);
                postData.put(myPrm.get(2), userTypeId);
                postData.put(myPrm.get(3), userId);
                postData.put(myPrm.get(4), status);
                postData.put(myPrm.get(5), FieldI);
                postData.put(myPrm.get(6), MobileNumber);
                postData.put(myPrm.get(7), FieldBi);
                postData.put(myPrm.get(8), OrderId);
                postData.put(myPrm.get(9), PhotoId);
                postData.put(myPrm.get(10), FieldId);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);

            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onHideProgress();
                    commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    commonView.onHideProgress();
                    commonView.onFailure(error);

                }
            });

        } else {
            Globals.NetworkDialog(activity);
        }

    }




    /**
     * Sends userId and pageNo under indices 1 and 2 from the OrderHistory source. That source is
     * distinct from the lower-case orderHistory() that productOrderHistory uses.
     */
    public void OrderHistory(int userId, int pageNo) {
        if (ConnectivityReceiver.isConnected()) {
            orderHistoryView.onOrderHistoryShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(OrderHistory(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), userId);
                postData.put(myPrm.get(2), pageNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    orderHistoryView.onOrderHistoryHideProgress();
                    orderHistoryView.onOrderHistorySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    orderHistoryView.onOrderHistoryHideProgress();
                    orderHistoryView.onOrderHistoryFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends user id, user type and the language string under indices 1 to 3. The reply goes to
     * updateLanguageView, not to languageView.
     */
    public void UpdateLanguage(int userId, int userType, String language) {
        if (ConnectivityReceiver.isConnected()) {
            updateLanguageView.onLanguageShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(UpdateLanguage(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), userId);
                postData.put(myPrm.get(2), userType);
                postData.put(myPrm.get(3), language);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    updateLanguageView.onLanguageHideProgress();
                    updateLanguageView.onLanguageSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    updateLanguageView.onLanguageHideProgress();
                    updateLanguageView.onLanguageFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * The body order is reversed from the parameters: id goes under index 1 and type under 2.
     * GetLiveStreamData also reports through this view.
     */
    public void NotificationListing(int type, int id) {
        if (ConnectivityReceiver.isConnected()) {
            notificationView.onNotificationShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(NotificationListing(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), id);
                postData.put(myPrm.get(2), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    notificationView.onNotificationHideProgress();
                    notificationView.onNotificationSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    notificationView.onNotificationHideProgress();
                    notificationView.onNotificationFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends the rating as a JSON double. A NaN or infinite rating makes put throw, so feedback at
     * index 5 is never added, but the partial body is still posted.
     */
    public void AddRating(int orderId, int userId, int providerId, double rating, String feedback) {
        if (ConnectivityReceiver.isConnected()) {
            addRatingView.onAddRatingShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(AddRating(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), orderId);
                postData.put(myPrm.get(2), userId);
                postData.put(myPrm.get(3), providerId);
                postData.put(myPrm.get(4), rating);
                postData.put(myPrm.get(5), feedback);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    addRatingView.onAddRatingHideProgress();
                    addRatingView.onAddRatingSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    addRatingView.onAddRatingHideProgress();
                    addRatingView.onAddRatingFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Puts type under index 1 and userId under 2, in parameter order. The reply goes to
     * languageView, which is distinct from the updateLanguageView used by UpdateLanguage.
     */
    public void GetUserWiseLanguage(int type, int userId) {
        if (ConnectivityReceiver.isConnected()) {
            languageView.onLanguageShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(GetUserWiseLanguage(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), type);
                postData.put(myPrm.get(2), userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    languageView.onLanguageHideProgress();
                    languageView.onLanguageSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    languageView.onLanguageHideProgress();
                    languageView.onLanguageFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * All three values are Strings, ids included, so the JSON carries them quoted, for example
     * "12" rather than 12.
     */
    public void GetFestivalData(String type, String stateId, String userId) {
        if (ConnectivityReceiver.isConnected()) {
            festivalDataView.onFestivalDayShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(GetFestivalData(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), type);
                postData.put(myPrm.get(2), stateId);
                postData.put(myPrm.get(3), userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    festivalDataView.onFestivalDayHideProgress();
                    festivalDataView.onFestivalDaySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    festivalDataView.onFestivalDayHideProgress();
                    festivalDataView.onFestivalDayFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts ten chat fields under indices 1 to 10, in parameter order. userId and providerId are
     * strings, while mId, pId, totalMinute and providerBusy are ints.
     */
    public void SaveChatData(String userId, String providerId, int mId, int pId, String messageType, String message, String visitTime, String date, int totalMinute, int providerBusy) {
        if (ConnectivityReceiver.isConnected()) {
            saveChatDataView.onSaveChatDataShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(SaveChatData(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), userId);
                postData.put(myPrm.get(2), providerId);
                postData.put(myPrm.get(3), mId);
                postData.put(myPrm.get(4), pId);
                postData.put(myPrm.get(5), messageType);
                postData.put(myPrm.get(6), message);
                postData.put(myPrm.get(7), visitTime);
                postData.put(myPrm.get(8), date);
                postData.put(myPrm.get(9), totalMinute);
                postData.put(myPrm.get(10), providerBusy);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    saveChatDataView.onSaveChatDataHideProgress();
                    saveChatDataView.onSaveChatDataSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    saveChatDataView.onSaveChatDataHideProgress();
                    saveChatDataView.onSaveChatDataFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends type, userId, the allow status and detailPageId under indices 1 to 4. The reply goes
     * to notificationSettingView.
     */
    public void UpdateAllowNotification(int type, int userId, int allowNotificationStatus, int detailPageId) {
        if (ConnectivityReceiver.isConnected()) {
            notificationSettingView.onNotificationSettingShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(UpdateAllowNotification(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), type);
                postData.put(myPrm.get(2), userId);
                postData.put(myPrm.get(3), allowNotificationStatus);
                postData.put(myPrm.get(4), detailPageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    notificationSettingView.onNotificationSettingHideProgress();
                    notificationSettingView.onNotificationSettingSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    notificationSettingView.onNotificationSettingHideProgress();
                    notificationSettingView.onNotificationSettingFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends admin user id, pId, the day and the availability string with a status int under
     * indices 1 to 5. The reply goes to userUpdateAvailabilityView.
     */
    public void UpdateUserAvailability(int adminUserId, int pId, String day, String availability, int status) {
        if (ConnectivityReceiver.isConnected()) {
            userUpdateAvailabilityView.onUpdateAvailabilityShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(UpdateAvailability(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), adminUserId);
                postData.put(myPrm.get(2), pId);
                postData.put(myPrm.get(3), day);
                postData.put(myPrm.get(4), availability);
                postData.put(myPrm.get(5), status);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    userUpdateAvailabilityView.onUpdateAvailabilityHideProgress();
                    userUpdateAvailabilityView.onUpdateAvailabilitySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    userUpdateAvailabilityView.onUpdateAvailabilityHideProgress();
                    userUpdateAvailabilityView.onUpdateAvailabilityFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Reads AddAvailability() but reports through userUpdateAvailabilityView, the same callbacks
     * UpdateUserAvailability uses. That view therefore sees adding a slot and updating one as the
     * same event.
     */
    public void AddAvailability(int adminUserId, int pId, String day, String startTime, String endTime) {
        if (ConnectivityReceiver.isConnected()) {
            userUpdateAvailabilityView.onUpdateAvailabilityShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(AddAvailability(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), adminUserId);
                postData.put(myPrm.get(2), pId);
                postData.put(myPrm.get(3), day);
                postData.put(myPrm.get(4), startTime);
                postData.put(myPrm.get(5), endTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    userUpdateAvailabilityView.onUpdateAvailabilityHideProgress();
                    userUpdateAvailabilityView.onUpdateAvailabilitySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    userUpdateAvailabilityView.onUpdateAvailabilityHideProgress();
                    userUpdateAvailabilityView.onUpdateAvailabilityFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Fetches availability for admin user id and pId, sent under indices 1 and 2. The reply goes
     * to getAvailabilityView.
     */
    public void getUserAvailability(int adminUserId, int pId) {
        if (ConnectivityReceiver.isConnected()) {
            getAvailabilityView.onGetAvailabilityShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(getAvailability(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), adminUserId);
                postData.put(myPrm.get(2), pId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getAvailabilityView.onGetAvailabilityHideProgress();
                    getAvailabilityView.onGetAvailabilitySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    getAvailabilityView.onGetAvailabilityHideProgress();
                    getAvailabilityView.onGetAvailabilityFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends androidId, fcmToken and pId under indices 1 to 3, so fcmToken comes before pId, the
     * reverse of the parameter order. The token comes from the caller, not from Globals.
     */
    public void updateFCMToken(String androidId, int pId, String fcmToken) {
        if (ConnectivityReceiver.isConnected()) {
            fcmTokenView.onShowFCMProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(updateFCMToken(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), androidId);
                postData.put(myPrm.get(2), fcmToken);
                postData.put(myPrm.get(3), pId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    fcmTokenView.onHideFCMProgress();
                    fcmTokenView.onFCMSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    fcmTokenView.onHideFCMProgress();
                    fcmTokenView.onFCMFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Index 5 always receives an empty string, so the native list needs at least six entries. The
     * reply goes to audioCallStartView, which StartVideoCall also uses.
     */
    public void StartAudioCall(int aId, int type, int userId, int pId) {
        if (ConnectivityReceiver.isConnected()) {
            audioCallStartView.onShowStartProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(startAudioCall(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), aId);
                postData.put(myPrm.get(2), type);
                postData.put(myPrm.get(3), userId);
                postData.put(myPrm.get(4), pId);
                postData.put(myPrm.get(5), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallStartView.onHideStartProgress();
                    audioCallStartView.onAudioCallStartSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    audioCallStartView.onHideStartProgress();
                    audioCallStartView.onAudioCallStartFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Adds userName under index 5 and an empty string under 6. In both listener branches the view
     * receives the result before progress is hidden, the reverse of StartAudioCall.
     */
    public void CancelAudioCall(int aId, int type, int userId, int pId, String userName) {
        if (ConnectivityReceiver.isConnected()) {
            audioCallCancelView.onShowCancelProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(cancelAudioCall(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), aId);
                postData.put(myPrm.get(2), type);
                postData.put(myPrm.get(3), userId);
                postData.put(myPrm.get(4), pId);
                postData.put(myPrm.get(5), userName);
                postData.put(myPrm.get(6), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallCancelView.onAudioCallCancelSuccess(response);
                    audioCallCancelView.onHideCancelProgress();
                }

                @Override
                public void onError(ANError anError) {
                    audioCallCancelView.onAudioCallCancelFailure(anError);
                    audioCallCancelView.onHideCancelProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }


    //----------Interfaces---------


    //---------------------------Audio Call Status-----------------------------------
    public void EndAudioCall(int callStatus, int sessionId, int panditId, int duration, String reason) {
        // Sends call status, session id, pandit id, duration and reason under indices 1 to 5, plus
        // an empty string under 6. The result reaches the view before progress hides, as in the
        // cancel call.
        if (ConnectivityReceiver.isConnected()) {
            audioCallEndView.onShowEndProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(endAudioCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), callStatus);
                jsonObject.put(strings.get(2), sessionId);
                jsonObject.put(strings.get(3), panditId);
                jsonObject.put(strings.get(4), duration);
                jsonObject.put(strings.get(5), reason);
                jsonObject.put(strings.get(6), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallEndView.onAudioCallEndSuccess(response);
                    audioCallEndView.onHideEndProgress();
                }

                @Override
                public void onError(ANError anError) {
                    audioCallEndView.onAudioCallEndFailure(anError);
                    audioCallEndView.onHideEndProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Audio Call Status-----------------------------------
    public void AcceptAudioCall(int userId, int userCatId, int panditId, int sessionId, String reason) {
        // Same body layout as MissAudioCall: user, category, pandit, session and reason, plus an
        // empty string under index 6. Here, though, the reply goes to audioCallAcceptView, with
        // progress shown first and hidden after the result.
        if (ConnectivityReceiver.isConnected()) {
            audioCallAcceptView.onShowAcceptProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(acceptAudioCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userId);
                jsonObject.put(strings.get(2), userCatId);
                jsonObject.put(strings.get(3), panditId);
                jsonObject.put(strings.get(4), sessionId);
                jsonObject.put(strings.get(5), reason);
                jsonObject.put(strings.get(6), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallAcceptView.onAudioCallAcceptSuccess(response);
                    audioCallAcceptView.onHideAcceptProgress();
                }

                @Override
                public void onError(ANError anError) {
                    audioCallAcceptView.onAudioCallAcceptFailure(anError);
                    audioCallAcceptView.onHideAcceptProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Audio Call Status-----------------------------------
    public void MissAudioCall(int userId, int userCatId, int panditId, int sessionId, String reason) {
        // No show or hide callbacks at all; only success or failure reaches audioCallMissedView.
        // Because the first use of that view is inside a listener, an instance built with another
        // view fails only when the reply arrives.
        if (ConnectivityReceiver.isConnected()) {
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(missAudioCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userId);
                jsonObject.put(strings.get(2), userCatId);
                jsonObject.put(strings.get(3), panditId);
                jsonObject.put(strings.get(4), sessionId);
                jsonObject.put(strings.get(5), reason);
                jsonObject.put(strings.get(6), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallMissedView.onAudioCallMissSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    audioCallMissedView.onAudioCallMissFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Notification-----------------------------------
    public void GetLiveStreamData(int notificationId,int userCatId){
        // Sends notificationId and userCatId under indices 1 and 2. It reuses notificationView, so
        // the reply arrives through the same onNotificationSuccess as NotificationListing.
        if (ConnectivityReceiver.isConnected()) {
            notificationView.onNotificationShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(getLiveStreamData(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), notificationId);
                jsonObject.put(strings.get(2), userCatId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    notificationView.onNotificationHideProgress();
                    notificationView.onNotificationSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    notificationView.onNotificationHideProgress();
                    notificationView.onNotificationFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Live Streaming-----------------------------------
    public void StartLiveStreaming(int streamStatus,int userId,int userCatId) {
        // userCatId goes under index 1 although it is the last parameter, followed by streamStatus
        // and userId. The reply goes to commonView.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(startLiveStreamData(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userCatId);
                jsonObject.put(strings.get(2), streamStatus);
                jsonObject.put(strings.get(3), userId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onHideProgress();
                    commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    commonView.onHideProgress();
                    commonView.onFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Favourite Pandit Ji List-----------------------------------
    public void getFavoritePanditji(int userId, int userCatId) {
        // The first two keys always get the fixed values 1 and 20, whatever the caller does. Only
        // userId and userCatId vary from one call to the next.
        if (ConnectivityReceiver.isConnected()) {
            favouritePanditView.onFavouritePanditShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(getFavoritePanditji(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), 1);
                jsonObject.put(strings.get(2), 20);
                jsonObject.put(strings.get(3), userId);
                jsonObject.put(strings.get(4), userCatId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    favouritePanditView.onFavouritePanditHideProgress();
                    favouritePanditView.onFavouritePanditSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    favouritePanditView.onFavouritePanditHideProgress();
                    favouritePanditView.onFavouritePanditFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Book Pandit Ji-----------------------------------
    public void BookPandit(String userId, String paniditId, String name, String date, String time, String address, int duration, double latitude, double longitude, String city, String state, String country, String pinCode, String landmark, int serviceId, int sessionId, int amount) {
        // Key order differs from the parameters: paniditId goes under index 1, before userId, and
        // name, the third parameter, is put last under index 17.
        if (ConnectivityReceiver.isConnected()) {
            bookPanditView.onShowBookProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(bookPandit(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), paniditId);
                jsonObject.put(strings.get(2), userId);
                jsonObject.put(strings.get(3), date);
                jsonObject.put(strings.get(4), time);
                jsonObject.put(strings.get(5), address);
                jsonObject.put(strings.get(6), duration);
                // latitude and longitude are primitive doubles. A NaN or infinite value makes put
                // throw, which leaves indices 8 to 17 unset, and the truncated body is still
                // posted.
                jsonObject.put(strings.get(7), latitude);
                jsonObject.put(strings.get(8), longitude);
                jsonObject.put(strings.get(9), city);
                jsonObject.put(strings.get(10), state);
                jsonObject.put(strings.get(11), country);
                jsonObject.put(strings.get(12), pinCode);
                jsonObject.put(strings.get(13), landmark);
                jsonObject.put(strings.get(14), serviceId);
                jsonObject.put(strings.get(15), sessionId);
                jsonObject.put(strings.get(16), amount);
                jsonObject.put(strings.get(17), name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    bookPanditView.onHideBookProgress();
                    bookPanditView.onBookSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    bookPanditView.onHideBookProgress();
                    bookPanditView.onBookFailure(anError);

                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Fav Unfav Pandit Ji-----------------------------------
    public void FavUnFavPandit(int userId, int paniditId, int catId, int status, int favUnfav) {
        // status and favUnfav are separate ints sent under keys 4 and 5. A caller must supply
        // both, because nothing here derives one from the other.
        if (ConnectivityReceiver.isConnected()) {
            favUnFavView.onShowFavProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(favUnfavPandit(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userId);
                jsonObject.put(strings.get(2), paniditId);
                jsonObject.put(strings.get(3), catId);
                jsonObject.put(strings.get(4), status);
                jsonObject.put(strings.get(5), favUnfav);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // On success the result is passed before progress hides, while the error
                    // branch hides progress first. The view must handle both orders.
                    Logger.json(String.valueOf(response));
                    favUnFavView.onFavSuccess(response);
                    favUnFavView.onHideFavProgress();
                }

                @Override
                public void onError(ANError anError) {
                    favUnFavView.onHideFavProgress();
                    favUnFavView.onFavFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Video Call Status-----------------------------------
    public void StartVideoCall(int userId, int userCatId, int callStatus, int sessionId, int panditId) {
        // Reports through audioCallStartView, the same callbacks StartAudioCall uses. The body is
        // user, category, call status, session and pandit under indices 1 to 5, plus an empty
        // string under 6.
        if (ConnectivityReceiver.isConnected()) {
            audioCallStartView.onShowStartProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(startVideoCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userId);
                jsonObject.put(strings.get(2), userCatId);
                jsonObject.put(strings.get(3), callStatus);
                jsonObject.put(strings.get(4), sessionId);
                jsonObject.put(strings.get(5), panditId);
                jsonObject.put(strings.get(6), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallStartView.onHideStartProgress();
                    audioCallStartView.onAudioCallStartSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    audioCallStartView.onHideStartProgress();
                    audioCallStartView.onAudioCallStartFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Video Call Status-----------------------------------
    public void CancelVideoCall(int userId, int userCatId, int panditId, int sessionId, String reason, int callStatus) {
        // callStatus is the last parameter but goes under index 5, before reason under 6. Index 7
        // receives an empty string, so the native list needs eight entries.
        if (ConnectivityReceiver.isConnected()) {
            audioCallCancelView.onShowCancelProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(cancelVideoCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userId);
                jsonObject.put(strings.get(2), userCatId);
                jsonObject.put(strings.get(3), panditId);
                jsonObject.put(strings.get(4), sessionId);
                jsonObject.put(strings.get(5), callStatus);
                jsonObject.put(strings.get(6), reason);
                jsonObject.put(strings.get(7), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallCancelView.onAudioCallCancelSuccess(response);
                    audioCallCancelView.onHideCancelProgress();
                }

                @Override
                public void onError(ANError anError) {
                    audioCallCancelView.onAudioCallCancelFailure(anError);
                    audioCallCancelView.onHideCancelProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Video Call Status-----------------------------------
    public void EndVideoCall(int callStatus, int sessionId, int panditId, int duration, String reason, int amount) {
        // Extends the audio end body with amount under index 6 and an empty string under 7. The
        // native list therefore needs eight entries, against seven for EndAudioCall.
        if (ConnectivityReceiver.isConnected()) {
            audioCallEndView.onShowEndProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(endVideoCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), callStatus);
                jsonObject.put(strings.get(2), sessionId);
                jsonObject.put(strings.get(3), panditId);
                jsonObject.put(strings.get(4), duration);
                jsonObject.put(strings.get(5), reason);
                jsonObject.put(strings.get(6), amount);
                jsonObject.put(strings.get(7), "");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallEndView.onAudioCallEndSuccess(response);
                    audioCallEndView.onHideEndProgress();
                }

                @Override
                public void onError(ANError anError) {
                    audioCallEndView.onAudioCallEndFailure(anError);
                    audioCallEndView.onHideEndProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Video Call Status-----------------------------------
    public void AcceptVideoCall(int userId, int userCatId, int panditId, int sessionId, String reason, int callStatus) {
        // reason goes under index 5 and callStatus under 6, then an empty string under 7. The
        // reply goes to audioCallAcceptView, shared with AcceptAudioCall.
        if (ConnectivityReceiver.isConnected()) {
            audioCallAcceptView.onShowAcceptProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(acceptVideoCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userId);
                jsonObject.put(strings.get(2), userCatId);
                jsonObject.put(strings.get(3), panditId);
                jsonObject.put(strings.get(4), sessionId);
                jsonObject.put(strings.get(5), reason);
                jsonObject.put(strings.get(6), callStatus);
                jsonObject.put(strings.get(7), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallAcceptView.onAudioCallAcceptSuccess(response);
                    audioCallAcceptView.onHideAcceptProgress();
                }

                @Override
                public void onError(ANError anError) {
                    audioCallAcceptView.onAudioCallAcceptFailure(anError);
                    audioCallAcceptView.onHideAcceptProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Video Call Status-----------------------------------
    public void MissVideoCall(int userId, int userCatId, int panditId, int sessionId, String reason, int callStatus) {
        // Like MissAudioCall, it has no progress callbacks, and the view is first touched inside a
        // listener. callStatus under index 6 is the only difference from the audio body.
        if (ConnectivityReceiver.isConnected()) {
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(missVideoCall(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(strings.get(1), userId);
                jsonObject.put(strings.get(2), userCatId);
                jsonObject.put(strings.get(3), panditId);
                jsonObject.put(strings.get(4), sessionId);
                jsonObject.put(strings.get(5), reason);
                jsonObject.put(strings.get(6), callStatus);
                jsonObject.put(strings.get(7), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    audioCallMissedView.onAudioCallMissSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    audioCallMissedView.onAudioCallMissFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }


    public void GodDetails(String god_id) {
        if (ConnectivityReceiver.isConnected()) {
            godDetailsView.onShowProgress();

            // myPrm: index 0 is the endpoint URL, the following entries are the request's parameter keys
            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(godDetails(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();

            // Created before the try, unlike in most methods here. It is never null, and a failed
            // put leaves it empty rather than partly filled.
            JSONObject postData = new JSONObject();
            try {
                postData.put(myPrm.get(1), god_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // The result is delivered before onHideProgress, so the view renders its data
                    // while the indicator is still up.
                    godDetailsView.onGodDetailsSuccess(response);
                    godDetailsView.onHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    godDetailsView.onGodDetailsFailure(anError);
                    godDetailsView.onHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends user_id as an int and type as a string under indices 1 and 2. The reply goes to
     * godMahasangrahDetailsView.
     */
    public void GodMahasangrahDetails(int user_id, String type) {
        if (ConnectivityReceiver.isConnected()) {
            godMahasangrahDetailsView.onShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(godMahasangrahDetails(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_id);
                postData.put(myPrm.get(2), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    godMahasangrahDetailsView.onGodMahasangrahDetailsSuccess(response);
                    godMahasangrahDetailsView.onHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    godMahasangrahDetailsView.onGodMahasangrahDetailsFailure(anError);
                    godMahasangrahDetailsView.onHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Same two-field body as GodMahasangrahDetails, but read from a different native source and
     * reported to mahasangrahMasterDetailsView.
     */
    public void MahasangrahMasterDetails(int user_id, String type) {
        if (ConnectivityReceiver.isConnected()) {
            mahasangrahMasterDetailsView.onShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(mahasangrahMasterDetails(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_id);
                postData.put(myPrm.get(2), type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    mahasangrahMasterDetailsView.onMahasangrahMasterDetailsSuccess(response);
                    mahasangrahMasterDetailsView.onHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    mahasangrahMasterDetailsView.onMahasangrahMasterDetailsFailure(anError);
                    mahasangrahMasterDetailsView.onHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts an empty body to the URL from getProductCategory() and reports to productCategoryView.
     * Only index 0 of the native list is read.
     */
    public void getProductDetail() {
        if (ConnectivityReceiver.isConnected()) {
            productCategoryView.onProductCategoryShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(getProductCategory(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = new JSONObject();
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    productCategoryView.onProductCategoryHideProgress();
                    productCategoryView.onProductCategorySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    productCategoryView.onProductCategoryHideProgress();
                    productCategoryView.onProductCategoryFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends one product category id under index 1. The reply goes to productListCategoryWiseView.
     */
    public void getProductListCategoryWise(int productCatId) {
        if (ConnectivityReceiver.isConnected()) {
            productListCategoryWiseView.onProductListCategoryWiseShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(getProductListCategoryWise(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), productCatId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    productListCategoryWiseView.onProductListCategoryWiseHideProgress();
                    productListCategoryWiseView.onProductListCategoryWiseSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    productListCategoryWiseView.onProductListCategoryWiseHideProgress();
                    productListCategoryWiseView.onProductListCategoryWiseFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * mySelectedModifiers is nested as a JSON object under index 3, not as a string, so the server
     * receives structured JSON. A null argument drops that key.
     */
    public void addToCartProduct(int product_id, int quantity, JSONObject mySelectedModifiers) {
        if (ConnectivityReceiver.isConnected()) {
            addToCartView.onAddToCartViewShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(addToCart(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), product_id);
                postData.put(myPrm.get(2), quantity);
                postData.put(myPrm.get(3), mySelectedModifiers);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    addToCartView.onAddToCartViewHideProgress();
                    addToCartView.onAddToCartViewSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    addToCartView.onAddToCartViewHideProgress();
                    addToCartView.onAddToCartViewFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends user_id and cart_id under indices 1 and 2. The reply goes to getCartDetailView.
     */
    public void getCartDetails(int user_id, int cart_id) {
        if (ConnectivityReceiver.isConnected()) {
            getCartDetailView.onGetCartDetailShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(getCartDetail(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_id);
                postData.put(myPrm.get(2), cart_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getCartDetailView.onGetCartDetailHideProgress();
                    getCartDetailView.onGetCartDetailSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    getCartDetailView.onGetCartDetailHideProgress();
                    getCartDetailView.onGetCartDetailFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends seven ints under indices 1 to 7, in parameter order. The quantity sent is the one
     * passed in; nothing here adds to or clamps it.
     */
    public void updateCartProductQty(int user_id, int cart_id, int product_id, int modifier_id, int quantity, int extra, int modifier_type) {
        if (ConnectivityReceiver.isConnected()) {
            updateCartProductQtyView.onUpdateCartProductQtyViewShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(updateCartProductQty(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_id);
                postData.put(myPrm.get(2), cart_id);
                postData.put(myPrm.get(3), product_id);
                postData.put(myPrm.get(4), modifier_id);
                postData.put(myPrm.get(5), quantity);
                postData.put(myPrm.get(6), extra);
                postData.put(myPrm.get(7), modifier_type);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    updateCartProductQtyView.onUpdateCartProductQtyViewHideProgress();
                    updateCartProductQtyView.onUpdateCartProductQtyViewSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    updateCartProductQtyView.onUpdateCartProductQtyViewHideProgress();
                    updateCartProductQtyView.onUpdateCartProductQtyViewFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * lat and lng are Strings here, unlike the Double coordinates in other methods, so they are
     * sent quoted. is_default and address_type are ints.
     */
    public void addUserDeliveryAddress(int user_id, int city_id, String person_name, String person_contact_no, String address_line1, String address_line2, String landmark, String pincode, String state, String country, String lat, String lng, int address_type, int is_default) {
        if (ConnectivityReceiver.isConnected()) {
            addUserDeliveryAddressView.onAddUserDeliveryAddressViewShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(addUserDeliveryAddress(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_id);
                postData.put(myPrm.get(2), city_id);
                postData.put(myPrm.get(3), person_name);
                postData.put(myPrm.get(4), person_contact_no);
                postData.put(myPrm.get(5), address_line1);
                postData.put(myPrm.get(6), address_line2);
                postData.put(myPrm.get(7), landmark);
                postData.put(myPrm.get(8), pincode);
                postData.put(myPrm.get(9), state);
                postData.put(myPrm.get(10), country);
                postData.put(myPrm.get(11), lat);
                postData.put(myPrm.get(12), lng);
                postData.put(myPrm.get(13), address_type);
                postData.put(myPrm.get(14), is_default);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    addUserDeliveryAddressView.onAddUserDeliveryAddressViewHideProgress();
                    addUserDeliveryAddressView.onAddUserDeliveryAddressViewSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    addUserDeliveryAddressView.onAddUserDeliveryAddressViewHideProgress();
                    addUserDeliveryAddressView.onAddUserDeliveryAddressViewFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends only user_address_id under index 1. The reply goes to deleteUserDeliveryAddressView.
     */
    public void deleteUserDeliveryAddress(int user_address_id) {
        if (ConnectivityReceiver.isConnected()) {
            deleteUserDeliveryAddressView.onDeleteUserDeliveryAddressShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(deleteUserDeliveryAddress(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_address_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    deleteUserDeliveryAddressView.onDeleteUserDeliveryAddressHideProgress();
                    deleteUserDeliveryAddressView.onDeleteUserDeliveryAddressSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    deleteUserDeliveryAddressView.onDeleteUserDeliveryAddressHideProgress();
                    deleteUserDeliveryAddressView.onDeleteUserDeliveryAddressFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends only cart_id under index 1; no product id is included. The reply goes to
     * removeProductFromCartView.
     */
    public void removeProductFromCart(int cart_id) {
        if (ConnectivityReceiver.isConnected()) {
            removeProductFromCartView.onRemoveProductFromCartViewShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(removeProductFromCart(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), cart_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    removeProductFromCartView.onRemoveProductFromCartViewHideProgress();
                    removeProductFromCartView.onRemoveProductFromCartViewSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    removeProductFromCartView.onRemoveProductFromCartViewHideProgress();
                    removeProductFromCartView.onRemoveProductFromCartViewFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends user_id and user_address_id under indices 1 and 2. The reply goes to
     * getUserDeliveryAddressView.
     */
    public void getUserDeliveryAddress(int user_id, int user_address_id) {
        if (ConnectivityReceiver.isConnected()) {
            getUserDeliveryAddressView.onGetUserDeliveryAddressViewShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(getUserDeliveryAddress(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_id);
                postData.put(myPrm.get(2), user_address_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getUserDeliveryAddressView.onGetUserDeliveryAddressViewHideProgress();
                    getUserDeliveryAddressView.onGetUserDeliveryAddressViewSuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    getUserDeliveryAddressView.onGetUserDeliveryAddressViewHideProgress();
                    getUserDeliveryAddressView.onGetUserDeliveryAddressViewFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends four ints under indices 1 to 4. is_veg and is_non_veg are separate values, and nothing
     * here keeps them consistent with each other.
     */
    public void updateSubCategory(int user_id, int language_id, int is_veg, int is_non_veg) {
        if (ConnectivityReceiver.isConnected()) {
            updateSubCategoryView.onUpdateSubCategoryShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(updateSubCategory(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), user_id);
                postData.put(myPrm.get(2), language_id);
                postData.put(myPrm.get(3), is_veg);
                postData.put(myPrm.get(4), is_non_veg);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    updateSubCategoryView.onUpdateSubCategoryHideProgress();
                    updateSubCategoryView.onUpdateSubCategorySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    updateSubCategoryView.onUpdateSubCategoryHideProgress();
                    updateSubCategoryView.onUpdateSubCategoryFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }


    /*Proceed to Pay Check Out*/
    public void proceedToPay(int utilityTypeId, int locationId, int providerId, int experienceId, int memberId, int date,
                             int time, String code, int amount, String transId) {
        // Posts ten payment fields; date and time are ints here. getMyPrm is taken as a raw List,
        // so every element needs a (String) cast for put and PostRequest. The log concatenation
        // needs no cast.
        if (ConnectivityReceiver.isConnected()) {
            checkOutView.onCheckOutViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(proceedToPay(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), utilityTypeId);
                jsonObject.put((String) myParam.get(2), locationId);
                jsonObject.put((String) myParam.get(3), providerId);
                jsonObject.put((String) myParam.get(4), experienceId);
                jsonObject.put((String) myParam.get(5), memberId);
                jsonObject.put((String) myParam.get(6), date);
                jsonObject.put((String) myParam.get(7), time);
                jsonObject.put((String) myParam.get(8), code);
                jsonObject.put((String) myParam.get(9), amount);
                jsonObject.put((String) myParam.get(10), transId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    checkOutView.onCheckOutViewHideProgress();
                    checkOutView.onCheckOutViewSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    checkOutView.onCheckOutViewHideProgress();
                    checkOutView.onCheckOutViewFailure(error);
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Nests the caller's jsonObject under index 6 and jsonArray under index 7 as structures, not
     * strings. A null for either drops that key.
     */
    public void orderPlaced(int userId, int productId, int addressId, int productDeliveryType, String couponCode, JSONObject jsonObject, JSONArray jsonArray) {
        if (ConnectivityReceiver.isConnected()) {
            orderPlacedView.onOrderPlacedViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(orderPlaced(), ApiParams.class).getMyPrm();

            JSONObject jsonObjectOrderPlaced = null;
            try {
                jsonObjectOrderPlaced = new JSONObject();
                jsonObjectOrderPlaced.put((String) myParam.get(1), userId);
                jsonObjectOrderPlaced.put((String) myParam.get(2), productId);
                jsonObjectOrderPlaced.put((String) myParam.get(3), addressId);
                jsonObjectOrderPlaced.put((String) myParam.get(4), productDeliveryType);
                jsonObjectOrderPlaced.put((String) myParam.get(5), couponCode);
                jsonObjectOrderPlaced.put((String) myParam.get(6), jsonObject);
                jsonObjectOrderPlaced.put((String) myParam.get(7), jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObjectOrderPlaced);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObjectOrderPlaced).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    orderPlacedView.onOrderPlacedViewHideProgress();
                    orderPlacedView.onOrderPlacedViewSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    orderPlacedView.onOrderPlacedViewHideProgress();
                    orderPlacedView.onOrderPlacedViewFailure(error);
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Uses orderHistory() in lower case, a distinct native method from the OrderHistory() that
     * OrderHistory(int, int) uses. Java treats the two names as different because of their case.
     */
    public void productOrderHistory(int memberId, int pageNumber, int maxRecords) {
        if (ConnectivityReceiver.isConnected()) {
            productOrderHistoryView.onProductOrderHistoryShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(orderHistory(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), memberId);
                jsonObject.put((String) myParam.get(2), pageNumber);
                jsonObject.put((String) myParam.get(3), maxRecords);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    productOrderHistoryView.onProductOrderHistoryHideProgress();
                    productOrderHistoryView.onProductOrderHistorySuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    productOrderHistoryView.onProductOrderHistoryHideProgress();
                    productOrderHistoryView.onProductOrderHistoryFailure(error);
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    public void clearNotification(ArrayList<Integer> notificationIds, int providerId, int pageNumber, int maxRecords) {
        if (ConnectivityReceiver.isConnected()) {
            clearNotificationView.onClearNotificationShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(clearNotification(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // new JSONArray(notificationIds) copies the list into a JSON array, so [4, 9] is
                // sent as [4,9] and an empty list as [].
                jsonObject.put((String) myParam.get(1), new JSONArray(notificationIds));
                jsonObject.put((String) myParam.get(2), providerId);
                jsonObject.put((String) myParam.get(3), pageNumber);
                jsonObject.put((String) myParam.get(4), maxRecords);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    clearNotificationView.onClearNotificationHideProgress();
                    clearNotificationView.onClearNotificationSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    clearNotificationView.onClearNotificationHideProgress();
                    clearNotificationView.onClearNotificationFailure(error);
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Creates the object before the try, so it is never null. memberId is a String and is sent
     * quoted.
     */
    public void getQuotesCategoryListing(String memberId) {
        if (ConnectivityReceiver.isConnected()) {
            quotesCategoryListingView.onQuotesCategoryListingViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(quotesCategoryListing(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put((String) myParam.get(1), memberId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    quotesCategoryListingView.onQuotesCategoryListingViewHideProgress();
                    quotesCategoryListingView.onQuotesCategoryListingViewSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    quotesCategoryListingView.onQuotesCategoryListingViewHideProgress();
                    quotesCategoryListingView.onQuotesCategoryListingViewFailure(error);
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Sends the category id as an int and memberId as a string. The reply goes to
     * quotesListingView.
     */
    public void getQuotesListing(int quotesCategoryId, String memberId) {
        if (ConnectivityReceiver.isConnected()) {
            quotesListingView.onQuotesListingViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(quotesListing(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), quotesCategoryId);
                jsonObject.put((String) myParam.get(2), memberId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    quotesListingView.onQuotesListingViewHideProgress();
                    quotesListingView.onQuotesListingViewSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    quotesListingView.onQuotesListingViewHideProgress();
                    quotesListingView.onQuotesListingViewFailure(error);
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Sends memberId under index 1. The result goes to commonView before progress hides.
     */
    public void getRecipeDetails(String memberId) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(getRecipeDetail(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), memberId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onSuccess(response);
                    commonView.onHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    commonView.onFailure(error);
                    commonView.onHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Posts six ints under indices 1 to 6. The reply goes to commonView, not to a dedicated mantra
     * view.
     */
    public void addMantraJaap(int mantraId, int memberId, int jaapCount, int jaapLimit, int malaCount, int rakat) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(addMantraJaap(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), mantraId);
                jsonObject.put((String) myParam.get(2), memberId);
                jsonObject.put((String) myParam.get(3), jaapCount);
                jsonObject.put((String) myParam.get(4), jaapLimit);
                jsonObject.put((String) myParam.get(5), malaCount);
                jsonObject.put((String) myParam.get(6), rakat);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onSuccess(response);
                    commonView.onHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    commonView.onFailure(error);
                    commonView.onHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * mantraHistoryId is handed to PutRequest as a separate argument and not put in the body. The
     * body carries the seven remaining fields under indices 1 to 7.
     */
    public void updateMantraJap(int mantraHistoryId, int mantraId, int memberId, int jaapCount, int jaapLimit, int malaCount, int rakat, String recordedNumber) {
        if (ConnectivityReceiver.isConnected()) {
            updateMantraJaapView.onUpdateMantraJaapShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(updateMantraJaap(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), mantraId);
                jsonObject.put((String) myParam.get(2), memberId);
                jsonObject.put((String) myParam.get(3), jaapCount);
                jsonObject.put((String) myParam.get(4), jaapLimit);
                jsonObject.put((String) myParam.get(5), malaCount);
                jsonObject.put((String) myParam.get(6), rakat);
                jsonObject.put((String) myParam.get(7), recordedNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Logs mantraHistoryId on the PostData line and the body on the PutData line, so both
            // parts of the PUT are visible.
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + mantraHistoryId + "\nPutData--> " + jsonObject);
            new ApiClient(globals).PutRequest((String) myParam.get(0), mantraHistoryId, jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    updateMantraJaapView.onUpdateMantraJaapSuccess(response);
                    updateMantraJaapView.onUpdateMantraJaapHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    updateMantraJaapView.onUpdateMantraJaapFailure(error);
                    updateMantraJaapView.onUpdateMantraJaapHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Sends no body. The base URL and the four ints go to GetRequest, and ApiClient decides how
     * the ints join the address.
     */
    public void getMantraJap(int memberId, int mantraId, int year, int month) {
        if (ConnectivityReceiver.isConnected()) {
            getMantraJaapView.onGetMantraJaapShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(getMantraJaap(), ApiParams.class).getMyPrm();
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + memberId + "/" + mantraId + "/" + year + "/" + month);
            new ApiClient(globals).GetRequest((String) myParam.get(0), memberId, mantraId, year, month).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getMantraJaapView.onGetMantraJaapSuccess(response);
                    getMantraJaapView.onGetMantraJaapHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    getMantraJaapView.onGetMantraJaapFailure(error);
                    getMantraJaapView.onGetMantraJaapHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    public void mantraJaapHistory(int memberId, int mantraId, int year) {
        if (ConnectivityReceiver.isConnected()) {
            getMantraJaapHistoryView.onGetMantraJaapHistoryShowProgress();
            Gson gson = new Gson();
            // Only index 0 is read. The path is base + "/" + memberId + "/" + mantraId + "/" +
            // year, so memberId 12 and mantraId 3 give base/12/3/ followed by the year.
            String paramVal = gson.fromJson(mantraJaapHistory(), ApiParams.class).getMyPrm().get(0);
            String url = paramVal + "/" + memberId + "/" + mantraId + "/" + year;
            Logger.e("URL--> " + url);
            new ApiClient(globals).GetRequest(url).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getMantraJaapHistoryView.onGetMantraJaapHistorySuccess(response);
                    getMantraJaapHistoryView.onGetMantraJaapHistoryHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    getMantraJaapHistoryView.onGetMantraJaapHistoryFailure(error);
                    getMantraJaapHistoryView.onGetMantraJaapHistoryHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Sends pageLimit and pageNumber under indices 1 and 2. The log labels the body PutData
     * although the request is a POST.
     */
    public void getBlogList(int pageLimit, int pageNumber){

        if (ConnectivityReceiver.isConnected()) {
            getBlogListView.onGetBlogListViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(getBlogList(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), pageLimit);
                jsonObject.put((String) myParam.get(2), pageNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPutData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getBlogListView.onGetBlogListViewSuccess(response);
                    getBlogListView.onGetBlogListViewHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    getBlogListView.onGetBlogListViewFailure(error);
                    getBlogListView.onGetBlogListViewHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }

    /**
     * Posts five ints: member, blog, like id, like type and like count. The count goes out as
     * given; nothing here increments it.
     */
    public void getBlogLike(int memberId, int blogId, int likeId, int likeType, int likeCount) {
        if (ConnectivityReceiver.isConnected()) {
            getBlogLikeView.onBlogLikeViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(blogLike(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), memberId);
                jsonObject.put((String) myParam.get(2), blogId);
                jsonObject.put((String) myParam.get(3), likeId);
                jsonObject.put((String) myParam.get(4), likeType);
                jsonObject.put((String) myParam.get(5), likeCount);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPutData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getBlogLikeView.onBlogLikeViewSuccess(response);
                    getBlogLikeView.onBlogLikeViewHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    getBlogLikeView.onBlogLikeViewFailure(error);
                    getBlogLikeView.onBlogLikeViewHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }


    /**
     * Sends the type as an int and promoCode as a string. A null code drops its key. The reply
     * goes to getPromoCodeDetailsView.
     */
    public void checkPromocodeDetails(int type, String promoCode) {
        if (ConnectivityReceiver.isConnected()) {
            getPromoCodeDetailsView.onGetPromoCodeDetailsShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(checkPromocodeDetails(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put((String) myParam.get(1), type);
                jsonObject.put((String) myParam.get(2), promoCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getPromoCodeDetailsView.onGetPromoCodeDetailsSuccess(response);
                    getPromoCodeDetailsView.onGetPromoCodeDetailsHideProgress();
                }

                @Override
                public void onError(ANError error) {
                    getPromoCodeDetailsView.onGetPromoCodeDetailsFailure(error);
                    getPromoCodeDetailsView.onGetPromoCodeDetailsHideProgress();
                }
            });
        } else Globals.NetworkDialog(activity);
    }








    /**
     * Sends no body; page and limit become path segments, so page 2 with limit 20 requests
     * base/2/20. The log's PostData part is a single space.
     */
    public void GetAllMantra(int page, int limit) {
        if (ConnectivityReceiver.isConnected()) {
            getAllMantraView.onGetAllMantraShowProgress();

            String jsonFileString = getAllMantra();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + " ");
            new ApiClient(globals).GetRequest(myPrm.get(0) + "/" + page + "/" + limit).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getAllMantraView.onGetAllMantraSuccess(response);
                    getAllMantraView.onGetAllMantraHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    getAllMantraView.onGetAllMantraFailure(anError);
                    getAllMantraView.onGetAllMantraHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts title, description, date, user_id and mantra_id under indices 1 to 5. Null strings
     * drop their keys.
     */
    public void AddUserMantra(String title, String description, String date, int user_id, int mantra_id) {
        if (ConnectivityReceiver.isConnected()) {
            addUserMantraView.onAddUserMantraShowProgress();

            String jsonFileString = addUserMantra();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(myPrm.get(1), title);
                jsonObject.put(myPrm.get(2), description);
                jsonObject.put(myPrm.get(3), date);
                jsonObject.put(myPrm.get(4), user_id);
                jsonObject.put(myPrm.get(5), mantra_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest(myPrm.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    addUserMantraView.onAddUserMantraSuccess(response);
                    addUserMantraView.onAddUserMantraHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    addUserMantraView.onAddUserMantraFailure(anError);
                    addUserMantraView.onAddUserMantraHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String getAllMantra();

    private native static String addUserMantra();




    /**
     * rating is a float, so put widens it to double. 4.5f is sent as 4.5, but 4.1f goes out as
     * 4.099999904632568.
     */
    public void rateUs(int pandit_id, int user_id, float rating, String comment) {
        if (ConnectivityReceiver.isConnected()) {
            rateUsView.onRateUsViewShowProgress();

            String jsonFileString = rateUs();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(myPrm.get(1), pandit_id);
                jsonObject.put(myPrm.get(2), user_id);
                jsonObject.put(myPrm.get(3), rating);
                jsonObject.put(myPrm.get(4), comment);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest(myPrm.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    rateUsView.onRateUsViewSuccess(response);
                    rateUsView.onRateUsViewHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    rateUsView.onRateUsViewFailure(anError);
                    rateUsView.onRateUsViewHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String rateUs();



    /**
     * Sends no body; user_id 5 with limit 10 requests base/5/10. The log shows the same path after
     * the URL.
     */
    public void GetRecentMantraJaap(int user_id, int limit) {
        if (ConnectivityReceiver.isConnected()) {
            getRecentMantraJaapView.onGetRecentMantraJaapShowProgress();

            String jsonFileString = getRecentMantraJap();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> /" + user_id + "/" + limit);
            new ApiClient(globals).GetRequest(myPrm.get(0) + "/" + user_id + "/" + limit).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    getRecentMantraJaapView.onGetRecentMantraJaapSuccess(response);
                    getRecentMantraJaapView.onGetRecentMantraJaapHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    getRecentMantraJaapView.onGetRecentMantraJaapFailure(anError);
                    getRecentMantraJaapView.onGetRecentMantraJaapHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String getRecentMantraJap();

    /***
     * end mantra jaap api methods
     */




    public void checkSocialLoginCredentials(String social_id) {
        // Sends social_id under index 1. The reply goes to checkSocialLoginCredentialsView.
        if (ConnectivityReceiver.isConnected()) {
            checkSocialLoginCredentialsView.onCheckSocialLoginCredentialsShowProgress();

            String jsonFileString = checkSocialLoginCredentials();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(myPrm.get(1), social_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest(myPrm.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    checkSocialLoginCredentialsView.onCheckSocialLoginCredentialsSuccess(response);
                    checkSocialLoginCredentialsView.onCheckSocialLoginCredentialsHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    checkSocialLoginCredentialsView.onCheckSocialLoginCredentialsFailure(anError);
                    checkSocialLoginCredentialsView.onCheckSocialLoginCredentialsHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String checkSocialLoginCredentials();



    /**
     * Sends user_id and store_id under indices 1 and 2. The reply is logged twice, once through
     * Log.e and once through Logger.json.
     */
    public void cartCount(int user_id, int store_id) {
        if (ConnectivityReceiver.isConnected()) {
            cartCountView.onCartCountShowProgress();

            String jsonFileString = cartCount();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(myPrm.get(1), user_id);
                jsonObject.put(myPrm.get(2), store_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + jsonObject);
            new ApiClient(globals).PostRequest(myPrm.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("cart count==>", response.toString());
                    Logger.json(String.valueOf(response));
                    cartCountView.onCartCountSuccess(response);
                    cartCountView.onCartCountHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    cartCountView.onCartCountFailure(anError);
                    cartCountView.onCartCountHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String cartCount();


    public void panditjiAvailability(int panditji_id, int month) {
        if (ConnectivityReceiver.isConnected()) {
            panditAvailabilityView.onPanditAvailabilityShowProgress();

            String jsonFileString = panditjiAvailability();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            // The path is base + "/" + id + "/" + month, so panditji_id 7 and month 3 give
            // base/7/3. month is sent exactly as passed.
            String url = myPrm.get(0) + "/" + panditji_id + "/" + month;

            Logger.e("URL--> " + url);
            new ApiClient(globals).GetRequest(url).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    panditAvailabilityView.onPanditAvailabilitySuccess(response);
                    panditAvailabilityView.onPanditAvailabilityHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    panditAvailabilityView.onPanditAvailabilityFailure(anError);
                    panditAvailabilityView.onPanditAvailabilityHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String panditjiAvailability();



    /**
     * Sends six fields in a PUT body, using PutRequest's two-argument form without a separate id,
     * unlike updateMantraJap. The listener forwards only success or failure.
     */
    public void updatePanditAvailability(int availability_id, int panditji_id, int day_id, String from_time, String to_time, String selected_date) {
        if (ConnectivityReceiver.isConnected()) {
            updatePanditAvailabilityView.onUpdatePanditAvailabilityShowProgress();

            String jsonFileString = updatePanditAvailability();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(myPrm.get(1), availability_id);
                jsonObject.put(myPrm.get(2), panditji_id);
                jsonObject.put(myPrm.get(3), day_id);
                jsonObject.put(myPrm.get(4), from_time);
                jsonObject.put(myPrm.get(5), to_time);
                jsonObject.put(myPrm.get(6), selected_date);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPutData--> " + jsonObject);
            new ApiClient(globals).PutRequest(myPrm.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    updatePanditAvailabilityView.onUpdatePanditAvailabilitySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    updatePanditAvailabilityView.onUpdatePanditAvailabilityFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String updatePanditAvailability();




    public void deletePanditAvailability(int availability_id) {
        if (ConnectivityReceiver.isConnected()) {
            deletePanditAvailabilityView.onDeletePanditAvailabilityShowProgress();

            String jsonFileString = deletePanditAvailability();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            // The DELETE carries a null body. The id travels in the query string instead:
            // availability_id 7 gives base?panditji_availability_id=7. The log prints the body as
            // null.
            JSONObject jsonObject = null;
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + availability_id + "\nPutData--> " + jsonObject);
            new ApiClient(globals).DeleteRequest(myPrm.get(0) + "?panditji_availability_id=" + availability_id, jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    deletePanditAvailabilityView.onDeletePanditAvailabilitySuccess(response);
                }

                @Override
                public void onError(ANError anError) {
                    deletePanditAvailabilityView.onDeletePanditAvailabilityFailure(anError);
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String deletePanditAvailability();

    /**
     *  get coupon data
     */

    public void GetCouponData() {
        // Posts an empty JSON object to the URL at index 0. The result reaches commonView before
        // progress hides.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();

            String jsonFileString = getCouponData();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> ");
            new ApiClient(globals).PostRequest(myPrm.get(0), new JSONObject()).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onSuccess(response);
                    commonView.onHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    commonView.onFailure(anError);
                    commonView.onHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    private native static String getCouponData();



    public void AddViewCount(String type, String id, String seen) {
        if (ConnectivityReceiver.isConnected()) {
            addViewCountView.onAddViewCountViewShowProgress();

            // The only native source that takes arguments: type and id go to the native code, and
            // its JSON supplies the URL and keys. Only seen is put in the body, under index 1.
            String jsonFileString = addViewCount(type, id);
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();


            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(myPrm.get(1), seen);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPutData--> " + jsonObject);
            new ApiClient(globals).PostRequest(myPrm.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    addViewCountView.onAddViewCountViewSuccess(response);
                    addViewCountView.onAddViewCountViewHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    addViewCountView.onAddViewCountViewFailure(anError);
                    addViewCountView.onAddViewCountViewHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Sends category_id as a string under index 1. The reply goes to commonView.
     */
    public void GetPujaListWithCategory(String category_id) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();

            String jsonFileString = getPujaListWithCategory();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();


            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put(myPrm.get(1), category_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPutData--> " + jsonObject);
            new ApiClient(globals).PostRequest(myPrm.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    commonView.onSuccess(response);
                    commonView.onHideProgress();
                }

                @Override
                public void onError(ANError anError) {
                    commonView.onFailure(anError);
                    commonView.onHideProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }


    /**
     * Each native method below returns a JSON string that Gson maps to ApiParams. The calling
     * method relies on the list holding the URL first and the keys after it, in the exact order
     * that method puts its values.
     */
    private native static String addViewCount(String type, String id);

    private native static String getPujaListWithCategory();

    private native static String AddAvailability();

    private native static String AddRating();

    private native static String ForgetPassword();

    private native static String GetChangePasswordParams();

    private native static String GetConfigDetails();

    private native static String GetContactUsParams();

    private native static String GetDashboardImageParams();

    private native static String GetEducationListParams();

    private native static String GetFestivalData();

    private native static String GetFindPanditJiListParams();

    private native static String GetLiveDarshanParams();

    private native static String GetMyOrder();

    private native static String GetPoojaTypeListParams();

    private native static String GetPujaTypeParams();

    private native static String GetSetCountForBlogParams();

    private native static String GetSetCountForPujaParams();

    private native static String GetSignInParams();

    private native static String GetSignOutParams();

    private native static String GetSignUpParams();

    private native static String GetUpdatePanditProfileParams();

    private native static String GetUpdateShopkeeperProfileParams();

    private native static String GetUpdateYajmanProfileParams();

    private native static String GetUserDetailsByIDParams();

    private native static String GetUserWiseLanguage();

    private native static String GetYajmanOrder();

    private native static String NotificationListing();

    private native static String OrderHistory();

    private native static String SaveChatData();

    private native static String SetUserOnlineOffline();

    private native static String UpdateAllowNotification();

    private native static String UpdateAvailability();

    private native static String UpdateLanguage();

    private native static String UpdateOrderStatus();

    private native static String acceptAudioCall();

    private native static String acceptVideoCall();

    private native static String addAppointment();

    private native static String addMantraJaap();

    private native static String addToCart();

    private native static String addUserDeliveryAddress();

    private native static String blogLike();

    private native static String bookPandit();

    private native static String cancelAudioCall();

    private native static String cancelVideoCall();

    private native static String checkPromocodeDetails();

    private native static String clearNotification();

    private native static String deleteUserDeliveryAddress();

    private native static String endAudioCall();

    private native static String endVideoCall();

    private native static String faqCall();

    private native static String favUnfavPandit();

    private native static String getAvailability();

    private native static String getBlogList();

    private native static String getCartDetail();

    private native static String getFavoritePanditji();

    private native static String getLiveStreamData();

    private native static String getMantraJaap();

    private native static String getOTP();

    private native static String getProductCategory();

    private native static String getProductListCategoryWise();

    private native static String getRecipeDetail();

    private native static String getUserDeliveryAddress();

    private native static String godDetails();

    private native static String godMahasangrahDetails();

    private native static String mahasangrahMasterDetails();

    private native static String mantraJaapHistory();

    private native static String missAudioCall();

    private native static String missVideoCall();

    private native static String orderHistory();

    private native static String orderPlaced();

    private native static String proceedToPay();

    private native static String quotesCategoryListing();

    private native static String quotesListing();

    private native static String removeProductFromCart();

    private native static String requestCall();

    private native static String startAudioCall();

    private native static String startLiveStreamData();

    private native static String startVideoCall();

    private native static String updateCartProductQty();

    private native static String updateFCMToken();

    private native static String updateMantraJaap();

    private native static String updateSubCategory();

    private native static String verifyOTP();

}

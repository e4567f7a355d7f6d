package com.developer.findpanditji.mvp;

import android.app.Activity;
import android.content.Context;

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
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One presenter class serves many screens. Each constructor stores exactly one view, and every
 * other view field stays null. An API method therefore only works on an instance built with the
 * constructor for the view that method calls back: ApiPostSignIn needs CommonView, and
 * ApiPostSignOut needs SignOutView. Calling it on any other instance throws NullPointerException
 * at the first view call.
 */
public class CommonPresenter {
    /**
     * The Context constructor is the only one that leaves activity and globals null. All other
     * constructors set both, plus one view.
     */
    Activity activity;
    Fragment fragment;
    Context context;
    Globals globals;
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
    InProcess inProcessView;
    NotificationView notificationView;
    OrderHistoryView orderHistoryView;
    AudioCallStartView audioCallStartView;
    AudioCallMissedView audioCallMissedView;
    AudioCallAcceptView audioCallAcceptView;
    AudioCallCancelView audioCallCancelView;
    AudioCallEndView audioCallEndView;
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
        // This runs once, when the class is first initialized and before any constructor. If the
        // library cannot be loaded, an UnsatisfiedLinkError is thrown and the class cannot be used
        // at all.
        System.loadLibrary(AppConstants.NATIVE_LIB);
    }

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
     * activity and globals stay null here. Both API methods below read globals and pass activity
     * to the offline dialog, so an instance built this way should only be paired with
     * OnlineOfflineView calls.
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

    /**
     * Posts the sign-in request. Field names and the URL come from the params list, not from
     * constants in this class. When there is no connection, only the network dialog appears: no
     * progress is shown and no CommonView callback fires.
     */
    public void ApiPostSignIn(String loginId, String password, String loginType, String socialId) {
        // This runs before the connectivity check, so it runs even when offline. It also runs
        // before the body reads globals.getFirebaseToken() at index 6.
        setFirebaseToken();
        if (ConnectivityReceiver.isConnected()) {
            // Progress is shown only after connectivity is confirmed. Both response paths hide it
            // again, so every show is matched by exactly one hide.
            commonView.onShowProgress();
            Gson gson = new Gson();
            // The native params hold the endpoint URL at index 0, followed by the request field keys
            ApiParams apiParams = gson.fromJson(GetSignInParams(), ApiParams.class);
            // The list must hold at least 8 entries (URL plus keys 1 to 7). A shorter list throws
            // IndexOutOfBoundsException here and no request is sent.
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                // The object exists before the first put. If a put throws, postData is not null;
                // it keeps the fields added so far, and the request is still posted with that
                // partial body.
                postData = new JSONObject();
                // The value order is fixed by index: 1 login id, 2 password, 3 login type, 4
                // request source, 5 social id, 6 Firebase token, 7 the constant 1. Reordering the
                // params list without changing these lines sends values under the wrong keys.
                postData.put(myPrm.get(1), loginId);
                postData.put(myPrm.get(2), password);
                postData.put(myPrm.get(3), loginType);
                postData.put(myPrm.get(4), AppConstants.API_REQUEST_FROM);
                postData.put(myPrm.get(5), socialId);
                postData.put(myPrm.get(6), globals.getFirebaseToken());
                // Always sent as the number 1, whatever the arguments.
                postData.put(myPrm.get(7), 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0));
            // A new client is built for every call from the current globals, so nothing is shared
            // between requests.
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Hide comes before onSuccess so the view can start navigation or show a new
                    // dialog without the progress indicator still covering it.
                    commonView.onHideProgress();
                    commonView.onSuccess(response);
                }

                @Override
                public void onError(ANError error) {
                    // The same ordering applies on failure: progress is hidden first, then the
                    // error goes to the view unchanged.
                    commonView.onHideProgress();
                    commonView.onFailure(error);
                }
            });
        } else {
            // Only the dialog is shown. The caller gets no failure callback, so any state it set
            // before calling stays as it was.
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts the sign-out request. The parameter order (uid, key) is the reverse of the body order:
     * key goes under index 1 and uid under index 2. The params list needs at least 3 entries.
     */
    public void ApiPostSignOut(String uid, String key) {
        // This also runs before the connectivity check, as in sign-in.
        setFirebaseToken();
        if (ConnectivityReceiver.isConnected()) {
            signoutView.onSignOutShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(GetSignOutParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            try {
                postData = new JSONObject();
                // Keep these indexes paired with the sign-out params list. Swapping them sends key
                // and uid under each other's field names.
                postData.put(myPrm.get(1), key);
                postData.put(myPrm.get(2), uid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This logs the full body along with the URL, unlike sign-in, which logs only the URL.
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Hide before the result, as in sign-in, so each onSignOutShowProgress is
                    // matched by one hide on either path.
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
            // Offline behaviour matches sign-in: the dialog is shown, and no SignOutView progress
            // or callback fires.
            Globals.NetworkDialog(activity);
        }
    }

}

package com.developer.findpanditji.mvp;

import android.app.Activity;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.developer.findpanditji.api.ApiClient;
import com.developer.findpanditji.api.ApiParams;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the API calls. Each call reads its endpoint parameters as JSON from a native
 * method and sends the request through ApiClient. It reports to the view field that belongs to
 * that call, so that field must be assigned before the call is made.
 */
public class CommonPresenter {

    /**
     * Used here to host the dialog shown when there is no connection.
     */
    Activity activity;
    CommonView commonView;

    /**
     * Passed to every new ApiClient, so it must be set before any request method runs.
     */
    Globals globals;

    /***
     * mantra api methods
     */

    AddUserMantraView addUserMantraView;

    GetAllMantraView getAllMantraView;

    /**
     * Fetches one page of mantras. When offline, only the network dialog appears and no view
     * callback fires, so the progress is never shown.
     */
    public void GetAllMantra(int page, int limit) {
        if (ConnectivityReceiver.isConnected()) {
            getAllMantraView.onGetAllMantraShowProgress();

            // The native string is parsed into ApiParams. Entry 0 of getMyPrm() is the URL, and
            // any later entries are JSON keys in parameter order.
            String jsonFileString = getAllMantra();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + " ");
            // Page and limit become path segments. For example, GetAllMantra(2, 10) requests
            // myPrm[0] + "/2/10".
            new ApiClient(globals).GetRequest(myPrm.get(0) + "/" + page + "/" + limit).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Success is delivered before the progress is hidden, so the view gets the
                    // data while its progress indicator is still showing.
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
     * Posts a user mantra. The parameter list must hold at least six entries (the URL plus five
     * keys), or get() throws IndexOutOfBoundsException before the request is sent.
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
                // With org.json, putting a null value removes the key. A null title, description
                // or date is therefore left out of the body rather than sent as null.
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

    /**
     * These are native methods, so their bodies come from a loaded native library. Calling one
     * before that library is loaded throws UnsatisfiedLinkError.
     */
    private native static String getAllMantra();

    private native static String addUserMantra();

    /***
     * end mantra api methods
     */


    RateUsView rateUsView;

    /**
     * Posts a rating for a pandit. It needs five entries: the URL plus the keys for pandit id,
     * user id, rating and comment, in that order.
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
                // org.json rejects NaN and infinite numbers. Such a rating throws here, and the
                // body is then sent with only the pandit and user ids.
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

    /***
     * mantra jaap api methods
     */

    GetRecentMantraJaapView getRecentMantraJaapView;

    /**
     * Fetches a user's recent mantra jaap entries with a GET request. No body is sent.
     */
    public void GetRecentMantraJaap(int user_id, int limit) {
        if (ConnectivityReceiver.isConnected()) {
            getRecentMantraJaapView.onGetRecentMantraJaapShowProgress();

            String jsonFileString = getRecentMantraJap();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> /" + user_id + "/" + limit);
            // User id and limit are path segments. For example, user 5 with limit 3 requests
            // myPrm[0] + "/5/3".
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


    /***
     *  social login api methods
     */

    CheckSocialLoginCredentialsView checkSocialLoginCredentialsView;

    /**
     * Posts the social id to check whether the credentials are known. It needs two entries: the
     * URL and the social id key.
     */
    public void checkSocialLoginCredentials(String social_id) {
        if (ConnectivityReceiver.isConnected()) {
            checkSocialLoginCredentialsView.onCheckSocialLoginCredentialsShowProgress();

            String jsonFileString = checkSocialLoginCredentials();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // A null social_id leaves the key out, so the body is sent as an empty object.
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

    /***
     * end social login api methods
     */

    CartCountView cartCountView;

    /**
     * Posts user and store ids to get the cart count. It needs three entries, with the user key at
     * index 1 and the store key at index 2.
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

    PanditAvailabilityView panditAvailabilityView;

    /**
     * Fetches a pandit's availability for one month with a GET request. No body is sent.
     */
    public void panditjiAvailability(int panditji_id, int month) {
        if (ConnectivityReceiver.isConnected()) {
            panditAvailabilityView.onPanditAvailabilityShowProgress();

            String jsonFileString = panditjiAvailability();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            // The month is appended as passed, with no range check. For example,
            // panditjiAvailability(7, 3) requests myPrm[0] + "/7/3".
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
     *  update pandit availability
     */

    UpdatePanditAvailabilityView updatePanditAvailabilityView;

    /**
     * Sends the changed availability slot as a PUT request. It needs seven entries: the URL plus
     * six keys in parameter order.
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
            // These callbacks report only success or failure to the view.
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


    /**
     *  delete pandit availability
     */

    DeletePanditAvailabilityView deletePanditAvailabilityView;

    /**
     * Deletes one availability slot by id.
     */
    public void deletePanditAvailability(int availability_id) {
        if (ConnectivityReceiver.isConnected()) {
            deletePanditAvailabilityView.onDeletePanditAvailabilityShowProgress();

            String jsonFileString = deletePanditAvailability();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            JSONObject jsonObject = null;
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + availability_id + "\nPutData--> " + jsonObject);
            // The id travels only in the query string as panditji_availability_id. The body
            // argument is null here.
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
        // Loads coupon data through the shared commonView. GetPujaListWithCategory reports through
        // the same callbacks, so a view that starts both cannot tell from the callback which
        // response arrived.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();

            String jsonFileString = getCouponData();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(jsonFileString, ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> ");
            // An empty JSON object is posted as the body, so only the URL entry of the parameter
            // list is used.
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

    /***
     *  add view count api methods
     */

    AddViewCountView addViewCountView;

    /**
     * Records a view. The endpoint parameters depend on type and id, and only the seen value goes
     * into the body.
     */
    public void AddViewCount(String type, String id, String seen) {
        if (ConnectivityReceiver.isConnected()) {
            addViewCountView.onAddViewCountViewShowProgress();

            // Unlike the other calls, this native call takes arguments, so each type and id pair
            // can yield a different URL and key.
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
     * Posts a category id to list pujas in that category. The results go to commonView, like
     * GetCouponData.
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
                // A null category_id leaves the key out, so the body is sent as an empty object.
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
     * This native method takes the view type and id. The returned JSON must still hold the URL at
     * entry 0 and the seen key at entry 1.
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

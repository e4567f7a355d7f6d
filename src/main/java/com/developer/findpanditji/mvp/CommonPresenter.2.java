package com.developer.findpanditji.mvp;

import android.app.Activity;
import android.util.Log;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.developer.findpanditji.api.ApiClient;
import com.developer.findpanditji.api.ApiParams;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that sends each API request and reports progress, success and failure to the view
 * field that request belongs to. Each view field must be set before any method that uses it is
 * called, or that call throws a NullPointerException.
 */
public class CommonPresenter {

    Activity activity;
    CommonView commonView;
    Globals globals;
    PujaTypeView mPujaTypeView;
    ConfigView configView;
    EducationView mEducationView;
    DashboardImageView dashboardImageView;
    OnlineOfflineView onlineOfflineView;

    /**
     * Fetches the instance ID asynchronously. Globals is updated only when the task succeeds; on
     * failure the exception is logged and any stored token stays as it was.
     */
    private void setFirebaseToken() {
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                Log.e("CommonPresenter", String.valueOf(task.getException()));
                return;
            }
            String token = task.getResult().getToken();
            globals.setFirebaseToken(token);
        });
    }

    /**
     * Unlike the other calls, this one has no connectivity check, so the request is always sent.
     * It also builds its ApiClient without globals.
     */
    public void ApiOfflineOnlineStatue(int userId, int userType, int status) {
        onlineOfflineView.onStatusShowProgress();
        // In every method, index 0 of myPrm is the request URL and the following entries are the
        // JSON keys. The put calls below pair arguments with keys by position, so the descriptor
        // order and the put order must change together.
        ApiParams apiParams = new Gson().fromJson(SetUserOnlineOffline(), ApiParams.class);
        List<String> myPrm = apiParams.getMyPrm();
        JSONObject postDataObject = null;
        // The object is created before any put, so it is never null when posted. If a put throws,
        // the puts after it are skipped and the request still goes out with only the keys set so
        // far.
        try {
            postDataObject = new JSONObject();
            postDataObject.put(myPrm.get(1), userId);
            postDataObject.put(myPrm.get(2), userType);
            postDataObject.put(myPrm.get(3), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postDataObject);
        ApiClient apiClient = new ApiClient();
        apiClient.PostRequest(myPrm.get(0), postDataObject).getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
                Logger.json(String.valueOf(response));
                // Progress is hidden before the result is delivered in every callback, so the view
                // has left its loading state by the time it handles the response or error.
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
        // When offline, only the network dialog is shown. No progress, success or failure callback
        // reaches commonView, so the caller must not wait for one.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetSignUpParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                // org.json drops a key whose value is null, so a null string argument leaves its
                // key out of the body rather than sending null.
                postDataObject.put(myPrm.get(1), buyerFirstName);
                postDataObject.put(myPrm.get(2), buyerLastName);
                postDataObject.put(myPrm.get(3), buyerMobile);
                postDataObject.put(myPrm.get(4), buyerEmail);
                postDataObject.put(myPrm.get(5), buyerPassword);
                postDataObject.put(myPrm.get(6), buyerAddress);
                postDataObject.put(myPrm.get(7), buyerGender);
                postDataObject.put(myPrm.get(8), buyerCity);
                postDataObject.put(myPrm.get(9), buyerState);
                postDataObject.put(myPrm.get(10), buyerCountry);
                postDataObject.put(myPrm.get(11), buyerPinCode);
                postDataObject.put(myPrm.get(12), buyerLattitude);
                postDataObject.put(myPrm.get(13), buyerLongtitude);
                postDataObject.put(myPrm.get(14), deviceToken);
                postDataObject.put(myPrm.get(15), deviceType);
                // Key 16 is always sent as an empty string, whatever the caller passes.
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
        // Same offline rule as sign-up: only the dialog is shown and commonView gets no callback.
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

    public void ApiGetDataList(int countryId, int pageIndex, int StateID, String contactName, String contactNo, String contactAddress, int pageLength) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetFindPanditJiListParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), countryId);
                // pageIndex is passed through unchanged. No base or bounds are applied here.
                postDataObject.put(myPrm.get(2), pageIndex);
                // Key 3 always carries AppConstants.PAGE_LENGTH. The pageLength argument is sent
                // separately under key 8, so both page sizes travel in the same request.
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

    public void ApiSetCountForPuja(int poojaTypeId) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            // Each call creates a new ApiClient and re-parses its descriptor, so no state is
            // shared between requests.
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

    public void ApiSetCountForBlog(int blogId, int count) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetSetCountForBlogParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                postDataObject.put(myPrm.get(1), blogId);
                // Count is sent as given. No increment is applied here.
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
     * All five fields are free text. Null values drop their keys, as described for sign-up.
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
     * Reports to mPujaTypeView rather than commonView, so a screen can list puja types and run a
     * commonView request at the same time without their progress states colliding.
     */
    public void ApiGetPujaTypeList(String searchPuja) {
        if (ConnectivityReceiver.isConnected()) {
            mPujaTypeView.onPujaTypeShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetPujaTypeParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postDataObject = null;
            try {
                postDataObject = new JSONObject();
                // A null searchPuja removes the key, so the body is an empty object rather than
                // carrying a null search.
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
     * Needs only configView. The request body is empty because the descriptor supplies just the
     * URL at index 0.
     */
    public void ApiGetConfig() {
        if (ConnectivityReceiver.isConnected()) {
            configView.onConfigViewHideProgress();
            ApiParams apiParams = new Gson().fromJson(GetConfigDetails(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            // An empty JSONObject is posted rather than null, so the request is still sent with a
            // JSON body.
            apiClient.PostRequest(myPrm.get(0), new JSONObject()).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    CommonPresenter.this.configView.onConfigViewShowProgress();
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
     * This call does not log its URL. The response is still logged on success.
     */
    public void ApiGetEducationList() {
        if (ConnectivityReceiver.isConnected()) {
            mEducationView.onEducationShowProgress();
            ApiParams apiParams = new Gson().fromJson(GetEducationListParams(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            ApiClient apiClient = new ApiClient(globals);
            // Only index 0 of the descriptor is read. Any further entries are ignored.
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
     * Needs only dashboardImageView. Its callbacks never touch commonView.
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
     * Shares commonView with the other list and update calls. Two of them in flight at once both
     * drive the same progress indicator, and the first response to arrive hides it.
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
     * The descriptor comes from GetPoojaTypeListParams, not GetPujaTypeParams, so this call and
     * ApiGetPujaTypeList can point at different endpoints.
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
     * Arguments are not posted in parameter order. otherDetail and otherDetail2 go under keys 32
     * and 33, after all the flags, so follow the key index when adding fields.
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
                // Latitude and longitude are boxed. A null removes the key, while NaN or infinity
                // makes put throw and skips every key after this one.
                postDataObject.put(myPrm.get(11), latitude);
                postDataObject.put(myPrm.get(12), longitude);
                // Description is the only field here that is forced to be present. Null becomes an
                // empty string so the key is always sent.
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
                // yearsOfExperience is sent as a number, while the experience string is sent
                // separately under key 14.
                postDataObject.put(myPrm.get(23), yearsOfExperience);
                postDataObject.put(myPrm.get(24), ifscCode);
                // The booleans are written as JSON true or false, not as strings or 0 and 1.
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

}

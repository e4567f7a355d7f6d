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
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import java.lang.reflect.Type;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that posts each form to the API and reports back through one view interface per
 * screen. Every call reads its URL and field names from a parsed parameter list: index 0 is the
 * URL and indexes 1 onward are the JSON keys, in the order they are filled below. A key list and
 * its put calls must change together.
 */
public class CommonPresenter {

    Activity activity;
    Globals globals;
    /**
     * Each method uses exactly one of these views, and that view must be set before the call. It
     * is used for progress before the request and again in both callbacks. activity is used only
     * for the offline dialog.
     */
    CommonView commonView;
    AppoitmentView appoitmentView;
    OtpView otpView;
    ForgotPasswordView forgotPasswordView;
    RequestCallView requestCallView;
    FAQView faqView;
    MyOrder myOrderView;
    InProcess inProcessView;
    UserProfileView mUserProfileView;

    /**
     * Sends the shopkeeper profile as 25 keyed fields. When offline, nothing is shown on
     * commonView and only the network dialog opens. IsHomeService and iis_homeService are both
     * sent, under keys 19 and 25.
     */
    public void ApiGetUpdateShopkeeperProfile(int shop_id, int user_id, String FirstName, String Address, String City, String State, String Pincode, String Phone, String AlternatePhone, String BusinessEmail, Double Latitude, Double Longitude, String BusinessDescription, String GSTNumber, String PANNumber, String BankName, String BankAccountNo, String IFSCCode, boolean IsHomeService, boolean IsOnline, boolean IsActive, boolean IsVerified, int Experience, String Designation, boolean iis_homeService) {
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            // The parsed list must hold at least 26 entries, the URL plus 25 keys. Otherwise get()
            // throws IndexOutOfBoundsException while the progress indicator is already showing.
            ApiParams prmams = gson.fromJson(GetUpdateShopkeeperProfileParams(), type);
            List<String> myPrm = prmams.getMyPrm();
            JSONObject postData = null;
            // A JSONException skips the remaining puts, but the request still goes out with the
            // fields set so far. JSONObject.put rejects a NaN or infinite Double, so a bad
            // Latitude or Longitude drops that field and every later one.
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
                // A null Double removes the key instead of storing null, so missing coordinates
                // are simply absent from the body.
                postData.put(myPrm.get(11), Latitude);
                postData.put(myPrm.get(12), Longitude);
                // Replacing null with an empty string keeps the description key in the body,
                // because a null value would drop it.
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

            // Both callbacks hide progress before passing on the result, so a view handler never
            // runs with the indicator still showing.
            new ApiClient(globals).PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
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
     * Same flow as the shopkeeper update, with 17 fields. The parsed list needs at least 18
     * entries.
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
                // Null becomes an empty string so the description key is always present.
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
     * Results go to mUserProfileView instead of commonView, so that view must be set even on
     * screens that already set commonView.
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
     * Keys are filled by index, not by parameter order. ContactPersonName goes first, and
     * shopkeeperId goes last at key 17 although it is the third argument. userId and shopkeeperId
     * are sent as JSON strings, while categoryId, pujaId and the totals are sent as numbers.
     */
    public void addAppointment(String userId, String ContactPersonName, String shopkeeperId, String AppointmentDate, String AppointmentTime, String Purpose, int categoryId, Double Latitude, Double Longitude, String Address, String State, String City, String Pincode, int pujaId, int TotalDuration, int Quantity, int TotalAmount) {
        if (ConnectivityReceiver.isConnected()) {
            appoitmentView.onShowAppointmentProgress();
            Gson gson = new Gson();
            Type type = new TypeToken<ApiParams>() {
            }.getType();
            // The no-argument addAppointment() is the overload that supplies the parameter list,
            // not a recursive call.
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
                    // onHideProgress. An AppoitmentView implementation has to make both refer to
                    // the same indicator.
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
     * Results go through forgotPasswordView. Any screen that requests an OTP here must set that
     * view. The String parameter named Type does not clash with java.lang.reflect.Type, because in
     * a declaration the name is read as a type.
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

    /**
     * Results and progress go through otpView, using its OTP-specific show and hide methods.
     */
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
                // The OTP is sent as a number, so "004512" goes out as 4512 with its leading zeros
                // dropped. An empty or non-digit OTP throws NumberFormatException. The
                // JSONException catch does not take it, and it is thrown after the OTP progress is
                // shown.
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


    /**
     * The three-argument method sends the request, and the no-argument ForgetPassword() overload
     * supplies its parameter list. Results go to commonView.
     */
    public void ForgetPassword(String Pys_No, String Password, String ConPassword) {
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
     * Sends 13 fields, so the parsed list needs at least 14 entries. A null Latitude or Longitude
     * leaves that key out of the body.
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
     * Only the question is sent. No user or shopkeeper id goes with it.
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
     * The no-argument GetMyOrder() overload supplies the URL and keys. All three ids are always
     * sent, even when a caller only needs one of them.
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
     * Yajman_Id and YajmanId are both sent, under keys 1 and 2. Results share myOrderView with
     * GetMyOrder, so both calls land in the same success handler.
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

    /**
     * Posts to the same URL with the same keys as GetMyOrder. The only difference is that progress
     * and results go to inProcessView.
     */
    public void GetInProcess(int userId, int shopkeeperId, int YajmanId) {
        if (ConnectivityReceiver.isConnected()) {
            inProcessView.onInProcessShowProgress();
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
     * orderId and OrderId are sent separately, under keys 1 and 8. MobileNumber is an int, so the
     * largest value it can carry is 2147483647. A ten-digit number such as 9876543210 cannot be
     * passed.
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

}

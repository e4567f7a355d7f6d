package com.developer.findpanditji.mvp;

import android.app.Activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.developer.findpanditji.api.ApiClient;
import com.developer.findpanditji.api.ApiParams;
import com.developer.findpanditji.mvp.audio.AudioCallCancelView;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

// Network request methods for orders, languages, ratings, festivals, chat, notifications,
// availability, FCM tokens and audio calls. Each method checks connectivity, builds a POST body
// from the endpoint parameter list (URL first, then the field names) and sends it through ApiClient.
public class CommonPresenter {
    /**
     * There is no constructor, so these package-private fields must be assigned from outside. Each
     * request method dereferences its own view field, so that view must be set before the call,
     * and activity must be set before any call made while offline.
     */
    Activity activity;
    Globals globals;

    AddRatingView addRatingView;
    LanguageView languageView;
    FestivalDay festivalDataView;
    SaveChatDataView saveChatDataView;
    UpdateLanguageView updateLanguageView;
    OrderHistoryView orderHistoryView;
    NotificationView notificationView;
    NotificationSettingView notificationSettingView;
    UserUpdateAvailabilityView userUpdateAvailabilityView;
    GetAvailabilityView getAvailabilityView;
    FCMTokenView fcmTokenView;
    AudioCallStartView audioCallStartView;
    AudioCallCancelView audioCallCancelView;

    /**
     * Posts userId and pageNo as fields 1 and 2. The spec list needs three entries.
     */
    public void OrderHistory(int userId, int pageNo) {
        if (ConnectivityReceiver.isConnected()) {
            orderHistoryView.onOrderHistoryShowProgress();
            Gson gson = new Gson();
            // The no-argument OrderHistory() supplies the JSON parsed into ApiParams. getMyPrm()
            // then holds the URL at index 0 and the body keys after it, so here it needs at least
            // three entries. A shorter list throws IndexOutOfBoundsException, which the
            // JSONException catch does not handle, after progress has already been shown, so
            // nothing hides it.
            ApiParams apiParams = gson.fromJson(OrderHistory(), ApiParams.class);
            List<String> myPrm = apiParams.getMyPrm();
            JSONObject postData = null;
            // If a put throws, the exception is only printed and postData keeps the fields added
            // before it. The request still goes out with that partial body.
            try {
                postData = new JSONObject();
                postData.put(myPrm.get(1), userId);
                postData.put(myPrm.get(2), pageNo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            // A new ApiClient is built from globals for every request.
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Progress is hidden before the result is handed over, so the view's success
                    // handling runs with the indicator already gone.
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
            // When offline, no progress is shown and the view gets no success or failure callback,
            // only the dialog on activity.
            Globals.NetworkDialog(activity);
        }
    }

    /**
     * Posts userId, userType and language as fields 1 to 3. The spec list needs four entries.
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
                // A null language removes the key from the body rather than sending JSON null.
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
     * Posts id and type as fields 1 and 2, in that order. Results go to notificationView.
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
                // The id goes to field 1 and type to field 2, the reverse of the parameter order.
                // The spec's field list decides which key each value gets, not the method
                // signature.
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
     * Posts orderId, userId, providerId, rating and feedback as fields 1 to 5. The spec list needs
     * six entries.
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
                // put(String, double) throws JSONException for a NaN or infinite rating. The catch
                // only prints it, so rating and feedback are both left out and the request is
                // still sent.
                postData.put(myPrm.get(4), rating);
                // A null feedback removes the key instead of sending JSON null, as JSONObject.put
                // does with null values.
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
     * Posts type and userId as fields 1 and 2. Results go to languageView.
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
     * All three values are sent as strings (type, stateId, userId as fields 1 to 3), so the server
     * receives them as JSON strings, not numbers.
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
     * Ten values go to fields 1 to 10, so the spec list needs eleven entries. userId and
     * providerId are sent as JSON strings while mId, pId, totalMinute and providerBusy are sent as
     * numbers.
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
     * Posts type, userId, allowNotificationStatus and detailPageId as fields 1 to 4. Results go to
     * notificationSettingView.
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
     * Posts adminUserId, pId, day, availability and status as fields 1 to 5. A null day or
     * availability drops that key.
     */
    public void UpdateUserAvailability(int adminUserId, int pId, String day, String availability, int status) {
        if (ConnectivityReceiver.isConnected()) {
            userUpdateAvailabilityView.onUpdateAvailabilityShowProgress();
            Gson gson = new Gson();
            // The spec comes from UpdateAvailability(), not from a method named after this one.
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
     * Posts adminUserId, pId, day, startTime and endTime as fields 1 to 5. A null string drops its
     * key.
     */
    public void AddAvailability(int adminUserId, int pId, String day, String startTime, String endTime) {
        if (ConnectivityReceiver.isConnected()) {
            // This shares userUpdateAvailabilityView with UpdateUserAvailability, so the callbacks
            // cannot tell the view which of the two requests finished.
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
     * Posts adminUserId and pId as fields 1 and 2. Results go to getAvailabilityView.
     */
    public void getUserAvailability(int adminUserId, int pId) {
        if (ConnectivityReceiver.isConnected()) {
            getAvailabilityView.onGetAvailabilityShowProgress();
            Gson gson = new Gson();
            // The spec comes from getAvailability().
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
     * A null androidId or fcmToken drops that key from the body rather than sending JSON null.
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
                // Field 2 takes fcmToken and field 3 takes pId, which differs from the parameter
                // order (androidId, pId, fcmToken).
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
     * Posts aId, type, userId and pId as fields 1 to 4 plus an empty field 5. The spec list needs
     * six entries.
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
                // Field 5 is always sent as an empty string, so the key is present with no content
                // rather than left out.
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
     * Posts aId, type, userId, pId and userName as fields 1 to 5 plus an empty field 6. The spec
     * list needs seven entries.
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
                // Field 6 is always sent as an empty string, so the key is present rather than
                // absent.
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
                    // Unlike every other request here, the result is reported before the progress
                    // indicator is hidden, so the view handles success while progress is still
                    // showing. Swapping the two lines changes the state the view sees.
                    audioCallCancelView.onAudioCallCancelSuccess(response);
                    audioCallCancelView.onHideCancelProgress();
                }

                @Override
                public void onError(ANError anError) {
                    // This follows the same order as the success path: the failure is reported
                    // first, then progress is hidden.
                    audioCallCancelView.onAudioCallCancelFailure(anError);
                    audioCallCancelView.onHideCancelProgress();
                }
            });
        } else {
            Globals.NetworkDialog(activity);
        }
    }
}

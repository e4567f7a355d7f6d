package com.developer.findpanditji.mvp;

import android.app.Activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.developer.findpanditji.api.ApiClient;
import com.developer.findpanditji.api.ApiParams;
import com.developer.findpanditji.mvp.audio.AudioCallAcceptView;
import com.developer.findpanditji.mvp.audio.AudioCallCancelView;
import com.developer.findpanditji.mvp.audio.AudioCallEndView;
import com.developer.findpanditji.mvp.audio.AudioCallMissedView;
import com.developer.findpanditji.mvp.audio.AudioCallStartView;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that sends each screen action as a JSON POST and reports the result to the view
 * interface for that action. Every request method works the same way: check connectivity, show
 * progress, build the body from an ApiParams key list, post it, then hide progress and forward the
 * response or the ANError.
 */
public class CommonPresenter {
    Activity activity;
    Globals globals;

    //----------Interfaces---------
    CommonView commonView;
    /**
     * A method calls its view without a null check, so that view must be assigned before the
     * method runs. The video-call methods report through the same audio-call views, so one view
     * can receive both kinds of callbacks.
     */
    NotificationView notificationView;
    FavouritePanditView favouritePanditView;
    FavUnFavView favUnFavView;
    BookPanditView bookPanditView;
    AudioCallStartView audioCallStartView;
    AudioCallAcceptView audioCallAcceptView;
    AudioCallEndView audioCallEndView;
    AudioCallMissedView audioCallMissedView;
    AudioCallCancelView audioCallCancelView;


    //---------------------------Audio Call Status-----------------------------------
    public void EndAudioCall(int callStatus, int sessionId, int panditId, int duration, String reason) {
        // Ends an audio call. When offline, no request is made and no view callback fires; only
        // the network dialog is shown.
        if (ConnectivityReceiver.isConnected()) {
            audioCallEndView.onShowEndProgress();
            Gson gson = new Gson();
            // In every ApiParams list, entry 0 is the URL and entries 1 onward are body key names,
            // filled in list order. This method reads up to index 6, so the list needs at least 7
            // entries or get() throws IndexOutOfBoundsException.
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
                // The last key is always sent with an empty string, whatever the arguments are.
                jsonObject.put(strings.get(6), "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This logs the full request body, including every argument value.
            Logger.e("URL--> " + strings.get(0) + "\nPostData--> " + jsonObject);
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(strings.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    // Success is forwarded before progress is hidden. Both callbacks hide
                    // progress, so the indicator shown above is dismissed on success and on error
                    // alike.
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
            // On this path progress was never shown, so there is nothing to hide.
            Globals.NetworkDialog(activity);
        }
    }

    //---------------------------Audio Call Status-----------------------------------
    public void AcceptAudioCall(int userId, int userCatId, int panditId, int sessionId, String reason) {
        // Accepts an audio call. The view sees the result before progress is hidden. The key list
        // needs at least 7 entries.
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
        // Reports a missed audio call. No progress is shown here, and the view gets only the
        // success or failure callback. The key list needs at least 7 entries.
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
        // Fetches data for a notification through notificationView. Only two keys are sent, so the
        // list needs at least 3 entries.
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
                    // Here progress is hidden before the result is delivered, so the view can open
                    // a new dialog in onNotificationSuccess without it being closed afterwards.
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
        // Starts or changes a live stream and reports through commonView.
        if (ConnectivityReceiver.isConnected()) {
            commonView.onShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(startLiveStreamData(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // Keys follow the list order, not the parameter order. userCatId goes in the first
                // slot and userId in the third.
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
        // This overload sends the request. The no-argument getFavoritePanditji() it calls provides
        // the ApiParams JSON.
        if (ConnectivityReceiver.isConnected()) {
            favouritePanditView.onFavouritePanditShowProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(getFavoritePanditji(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // The first two slots always carry the fixed values 1 and 20, whatever the
                // arguments are.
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
        // Books a pandit. Seventeen keys are filled, so the list needs at least 18 entries. userId
        // and paniditId arrive as strings and are sent as JSON strings, not numbers.
        if (ConnectivityReceiver.isConnected()) {
            bookPanditView.onShowBookProgress();
            Gson gson = new Gson();
            ApiParams apiParams = gson.fromJson(bookPandit(), ApiParams.class);
            List<String> strings = apiParams.getMyPrm();
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // Slots do not follow parameter order. paniditId comes before userId, and name is
                // written last, in slot 17.
                jsonObject.put(strings.get(1), paniditId);
                jsonObject.put(strings.get(2), userId);
                jsonObject.put(strings.get(3), date);
                jsonObject.put(strings.get(4), time);
                jsonObject.put(strings.get(5), address);
                jsonObject.put(strings.get(6), duration);
                // org.json's put rejects NaN or infinite doubles with JSONException. The catch
                // below then stops filling the body, but the request still goes out with the keys
                // already added.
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
        // Adds or removes a favourite. status and favUnfav go out as two separate values, in slots
        // 4 and 5.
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
                    Logger.json(String.valueOf(response));
                    // Success is delivered before progress is hidden. On error the order is
                    // reversed.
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
        // Starts a video call but reports through audioCallStartView, the same callbacks used for
        // audio call start. The key list needs at least 7 entries.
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
        // Cancels a video call through audioCallCancelView. The key list needs at least 8 entries.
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
                // callStatus is written before reason, even though it is the last parameter.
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
        // Ends a video call. It reports through the same audioCallEndView callbacks as
        // EndAudioCall, so the view cannot tell the two apart from the callback alone.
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
                // amount is the one extra slot compared with EndAudioCall. The empty string
                // therefore moves to slot 7, and the list needs at least 8 entries.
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
        // Accepts a video call through audioCallAcceptView. It matches AcceptAudioCall except that
        // callStatus is added in slot 6, which moves the empty string to slot 7. The list needs at
        // least 8 entries.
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
        // Reports a missed video call through audioCallMissedView, with no progress indicator.
        // Layout: reason goes in slot 5, callStatus in slot 6 and the empty string in slot 7, so
        // the list needs at least 8 entries.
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
}

package com.developer.findpanditji.mvp;

import android.app.Activity;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.developer.findpanditji.api.ApiClient;
import com.developer.findpanditji.api.ApiParams;
import com.developer.findpanditji.utility.ConnectivityReceiver;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter that sends one request per public method and reports the outcome through a view
 * interface held in a field. Each method reads an ApiParams list where entry 0 is the endpoint and
 * the later entries are body key names. Values must be put in the same order as those names, so
 * reordering a put or a method argument sends values under the wrong keys without any error.
 */
public class CommonPresenter {
    Activity activity;
    Globals globals;
    CommonView commonView;
    CheckOutView checkOutView;
    ProductOrderHistoryView productOrderHistoryView;
    OrderPlacedView orderPlacedView;
    ClearNotificationView clearNotificationView;
    QuotesCategoryListingView quotesCategoryListingView;
    QuotesListingView quotesListingView;
    GetMantraJaapView getMantraJaapView;
    UpdateMantraJaapView updateMantraJaapView;
    GetMantraJaapHistoryView getMantraJaapHistoryView;
    GetBlogListView getBlogListView;
    BlogLikeView getBlogLikeView;
    GetPromoCodeDetailsView getPromoCodeDetailsView;

    /*Proceed to Pay Check Out*/
    public void proceedToPay(int utilityTypeId, int locationId, int providerId, int experienceId, int memberId, int date,
                             int time, String code, int amount, String transId) {
        if (ConnectivityReceiver.isConnected()) {
            // checkOutView must be non-null here, since it is dereferenced before any request is
            // made.
            checkOutView.onCheckOutViewShowProgress();
            Gson gson = new Gson();
            // Entries 1 to 10 name the body keys. If the list has fewer than 11 entries, get
            // throws IndexOutOfBoundsException, which the JSONException catch below does not
            // handle, and progress has already been shown by then.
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
                // With org.json, putting a null value removes the key, so a null code is left out
                // of the body rather than sent as null.
                jsonObject.put((String) myParam.get(8), code);
                jsonObject.put((String) myParam.get(9), amount);
                jsonObject.put((String) myParam.get(10), transId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Logger.e("URL--> " + myParam.get(0) + "\nPostData--> " + jsonObject);
            // These callbacks fire only when the device was online. When offline, the network
            // dialog is shown instead, and the view gets no progress, success or failure call.
            new ApiClient(globals).PostRequest((String) myParam.get(0), jsonObject).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Progress is hidden before the result is delivered on both paths, so the view
                    // reacts to the outcome with no progress showing.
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
     * Keys 1 to 7 of the orderPlaced list must match these seven arguments in order.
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
                // A null couponCode drops this key from the body, as org.json's put removes the
                // mapping on null.
                jsonObjectOrderPlaced.put((String) myParam.get(5), couponCode);
                // The nested object and array are added as JSON values, so they are posted as
                // structure, not as quoted strings.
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
     * Paging values are passed through unchanged; pageNumber goes under key 2 and maxRecords under
     * key 3.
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

    /**
     * The id list is sent as one array along with the paging values, so the response reflects the
     * page asked for after the clear.
     */
    public void clearNotification(ArrayList<Integer> notificationIds, int providerId, int pageNumber, int maxRecords) {
        if (ConnectivityReceiver.isConnected()) {
            clearNotificationView.onClearNotificationShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(clearNotification(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // Wraps the id list as a JSON array; an empty list posts [].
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

    public void getQuotesCategoryListing(String memberId) {
        if (ConnectivityReceiver.isConnected()) {
            quotesCategoryListingView.onQuotesCategoryListingViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(quotesCategoryListing(), ApiParams.class).getMyPrm();

            // Created outside the try, so jsonObject is a real object even if the put fails.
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
     * getRecipeDetails and addMantraJaap both report through commonView, so a view serving both
     * cannot tell from the callback which request answered.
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
                    // Here and in every method below, the result is delivered before progress is
                    // hidden, which is the reverse of the order used above.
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
     * Keys 1 to 6 of the addMantraJaap list must follow this argument order, from mantraId through
     * rakat.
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
     * mantraHistoryId is not a body key. It goes to PutRequest as a separate argument, so the body
     * keys start with mantraId at entry 1.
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
                // recordedNumber is a String, so a null value removes its key instead of sending
                // null.
                jsonObject.put((String) myParam.get(7), recordedNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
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
     * There is no body, so only entry 0 of the list is used. The four values go to GetRequest in
     * this order, and swapping year and month would still compile.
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
            // Only entry 0 is read. The path is built here, not in ApiClient, so the separators
            // must stay as written.
            String paramVal = (String) gson.fromJson(mantraJaapHistory(), ApiParams.class).getMyPrm().get(0);
            // With memberId 12 and mantraId 3, the URL is the base followed by /12/3/ and then the
            // year.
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
     * Note the argument order: limit first, then page number, which is the reverse of
     * productOrderHistory.
     */
    public void getBlogList(int pageLimit, int pageNumber){

        if (ConnectivityReceiver.isConnected()) {
            getBlogListView.onGetBlogListViewShowProgress();
            Gson gson = new Gson();
            List myParam = gson.fromJson(getBlogList(), ApiParams.class).getMyPrm();

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                // The limit goes under key 1 and the page number under key 2.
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
     * likeId, likeType and likeCount are sent exactly as given, since no like state is worked out
     * here.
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
     * type goes under key 1 and promoCode under key 2. A null promoCode drops its key from the
     * body.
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

}

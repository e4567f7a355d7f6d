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
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the shopping, address and deity screens. Each public method reads an ApiParams
 * config, builds a JSON POST body from its arguments, and passes the result or the ANError to the
 * view field of the same name.
 */
public class CommonPresenter {
    Activity activity;
    Globals globals;
    /**
     * Each request method uses its own view field with no null check. Set the field a method needs
     * before calling it; the others can stay null.
     */
    ProductCategoryView productCategoryView;
    ProductListCategoryWiseView productListCategoryWiseView;
    AddToCartView addToCartView;
    GetCartDetailView getCartDetailView;
    UpdateCartProductQtyView updateCartProductQtyView;
    RemoveProductFromCartView removeProductFromCartView;
    AddUserDeliveryAddressView addUserDeliveryAddressView;
    DeleteUserDeliveryAddressView deleteUserDeliveryAddressView;
    GetUserDeliveryAddressView getUserDeliveryAddressView;
    UpdateSubCategoryView updateSubCategoryView;
    GodDetailsView godDetailsView;
    GodMahasangrahDetailsView godMahasangrahDetailsView;
    MahasangrahMasterDetailsView mahasangrahMasterDetailsView;

    public void GodDetails(String god_id) {
        // When offline, the view gets no progress, success or failure callback. Only the dialog is
        // shown, on activity.
        if (ConnectivityReceiver.isConnected()) {
            godDetailsView.onShowProgress();

            // myPrm: index 0 is the endpoint URL, the following entries are the request's parameter keys
            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(godDetails(), ApiParams.class);
            // myPrm needs at least two entries here. A shorter list throws
            // IndexOutOfBoundsException out of this method, and onShowProgress has already run by
            // then.
            List<String> myPrm = paramsAPI.getMyPrm();

            JSONObject postData = new JSONObject();
            try {
                // put only throws JSONException here if the key is null. The exception is printed
                // and the request still goes out with an empty body.
                postData.put(myPrm.get(1), god_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Logger.e("URL--> " + myPrm.get(0) + "\nPostData--> " + postData);
            ApiClient apiClient = new ApiClient(globals);
            // Index 0 is the only URL source. The body keys come from the same list, so a config
            // change moves the URL and the keys together.
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Success runs before hide in the three deity methods, so the view handles the
                    // data while its progress is still shown. The cart and product methods hide
                    // first.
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
     * user_id goes out as a JSON number and type as a JSON string. A null type drops that key from
     * the body, because JSONObject.put with a null value removes the mapping.
     */
    public void GodMahasangrahDetails(int user_id, String type) {
        if (ConnectivityReceiver.isConnected()) {
            godMahasangrahDetailsView.onShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(godMahasangrahDetails(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            // The JSONObject constructor inside the try cannot throw, so postData is never null by
            // the time the request is sent.
            JSONObject postData = null;

            try {
                postData = new JSONObject();
                // Arguments are stored by position. With myPrm of [url, k1, k2], the body is {k1:
                // user_id, k2: type}.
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
     * Same body shape as GodMahasangrahDetails. Only the config that supplies the URL and keys
     * differs.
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
     * Sends an empty JSON body. Only index 0 is read, so a one-entry myPrm is enough.
     */
    public void getProductDetail() {
        if (ConnectivityReceiver.isConnected()) {
            productCategoryView.onProductCategoryShowProgress();

            Gson gson = new Gson();
            ApiParams paramsAPI = gson.fromJson(getProductCategory(), ApiParams.class);
            List<String> myPrm = paramsAPI.getMyPrm();
            JSONObject postData = new JSONObject();
            // Only the URL is logged because the body is always {}.
            Logger.e("URL--> " + myPrm.get(0));
            ApiClient apiClient = new ApiClient(globals);
            apiClient.PostRequest(myPrm.get(0), postData).getAsJSONObject(new JSONObjectRequestListener() {
                @Override
                public void onResponse(JSONObject response) {
                    Logger.json(String.valueOf(response));
                    // Progress is hidden before the view receives the data, unlike the deity
                    // methods.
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
     * Sends productCatId as a number under the single key at index 1.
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
     * Needs four entries in myPrm: the URL and three keys.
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
                // mySelectedModifiers is nested as a JSON object, not a string. A null value
                // leaves the key out of the body.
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
     * user_id and cart_id are both ints. Swapping the keys at indices 1 and 2 still produces a
     * valid body with the values exchanged, and nothing here would catch it.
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
     * Seven int values map to indices 1 through 7 in parameter order, so myPrm needs eight
     * entries. Since every value is an int, reordering the arguments or the config keys swaps
     * values without any error.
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
                // modifier_id and modifier_type are separate keys, sent as two independent
                // numbers.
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
     * Fourteen values map to indices 1 through 14 in parameter order, so myPrm needs fifteen
     * entries.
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
                // Any of the String arguments that is null is left out of the body rather than
                // sent as JSON null.
                postData.put(myPrm.get(3), person_name);
                postData.put(myPrm.get(4), person_contact_no);
                postData.put(myPrm.get(5), address_line1);
                postData.put(myPrm.get(6), address_line2);
                postData.put(myPrm.get(7), landmark);
                postData.put(myPrm.get(8), pincode);
                postData.put(myPrm.get(9), state);
                postData.put(myPrm.get(10), country);
                // lat and lng are sent as JSON strings, exactly as given, not as numbers.
                postData.put(myPrm.get(11), lat);
                postData.put(myPrm.get(12), lng);
                // address_type and is_default are sent as plain numbers. No range is enforced
                // here.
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
     * Identifies the address only by user_address_id. No user_id is sent in this body.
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
     * Sends only cart_id under the key at index 1. No product or user id is included.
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
     * Sends both user_id and user_address_id, at indices 1 and 2.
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
     * is_veg and is_non_veg are independent int fields. Both are sent as given, with no check
     * between them.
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
}

/*
 * Lists the user's saved delivery addresses and lets them add, edit, delete or choose one. The
 * list is fetched through CommonPresenter in three cases: when the network reports connected and
 * nothing has loaded yet, on resume while the Globals address flag is set, and after a successful
 * delete. Each response is parsed with Gson into AddressListModel, copied into listAddress and
 * handed to a single AddressListAdapter. The adapter's callbacks lead to edit (AddAddressActivity
 * with EditData), delete (a confirmation dialog, then a delete request) or select (the address is
 * re-saved with selected set to 1, then the screen closes with RESULT_OK). Because the activity
 * implements several presenter view interfaces, casts choose which callbacks each presenter uses.
 */
package com.developer.findpanditji.manageaddress;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.manageaddress.adapter.AddressListAdapter;
import com.developer.findpanditji.models.AddressListModel;
import com.developer.findpanditji.mvp.AddUserDeliveryAddressView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.DeleteUserDeliveryAddressView;
import com.developer.findpanditji.mvp.GetUserDeliveryAddressView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageAddressActivity extends BaseAppCompatActivity implements GetUserDeliveryAddressView,
        DeleteUserDeliveryAddressView, AddressListAdapter.OnRecyclerClickEvent {
    ManageAddressActivity activity;
    Globals globals;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.rv_address)
    RecyclerView rv_address;
    @BindView(R.id.btn_add)
    AppCompatButton btn_add;
    /**
     * Backing list for the adapter; it is cleared and refilled on every successful fetch.
     */
    ArrayList<AddressListModel.Data> listAddress = new ArrayList<>();
    AddressListAdapter adapter;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    /**
     * Set after the first successful fetch, so later reconnects do not fetch again.
     */
    private boolean isLoaded;
    AddressListModel addressListModel;
    private int addressTobeDeleteId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_address);
        ButterKnife.bind(this);
        activity = this;
        initView();
    }

    private void initView() {
        globals = ((Globals) getApplicationContext());
        // Clears a flag left over from an earlier save, so the first onResume does not fetch; the
        // first load is left to onNetworkConnectionChanged. Nothing else here clears the flag, so
        // after a save every later resume of this instance refetches.
        globals.setFlagAddress(false);

        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.manage_addresses), true);

        // No EditData extra is added, so AddAddressActivity opens in add mode.
        btn_add.setOnClickListener(v -> Globals.GetStartIntent(activity, AddAddressActivity.class, false));
    }

    @Override
    public void onNetworkConnectionChanged(boolean connected) {
        super.onNetworkConnectionChanged(connected);
        Globals.NetworkDialogCommon(this, connected);
        // For example, connected=true and isLoaded=false triggers a fetch; once a fetch has
        // succeeded, isLoaded=true and a reconnect only updates the network dialog.
        if (connected && !isLoaded) {
            // The cast picks GetUserDeliveryAddressView as the interface the presenter reports to,
            // since this activity also implements the delete view.
            new CommonPresenter(activity, globals, (GetUserDeliveryAddressView) this).getUserDeliveryAddress(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
        }
    }

    @Override
    protected void onResume() {
        if (globals.getFlagAddress()) {
            new CommonPresenter(activity, globals, (GetUserDeliveryAddressView) this).getUserDeliveryAddress(
                    globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed finishes the activity, or the caller
        // would not receive RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onGetUserDeliveryAddressViewShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onGetUserDeliveryAddressViewHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onGetUserDeliveryAddressViewSuccess(JSONObject response) {
        isLoaded = true;
        Log.e("data-->", String.valueOf(response));
        addressListModel = new Gson().fromJson(String.valueOf(response), AddressListModel.class);
        // Clearing first keeps repeated fetches from duplicating rows; when res is not "1" the
        // list stays empty and the no-data view shows instead.
        listAddress.clear();

        if (addressListModel.res.equals("1")) {
            div_no_data.setVisibility(View.GONE);
            rv_address.setVisibility(View.VISIBLE);
            listAddress.addAll(addressListModel.data);
        } else {
            div_no_data.setVisibility(View.VISIBLE);
            rv_address.setVisibility(View.GONE);
        }
        // Called in both branches, so the adapter also receives the emptied list when the server
        // reports no addresses.
        setAdapter();
    }

    @Override
    public void onGetUserDeliveryAddressViewFailure(ANError anError) {
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(activity, SignIn.class);
            else
                Globals.ApiErrorMessage(activity);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    private void setAdapter() {
        // The adapter and its listener are created once; later fetches only push new data through
        // doRefresh.
        if (adapter == null) {
            adapter = new AddressListAdapter(this);
            adapter.registerListener(this);
        }
        adapter.doRefresh(listAddress);
        // The RecyclerView is configured only on the first call, so repeated fetches do not
        // replace its layout manager or adapter.
        if (rv_address.getAdapter() == null) {
            rv_address.setHasFixedSize(false);
            rv_address.setLayoutManager(new LinearLayoutManager(this));
            rv_address.setAdapter(adapter);
        }
    }

    @Override
    public void onEditClick(AddressListModel.Data data, int pos) {
        // Passing the record as EditData opens AddAddressActivity in edit mode; a successful save
        // there sets the address flag, so onResume refetches here.
        Intent intent = new Intent(this, AddAddressActivity.class);
        intent.putExtra("EditData", data);
        startActivity(intent);
    }

    @Override
    public void onDeleteClick(AddressListModel.Data data, int pos) {
        showConfirmDialog(data);
    }

    @Override
    public void OnItemChecked(AddressListModel.Data checked, int pos) {
        // Posted to the RecyclerView rather than called directly, so the redraw runs after the
        // adapter's current callback returns.
        rv_address.post(() -> adapter.notifyDataSetChanged());

        // Re-save the checked address as the selected one, then leave the screen
        new CommonPresenter(activity, globals, new AddUserDeliveryAddressView() {
            // Both progress callbacks are empty, so selecting an address shows no progress dialog.
            @Override
            public void onAddUserDeliveryAddressViewShowProgress() {

            }

            @Override
            public void onAddUserDeliveryAddressViewHideProgress() {

            }

            @Override
            public void onAddUserDeliveryAddressViewSuccess(JSONObject object) {
                // Closes through onBackPressed, which returns RESULT_OK to the caller.
                onBackPressed();
            }

            @Override
            public void onAddUserDeliveryAddressViewFailure(ANError anError) {
                if (anError.getErrorCode() == AppConstants.InvalidToken) {
                    if (!globals.getGuestUser())
                        globals.SessionExpiredDialog(activity, SignIn.class);
                    else
                        Globals.ApiErrorMessage(activity);
                } else {
                    Globals.ApiErrorMessage(activity);
                    // After a non-token failure the list is fetched again, so the rows match what
                    // the server actually stored.
                    new CommonPresenter(activity, globals, (GetUserDeliveryAddressView) activity).getUserDeliveryAddress(
                            globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
                }
            }
        })
                .addUserDeliveryAddress(
                        globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType(),
                        checked.name,
                        checked.address,
                        checked.landmark,
                        checked.lat,
                        checked.lan,
                        checked.pincode,
                        checked.area,
                        checked.city,
                        checked.state,
                        checked.country,
                        1,
                        checked.address_id);

    }

    /**
     * Builds a one-off confirmation dialog; setCancelable(false) means only the No and Yes buttons
     * close it.
     */
    public void showConfirmDialog(final AddressListModel.Data addressData) {

        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_block);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);

        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_cancel.setText(getString(R.string.No));

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);

        tv_title.setText(R.string.delete_msg);

        AppCompatButton btn_ok = dialog.findViewById(R.id.btn_ok);

        btn_ok.setText(R.string.yes);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request starts, so it does not remain on
                // screen over the delete progress dialog.
                dialog.dismiss();
                deleteAddress(addressData);

            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    public void deleteAddress(final AddressListModel.Data listModel) {
        // Records the id being deleted before the request is sent; the same id is passed to the
        // presenter.
        addressTobeDeleteId = listModel.address_id;
        new CommonPresenter(activity, globals, (DeleteUserDeliveryAddressView) this).deleteUserDeliveryAddress(listModel.address_id);
    }


    @Override
    public void onDeleteUserDeliveryAddressShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onDeleteUserDeliveryAddressHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onDeleteUserDeliveryAddressSuccess(JSONObject object) {
        try {
            Toast.makeText(this, object.getString("message"), Toast.LENGTH_LONG).show();
            new CommonPresenter(activity, globals, (GetUserDeliveryAddressView) this).getUserDeliveryAddress(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDeleteUserDeliveryAddressFailure(ANError anError) {
        // Same handling as the other failures: session-expired dialog for a signed-in user on an
        // invalid token, generic error otherwise.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(activity, SignIn.class);
            else
                Globals.ApiErrorMessage(activity);
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }
}

/*
 * A form screen that creates a new delivery address or edits an existing one, then sends it to the
 * server through CommonPresenter. If the launching intent carries a serialized "EditData" record,
 * InitView fills the fields from it and keeps its address_id and selected flag, so the same save
 * call goes out for that record. Tapping OK runs isValid, turns the checkbox into the selected
 * flag and submits. The presenter answers through the AddUserDeliveryAddressView callbacks. On
 * success, the Globals address flag is set, which makes ManageAddressActivity reload its list when
 * it resumes.
 */
package com.developer.findpanditji.manageaddress;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.models.AddressListModel;
import com.developer.findpanditji.mvp.AddUserDeliveryAddressView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.developer.findpanditji.utility.UtilsValidation;

import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends BaseAppCompatActivity implements AddUserDeliveryAddressView {

    AddAddressActivity activity;
    Globals globals;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.et_name)
    AppCompatEditText et_name;
    @BindView(R.id.et_building_no)
    AppCompatEditText et_building_no;
    @BindView(R.id.et_landmark)
    AppCompatEditText et_landmark;
    @BindView(R.id.et_area)
    AppCompatEditText et_area;
    @BindView(R.id.et_city)
    AppCompatEditText et_city;
    @BindView(R.id.et_pincode)
    AppCompatEditText et_pincode;
    @BindView(R.id.chk_save_address)
    AppCompatCheckBox chk_save_address;
    @BindView(R.id.btn_ok)
    AppCompatButton btn_ok;
    /**
     * Stays 0 unless the screen was opened with EditData; it is always sent as the last argument
     * of addUserDeliveryAddress.
     */
    int addressid = 0;
    /**
     * 1 when the address should be marked as selected, 0 otherwise; it is read from the checkbox
     * again on submit.
     */
    int ischeck = 0;
    AddressListModel.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        ButterKnife.bind(this);
        activity = this;
        InitView();
    }

    private void InitView() {
        globals = (Globals) getApplicationContext();
        // Edit mode is chosen only by the presence of this extra; without it the form starts empty
        // and the toolbar shows the add title.
        if (getIntent().getSerializableExtra("EditData") != null) {
            data = (AddressListModel.Data) getIntent().getSerializableExtra("EditData");
            et_name.setText(data.name);
            et_building_no.setText(data.address);
            et_landmark.setText(data.landmark);
            et_area.setText(data.area);
            et_city.setText(data.city);
            et_pincode.setText(data.pincode);
            addressid = data.address_id;
            ischeck = data.is_selected;

            // The stored flag is an int, so only the value 1 ticks the box; 0 or any other value
            // leaves it clear.
            chk_save_address.setChecked(ischeck == 1);
            Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.edit_your_address), true);

        } else {
            Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.add_your_address), true);
        }
    }


    @OnClick({R.id.btn_ok})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            if (isValid()) {
                // The checkbox state at submit time overrides the flag loaded from EditData, so
                // the user can change the selection while editing.
                if (chk_save_address.isChecked())
                    ischeck = 1;
                else
                    ischeck = 0;
                // Arguments are positional: the four empty strings fill the lat, lng, state and
                // country slots, in the order ManageAddressActivity passes checked.lat,
                // checked.lan, checked.state and checked.country.
                new CommonPresenter(activity, globals, this).addUserDeliveryAddress(globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType(),
                        et_name.getText().toString(),
                        et_building_no.getText().toString(),
                        et_landmark.getText().toString(),
                        "",
                        "",
                        et_pincode.getText().toString(),
                        et_area.getText().toString(),
                        et_city.getText().toString(),
                        "",
                        "",
                        ischeck,
                        addressid);
            }
        }
    }

    /**
     * Checks run in a fixed order (name, building, area, city, pincode, then pincode format), and
     * only the first failure shows a toast. Landmark is never checked. As with
     * validateEmptyEditText, a true result from isValidPINCode rejects the field.
     */
    private boolean isValid() {
        if (UtilsValidation.validateEmptyEditText(et_name)) {
            Globals.showToast(activity, getString(R.string.enter_name));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(et_building_no)) {
            Globals.showToast(activity, getString(R.string.enter_house_no));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(et_area)) {
            Globals.showToast(activity, getString(R.string.msg_enter_area));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(et_city)) {
            Globals.showToast(activity, getString(R.string.msg_enter_city));
            return false;
        } else if (UtilsValidation.validateEmptyEditText(et_pincode)) {
            Globals.showToast(activity, getString(R.string.msg_enter_pincode));
            return false;
        } else if (UtilsValidation.isValidPINCode(et_pincode)) {
            Globals.showToast(activity, getString(R.string.msg_enter_valid_pin));
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onAddUserDeliveryAddressViewShowProgress() {
        Globals.ShowHideProgressDialog(activity, true);
    }

    @Override
    public void onAddUserDeliveryAddressViewHideProgress() {
        Globals.ShowHideProgressDialog(activity, false);
    }

    @Override
    public void onAddUserDeliveryAddressViewSuccess(JSONObject object) {
        try {
            Toast.makeText(activity, object.getString("message"), Toast.LENGTH_LONG).show();
            globals.setFlagAddress(true);
            Globals.GetBackIntent(this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddUserDeliveryAddressViewFailure(ANError anError) {
        // An invalid-token error sends a signed-in user to the session-expired dialog that leads
        // to SignIn. Guests, and every other error, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(activity, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }
}

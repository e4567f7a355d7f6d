/*
 * Shows the details of one store passed in through the launching intent and logs an analytics
 * event for the view. onCreate inflates the layout and binds the annotated views, then InitView
 * reads the serialized ShopkepperDataModel. InitView fills the text views, check boxes and logo,
 * and shows the call row only when a phone number exists. Taps on the call and telephone rows
 * reach onClick, which dials the stored number through Globals. Back and Up both go through
 * onBackPressed.
 */
package com.developer.findpanditji.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.models.shopkeeper_list_details.ShopkepperDataModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreDetails extends BaseAppCompatActivity {

    Context context;
    Globals mGlobals;
    /**
     * Set only when the intent carries the model extra; onClick reads it later to get the number
     * to dial.
     */
    ShopkepperDataModel mShopkepperDataModel;
    FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Analytics parameters collected in InitView and sent with the Store_Detail event.
     */
    Bundle bundle;

    @BindView(R.id.mCenterTitleToolbar)       CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.img_shop_image)            RoundedImageView img_shop_image;
    @BindView(R.id.txt_store_name)            AppCompatTextView txt_store_name;
    @BindView(R.id.txt_address)               AppCompatTextView txt_address;
    @BindView(R.id.txt_mobile)                AppCompatTextView txt_mobile;
    @BindView(R.id.div_call)                  LinearLayout div_call;
    @BindView(R.id.div_telephone)             LinearLayout div_telephone;
    @BindView(R.id.txt_telephone)             AppCompatTextView txt_telephone;
    @BindView(R.id.txt_year)                  AppCompatTextView txt_year;
    @BindView(R.id.txt_owner)                 AppCompatTextView txt_owner;
    @BindView(R.id.chk_puja_vidhi)            AppCompatCheckBox chk_puja_vidhi;
    @BindView(R.id.chk_maran_vidhi)           AppCompatCheckBox chk_maran_vidhi;
    @BindView(R.id.chk_wholesaler_store)      AppCompatCheckBox chk_wholesaler_store;
    @BindView(R.id.chk_retailer_store)        AppCompatCheckBox chk_retailer_store;
    @BindView(R.id.chk_available)             AppCompatCheckBox chk_available;
    @BindView(R.id.img_call)                  AppCompatImageView img_call;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_details);
        // Binding must come before InitView, because InitView writes straight into the bound views
        // and would find them null otherwise.
        ButterKnife.bind(this);
        context = this;
        InitView();
    }

    private void InitView(){
        // The cast requires the app's Application class to be Globals.
        mGlobals = ((Globals) getApplicationContext());
        Globals.SetCenterTitleToolbar(this,
                mCenterTitleToolbar,
                getString(R.string.store_details),
                true);
        bundle = new Bundle();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // get the intent data
        if(getIntent() != null){
            // Without the model extra nothing below runs: the views keep their layout defaults and
            // no analytics event is logged.
            if(getIntent().getSerializableExtra(AppConstants.INTENT_DATA_MODEL) != null){
                mShopkepperDataModel = (ShopkepperDataModel)
                        getIntent().getSerializableExtra(AppConstants.INTENT_DATA_MODEL);
                // Each text value passes through Globals.CheckEmptyString before it is displayed.
                txt_store_name.setText(Globals.CheckEmptyString(mShopkepperDataModel.getStoreName()));
                txt_address.setText(Globals.CheckEmptyString(mShopkepperDataModel.getAddress()));
                txt_mobile.setText(Globals.CheckEmptyString(mShopkepperDataModel.getPhoneNo()));
                txt_year.setText(Globals.CheckEmptyString(mShopkepperDataModel.getEstablishedYear()));
                // The row shows only for a non-null, non-empty number. null and "" both hide it,
                // but " " is not empty, so it stays visible because no trim happens here.
                if(mShopkepperDataModel.getPhoneNo() != null){
                    if(!mShopkepperDataModel.getPhoneNo().isEmpty()){
                        div_call.setVisibility(View.VISIBLE);
                    }else{
                        div_call.setVisibility(View.GONE);
                    }
                }else{
                    div_call.setVisibility(View.GONE);
                }if(mShopkepperDataModel.getFirstName().isEmpty() &&
                        mShopkepperDataModel.getLastName().isEmpty()){
                    // The placeholder is used only when both names are empty. First name "Ram"
                    // with last name "" takes the else branch and goes to GetConcatenateStrings.
                    txt_owner.setText(" - ");
                }else{
                    txt_owner.setText(Globals.GetConcatenateStrings(
                            mShopkepperDataModel.getFirstName(),
                            mShopkepperDataModel.getLastName()));
                }
                // Each check box mirrors one boolean flag of the model; chk_available reflects the
                // home-delivery flag.
                chk_puja_vidhi.setChecked(mShopkepperDataModel.getPujavidhiItem());
                chk_maran_vidhi.setChecked(mShopkepperDataModel.getMaranvidhiItem());
                chk_wholesaler_store.setChecked(mShopkepperDataModel.getWholeseller());
                chk_retailer_store.setChecked(mShopkepperDataModel.getmRetailer());
                chk_available.setChecked(mShopkepperDataModel.getHomeDelivery());
                // Glide loads the logo asynchronously and shows the same store placeholder while
                // loading and if the load fails.
                Glide.with(this).
                        load(mShopkepperDataModel.getProfileLogo()).
                        placeholder(R.drawable.ic_placeholder_store).
                        error(R.drawable.ic_placeholder_store).
                        centerCrop().
                        into(img_shop_image);
                // User fields are added only when a logged-in user record exists. The store fields
                // below are added in every case.
                if(mGlobals.getUserDetails() != null){
                    bundle.putInt(AppConstants.User_id, mGlobals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, mGlobals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, mGlobals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, mGlobals.getUserDetails().getFirstName()
                            +" "+mGlobals.getUserDetails().getLastName());
                }
                // The shopkeeper id is taken from the first entry of the model's shopkeeper data
                // list.
                bundle.putInt("Shopekeeper_Id", mShopkepperDataModel.getShopkeeperData().get(0).getUserId());
                bundle.putString("Store_Name", mShopkepperDataModel.getStoreName());
                bundle.putString("Shopekeeper_mobile_no", mShopkepperDataModel.getPhoneNo());
                // Logged once per InitView, so once for each onCreate of this screen.
                mFirebaseAnalytics.logEvent("Store_Detail", bundle);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Sending Up through onBackPressed gives the toolbar arrow and the back key the same exit
        // path.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Both rows share one handler, which tells them apart by view id.
     */
    @OnClick({R.id.div_call,R.id.div_telephone})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.div_call:
                // Funtion for open call
                Globals.openCallActivity(this, mShopkepperDataModel.getPhoneNo().trim());
                break;
            case R.id.div_telephone:
                // Funtion for open call
                Globals.openCallActivity(this, mShopkepperDataModel != null && mShopkepperDataModel.getPhoneNo() != null
                        ? mShopkepperDataModel.getPhoneNo().trim() : null);
                break;
        }
    }
}

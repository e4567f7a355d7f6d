/*
 * Shows one filtered page of the user's product order history as a list. newInstance stores the
 * integer filter in the arguments, and onCreate reads it back. onViewCreated binds the views, sets
 * up the list and asks CommonPresenter for the history for the current user id, user type and
 * filter. The presenter reports back through the ProductOrderHistoryView callbacks: the progress
 * calls toggle the HUD, success parses the JSON with Gson and switches between the list and the
 * empty view, and failure chooses between a session-expired dialog and a general error message.
 */
package com.developer.findpanditji.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.ProductOrderHistoryView;
import com.developer.findpanditji.product.adapter.OrderAdapter;
import com.developer.findpanditji.product.model.ProductOrderHistoryModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import org.json.JSONObject;

public class OrderHistoryFragment extends Fragment implements ProductOrderHistoryView {

    /**
     * Argument key for the filter; putSerializable boxes the int and getInt unboxes it when read
     * back.
     */
    private static final String DATA = "data";
    /**
     * Stays 0 when the fragment has no arguments, and that value is still sent to the presenter.
     */
    int filter;

    private OrderAdapter orderAdapter;
    @BindView(R.id.rv_order_list)
    RecyclerView rv_order_list;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    KProgressHUD progressFlower;
    private Globals globals;

    public OrderHistoryFragment() {
        // Required empty public constructor
    }

    public static OrderHistoryFragment newInstance(int filter) {
        OrderHistoryFragment fragment = new OrderHistoryFragment();
        Bundle args = new Bundle();
        // Keeping the filter in the arguments lets the framework recreate the fragment with the
        // same filter.
        args.putSerializable(DATA, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filter = getArguments().getInt(DATA);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(view);
        setupRecycleView();
        // globals must be set by init first, and getUserDetails is dereferenced here without a
        // null check.
        new CommonPresenter(getActivity(), globals, this).productOrderHistory(globals.getUserDetails().getmUserId(),
                globals.getUserDetails().getmUserType(), filter);
    }

    private void init(View view) {
        ButterKnife.bind(this, view);
        globals = (Globals) requireActivity().getApplicationContext();
        progressFlower = ProgressUtil.initProgressBar(getContext());
        // The HUD is created and then dismissed at once, so it stays hidden until the presenter
        // calls show.
        progressFlower.dismiss();
    }

    private void setupRecycleView() {
        // Tapping an order opens OrderDetailActivity and passes the order under the extra
        // "IntentOrderDataModel".
        orderAdapter = new OrderAdapter(getContext(), data -> {
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            intent.putExtra("IntentOrderDataModel", data);
            startActivity(intent);
        });
        rv_order_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_order_list.setAdapter(orderAdapter);
    }

    @Override
    public void onProductOrderHistoryShowProgress() {
        progressFlower.show();
    }

    @Override
    public void onProductOrderHistoryHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onProductOrderHistorySuccess(JSONObject jsonObject) {
        ProductOrderHistoryModel productDetailOrderModel = new Gson().fromJson(jsonObject.toString(),
                ProductOrderHistoryModel.class);
        // Only res "1" fills the adapter; any other code shows the empty view. With res "1" and
        // zero items, the empty list is still handed to the adapter and div_no_data is shown.
        if (productDetailOrderModel.res.equals("1")) {
            orderAdapter.setOrderHistoryList(productDetailOrderModel.data);
            if (productDetailOrderModel.data.size() > 0) {
                rv_order_list.setVisibility(View.VISIBLE);
                div_no_data.setVisibility(View.GONE);
            } else {
                rv_order_list.setVisibility(View.GONE);
                div_no_data.setVisibility(View.VISIBLE);
            }
        } else {
            rv_order_list.setVisibility(View.GONE);
            div_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProductOrderHistoryFailure(ANError anError) {
        // Hides both the HUD and the shared Globals progress dialog, whichever one is showing.
        progressFlower.dismiss();
        Globals.ShowHideProgressDialog(getContext(), false);
        // An invalid-token error opens the session-expired dialog, which leads to SignIn, only for
        // non-guest users; guests and every other error code get the general API message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            } else {
                Globals.ApiErrorMessage(getContext());
            }
        } else {
            Globals.ApiErrorMessage(getContext());
        }
    }
}

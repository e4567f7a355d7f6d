/*
 * Shows one past shop order, read-only. onCreate finds the views and takes the serialized order
 * from the Intent. setOrder then turns its codes into text and fills the fields, the address block
 * and the item list. Nothing is fetched; every value comes from the Intent extra.
 */
package com.developer.findpanditji.product;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.developer.findpanditji.R;
import com.developer.findpanditji.product.adapter.OrderHistoryAdapter;
import com.developer.findpanditji.product.model.OrderDetailModel;
import com.developer.findpanditji.product.model.ProductOrderHistoryModel;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;

/**
 * One shop order (started by OrderHistoryFragment with the order under "IntentOrderDataModel"):
 * its number, status, payment mode, date and amount, the delivery address, the instruction and the
 * ordered items.
 */
public class OrderDetailActivity extends BaseAppCompatActivity {

    CenterTitleToolbar mCenterTitleToolbar;
    AppCompatTextView tv_order_number, tv_order_status, tv_payment_mode, tv_order_date, tv_total_amt;
    AppCompatTextView txt_address_name, txt_location, txt_area, tv_instruction;
    RecyclerView rv_order_items;

    ProductOrderHistoryModel.Data orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        mCenterTitleToolbar = findViewById(R.id.mCenterTitleToolbar);
        tv_order_number = findViewById(R.id.tv_order_number);
        tv_order_status = findViewById(R.id.tv_order_status);
        tv_payment_mode = findViewById(R.id.tv_payment_mode);
        tv_order_date = findViewById(R.id.tv_order_date);
        tv_total_amt = findViewById(R.id.tv_total_amt);
        txt_address_name = findViewById(R.id.txt_address_name);
        txt_location = findViewById(R.id.txt_location);
        txt_area = findViewById(R.id.txt_area);
        tv_instruction = findViewById(R.id.tv_instruction);
        rv_order_items = findViewById(R.id.rv_order_items);
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.order_details), true);

        // Without the extra, the cast yields null, setOrder is skipped and the screen keeps its
        // layout defaults.
        orderData = (ProductOrderHistoryModel.Data) getIntent().getSerializableExtra("IntentOrderDataModel");
        if (orderData != null) {
            setOrder();
        }
    }

    private void setOrder() {
        String status;
        // Status codes: 2 is a completed order, 1 is pending, and any other value, 0 included,
        // reads as cancelled.
        if (orderData.order_status == 2) {
            status = getString(R.string.order_success);
        } else if (orderData.order_status == 1) {
            status = getString(R.string.pending_order);
        } else {
            status = getString(R.string.order_cancelled);
        }
        // OrderDetailModel carries only the strings and numbers the rows show. The payment mode is
        // the prepaid text for 1 and the cod text for every other value. createdAt is reformatted
        // to day, short month, year and 12-hour time.
        OrderDetailModel orderDetail = new OrderDetailModel(orderData.order_id, orderData.amount, status,
                getString(orderData.payment_mode == 1 ? R.string.prepaid : R.string.cod),
                DateTimeUtil.getFormattedDate2(orderData.createdAt, "dd MMM yyyy, hh:mm a"));

        tv_order_number.setText(String.valueOf(orderDetail.getOrder_no()));
        tv_order_status.setText(orderDetail.getOrder_status());
        // Only a completed order is green; pending and cancelled both show red.
        tv_order_status.setTextColor(getResources().getColor(orderData.order_status == 2 ? R.color.color_green : R.color.color_red));
        tv_payment_mode.setText(orderDetail.getPayment_mode());
        tv_order_date.setText(orderDetail.getDate_time());
        // The rs string is put directly before the amount, with no space or number formatting.
        tv_total_amt.setText(getString(R.string.rs) + orderDetail.getT_amt());

        ProductOrderHistoryModel.Order_address address = orderData.order_address;
        // A missing address leaves the three address lines as the layout has them.
        if (address != null) {
            txt_address_name.setText(address.name);
            // The location line is the address alone, or the address and landmark joined by a
            // comma and a space when a landmark is present.
            txt_location.setText(address.landmark != null ? address.address + ", " + address.landmark : address.address);
            // Area, city and pincode share one line, separated by commas.
            txt_area.setText(address.area + ", " + address.city + ", " + address.pincode);
        }
        // A null or an empty instruction both hide the row rather than show a blank line.
        if (orderData.instruction == null || orderData.instruction.isEmpty()) {
            tv_instruction.setVisibility(View.GONE);
        } else {
            tv_instruction.setText(orderData.instruction);
        }

        rv_order_items.setLayoutManager(new LinearLayoutManager(this));
        rv_order_items.setNestedScrollingEnabled(false);
        // Without order_cart no adapter is set, so the item list stays empty.
        if (orderData.order_cart != null) {
            rv_order_items.setAdapter(new OrderHistoryAdapter(this, orderData.order_cart.cart_items));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // GetBackIntent runs after the platform's own back handling; Up goes through the same path
        // below.
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }
}

/*
 * Shows the signed-in user's notifications in a pull-to-refresh list and lets them delete
 * notifications and act on appointment requests from the rows. The first listing request waits
 * until onNetworkConnectionChanged reports a connection. After that, each successful delete,
 * status update or review ends with a fresh listing request, and onNotificationSuccess rebuilds
 * the rows from that response. Row taps arrive through the adapter's click listener and open
 * dialogs that send a request through a new CommonPresenter, passing this activity as the view for
 * progress, success and failure. Several fields carry state from a dialog to later callbacks: the
 * rating dialog leaves its row and mode for onAddRatingSuccess, and the accept dialog leaves its
 * time views for the time picker and isValid.
 */
package com.developer.findpanditji.activities;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.adapters.NotificationAdapter;
import com.developer.findpanditji.livestreaming.rtc.EngineConfig;
import com.developer.findpanditji.models.NotificationModel;
import com.developer.findpanditji.mvp.AddRatingView;
import com.developer.findpanditji.mvp.ClearNotificationView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.NotificationView;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for four presenter contracts at once (listing, clearing, order status through
 * CommonView, and rating) and as the adapter's row listener. Each request type therefore has its
 * own set of progress, success and failure callbacks below. Only the listing's progress callback
 * takes the pull-to-refresh flag into account.
 */
public class NotificationActivity extends BaseAppCompatActivity implements NotificationView, ClearNotificationView, CommonView, OnRefreshListener, AddRatingView, NotificationAdapter.OnRecyclerviewClickListener {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;

    @BindView(R.id.ll_delete)
    LinearLayoutCompat ll_delete;

    @BindView(R.id.tv_clear_all)
    AppCompatTextView tv_clear_all;

    @BindView(R.id.tv_delete)
    AppCompatTextView tv_delete;

    Globals globals;
    /**
     * Set by pull-to-refresh so that the blocking progress dialog is skipped while the refresh
     * layout shows its own indicator, and cleared when that load's progress hides.
     */
    boolean IsRefreshLoadMore = false;
    /**
     * Created once in setAdapter and then reused; each reload hands it the new rows through
     * doRefresh.
     */
    NotificationAdapter notificationAdapter;

    /**
     * Becomes true after the first listing response, so later reconnects do not start another
     * automatic load.
     */
    private boolean isLoaded;
    /**
     * Sets the rating dialog's mode. It is false when the dialog is opened from finish, where the
     * rating is followed by closing the appointment with status 5. It is true when opened from
     * review, where only a rating is sent and the list is then reloaded. onAddRatingSuccess reads
     * it again, so it must still hold the mode of the dialog that sent the rating.
     */
    boolean flagRating = false;
    /**
     * Ids of the checked notifications, sent to the delete calls. The single-item delete dialog
     * sends its own one-id list, and a successful clear or a reload empties it.
     */
    ArrayList<Integer> selectedNotificationId = new ArrayList<>();

    /**
     * Rows currently shown. onCheckClick indexes it by adapter position and flips each row's
     * isChecked. It is replaced by the server's data on a non-empty load and emptied on
     * pull-to-refresh.
     */
    ArrayList<NotificationModel.Data> listNotification = new ArrayList<>();

    /**
     * Row whose rating dialog was opened last; onAddRatingSuccess uses its appointment ids to send
     * the finish status after the method that set it has returned.
     */
    NotificationModel.Data myOrderdata;
    /**
     * Views of the most recently opened accept dialog. They are kept in fields because the time
     * picker callback and isValid read them after the dialog method has returned. The reject
     * dialog also rebinds textViewTimeDuration.
     */
    AppCompatTextView textViewStartTime, textViewTimeDuration;
    private AppCompatEditText editTextEndTime;

    FirebaseAnalytics firebaseAnalytics;

    /**
     * Last hour and minute picked in the time picker, stored as 24-hour values.
     */
    int hour, min;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // Binding must come before InitView, which sets listeners on the bound views.
        ButterKnife.bind(this);

        InitView();
    }

    /**
     * Only wires the views; no data is requested here, because the first listing is sent from
     * onNetworkConnectionChanged.
     */
    private void InitView() {

        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Pull-to-refresh reloads the whole list. Load-more is disabled, so onRefresh is the only
        // callback this layout triggers.
        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);

        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.notification), true);

        tv_clear_all.setOnClickListener(view -> showClearAllDialog());

        // Passes the live selection list itself, so the ids sent are those checked when delete is
        // confirmed.
        tv_delete.setOnClickListener(view -> showAlertDeleteSelectedDialog(selectedNotificationId));
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);

        // Shows or hides the shared network dialog on every connectivity change, before the load
        // check below.
        Globals.NetworkDialogCommon(this, isConnected);

        // The listing is requested on connect only until one response has arrived; after that,
        // reloads come from pull-to-refresh or from successful changes.
        if (isConnected && !isLoaded) {

            new CommonPresenter(this, globals, (NotificationView) this)
                    .NotificationListing(globals.getUserDetails().getmUserId(),
                            globals.getUserDetails().getmUserType());
        }

    }

    /**
     * Confirmation for deleting every notification. Cancel sends nothing, and because the dialog
     * is not cancelable it closes only through its buttons.
     */
    private void showClearAllDialog() {

        Dialog dialog = new Dialog(this);
        if (dialog.isShowing()) {
            return;
        }
        dialog.setContentView(R.layout.dialog_delete_notification);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_delete = dialog.findViewById(R.id.btn_delete);

        tv_title.setText(R.string.are_you_sure_you_want_to_delete_all_notification);

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        btn_delete.setOnClickListener(view -> {
            dialog.dismiss();
            // Same request as the selected-items delete, except that the final argument is 1
            // instead of 0. The current selection list is passed as it is, whether or not it is
            // empty.
            new CommonPresenter(this, globals, (ClearNotificationView) this)
                    .clearNotification(selectedNotificationId, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 1);
        });
        dialog.show();
    }

    /**
     * Confirmation for deleting the checked notifications. If the request succeeds,
     * onClearNotificationSuccess empties the selection and reloads the list.
     */
    private void showAlertDeleteSelectedDialog(ArrayList<Integer> notificationIdList) {

        Dialog dialog = new Dialog(this);
        if (dialog.isShowing()) {
            return;
        }
        dialog.setContentView(R.layout.dialog_delete_notification);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_delete = dialog.findViewById(R.id.btn_delete);

        tv_title.setText(R.string.are_you_sure_you_want_to_delete_selected_notification);

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        btn_delete.setOnClickListener(view -> {
            dialog.dismiss();
            new CommonPresenter(this, globals, (ClearNotificationView) this)
                    .clearNotification(notificationIdList, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 0);
        });
        dialog.show();
    }

    /**
     * Confirmation for deleting one row from its own delete action. Unlike the other two delete
     * dialogs, it keeps the layout's default title text.
     */
    private void showAlertDeleteDialog(NotificationModel.Data notificationData) {

        Dialog dialog = new Dialog(this);
        if (dialog.isShowing()) {
            return;
        }
        dialog.setContentView(R.layout.dialog_delete_notification);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        AppCompatButton btn_delete = dialog.findViewById(R.id.btn_delete);

        // Sends a list holding just this item's id, so the delete request covers only the
        // tapped notification and the checked ids are left as they are.
        ArrayList<Integer> singleNotificationId = new ArrayList<>();
        singleNotificationId.add(notificationData.notification_id);

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        btn_delete.setOnClickListener(view -> {
            dialog.dismiss();
            new CommonPresenter(this, globals, (ClearNotificationView) this)
                    .clearNotification(singleNotificationId, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 0);
        });

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // GetBackIntent runs after the default back handling has been invoked.
        Globals.GetBackIntent(this);
    }

    @Override
    public boolean onSupportNavigateUp() {

        // Routes the toolbar's up arrow through the same back handling as the system back button.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    @Override
    public void onNotificationShowProgress() {
        // The refresh flag only suppresses the blocking dialog; the hide callback still runs and
        // resets the flag.
        if (!IsRefreshLoadMore) {
            Globals.ShowHideProgressDialog(this, true);
        }
    }

    @Override
    public void onNotificationHideProgress() {
        // Resetting the flag here means it covers exactly one listing request, so loads started by
        // deletes or status updates show the blocking dialog again.
        IsRefreshLoadMore = false;
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onNotificationSuccess(JSONObject jsonObject) {

        // Marking the list as loaded stops onNetworkConnectionChanged from requesting it again on
        // later reconnects.
        isLoaded = true;
        // Checked ids belong to the previous rows, so the selection and the delete bar are reset
        // on every reload, whatever the result.
        selectedNotificationId.clear();
        ll_delete.setVisibility(View.GONE);
        // The model is parsed before res is checked. When res is not 1, the parsed data is
        // ignored, the empty view is shown and clear-all is hidden.
        NotificationModel notificationModel = new Gson().fromJson(jsonObject.toString(), NotificationModel.class);

        try {

            if (jsonObject.getString("res").equals("1")) {
                tv_clear_all.setVisibility(View.VISIBLE);
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // When CheckArrayListIsEmpty returns true, the received data becomes the shown
                // list. Otherwise any existing adapter still receives the data, the empty view
                // replaces the list, and clear-all stays visible.
                if (Globals.CheckArrayListIsEmpty(notificationModel.data)) {
                    listNotification = notificationModel.data;
                    setAdapter();
                } else {
                    if (notificationAdapter != null)
                        notificationAdapter.doRefresh(notificationModel.data);
                    div_no_data.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }

            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
                tv_clear_all.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The refresh layout is handed to DismissLoadMore after both outcomes: here, and at the
        // top of onNotificationFailure.
        globals.DismissLoadMore(mSmartRefreshLayout);
    }

    @Override
    public void onNotificationFailure(ANError anError) {
        globals.DismissLoadMore(mSmartRefreshLayout);

        Log.e("CODE", anError.getErrorCode() + "");

        // An invalid token sends registered users to the session-expired dialog, which leads to
        // SignIn. Guests get the generic API error message, and so does every other error code.
        // The other three failure handlers repeat this rule.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {

            if (globals.getGuestUser() == false) {

                globals.SessionExpiredDialog(this, SignIn.class);
            } else {

                Globals.ApiErrorMessage(this);
            }

        } else {

            Globals.ApiErrorMessage(this);
        }

    }

    /**
     * Creates the adapter and attaches it to the RecyclerView only on first use; later calls just
     * hand it the current list. Nothing happens while listNotification is null.
     */
    private void setAdapter() {

        if (listNotification != null) {
            if (notificationAdapter == null) {
                // The adapter receives the engine config from config(), and this activity is
                // registered as its listener once, when the adapter is created.
                notificationAdapter = new NotificationAdapter(this, globals, config());
                notificationAdapter.registerListener(this);
            }
            notificationAdapter.doRefresh(listNotification);
            // The layout manager and adapter are attached only while none is set, so repeated
            // loads reuse the same RecyclerView setup.
            if (rv_list.getAdapter() == null) {
                rv_list.setHasFixedSize(false);
                rv_list.setLayoutManager(new LinearLayoutManager(this));
                rv_list.setAdapter(notificationAdapter);
            }

        }
    }

    @Override
    protected Globals application() {
        return ((Globals) getApplication());
    }

    @Override
    protected EngineConfig config() {
        // Supplies the application's engine config, which setAdapter passes to the adapter.
        return application().engineConfig();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {

        // Must be set before the request is sent, so that onNotificationShowProgress sees it.
        IsRefreshLoadMore = true;
        // Empties the list and any existing adapter right away, so the old rows disappear while
        // the reload is in progress.
        listNotification.clear();
        if (notificationAdapter != null)
            notificationAdapter.doRefresh(listNotification);

        new CommonPresenter(this, globals, (NotificationView) this)
                .NotificationListing(globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType());
    }

    @Override
    public void onAcceptClick(int position, NotificationModel.Data notificationData) {
        shoAcceptAppointmentDialog(notificationData);
    }

    /**
     * Shows the row's appointment date and start time and lets the user pick an end time. A valid
     * confirm sends status 2 with the end time converted to UTC.
     */
    private void shoAcceptAppointmentDialog(NotificationModel.Data notificationData) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_start_puja);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tv_date = dialog.findViewById(R.id.textViewDate);
        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel_request);
        AppCompatButton btn_confirm = dialog.findViewById(R.id.btn_confirm_request);
        // These views are stored in fields, replacing those of any earlier dialog, because
        // openTimePicker's callback and isValid read them later.
        textViewTimeDuration = dialog.findViewById(R.id.textViewTimeDuration);
        textViewStartTime = dialog.findViewById(R.id.textViewStartTime);
        editTextEndTime = dialog.findViewById(R.id.editTextEndTime);

        tv_date.setText(DateTimeUtil.getFormattedDate2(notificationData.appointment_details.date_time, "dd/MM/yyyy"));

        // The start label is formatted with h:mm a and any lowercase am/pm is uppercased, so 9:30
        // am becomes 9:30 AM. The time picker and isValid parse this text back with an hh:mm a
        // style pattern.
        String originalStartTime = DateTimeUtil.getFormattedDate2(notificationData.appointment_details.start_time, "h:mm a");
        String StartTime = originalStartTime.replace("am", "AM");
        String newStartTime = StartTime.replace("pm", "PM");

        textViewStartTime.setText(newStartTime);

        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        // A tap on the end-time field opens the time picker, seeded from the field's current text.
        editTextEndTime.setOnClickListener(view -> openTimePicker(editTextEndTime));

        btn_confirm.setOnClickListener(view -> {

            // When isValid rejects the time, the dialog stays open and nothing is sent.
            if (isValid()) {
                dialog.dismiss();

                // The end time is joined to the displayed date with a space and parsed in the
                // device's default time zone, for example the date followed by " 06:45 PM".
                SimpleDateFormat newFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a");

                String stringDate = null;
                try {
                    stringDate = tv_date.getText().toString();
                    stringDate += " " + editTextEndTime.getText().toString();
                    Date date = newFormat.parse(stringDate);

                    // below line is to set timezone to UTC.
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    // The pattern writes the parsed time's seconds followed by a literal .000Z. On
                    // a device at UTC+5:30, an end time of 06:45 PM therefore becomes
                    // 13:15:00.000Z on the same date.
                    String utcDate = format.format(date);

                    Log.e("DATE-->", utcDate);

                    // Status 2 is sent with appointment_details.appointment_id parsed to an int
                    // and the UTC end time. A non-numeric id throws before the request is built,
                    // and the catch below only logs it.
                    new CommonPresenter(this, globals, (CommonView) this)
                            .UpdateOrderStatus(Integer.parseInt(notificationData.appointment_details.appointment_id), 2, "",
                                    utcDate, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 0, 0, 0, 0);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });


        if (!dialog.isShowing()) {
            dialog.show();
        } else
            dialog.hide();
    }

    @Override
    public void onRejectClick(int position, NotificationModel.Data notificationData) {
        showRejectAppointmentDialog(notificationData);
    }

    @Override
    public void onFinishClick(int position, NotificationModel.Data notificationData) {
        // Finish opens the rating dialog in finish mode; the flag is read again when the rating
        // response arrives.
        flagRating = false;
        showRatingDialog(notificationData);

    }

    @Override
    public void onReviewClick(int position, NotificationModel.Data notificationData) {
        // Review mode requires a star or some text, and no status change follows the rating.
        flagRating = true;
        showRatingDialog(notificationData);
    }

    @Override
    public void onDeleteClick(int position, NotificationModel.Data notificationData) {

        // Nothing is sent until delete is confirmed in the dialog.
        showAlertDeleteDialog(notificationData);
    }

    @Override
    public void onCheckClick(int position, NotificationModel.Data notificationData, AppCompatCheckBox checkbox) {
        // The row's own isChecked value, not the checkbox widget, decides the toggle; the checkbox
        // is then set to match it.
        if (listNotification.get(position).isChecked) {
            checkbox.setChecked(false);
            listNotification.get(position).isChecked = false;
            if (selectedNotificationId.size() > 0) {
                // Removes each entry whose id equals this row's id; equals compares the ids by
                // value.
                for (int i = 0; i < selectedNotificationId.size(); i++) {
                    if (selectedNotificationId.get(i).equals(notificationData.notification_id)) {
                        selectedNotificationId.remove(i);
                    }
                }
            }
        } else {
            checkbox.setChecked(true);
            selectedNotificationId.add(notificationData.notification_id);
            listNotification.get(position).isChecked = true;
        }
        // The delete bar is visible exactly while at least one id is selected.
        if (selectedNotificationId.size() > 0) {
            ll_delete.setVisibility(View.VISIBLE);
        } else {
            ll_delete.setVisibility(View.GONE);

        }
    }


    /**
     * Shows stars and a feedback field for a row. What the button does depends on flagRating,
     * which the caller sets before calling this method.
     */
    public void showRatingDialog(NotificationModel.Data notificationData) {

        // Stored for onAddRatingSuccess, which runs after this method has returned.
        myOrderdata = notificationData;

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_rating_review);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        AppCompatRatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        AppCompatButton btn_finish = dialog.findViewById(R.id.btn_finish);

        // Review mode relabels the button as submit; finish mode keeps the layout's label.
        if (flagRating) {
            btn_finish.setText(getString(R.string.submit));
        }
        AppCompatEditText editFeedback = dialog.findViewById(R.id.editFeedback);
        btn_finish.setOnClickListener(view -> {

            // The dialog closes before the input is checked, so an empty review also closes it and
            // leaves only a toast.
            dialog.dismiss();
            // An untouched rating bar gives "0.0", the value tested below; a rating of 2.5 gives
            // "2.5", which Double.parseDouble turns back into 2.5.
            String rating = String.valueOf(ratingBar.getRating());

            if (!flagRating) {
                // In finish mode, no stars and no feedback skip the rating and ask to finish
                // without one. Any star or any text sends the rating first, and onAddRatingSuccess
                // then sends the finish status.
                if (rating.equals("0.0") && editFeedback.getText().toString().isEmpty()) {
                    showFinishDialog(notificationData);
                } else {
                    Log.e("data==>", rating + "," + editFeedback.getText().toString());
                    new CommonPresenter(this, globals, (AddRatingView) this)
                            .AddRating(Integer.parseInt(notificationData.appointment_details.appointment_id),
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Double.parseDouble(rating), editFeedback.getText().toString());
                }
            } else {

                // Review mode needs a star or some text; otherwise a toast is shown and nothing is
                // sent.
                if (rating.equals("0.0") && editFeedback.getText().toString().isEmpty()) {
                    Toast.makeText(this, getString(R.string.add_review_msg), Toast.LENGTH_LONG).show();
                } else {
                    new CommonPresenter(this, globals, (AddRatingView) this)
                            .AddRating(Integer.parseInt(notificationData.appointment_details.appointment_id),
                                    globals.getUserDetails().getmUserId(),
                                    globals.getUserDetails().getmUserType(),
                                    Double.parseDouble(rating), editFeedback.getText().toString());
                }
            }
        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else {
            dialog.hide();
        }
    }

    /**
     * Reuses the reject layout as a yes/no confirmation with its reason field hidden. Yes sends
     * status 5 directly, without a rating.
     */
    public void showFinishDialog(NotificationModel.Data finishOrder) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.No));
        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        AppCompatTextView tv_title = dialog.findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.are_you_sure_rating));

        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        editTextReason.setVisibility(View.GONE);

        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(getString(R.string.Yes_finish));
        btn_reject.setOnClickListener(view -> {

            // Uses the same status 5 arguments as onAddRatingSuccess. These are the appointment id
            // and end_time from appointment_details, the current user's id and type twice, then
            // the appointment's user_id and user_type parsed to ints.
            new CommonPresenter(this, globals, (CommonView) this)
                    .UpdateOrderStatus(Integer.parseInt(finishOrder.appointment_details.appointment_id), 5, "",
                            finishOrder.appointment_details.end_time, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(),
                            globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(),
                            Integer.parseInt(finishOrder.appointment_details.user_id), Integer.parseInt(finishOrder.appointment_details.user_type));

            // Closed once the request has been started; the reply is handled by the CommonView
            // callbacks.
            dialog.dismiss();

        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else
            dialog.hide();
    }

    /**
     * Asks for a rejection reason and sends status 3. Unlike accept and finish, it identifies the
     * request by the row's item_id instead of appointment_details.appointment_id.
     */
    private void showRejectAppointmentDialog(NotificationModel.Data notificationData) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        CircleImageView img_dialog = dialog.findViewById(R.id.img_dialog);
        Glide.with(this).load(R.drawable.icon_info).into(img_dialog);

        AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        // Rebinds the shared duration field to this dialog's view, replacing the one from the
        // accept dialog.
        textViewTimeDuration = dialog.findViewById(R.id.textViewTimeDuration);

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setText(getString(R.string.No));
        btn_cancel.setOnClickListener(view -> dialog.dismiss());

        AppCompatButton btn_reject = dialog.findViewById(R.id.btn_reject);
        btn_reject.setText(getString(R.string.Yes_reject));
        btn_reject.setOnClickListener(view -> {

            // An empty reason keeps the dialog open and shows a toast. The reason is checked with
            // isEmpty and sent untrimmed, so spaces alone count as a reason.
            if (!editTextReason.getText().toString().isEmpty()) {
                new CommonPresenter(this, globals, (CommonView) this)
                        .UpdateOrderStatus(notificationData.item_id, 3, editTextReason.getText().toString(), "",
                                globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 0, 0, 0, 0);
                dialog.dismiss();
            } else {
                Toast.makeText(this, R.string.reject_reason_msg, Toast.LENGTH_LONG).show();
            }

        });

        if (!dialog.isShowing()) {
            dialog.show();
        } else
            dialog.hide();
    }

    /*Showing dialog for time picker*/
    private void openTimePicker(AppCompatEditText appCompatEditText) {

        try {
            final Calendar cal = Calendar.getInstance();

            // Starts from the current time; if the field already holds a time, the picker opens at
            // that time instead.
            String timeS = appCompatEditText.getText().toString();
            if (!timeS.isEmpty()) {
                // Existing text that cannot be parsed throws ParseException, which the outer catch
                // logs, and then no picker is shown.
                SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a");
                Date sDate = formatTime.parse(timeS);
                cal.setTime(sDate);
            }
            int hour = cal.get(Calendar.HOUR_OF_DAY);
            int minute = cal.get(Calendar.MINUTE);

            // time picker dialog
            TimePickerDialog timePickerDialog = new TimePickerDialog(
                    this, R.style.DateTheme,
                    (tp, sHour, sMinute) -> {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, sHour);
                        calendar.set(Calendar.MINUTE, sMinute);
                        // Records the pick in the hour and min fields as 24-hour values.
                        this.hour = sHour;
                        min = sMinute;

                        // The field receives the 12-hour text from convert24To12, and that text is
                        // parsed back below to compare it with the start time.
                        String selectedTime = Globals.convert24To12(sHour + ":" + sMinute);
                        appCompatEditText.setText(selectedTime);
                        SimpleDateFormat displayFormat = new SimpleDateFormat("hh:mm a");

                        try {
                            if (!appCompatEditText.getText().toString().trim().isEmpty()) {

                                // Both times are reduced to HH:mm:ss and then to LocalTime, so
                                // only the time of day is compared; for example, 09:15 PM becomes
                                // 21:15:00.
                                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa");
                                DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("H:mm:ss");

                                try {
                                    Date selectedDate = formatter.parse(appCompatEditText.getText().toString());
                                    Date startDate = formatter.parse(textViewStartTime.getText().toString());
                                    String selected = new SimpleDateFormat("HH:mm:ss").format(selectedDate);
                                    String start = new SimpleDateFormat("HH:mm:ss").format(startDate);
                                    LocalTime selectedLocalTime = LocalTime.parse(selected, timeFormatter);
                                    LocalTime startLocalTime = LocalTime.parse(start, timeFormatter);

                                    // An end time before the start hides the duration and shows a
                                    // toast. The chosen text stays in the field, and isValid
                                    // rejects it again on confirm.
                                    boolean ini = selectedLocalTime.isBefore(startLocalTime);

                                    if (ini) {
                                        textViewTimeDuration.setVisibility(View.GONE);

                                        Toast.makeText(NotificationActivity.this, getString(R.string.valid_time_), Toast.LENGTH_LONG).show();

                                    } else {
                                        // Duration between the start time and the selected end time
                                        Date d1 = displayFormat.parse(textViewStartTime.getText().toString());
                                        Date d2 = displayFormat.parse(appCompatEditText.getText().toString());
                                        // Both labels parse onto the same epoch day, and this
                                        // branch runs only when the end is not before the start,
                                        // so the difference is zero or positive.
                                        long differenceInMillis = d2.getTime() - d1.getTime();

                                        // Worked example: a start of 10:30 AM and an end of 01:15
                                        // PM differ by 9,900,000 ms, which the modulo by one day
                                        // leaves unchanged. 9,900,000 / 3,600,000 gives 2 hours,
                                        // and the 2,700,000 ms remainder gives 45 minutes. Equal
                                        // times give 0 hours and 0 minutes.
                                        differenceInMillis = differenceInMillis % (24 * 60 * 60 * 1000);
                                        long elapsedHours = differenceInMillis / (60 * 60 * 1000);
                                        differenceInMillis = differenceInMillis % (60 * 60 * 1000);
                                        long elapsedMinutes = differenceInMillis / (60 * 1000);

                                        textViewTimeDuration.setVisibility(View.VISIBLE);

                                        textViewTimeDuration.setText(getString(R.string.puja_duration_is) + " " + elapsedHours + " " + getString(R.string.hour) + " " + elapsedMinutes + " " + getString(R.string.minute));

                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }, hour, minute, false);
            // The dialog is built as a 12-hour picker (last argument false) and opens at the
            // seeded hour and minute.
            timePickerDialog.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /*Is Validate the Fields*/
    private boolean isValid() {

        // Confirm is refused when no end time is chosen or when the end is before the start; an
        // end equal to the start passes. A time that fails to parse is only logged and then counts
        // as valid.
        if (editTextEndTime.getText().toString().trim().isEmpty()) {
            Globals.showToast(this, getString(R.string.please_select_time));
            return false;
        } else {

            if (!editTextEndTime.getText().toString().trim().isEmpty()) {

                SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa");
                DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("H:mm:ss");

                try {
                    Date selectedDate = formatter.parse(editTextEndTime.getText().toString());
                    Date startDate = formatter.parse(textViewStartTime.getText().toString());
                    String selected = new SimpleDateFormat("HH:mm:ss").format(selectedDate);
                    String start = new SimpleDateFormat("HH:mm:ss").format(startDate);
                    LocalTime selectedLocalTime = LocalTime.parse(selected, timeFormatter);
                    LocalTime startLocalTime = LocalTime.parse(start, timeFormatter);

                    // Same time-of-day comparison as in the picker callback: with a start of 10:30
                    // AM, an end of 10:15 AM is refused and an end of 10:30 AM is accepted.
                    boolean ini = selectedLocalTime.isBefore(startLocalTime);

                    if (ini) {
                        Toast.makeText(this, getString(R.string.enter_valid_time), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }
    }

    @Override
    public void onShowProgress() {
        // Unlike the listing, order status updates ignore the refresh flag and always show the
        // blocking dialog.
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(this, false);

    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

        try {

            // A res of 1 means the status change was accepted, and the list is requested again;
            // any other res shows the server's message.
            if (jsonObject.getString("res").equals("1")) {

                new CommonPresenter(this, globals, (NotificationView) this)
                        .NotificationListing(globals.getUserDetails().getmUserId(),
                                globals.getUserDetails().getmUserType());
            } else {

                Globals.showToast(this, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // Same token handling as onNotificationFailure; there is no refresh indicator to close
        // here.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {

            if (globals.getGuestUser() == false) {

                globals.SessionExpiredDialog(this, SignIn.class);
            } else {

                Globals.ApiErrorMessage(this);
            }

        } else {

            Globals.ApiErrorMessage(this);
        }
    }

    @Override
    public void onAddRatingShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onAddRatingHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onAddRatingSuccess(JSONObject jsonObject) {
        try {

            // Which branch runs depends on flagRating and myOrderdata as the last showRatingDialog
            // call left them.
            if (jsonObject.getString("res").equals("1")) {

                // Finish mode: once the rating is stored, the appointment is closed with status 5,
                // and onSuccess reloads the list when that request succeeds.
                if (!flagRating) {
                    new CommonPresenter(this, globals, (CommonView) this)
                            .UpdateOrderStatus(Integer.parseInt(myOrderdata.appointment_details.appointment_id), 5, "",
                                    myOrderdata.appointment_details.end_time, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(),
                                    globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(),
                                    Integer.parseInt(myOrderdata.appointment_details.user_id), Integer.parseInt(myOrderdata.appointment_details.user_type));
                } else {
                    // Review mode: shows the server message, reloads the list and resets the flag
                    // to finish mode.
                    Globals.showToast(this, jsonObject.getString("message"));
                    new CommonPresenter(this, globals, (NotificationView) this).NotificationListing(globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType());
                    flagRating = false;
                }

            } else {
                // When res is not 1, nothing else is sent, so a finish-mode rating that is refused
                // leaves the appointment without the status 5 update.
                Globals.showToast(this, jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAddRatingFailure(ANError anError) {
        // Same token handling as the other failure callbacks.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {

            if (globals.getGuestUser() == false) {

                globals.SessionExpiredDialog(this, SignIn.class);
            } else {

                Globals.ApiErrorMessage(this);
            }

        } else {

            Globals.ApiErrorMessage(this);
        }
    }

    @Override
    public void onClearNotificationShowProgress() {
        Globals.ShowHideProgressDialog(this, true);
    }

    @Override
    public void onClearNotificationHideProgress() {
        Globals.ShowHideProgressDialog(this, false);
    }

    @Override
    public void onClearNotificationSuccess(JSONObject jsonObject) {

        // optString returns empty text for a missing key, so a malformed reply shows a toast
        // instead of throwing. The selection is kept for another attempt.
        if (!"1".equals(jsonObject.optString("res"))) {
            Globals.showToast(this, jsonObject.optString("message"));
            return;
        }

        // Success clears the selection here as well, before the reload response arrives.
        ll_delete.setVisibility(View.GONE);
        selectedNotificationId.clear();

        Globals.showToast(this, getString(R.string.msg_notification_deleted));
        // Reloads the list so that the deleted rows disappear; this load shows the blocking
        // dialog, because the refresh flag is not set.
        new CommonPresenter(this, globals, (NotificationView) this)
                .NotificationListing(globals.getUserDetails().getmUserId(),
                        globals.getUserDetails().getmUserType());
    }

    @Override
    public void onClearNotificationFailure(ANError anError) {
        // Same token handling as the other failure callbacks; the selection is left unchanged.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {

            if (globals.getGuestUser() == false) {

                globals.SessionExpiredDialog(this, SignIn.class);
            } else {

                Globals.ApiErrorMessage(this);
            }

        } else {

            Globals.ApiErrorMessage(this);
        }
    }
}

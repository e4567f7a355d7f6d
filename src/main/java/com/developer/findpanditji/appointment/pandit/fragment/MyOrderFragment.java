/*
 * Lists the signed-in user's orders in a pull-to-refresh RecyclerView and lets the user accept,
 * reject or cancel each one through dialogs. Loading goes through CommonPresenter.GetMyOrder with
 * this fragment as MyOrder, and the results come back to the onMyOrder callbacks, which fill
 * listMyOrder and hand it to MyOrderAdapter. Row clicks arrive through the adapter listener and
 * open a dialog. Each confirmed dialog calls UpdateOrderStatus with this fragment as CommonView,
 * and a successful update reloads page 1. The user id and type read in onViewCreated feed every
 * load, including the one in onResume.
 */
package com.developer.findpanditji.appointment.pandit.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.appointment.pandit.adapter.MyOrderAdapter;
import com.developer.findpanditji.models.MyOrdersModel;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.MyOrder;
import com.developer.findpanditji.utility.AppConstants;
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
 * Serves as both the MyOrder listener for list loading and the CommonView listener for status
 * updates; the cast at each presenter call decides which set of callbacks receives the result.
 */
public class MyOrderFragment extends Fragment implements MyOrder, CommonView, OnRefreshListener, MyOrderAdapter.OnRecyclerviewClickListener {

    /**
     * These four fields are filled by ButterKnife in onViewCreated and stay null until then.
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.textViewMessage)
    AppCompatTextView textViewMessage;

    private final String utcTime = "";
    /**
     * The application object, cast in onViewCreated; it supplies user details, progress and error
     * dialogs, and the load-more dismissal.
     */
    Globals globals;
    /**
     * Read once in onViewCreated and reused by every GetMyOrder call.
     */
    int userid, usertype;
    Bundle bundle;
    FirebaseAnalytics firebaseAnalytics;
    int hour, min;
    /**
     * True while a pull-to-refresh load runs, so onMyOrderShowProgress skips the blocking dialog;
     * both list callbacks reset it to false.
     */
    boolean IsRefreshLoadMore = false;
    /**
     * Set just before each UpdateOrderStatus call: true for accept, false for reject or cancel.
     * This lets onSuccess log the analytics event only after an accept.
     */
    boolean isAcceptRequest = false;
    /**
     * The rows currently handed to the adapter; replaced by the server data on a successful load
     * and cleared on refresh.
     */
    ArrayList<MyOrdersModel.Data> listMyOrder = new ArrayList<>();
    MyOrderAdapter myOrderAdapter;
    /**
     * Views of the most recently built accept dialog. openTimePicker and isValid read them, so
     * showPujaDialog has to assign them before either runs.
     */
    AppCompatTextView textViewTimeDuration, textViewStartTime;
    AppCompatEditText editTextEndTime;


    public static MyOrderFragment getInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        return fragment;
    }

    public MyOrderFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only inflates the shared list layout; binding waits until onViewCreated.
        View view = inflater.inflate(R.layout.fragment_list, container, false);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first, because every line below and every later callback uses the
        // bound views.
        ButterKnife.bind(this, view);
        // The application object must be a Globals, or this cast throws ClassCastException.
        globals = (Globals) (getActivity()).getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        userid = globals.getUserDetails().getmUserId();
        usertype = globals.getUserDetails().getmUserType();
        // Only pull-to-refresh is enabled and load-more is off, so every request in this fragment
        // asks for page 1.
        mSmartRefreshLayout.setOnRefreshListener(this::onRefresh);
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.setEnableLoadMore(false);
        textViewMessage.setText(R.string.not_have_pending_appointment);
    }

    private void GetMyOrder(int user_id, int user_type, int pageNo) {
        // Creates a fresh presenter per request. Passing this as MyOrder routes the result to
        // onMyOrderSuccess or onMyOrderFailure.
        new CommonPresenter(getActivity(), globals, (MyOrder) this).GetMyOrder(user_id, user_type, pageNo);
    }

    private void setAdapter() {
        if (listMyOrder != null) {
            // The adapter and its click listener are created once and reused; later calls only
            // push the current list.
            if (myOrderAdapter == null) {
                myOrderAdapter = new MyOrderAdapter(getActivity());
                myOrderAdapter.registerListener(this);
            }
            myOrderAdapter.doRefresh(listMyOrder, this.globals);
            // The layout manager and adapter are attached only on the first call, while the
            // RecyclerView still has no adapter.
            if (rv_list.getAdapter() == null) {
                rv_list.setHasFixedSize(false);
                rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_list.setAdapter(myOrderAdapter);
            }
        }
    }

    @Override
    public void onMyOrderShowProgress() {
        if (!IsRefreshLoadMore)
            Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onMyOrderHideProgress() {
        Globals.ShowHideProgressDialog(getActivity(), false);
    }

    @Override
    public void onMyOrderSuccess(JSONObject jsonObject) {
        Gson gson = new Gson();
        // The whole response is mapped to MyOrdersModel before res is checked. The rows come from
        // the model, while res is read from the raw JSON.
        MyOrdersModel model = gson.fromJson(jsonObject.toString(), MyOrdersModel.class);
        try {
            // Any res other than "1" shows the empty view and hides the list.
            if (jsonObject.getString("res").equals("1")) {
                div_no_data.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                // When Globals.CheckArrayListIsEmpty returns true, model.data becomes listMyOrder
                // and is shown. Otherwise the adapter, if already built, still receives model.data
                // while the empty view replaces the list.
                if (Globals.CheckArrayListIsEmpty(model.data)) {
                    listMyOrder = model.data;
                    setAdapter();
                } else {
                    if (myOrderAdapter != null) {
                        myOrderAdapter.doRefresh(model.data, globals);
                    }
                    div_no_data.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
            } else {
                div_no_data.setVisibility(View.VISIBLE);
                rv_list.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after every branch, including a JSON error, so the refresh indicator stops and the
        // next non-refresh load shows the dialog again.
        globals.DismissLoadMore(mSmartRefreshLayout);
        IsRefreshLoadMore = false;
    }

    @Override
    public void onMyOrderFailure(ANError anError) {
        // Stops the refresh indicator before any message. An InvalidToken code opens the
        // session-expired dialog leading to SignIn for a non-guest user; guests and all other
        // codes get the generic API error.
        globals.DismissLoadMore(mSmartRefreshLayout);
        IsRefreshLoadMore = false;
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            else
                Globals.ApiErrorMessage(getActivity());
        } else
            Globals.ApiErrorMessage(getActivity());
    }

    @Override
    public void onShowProgress() {
        Globals.ShowHideProgressDialog(getActivity(), true);
    }

    @Override
    public void onHideProgress() {
        Globals.ShowHideProgressDialog(getContext(), false);
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // After any successful accept, reject or cancel, the list reloads from page 1. After
            // an accept, an analytics event is logged with the user's id, type, mobile number and
            // full name.
            if (jsonObject.getString("res").equals("1")) {
                Toast.makeText(getActivity(), getString(R.string.appointment_status_updated), Toast.LENGTH_LONG).show();
                GetMyOrder(userid, usertype, 1);
                if (isAcceptRequest) {
                    bundle = new Bundle();
                    bundle.putInt(AppConstants.User_id, globals.getUserDetails().getmUserId());
                    bundle.putInt(AppConstants.User_type, globals.getUserDetails().getmUserType());
                    bundle.putString(AppConstants.User_mobile_no, globals.getUserDetails().getmMobileNo());
                    bundle.putString(AppConstants.User_name, globals.getUserDetails().getFirstName() + " " + globals.getUserDetails().getLastName());
                    firebaseAnalytics.logEvent("Accepted_pija_request", bundle);
                }
            } else {
                // Any res other than "1" shows the server's message; a missing message key lands
                // in the catch below.
                Globals.showToast(getActivity(), jsonObject.getString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(ANError anError) {
        // Handles errors the same way as onMyOrderFailure, minus the refresh reset, because status
        // updates don't start the refresh layout.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser())
                globals.SessionExpiredDialog(getActivity(), SignIn.class);
            else
                Globals.ApiErrorMessage(getActivity());
        } else
            Globals.ApiErrorMessage(getActivity());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The list is cleared and the empty list pushed to the adapter before fetching, so old
        // rows disappear while page 1 reloads.
        IsRefreshLoadMore = true;
        listMyOrder.clear();
        if (myOrderAdapter != null) {
            myOrderAdapter.doRefresh(listMyOrder, this.globals);
        }
        GetMyOrder(userid, usertype, 1);
    }

    @Override
    public void onAcceptClick(int position, MyOrdersModel.Data model) {
        showPujaDialog(model);
    }

    @Override
    public void onRejectClick(int position, MyOrdersModel.Data model) {
        showRejectDialog(model);
    }

    @Override
    public void onCancelClick(int position, MyOrdersModel.Data model) {
        showCancelDialog(model);
    }

    /**
     * Reuses the reject layout with cancel wording. The confirm button requires a non-empty
     * reason; without one, a toast shows and the dialog stays open.
     */
    public void showCancelDialog(final MyOrdersModel.Data myOrderData) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With setCancelable(false), back and outside taps don't close the dialog. Only No or a
        // valid confirm dismisses it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CircleImageView imageView = dialog.findViewById(R.id.img_dialog);
        Glide.with(getActivity()).load(R.drawable.icon_info).into(imageView);
        AppCompatButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.No));
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        AppCompatTextView textView = dialog.findViewById(R.id.tv_title);
        textView.setText(getString(R.string.are_you_sure_you_want_to_cancel));
        final AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        final AppCompatButton btnReject = dialog.findViewById(R.id.btn_reject);
        btnReject.setText(getString(R.string.Yes_cancel));
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editTextReason.getText().toString().isEmpty()) {
                    String time = "";
                    String cancelByUserId, cancelByUSerType;
                    // If the order's user_id matches the signed-in user, the cancel is attributed
                    // to the order's panditji_id with type 1. Otherwise it goes to the order's own
                    // user_id and user_type. Both strings must parse as ints, or parseInt throws.
                    if (myOrderData.user_id.equals(String.valueOf(globals.getUserDetails().getmUserId()))) {
                        cancelByUserId = String.valueOf(myOrderData.panditji_id);
                        cancelByUSerType = String.valueOf(1);
                    } else {
                        cancelByUserId = myOrderData.user_id;
                        cancelByUSerType = myOrderData.user_type;
                    }
                    isAcceptRequest = false;
                    // Sends status 6 with the reason and an empty time. The signed-in id and type
                    // fill both id/type pairs that come before the cancel-by pair.
                    new CommonPresenter(getActivity(), globals, (CommonView) MyOrderFragment.this).UpdateOrderStatus(myOrderData.appointment_id
                            , 6, editTextReason.getText().toString(), time, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(),
                            globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(),
                            Integer.parseInt(cancelByUserId), Integer.parseInt(cancelByUSerType));
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), R.string.reason_cancel_msg, Toast.LENGTH_LONG).show();
                }
            }
        });
        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }

    /**
     * Uses the same layout and reason rule as the cancel dialog.
     */
    public void showRejectDialog(final MyOrdersModel.Data myOrderData) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_reject);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        CircleImageView imageView = dialog.findViewById(R.id.img_dialog);
        Glide.with(getActivity()).load(R.drawable.icon_info).into(imageView);
        final AppCompatEditText editTextReason = dialog.findViewById(R.id.editTextReason);
        AppCompatButton btnCancel = dialog.findViewById(R.id.btn_cancel);
        btnCancel.setText(getString(R.string.No));
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        final AppCompatButton btnReject = dialog.findViewById(R.id.btn_reject);
        btnReject.setText(getString(R.string.Yes_reject));
        btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!editTextReason.getText().toString().isEmpty()) {
                    isAcceptRequest = false;
                    // Sends status 3 with the reason, an empty time and zeros for the last four
                    // ids.
                    new CommonPresenter(getActivity(), globals, (CommonView) MyOrderFragment.this).UpdateOrderStatus(myOrderData.appointment_id
                            , 3, editTextReason.getText().toString(), "", globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 0, 0, 0, 0);
                    dialog.dismiss();
                } else {
                    Toast.makeText(getActivity(), R.string.reject_reason_msg, Toast.LENGTH_LONG).show();
                }
            }
        });
        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }

    /**
     * Builds the accept dialog: it assigns the shared dialog view fields, then shows the order's
     * date and start time for the user to pick an end time.
     */
    public void showPujaDialog(final MyOrdersModel.Data myOrderData) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_start_puja);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        Objects.requireNonNull(dialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView textViewDate = dialog.findViewById(R.id.textViewDate);
        textViewTimeDuration = dialog.findViewById(R.id.textViewTimeDuration);
        textViewStartTime = dialog.findViewById(R.id.textViewStartTime);
        editTextEndTime = dialog.findViewById(R.id.editTextEndTime);
        // date_time is shown as dd/MM/yyyy, and the confirm handler later parses this text back
        // together with the end time.
        textViewDate.setText(DateTimeUtil.getFormattedDate2(myOrderData.date_time, "dd/MM/yyyy"));
        String time = DateTimeUtil.getFormattedDate2(myOrderData.start_time, "h:mm a");
        // Lowercase markers are rewritten so the start time reads, for example, 9:30 AM.
        time = time.replace("am", "AM");
        time = time.replace("pm", "PM");
        textViewStartTime.setText(time);

        editTextEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens a picker seeded from the field's current value.
                openTimePicker(editTextEndTime);
            }
        });

        AppCompatButton btn_cancel = dialog.findViewById(R.id.btn_cancel_request);
        btn_cancel.setOnClickListener(view -> dialog.dismiss());
        AppCompatButton btn_confirm = dialog.findViewById(R.id.btn_confirm_request);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes once the request is sent. A parse failure prints a stack trace,
                // shows a message and keeps the dialog open.
                if (isValid()) {
                    // Joins the dialog's date with the picked end time, for example dd/MM/yyyy
                    // plus 11:30 AM, and parses the result in the device's default zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a");
                    try {
                        Date date = formatter.parse(textViewDate.getText().toString() + " " + editTextEndTime.getText().toString());
                        // Reformats that instant in UTC with a fixed .000 millisecond part. In a
                        // UTC+5:30 zone, 11:30 AM becomes 06:00:00.000Z.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.000'Z'", Locale.US);
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String utcTime = sdf.format(date);
                        Log.e("DATE-->", utcTime);
                        isAcceptRequest = true;
                        // Sends status 2 with the UTC end time and an empty reason; zeros fill the
                        // last four ids.
                        new CommonPresenter(getActivity(), globals, (CommonView) MyOrderFragment.this).UpdateOrderStatus(myOrderData.appointment_id
                                , 2, "", utcTime, globals.getUserDetails().getmUserId(), globals.getUserDetails().getmUserType(), 0, 0, 0, 0);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), getString(R.string.enter_valid_time), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        if (!dialog.isShowing())
            dialog.show();
        else
            dialog.hide();
    }

    //region[method sheduler time picker]
    private void openTimePicker(AppCompatEditText AppCompatEditText) {
        // The picker starts at the field's current time, or at the current clock time when the
        // field is empty.
        Date time;
        try {
            Calendar mcurrentTime = Calendar.getInstance();
            String dateAsString = AppCompatEditText.getText().toString();
            if (!dateAsString.isEmpty()) {
                // Only the time of day is parsed, and HOUR_OF_DAY and MINUTE are read from it. A
                // parse failure jumps to the outer catch, so no picker opens.
                time = new SimpleDateFormat("hh:mm aa").parse(dateAsString);
                mcurrentTime.setTime(Objects.requireNonNull(time));
            }
            int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
            int minute = mcurrentTime.get(Calendar.MINUTE);
            // The final false puts the picker in 12-hour mode.
            TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), R.style.DateTheme, (timePicker, selectedHour, selectedMinute) -> {
                Calendar selectedTime = Calendar.getInstance();
                selectedTime.set(Calendar.HOUR_OF_DAY, selectedHour);
                selectedTime.set(Calendar.MINUTE, selectedMinute);
                this.hour = selectedHour;
                this.min = selectedMinute;
                // The picked time is written in 12-hour form and read back right away with hh:mm
                // aa. If that parse fails, the catch prints the trace and the duration text stays
                // as it was.
                AppCompatEditText.setText(Globals.convert24To12(selectedHour + ":" + selectedMinute));
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
                try {
                    if (!AppCompatEditText.getText().toString().trim().isEmpty()) {
                        SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa");
                        Date date1 = formatter.parse(AppCompatEditText.getText().toString());
                        Date startTimeDate = formatter.parse(textViewStartTime.getText().toString());
                        DateTimeFormatter dtf = DateTimeFormatter.ofPattern("H:mm:ss");
                        // Both times are reduced to HH:mm:ss and compared as LocalTime values, so
                        // only the time of day counts.
                        String mEndTime = new SimpleDateFormat("HH:mm:ss").format(Objects.requireNonNull(date1));
                        LocalTime endTime = LocalTime.parse(mEndTime, dtf);
                        String mStartTime = new SimpleDateFormat("HH:mm:ss").format(Objects.requireNonNull(startTimeDate));
                        LocalTime startTime = LocalTime.parse(mStartTime, dtf);
                        // An end before the start hides the duration and shows a warning. An equal
                        // time passes and shows 0 hours 0 minutes.
                        if (endTime.isBefore(startTime)) {
                            textViewTimeDuration.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), getString(R.string.valid_time_), Toast.LENGTH_LONG).show();
                        } else {
                            Date startTime1 = sdf.parse(textViewStartTime.getText().toString());
                            Date endTime1 = sdf.parse(AppCompatEditText.getText().toString());
                            // Both parsed times fall on the same epoch day and the end is not
                            // earlier, so the difference is under a day and days is 0. Example:
                            // start 10:00 AM and end 11:30 AM give 5,400,000 ms, which is 1 hour
                            // 30 minutes.
                            long difference = endTime1.getTime() - startTime1.getTime();
                            long days = (int) (difference / (1000 * 60 * 60 * 24));
                            long hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
                            long min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
                            textViewTimeDuration.setVisibility(View.VISIBLE);
                            textViewTimeDuration.setText(getString(R.string.puja_duration_is) + " " + hours + " " + getString(R.string.hour) + " " + min + " " + getString(R.string.minute));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, hour, minute, false);
            mTimePicker.show();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    //endregion

    private boolean isValid() {
        // An empty end time fails with a toast.
        if (editTextEndTime.getText().toString().trim().isEmpty()) {
            Globals.showToast(getActivity(), getString(R.string.please_select_time));
            return false;
        } else if (!editTextEndTime.getText().toString().trim().isEmpty()) {
            // Uses the same time-of-day comparison as the picker: an end before the start fails,
            // while an equal time passes.
            SimpleDateFormat formatter = new SimpleDateFormat("hh:mm aa");
            DateTimeFormatter dtf = DateTimeFormatter.ofPattern("H:mm:ss");
            try {
                Date endTimeDate = formatter.parse(editTextEndTime.getText().toString());
                Date startTimeDate = formatter.parse(textViewStartTime.getText().toString());
                String mEndTime = new SimpleDateFormat("HH:mm:ss").format(Objects.requireNonNull(endTimeDate));
                LocalTime endTime = LocalTime.parse(mEndTime, dtf);
                String mStartTime = new SimpleDateFormat("HH:mm:ss").format(Objects.requireNonNull(startTimeDate));
                LocalTime startTime = LocalTime.parse(mStartTime, dtf);
                if (endTime.isBefore(startTime)) {
                    Toast.makeText(getActivity(), getString(R.string.enter_valid_time), Toast.LENGTH_LONG).show();
                    return false;
                }
            } catch (ParseException e) {
                // A parse failure only prints the trace and falls through to return true.
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, in addition to the reload after each
        // status update.
        GetMyOrder(userid, usertype, 1);
    }
}

/*
 * Shows blog posts in two sections: posts dated today or later go in a horizontal list, and older
 * posts go in a vertical one. A CommonPresenter built with this activity as its GetBlogListView
 * fetches the list when the network is reported connected. onGetBlogListViewSuccess parses the
 * JSON reply with Gson and splits it by date. A second presenter, wired to the BlogLikeView
 * callbacks, reports like results, and a successful like triggers a fresh fetch. Tapping a post
 * opens BlogDetailActivity with that post. init must run before the callbacks, since they use the
 * presenters, user ids and bound views it sets.
 */
package com.developer.findpanditji.blog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.blog.adapter.TodayBlogAdapter;
import com.developer.findpanditji.blog.adapter.YesterdayBlogAdapter;
import com.developer.findpanditji.mvp.BlogLikeView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.GetBlogListView;
import com.developer.findpanditji.product.model.CommonResponseModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class BlogActivity extends BaseAppCompatActivity implements GetBlogListView, BlogLikeView {

    /******************
     * TEXTVIEWS
     ******************/
    @BindView(R.id.textViewToday)
    AppCompatTextView textViewToday;
    @BindView(R.id.textViewYesterday)
    AppCompatTextView textViewYesterday;
    /******************
     * LINEAR LAYOUT
     ******************/
    @BindView(R.id.ll_data)
    LinearLayoutCompat ll_data;
    @BindView(R.id.div_no_data)
    LinearLayoutCompat div_no_data;


    /******************
     * GLOBALS
     ******************/
    Globals globals;
    BlogActivity activity;
    /**
     * Checked after a successful like: the confirmation toast appears only when this is 1.
     */
    int islike;
    int blogLikeId;
    private boolean isLoaded;
    /**
     * When true, onGetBlogListViewShowProgress skips showing the spinner, while hiding still
     * happens as usual.
     */
    boolean IsRefreshLoadMore = false;
    /**
     * Posts dated today or later. This same list object is handed to each new TodayBlogAdapter, so
     * clearing and refilling it changes what that adapter shows.
     */
    ArrayList<BlogModel.Data> listBlog = new ArrayList<>();
    /**
     * Posts dated before today, handed to each new YesterdayBlogAdapter in the same way.
     */
    ArrayList<BlogModel.Data> listBlogYesterday = new ArrayList<>();

    /******************
     * CUSTOM VIEWS
     ******************/
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    /******************
     * ADAPTER
     ******************/
    TodayBlogAdapter todayBlogAdapter;
    YesterdayBlogAdapter yesterdayBlogAdapter;
    /******************
     * RECYCLERVIEW
     ******************/
    @BindView(R.id.rv_today_blog)
    RecyclerView rv_today_blog;
    @BindView(R.id.rv_yesterday_blog)
    RecyclerView rv_yesterday_blog;

    /******************
     * OTHERS
     ******************/
    public KProgressHUD progressFlower;
    /**
     * These stay 0 when no user details are stored, and are sent unchanged in every blog-list
     * request.
     */
    int userid = 0;
    int usertype = 0;
    /**
     * The same presenter class is built twice: commonPresenter delivers blog-list callbacks and
     * blogLikeView delivers like callbacks.
     */
    CommonPresenter commonPresenter, blogLikeView;

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        // Each reconnect refetches the list, which needs commonPresenter to have been created by
        // init.
        if(isConnected) commonPresenter.getBlogList(userid, usertype);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog);
        init();
    }

    private void init() {
        // Binding comes first, because it fills the @BindView fields that the toolbar setup and
        // later callbacks use.
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        activity = this;

        progressFlower = ProgressUtil.initProgressBar(this);
        // The spinner is created and then dismissed so that it starts hidden until a fetch begins.
        progressFlower.dismiss();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.blog), true);
        // The casts choose which set of view callbacks each presenter reports to.
        commonPresenter = new CommonPresenter(activity, globals, (GetBlogListView) this);
        blogLikeView = new CommonPresenter(activity, globals, (BlogLikeView) this);

        // Without stored user details, both ids stay 0 for the requests.
        if (globals.getUserDetails() != null) {
            userid = globals.getUserDetails().getmUserId();
            usertype = globals.getUserDetails().getmUserType();
        }

    }

    @Override
    public void onGetBlogListViewShowProgress() {
        if (!IsRefreshLoadMore) progressFlower.show();
    }

    @Override
    public void onGetBlogListViewHideProgress() {
        progressFlower.dismiss();
    }

    @Override
    public void onGetBlogListViewSuccess(JSONObject jsonObject) {
        isLoaded = true;
        Gson gson = new Gson();
        BlogModel blogModel = gson.fromJson(jsonObject.toString(), BlogModel.class);
        // Only a res of "1" counts as success; any other value shows the no-data panel.
        if (blogModel.res.equals("1")) {
            ll_data.setVisibility(View.VISIBLE);
            div_no_data.setVisibility(View.GONE);
            // When CheckArrayListIsEmpty returns true the posts are split by date; when it returns
            // false the no-data panel is shown.
            if (Globals.CheckArrayListIsEmpty(blogModel.data)) {
                ll_data.setVisibility(View.VISIBLE);
                div_no_data.setVisibility(View.GONE);
                Calendar c = Calendar.getInstance(TimeZone.getTimeZone("GMT+1:00"));

                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                // Both lists are cleared first, so a refetch, such as the one after a like,
                // replaces the posts instead of appending duplicates.
                listBlog.clear();
                listBlogYesterday.clear();
                for (int i = 0; i < blogModel.data.size(); i++) {
                    try {
                        // Each createdAt is reduced to yyyy-MM-dd, then both it and the current
                        // time go through a dd/MM/yyyy format and parse, so only the calendar day
                        // is compared. Example: a post created today at 18:30, checked at 09:00,
                        // gives two equal dates and lands in listBlog. A post from any earlier day
                        // goes to listBlogYesterday.
                        String formattedDate = DateTimeUtil.getFormattedDate2(blogModel.data.get(i).createdAt, "yyyy-MM-dd");
                        Date currentDate = formatter.parse(formattedDate);
                        SimpleDateFormat formattedDate2 = new SimpleDateFormat("dd/MM/yyyy");
                        Date date2 = formattedDate2.parse(formattedDate2.format(currentDate));
                        Date date3 = formattedDate2.parse(formattedDate2.format(c.getTime()));
                        // Posts dated today or later go to the "today" list, older ones to "yesterday"
                        if (date2.after(date3) || date2.equals(date3)) {
                            listBlog.add(blogModel.data.get(i));
                        } else {
                            listBlogYesterday.add(blogModel.data.get(i));
                        }
                        // Both adapters are rebuilt after every post that parses. A post whose
                        // date fails to parse is logged and left out of both lists.
                        BindDataWithRecyclerView();
                        BindDataWithRecyclerView1();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Rebinds the today section once more. The older section is bound only inside the
                // loop, so it is refreshed only if at least one post parsed.
                BindDataWithRecyclerView();
            } else {
                ll_data.setVisibility(View.GONE);
                div_no_data.setVisibility(View.VISIBLE);
            }

        } else {
            ll_data.setVisibility(View.GONE);
            div_no_data.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetBlogListViewFailure(ANError anError) {
        // An invalid-token error sends signed-in users to the session-expired dialog, which leads
        // to SignIn. Guests, and every other error code, get the generic API error message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else Globals.ApiErrorMessage(activity);
    }

    /**
     * Shows or hides the today header and list together, then attaches a fresh adapter with a
     * horizontal layout. Tapping a post opens BlogDetailActivity with the post under the
     * "blogDetail" extra, using a slide animation.
     */
    private void BindDataWithRecyclerView() {
        if (listBlog.isEmpty()) {
            textViewToday.setVisibility(View.GONE);
            rv_today_blog.setVisibility(View.GONE);
        } else {
            textViewToday.setVisibility(View.VISIBLE);
            rv_today_blog.setVisibility(View.VISIBLE);
        }

        todayBlogAdapter = new TodayBlogAdapter(listBlog, activity);
        rv_today_blog.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rv_today_blog.setAdapter(todayBlogAdapter);
        todayBlogAdapter.registerListener(new TodayBlogAdapter.OnRecyclerviewClickListener() {
            @Override
            public void onItemClick(int position, BlogModel.Data data) {
                Intent i = new Intent(activity, BlogDetailActivity.class);
                i.putExtra("blogDetail", data);
                startActivity(i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            @Override
            public void onLikeClick(int position, BlogModel.Data data) {

            }
        });
        todayBlogAdapter.notifyDataSetChanged();
    }

    /**
     * Works like BindDataWithRecyclerView for the older posts, but uses the default vertical
     * LinearLayoutManager.
     */
    private void BindDataWithRecyclerView1() {
        if (listBlogYesterday.isEmpty()) {
            textViewYesterday.setVisibility(View.GONE);
            rv_yesterday_blog.setVisibility(View.GONE);
        } else {
            textViewYesterday.setVisibility(View.VISIBLE);
            rv_yesterday_blog.setVisibility(View.VISIBLE);
        }

        yesterdayBlogAdapter = new YesterdayBlogAdapter(listBlogYesterday, activity);
        rv_yesterday_blog.setLayoutManager(new LinearLayoutManager(this));
        rv_yesterday_blog.setAdapter(yesterdayBlogAdapter);
        yesterdayBlogAdapter.registerListener(new YesterdayBlogAdapter.OnRecyclerviewClickListener() {
            @Override
            public void onItemClick(int position, BlogModel.Data data) {
                Intent i = new Intent(activity, BlogDetailActivity.class);
                i.putExtra("blogDetail", data);
                startActivity(i);
                overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
            }

            @Override
            public void onLikeClick(int position, BlogModel.Data data) {

            }
        });
        yesterdayBlogAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBlogLikeViewShowProgress() {

    }

    @Override
    public void onBlogLikeViewHideProgress() {

    }

    @Override
    public void onBlogLikeViewSuccess(JSONObject jsonObject) {
        Gson gson = new Gson();
        CommonResponseModel blogLikeModel = gson.fromJson(jsonObject.toString(), CommonResponseModel.class);
        // On success the whole list is fetched again, so the like state shown comes from the
        // server.
        if (blogLikeModel.res.equals("1")) {
            if (islike == 1) {
                Globals.showToast(this, getString(R.string.msg_loke_blog));
            }
            commonPresenter.getBlogList(userid, usertype);
        }
    }

    @Override
    public void onBlogLikeViewFailure(ANError anError) {
        // Token and error handling here matches the blog-list failure path.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else Globals.ApiErrorMessage(activity);
    }
}

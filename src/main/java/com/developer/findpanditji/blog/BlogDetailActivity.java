/*
 * Shows one blog post that arrives as a serialized BlogModel.Data in the launching Intent, and
 * lets the user like and share it. init fills the views from that object and wires the like and
 * share taps. On the first connected network callback it posts a read count and loads the post's
 * image. A like goes through one presenter, and its success re-fetches the blog list so the
 * matching entry's like state and count can be applied. A share posts a share count, then
 * downloads the image, writes it to the cache and opens a chooser; count_type is the shared state
 * that tells the count callbacks which of these two flows they belong to.
 */
package com.developer.findpanditji.blog;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidnetworking.error.ANError;
import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.activities.SignIn;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.mvp.BlogLikeView;
import com.developer.findpanditji.mvp.CommonPresenter;
import com.developer.findpanditji.mvp.CommonView;
import com.developer.findpanditji.mvp.GetBlogListView;
import com.developer.findpanditji.product.model.CommonResponseModel;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.DateTimeUtil;
import com.developer.findpanditji.utility.Globals;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

/**
 * Implements three presenter callback interfaces, so each group of on... methods below is reached
 * only through the presenter built with that interface.
 */
public class BlogDetailActivity extends BaseAppCompatActivity implements BlogLikeView, CommonView, GetBlogListView {

    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView (R.id.imgLike)
    AppCompatImageView imgLike;
    @BindView(R.id.imgShare)
    AppCompatImageView imgShare;
    @BindView(R.id.txt_views)
    AppCompatTextView txt_views;
    @BindView(R.id.img_blog)
    RoundedImageView img_blog;
    @BindView(R.id.textViewTitle)
    AppCompatTextView textViewTitle;
    @BindView(R.id.textViewDesc)
    AppCompatTextView textViewDesc;
    @BindView(R.id.textViewDate)
    AppCompatTextView textViewDate;
    @BindView(R.id.textViewTime)
    AppCompatTextView textViewTime;
    @BindView(R.id.imgLikeCount)
    AppCompatTextView imgLikeCount;

    /**
     * Shown only during the share flow, and dismissed at each point where that flow ends or fails.
     */
    public KProgressHUD progressFlower;

    BlogDetailActivity activity;
    Globals globals;
    /**
     * userid and usertype stay 0 when no user details are stored. count_type 1 makes the count
     * call record a read and 2 a share; onShowProgress and onSuccess branch on it.
     */
    int userid = 0, usertype = 0, count_type = 1;
    /**
     * Taken from the Intent and changed in place later: read_count is bumped locally and blog_like
     * is replaced after a like refresh.
     */
    BlogModel.Data blodDetailData;
    CommonPresenter blogLikeView, blogListView, commonPresenter;

    /**
     * Becomes true on the first count response of either kind; until then each reconnect repeats
     * the read count and the image load.
     */
    private boolean isLoaded; //flag to test network response

    /**
     * text is built when a share count succeeds and is read by shareImage; mediaUrl keeps the
     * image URL found on load for the share download.
     */
    String text, mediaUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_detail);
        init();
    }

    private void init() {
        ButterKnife.bind(this);
        globals = (Globals) getApplicationContext();
        activity = BlogDetailActivity.this;
        progressFlower = ProgressUtil.initProgressBar(this);
        // Dismissed straight after creation so the HUD starts hidden.
        progressFlower.dismiss();
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, getString(R.string.tv_blog_detail), true);
        if (globals.getUserDetails() != null) {
            userid = globals.getUserDetails().getmUserId();
            usertype = globals.getUserDetails().getmUserType();
        }
        // Each presenter gets this cast to a different interface, so its callbacks land on the
        // matching group of methods.
        blogLikeView = new CommonPresenter(activity, globals, (BlogLikeView) this);
        blogListView = new CommonPresenter(activity, globals, (GetBlogListView) this);
        commonPresenter = new CommonPresenter(this, globals, (CommonView) this);
        if (getIntent() != null) {
            // The caller must put a BlogModel.Data under "blogDetail"; the code after this line
            // dereferences it without a null check.
            blodDetailData = (BlogModel.Data) getIntent().getSerializableExtra("blogDetail");
            if (blodDetailData.read_count != null) {
                txt_views.setText(blodDetailData.read_count);
            } else {
                txt_views.setText("0");
            }
            try {
                // createdAt is split into date and time strings, parsed back, and reformatted for
                // display. For example, 2021-03-05 14:30:00 shows as "05 Mar 2021" and "02:30 PM"
                // in an English locale. A parse failure is only logged and leaves both views as
                // the layout set them.
                String date = DateTimeUtil.getFormattedDate2(blodDetailData.createdAt, "yyy-MM-dd");
                String time = DateTimeUtil.getFormattedDate2(blodDetailData.createdAt, "HH:mm:ss");
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");
                SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                Date mDate = dateFormat.parse(date);
                Date mTime = timeFormat.parse(time);
                SimpleDateFormat formatDate = new SimpleDateFormat("dd MMM yyyy");
                SimpleDateFormat formatTime = new SimpleDateFormat("hh:mm a");
                String DateText = formatDate.format(mDate);
                String TimeText = formatTime.format(mTime);
                textViewDate.setText(DateText);
                textViewTime.setText(TimeText);
            } catch (ParseException e){
                e.printStackTrace();
            }

            // The description is HTML, so it is rendered as styled text rather than shown raw.
            textViewDesc.setText(Html.fromHtml(blodDetailData.description));
            textViewTitle.setText(blodDetailData.title);
            imgLikeCount.setText(blodDetailData.bloglikes);

            // With no like record the icon keeps its layout tint.
            if (blodDetailData.blog_like != null) {
                if (blodDetailData.blog_like.is_like == 1) {
                    imgLike.setColorFilter(ContextCompat.getColor(this, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN);
                } else {
                    imgLike.setColorFilter(ContextCompat.getColor(this, R.color.color_white), android.graphics.PorterDuff.Mode.SRC_IN);
                }
            }
        }
        imgLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests get a dialog and no request is sent.
                if (globals.getGuestUser()) {
                    globals.GuestUserDialog(activity);
                } else {
                    // Sends 1 (like) by default, and 2 when the current record is already liked.
                    // blog_loke_id stays 0 when there is no record yet, so a first like carries id
                    // 0.
                    int is_like = 1, blog_loke_id = 0;
                    if (blodDetailData.blog_like != null) {
                        if (blodDetailData.blog_like.is_like == 1) {
                            is_like = 2;
                        }
                        blog_loke_id = blodDetailData.blog_like.blog_like_id;
                    }
                    blogLikeView.getBlogLike(blodDetailData.blog_id, userid, usertype, is_like, blog_loke_id);
                }
            }
        });
        imgShare.setOnClickListener(view -> {
            // count_type 2 makes onShowProgress show the HUD, and makes onSuccess start the share
            // instead of bumping the view count.
            count_type = 2;
            commonPresenter.ApiSetCountForBlog(blodDetailData.blog_id,count_type);
        });
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
        if (isConnected) {
            // Runs only while no count response has arrived, and only if the post was read from
            // the Intent.
            if (isLoaded == false) {
                if(blodDetailData != null) {
                    commonPresenter.ApiSetCountForBlog(blodDetailData.blog_id, count_type);
                    // Each media_type 1 entry is loaded into the same view, so with several
                    // matches the last one wins for both the image and mediaUrl.
                    for (int i = 0; i < blodDetailData.blog_master.size(); i++) {
                        if (blodDetailData.blog_master.get(i).media_type == 1) {
                            mediaUrl = blodDetailData.blog_master.get(i).media_url;
                            Glide.with(this).load(blodDetailData.blog_master.get(i).media_url).centerCrop().into(img_blog);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onBlogLikeViewShowProgress() {

    }

    @Override
    public void onBlogLikeViewHideProgress() {

    }

    @Override
    public void onBlogLikeViewSuccess(JSONObject jsonObject) {
        // The list is re-fetched before the reply is parsed, so the like count and tint refresh
        // whatever message comes back.
        blogListView.getBlogList(userid, usertype);
        CommonResponseModel mResponce = new Gson().fromJson(jsonObject.toString(), CommonResponseModel.class);
        if (mResponce.res.equals("1")) {
            // The toast needs both res "1" and this exact message text.
            if (mResponce.message.contentEquals("Blog Like Successfully.")) {
                Toast.makeText(this, getString(R.string.msg_loke_blog), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onBlogLikeViewFailure(ANError anError) {
        // An invalid token for a signed-in user opens the session-expired dialog leading to
        // SignIn; guests and every other error get the generic API message.
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onShowProgress() {
        // Progress is shown only for shares; read counts load silently.
        if(count_type == 2) {
            progressFlower.show();
        }
    }

    @Override
    public void onHideProgress() {
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Set before res is checked, so even a reply other than "1" stops the reconnect retries.
        isLoaded = true;
        CommonResponseModel mResponse = new Gson().fromJson(jsonObject.toString(), CommonResponseModel.class);
        if (mResponse.res.equals("1")) {
            if(count_type == 1) {
                if (blodDetailData.read_count != null) {
                    // read_count is a string, so it is parsed, incremented and stored back, e.g.
                    // "41" becomes "42"; a null count becomes "1". The count is updated locally
                    // and is not re-fetched.
                    blodDetailData.read_count = String.valueOf(Integer.parseInt(blodDetailData.read_count) + 1);
                } else {
                    blodDetailData.read_count = String.valueOf(1);
                }
                txt_views.setText(blodDetailData.read_count);
            } else {
                // The title is wrapped in asterisks, followed by the first 225 characters of the
                // raw HTML description and fixed "read more" lines.
                text = "*"+blodDetailData.title + "*\n" + getStringWord(blodDetailData.description) +"\n\n*For read more click on*\n*Android*: https://play.google.com/store/apps/details?id=YOUR_APP_ID\n\n*iOS*: https://apps.apple.com/in/app/your-app/idYOUR_APP_STORE_ID\n\n*Website*: https://www.blogapp.example/#/home";
                // The HUD stays up until the download fails or shareImage finishes.
                new BitmapAsyncTask().execute(mediaUrl);
            }
        } else {
            progressFlower.dismiss();
        }
    }

    /**
     * Cuts text to its first 225 characters: a 300-character description yields 225 characters,
     * and a 100-character one comes back unchanged.
     */
    public String getStringWord(String s) {
        return s.length() >= 225 ? s.substring(0,225) : s;
    }

    @Override
    public void onFailure(ANError anError) {
        progressFlower.dismiss();
        if (anError.getErrorCode() == AppConstants.InvalidToken) {
            if (!globals.getGuestUser()) {
                globals.SessionExpiredDialog(this, SignIn.class);
            } else {
                Globals.ApiErrorMessage(activity);
            }
        } else {
            Globals.ApiErrorMessage(activity);
        }
    }

    @Override
    public void onGetBlogListViewShowProgress() {

    }

    @Override
    public void onGetBlogListViewHideProgress() {

    }

    @Override
    public void onGetBlogListViewSuccess(JSONObject jsonObject) {
        BlogModel  mModel = new Gson().fromJson(jsonObject.toString(), BlogModel.class);
        if(mModel.res.equals("1")){
            if(Globals.CheckArrayListIsEmpty(mModel.data)){
                for(int i=0;i<mModel.data.size();i++){
                    // Only the entry with the current blog's id is applied. Taking its like record
                    // makes the next tap send the opposite action with that record's id.
                    if(mModel.data.get(i).blog_id == blodDetailData.blog_id){
                        imgLikeCount.setText(mModel.data.get(i).bloglikes);
                        blodDetailData.blog_like = mModel.data.get(i).blog_like;
                        if (mModel.data.get(i).blog_like.is_like == 1) {
                            imgLike.setColorFilter(ContextCompat.getColor(this, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN);
                        } else {
                            imgLike.setColorFilter(ContextCompat.getColor(this, R.color.color_white), android.graphics.PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
            }
        }
    }

    /**
     * Failures are ignored, so the like icon and count keep their previous state.
     */
    @Override
    public void onGetBlogListViewFailure(ANError anError) {

    }

    /**
     * Downloads the image off the main thread and hands the decoded bitmap to shareImage on the
     * main thread.
     */
    class BitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(strings[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                // The stream is closed by try-with-resources. decodeStream returns null for data
                // it cannot decode, and onPostExecute treats that as a failure.
                try (InputStream inputStream = httpURLConnection.getInputStream()) {
                    return BitmapFactory.decodeStream(inputStream);
                }
            } catch (IOException ex) {
                // On an I/O error the HUD is dismissed and null is returned.
                ex.printStackTrace();
                progressFlower.dismiss();
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // With no bitmap nothing is shared; only the HUD is cleared.
            if (bitmap == null) {
                progressFlower.dismiss();
                return;
            }
            shareImage(bitmap);
        }
    }

    private void shareImage(Bitmap bitmap) {
        Uri contentUri = null;
        FileOutputStream fileOutputStream;
        try {
            // The image is written to cache/images/image.png, overwriting the file from any
            // earlier share.
            File file = new File(getCacheDir(), "images");
            file.mkdirs();
            fileOutputStream = new FileOutputStream(file + "/" + "image" + ".png");
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            // A write failure is only logged; the URI is still built for the same path below.
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File imagePath = new File(getCacheDir(), "images");
        File newFile = new File(imagePath, "image" + ".png");
        // FileProvider turns the file into a content URI. The authority must match a provider
        // declared for the app whose paths cover cache/images.
        contentUri = FileProvider.getUriForFile(this, "findPanditji.findPanditji.provider", newFile);
        if (contentUri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // Lets the receiving app read the content URI without storage permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            intent.putExtra(Intent.EXTRA_STREAM, contentUri);
            // setType clears the data URI set just above, so the image reaches the receiver
            // through EXTRA_STREAM with type image/png.
            intent.setType("image/png");
            startActivity(Intent.createChooser(intent, getString(R.string.tv_share_blog_via)));
        }
        // Dismissed whether or not a chooser was opened.
        progressFlower.dismiss();
    }
}

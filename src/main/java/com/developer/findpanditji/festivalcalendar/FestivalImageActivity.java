/*
 * Shows one festival's image under a centred toolbar title and lets the user share it. init reads
 * the image URL, name, id and date from the intent extras, and Glide displays that URL, with the
 * app logo as the error image. Tapping the share icon runs BitmapAsyncTask, which downloads the
 * same URL on a background thread and passes the bitmap to shareImage on the main thread.
 * shareImage writes the bitmap to a cache PNG and opens a share chooser through a FileProvider
 * URI. A share and the first connected network callback each log an analytics event with the
 * festival fields and, when user details are present, the user's fields.
 */
package com.developer.findpanditji.festivalcalendar;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FestivalImageActivity extends BaseAppCompatActivity {
    FestivalImageActivity activity;
    Globals globals;
    FirebaseAnalytics firebaseAnalytics;
    Bundle bundle;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.iv_festival_image)
    AppCompatImageView iv_festival_image;
    @BindView(R.id.iv_share)
    AppCompatImageView iv_share;
    String festival_image;
    String festival_title, festival_id, festival_date;
    /**
     * Set once the view event has been logged, so later reconnections do not log it again for this
     * activity instance.
     */
    private boolean isLoaded;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival_image);
        // init, the share task and shareImage all use this field for binding, Glide and the cache
        // directory, so it must be set before init runs.
        activity = FestivalImageActivity.this;
        init();
    }

    public void init() {
        // Binding must come before the toolbar and Glide calls below, because it fills
        // mCenterTitleToolbar, iv_festival_image and iv_share.
        ButterKnife.bind(activity);
        // The cast throws ClassCastException unless the app's Application object is a Globals.
        globals = (Globals) getApplicationContext();
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // A missing extra leaves its field null, and that null then reaches the toolbar title, the
        // Glide load, the download and the analytics bundles.
        if (getIntent() != null) {
            festival_image = getIntent().getStringExtra("FestivalImage");
            festival_title = getIntent().getStringExtra("FestivalName");
            festival_id = getIntent().getStringExtra("Festivalid");
            festival_date = getIntent().getStringExtra("Festival_date");
        }
        Globals.SetCenterTitleToolbar(this, mCenterTitleToolbar, festival_title, true);
        Glide.with(activity).load(festival_image).error(R.drawable.app_logo).into(iv_festival_image);

        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new task is made on each tap because an AsyncTask instance can run only once,
                // so each tap downloads the image again.
                BitmapAsyncTask bitmapAsyncTask = new BitmapAsyncTask();
                bitmapAsyncTask.execute(festival_image);
            }
        });
    }

    class BitmapAsyncTask extends AsyncTask<String,Void,Bitmap>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            // Returns null when the URL is malformed (MalformedURLException is an IOException),
            // when the connection fails, or when BitmapFactory cannot decode the stream;
            // onPostExecute then shares nothing.
            URL url = null;
            Bitmap bitmap = null;
            HttpURLConnection httpURLConnection = null;
            try {
                url = new URL(strings[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                InputStream inputStream = httpURLConnection.getInputStream();
                bitmap= BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Disconnecting in finally releases the connection on both the success and failure
                // paths.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // nothing to share when the download failed
            if (bitmap != null) {
                shareImage(bitmap);
            }
        }
    }

    /**
     * Runs on the main thread from onPostExecute. Each share writes images/image.png under the
     * cache directory and so replaces the previous file. It then shares that file through a
     * content URI that the receiving app may read, and logs Share_festival_image.
     */
    private void shareImage(Bitmap bitmap){
        try {
            File cachePath = new File(activity.getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            // PNG is lossless, so compress ignores the quality value of 100.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Rebuilds the path of the same file written above, so the two names must stay in step.
        File imagePath = new File(activity.getCacheDir(), "images");
        Uri uri = null;
        File newFile = new File(imagePath, "image.png");
        // getUriForFile throws IllegalArgumentException if the provider under this authority is
        // not set up to serve files in the cache images folder.
        uri = FileProvider.getUriForFile(this, "findPanditji.findPanditji.provider", newFile);
        if(uri!=null){
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The file is private to this app's cache, so the chosen app can open it only through
            // this read grant.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setDataAndType(uri, activity.getContentResolver().getType(uri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // setType also clears the data URI set just above, so the file reaches the receiver
            // through EXTRA_STREAM and the type is always image/png.
            shareIntent.setType("image/png");
            startActivity(Intent.createChooser(shareIntent, this.getString(R.string.msg_choose_one)));
        }
        bundle=new Bundle();
        // User fields are added only when getUserDetails is non-null; the name is first and last
        // name joined by one space, e.g. "Asha" and "Rao" give "Asha Rao".
        if(globals.getUserDetails()!=null){
            bundle.putInt(AppConstants.User_id,globals.getUserDetails().getmUserId());
            bundle.putInt(AppConstants.User_type,globals.getUserDetails().getmUserType());
            bundle.putString(AppConstants.User_mobile_no,globals.getUserDetails().getmMobileNo());
            bundle.putString(AppConstants.User_name,globals.getUserDetails().getFirstName()+" "+ globals.getUserDetails().getLastName());
        }
        bundle.putString("Festival_id",festival_id);
        bundle.putString("Festival_date",festival_date);
        bundle.putString("Festival_name",festival_title);
        firebaseAnalytics.logEvent("Share_festival_image",bundle);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        // Shows or hides the shared network dialog on every change, whether or not the event below
        // is logged.
        Globals.NetworkDialogCommon(activity, isConnected);
        // The event is logged on the first connected callback only. For example: connected logs
        // the event, then a disconnect shows the dialog, then a reconnect logs nothing more.
        if (isConnected && !isLoaded) {
            bundle=new Bundle();
            if(globals.getUserDetails()!=null){
                bundle.putInt(AppConstants.User_id,globals.getUserDetails().getmUserId());
                bundle.putInt(AppConstants.User_type,globals.getUserDetails().getmUserType());
                bundle.putString(AppConstants.User_mobile_no,globals.getUserDetails().getmMobileNo());
                bundle.putString(AppConstants.User_name,globals.getUserDetails().getFirstName()+" "+ globals.getUserDetails().getLastName());
            }
            bundle.putString("Festival_id",festival_id);
            bundle.putString("Festival_date",festival_date);
            bundle.putString("Festival_name",festival_title);
            firebaseAnalytics.logEvent("Festival_imageview",bundle);
            isLoaded = true;
        }
    }
}

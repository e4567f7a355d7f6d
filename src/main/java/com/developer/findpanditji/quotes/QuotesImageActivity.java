/*
 * Shows one quote image and lets the user share it. The image URL arrives as the "QuoteImage"
 * Intent extra and Glide loads it, falling back to the quotes icon on error. Tapping share shows
 * the progress dialog and starts BitmapAsyncTask, which downloads the same URL off the main
 * thread; onPostExecute hands the bitmap to shareImage, which writes it to the cache and opens a
 * share chooser through a FileProvider URI. The dialog is dismissed after a failed download, a
 * failed write, or once the chooser has been started.
 */
package com.developer.findpanditji.quotes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.developer.findpanditji.R;
import com.developer.findpanditji.api.ProgressUtil;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class QuotesImageActivity extends BaseAppCompatActivity {
    @BindView(R.id.iv_festival_image)
    AppCompatImageView iv_quote_image;
    @BindView(R.id.mCenterTitleToolbar)
    CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.iv_share)
    AppCompatImageView iv_share;
    Globals globals;
    KProgressHUD progressFlower;
    String quote_image;
    QuotesImageActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival_image);
        activity = this;
        init();
    }

    public void init() {
        ButterKnife.bind(this);
        globals = (Globals) this.getApplicationContext();
        progressFlower = ProgressUtil.initProgressBar(this);
        progressFlower.dismiss();

        // getStringExtra gives null when the extra is missing; Glide then treats the load as
        // failed and shows the error icon.
        if (getIntent() != null) {
            quote_image = getIntent().getStringExtra("QuoteImage");
        }
        Globals.SetCenterTitleToolbar(activity, mCenterTitleToolbar, getString(R.string.quotes), true);
        Glide.with(this).load(quote_image).error(R.drawable.icon_quotes).into(iv_quote_image);
        iv_share.setOnClickListener(view -> {
            // Shown before the task starts; the task's outcome paths dismiss it.
            progressFlower.show();
            new BitmapAsyncTask().execute(quote_image);
        });
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        super.onNetworkConnectionChanged(isConnected);
        Globals.NetworkDialogCommon(this, isConnected);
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

    private void shareImage(Bitmap bitmap) {
        try {
            // Always writes to the same cache file, images/image.png, so each share replaces the
            // last one and the cache holds at most one shared image.
            File cachePath = new File(getCacheDir(), "images");
            cachePath.mkdirs(); // don't forget to make the directory
            FileOutputStream stream = new FileOutputStream(cachePath + "/image.png"); // overwrites this image every time
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
            progressFlower.dismiss();
            return;
        }

        // Rebuilds the path that was just written, since FileProvider needs a File for it.
        File imagePath = new File(getCacheDir(), "images");
        File newFile = new File(imagePath, "image.png");

        // The authority must match a FileProvider declared in the manifest whose shared paths
        // include the cache images folder, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this, "findPanditji.findPanditji.provider", newFile);
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            shareIntent.setType("image/png");
            // The chooser lets the user pick the receiving app; EXTRA_STREAM carries the image URI
            // to it.
            startActivity(Intent.createChooser(shareIntent, getString(R.string.msg_choose_one)));
        }
        progressFlower.dismiss();
    }

    /**
     * Downloads the quote image on a background thread so the network read does not block the UI;
     * the result goes to onPostExecute on the main thread.
     */
    class BitmapAsyncTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            HttpURLConnection connection = null;
            try {
                // Only the first argument is used; the share click passes quote_image.
                URL url = new URL(strings[0]);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                try {
                    // decodeStream returns null when the bytes are not a decodable image, which
                    // onPostExecute handles like a failed download.
                    return BitmapFactory.decodeStream(input);
                } finally {
                    input.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                progressFlower.dismiss();
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Reached only after an IOException; a null result tells onPostExecute there is
            // nothing to share.
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap == null) {
                // download failed, nothing to share
                progressFlower.dismiss();
                return;
            }
            shareImage(bitmap);
        }
    }

}

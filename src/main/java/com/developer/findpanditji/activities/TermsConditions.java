/*
 * Shows the terms and conditions page in a WebView, loading the URL that Globals supplies. A
 * WebChromeClient drives the progress bar, and MyWebViewClient decides what happens to each link.
 * mailto links open an email app through a send intent, and every other link loads inside the same
 * WebView. The static block loads a native library when the class is first initialized.
 */
package com.developer.findpanditji.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.MailTo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.AppConstants;
import com.developer.findpanditji.utility.BaseAppCompatActivity;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.developer.findpanditji.utility.Globals;

import java.lang.ref.WeakReference;

public class TermsConditions extends BaseAppCompatActivity {

    Context context;
    Globals globals;

    @BindView(R.id.mCenterTitleToolbar) CenterTitleToolbar mCenterTitleToolbar;
    @BindView(R.id.webview) WebView mWebView;
    @BindView(R.id.progressBar) ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_conditions);
        ButterKnife.bind(this);
        context = this;
        InitView();
    }

    private void InitView(){
        globals = ((Globals) getApplicationContext());
        Globals.SetCenterTitleToolbar(this,
                mCenterTitleToolbar,
                getString(R.string.terms_amp_conditions),
                true);
        // The link-handling client is installed before the first load, so every navigation passes
        // through it.
        mWebView.setWebViewClient(new MyWebViewClient(this));
        WebSettings webSetting = mWebView.getSettings();
        // JavaScript stays off, so scripts on the loaded page do not run.
        webSetting.setJavaScriptEnabled(false);
        webSetting.setLoadsImagesAutomatically(true);
        mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.loadUrl(globals.getTermsConditionLink());
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int progress) {
                progressBar.setProgress(progress);
                // The bar hides only at exactly 100; any lower value, such as 40, makes it visible
                // again.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                }else{
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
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

    private static class MyWebViewClient extends WebViewClient {
        /**
         * A weak reference means the client does not keep the activity alive; get() returns null
         * once the activity has been collected.
         */
        private final WeakReference<Activity> mActivityRef;

        public MyWebViewClient(Activity activity) {
            mActivityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // mailto links become email intents. If the activity is gone, the method skips to the
            // final return true and loads nothing.
            if (url.startsWith("mailto:")) {
                Activity activity = mActivityRef.get();
                if (activity != null) {
                    MailTo mt = MailTo.parse(url);
                    Intent i = newEmailIntent(mt.getTo(),
                            mt.getSubject(), mt.getBody(), mt.getCc());
                    activity.startActivity(i);
                    // Reloads the current page after handing the mail link to another app.
                    view.reload();
                    return true;
                }
            } else {
                // Other URLs load in this WebView. Returning true tells the WebView the app has
                // handled the navigation itself.
                view.loadUrl(url);
            }
            return true;
        }

        private Intent newEmailIntent(String address, String subject, String body, String cc) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{address});
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            // A missing CC becomes a null extra rather than a one-element array holding null.
            intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[]{cc});
            // The message/rfc822 type targets apps that handle email messages.
            intent.setType("message/rfc822");
            return intent;
        }
    }

    // For load NDK file
    static {
        // This runs once when the class is initialized, before any instance is created.
        System.loadLibrary(AppConstants.NATIVE_LIB);
    }
}

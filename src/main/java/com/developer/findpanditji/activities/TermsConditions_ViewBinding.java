/*
 * Assigns the TermsConditions toolbar, WebView and progress bar from views found by id under a
 * root view. unbind nulls those three fields.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class TermsConditions_ViewBinding implements Unbinder {
  private TermsConditions target;

  public TermsConditions_ViewBinding(TermsConditions target) {
    // The window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public TermsConditions_ViewBinding(TermsConditions target, View source) {
    this.target = target;

    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TermsConditions target = this.target;
    // A second unbind throws, because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.mWebView = null;
    target.progressBar = null;
  }
}

/*
 * Looks up the toolbar and YouTube player view of LiveDarshanVideoView for its @BindView fields
 * and clears them on unbind.
 */
package com.developer.findpanditji.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public class LiveDarshanVideoView_ViewBinding implements Unbinder {
  private LiveDarshanVideoView target;

  @UiThread
  public LiveDarshanVideoView_ViewBinding(LiveDarshanVideoView target) {
    // Uses the window's decor view as the root, so both ids may sit anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveDarshanVideoView_ViewBinding(LiveDarshanVideoView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view is missing or of another type, so a layout change
    // breaks at bind time.
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.youtube_player_view = Utils.findRequiredViewAsType(source, R.id.youtube_player_view, "field 'youtube_player_view'", YouTubePlayerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveDarshanVideoView target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCenterTitleToolbar = null;
    target.youtube_player_view = null;
  }
}

/*
 * Binds the views of VideoCallNewActivity's layout to the activity's fields, looking each one up
 * by id under a root view and checking its type. It routes clicks on the seven image buttons to
 * the single target.onViewClick method. It keeps its own references to the clickable views so that
 * unbind can later detach their listeners. The constructor must run once, after the layout is in
 * the window, and unbind must run once; a second unbind throws.
 */
package com.developer.findpanditji.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCallNewActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private VideoCallNewActivity target;

  /**
   * Holds the buttonAccept view so unbind can remove its click listener. The six fields below do
   * the same for the other clickable views.
   */
  private View view7f0a00ed;

  private View view7f0a00ef;

  private View view7f0a00c9;

  private View view7f0a00e8;

  private View view7f0a00c8;

  private View view7f0a00d7;

  private View view7f0a00e6;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window. The content view must already be set, or the lookups below fail.
   */
  @UiThread
  public VideoCallNewActivity_ViewBinding(VideoCallNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent or the view has another type, and the quoted string
   * names the field in that error. Binding therefore fails as soon as one expected view is missing
   * from the layout.
   */
  @UiThread
  public VideoCallNewActivity_ViewBinding(final VideoCallNewActivity target, View source) {
    this.target = target;

    View view;
    target.layout_video_call_receiver_background = Utils.findRequiredViewAsType(source, R.id.layout_video_call_receiver_background, "field 'layout_video_call_receiver_background'", RelativeLayout.class);
    target.layout_video_call_reciver = Utils.findRequiredViewAsType(source, R.id.layout_video_call_reciver, "field 'layout_video_call_reciver'", ConstraintLayout.class);
    target.layout_video_call_init = Utils.findRequiredViewAsType(source, R.id.layout_video_call_init, "field 'layout_video_call_init'", RelativeLayout.class);
    target.layout_video_call = Utils.findRequiredViewAsType(source, R.id.layout_video_call, "field 'layout_video_call'", RelativeLayout.class);
    target.video_call_init_container = Utils.findRequiredViewAsType(source, R.id.video_call_init_container, "field 'video_call_init_container'", RelativeLayout.class);
    // One lookup serves both as the field value and as the click source, which is why the
    // description names the field and the method.
    view = Utils.findRequiredView(source, R.id.buttonAccept, "field 'buttonAccept' and method 'onViewClick'");
    target.buttonAccept = Utils.castView(view, R.id.buttonAccept, "field 'buttonAccept'", ImageView.class);
    view7f0a00ed = view;
    // The debouncing listener drops a rapid repeat tap, so a double tap on accept does not reach
    // the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven buttons call this same method, so the activity has to tell them apart by
        // v.getId().
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReject, "field 'buttonReject' and method 'onViewClick'");
    target.buttonReject = Utils.castView(view, R.id.buttonReject, "field 'buttonReject'", ImageView.class);
    view7f0a00ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_call_cancel, "field 'btn_call_cancel' and method 'onViewClick'");
    target.btn_call_cancel = Utils.castView(view, R.id.btn_call_cancel, "field 'btn_call_cancel'", ImageView.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btn_video' and method 'onViewClick'");
    target.btn_video = Utils.castView(view, R.id.btn_video, "field 'btn_video'", ImageView.class);
    view7f0a00e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The local container is cast to FrameLayout and the remote one to RelativeLayout; the layout
    // must use exactly these types, or the cast check throws.
    target.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalContainer'", FrameLayout.class);
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'mRemoteContainer'", RelativeLayout.class);
    // The field is named mCallBtn while the id is btn_call; the description strings use the field
    // name.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mCallBtn' and method 'onViewClick'");
    target.mCallBtn = Utils.castView(view, R.id.btn_call, "field 'mCallBtn'", ImageView.class);
    view7f0a00c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'mMuteBtn' and method 'onViewClick'");
    target.mMuteBtn = Utils.castView(view, R.id.btn_mute, "field 'mMuteBtn'", ImageView.class);
    view7f0a00d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'mSwitchCameraBtn' and method 'onViewClick'");
    target.mSwitchCameraBtn = Utils.castView(view, R.id.btn_switch_camera, "field 'mSwitchCameraBtn'", ImageView.class);
    view7f0a00e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    target.img_user_profile = Utils.findRequiredViewAsType(source, R.id.img_user_profile, "field 'img_user_profile'", CircleImageView.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoCallNewActivity target = this.target;
    // A second call finds target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_video_call_receiver_background = null;
    target.layout_video_call_reciver = null;
    target.layout_video_call_init = null;
    target.layout_video_call = null;
    target.video_call_init_container = null;
    target.buttonAccept = null;
    target.buttonReject = null;
    target.btn_call_cancel = null;
    target.btn_video = null;
    target.mLocalContainer = null;
    target.mRemoteContainer = null;
    target.mCallBtn = null;
    target.mMuteBtn = null;
    target.mSwitchCameraBtn = null;
    target.txtUserName = null;
    target.txt_username = null;
    target.img_user_profile = null;
    target.imgUserProfile = null;

    // Removing the listeners matters because each anonymous listener captures the activity and
    // would keep it reachable through the view.
    view7f0a00ed.setOnClickListener(null);
    view7f0a00ed = null;
    view7f0a00ef.setOnClickListener(null);
    view7f0a00ef = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00e8.setOnClickListener(null);
    view7f0a00e8 = null;
    view7f0a00c8.setOnClickListener(null);
    view7f0a00c8 = null;
    view7f0a00d7.setOnClickListener(null);
    view7f0a00d7 = null;
    view7f0a00e6.setOnClickListener(null);
    view7f0a00e6 = null;
  }
}

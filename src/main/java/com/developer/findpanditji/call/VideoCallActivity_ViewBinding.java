/*
 * Binds VideoCallActivity's eighteen view fields to views found by id under a root view, and sends
 * taps on seven of them to the activity's single onEventClick handler. Each clickable view is cast
 * into its activity field and also kept in a private field here, so its listener can be detached
 * even after the activity's field is cleared. unbind nulls all eighteen activity fields, then
 * clears the seven listeners. It throws if it is called a second time on the same binding.
 */
package com.developer.findpanditji.call;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CameraView;

import de.hdodenhof.circleimageview.CircleImageView;

public class VideoCallActivity_ViewBinding implements Unbinder {
  private VideoCallActivity target;

  private View btnCallCancelView;

  private View buttonAcceptView;

  private View buttonRejectView;

  private View btnVideoView;

  private View btnCallView;

  private View btnMuteView;

  private View btnSwitchCameraView;

  /**
   * Uses the window's decor view as the search root, so this works only after the activity's
   * content view has been set. If it hasn't, the first required lookup throws.
   */
  public VideoCallActivity_ViewBinding(VideoCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoCallActivity_ViewBinding(final VideoCallActivity target, View source) {
    // The target is stored so that unbind can later reach the same activity and clear its fields.
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view can't be cast to the given
    // class. The quoted text names the field in that error message.
    target.layout_video_call_init = Utils.findRequiredViewAsType(source, R.id.layout_video_call_init, "field 'layout_video_call_init'", RelativeLayout.class);
    target.video_call_init_container = Utils.findRequiredViewAsType(source, R.id.video_call_init_container, "field 'video_call_init_container'", RelativeLayout.class);
    target.img_user_profile = Utils.findRequiredViewAsType(source, R.id.img_user_profile, "field 'img_user_profile'", CircleImageView.class);
    target.txt_username = Utils.findRequiredViewAsType(source, R.id.txt_username, "field 'txt_username'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_call_cancel, "field 'btn_call_cancel' and method 'onEventClick'");
    target.btn_call_cancel = Utils.castView(view, R.id.btn_call_cancel, "field 'btn_call_cancel'", ImageView.class);
    btnCallCancelView = view;
    // Like every other clickable view here, this one forwards to onEventClick with the tapped
    // view, so that method has to branch on which view it received. Repeat clicks that arrive
    // before the debouncing listener re-enables are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.layout_video_call_reciver = Utils.findRequiredViewAsType(source, R.id.layout_video_call_reciver, "field 'layout_video_call_reciver'", ConstraintLayout.class);
    // The field type is the app's CameraView, so the layout must place that class, or a subclass
    // of it, at this id. Otherwise the cast throws during binding.
    target.layout_video_call_receiver_background = Utils.findRequiredViewAsType(source, R.id.layout_video_call_receiver_background, "field 'layout_video_call_receiver_background'", CameraView.class);
    target.imgUserProfile = Utils.findRequiredViewAsType(source, R.id.imgUserProfile, "field 'imgUserProfile'", CircleImageView.class);
    target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txtUserName, "field 'txtUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonAccept, "field 'buttonAccept' and method 'onEventClick'");
    target.buttonAccept = Utils.castView(view, R.id.buttonAccept, "field 'buttonAccept'", ImageView.class);
    buttonAcceptView = view;
    // Accept and reject share the same handler as the call controls, so nothing here separates
    // incoming-call actions from in-call actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonReject, "field 'buttonReject' and method 'onEventClick'");
    target.buttonReject = Utils.castView(view, R.id.buttonReject, "field 'buttonReject'", ImageView.class);
    buttonRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.layout_video_call = Utils.findRequiredViewAsType(source, R.id.layout_video_call, "field 'layout_video_call'", RelativeLayout.class);
    // The field name and the id differ here. mRemoteContainer is looked up under
    // remote_video_view_container, and the error text refers to the field name, not the id.
    target.mRemoteContainer = Utils.findRequiredViewAsType(source, R.id.remote_video_view_container, "field 'mRemoteContainer'", FrameLayout.class);
    target.mLocalContainer = Utils.findRequiredViewAsType(source, R.id.local_video_view_container, "field 'mLocalContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_video, "field 'btn_video' and method 'onEventClick'");
    target.btn_video = Utils.castView(view, R.id.btn_video, "field 'btn_video'", ImageView.class);
    btnVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    // The id btn_call binds to the field mCallBtn, and the private copy btnCallView is named after
    // the id. The same mismatch holds for btn_mute/mMuteBtn and
    // btn_switch_camera/mSwitchCameraBtn.
    view = Utils.findRequiredView(source, R.id.btn_call, "field 'mCallBtn' and method 'onEventClick'");
    target.mCallBtn = Utils.castView(view, R.id.btn_call, "field 'mCallBtn'", ImageView.class);
    btnCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_mute, "field 'mMuteBtn' and method 'onEventClick'");
    target.mMuteBtn = Utils.castView(view, R.id.btn_mute, "field 'mMuteBtn'", ImageView.class);
    btnMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "field 'mSwitchCameraBtn' and method 'onEventClick'");
    target.mSwitchCameraBtn = Utils.castView(view, R.id.btn_switch_camera, "field 'mSwitchCameraBtn'", ImageView.class);
    btnSwitchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoCallActivity target = this.target;
    // The target is read into a local, then the field is nulled before any other work. A repeated
    // unbind therefore fails here rather than running the clearing steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_video_call_init = null;
    target.video_call_init_container = null;
    target.img_user_profile = null;
    target.txt_username = null;
    target.btn_call_cancel = null;
    target.layout_video_call_reciver = null;
    target.layout_video_call_receiver_background = null;
    target.imgUserProfile = null;
    target.txtUserName = null;
    target.buttonAccept = null;
    target.buttonReject = null;
    target.layout_video_call = null;
    target.mRemoteContainer = null;
    target.mLocalContainer = null;
    target.btn_video = null;
    target.mCallBtn = null;
    target.mMuteBtn = null;
    target.mSwitchCameraBtn = null;

    // Listeners are removed through the private copies because the activity's fields were nulled
    // just above. Clearing them stops the views from holding the anonymous listeners, each of
    // which references the activity.
    btnCallCancelView.setOnClickListener(null);
    btnCallCancelView = null;
    buttonAcceptView.setOnClickListener(null);
    buttonAcceptView = null;
    buttonRejectView.setOnClickListener(null);
    buttonRejectView = null;
    btnVideoView.setOnClickListener(null);
    btnVideoView = null;
    btnCallView.setOnClickListener(null);
    btnCallView = null;
    btnMuteView.setOnClickListener(null);
    btnMuteView = null;
    btnSwitchCameraView.setOnClickListener(null);
    btnSwitchCameraView = null;
  }
}

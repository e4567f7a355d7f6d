/*
 * Binds AudioCallActivity's fields to views found by id under a root view, and sends taps on four
 * of those views to the activity's single onEventClick handler. The constructor looks up each
 * view, casts it to the field's type and assigns it; for each clickable view it also keeps its own
 * reference, so unbind can detach the listener later. unbind undoes this: it nulls all twelve
 * fields on the activity, then clears the four listeners, and it can run only once per binding.
 */
package com.developer.findpanditji.call;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AudioCallActivity_ViewBinding implements Unbinder {
  private AudioCallActivity target;

  private View flAudioView;

  private View ivEndView;

  private View tvDeclineView;

  private View tvAcceptView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs;
   * otherwise every required lookup fails.
   */
  public AudioCallActivity_ViewBinding(AudioCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioCallActivity_ViewBinding(final AudioCallActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the required lookup throw at once, so no
    // field is ever left silently null.
    target.iv_audio = Utils.findRequiredViewAsType(source, R.id.iv_audio, "field 'iv_audio'", AppCompatImageView.class);
    // The same View is cast into the activity's field and also kept in flAudioView. That private
    // copy lets unbind remove the listener even after the activity's field has been set to null.
    view = Utils.findRequiredView(source, R.id.fl_audio, "field 'fl_audio' and method 'onEventClick'");
    target.fl_audio = Utils.castView(view, R.id.fl_audio, "field 'fl_audio'", FrameLayout.class);
    flAudioView = view;
    // All four listeners forward to the same onEventClick, which receives the tapped view and has
    // to tell the buttons apart itself. The debouncing wrapper drops repeat clicks that arrive
    // before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_end, "field 'iv_end' and method 'onEventClick'");
    target.iv_end = Utils.castView(view, R.id.iv_end, "field 'iv_end'", FrameLayout.class);
    ivEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.iv_profile_image = Utils.findRequiredViewAsType(source, R.id.iv_profile_image, "field 'iv_profile_image'", CircleImageView.class);
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", AppCompatTextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", AppCompatTextView.class);
    target.tv_caller_name = Utils.findRequiredViewAsType(source, R.id.tv_caller_name, "field 'tv_caller_name'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_decline, "field 'tv_decline' and method 'onEventClick'");
    target.tv_decline = Utils.castView(view, R.id.tv_decline, "field 'tv_decline'", AppCompatTextView.class);
    tvDeclineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_accept, "field 'tv_accept' and method 'onEventClick'");
    target.tv_accept = Utils.castView(view, R.id.tv_accept, "field 'tv_accept'", AppCompatTextView.class);
    tvAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick(p0);
      }
    });
    target.constraint_request_calling = Utils.findRequiredViewAsType(source, R.id.constraint_request_calling, "field 'constraint_request_calling'", RelativeLayout.class);
    target.constraint_video_calling = Utils.findRequiredViewAsType(source, R.id.constraint_video_calling, "field 'constraint_video_calling'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    AudioCallActivity target = this.target;
    // The target is copied to a local and the field is nulled first. A second call to unbind
    // therefore throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_audio = null;
    target.fl_audio = null;
    target.iv_end = null;
    target.iv_profile_image = null;
    target.iv_profile = null;
    target.tv_username = null;
    target.tv_duration = null;
    target.tv_caller_name = null;
    target.tv_decline = null;
    target.tv_accept = null;
    target.constraint_request_calling = null;
    target.constraint_video_calling = null;

    // The listeners are removed through the private copies because the activity's fields are
    // already null. Removing them also releases the anonymous listeners, which hold a reference to
    // the activity.
    flAudioView.setOnClickListener(null);
    flAudioView = null;
    ivEndView.setOnClickListener(null);
    ivEndView = null;
    tvDeclineView.setOnClickListener(null);
    tvDeclineView = null;
    tvAcceptView.setOnClickListener(null);
    tvAcceptView = null;
  }
}

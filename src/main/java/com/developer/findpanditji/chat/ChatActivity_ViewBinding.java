/*
 * Binds the chat screen's views to fields on a ChatActivity and routes taps on the send view to
 * target.send(). The one-argument constructor searches the activity's whole window. The
 * two-argument constructor looks up each id under the given root and fails with an exception
 * naming the field when a view is missing or of the wrong type. unbind() reverses both steps: it
 * clears every field and removes the click listener. It may run only once, because a second call
 * throws.
 */
package com.developer.findpanditji.chat;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ChatActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor set on this view.
   */
  private View viewRlSend;

  @UiThread
  public ChatActivity_ViewBinding(ChatActivity target) {
    // The decor view covers the whole window, so the activity's content view must already be set,
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    // The field tv_name is filled from the view with id tv_title, so a layout change to that id
    // has to be matched here.
    target.toolbar_chat = Utils.findRequiredViewAsType(source, R.id.toolbar_chat, "field 'toolbar_chat'", Toolbar.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_name'", AppCompatTextView.class);
    target.iv_profile_image = Utils.findRequiredViewAsType(source, R.id.civ_profile_picture, "field 'iv_profile_image'", CircleImageView.class);
    target.rv_messages_list = Utils.findRequiredViewAsType(source, R.id.messages_list, "field 'rv_messages_list'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'swipe_refresh_layout'", SmartRefreshLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", AppCompatEditText.class);
    // One lookup serves both the field and the click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.rl_send, "field 'rl_send' and method 'send'");
    target.rl_send = Utils.castView(view, R.id.rl_send, "field 'rl_send'", RelativeLayout.class);
    viewRlSend = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a quick double tap calls send() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.send();
      }
    });
    target.ll_main_view = Utils.findRequiredViewAsType(source, R.id.ll_main_view, "field 'll_main_view'", RelativeLayout.class);
    target.ll_no_message = Utils.findRequiredViewAsType(source, R.id.ll_no_message, "field 'll_no_message'", LinearLayoutCompat.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", AppCompatImageView.class);
    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    target.ll_message_input = Utils.findRequiredViewAsType(source, R.id.ll_message_input, "field 'll_message_input'", LinearLayoutCompat.class);
    target.ll_message_blocked = Utils.findRequiredViewAsType(source, R.id.ll_message_blocked, "field 'll_message_blocked'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // A second unbind fails loudly instead of silently clearing an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding is marked finished even if a later step
    // throws.
    this.target = null;

    target.toolbar_chat = null;
    target.tv_name = null;
    target.iv_profile_image = null;
    target.rv_messages_list = null;
    target.swipe_refresh_layout = null;
    target.et_message = null;
    target.rl_send = null;
    target.ll_main_view = null;
    target.ll_no_message = null;
    target.ll_main = null;
    target.ll_chat = null;
    target.ll_message_input = null;
    target.ll_message_blocked = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view can
    // no longer call send() on it.
    viewRlSend.setOnClickListener(null);
    viewRlSend = null;
  }
}

/*
 * Connects a HoroscopeActivity to its layout. The constructor finds each view by resource id,
 * stores it in the activity's fields, and wires five of them (two tab containers and the
 * yesterday, today and tomorrow labels) to the activity's single onClick handler. The binding
 * keeps those five clickable views in its own fields so that unbind can detach their listeners
 * later. unbind is the teardown step and can run only once: it clears every activity field,
 * removes the listeners and drops the reference to the activity.
 */
package com.developer.findpanditji.horoscope;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;
import com.developer.findpanditji.utility.CenterTitleToolbar;

public class HoroscopeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private HoroscopeActivity target;

  /**
   * Kept only for the views that got a click listener, so unbind can remove those listeners
   * without looking the views up again.
   */
  private View divTabOneView;
  private View divTabTwoView;
  private View tvYesterdayView;
  private View tvTodayView;
  private View tvTomorrowView;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public HoroscopeActivity_ViewBinding(HoroscopeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field in the message, when the
   * id is missing from source or the view has another type. Binding therefore fails at once rather
   * than leaving a field null.
   */
  public HoroscopeActivity_ViewBinding(final HoroscopeActivity target, View source) {
    this.target = target;

    View view;
    target.mCenterTitleToolbar = Utils.findRequiredViewAsType(source, R.id.mCenterTitleToolbar, "field 'mCenterTitleToolbar'", CenterTitleToolbar.class);
    target.rv_zodiac = Utils.findRequiredViewAsType(source, R.id.rv_zodiac, "field 'rv_zodiac'", RecyclerView.class);
    // The view is fetched untyped first so the same reference can be cast into the field, saved
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.div_tab_one, "field 'div_tab_one' and method 'onClick'");
    target.div_tab_one = Utils.castView(view, R.id.div_tab_one, "field 'div_tab_one'", LinearLayoutCompat.class);
    divTabOneView = view;
    // Debounced listener: repeated taps that arrive before the earlier click is handled are
    // dropped. The clicked view is passed through so onClick can tell the five sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.div_tab_two, "field 'div_tab_two' and method 'onClick'");
    target.div_tab_two = Utils.castView(view, R.id.div_tab_two, "field 'div_tab_two'", LinearLayoutCompat.class);
    divTabTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_daily_zodiac = Utils.findRequiredViewAsType(source, R.id.ll_daily_zodiac, "field 'll_daily_zodiac'", LinearLayoutCompat.class);
    target.ll_monthly = Utils.findRequiredViewAsType(source, R.id.ll_monthly, "field 'll_monthly'", LinearLayoutCompat.class);
    target.ll_day = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'll_day'", LinearLayoutCompat.class);
    target.ll_select_zodiac_sign = Utils.findRequiredViewAsType(source, R.id.ll_select_zodiac_sign, "field 'll_select_zodiac_sign'", LinearLayoutCompat.class);
    target.tv_month_year = Utils.findRequiredViewAsType(source, R.id.tv_month_year, "field 'tv_month_year'", AppCompatTextView.class);
    target.iv_daily = Utils.findRequiredViewAsType(source, R.id.iv_daily, "field 'iv_daily'", AppCompatImageView.class);
    target.tv_daily = Utils.findRequiredViewAsType(source, R.id.tv_daily, "field 'tv_daily'", AppCompatTextView.class);
    target.iv_monthly = Utils.findRequiredViewAsType(source, R.id.iv_monthly, "field 'iv_monthly'", AppCompatImageView.class);
    target.tv_monthly = Utils.findRequiredViewAsType(source, R.id.tv_monthly, "field 'tv_monthly'", AppCompatTextView.class);
    target.tv_monthly_horoscope = Utils.findRequiredViewAsType(source, R.id.tv_monthly_horoscope, "field 'tv_monthly_horoscope'", AppCompatTextView.class);
    target.tv_date_zodiac = Utils.findRequiredViewAsType(source, R.id.tv_date_zodiac, "field 'tv_date_zodiac'", AppCompatTextView.class);
    // The yesterday, today and tomorrow labels follow the same pattern as the tabs and share the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
    target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", AppCompatTextView.class);
    tvYesterdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", AppCompatTextView.class);
    tvTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tomorrow, "field 'tv_tomorrow' and method 'onClick'");
    target.tv_tomorrow = Utils.castView(view, R.id.tv_tomorrow, "field 'tv_tomorrow'", AppCompatTextView.class);
    tvTomorrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_personal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'tv_personal'", AppCompatTextView.class);
    target.tv_profession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tv_profession'", AppCompatTextView.class);
    target.tv_health = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tv_health'", AppCompatTextView.class);
    target.tv_emotions = Utils.findRequiredViewAsType(source, R.id.tv_emotions, "field 'tv_emotions'", AppCompatTextView.class);
    target.tv_travel = Utils.findRequiredViewAsType(source, R.id.tv_travel, "field 'tv_travel'", AppCompatTextView.class);
    target.tv_luck = Utils.findRequiredViewAsType(source, R.id.tv_luck, "field 'tv_luck'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    HoroscopeActivity target = this.target;
    // Without this check a second call would fail with a NullPointerException at the first field
    // reset instead of giving a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity release its view hierarchy. Activity code that runs
    // after unbind sees null views.
    target.mCenterTitleToolbar = null;
    target.rv_zodiac = null;
    target.div_tab_one = null;
    target.div_tab_two = null;
    target.ll_daily_zodiac = null;
    target.ll_monthly = null;
    target.ll_day = null;
    target.ll_select_zodiac_sign = null;
    target.tv_month_year = null;
    target.iv_daily = null;
    target.tv_daily = null;
    target.iv_monthly = null;
    target.tv_monthly = null;
    target.tv_monthly_horoscope = null;
    target.tv_date_zodiac = null;
    target.tv_yesterday = null;
    target.tv_today = null;
    target.tv_tomorrow = null;
    target.tv_personal = null;
    target.tv_profession = null;
    target.tv_health = null;
    target.tv_emotions = null;
    target.tv_travel = null;
    target.tv_luck = null;

    // Listeners are removed because each anonymous listener holds the activity. A view that
    // outlives the activity would otherwise keep it reachable.
    divTabOneView.setOnClickListener(null);
    divTabOneView = null;
    divTabTwoView.setOnClickListener(null);
    divTabTwoView = null;
    tvYesterdayView.setOnClickListener(null);
    tvYesterdayView = null;
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvTomorrowView.setOnClickListener(null);
    tvTomorrowView = null;
  }
}

/*
 * Connects a ChoghadiyaFragment to its inflated layout. The constructor looks up each required
 * view under the given root by resource id and stores it in the matching field of the fragment. It
 * also wires four clickable views to the fragment's single onClick handler, and keeps those four
 * views in its own fields so unbind can detach their listeners later. The constructor must run
 * before the fragment reads any of these fields. unbind may run only once: it nulls the fields
 * again, and a second call throws.
 */
package com.developer.findpanditji.panchang.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

/**
 * Holds the fragment and the clickable views between binding and unbinding; a null target marks
 * the binding as cleared, and unbind checks exactly that.
 */
public class ChoghadiyaFragment_ViewBinding implements Unbinder {
   /**
    * Set in the constructor and nulled first in unbind; its nullness is the only guard against
    * unbinding twice.
    */
   private ChoghadiyaFragment target;
   /**
    * The first-tab container, kept only so unbind can remove its click listener; view7f0a01da,
    * view7f0a01ac and view7f0a01bb play the same role for the second tab, the date row and the
    * location row.
    */
   private View view7f0a01d9;
   private View view7f0a01da;
   private View view7f0a01ac;
   private View view7f0a01bb;

   /**
    * view is the root to search. Each lookup throws an IllegalStateException naming the field if
    * the id is absent or the view has another class than requested, so a layout missing any of
    * these ids fails here rather than later with a null field. The quoted description strings are
    * used only in those error messages.
    */
   public ChoghadiyaFragment_ViewBinding(final ChoghadiyaFragment target, View view) {
      this.target = target;
      // Bound by type only, with no listener; the class passed must match the view class in the
      // layout or the cast fails.
      target.iv_tab_one = Utils.findRequiredViewAsType(view, R.id.iv_tab_one, "field 'iv_tab_one'", AppCompatImageView.class);
      target.txt_tab_one = Utils.findRequiredViewAsType(view, R.id.txt_tab_one, "field 'txt_tab_one'", AppCompatTextView.class);
      // div_tab_one is both a field and a click target, so it is fetched untyped first, cast for
      // the field, and the same View object then receives the listener and is remembered for
      // unbind.
      View clickView = Utils.findRequiredView(view, R.id.div_tab_one, "field 'div_tab_one' and method 'onClick'");
      target.div_tab_one = Utils.castView(clickView, R.id.div_tab_one, "field 'div_tab_one'", LinearLayoutCompat.class);
      this.view7f0a01d9 = clickView;
      // All four listeners forward to the same target.onClick, so the fragment has to tell the
      // sources apart by the clicked view's id; the debouncing base class drops repeat clicks that
      // arrive before it re-enables itself after a click.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The second tab repeats the first tab's pattern: image and text by type, then the container
      // as both field and click target.
      target.iv_tab_two = Utils.findRequiredViewAsType(view, R.id.iv_tab_two, "field 'iv_tab_two'", AppCompatImageView.class);
      target.txt_tab_two = Utils.findRequiredViewAsType(view, R.id.txt_tab_two, "field 'txt_tab_two'", AppCompatTextView.class);
      clickView = Utils.findRequiredView(view, R.id.div_tab_two, "field 'div_tab_two' and method 'onClick'");
      target.div_tab_two = Utils.castView(clickView, R.id.div_tab_two, "field 'div_tab_two'", LinearLayoutCompat.class);
      // Remembered only so unbind can clear this listener, just like view7f0a01d9 for the first
      // tab.
      this.view7f0a01da = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // Plain fields with no listener, bound by id and type only; panchangDate and panchangPlace
      // use the same ids as the panchang screen's binding.
      target.DayCard = Utils.findRequiredViewAsType(view, R.id.DayCard, "field 'DayCard'", LinearLayoutCompat.class);
      target.NightCard = Utils.findRequiredViewAsType(view, R.id.NightCard, "field 'NightCard'", LinearLayoutCompat.class);
      target.panchangDate = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'panchangDate'", AppCompatTextView.class);
      target.panchangPlace = Utils.findRequiredViewAsType(view, R.id.txt_search_location, "field 'panchangPlace'", AppCompatTextView.class);
      // The next eight lookups fill fields from the ids Day_Card1 to Day_Card8 as RelativeLayout;
      // each numbered group after them (muhurta text, time text, image) also has eight entries
      // with matching index, so adding a ninth row means adding one lookup to every group here and
      // one null in unbind.
      target.c1 = Utils.findRequiredViewAsType(view, R.id.Day_Card1, "field 'c1'", RelativeLayout.class);
      target.c2 = Utils.findRequiredViewAsType(view, R.id.Day_Card2, "field 'c2'", RelativeLayout.class);
      target.c3 = Utils.findRequiredViewAsType(view, R.id.Day_Card3, "field 'c3'", RelativeLayout.class);
      target.c4 = Utils.findRequiredViewAsType(view, R.id.Day_Card4, "field 'c4'", RelativeLayout.class);
      target.c5 = Utils.findRequiredViewAsType(view, R.id.Day_Card5, "field 'c5'", RelativeLayout.class);
      target.c6 = Utils.findRequiredViewAsType(view, R.id.Day_Card6, "field 'c6'", RelativeLayout.class);
      target.c7 = Utils.findRequiredViewAsType(view, R.id.Day_Card7, "field 'c7'", RelativeLayout.class);
      target.c8 = Utils.findRequiredViewAsType(view, R.id.Day_Card8, "field 'c8'", RelativeLayout.class);
      target.day_muhurta1 = Utils.findRequiredViewAsType(view, R.id.day_muhurta1, "field 'day_muhurta1'", AppCompatTextView.class);
      target.day_muhurta2 = Utils.findRequiredViewAsType(view, R.id.day_muhurta2, "field 'day_muhurta2'", AppCompatTextView.class);
      target.day_muhurta3 = Utils.findRequiredViewAsType(view, R.id.day_muhurta3, "field 'day_muhurta3'", AppCompatTextView.class);
      target.day_muhurta4 = Utils.findRequiredViewAsType(view, R.id.day_muhurta4, "field 'day_muhurta4'", AppCompatTextView.class);
      target.day_muhurta5 = Utils.findRequiredViewAsType(view, R.id.day_muhurta5, "field 'day_muhurta5'", AppCompatTextView.class);
      target.day_muhurta6 = Utils.findRequiredViewAsType(view, R.id.day_muhurta6, "field 'day_muhurta6'", AppCompatTextView.class);
      target.day_muhurta7 = Utils.findRequiredViewAsType(view, R.id.day_muhurta7, "field 'day_muhurta7'", AppCompatTextView.class);
      target.day_muhurta8 = Utils.findRequiredViewAsType(view, R.id.day_muhurta8, "field 'day_muhurta8'", AppCompatTextView.class);
      target.day_time1 = Utils.findRequiredViewAsType(view, R.id.day_time1, "field 'day_time1'", AppCompatTextView.class);
      target.day_time2 = Utils.findRequiredViewAsType(view, R.id.day_time2, "field 'day_time2'", AppCompatTextView.class);
      target.day_time3 = Utils.findRequiredViewAsType(view, R.id.day_time3, "field 'day_time3'", AppCompatTextView.class);
      target.day_time4 = Utils.findRequiredViewAsType(view, R.id.day_time4, "field 'day_time4'", AppCompatTextView.class);
      target.day_time5 = Utils.findRequiredViewAsType(view, R.id.day_time5, "field 'day_time5'", AppCompatTextView.class);
      target.day_time6 = Utils.findRequiredViewAsType(view, R.id.day_time6, "field 'day_time6'", AppCompatTextView.class);
      target.day_time7 = Utils.findRequiredViewAsType(view, R.id.day_time7, "field 'day_time7'", AppCompatTextView.class);
      target.day_time8 = Utils.findRequiredViewAsType(view, R.id.day_time8, "field 'day_time8'", AppCompatTextView.class);
      target.dayImage1 = Utils.findRequiredViewAsType(view, R.id.dayImage1, "field 'dayImage1'", AppCompatImageView.class);
      target.dayImage2 = Utils.findRequiredViewAsType(view, R.id.dayImage2, "field 'dayImage2'", AppCompatImageView.class);
      target.dayImage3 = Utils.findRequiredViewAsType(view, R.id.dayImage3, "field 'dayImage3'", AppCompatImageView.class);
      target.dayImage4 = Utils.findRequiredViewAsType(view, R.id.dayImage4, "field 'dayImage4'", AppCompatImageView.class);
      target.dayImage5 = Utils.findRequiredViewAsType(view, R.id.dayImage5, "field 'dayImage5'", AppCompatImageView.class);
      target.dayImage6 = Utils.findRequiredViewAsType(view, R.id.dayImage6, "field 'dayImage6'", AppCompatImageView.class);
      target.dayImage7 = Utils.findRequiredViewAsType(view, R.id.dayImage7, "field 'dayImage7'", AppCompatImageView.class);
      target.dayImage8 = Utils.findRequiredViewAsType(view, R.id.dayImage8, "field 'dayImage8'", AppCompatImageView.class);
      // The night groups mirror the day groups, but their ids begin with a capital Night while the
      // field names use lowercase night; when renaming, the R.id reference and the quoted string
      // must each follow their own side.
      target.n1 = Utils.findRequiredViewAsType(view, R.id.Night_Card1, "field 'n1'", RelativeLayout.class);
      target.n2 = Utils.findRequiredViewAsType(view, R.id.Night_Card2, "field 'n2'", RelativeLayout.class);
      target.n3 = Utils.findRequiredViewAsType(view, R.id.Night_Card3, "field 'n3'", RelativeLayout.class);
      target.n4 = Utils.findRequiredViewAsType(view, R.id.Night_Card4, "field 'n4'", RelativeLayout.class);
      target.n5 = Utils.findRequiredViewAsType(view, R.id.Night_Card5, "field 'n5'", RelativeLayout.class);
      target.n6 = Utils.findRequiredViewAsType(view, R.id.Night_Card6, "field 'n6'", RelativeLayout.class);
      target.n7 = Utils.findRequiredViewAsType(view, R.id.Night_Card7, "field 'n7'", RelativeLayout.class);
      target.n8 = Utils.findRequiredViewAsType(view, R.id.Night_Card8, "field 'n8'", RelativeLayout.class);
      target.night_muhurta1 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta1, "field 'night_muhurta1'", AppCompatTextView.class);
      target.night_muhurta2 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta2, "field 'night_muhurta2'", AppCompatTextView.class);
      target.night_muhurta3 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta3, "field 'night_muhurta3'", AppCompatTextView.class);
      target.night_muhurta4 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta4, "field 'night_muhurta4'", AppCompatTextView.class);
      target.night_muhurta5 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta5, "field 'night_muhurta5'", AppCompatTextView.class);
      target.night_muhurta6 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta6, "field 'night_muhurta6'", AppCompatTextView.class);
      target.night_muhurta7 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta7, "field 'night_muhurta7'", AppCompatTextView.class);
      target.night_muhurta8 = Utils.findRequiredViewAsType(view, R.id.Night_muhurta8, "field 'night_muhurta8'", AppCompatTextView.class);
      target.night_time1 = Utils.findRequiredViewAsType(view, R.id.Night_time1, "field 'night_time1'", AppCompatTextView.class);
      target.night_time2 = Utils.findRequiredViewAsType(view, R.id.Night_time2, "field 'night_time2'", AppCompatTextView.class);
      target.night_time3 = Utils.findRequiredViewAsType(view, R.id.Night_time3, "field 'night_time3'", AppCompatTextView.class);
      target.night_time4 = Utils.findRequiredViewAsType(view, R.id.Night_time4, "field 'night_time4'", AppCompatTextView.class);
      target.night_time5 = Utils.findRequiredViewAsType(view, R.id.Night_time5, "field 'night_time5'", AppCompatTextView.class);
      target.night_time6 = Utils.findRequiredViewAsType(view, R.id.Night_time6, "field 'night_time6'", AppCompatTextView.class);
      target.night_time7 = Utils.findRequiredViewAsType(view, R.id.Night_time7, "field 'night_time7'", AppCompatTextView.class);
      target.night_time8 = Utils.findRequiredViewAsType(view, R.id.Night_time8, "field 'night_time8'", AppCompatTextView.class);
      target.nightImage1 = Utils.findRequiredViewAsType(view, R.id.NightImage1, "field 'nightImage1'", AppCompatImageView.class);
      target.nightImage2 = Utils.findRequiredViewAsType(view, R.id.NightImage2, "field 'nightImage2'", AppCompatImageView.class);
      target.nightImage3 = Utils.findRequiredViewAsType(view, R.id.NightImage3, "field 'nightImage3'", AppCompatImageView.class);
      target.nightImage4 = Utils.findRequiredViewAsType(view, R.id.NightImage4, "field 'nightImage4'", AppCompatImageView.class);
      target.nightImage5 = Utils.findRequiredViewAsType(view, R.id.NightImage5, "field 'nightImage5'", AppCompatImageView.class);
      target.nightImage6 = Utils.findRequiredViewAsType(view, R.id.NightImage6, "field 'nightImage6'", AppCompatImageView.class);
      target.nightImage7 = Utils.findRequiredViewAsType(view, R.id.NightImage7, "field 'nightImage7'", AppCompatImageView.class);
      target.nightImage8 = Utils.findRequiredViewAsType(view, R.id.NightImage8, "field 'nightImage8'", AppCompatImageView.class);
      // div_date and div_location have no field in the fragment; they are looked up only to
      // receive the click listener, so the description mentions the method alone.
      clickView = Utils.findRequiredView(view, R.id.div_date, "method 'onClick'");
      this.view7f0a01ac = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // The root parameter is reassigned to the location row here, so it is no longer the layout
      // root afterwards; any lookup placed after this line would search under the location row
      // instead.
      view = Utils.findRequiredView(view, R.id.div_location, "method 'onClick'");
      this.view7f0a01bb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   /**
    * Reverses the constructor: clears the stored target, nulls every view field it set so the
    * fragment no longer holds the old views, then removes the four click listeners, which capture
    * the fragment.
    */
   public void unbind() {
      ChoghadiyaFragment target = this.target;
      if (target != null) {
         // Nulling target before anything else means a second call reaches the else branch and
         // throws.
         this.target = null;
         target.iv_tab_one = null;
         target.txt_tab_one = null;
         target.div_tab_one = null;
         target.iv_tab_two = null;
         target.txt_tab_two = null;
         target.div_tab_two = null;
         target.DayCard = null;
         target.NightCard = null;
         target.panchangDate = null;
         target.panchangPlace = null;
         target.c1 = null;
         target.c2 = null;
         target.c3 = null;
         target.c4 = null;
         target.c5 = null;
         target.c6 = null;
         target.c7 = null;
         target.c8 = null;
         target.day_muhurta1 = null;
         target.day_muhurta2 = null;
         target.day_muhurta3 = null;
         target.day_muhurta4 = null;
         target.day_muhurta5 = null;
         target.day_muhurta6 = null;
         target.day_muhurta7 = null;
         target.day_muhurta8 = null;
         target.day_time1 = null;
         target.day_time2 = null;
         target.day_time3 = null;
         target.day_time4 = null;
         target.day_time5 = null;
         target.day_time6 = null;
         target.day_time7 = null;
         target.day_time8 = null;
         target.dayImage1 = null;
         target.dayImage2 = null;
         target.dayImage3 = null;
         target.dayImage4 = null;
         target.dayImage5 = null;
         target.dayImage6 = null;
         target.dayImage7 = null;
         target.dayImage8 = null;
         target.n1 = null;
         target.n2 = null;
         target.n3 = null;
         target.n4 = null;
         target.n5 = null;
         target.n6 = null;
         target.n7 = null;
         target.n8 = null;
         target.night_muhurta1 = null;
         target.night_muhurta2 = null;
         target.night_muhurta3 = null;
         target.night_muhurta4 = null;
         target.night_muhurta5 = null;
         target.night_muhurta6 = null;
         target.night_muhurta7 = null;
         target.night_muhurta8 = null;
         target.night_time1 = null;
         target.night_time2 = null;
         target.night_time3 = null;
         target.night_time4 = null;
         target.night_time5 = null;
         target.night_time6 = null;
         target.night_time7 = null;
         target.night_time8 = null;
         target.nightImage1 = null;
         target.nightImage2 = null;
         target.nightImage3 = null;
         target.nightImage4 = null;
         target.nightImage5 = null;
         target.nightImage6 = null;
         target.nightImage7 = null;
         target.nightImage8 = null;
         // These four fields are non-null here, because the constructor either assigned all of
         // them or threw before this object existed.
         this.view7f0a01d9.setOnClickListener(null);
         this.view7f0a01d9 = null;
         this.view7f0a01da.setOnClickListener(null);
         this.view7f0a01da = null;
         this.view7f0a01ac.setOnClickListener(null);
         this.view7f0a01ac = null;
         this.view7f0a01bb.setOnClickListener(null);
         this.view7f0a01bb = null;
      } else {
         // A repeated unbind is treated as a usage error and fails loudly instead of being
         // ignored.
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

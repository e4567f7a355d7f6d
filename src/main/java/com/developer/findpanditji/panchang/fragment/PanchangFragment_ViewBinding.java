/*
 * Binds a PanchangFragment to its inflated layout. The constructor finds each required view under
 * the root by id, assigns it to the fragment's field, and routes clicks on the date and location
 * rows to the fragment's onClick. It stores those two rows as well, so unbind can take their
 * listeners off. unbind nulls every field it set and may run only once; a second call throws.
 */
package com.developer.findpanditji.panchang.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.findpanditji.R;

public class PanchangFragment_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind; its nullness is what unbind checks.
    */
   private PanchangFragment target;
   /**
    * Date and location rows, kept only so unbind can clear their listeners.
    */
   private View view7f0a01ac;
   private View view7f0a01bb;

   /**
    * Any missing id, or a view of another class than the field expects, makes the lookup throw
    * here with the quoted field name in the message.
    */
   public PanchangFragment_ViewBinding(final PanchangFragment target, View view) {
      this.target = target;
      target.panchangDate = Utils.findRequiredViewAsType(view, R.id.txt_date, "field 'panchangDate'", AppCompatTextView.class);
      target.panchangPlace = Utils.findRequiredViewAsType(view, R.id.txt_search_location, "field 'panchangPlace'", AppCompatTextView.class);
      target.festContent = Utils.findRequiredViewAsType(view, R.id.festContent, "field 'festContent'", LinearLayoutCompat.class);
      target.setData = Utils.findRequiredViewAsType(view, R.id.fest_data, "field 'setData'", AppCompatTextView.class);
      // Field names and ids differ here; for example, avenirText is filled from amantaName. The
      // R.id reference decides which view a field gets, while the quoted string only repeats the
      // field name for error messages.
      target.avenirText = Utils.findRequiredViewAsType(view, R.id.amantaName, "field 'avenirText'", AppCompatTextView.class);
      target.avenirText2 = Utils.findRequiredViewAsType(view, R.id.purnimantName, "field 'avenirText2'", AppCompatTextView.class);
      target.avenirText3 = Utils.findRequiredViewAsType(view, R.id.sunSignData, "field 'avenirText3'", AppCompatTextView.class);
      target.avenirText4 = Utils.findRequiredViewAsType(view, R.id.moonSignData, "field 'avenirText4'", AppCompatTextView.class);
      target.avenirText5 = Utils.findRequiredViewAsType(view, R.id.vikramName, "field 'avenirText5'", AppCompatTextView.class);
      target.avenirText6 = Utils.findRequiredViewAsType(view, R.id.shakName, "field 'avenirText6'", AppCompatTextView.class);
      target.avenirText7 = Utils.findRequiredViewAsType(view, R.id.dishaShoolData, "field 'avenirText7'", AppCompatTextView.class);
      target.avenirText8 = Utils.findRequiredViewAsType(view, R.id.rituData, "field 'avenirText8'", AppCompatTextView.class);
      target.avenirText9 = Utils.findRequiredViewAsType(view, R.id.moonNivasData, "field 'avenirText9'", AppCompatTextView.class);
      target.avenirText10 = Utils.findRequiredViewAsType(view, R.id.ayanaData, "field 'avenirText10'", AppCompatTextView.class);
      target.avenirText11 = Utils.findRequiredViewAsType(view, R.id.abhijitData, "field 'avenirText11'", AppCompatTextView.class);
      target.avenirText12 = Utils.findRequiredViewAsType(view, R.id.rahukalData, "field 'avenirText12'", AppCompatTextView.class);
      target.avenirText13 = Utils.findRequiredViewAsType(view, R.id.yamaghantaData, "field 'avenirText13'", AppCompatTextView.class);
      target.avenirText14 = Utils.findRequiredViewAsType(view, R.id.gulikKaalData, "field 'avenirText14'", AppCompatTextView.class);
      target.tithiName = Utils.findRequiredViewAsType(view, R.id.tithiName, "field 'tithiName'", AppCompatTextView.class);
      target.tithiData = Utils.findRequiredViewAsType(view, R.id.tithiData, "field 'tithiData'", AppCompatTextView.class);
      target.lat_lng = Utils.findRequiredViewAsType(view, R.id.lat_lng, "field 'lat_lng'", AppCompatTextView.class);
      target.avenirText21 = Utils.findRequiredViewAsType(view, R.id.sunriseData, "field 'avenirText21'", AppCompatTextView.class);
      target.avenirText22 = Utils.findRequiredViewAsType(view, R.id.sunsetData, "field 'avenirText22'", AppCompatTextView.class);
      target.avenirText23 = Utils.findRequiredViewAsType(view, R.id.moonriseData, "field 'avenirText23'", AppCompatTextView.class);
      target.avenirText24 = Utils.findRequiredViewAsType(view, R.id.moonsetData, "field 'avenirText24'", AppCompatTextView.class);
      target.avenirText25 = Utils.findRequiredViewAsType(view, R.id.seasonData, "field 'avenirText25'", AppCompatTextView.class);
      target.nakData = Utils.findRequiredViewAsType(view, R.id.nakData, "field 'nakData'", AppCompatTextView.class);
      target.nak_time = Utils.findRequiredViewAsType(view, R.id.nak_time, "field 'nak_time'", AppCompatTextView.class);
      target.yogData = Utils.findRequiredViewAsType(view, R.id.yogData, "field 'yogData'", AppCompatTextView.class);
      target.yog_time = Utils.findRequiredViewAsType(view, R.id.yog_time, "field 'yog_time'", AppCompatTextView.class);
      target.karanData = Utils.findRequiredViewAsType(view, R.id.karanData, "field 'karanData'", AppCompatTextView.class);
      // moonPhase and the later imageView are requested as image views while their neighbours are
      // text views, so swapping ids between the two kinds would fail at the cast.
      target.moonPhase = Utils.findRequiredViewAsType(view, R.id.moonPhase, "field 'moonPhase'", AppCompatImageView.class);
      target.karan_time = Utils.findRequiredViewAsType(view, R.id.karan_time, "field 'karan_time'", AppCompatTextView.class);
      target.tv_mointh = Utils.findRequiredViewAsType(view, R.id.tv_mointh, "field 'tv_mointh'", AppCompatTextView.class);
      target.imageView = Utils.findRequiredViewAsType(view, R.id.seasonIcon, "field 'imageView'", AppCompatImageView.class);
      target.li_data = Utils.findRequiredViewAsType(view, R.id.li_data, "field 'li_data'", LinearLayoutCompat.class);
      // Both clickable rows have no field and share target.onClick, so the fragment tells them
      // apart by the clicked view's id.
      View clickView = Utils.findRequiredView(view, R.id.div_date, "method 'onClick'");
      this.view7f0a01ac = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
      // view is reassigned to the location row, so any lookup added after this line would search
      // under that row, not the root.
      view = Utils.findRequiredView(view, R.id.div_location, "method 'onClick'");
      this.view7f0a01bb = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   /**
    * Clears target first so a repeated call throws, then nulls the fragment's view fields and
    * removes the two listeners, which capture the fragment.
    */
   public void unbind() {
      PanchangFragment target = this.target;
      if (target != null) {
         this.target = null;
         target.panchangDate = null;
         target.panchangPlace = null;
         target.festContent = null;
         target.setData = null;
         target.avenirText = null;
         target.avenirText2 = null;
         target.avenirText3 = null;
         target.avenirText4 = null;
         target.avenirText5 = null;
         target.avenirText6 = null;
         target.avenirText7 = null;
         target.avenirText8 = null;
         target.avenirText9 = null;
         target.avenirText10 = null;
         target.avenirText11 = null;
         target.avenirText12 = null;
         target.avenirText13 = null;
         target.avenirText14 = null;
         target.tithiName = null;
         target.tithiData = null;
         target.lat_lng = null;
         target.avenirText21 = null;
         target.avenirText22 = null;
         target.avenirText23 = null;
         target.avenirText24 = null;
         target.avenirText25 = null;
         target.nakData = null;
         target.nak_time = null;
         target.yogData = null;
         target.yog_time = null;
         target.karanData = null;
         target.moonPhase = null;
         target.karan_time = null;
         target.tv_mointh = null;
         target.imageView = null;
         target.li_data = null;
         // Both fields are set whenever construction finished, so no null check is needed before
         // clearing the listeners.
         this.view7f0a01ac.setOnClickListener(null);
         this.view7f0a01ac = null;
         this.view7f0a01bb.setOnClickListener(null);
         this.view7f0a01bb = null;
      } else {
         throw new IllegalStateException("Bindings already cleared.");
      }
   }
}

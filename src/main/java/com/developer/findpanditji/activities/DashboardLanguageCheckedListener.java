/*
 * Relays a radio group's checked-change to the Dashboard, handing over the five language radio
 * buttons captured at construction along with the group and the newly checked id, so every
 * decision about the chosen language stays in Dashboard.onLanguageChecked.
 */
package com.developer.findpanditji.activities;

import android.widget.RadioButton;
import android.widget.RadioGroup;

public final class DashboardLanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Dashboard dashboard;
    public final RadioButton rb_english;
    public final RadioButton rb_hindi;
    public final RadioButton rb_gujarati;
    public final RadioButton rb_tamil;
    public final RadioButton rb_malayalam;

    public DashboardLanguageCheckedListener(Dashboard dashboard, RadioButton rb_english, RadioButton rb_hindi, RadioButton rb_gujarati, RadioButton rb_tamil, RadioButton rb_malayalam) {
        this.dashboard = dashboard;
        this.rb_english = rb_english;
        this.rb_hindi = rb_hindi;
        this.rb_gujarati = rb_gujarati;
        this.rb_tamil = rb_tamil;
        this.rb_malayalam = rb_malayalam;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        // The buttons go back unchanged on every change; this class keeps no state of its own.
        this.dashboard.onLanguageChecked(this.rb_english, this.rb_hindi, this.rb_gujarati, this.rb_tamil, this.rb_malayalam, group, i);
    }
}

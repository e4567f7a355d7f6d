package com.developer.findpanditji.activities;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Adapts RadioGroup selection changes to the dashboard's language dialog handler, carrying the
 * five radio buttons captured when this listener was created.
 */
public final class DashboardLanguageCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final Dashboard dashboard;
    public final RadioButton radioButton1;
    public final RadioButton radioButton2;
    public final RadioButton radioButton3;
    public final RadioButton radioButton4;
    public final RadioButton radioButton5;

    public DashboardLanguageCheckedListener(Dashboard dashboard, RadioButton radioButton1, RadioButton radioButton2, RadioButton radioButton3, RadioButton radioButton4, RadioButton radioButton5) {
        this.dashboard = dashboard;
        this.radioButton1 = radioButton1;
        this.radioButton2 = radioButton2;
        this.radioButton3 = radioButton3;
        this.radioButton4 = radioButton4;
        this.radioButton5 = radioButton5;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int i) {
        // Passes the group and checked id through unchanged, so the dashboard method sees exactly
        // what RadioGroup reported.
        this.dashboard._lambda$LanguageDialog$9$com_developer_findpanditji_activities_Dashboard(this.radioButton1, this.radioButton2, this.radioButton3, this.radioButton4, this.radioButton5, group, i);
    }
}

/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves: its classic header, a spinner with a "Refreshing" line and, if enabled, the
 * time of the last refresh.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.text.DateFormat;
import java.util.Date;

/**
 * The header SmartRefreshLayout shows while refreshing.
 */
public class ClassicsHeader extends LinearLayout implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView titleText;
    private final TextView lastTimeText;
    private boolean enableLastTime = true;
    private Date lastTime;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setIndeterminate(true);
        addView(progressBar);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setPadding(padding, 0, 0, 0);
        titleText = new TextView(context);
        // This stub's title stays fixed; the library's ClassicsHeader changes its text as the pull
        // goes through its states, such as pull down, release and refreshing.
        titleText.setText("Refreshing...");
        texts.addView(titleText);
        lastTimeText = new TextView(context);
        lastTimeText.setVisibility(GONE);
        texts.addView(lastTimeText);
        addView(texts);
    }

    /** Shows or hides the line with the time of the last refresh. */
    public ClassicsHeader setEnableLastTime(boolean enable) {
        this.enableLastTime = enable;
        updateLastTime();
        return this;
    }

    /** Colours the text and the spinner with the given colour resource. */
    public ClassicsHeader setAccentColorId(int colorId) {
        int color = ContextCompat.getColor(getContext(), colorId);
        titleText.setTextColor(color);
        lastTimeText.setTextColor(color);
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onRefreshStateChanged(boolean refreshing) {
        if (!refreshing) {
            lastTime = new Date();
        }
        updateLastTime();
    }

    private void updateLastTime() {
        if (enableLastTime && lastTime != null) {
            lastTimeText.setText("Last update " + DateFormat.getTimeInstance(DateFormat.SHORT).format(lastTime));
            lastTimeText.setVisibility(VISIBLE);
        } else {
            lastTimeText.setVisibility(GONE);
        }
    }
}

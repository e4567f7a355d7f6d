/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves: the type a default header creator returns.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown above the content while it refreshes. */
public interface RefreshHeader {

    /** The view itself. */
    View getView();

    /** Called when a refresh starts (true) or ends (false). */
    void onRefreshStateChanged(boolean refreshing);
}

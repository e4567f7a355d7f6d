/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), which no
 * registry serves: the type a default footer creator returns.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

/** A view shown below the content while more items load. */
public interface RefreshFooter {

    /** The view itself. */
    View getView();
}

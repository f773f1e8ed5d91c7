// Small stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written from the app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /**
     * Both finish methods return void here; in SmartRefreshLayout they return the RefreshLayout
     * for chaining.
     */
    void finishRefresh();

    void finishLoadMore();
}

// Stand-in for SmartRefreshLayout (the served builds need the old support library): only the
// members this app calls.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public interface OnRefreshListener {
    void onRefresh(SmartRefreshLayout refreshLayout);
}

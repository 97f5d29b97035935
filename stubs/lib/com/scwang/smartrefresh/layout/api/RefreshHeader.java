// Stand-in for SmartRefreshLayout 1.x (not served by any registry): marks a view usable as header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}

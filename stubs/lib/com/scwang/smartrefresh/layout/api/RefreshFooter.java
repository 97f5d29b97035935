// Stand-in for SmartRefreshLayout 1.x (not served by any registry): marks a view usable as footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}

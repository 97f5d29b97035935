// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the classic text footer. This
// stand-in has no footer area; the layout accepts the view but does not show it.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}

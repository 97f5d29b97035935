// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the classic text header. This
// stand-in shows its own spinner instead; the layout accepts the view but does not show it.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}

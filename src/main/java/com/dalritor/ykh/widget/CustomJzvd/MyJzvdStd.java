/*
 * Subclasses the JzvdStd player without changing its behaviour; the two constructors let it be
 * created from code or inflated from XML.
 */
package com.dalritor.ykh.widget.CustomJzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 商品视频播放器（标准播放器样式）
 */
public class MyJzvdStd extends JzvdStd {

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

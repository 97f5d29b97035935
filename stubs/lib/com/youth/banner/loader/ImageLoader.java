// Stand-in for Banner 1.4 (not served by any registry): loads one page's image; the app supplies it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

// Stand-in for Banner 1.4 (not served by any registry): a tap on a page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

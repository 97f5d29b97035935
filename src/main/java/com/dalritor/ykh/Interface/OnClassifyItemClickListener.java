/*
 * Callback that receives the ad_id string of a tapped classify item.
 */
package com.dalritor.ykh.Interface;

public interface OnClassifyItemClickListener {
    void onItemClick(String ad_id);
}

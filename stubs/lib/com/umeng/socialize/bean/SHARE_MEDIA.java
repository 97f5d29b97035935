// Plain stand-in for the Umeng U-Share SDK (com.umeng.socialize, vendor SDK, not served): share targets.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ
}

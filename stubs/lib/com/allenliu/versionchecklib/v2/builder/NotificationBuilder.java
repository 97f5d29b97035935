// Stand-in for AllenVersionChecker (com.allenliu.versionchecklib, not served): texts of the download
// notification. The download runs in the system DownloadManager, which draws its own notification:
// contentTitle/contentText become its title/description; icon, ticker and ringtone are not used.
package com.allenliu.versionchecklib.v2.builder;

public class NotificationBuilder {

    String contentTitle;
    String contentText;

    public static NotificationBuilder create() {
        return new NotificationBuilder();
    }

    public NotificationBuilder setRingtone(boolean ringtone) {
        return this;
    }

    public NotificationBuilder setIcon(int icon) {
        return this;
    }

    public NotificationBuilder setTicker(String ticker) {
        return this;
    }

    public NotificationBuilder setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public NotificationBuilder setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }
}

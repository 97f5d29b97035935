// Plain stand-in for the JD Kepler SDK (com.kepler.jd, vendor SDK, not served): progress of opening a page in the JD app.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    /** Status codes used by the stand-in: 1 = starting to open the JD app, 3 = JD app not installed. */
    void onStatus(int status, String url);
}

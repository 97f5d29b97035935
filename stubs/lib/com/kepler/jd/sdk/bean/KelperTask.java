// Plain stand-in for the JD Kepler SDK (com.kepler.jd, vendor SDK, not served): handle of an open request.
package com.kepler.jd.sdk.bean;

public class KelperTask {

    private boolean cancel;

    public void setCancel(boolean cancel) {
        this.cancel = cancel;
    }
}

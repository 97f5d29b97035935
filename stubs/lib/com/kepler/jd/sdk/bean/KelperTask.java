// Plain stand-in for the JD Kepler SDK (com.kepler.jd, vendor SDK, not served): handle of an open request; there is nothing to cancel.
package com.kepler.jd.sdk.bean;

public class KelperTask {

    public void setCancel(boolean cancel) {
    }
}

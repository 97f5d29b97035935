// Plain stand-in for the JD Kepler SDK (com.kepler.jd, vendor SDK, not served): extra parameters of an open request (none used).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}

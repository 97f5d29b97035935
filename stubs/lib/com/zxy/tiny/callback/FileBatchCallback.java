// Stand-in for Tiny (com.zxy.tiny, not served): result of a batch compression to files.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    /** On success outfile holds one compressed JPEG path per source, in order; on failure t says why. */
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}

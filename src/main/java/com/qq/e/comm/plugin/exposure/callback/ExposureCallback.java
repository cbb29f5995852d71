/*
 * Outcome of an exposure report: success, or failure with code and exception.
 */
package com.qq.e.comm.plugin.exposure.callback;

public interface ExposureCallback {
    void onSuccess();

    void onFailure(int code, Exception e);
}

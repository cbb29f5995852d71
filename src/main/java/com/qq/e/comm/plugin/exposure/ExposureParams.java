/*
 * Holds position id, ad type and trace id in final fields; RewardPage's exposure task passes one
 * to ExposureReporter.
 */
package com.qq.e.comm.plugin.exposure;

import com.qq.e.comm.plugin.ad.AdType;

public class ExposureParams {
    public final String posId;
    public final AdType adType;
    public final String traceId;

    public ExposureParams(String posId, AdType adType, String traceId) {
        this.posId = posId;
        this.adType = adType;
        this.traceId = traceId;
    }
}

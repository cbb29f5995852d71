package com.qq.e.comm.pi;

/**
 * Plain stand-in for the ad SDK's AdData (an ad service, not rebuilt): a data holder that the
 * stand-ins, the reward page example and the tests fill.
 */
public class AdData {
    public String title;
    public String desc;
    public int adPatternType;
    public String posId;
    public String adId;
    public String traceId;
    /** the reward page: the page to browse, its reports and its hints */
    public String url;
    public String exposureUrl;
    public String extraExposureUrl;
    public boolean dialogEnabled;
    public int rewardSeconds;
    public int staySeconds;
    public String countdownHintFormat;
    public String rewardHintFormat;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public String getPosId() {
        return posId;
    }

    public String getAdId() {
        return adId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getUrl() {
        return url;
    }

    public String getExposureUrl() {
        return exposureUrl;
    }

    public String getExtraExposureUrl() {
        return extraExposureUrl;
    }

    public boolean isDialogEnabled() {
        return dialogEnabled;
    }

    public int getRewardSeconds() {
        return rewardSeconds;
    }

    public int getStaySeconds() {
        return staySeconds;
    }

    public String getCountdownHintFormat() {
        return countdownHintFormat;
    }

    public String getRewardHintFormat() {
        return rewardHintFormat;
    }
}

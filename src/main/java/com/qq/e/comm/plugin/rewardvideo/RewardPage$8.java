package com.qq.e.comm.plugin.rewardvideo;

import android.text.TextUtils;

import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.ad.ExposureChecker;
import com.qq.e.comm.plugin.exposure.ExposureParams;
import com.qq.e.comm.plugin.exposure.ExposureReporter;
import com.qq.e.comm.plugin.exposure.callback.ExposureCallback;
import com.qq.e.comm.plugin.util.PingUtil;
import com.qq.e.comm.util.GDTLogger;

class RewardPage$8 implements Runnable {
    final /* synthetic */ RewardPage page;

    RewardPage$8(final RewardPage page) {
        this.page = page;
    }

    public void run() {
        // Exposure needs the browser's view, both for measuring the visible state and for building
        // the anti-spam info; without it nothing is reported.
        if (RewardPage.getBrowser(this.page) != null && RewardPage.getBrowser(this.page).getView() != null) {
            final String exposureUrl = RewardPage.getAdData(this.page).getExposureUrl();
            final ExposureParams params = new ExposureParams(RewardPage.getAdData(this.page).getPosId(), AdType.REWARD_PAGE, RewardPage.getAdData(this.page).getTraceId());
            final int scene = RewardPage.getAntiSpam(this.page).getConfig().getScene();
            // The anti-spam info is built from the browser view, the configured scene and the ad
            // id, and sent with the exposure report.
            final String antiSpamInfo = RewardPage.getAntiSpam(this.page).buildInfo(RewardPage.getBrowser(this.page).getView(), scene, RewardPage.getAdData(this.page).getAdId(), null);
            // Exposure state is read at the moment of reporting, so this should run after the view
            // is laid out.
            ExposureReporter.report(antiSpamInfo, ExposureChecker.getInstance().getExposureState(RewardPage.getBrowser(this.page).getView()), RewardPage.getAdData(this.page), params, exposureUrl, new ExposureCallback() {
                @Override
                public void onSuccess() {
                    GDTLogger.d("RewardPage exposure success");
                    // The extra exposure URL is pinged only after the main exposure succeeds, and
                    // only when it is non-empty.
                    final String extraUrl = RewardPage.getAdData(RewardPage$8.this.page).getExtraExposureUrl();
                    if (!TextUtils.isEmpty(extraUrl)) {
                        PingUtil.ping(extraUrl);
                    }
                    RewardReporter.reportExposure(RewardPageType.OPTION, true, RewardPage.getReportParams(RewardPage$8.this.page));
                }

                @Override
                public void onFailure(final int code, final Exception ex) {
                    GDTLogger.e("RewardPage exposure error");
                    RewardReporter.reportExposure(RewardPageType.OPTION, false, RewardPage.getReportParams(RewardPage$8.this.page));
                }
            });
        }
    }
}

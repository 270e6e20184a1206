// Stand-in for the HMS Ads SDK (not served by any registry here): answers every load locally with a placeholder ad.
package com.huawei.hms.ads;

/**
 * 占位广告没有视频，配置被忽略。
 */
public class VideoConfiguration {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoConfiguration build() {
            return new VideoConfiguration();
        }
    }
}

// Stands in for AMap location SDK com.amap.api.location.AMapLocationClientOption.
package com.amap.api.location;

/**
 * Only the interval, address and mock settings exist here; the SDK's option also has location mode
 * and one-shot settings.
 */
public class AMapLocationClientOption {
    private long interval = 2000;
    private boolean needAddress = true;
    private boolean mockEnable = false;

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public boolean isMockEnable() {
        return mockEnable;
    }

    public void setMockEnable(boolean mockEnable) {
        this.mockEnable = mockEnable;
    }
}

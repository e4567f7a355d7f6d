package com.developer.findpanditji.livestreaming.stats;

/**
 * Whether the live screens collect and show video statistics.
 */
public class StatsManager {

    private boolean enabled;

    public void enableStats(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

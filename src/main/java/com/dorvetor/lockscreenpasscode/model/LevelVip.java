/*
 * Enumerates three access levels, each carrying a fixed integer (0, 1, 2) that getLevel returns.
 */
package com.dorvetor.lockscreenpasscode.model;

public enum LevelVip {
    NONE(0),
    ADS_REWARD(1),
    ONLY_VIP(2);

    private final int level;

    LevelVip(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return level;
    }
}

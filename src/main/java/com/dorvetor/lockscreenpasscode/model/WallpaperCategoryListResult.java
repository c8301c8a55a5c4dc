/*
 * Wraps a list of wallpaper categories held in data, with equality and hashing based on that list
 * alone.
 */
package com.dorvetor.lockscreenpasscode.model;

import java.util.List;
import java.util.Objects;

import unnamed.Checks;

public final class WallpaperCategoryListResult {
    /**
     * No constructor or setter here assigns data, so it stays null unless set from outside, and
     * getData may then return null.
     */
    private List<WallpaperCategory> data;

    @Override
    public String toString() {
        return "WallpaperCategoryListResult(data=" + this.data + ')';
    }

    public final List<WallpaperCategory> getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperCategoryListResult)) {
            return false;
        }
        return Checks.areEqual(this.data, ((WallpaperCategoryListResult) other).data);
    }

    @Override
    public int hashCode() {
        // A null data hashes as 0, since equals accepts a null data.
        return Objects.hashCode(this.data);
    }
}

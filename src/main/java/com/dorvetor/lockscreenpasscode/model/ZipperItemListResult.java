/*
 * Groups a list of wallpaper items in data with two ZipperVersion values whose annotated JSON
 * names are dotted keys, and gives value equality and hashing over all three fields.
 */
package com.dorvetor.lockscreenpasscode.model;

import java.util.List;
import java.util.Objects;

import unnamed.Checks;
import unnamed.JsonName;

public final class ZipperItemListResult {
    /**
     * Has no JSON name annotation, and no constructor or setter here sets it, so data stays null
     * unless assigned from outside.
     */
    private List<WallpaperItem> data;
    @JsonName(value = "zipper.zippercategory")
    private ZipperVersion zipperCategory;
    /**
     * Has no getter here, but it still takes part in equals, hashCode and toString.
     */
    @JsonName(value = "zipper.zipper")
    private ZipperVersion zipper;

    @Override
    public String toString() {
        return "ZipperItemListResult(data=" +
                this.data +
                ", zipperCategory=" +
                this.zipperCategory +
                ", zipper=" +
                this.zipper +
                ')';
    }

    public final List<WallpaperItem> getData() {
        return this.data;
    }

    public final ZipperVersion getZipperCategory() {
        return this.zipperCategory;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ZipperItemListResult)) {
            return false;
        }
        ZipperItemListResult result = (ZipperItemListResult) other;
        if (!(Checks.areEqual(this.data, result.data))) {
            return false;
        }
        if (!(Checks.areEqual(this.zipperCategory, result.zipperCategory))) {
            return false;
        }
        return Checks.areEqual(this.zipper, result.zipper);
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0, since equals tolerates nulls.
        return ((Objects.hashCode(this.data) * 31) + Objects.hashCode(this.zipperCategory)) * 31 + Objects.hashCode(this.zipper);
    }
}

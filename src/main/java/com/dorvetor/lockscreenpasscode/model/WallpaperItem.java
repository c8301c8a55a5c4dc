/*
 * Holds one wallpaper entry: name, optional owning category, thumbnail and file URLs, and an
 * integer access level, mapped from JSON keys by the field annotations and passed as a Parcelable.
 * equals and hashCode cover five fields and leave out id. writeToParcel and
 * Creator.createFromParcel share one field order, with a 0/1 flag written before the nested
 * category.
 */
package com.dorvetor.lockscreenpasscode.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;
import unnamed.JsonName;

public final class WallpaperItem implements Parcelable {
    public static final Parcelable.Creator<WallpaperItem> CREATOR = new Creator();
    @JsonName(value = "name")
    private String name;
    @JsonName(value = "category")
    private final WallpaperCategory category;
    @JsonName(value = "thumbnail_url")
    private final String thumbnailUrl;
    @JsonName(value = "file_url")
    private final String fileUrlJson;
    /**
     * Stored as a plain int rather than a LevelVip; the no-arg constructor uses
     * LevelVip.ADS_REWARD's level, 1.
     */
    @JsonName(value = "vip_level")
    private int levelVip;
    @JsonName(value = "id")
    private String id;

    /**
     * name and both URLs must be non-null; category may be null and id is left unset.
     */
    public WallpaperItem(String name, WallpaperCategory category, String thumbnailUrl, String fileUrlJson, int levelVip) {
        Checks.checkParameterNotNull(name, "name");
        Checks.checkParameterNotNull(thumbnailUrl, "thumbnailUrl");
        Checks.checkParameterNotNull(fileUrlJson, "fileUrlJson");
        this.name = name;
        this.category = category;
        this.thumbnailUrl = thumbnailUrl;
        this.fileUrlJson = fileUrlJson;
        this.levelVip = levelVip;
    }

    @Override
    public int hashCode() {
        // A null category adds 0; otherwise the category's hash is folded in, and that hash
        // includes the category's own item list.
        int hash = (this.name.hashCode() * 31) + (this.category == null ? 0 : this.category.hashCode());
        hash *= 31;
        hash = (hash + this.thumbnailUrl.hashCode()) * 31;
        // levelVip is added last with no multiplier, so two items that are equal apart from levels
        // 1 and 2 hash exactly 1 apart.
        return (hash + this.fileUrlJson.hashCode()) * 31 + this.levelVip;
    }

    @Override
    public String toString() {
        return "WallpaperItem(name=" +
                this.name +
                ", category=" +
                this.category +
                ", thumbnailUrl=" +
                this.thumbnailUrl +
                ", fileUrlJson=" +
                this.fileUrlJson +
                ", levelVip=" +
                this.levelVip +
                ')';
    }

    /**
     * Empty strings pass the non-null checks, giving an item with no category and access level 1.
     */
    public WallpaperItem() {
        this("", null, "",
                "", LevelVip.ADS_REWARD.getLevel());

    }

    public final WallpaperCategory getCategory() {
        return this.category;
    }

    public final String getFileUrlJson() {
        return this.fileUrlJson;
    }

    public final int getLevelVip() {
        return this.levelVip;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperItem)) {
            return false;
        }
        WallpaperItem item = (WallpaperItem) other;
        if (!(Checks.areEqual(this.name, item.name))) {
            return false;
        }
        // Category equality compares the whole category, including its item list, not just its
        // slug.
        if (!(Checks.areEqual(this.category, item.category))) {
            return false;
        }
        if (!(Checks.areEqual(this.thumbnailUrl, item.thumbnailUrl))) {
            return false;
        }
        if (!(Checks.areEqual(this.fileUrlJson, item.fileUrlJson))) {
            return false;
        }
        return this.levelVip == item.levelVip;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterNotNull(out, "out");
        out.writeString(this.name);
        WallpaperCategory wallpaperCategory = this.category;
        // The flag tells the reader whether a nested category record comes before the thumbnail
        // URL.
        if (wallpaperCategory == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            wallpaperCategory.writeToParcel(out, flags);
        }
        out.writeString(this.thumbnailUrl);
        out.writeString(this.fileUrlJson);
        out.writeInt(this.levelVip);
        // id is written last, after levelVip, matching the read order in createFromParcel.
        out.writeString(this.id);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads happen in write order: name,
            // flag, optional category, both URLs, then levelVip. Reordering these arguments would
            // misread the stream.
            WallpaperItem item = new WallpaperItem(parcel.readString(), parcel.readInt() == 0 ? null : WallpaperCategory.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString(), parcel.readInt());
            // id follows levelVip in the parcel and is set after construction because the
            // constructor has no id parameter.
            item.id = parcel.readString();
            return item;
        }

        @Override
        public final Object[] newArray(int size) {
            return new WallpaperItem[size];
        }
    }
}

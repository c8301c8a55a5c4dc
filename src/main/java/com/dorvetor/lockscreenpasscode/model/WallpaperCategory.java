/*
 * Holds one wallpaper category with name, slug, item count, thumbnail URL, type and an optional
 * list of items, mapped from JSON keys by the field annotations and passed between Android
 * components as a Parcelable. equals and hashCode cover the same six fields and leave out id, so
 * two categories that differ only in id count as equal. writeToParcel and Creator.createFromParcel
 * must keep the same field order, and id is carried separately because the constructor does not
 * take it. Items in the list are written through WallpaperItem's own parcel code, which in turn
 * writes each item's category.
 */
package com.dorvetor.lockscreenpasscode.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.Checks;
import unnamed.JsonName;

public final class WallpaperCategory implements Parcelable {
    /**
     * Android uses this to rebuild instances; the Creator below reads fields back in the exact
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<WallpaperCategory> CREATOR = new Creator();
    @JsonName(value = "name")
    private String categoryName;
    @JsonName(value = "slug")
    private String categorySlug;
    @JsonName(value = "count")
    private int count;
    @JsonName(value = "thumbnail_url")
    private final String thumbnailUrl;
    @JsonName(value = "type")
    private String typeData;
    /**
     * Has no JSON name annotation, so here it is filled through the constructor, setListItem or
     * the parcel, and may be null.
     */
    private ArrayList<WallpaperItem> listItem;
    /**
     * No constructor sets id; within this class only Creator assigns it, after construction.
     */
    @JsonName(value = "id")
    private String id;

    /**
     * Rejects a null name, slug or type through Checks; thumbnailUrl and listItem may be null, and
     * id stays unset.
     */
    public WallpaperCategory(String categoryName, String categorySlug, int count, String thumbnailUrl, String typeData, ArrayList<WallpaperItem> listItem) {
        Checks.checkParameterNotNull(categoryName, "categoryName");
        Checks.checkParameterNotNull(categorySlug, "categorySlug");
        Checks.checkParameterNotNull(typeData, "typeData");
        this.categoryName = categoryName;
        this.categorySlug = categorySlug;
        this.count = count;
        this.thumbnailUrl = thumbnailUrl;
        this.typeData = typeData;
        this.listItem = listItem;
    }

    @Override
    public int hashCode() {
        int listHash;
        // Each field is folded in as hash*31 + field, so count ends up multiplied by 31^3 = 29791:
        // two categories alike except for count 3 versus 4 differ by 29791 before int overflow
        // wraps. A null thumbnailUrl adds 0, while name and slug are dereferenced directly because
        // the constructor rejects null for them.
        int hash = ((((((this.categoryName.hashCode() * 31) + this.categorySlug.hashCode()) * 31) + this.count) * 31) + (this.thumbnailUrl == null ? 0 : this.thumbnailUrl.hashCode())) * 31;
        String typeData = this.typeData;
        // typeData is dereferenced without a null test, relying on the constructor's check.
        int hashWithType = (hash + typeData.hashCode()) * 31;
        ArrayList<WallpaperItem> listItem = this.listItem;
        // A null list adds 0 while an empty ArrayList adds 1 (its hash with no elements), so null
        // and empty lists hash differently; a non-null list also folds in every item's hash.
        if (listItem == null) {
            listHash = 0;
        } else {
            listHash = listItem.hashCode();
        }

        return hashWithType + listHash;
    }

    @Override
    public String toString() {
        return "WallpaperCategory(categoryName=" +
                this.categoryName +
                ", categorySlug=" +
                this.categorySlug +
                ", count=" +
                this.count +
                ", thumbnailUrl=" +
                this.thumbnailUrl +
                ", typeData=" +
                this.typeData +
                ", listItem=" +
                this.listItem +
                ')';
    }

    public final String getId() {
        return this.id;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getCategorySlug() {
        return this.categorySlug;
    }

    /**
     * Replacing the list changes both equals and hashCode, so an instance already stored as a key
     * in a hash-based collection would no longer be found there.
     */
    public final void setListItem(ArrayList<WallpaperItem> listItem) {
        this.listItem = listItem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WallpaperCategory)) {
            return false;
        }
        WallpaperCategory category = (WallpaperCategory) other;
        if (!(Checks.areEqual(this.categoryName, category.categoryName))) {
            return false;
        }
        if (!(Checks.areEqual(this.categorySlug, category.categorySlug))) {
            return false;
        }
        if (this.count != category.count) {
            return false;
        }
        if (!(Checks.areEqual(this.thumbnailUrl, category.thumbnailUrl))) {
            return false;
        }
        if (!(Checks.areEqual(this.typeData, category.typeData))) {
            return false;
        }
        // id is never compared, so categories with equal fields match even when their ids differ.
        if (!(Checks.areEqual(this.listItem, category.listItem))) {
            return false;
        }
        return true;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterNotNull(out, "out");
        out.writeString(this.categoryName);
        out.writeString(this.categorySlug);
        out.writeInt(this.count);
        out.writeString(this.thumbnailUrl);
        out.writeString(this.typeData);
        // id goes right after typeData; createFromParcel reads it at the same position.
        out.writeString(this.id);
        ArrayList<WallpaperItem> listItem = this.listItem;
        // A 0/1 flag marks whether a list follows, so null and empty lists stay distinct across
        // the round trip: null writes only 0, an empty list writes 1 and then size 0.
        if (listItem == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        // The size comes before the items so the reader knows how many WallpaperItem records to
        // read.
        out.writeInt(listItem.size());
        for (WallpaperItem wallpaperItem : listItem) {
            wallpaperItem.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Checks.checkParameterNotNull(parcel, "parcel");
            String categoryName = parcel.readString();
            String categorySlug = parcel.readString();
            int count = parcel.readInt();
            String thumbnailUrl = parcel.readString();
            String typeData = parcel.readString();
            String id = parcel.readString();
            ArrayList listItem = null;
            // A non-zero flag means a size and items follow; otherwise listItem stays null.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                // The list is presized to the written count, and the loop reads one WallpaperItem
                // per step until index equals size.
                listItem = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    listItem.add(WallpaperItem.CREATOR.createFromParcel(parcel));
                }
            }
            // A null name, slug or type read from the parcel fails the constructor's checks.
            WallpaperCategory category = new WallpaperCategory(categoryName, categorySlug, count, thumbnailUrl, typeData, listItem);
            // id is set after construction because the constructor has no id parameter.
            category.id = id;
            return category;
        }

        @Override
        public final Object[] newArray(int size) {
            return new WallpaperCategory[size];
        }
    }
}

/*
 * A watch-face entry holding a name, an image URL and a package name, filled by Gson and passed
 * between screens as a Parcelable. writeToParcel writes the three strings in order, and the Parcel
 * constructor reads them back in that same order. Changing either order would swap the fields of
 * the rebuilt object.
 */
package com.prirara.fluidwallpaper.magicfluids.livefluid.fluidwallpaper.watchface.wear.makeapi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One watch face of a category, as Gson reads it from the API; it travels to MoreOptions in an
 * intent.
 */
public class ItemModel implements Parcelable {
    private String name;
    private String imageUrl;
    private String packageName;

    protected ItemModel(Parcel in) {
        name = in.readString();
        imageUrl = in.readString();
        packageName = in.readString();
    }

    /**
     * Android builds ItemModel objects from a parcel through this static CREATOR.
     */
    public static final Creator<ItemModel> CREATOR = new Creator<ItemModel>() {
        @Override
        public ItemModel createFromParcel(Parcel in) {
            return new ItemModel(in);
        }

        @Override
        public ItemModel[] newArray(int size) {
            return new ItemModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imageUrl);
        dest.writeString(packageName);
    }
}

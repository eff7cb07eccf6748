/*
 * Reads and writes an AppInfo.InterstitialInfo as its identity key, then imageUrl as a string,
 * interval as an int and targetUrl as a string. An instance already in the shared
 * IdentityCollection is written as its key alone and read back as the same object.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$InterstitialInfo$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.InterstitialInfo> {
    public static final Parcelable.Creator<AppInfo$InterstitialInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$InterstitialInfo$$Parcelable>() {
        @Override
        public AppInfo$InterstitialInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$InterstitialInfo$$Parcelable(AppInfo$InterstitialInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$InterstitialInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$InterstitialInfo$$Parcelable[size];
        }
    };
    private AppInfo.InterstitialInfo wrapped;

    public AppInfo$InterstitialInfo$$Parcelable(AppInfo.InterstitialInfo info) {
        super();
        this.wrapped = info;
    }

    /**
     * A known key returns the existing instance, a reserved one throws, and an unknown one is
     * followed by the three fields.
     */
    public static AppInfo.InterstitialInfo read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.InterstitialInfo info = new AppInfo.InterstitialInfo();
            repository.put(repository.reserve(), info);
            info.imageUrl = parcel.readString();
            // interval is the one int between two strings; moving it on only one side misaligns
            // every later read.
            info.interval = parcel.readInt();
            info.targetUrl = parcel.readString();
            repository.put(identity, info);
            return info;
        }
    }

    /**
     * A written instance costs one int on later occurrences; a new one costs its key plus three
     * values.
     */
    public static void write(AppInfo.InterstitialInfo object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        } else {
            parcel.writeInt(repository.put(object));
            parcel.writeString(object.imageUrl);
            // A primitive int, so unlike the nullable Integers elsewhere it needs no -1 marker.
            parcel.writeInt(object.interval);
            parcel.writeString(object.targetUrl);
            return;
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.InterstitialInfo getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$InterstitialInfo$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

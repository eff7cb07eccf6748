/*
 * Reads and writes an AppInfo.Logos as its identity key followed by four strings in the order _60,
 * _200, _120, full, the same layout the Icons wrapper uses. write sends only the key for a Logos
 * instance already in the IdentityCollection, and read returns the instance it holds for a key
 * already seen.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Logos$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.Logos> {
    public static final Parcelable.Creator<AppInfo$Logos$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Logos$$Parcelable>() {
        @Override
        public AppInfo$Logos$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Logos$$Parcelable(AppInfo$Logos$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Logos$$Parcelable[] newArray(int size) {
            return new AppInfo$Logos$$Parcelable[size];
        }
    };
    private AppInfo.Logos wrapped;

    public AppInfo$Logos$$Parcelable(AppInfo.Logos logos) {
        super();
        this.wrapped = logos;
    }

    /**
     * A known key returns the existing instance, a reserved one throws, and an unknown one is
     * followed by the four strings.
     */
    public static AppInfo.Logos read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.Logos logos = new AppInfo.Logos();
            repository.put(repository.reserve(), logos);
            // The order is _60, _200, _120, full, not ascending; it only has to match write.
            logos._60 = parcel.readString();
            logos._200 = parcel.readString();
            logos._120 = parcel.readString();
            logos.full = parcel.readString();
            repository.put(identity, logos);
            return logos;
        }
    }

    public static void write(AppInfo.Logos object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        // A Logos already written adds just this one int to the parcel.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key comes first so read can tell a new record from a back-reference.
            parcel.writeInt(repository.put(object));
            parcel.writeString(object._60);
            parcel.writeString(object._200);
            parcel.writeString(object._120);
            parcel.writeString(object.full);
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.Logos getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Logos$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

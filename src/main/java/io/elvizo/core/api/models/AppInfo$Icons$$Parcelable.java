/*
 * Reads and writes an AppInfo.Icons as its identity key followed by four strings in the order _60,
 * _200, _120, full. write sends only the key for an Icons instance already in the
 * IdentityCollection, so when AppInfo uses one Icons object for several fields it appears once in
 * the parcel and comes back shared.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Icons$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.Icons> {
    public static final Parcelable.Creator<AppInfo$Icons$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Icons$$Parcelable>() {
        @Override
        public AppInfo$Icons$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Icons$$Parcelable(AppInfo$Icons$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Icons$$Parcelable[] newArray(int size) {
            return new AppInfo$Icons$$Parcelable[size];
        }
    };
    private AppInfo.Icons wrapped;

    public AppInfo$Icons$$Parcelable(AppInfo.Icons icons) {
        super();
        this.wrapped = icons;
    }

    /**
     * A known key returns the existing instance, a reserved one throws, and an unknown one is
     * followed by the four strings.
     */
    public static AppInfo.Icons read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.Icons icons = new AppInfo.Icons();
            repository.put(repository.reserve(), icons);
            // The order is _60, _200, _120, full, not ascending; it only has to match write.
            icons._60 = parcel.readString();
            icons._200 = parcel.readString();
            icons._120 = parcel.readString();
            icons.full = parcel.readString();
            repository.put(identity, icons);
            return icons;
        }
    }

    public static void write(AppInfo.Icons object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        // An Icons already written adds just this one int to the parcel.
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

    public AppInfo.Icons getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Icons$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

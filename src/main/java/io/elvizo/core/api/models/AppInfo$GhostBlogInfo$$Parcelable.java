/*
 * Reads and writes an AppInfo.GhostBlogInfo as its identity key followed by three strings:
 * coverUrl, description and title. A GhostBlogInfo already written into the shared
 * IdentityCollection is emitted as its key alone, and read returns the instance it already holds
 * for a key it has seen.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$GhostBlogInfo$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.GhostBlogInfo> {
    public static final Parcelable.Creator<AppInfo$GhostBlogInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$GhostBlogInfo$$Parcelable>() {
        @Override
        public AppInfo$GhostBlogInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$GhostBlogInfo$$Parcelable(AppInfo$GhostBlogInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$GhostBlogInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$GhostBlogInfo$$Parcelable[size];
        }
    };
    private AppInfo.GhostBlogInfo wrapped;

    public AppInfo$GhostBlogInfo$$Parcelable(AppInfo.GhostBlogInfo info) {
        super();
        this.wrapped = info;
    }

    /**
     * A known key returns the existing instance, a reserved one throws, and an unknown key is
     * followed by the three strings.
     */
    public static AppInfo.GhostBlogInfo read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.GhostBlogInfo info = new AppInfo.GhostBlogInfo();
            // Registered before the strings are read, in the same place write registers it.
            repository.put(repository.reserve(), info);
            // Strings carry no labels in a Parcel, so swapping any two of these reads, or the
            // matching writes, silently exchanges their values.
            info.coverUrl = parcel.readString();
            info.description = parcel.readString();
            info.title = parcel.readString();
            repository.put(identity, info);
            return info;
        }
    }

    public static void write(AppInfo.GhostBlogInfo object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        } else {
            // The new key is written first so read knows the fields follow and can store the
            // result under that key.
            parcel.writeInt(repository.put(object));
            parcel.writeString(object.coverUrl);
            parcel.writeString(object.description);
            parcel.writeString(object.title);
            return;
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.GhostBlogInfo getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$GhostBlogInfo$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

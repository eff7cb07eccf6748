/*
 * Reads and writes an AppInfo.PlusPayload.PlusCapability as its identity key followed by three
 * strings: description, iconUrl and title. A capability already written into the shared
 * IdentityCollection goes out as its key alone, and read hands back the instance it already holds
 * for a key it has seen, so shared capabilities stay shared.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$PlusPayload$PlusCapability$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.PlusPayload.PlusCapability> {
    /**
     * Unwraps a parcel holding a single capability, starting a new IdentityCollection so keys do
     * not reach across parcels.
     */
    public static final Parcelable.Creator<AppInfo$PlusPayload$PlusCapability$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$PlusPayload$PlusCapability$$Parcelable>() {
        @Override
        public AppInfo$PlusPayload$PlusCapability$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$PlusPayload$PlusCapability$$Parcelable(
                    AppInfo$PlusPayload$PlusCapability$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$PlusPayload$PlusCapability$$Parcelable[] newArray(int size) {
            return new AppInfo$PlusPayload$PlusCapability$$Parcelable[size];
        }
    };
    private AppInfo.PlusPayload.PlusCapability wrapped;

    public AppInfo$PlusPayload$PlusCapability$$Parcelable(AppInfo.PlusPayload.PlusCapability capability) {
        super();
        this.wrapped = capability;
    }

    /**
     * A known key returns the existing instance, a reserved one throws, and an unknown key is
     * followed by the three strings.
     */
    public static AppInfo.PlusPayload.PlusCapability read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.PlusPayload.PlusCapability capability = new AppInfo.PlusPayload.PlusCapability();
            // Registered before the strings are read, matching write, which registers the object
            // before writing them.
            repository.put(repository.reserve(), capability);
            // Parcel stores no labels, so this description, iconUrl, title order is all that ties
            // each string to its field.
            capability.description = parcel.readString();
            capability.iconUrl = parcel.readString();
            capability.title = parcel.readString();
            repository.put(identity, capability);
            return capability;
        }
    }

    public static void write(AppInfo.PlusPayload.PlusCapability object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The key is written first so read can tell a new record from a back-reference.
            parcel.writeInt(repository.put(object));
            parcel.writeString(object.description);
            parcel.writeString(object.iconUrl);
            parcel.writeString(object.title);
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.PlusPayload.PlusCapability getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$PlusPayload$PlusCapability$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

/*
 * Reads and writes an AppInfo.PlusPayload, whose only parcelled field is a list of capabilities,
 * as its identity key, then -1 for a null list or the list size followed by each capability
 * through the PlusCapability wrapper. The same IdentityCollection passes through every element, so
 * a capability object listed twice is written once and read back as one shared instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$PlusPayload$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.PlusPayload> {
    public static final Parcelable.Creator<AppInfo$PlusPayload$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$PlusPayload$$Parcelable>() {
        @Override
        public AppInfo$PlusPayload$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$PlusPayload$$Parcelable(AppInfo$PlusPayload$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$PlusPayload$$Parcelable[] newArray(int size) {
            return new AppInfo$PlusPayload$$Parcelable[size];
        }
    };
    private AppInfo.PlusPayload wrapped;

    public AppInfo$PlusPayload$$Parcelable(AppInfo.PlusPayload payload) {
        super();
        this.wrapped = payload;
    }

    /**
     * Returns the instance already read for this key, or builds a new PlusPayload and reads its
     * list; a reserved key throws.
     */
    public static AppInfo.PlusPayload read(Parcel parcel, IdentityCollection repository) {
        // Left null when the count is -1, so a null list survives the round trip as null rather
        // than empty.
        ArrayList<AppInfo.PlusPayload.PlusCapability> capabilities = null;
        int identity = parcel.readInt();
        AppInfo.PlusPayload result;
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or "
                                + "@ParcelFactory.");
            }
            result = repository.get(identity);
        } else {
            AppInfo.PlusPayload payload = new AppInfo.PlusPayload();
            repository.put(repository.reserve(), payload);
            int count = parcel.readInt();
            // Count 0 gives an empty list; count 3 reads three capability records in sequence.
            if (count >= 0) {
                capabilities = new ArrayList<>(count);

                int index;
                for (index = 0; index < count; ++index) {
                    capabilities.add(AppInfo$PlusPayload$PlusCapability$$Parcelable.read(parcel, repository));
                }
            }

            payload.capabilities = capabilities;
            repository.put(identity, payload);
            result = payload;
        }
        return  result;
    }

    public static void write(AppInfo.PlusPayload object, Parcel parcel, int flags, IdentityCollection repository) {
        int value = repository.getKey(object);
        if (value != -1) {
            // An existing key is the whole record; nothing else is written for this object.
            parcel.writeInt(value);
        } else {
            parcel.writeInt(repository.put(object));
            // A null list is written as -1 alone and the method ends, since nothing follows the
            // list.
            if (object.capabilities == null) {
                parcel.writeInt(-1);
                return;
            }
            // read uses this size as its loop count, so one record per element must follow.
            parcel.writeInt(object.capabilities.size());

            for (AppInfo.PlusPayload.PlusCapability capability : object.capabilities) {
                AppInfo$PlusPayload$PlusCapability$$Parcelable.write(capability, parcel, flags, repository);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.PlusPayload getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$PlusPayload$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

/*
 * Reads and writes an AppInfo.AdmobInfo.AdmobBanner as its identity key, then size as an int, then
 * id as a string. write emits only the key for a banner already written into the same
 * IdentityCollection, and read returns the earlier instance for a key it has seen, so a banner
 * shared between slots stays shared after a round trip.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$AdmobInfo$AdmobBanner$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.AdmobInfo.AdmobBanner> {
    public static final Parcelable.Creator<AppInfo$AdmobInfo$AdmobBanner$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$AdmobInfo$AdmobBanner$$Parcelable>() {
        @Override
        public AppInfo$AdmobInfo$AdmobBanner$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$AdmobInfo$AdmobBanner$$Parcelable(
                    AppInfo$AdmobInfo$AdmobBanner$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$AdmobInfo$AdmobBanner$$Parcelable[] newArray(int size) {
            return new AppInfo$AdmobInfo$AdmobBanner$$Parcelable[size];
        }
    };
    private AppInfo.AdmobInfo.AdmobBanner wrapped;

    public AppInfo$AdmobInfo$AdmobBanner$$Parcelable(AppInfo.AdmobInfo.AdmobBanner banner) {
        super();
        this.wrapped = banner;
    }

    /**
     * The leading int is a key, not data: a known key returns the existing banner, a reserved one
     * throws, and a new one is followed by the fields.
     */
    public static AppInfo.AdmobInfo.AdmobBanner read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.AdmobInfo.AdmobBanner banner = new AppInfo.AdmobInfo.AdmobBanner();
            repository.put(repository.reserve(), banner);
            // Parcel stores no field names, so this int-then-string order must match write
            // exactly; reading id first would misread both values.
            banner.size = parcel.readInt();
            banner.id = parcel.readString();
            repository.put(identity, banner);
            return banner;
        }
    }

    public static void write(AppInfo.AdmobInfo.AdmobBanner object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        } else {
            // The key is written first so read can tell a new record from a back-reference to an
            // earlier banner.
            parcel.writeInt(repository.put(object));
            parcel.writeInt(object.size);
            parcel.writeString(object.id);
            return;
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.AdmobInfo.AdmobBanner getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$AdmobInfo$AdmobBanner$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

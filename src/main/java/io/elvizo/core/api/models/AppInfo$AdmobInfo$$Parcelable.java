/*
 * Reads and writes an AppInfo.AdmobInfo as its identity key followed by the footer banner and then
 * the header banner, each passed to the banner wrapper with the same IdentityCollection. When one
 * banner object fills both slots, the second is written as its key alone and read back as that
 * same instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$AdmobInfo$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.AdmobInfo> {
    public static final Parcelable.Creator<AppInfo$AdmobInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$AdmobInfo$$Parcelable>() {
        @Override
        public AppInfo$AdmobInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$AdmobInfo$$Parcelable(AppInfo$AdmobInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$AdmobInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$AdmobInfo$$Parcelable[size];
        }
    };
    private AppInfo.AdmobInfo wrapped;

    public AppInfo$AdmobInfo$$Parcelable(AppInfo.AdmobInfo admobInfo) {
        super();
        this.wrapped = admobInfo;
    }

    /**
     * Returns the instance already read for this key; a key still reserved throws, and an unknown
     * key builds a new AdmobInfo.
     */
    public static AppInfo.AdmobInfo read(Parcel in, IdentityCollection repository) {
        int identity = in.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.AdmobInfo val = new AppInfo.AdmobInfo();
            repository.put(repository.reserve(), val);
            // Footer is read before header because write emits them in that order; swapping only
            // one side would give each slot the other's banner.
            val.footerBanner = AppInfo$AdmobInfo$AdmobBanner$$Parcelable.read(in, repository);
            val.headerBanner = AppInfo$AdmobInfo$AdmobBanner$$Parcelable.read(in, repository);
            repository.put(identity, val);
            return val;
        }
    }

    public static void write(AppInfo.AdmobInfo object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        // Any value other than -1 means this object was already written into the collection, so
        // only the key goes out.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        } else {
            // The key is taken before the banners are written, so their keys follow it in
            // first-met order.
            parcel.writeInt(repository.put(object));
            AppInfo$AdmobInfo$AdmobBanner$$Parcelable.write(object.footerBanner, parcel, flags, repository);
            AppInfo$AdmobInfo$AdmobBanner$$Parcelable.write(object.headerBanner, parcel, flags, repository);
            return;
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.AdmobInfo getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$AdmobInfo$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

/*
 * Reads and writes an AppInfo.Design as its identity key, name, optional exclusive, optional
 * modified, its Colorset, optional id and optional type, in that order. Each optional Integer is
 * -1 alone for null or 1 followed by the value. The colorset goes through the Colorset wrapper
 * with the same IdentityCollection, so a Colorset shared with another Design is written once.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Design$$Parcelable implements Parcelable, ParcelWrapper<AppInfo.Design> {
    public static final Parcelable.Creator<AppInfo$Design$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Design$$Parcelable>() {
        @Override
        public AppInfo$Design$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Design$$Parcelable(AppInfo$Design$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Design$$Parcelable[] newArray(int size) {
            return new AppInfo$Design$$Parcelable[size];
        }
    };
    private AppInfo.Design wrapped;

    public AppInfo$Design$$Parcelable(AppInfo.Design design) {
        super();
        this.wrapped = design;
    }

    /**
     * Returns the instance already read for this key, or fills a new Design; a reserved key
     * throws.
     */
    public static AppInfo.Design read(Parcel in, IdentityCollection repository) {
        // Set only when the type marker is non-negative; otherwise design.type stays null.
        Integer type = null;
        AppInfo.Design design;
        int identity = in.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            design = repository.get(identity);
        } else {
            design = new AppInfo.Design();
            repository.put(repository.reserve(), design);
            design.name = in.readString();
            // One marker int, i, is reused for every optional field: a negative value means null,
            // and only a non-negative one is followed by the value int.
            int i = in.readInt();
            design.exclusive = i < 0 ? null : Integer.valueOf(in.readInt());
            i = in.readInt();
            design.modified = i < 0 ? null : Integer.valueOf(in.readInt());
            // colorset sits between modified and id in the stream, so it must be read at exactly
            // this point.
            design.colorset = AppInfo$Colorset$$Parcelable.read(in, repository);
            i = in.readInt();
            design.id = i < 0 ? null : Integer.valueOf(in.readInt());
            i = in.readInt();
            if (i >= 0) {
                type = Integer.valueOf(in.readInt());
            }

            design.type = type;
            repository.put(identity, design);
        }
        return design;
    }

    /**
     * A design already written goes out as its key alone; otherwise the fields follow, with the
     * colorset nested between modified and id.
     */
    public static void write(AppInfo.Design design, Parcel parcel, int flags, IdentityCollection repository) {
        int i = repository.getKey(design);
        if (i != -1) {
            parcel.writeInt(i);
            return;
        }

        parcel.writeInt(repository.put(design));
        parcel.writeString(design.name);
        if (design.exclusive == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Unboxing here only ever sees a value, because the null check above sends null down
            // the -1 branch.
            parcel.writeInt(design.exclusive);
        }
        if (design.modified == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(design.modified);
        }
        AppInfo$Colorset$$Parcelable.write(design.colorset, parcel, flags, repository);
        if (design.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(design.id);
        }
        if (design.type == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(design.type);
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.Design getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Design$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

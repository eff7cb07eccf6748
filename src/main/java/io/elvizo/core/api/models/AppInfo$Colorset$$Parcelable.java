/*
 * Reads and writes an AppInfo.Colorset as its identity key, an optional id and an optional list of
 * colors, each color handled by the Color wrapper with the same IdentityCollection. Both the id
 * and the list start with an int: -1 for null, otherwise 1 before the id or the list size before
 * the elements. A color that appears twice in the list is written once and read back as one shared
 * instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Colorset$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.Colorset> {
    public static final Parcelable.Creator<AppInfo$Colorset$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Colorset$$Parcelable>() {
        @Override
        public AppInfo$Colorset$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Colorset$$Parcelable(AppInfo$Colorset$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Colorset$$Parcelable[] newArray(int size) {
            return new AppInfo$Colorset$$Parcelable[size];
        }
    };
    private AppInfo.Colorset wrapped;

    public AppInfo$Colorset$$Parcelable(AppInfo.Colorset colorset) {
        super();
        this.wrapped = colorset;
    }

    public static AppInfo.Colorset read(Parcel parcel, IdentityCollection repository) {
        // Stays null unless a non-negative count is read, so a -1 count yields a null list even
        // though AppInfo.Colorset starts with an empty one.
        ArrayList<AppInfo.Color> colors = null;
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.Colorset colorset = new AppInfo.Colorset();
            repository.put(repository.reserve(), colorset);
            int value = parcel.readInt();
            // Marker -1 gives null; marker 1 is followed by the id int.
            colorset.id = value >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            int count = parcel.readInt();
            // Count 0 gives an empty list, and count 2 reads two Color records in sequence.
            if (count >= 0) {
                colors = new ArrayList<>(count);

                int index;
                for (index = 0; index < count; ++index) {
                    colors.add(AppInfo$Color$$Parcelable.read(parcel, repository));
                }
            }

            colorset.colors = colors;
            repository.put(identity, colorset);
            return colorset;
        }
    }

    public static void write(AppInfo.Colorset object, Parcel parcel, int flags, IdentityCollection repository) {
        int value = repository.getKey(object);
        if (value != -1) {
            parcel.writeInt(value);
            return;
        }
        parcel.writeInt(repository.put(object));
        if (object.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            // Auto-unboxing here only ever sees a value, because the null case took the branch
            // above.
            parcel.writeInt(object.id);
        }
        if (object.colors == null) {
            parcel.writeInt(-1);
        } else {
            // The size written here becomes the read loop's count, so exactly this many Color
            // records must follow.
            parcel.writeInt(object.colors.size());

            for (AppInfo.Color color : object.colors) {
                AppInfo$Color$$Parcelable.write(color, parcel, flags, repository);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.Colorset getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Colorset$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

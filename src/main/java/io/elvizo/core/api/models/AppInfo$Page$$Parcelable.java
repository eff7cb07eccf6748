/*
 * Reads and writes an AppInfo.Page as its identity key, hasContent as 1 or 0, optional id,
 * headerUrl, title, optional type and an optional list of Content items. Optional Integers use -1
 * for null or 1 before the value; the list uses -1 for null or its size before the items. Each
 * item goes through the Content wrapper with the same IdentityCollection, so Content shared
 * between pages or nested inside other Content is written once.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Page$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.Page> {
    public static final Parcelable.Creator<AppInfo$Page$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Page$$Parcelable>() {
        @Override
        public AppInfo$Page$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Page$$Parcelable(AppInfo$Page$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Page$$Parcelable[] newArray(int size) {
            return new AppInfo$Page$$Parcelable[size];
        }
    };
    private AppInfo.Page wrapped;

    public AppInfo$Page$$Parcelable(AppInfo.Page page) {
        super();
        this.wrapped = page;
    }

    /**
     * Returns the instance already read for this key, or fills a new Page in the order write emits
     * fields; a reserved key throws.
     */
    public static AppInfo.Page read(Parcel parcel, IdentityCollection repository) {
        // Stays null unless a non-negative count is read, so a -1 count replaces the Page's
        // initial empty list with null.
        ArrayList<AppInfo.Content> contents = null;
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.Page page = new AppInfo.Page();
            repository.put(repository.reserve(), page);
            // Only an int of 1 reads as true; write emits 1 or 0.
            page.hasContent = parcel.readInt() == 1;
            // value is reused as the marker for id, for type and for the list count; each negative
            // value means null with nothing more to read.
            int value = parcel.readInt();
            page.id = value >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            page.headerUrl = parcel.readString();
            page.title = parcel.readString();
            value = parcel.readInt();
            page.type = value >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            value = parcel.readInt();
            if (value >= 0) {
                // Count 0 gives an empty list; count 2 reads two Content records, each possibly
                // with nested children.
                contents = new ArrayList<>(value);

                int index;
                for (index = 0; index < value; ++index) {
                    contents.add(AppInfo$Content$$Parcelable.read(parcel, repository));
                }
            }

            page.content = contents;
            repository.put(identity, page);
            return page;
        }
    }

    public static void write(AppInfo.Page object, Parcel parcel, int flags, IdentityCollection repository) {
        int value = repository.getKey(object);
        if (value != -1) {
            parcel.writeInt(value);
            return;
        }
        parcel.writeInt(repository.put(object));
        parcel.writeInt(object.hasContent ? 1 : 0);
        if (object.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(object.id);
        }
        parcel.writeString(object.headerUrl);
        parcel.writeString(object.title);
        if (object.type == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(object.type);
        }
        if (object.content == null) {
            parcel.writeInt(-1);
        } else {
            // This size becomes read's loop count, so exactly this many Content records follow.
            parcel.writeInt(object.content.size());

            for (AppInfo.Content content : object.content) {
                AppInfo$Content$$Parcelable.write(content, parcel, flags, repository);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.Page getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Page$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

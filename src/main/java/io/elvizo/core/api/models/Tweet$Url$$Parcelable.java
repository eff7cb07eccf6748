/*
 * Parcels a Url entity: displayUrl, a list of boxed Integer indices, expandedUrl and url, in that
 * order. Strings are written directly. The indices list gets a size header (-1 for null) and each
 * element its own null flag, so null entries survive the round trip. read mirrors write and
 * registers the object in the identity collection like the other tweet wrappers.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tweet$Url$$Parcelable implements Parcelable, ParcelWrapper<Tweet.Url> {
    private Tweet.Url url$$0;
    public static final Parcelable.Creator<Tweet$Url$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$Url$$Parcelable>() {
        public Tweet$Url$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Tweet$Url$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Tweet$Url$$Parcelable[] newArray(int size) {
            return new Tweet$Url$$Parcelable[size];
        }
    };

    public Tweet$Url$$Parcelable(Tweet.Url url) {
        url$$0 = url;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(url$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Tweet.Url url, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(url);
        // A Url already written in this pass is emitted as its key only.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(url));
            parcel$$1.writeString(url.displayUrl);
            // For indices [10, null] this writes 2, then 1 and 10, then -1; a null list writes
            // only -1.
            if (url.indices == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(url.indices.size());
                for (Integer index : url.indices) {
                    // Elements are nullable Integers, so each one carries its own flag rather than
                    // relying on the list header.
                    if (index == null) {
                        parcel$$1.writeInt(-1);
                    } else {
                        parcel$$1.writeInt(1);
                        parcel$$1.writeInt(index.intValue());
                    }
                }
            }
            parcel$$1.writeString(url.expandedUrl);
            parcel$$1.writeString(url.url);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Tweet.Url getParcel() {
        return url$$0;
    }

    /**
     * Reads displayUrl, indices, expandedUrl and url in that order; any mismatch with write
     * corrupts every field after it.
     */
    public static Tweet.Url read(Parcel parcel$$3, IdentityCollection identity$$1) {
        Tweet.Url url;
        int identity$$2 = parcel$$3.readInt();
        if (identity$$1.containsKey(identity$$2)) {
            if (identity$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            url = identity$$1.get(identity$$2);
        } else {
            // The Url is registered empty before its fields are read, then again under the stream
            // key at the end.
            int identity$$3 = identity$$1.reserve();
            url = new Tweet.Url();
            identity$$1.put(identity$$3, url);
            url.displayUrl = parcel$$3.readString();
            ArrayList arrayList$$0;
            int list$$0$$0$$0 = parcel$$3.readInt();
            if (list$$0$$0$$0 < 0) {
                arrayList$$0 = null;
            } else {
                ArrayList<Integer> list$$0$$0 = new ArrayList<>(list$$0$$0$$0);
                for (int i = 0; i < list$$0$$0$$0; i++) {
                    // Reads the flag, then reads the value only if the flag is not negative,
                    // matching the per-element layout that write used.
                    list$$0$$0.add(parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt()));
                }
                arrayList$$0 = list$$0$$0;
            }
            url.indices = arrayList$$0;
            url.expandedUrl = parcel$$3.readString();
            url.url = parcel$$3.readString();
            identity$$1.put(identity$$2, url);
        }
        return url;
    }
}

/*
 * Converts a Post.Thumbnail to and from a Parcel. The Post wrapper calls the static write and read
 * once per map value with its shared IdentityCollection, so one thumbnail object stored under
 * several keys is written once and read back as one instance. The layout is size, width, url,
 * height, and write and read must keep that order.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Post$Thumbnail$$Parcelable implements Parcelable, ParcelWrapper<Post.Thumbnail> {

    /**
     * The wrapped thumbnail; writeToParcel writes it and getParcel returns it.
     */
    private Post.Thumbnail thumbnail$$0;
    public static final Parcelable.Creator<Post$Thumbnail$$Parcelable> CREATOR = new Parcelable.Creator<Post$Thumbnail$$Parcelable>() {
        @Override
        public Post$Thumbnail$$Parcelable createFromParcel(Parcel parcel) {
            return new Post$Thumbnail$$Parcelable(Post$Thumbnail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Post$Thumbnail$$Parcelable[] newArray(int size) {
            return new Post$Thumbnail$$Parcelable[size];
        }
    };

    public Post$Thumbnail$$Parcelable(Post.Thumbnail thumbnail) {
        thumbnail$$0 = thumbnail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(thumbnail$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the thumbnail's key and, only on first sight in parcelContext, its four fields.
     */
    public static void write(Post.Thumbnail thumbnail, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int __id = parcelContext.getKey(thumbnail);
        // A repeat thumbnail is written as its key alone, and read returns the instance it built
        // before.
        if (__id != -1) {
            parcel.writeInt(__id);
        } else {
            parcel.writeInt(parcelContext.put(thumbnail));
            parcel.writeString(thumbnail.size);
            // width and height are nullable Integers, so each gets a marker: -1 alone for null, or
            // 1 then the value. A width of 640 writes 1 and then 640.
            if (thumbnail.width == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(thumbnail.width.intValue());
            }

            parcel.writeString(thumbnail.url);
            if (thumbnail.height == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(thumbnail.height.intValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Post.Thumbnail getParcel() {
        return thumbnail$$0;
    }

    /**
     * Reads the key and then either returns a known thumbnail or builds one from the values that
     * follow.
     */
    public static Post.Thumbnail read(Parcel parcel, IdentityCollection parcelContext) {
        int __id = parcel.readInt();
        Post.Thumbnail thumbnail;
        if (parcelContext.containsKey(__id)) {
            // A reserved id is a thumbnail that is still being built; reaching it again is a
            // cycle, so reading stops with an exception.
            if (parcelContext.isReserved(__id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            thumbnail = parcelContext.get(__id);
        } else {
            int reservation = parcelContext.reserve();
            thumbnail = new Post.Thumbnail();
            // The thumbnail is registered before its fields are read, so a reference back to it
            // resolves to this instance.
            parcelContext.put(reservation, thumbnail);
            thumbnail.size = parcel.readString();
            // Any negative marker means null and no value follows; otherwise the next int is the
            // width.
            if (parcel.readInt() < 0) {
                thumbnail.width = null;
            } else {
                thumbnail.width = Integer.valueOf(parcel.readInt());
            }

            thumbnail.url = parcel.readString();
            if (parcel.readInt() < 0) {
                thumbnail.height = null;
            } else {
                thumbnail.height = Integer.valueOf(parcel.readInt());
            }

            // Stored under the parcel's id so later references to it return this instance.
            parcelContext.put(__id, thumbnail);
        }

        return thumbnail;
    }
}

/*
 * Converts a Post.Category to and from a Parcel. The Post wrapper calls the static write and read
 * once per array element with its shared IdentityCollection, so a category object that appears
 * more than once in one graph is written once and read back as one instance. write and read must
 * list the seven fields in the same order.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Post$Category$$Parcelable implements Parcelable, ParcelWrapper<Post.Category> {

    /**
     * The wrapped category; writeToParcel writes it and getParcel returns it.
     */
    private Post.Category category$$0;
    public static final Parcelable.Creator<Post$Category$$Parcelable> CREATOR = new Parcelable.Creator<Post$Category$$Parcelable>() {
        @Override
        public Post$Category$$Parcelable createFromParcel(Parcel parcel) {
            return new Post$Category$$Parcelable(Post$Category$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Post$Category$$Parcelable[] newArray(int size) {
            return new Post$Category$$Parcelable[size];
        }
    };

    public Post$Category$$Parcelable(Post.Category category) {
        category$$0 = category;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(category$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the category's key and, only on first sight in parcelContext, its fields.
     */
    public static void write(Post.Category category, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int __id = parcelContext.getKey(category);
        // A repeat category is written as its key alone, and read returns the instance it built
        // earlier.
        if (__id != -1) {
            parcel.writeInt(__id);
        } else {
            parcel.writeInt(parcelContext.put(category));
            // Layout order is parent, description, postCount, id, title, blogId, slug. The int
            // fields are primitives, so they are written directly with no null marker.
            parcel.writeInt(category.parent);
            parcel.writeString(category.description);
            parcel.writeInt(category.postCount);
            parcel.writeInt(category.id);
            parcel.writeString(category.title);
            parcel.writeInt(category.blogId);
            parcel.writeString(category.slug);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Post.Category getParcel() {
        return category$$0;
    }

    /**
     * Reads the key and then either returns a known category or builds one from the next seven
     * values.
     */
    public static Post.Category read(Parcel parcel, IdentityCollection parcelContext) {
        int __id = parcel.readInt();
        Post.Category category;
        if (parcelContext.containsKey(__id)) {
            // A reserved id is a category that is still being built; meeting it again is a cycle,
            // so reading stops with an exception.
            if (parcelContext.isReserved(__id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            category = parcelContext.get(__id);
        } else {
            int reservation = parcelContext.reserve();
            category = new Post.Category();
            // The category is registered before its fields are read, so a nested reference back to
            // it finds this instance.
            parcelContext.put(reservation, category);
            category.parent = parcel.readInt();
            category.description = parcel.readString();
            category.postCount = parcel.readInt();
            category.id = parcel.readInt();
            category.title = parcel.readString();
            category.blogId = parcel.readInt();
            category.slug = parcel.readString();
            // Stored under the parcel's id so later references to it resolve to this instance.
            parcelContext.put(__id, category);
        }

        return category;
    }
}

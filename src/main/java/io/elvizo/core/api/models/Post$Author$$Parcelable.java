/*
 * Converts a Post.Author to and from a Parcel. Besides its own Parcelable entry points, it exposes
 * static write and read methods, which the Post wrapper calls with the IdentityCollection it
 * shares. Because of that, an author attached to several posts is written in full once and then
 * only as its key. read must take the eight strings in the same order that write puts them.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Post$Author$$Parcelable implements Parcelable, ParcelWrapper<Post.Author> {

    /**
     * The wrapped author; writeToParcel writes it and getParcel returns it.
     */
    private Post.Author author$$0;
    public static final Parcelable.Creator<Post$Author$$Parcelable> CREATOR = new Parcelable.Creator<Post$Author$$Parcelable>() {
        @Override
        public Post$Author$$Parcelable createFromParcel(Parcel parcel) {
            return new Post$Author$$Parcelable(Post$Author$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Post$Author$$Parcelable[] newArray(int size) {
            return new Post$Author$$Parcelable[size];
        }
    };

    public Post$Author$$Parcelable(Post.Author author) {
        author$$0 = author;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(author$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the author's key and, only the first time it is seen in parcelContext, its string
     * fields.
     */
    public static void write(Post.Author author, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int __id = parcelContext.getKey(author);
        // An author already in the context is written as its key alone; read then returns the same
        // instance it built before.
        if (__id != -1) {
            parcel.writeInt(__id);
        } else {
            parcel.writeInt(parcelContext.put(author));
            // This order is the parcel layout: firstName, lastName, name, nickname, description,
            // id, slug, url. No null markers are needed because writeString carries a null string
            // itself.
            parcel.writeString(author.firstName);
            parcel.writeString(author.lastName);
            parcel.writeString(author.name);
            parcel.writeString(author.nickname);
            parcel.writeString(author.description);
            parcel.writeString(author.id);
            parcel.writeString(author.slug);
            parcel.writeString(author.url);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Post.Author getParcel() {
        return author$$0;
    }

    /**
     * Reads the key and then either returns a known author or builds a new one from the next eight
     * strings.
     */
    public static Post.Author read(Parcel parcel, IdentityCollection parcelContext) {
        int __id = parcel.readInt();
        Post.Author author;
        if (parcelContext.containsKey(__id)) {
            // A reserved id is an object that is still being built, so reaching it means a cycle
            // and reading stops with an exception.
            if (parcelContext.isReserved(__id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            author = parcelContext.get(__id);
        } else {
            int reservation = parcelContext.reserve();
            author = new Post.Author();
            // The author is registered before its fields are read, so any reference back to it
            // resolves to this instance.
            parcelContext.put(reservation, author);
            author.firstName = parcel.readString();
            author.lastName = parcel.readString();
            author.name = parcel.readString();
            author.nickname = parcel.readString();
            author.description = parcel.readString();
            author.id = parcel.readString();
            author.slug = parcel.readString();
            author.url = parcel.readString();
            // Stored under the parcel's id so later references to it return this instance.
            parcelContext.put(__id, author);
        }

        return author;
    }
}

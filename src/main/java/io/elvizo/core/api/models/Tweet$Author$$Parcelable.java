/*
 * Parcels a tweet's Author in the same scheme as the Tweet wrapper: an identity key, then, the
 * first time an author is met, each field in a fixed order, with boxed numbers behind a -1/1 null
 * flag and strings written directly. Tweet$$Parcelable calls write and read with its own identity
 * collection, while CREATOR and writeToParcel use a fresh one when an Author is parcelled alone.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tweet$Author$$Parcelable implements Parcelable, ParcelWrapper<Tweet.Author> {
    private Tweet.Author author$$0;
    /**
     * Unparcels a standalone Author with a new identity collection, so no keys from another pass
     * apply.
     */
    public static final Parcelable.Creator<Tweet$Author$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$Author$$Parcelable>() {
        public Tweet$Author$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Tweet$Author$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Tweet$Author$$Parcelable[] newArray(int size) {
            return new Tweet$Author$$Parcelable[size];
        }
    };

    public Tweet$Author$$Parcelable(Tweet.Author author) {
        author$$0 = author;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(author$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Tweet.Author author, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        // -1 means this author has not been written in this pass; otherwise only its earlier key
        // goes out and read returns the same instance.
        int identity$$1 = identity$$0.getKey(author);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(author));
            // A tweetsCount of 0 writes 1 then 0, which keeps it distinct from null, which writes
            // only -1.
            if (author.tweetsCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(author.tweetsCount.intValue());
            }
            // Strings go straight to writeString, which carries null itself, so they need no flag.
            parcel$$1.writeString(author.avatarUrl);
            parcel$$1.writeString(author.lastUpdate);
            parcel$$1.writeString(author.name);
            parcel$$1.writeString(author.description);
            if (author.id == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(author.id);
            }
            parcel$$1.writeString(author.screenName);
            if (author.followersCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(author.followersCount.intValue());
            }
            parcel$$1.writeString(author.url);
        }
    }

    public int describeContents() {
        return 0;
    }

    public Tweet.Author getParcel() {
        return author$$0;
    }

    /**
     * Mirrors write field by field; any change to write's order must be made here too, or every
     * later field is misread.
     */
    public static Tweet.Author read(Parcel parcel$$3, IdentityCollection identity$$1) {
        Tweet.Author author;
        int identity$$2 = parcel$$3.readInt();
        if (identity$$1.containsKey(identity$$2)) {
            // A reserved key means the author is referenced while still being built; that cannot
            // be resolved, so the read aborts.
            if (identity$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            author = identity$$1.get(identity$$2);
        } else {
            // The blank Author is registered before its fields are read, then stored again under
            // the stream key once complete.
            int identity$$3 = identity$$1.reserve();
            author = new Tweet.Author();
            identity$$1.put(identity$$3, author);
            author.tweetsCount = parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt());
            author.avatarUrl = parcel$$3.readString();
            author.lastUpdate = parcel$$3.readString();
            author.name = parcel$$3.readString();
            author.description = parcel$$3.readString();
            author.id = parcel$$3.readInt() < 0 ? null : Long.valueOf(parcel$$3.readLong());
            author.screenName = parcel$$3.readString();
            author.followersCount = parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt());
            author.url = parcel$$3.readString();
            identity$$1.put(identity$$2, author);
        }
        return author;
    }
}

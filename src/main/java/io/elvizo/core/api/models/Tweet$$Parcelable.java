/*
 * Turns a Tweet into an Android Parcel and back, using the Parceler library's IdentityCollection
 * to track each object already handled. write emits an identity key and then, the first time it
 * meets an object, every field in a fixed order, handing entities and author to their own wrappers
 * with the same collection. read consumes the stream in exactly that order. CREATOR and
 * writeToParcel start each pass with a fresh collection, so keys only mean something within one
 * parcel.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tweet$$Parcelable implements Parcelable, ParcelWrapper<Tweet> {
    private Tweet tweet$$0;
    public static final Parcelable.Creator<Tweet$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$$Parcelable>() {
        public Tweet$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Tweet$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Tweet$$Parcelable[] newArray(int size) {
            return new Tweet$$Parcelable[size];
        }
    };

    public Tweet$$Parcelable(Tweet tweet) {
        tweet$$0 = tweet;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tweet$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * Writes the identity key first; an object already seen in this pass gets only its key, so a
     * shared reference is written once and a cycle does not recurse forever.
     */
    public static void write(Tweet tweet, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(tweet);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(tweet));
            // Boxed fields use a flag int, -1 for null or 1 followed by the value; accountId 42
            // writes 1 then 42L, while a null accountId writes only -1.
            if (tweet.accountId == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(tweet.accountId);
            }
            // Nested objects share identity$$0, so an entities or author object reached twice is
            // written in full only once.
            Tweet$Entities$$Parcelable.write(tweet.entities, parcel$$1, flags, identity$$0);
            if (tweet.lastRefresh == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(tweet.lastRefresh);
            }
            Tweet$Author$$Parcelable.write(tweet.author, parcel$$1, flags, identity$$0);
            parcel$$1.writeString(tweet.id);
            if (tweet.time == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeLong(tweet.time);
            }
            parcel$$1.writeString(tweet.content);
            if (tweet.retweetCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(tweet.retweetCount.intValue());
            }
            if (tweet.favoriteCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(tweet.favoriteCount.intValue());
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public Tweet getParcel() {
        return tweet$$0;
    }

    /**
     * Must read exactly the sequence write produced; adding, removing or reordering a field on one
     * side shifts every later read.
     */
    public static Tweet read(Parcel parcel$$3, IdentityCollection identity$$1) {
        Tweet tweet;
        int identity$$2 = parcel$$3.readInt();
        // A known key returns the existing instance; a key that is still reserved means its object
        // is mid-construction, so reading stops with an exception.
        if (identity$$1.containsKey(identity$$2)) {
            if (identity$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            tweet = identity$$1.get(identity$$2);
        } else {
            // Registering the empty Tweet before its fields are read lets nested reads that meet
            // its key get this instance.
            int identity$$3 = identity$$1.reserve();
            tweet = new Tweet();
            identity$$1.put(identity$$3, tweet);
            // Any negative flag reads as null; otherwise the value follows.
            tweet.accountId = parcel$$3.readInt() < 0 ? null : Long.valueOf(parcel$$3.readLong());
            tweet.entities = Tweet$Entities$$Parcelable.read(parcel$$3, identity$$1);
            tweet.lastRefresh = parcel$$3.readInt() < 0 ? null : Long.valueOf(parcel$$3.readLong());
            tweet.author = Tweet$Author$$Parcelable.read(parcel$$3, identity$$1);
            tweet.id = parcel$$3.readString();
            tweet.time = parcel$$3.readInt() < 0 ? null : Long.valueOf(parcel$$3.readLong());
            tweet.content = parcel$$3.readString();
            tweet.retweetCount = parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt());
            tweet.favoriteCount = parcel$$3.readInt() < 0 ? null : Integer.valueOf(parcel$$3.readInt());
            // The finished tweet is also stored under the key taken from the stream.
            identity$$1.put(identity$$2, tweet);
        }
        return tweet;
    }
}

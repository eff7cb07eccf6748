/*
 * Parcels a TweetList, which holds one list of Tweet objects. write emits the list's identity key,
 * then the tweet count (-1 for a null list) and each tweet through Tweet$$Parcelable with the same
 * identity collection, so a tweet or author shared by several entries is written once. read
 * differs from the other wrappers: the list object is built through its constructor only after
 * every tweet is read.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tweet$TweetList$$Parcelable implements Parcelable, ParcelWrapper<Tweet.TweetList> {
    private Tweet.TweetList tweetList$$0;
    public static final Parcelable.Creator<Tweet$TweetList$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$TweetList$$Parcelable>() {
        public Tweet$TweetList$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Tweet$TweetList$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Tweet$TweetList$$Parcelable[] newArray(int size) {
            return new Tweet$TweetList$$Parcelable[size];
        }
    };

    public Tweet$TweetList$$Parcelable(Tweet.TweetList tweetList) {
        tweetList$$0 = tweetList;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(tweetList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Tweet.TweetList tweetList, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(tweetList);
        // Already parcelled in this pass, so only the key goes out.
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(tweetList));
            // tweets is the only field, so a null list writes -1 and stops.
            if (tweetList.tweets == null) {
                parcel$$1.writeInt(-1);
                return;
            }
            parcel$$1.writeInt(tweetList.tweets.size());
            for (Tweet tweet : tweetList.tweets) {
                Tweet$$Parcelable.write(tweet, parcel$$1, flags, identity$$0);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public Tweet.TweetList getParcel() {
        return tweetList$$0;
    }

    public static Tweet.TweetList read(Parcel parcel$$3, IdentityCollection identity$$1) {
        Tweet.TweetList tweetList;
        int identity$$2 = parcel$$3.readInt();
        if (identity$$1.containsKey(identity$$2)) {
            if (identity$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            tweetList = identity$$1.get(identity$$2);
        } else {
            // The key is reserved but nothing is stored under it until the tweets are read,
            // because TweetList is created from the finished list.
            int identity$$3 = identity$$1.reserve();
            ArrayList arrayList$$0;
            int list$$0$$0$$0 = parcel$$3.readInt();
            if (list$$0$$0$$0 < 0) {
                arrayList$$0 = null;
            } else {
                ArrayList<Tweet> list$$0$$0 = new ArrayList<>(list$$0$$0$$0);
                for (int i = 0; i < list$$0$$0$$0; i++) {
                    // Each tweet read shares identity$$1, so repeated tweets resolve to one
                    // instance.
                    list$$0$$0.add(Tweet$$Parcelable.read(parcel$$3, identity$$1));
                }
                arrayList$$0 = list$$0$$0;
            }
            // Constructed with the list, which is null when the stream held -1.
            tweetList = new Tweet.TweetList(arrayList$$0);
            // Fills the reserved slot, then stores the same list under the key from the stream.
            identity$$1.put(identity$$3, tweetList);
            identity$$1.put(identity$$2, tweetList);
        }
        return tweetList;
    }
}

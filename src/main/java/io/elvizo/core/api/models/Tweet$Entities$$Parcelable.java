/*
 * Parcels a tweet's Entities, which hold four lists: urls of Url objects, and hashtags,
 * userMentions and symbols of strings. Each list is written as its size, or -1 for null, followed
 * by its elements. Url elements go through Tweet$Url$$Parcelable with the shared identity
 * collection, and strings go through writeString. read rebuilds the lists in the same order, so an
 * empty list comes back empty and a null list comes back null.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Tweet$Entities$$Parcelable implements Parcelable, ParcelWrapper<Tweet.Entities> {
    private Tweet.Entities entities$$0;
    public static final Parcelable.Creator<Tweet$Entities$$Parcelable> CREATOR = new Parcelable.Creator<Tweet$Entities$$Parcelable>() {
        // Entry point for parcelling Entities on their own; it starts a fresh identity collection.
        public Tweet$Entities$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Tweet$Entities$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Tweet$Entities$$Parcelable[] newArray(int size) {
            return new Tweet$Entities$$Parcelable[size];
        }
    };

    public Tweet$Entities$$Parcelable(Tweet.Entities entities) {
        entities$$0 = entities;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(entities$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Tweet.Entities entities, Parcel parcel$$1, int flags, IdentityCollection identity$$0) {
        // Only the key is written when these entities were already parcelled in this pass.
        int identity$$1 = identity$$0.getKey(entities);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identity$$0.put(entities));
            // The list size is the header: null writes -1, an empty list writes 0, and a
            // two-element list writes 2 followed by each element.
            if (entities.urls == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(entities.urls.size());
                for (Tweet.Url url : entities.urls) {
                    // Each Url gets its own identity key, so a Url object that appears twice is
                    // written in full only once.
                    Tweet$Url$$Parcelable.write(url, parcel$$1, flags, identity$$0);
                }
            }
            if (entities.hashtags == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(entities.hashtags.size());
                for (String hashtag : entities.hashtags) {
                    parcel$$1.writeString(hashtag);
                }
            }
            if (entities.userMentions == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(entities.userMentions.size());
                for (String userMention : entities.userMentions) {
                    parcel$$1.writeString(userMention);
                }
            }
            // symbols is the last field, so the null case can return without writing anything
            // more.
            if (entities.symbols == null) {
                parcel$$1.writeInt(-1);
                return;
            }
            parcel$$1.writeInt(entities.symbols.size());
            for (String symbol : entities.symbols) {
                parcel$$1.writeString(symbol);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public Tweet.Entities getParcel() {
        return entities$$0;
    }

    /**
     * Consumes headers and elements in write's order: urls, hashtags, userMentions, then symbols.
     */
    public static Tweet.Entities read(Parcel parcel$$3, IdentityCollection identity$$1) {
        Tweet.Entities entities;
        int identity$$2 = parcel$$3.readInt();
        if (identity$$1.containsKey(identity$$2)) {
            // A key that is still reserved belongs to an object whose read has not finished, so
            // the loop cannot be resolved and reading stops.
            if (identity$$1.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            entities = identity$$1.get(identity$$2);
        } else {
            // Registering the empty Entities first lets nested Url reads that reach its key use
            // this instance.
            int identity$$3 = identity$$1.reserve();
            entities = new Tweet.Entities();
            identity$$1.put(identity$$3, entities);
            ArrayList arrayList$$0;
            int list$$0$$0$$0 = parcel$$3.readInt();
            // A negative size stands for a null list; a size of zero yields an empty list that is
            // not null.
            if (list$$0$$0$$0 < 0) {
                arrayList$$0 = null;
            } else {
                // The list is presized to the count from the stream, then filled by one Url read
                // per slot.
                ArrayList<Tweet.Url> list$$0$$0 = new ArrayList<>(list$$0$$0$$0);
                for (int i = 0; i < list$$0$$0$$0; i++) {
                    list$$0$$0.add(Tweet$Url$$Parcelable.read(parcel$$3, identity$$1));
                }
                arrayList$$0 = list$$0$$0;
            }
            entities.urls = arrayList$$0;
            ArrayList arrayList$$1;
            int list$$1$$0$$0 = parcel$$3.readInt();
            // Hashtags follow the same size-then-strings layout that write used.
            if (list$$1$$0$$0 < 0) {
                arrayList$$1 = null;
            } else {
                ArrayList<String> list$$1$$0 = new ArrayList<>(list$$1$$0$$0);
                for (int i2 = 0; i2 < list$$1$$0$$0; i2++) {
                    list$$1$$0.add(parcel$$3.readString());
                }
                arrayList$$1 = list$$1$$0;
            }
            entities.hashtags = arrayList$$1;
            ArrayList arrayList$$2;
            int list$$2$$0$$0 = parcel$$3.readInt();
            if (list$$2$$0$$0 < 0) {
                arrayList$$2 = null;
            } else {
                ArrayList<String> list$$2$$0 = new ArrayList<>(list$$2$$0$$0);
                for (int i3 = 0; i3 < list$$2$$0$$0; i3++) {
                    list$$2$$0.add(parcel$$3.readString());
                }
                arrayList$$2 = list$$2$$0;
            }
            entities.userMentions = arrayList$$2;
            ArrayList arrayList$$3;
            int list$$3$$0$$0 = parcel$$3.readInt();
            // symbols is read last, matching the final field write emits.
            if (list$$3$$0$$0 < 0) {
                arrayList$$3 = null;
            } else {
                ArrayList<String> list$$3$$0 = new ArrayList<>(list$$3$$0$$0);
                for (int i4 = 0; i4 < list$$3$$0$$0; i4++) {
                    list$$3$$0.add(parcel$$3.readString());
                }
                arrayList$$3 = list$$3$$0;
            }
            entities.symbols = arrayList$$3;
            // Stored again under the key read from the stream once all four lists are set.
            identity$$1.put(identity$$2, entities);
        }
        return entities;
    }
}

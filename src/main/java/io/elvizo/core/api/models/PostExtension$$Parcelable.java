/*
 * Wraps a PostExtension so its three String-to-String maps can pass through an Android Parcel as a
 * flat run of ints and strings. writeToParcel and CREATOR.createFromParcel each open a fresh
 * IdentityCollection and delegate to the static write and read, which are public and accept any
 * collection. write frames every map the same way: a size, or -1 for null, followed by that many
 * key and value string pairs. read builds the object with its no-argument constructor and
 * registers it before filling fields, then assigns each map as soon as it is read.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class PostExtension$$Parcelable implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.PostExtension> {
    /**
     * Set only by the constructor; writeToParcel serializes it and getParcel returns it.
     */
    private PostExtension postExtension$$0;

    public PostExtension$$Parcelable(io.elvizo.core.api.models.PostExtension postExtension$$2) {
        this.postExtension$$0 = postExtension$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(postExtension$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The maps are written as stylesheets, snippets, then scripts, which is not their declaration
     * order, so read must consume them in that same order. If identity$$0.getKey returns anything other
     * than -1, only that int is written and the maps are skipped.
     */
    public static void write(final io.elvizo.core.api.models.PostExtension postExtension$$1, final Parcel parcel$$0, int flags, final org.parceler.IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(postExtension$$1);
        if (identity$$1 != -1) {
            parcel$$0.writeInt(identity$$1);
        } else {
            // The value returned by put becomes the leading int that read later compares against
            // the keys it holds.
            parcel$$0.writeInt(identity$$0.put(postExtension$$1));
            // A null map becomes -1 with no entries. read treats any size <= -1 as null, so an
            // empty map (size 0) stays distinct and comes back as an empty HashMap.
            if (postExtension$$1.stylesheets == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(postExtension$$1.stylesheets.size());
                // Entries follow in the map's iteration order, key before value; for example a map
                // of "a" to "x" is written as 1, "a", "x".
                for (Map.Entry<String, String> entry$$0 : postExtension$$1.stylesheets.entrySet()) {
                    parcel$$0.writeString(entry$$0.getKey());
                    parcel$$0.writeString(entry$$0.getValue());
                }
            }
            // Snippets come second, in the same framing.
            if (postExtension$$1.snippets == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(postExtension$$1.snippets.size());
                for (Map.Entry<String, String> entry$$1 : postExtension$$1.snippets.entrySet()) {
                    parcel$$0.writeString(entry$$1.getKey());
                    parcel$$0.writeString(entry$$1.getValue());
                }
            }
            // Scripts come last, although they are declared first in PostExtension.
            if (postExtension$$1.scripts == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(postExtension$$1.scripts.size());
                for (Map.Entry<String, String> entry$$2 : postExtension$$1.scripts.entrySet()) {
                    parcel$$0.writeString(entry$$2.getKey());
                    parcel$$0.writeString(entry$$2.getValue());
                }
            }
        }
    }

    @Override
    public int describeContents() {
        // Only ints and strings are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public io.elvizo.core.api.models.PostExtension getParcel() {
        return postExtension$$0;
    }

    /**
     * When identity$$0.containsKey accepts the leading int, no maps are read: either the earlier object is
     * returned or, if identity$$0.isReserved also holds, a ParcelerRuntimeException is thrown.
     */
    public static io.elvizo.core.api.models.PostExtension read(Parcel parcel$$0, org.parceler.IdentityCollection identity$$0) {
        int identity$$1 = parcel$$0.readInt();
        io.elvizo.core.api.models.PostExtension postExtension$$0;
        if (identity$$0.containsKey(identity$$1)) {
            if (identity$$0.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identity$$0.get(identity$$1);
        } else {
            // The empty object exists before any map is read, so it goes into the reserved slot at
            // once.
            int identity$$2 = identity$$0.reserve();
            postExtension$$0 = new io.elvizo.core.api.models.PostExtension();
            identity$$0.put(identity$$2, postExtension$$0);
            HashMap<String, String> hashMap$$0;
            // Stylesheets size, which write sends first. For example, 2 means four strings follow
            // as two key-value pairs.
            int int$$0 = parcel$$0.readInt();
            if (int$$0 <= -1) {
                hashMap$$0 = null;
            } else {
                // Capacity comes from MapsUtil.initialHashMapCapacity applied to the entry count,
                // not from the raw count.
                hashMap$$0 = new HashMap<String, String>(org.parceler.MapsUtil.initialHashMapCapacity(int$$0));
                for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
                    // Key then value, matching write; swapping these two reads would silently
                    // invert every entry.
                    String key$$0 = parcel$$0.readString();
                    String value$$0 = parcel$$0.readString();
                    String value = value$$0;
                    // A repeated key would replace the earlier value, leaving the map smaller than
                    // the count read.
                    hashMap$$0.put(key$$0, value);
                }
            }
            postExtension$$0.stylesheets = hashMap$$0;
            HashMap<String, String> hashMap$$1;
            // Second block is snippets, matching write's order rather than the order of the
            // fields.
            int int$$2 = parcel$$0.readInt();
            if (int$$2 <= -1) {
                hashMap$$1 = null;
            } else {
                hashMap$$1 = new HashMap<String, String>(org.parceler.MapsUtil.initialHashMapCapacity(int$$2));
                for (int int$$3 = 0; int$$3 < int$$2; int$$3++) {
                    String key$$1 = parcel$$0.readString();
                    String value$$1 = parcel$$0.readString();
                    String value$$0$$0 = value$$1;
                    hashMap$$1.put(key$$1, value$$0$$0);
                }
            }
            postExtension$$0.snippets = hashMap$$1;
            HashMap<String, String> hashMap$$2;
            // Third block is scripts; after it the parcel position sits just past this object's
            // data.
            int int$$4 = parcel$$0.readInt();
            if (int$$4 <= -1) {
                hashMap$$2 = null;
            } else {
                hashMap$$2 = new HashMap<String, String>(org.parceler.MapsUtil.initialHashMapCapacity(int$$4));
                for (int int$$5 = 0; int$$5 < int$$4; int$$5++) {
                    String key$$2 = parcel$$0.readString();
                    String value$$2 = parcel$$0.readString();
                    String value$$0$$1 = value$$2;
                    hashMap$$2.put(key$$2, value$$0$$1);
                }
            }
            postExtension$$0.scripts = hashMap$$2;
            // The parcel's leading int is registered only after all three maps are set, so a later
            // reference carrying that int gets the fully filled instance.
            identity$$0.put(identity$$1, postExtension$$0);
        }
        return postExtension$$0;
    }

    /**
     * Android looks up this static field by name to unparcel the wrapper; each call starts a new
     * IdentityCollection for that read.
     */
    public static final Parcelable.Creator<PostExtension$$Parcelable> CREATOR = new Parcelable.Creator<PostExtension$$Parcelable>() {
        @Override
        public PostExtension$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new PostExtension$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public PostExtension$$Parcelable[] newArray(int size) {
            return new PostExtension$$Parcelable[size];
        }
    };
}

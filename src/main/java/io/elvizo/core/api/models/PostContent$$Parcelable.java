/*
 * Wraps a PostContent so it can pass through an Android Parcel. writeToParcel hands the wrapped
 * object to the static write with a fresh IdentityCollection, and CREATOR.createFromParcel does
 * the same with read, then wraps whatever read returns. write puts a leading int from the
 * collection first. read takes that int first to decide between rebuilding the object from the
 * fields that follow and returning an instance it already holds.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class PostContent$$Parcelable implements Parcelable, ParcelWrapper<io.elvizo.core.api.models.PostContent> {
    /**
     * Set only by the constructor; writeToParcel serializes it and getParcel returns it.
     */
    private PostContent postContent$$0;

    public PostContent$$Parcelable(io.elvizo.core.api.models.PostContent postContent$$2) {
        this.postContent$$0 = postContent$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(postContent$$0, parcel$$0, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The fields must be read back in the order written: presence flag, id, then content. If
     * identity$$0.getKey returns anything other than -1, only that int is written and the fields are
     * skipped.
     */
    public static void write(io.elvizo.core.api.models.PostContent postContent$$1, Parcel parcel$$0, int flags, org.parceler.IdentityCollection identity$$0) {
        int identity$$1 = identity$$0.getKey(postContent$$1);
        if (identity$$1 != -1) {
            parcel$$0.writeInt(identity$$1);
        } else {
            parcel$$0.writeInt(identity$$0.put(postContent$$1));
            // A boxed Integer may be null, so a marker int goes first: -1 means null and nothing
            // follows, 1 means the next int is the id; read tests the marker with < 0.
            if (postContent$$1.id == null) {
                parcel$$0.writeInt(-1);
            } else {
                parcel$$0.writeInt(1);
                parcel$$0.writeInt(postContent$$1.id);
            }
            // Content goes last with no marker of its own, so read must take it right after the id
            // block.
            parcel$$0.writeString(postContent$$1.content);
        }
    }

    @Override
    public int describeContents() {
        // Only ints and strings are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public io.elvizo.core.api.models.PostContent getParcel() {
        return postContent$$0;
    }

    /**
     * Example: marker 1 then 42 yields id 42, while marker -1 yields a null id and consumes no
     * further int before the content string.
     */
    public static io.elvizo.core.api.models.PostContent read(Parcel parcel$$0, org.parceler.IdentityCollection identity$$2) {
        int identity$$4 = parcel$$0.readInt();
        if (identity$$2.containsKey(identity$$4)) {
            if (identity$$2.isReserved(identity$$4)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return identity$$2.get(identity$$4);
        }
        // The object can be built only after its fields are read, through its constructor, so a
        // slot is reserved now and filled by the first put below.
        int identity$$1 = identity$$2.reserve();
        Integer id00;
        if (parcel$$0.readInt() < 0) {
            id00 = null;
        } else {
            id00 = parcel$$0.readInt();
        }
        String content00 = parcel$$0.readString();
        io.elvizo.core.api.models.PostContent postContent$$0 = new io.elvizo.core.api.models.PostContent(id00, content00);
        // Registered under both the reserved slot and the leading int from the parcel, so a later
        // leading int equal to identity$$4 returns this same instance.
        identity$$2.put(identity$$1, postContent$$0);
        identity$$2.put(identity$$4, postContent$$0);
        return postContent$$0;
    }

    /**
     * Android looks up this static field by name to unparcel the wrapper; each call starts a new
     * IdentityCollection, so shared references resolve only within one read.
     */
    public static final Parcelable.Creator<PostContent$$Parcelable> CREATOR = new Parcelable.Creator<PostContent$$Parcelable>() {
        @Override
        public PostContent$$Parcelable createFromParcel(Parcel parcel$$4) {
            return new PostContent$$Parcelable(read(parcel$$4, new org.parceler.IdentityCollection()));
        }

        @Override
        public PostContent$$Parcelable[] newArray(int size) {
            return new PostContent$$Parcelable[size];
        }
    };
}

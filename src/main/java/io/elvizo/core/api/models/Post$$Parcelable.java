/*
 * Converts a Post to and from an Android Parcel, field by field, so it can be passed through
 * Intents and Bundles. writeToParcel and CREATOR each start a fresh IdentityCollection and hand
 * off to the static write and read. Those methods call the Author, Category and Thumbnail wrappers
 * with the same collection, so an object that appears twice in one graph is written once and
 * afterwards only referenced by its key. read must consume values in exactly the order write
 * produced them, so any field added, removed or moved on one side must be matched on the other.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;
import org.parceler.MapsUtil;

public class Post$$Parcelable implements Parcelable, ParcelWrapper<Post> {

    /**
     * The wrapped Post; writeToParcel writes it and getParcel returns it.
     */
    private Post post$$0;
    /**
     * Used by the platform to rebuild the wrapper; each call reads with a new IdentityCollection,
     * so shared instances are only recognised within one top-level write.
     */
    public static final Parcelable.Creator<Post$$Parcelable> CREATOR = new Parcelable.Creator<Post$$Parcelable>() {
        @Override
        public Post$$Parcelable createFromParcel(Parcel parcel) {
            return new Post$$Parcelable(Post$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Post$$Parcelable[] newArray(int size) {
            return new Post$$Parcelable[size];
        }
    };

    public Post$$Parcelable(Post post) {
        post$$0 = post;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(post$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the object's key and, only the first time this Post is seen in parcelContext, all of
     * its fields. Callers that embed a Post in a larger graph pass their own parcelContext so that
     * references match across the whole graph.
     */
    public static void write(Post post, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int __id = parcelContext.getKey(post);
        // A key other than -1 means this Post was already written in this context, so only the key
        // goes out and read will return the earlier instance.
        if (__id != -1) {
            parcel.writeInt(__id);
        } else {
            // put registers the Post and returns the key that read will see as its first int.
            parcel.writeInt(parcelContext.put(post));
            // The primitive boolean is written as 1 for true and 0 for false.
            parcel.writeInt(!post.notRelated ? 0 : 1);
            parcel.writeString(post.statusType);
            Post$Author$$Parcelable.write(post.author, parcel, flags, parcelContext);
            parcel.writeString(post.link);
            parcel.writeString(post.description);
            // Nullable numbers use a marker int: -1 alone for null, or 1 followed by the value.
            // For dislikes of 5 this writes 1 then 5, and for null it writes only -1, so read
            // knows to skip the value.
            if (post.dislikes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(post.dislikes.intValue());
            }
            parcel.writeString(post.title);
            parcel.writeString(post.type);
            parcel.writeString(post.url);
            parcel.writeString(post.commentCount);
            if (post.commentStatus == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(post.commentStatus.intValue());
            }
            if (post.interactions == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(post.interactions.intValue());
            }
            parcel.writeString(post.related);
            parcel.writeString(post.shareUrl);
            parcel.writeString(post.id);
            if (post.time == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeLong(post.time.longValue());
            }
            if (post.canComment == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(post.canComment.booleanValue() ? 1 : 0);
            }
            // Arrays write their length in place of the marker, or -1 for null; an empty array
            // writes 0 and reads back as an empty array rather than null.
            if (post.categories == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(post.categories.length);
                Post.Category[] categories = post.categories;
                int length = categories.length;
                for (int index = 0; index < length; ++index) {
                    Post.Category category = categories[index];
                    Post$Category$$Parcelable.write(category, parcel, flags, parcelContext);
                }
            }
            parcel.writeInt(post.viewCount);
            if (post.thumbnails == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(post.thumbnails.size());
                Iterator iterator = post.thumbnails.entrySet().iterator();

                Map.Entry entry;
                // The update clause runs after the body, so each entry is written as its key
                // string followed by its Thumbnail, matching the order read uses when it calls
                // put.
                for (; iterator.hasNext(); Post$Thumbnail$$Parcelable.write((Post.Thumbnail) entry.getValue(), parcel, flags, parcelContext)) {
                    entry = (Map.Entry) iterator.next();
                    parcel.writeString((String) entry.getKey());
                }
            }
            parcel.writeString(post.realId);
            parcel.writeString(post.category);
            if (post.contentType == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(post.contentType.intValue());
            }
            if (post.likes == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(post.likes.intValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Post getParcel() {
        return post$$0;
    }

    /**
     * Rebuilds a Post from the parcel's current position, consuming exactly what write produced
     * and leaving the position after the Post's last field.
     */
    public static Post read(Parcel parcel, IdentityCollection parcelContext) {
        int __id = parcel.readInt();
        Post post;
        // A known id refers to a Post already read in this context, so the same instance is
        // returned and shared, just as it was when written.
        if (parcelContext.containsKey(__id)) {
            // A reserved id belongs to an object that is still being built; meeting it again means
            // a cycle that cannot be resolved, so reading stops with an exception.
            if (parcelContext.isReserved(__id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            post = parcelContext.get(__id);
        } else {
            // The empty Post is registered under the reservation before its fields are read, so
            // nested data that points back to it resolves to this instance instead of failing.
            int reservation = parcelContext.reserve();
            post = new Post();
            parcelContext.put(reservation, post);
            post.notRelated = parcel.readInt() == 1;
            post.statusType = parcel.readString();
            post.author = Post$Author$$Parcelable.read(parcel, parcelContext);
            post.link = parcel.readString();
            post.description = parcel.readString();
            // Only the sign of the marker is checked; any negative value means null, otherwise the
            // value follows.
            if (parcel.readInt() < 0) {
                post.dislikes = null;
            } else {
                post.dislikes = Integer.valueOf(parcel.readInt());
            }

            post.title = parcel.readString();
            post.type = parcel.readString();
            post.url = parcel.readString();
            post.commentCount = parcel.readString();
            if (parcel.readInt() < 0) {
                post.commentStatus = null;
            } else {
                post.commentStatus = Integer.valueOf(parcel.readInt());
            }

            if (parcel.readInt() < 0) {
                post.interactions = null;
            } else {
                post.interactions = Integer.valueOf(parcel.readInt());
            }

            post.related = parcel.readString();
            post.shareUrl = parcel.readString();
            post.id = parcel.readString();
            if (parcel.readInt() < 0) {
                post.time = null;
            } else {
                post.time = Long.valueOf(parcel.readLong());
            }

            if (parcel.readInt() < 0) {
                post.canComment = null;
            } else {
                // Only 1 reads back as true; write produces 1 or 0 after the presence marker.
                post.canComment = Boolean.valueOf(parcel.readInt() == 1);
            }

            int categoryCount = parcel.readInt();
            Post.Category[] categories;
            if (categoryCount < 0) {
                categories = null;
            } else {
                categories = new Post.Category[categoryCount];

                for (int index = 0; index < categoryCount; ++index) {
                    categories[index] = Post$Category$$Parcelable.read(parcel, parcelContext);
                }
            }

            post.categories = categories;
            post.viewCount = parcel.readInt();
            int thumbnailCount = parcel.readInt();
            HashMap<String, Post.Thumbnail> thumbnails;
            if (thumbnailCount < 0) {
                thumbnails = null;
            } else {
                // The map is sized from the entry count so it does not need to grow while being
                // filled.
                thumbnails = new HashMap<>(MapsUtil.initialHashMapCapacity(thumbnailCount));

                for (int index = 0; index < thumbnailCount; ++index) {
                    // Java evaluates arguments left to right, so the key string is read before its
                    // Thumbnail, matching the order in write.
                    thumbnails.put(parcel.readString(), Post$Thumbnail$$Parcelable.read(parcel, parcelContext));
                }
            }

            post.thumbnails = thumbnails;
            post.realId = parcel.readString();
            post.category = parcel.readString();
            if (parcel.readInt() < 0) {
                post.contentType = null;
            } else {
                post.contentType = Integer.valueOf(parcel.readInt());
            }

            if (parcel.readInt() < 0) {
                post.likes = null;
            } else {
                post.likes = Integer.valueOf(parcel.readInt());
            }

            // The Post is also stored under the id read from the parcel, which is how later
            // references to it find this instance.
            parcelContext.put(__id, post);
        }

        return post;
    }
}

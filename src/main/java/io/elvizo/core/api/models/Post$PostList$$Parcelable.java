/*
 * Converts a Post.PostList to and from a Parcel. The layout is the posts list, the slider list and
 * totalItems, with each Post written through the Post wrapper's static methods using one shared
 * IdentityCollection. Unlike the other wrappers, read cannot create its object first, because
 * PostList's fields are final and set only by its constructor. For that reason it reads every
 * value before building the instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Post$PostList$$Parcelable implements Parcelable, ParcelWrapper<Post.PostList> {

    /**
     * The wrapped list; writeToParcel writes it and getParcel returns it.
     */
    private Post.PostList postList$$0;
    public static final Parcelable.Creator<Post$PostList$$Parcelable> CREATOR = new Parcelable.Creator<Post$PostList$$Parcelable>() {
        @Override
        public Post$PostList$$Parcelable createFromParcel(Parcel parcel) {
            return new Post$PostList$$Parcelable(Post$PostList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Post$PostList$$Parcelable[] newArray(int size) {
            return new Post$PostList$$Parcelable[size];
        }
    };

    public Post$PostList$$Parcelable(Post.PostList postList) {
        postList$$0 = postList;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(postList$$0, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the key and, only on first sight, both lists and the total.
     */
    public static void write(Post.PostList postList, Parcel parcel, int flags, IdentityCollection parcelContext) {
        int __id = parcelContext.getKey(postList);
        if (__id != -1) {
            parcel.writeInt(__id);
        } else {
            parcel.writeInt(parcelContext.put(postList));
            // A null list is written as -1. Otherwise the size is written and then each Post, so
            // an empty list writes 0 and reads back as an empty list.
            if (postList.posts == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postList.posts.size());
                Iterator iterator = postList.posts.iterator();

                while (iterator.hasNext()) {
                    Post post = (Post) iterator.next();
                    // Sharing parcelContext means a Post that is in both posts and slider is
                    // written in full only once and then as its key. It is read back as the same
                    // instance in both lists.
                    Post$$Parcelable.write(post, parcel, flags, parcelContext);
                }
            }

            if (postList.slider == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(postList.slider.size());
                Iterator iterator = postList.slider.iterator();

                while (iterator.hasNext()) {
                    Post post = (Post) iterator.next();
                    Post$$Parcelable.write(post, parcel, flags, parcelContext);
                }
            }

            // The total uses the nullable marker: -1 alone for null, or 1 then the value.
            if (postList.totalItems == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(postList.totalItems.intValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Post.PostList getParcel() {
        return postList$$0;
    }

    /**
     * Reads the key and then either returns a known PostList or reads both lists and the total and
     * builds a new one.
     */
    public static Post.PostList read(Parcel parcel, IdentityCollection parcelContext) {
        int __id = parcel.readInt();
        Post.PostList postList;
        if (parcelContext.containsKey(__id)) {
            // A reserved id is a PostList whose contents are still being read; reaching it from
            // inside them is a cycle, so reading stops with an exception.
            if (parcelContext.isReserved(__id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            postList = parcelContext.get(__id);
        } else {
            // The id is reserved while the lists are read, because the instance cannot exist until
            // the constructor gets all three values. Any back-reference to it in the meantime hits
            // the reserved check above.
            int reservation = parcelContext.reserve();
            int postCount = parcel.readInt();
            ArrayList<Post> posts;
            if (postCount < 0) {
                posts = null;
            } else {
                // The capacity comes from the count read, so the list does not need to grow while
                // it is filled.
                posts = new ArrayList<>(postCount);

                for (int index = 0; index < postCount; ++index) {
                    posts.add(Post$$Parcelable.read(parcel, parcelContext));
                }
            }

            int sliderCount = parcel.readInt();
            ArrayList<Post> slider;
            if (sliderCount < 0) {
                slider = null;
            } else {
                slider = new ArrayList<>(sliderCount);

                for (int index = 0; index < sliderCount; ++index) {
                    slider.add(Post$$Parcelable.read(parcel, parcelContext));
                }
            }

            Integer totalItems;
            if (parcel.readInt() < 0) {
                totalItems = null;
            } else {
                totalItems = Integer.valueOf(parcel.readInt());
            }

            // The instance exists only now, after every value has been read; it is then stored
            // under both the reservation and the parcel's id.
            postList = new Post.PostList(posts, slider, totalItems);
            parcelContext.put(reservation, postList);
            parcelContext.put(__id, postList);
        }

        return postList;
    }
}

/*
 * Converts a Comment to and from an Android Parcel, wrapping it so it can be passed around as a
 * Parcelable. write gives each Comment an integer identity in an IdentityCollection and, the first
 * time that Comment is seen, writes all eleven fields in a fixed order. read consumes fields in
 * exactly that order, so the two methods must always change together. A Comment already written in
 * the same pass is stored as its identity alone and is read back as the same object.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Comment$$Parcelable implements Parcelable, ParcelWrapper<Comment>
{
    public static final Parcelable.Creator<Comment$$Parcelable> CREATOR;
    
    /**
     * The wrapped instance, returned by getParcel and serialised by writeToParcel.
     */
    private Comment comment;
    
    static {
        CREATOR = new Parcelable.Creator() {
            public Comment$$Parcelable createFromParcel(final Parcel parcel) {
                // Each unparcel starts with an empty identity collection, so shared instances are
                // only recognised within one parcel.
                return new Comment$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
            }
            
            public Comment$$Parcelable[] newArray(final int n) {
                return new Comment$$Parcelable[n];
            }
        };
    }
    
    public Comment$$Parcelable(final Comment comment) {
        this.comment = comment;
    }
    
    public static Comment read(final Parcel parcel, final org.parceler.IdentityCollection identityMap) {
        final int identity = parcel.readInt();
        Comment comment;
        // A known identity means this Comment was already rebuilt earlier in the same read, so the
        // existing object is reused and no fields are read.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            comment = identityMap.get(identity);
        }
        else {
            // The blank instance is registered before its fields are read, so lookups made during
            // the read can find it. The final put files it under the identity the writer used.
            final int reservedIdentity = identityMap.reserve();
            comment = new Comment();
            identityMap.put(reservedIdentity, comment);
            comment.parent = parcel.readString();
            // a negative marker means the boxed value was null
            comment.depth = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
            // Any int other than 1 reads as false.
            comment.isPlus = (parcel.readInt() == 1);
            comment.name = parcel.readString();
            comment.postId = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
            comment.id = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
            comment.avatar = parcel.readString();
            comment.time = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
            comment.blogId = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
            comment.content = parcel.readString();
            comment.url = parcel.readString();
            identityMap.put(identity, comment);
        }
        return comment;
    }
    
    public static void write(final Comment comment, final Parcel parcel, final int flags, final org.parceler.IdentityCollection identityMap) {
        // A result of -1 means this Comment has not yet been written with this collection.
        final int existingIdentity = identityMap.getKey(comment);
        if (existingIdentity != -1) {
            // Only the identity goes out, and read resolves it to the instance it rebuilt earlier.
            parcel.writeInt(existingIdentity);
        }
        else {
            parcel.writeInt(identityMap.put(comment));
            parcel.writeString(comment.parent);
            // Nullable numbers are written as a marker, -1 for null or 1 for present, followed by
            // the value only when it is present.
            if (comment.depth == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeInt((int)comment.depth);
            }
            parcel.writeInt(comment.isPlus ? 1 : 0);
            parcel.writeString(comment.name);
            if (comment.postId == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeInt((int)comment.postId);
            }
            if (comment.id == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeLong((long)comment.id);
            }
            parcel.writeString(comment.avatar);
            if (comment.time == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeLong((long)comment.time);
            }
            if (comment.blogId == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeInt((int)comment.blogId);
            }
            parcel.writeString(comment.content);
            parcel.writeString(comment.url);
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Comment getParcel() {
        return this.comment;
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        // A fresh collection per call keeps identities local to this one parcel.
        write(this.comment, parcel, n, new org.parceler.IdentityCollection());
    }
}

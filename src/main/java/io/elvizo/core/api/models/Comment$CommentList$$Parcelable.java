/*
 * Serialises a CommentList into a Parcel and back. It writes the total first and then passes each
 * Comment through Comment's own read and write, using one shared IdentityCollection. Because that
 * collection is shared, a Comment that repeats in the list, or the list itself seen again, is
 * written in full once and afterwards only as its identity. On reading, each repeat resolves to
 * that same instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.ParcelWrapper;

public class Comment$CommentList$$Parcelable implements Parcelable, ParcelWrapper<Comment.CommentList>
{
    public static final Parcelable.Creator<Comment$CommentList$$Parcelable> CREATOR;
    
    private Comment.CommentList commentList;
    
    static {
        CREATOR = new Parcelable.Creator() {
            public Comment$CommentList$$Parcelable createFromParcel(final Parcel parcel) {
                return new Comment$CommentList$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
            }
            
            public Comment$CommentList$$Parcelable[] newArray(final int n) {
                return new Comment$CommentList$$Parcelable[n];
            }
        };
    }
    
    public Comment$CommentList$$Parcelable(final Comment.CommentList commentList) {
        this.commentList = commentList;
    }
    
    public static Comment.CommentList read(final Parcel parcel, final org.parceler.IdentityCollection identityMap) {
        ArrayList<Comment> comments = null;
        final int identity = parcel.readInt();
        Comment.CommentList commentList;
        // If this identity was seen earlier in this read, that list is returned instead of parsing
        // fields again. A still-reserved identity means a loop, and the read aborts.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            commentList = identityMap.get(identity);
        }
        else {
            final int reservedIdentity = identityMap.reserve();
            commentList = new Comment.CommentList();
            identityMap.put(reservedIdentity, commentList);
            // Uses the same marker scheme as Comment: -1 alone for null, otherwise 1 followed by
            // the value.
            commentList.total = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
            // a negative size means the list was null
            final int size = parcel.readInt();
            // A size of 0 yields an empty list, which differs from the null produced by -1.
            if (size >= 0) {
                comments = new ArrayList<>(size);
                for (int i = 0; i < size; i++) {
                    // Passing identityMap on lets repeated comments resolve to one object.
                    comments.add(Comment$$Parcelable.read(parcel, identityMap));
                }
            }
            commentList.comments = comments;
            identityMap.put(identity, commentList);
        }
        return commentList;
    }
    
    public static void write(final Comment.CommentList commentList, final Parcel parcel, final int flags, final org.parceler.IdentityCollection identityMap) {
        final int existingIdentity = identityMap.getKey(commentList);
        // The list was already written with this collection, so only its identity is emitted.
        if (existingIdentity != -1) {
            parcel.writeInt(existingIdentity);
        }
        else {
            parcel.writeInt(identityMap.put(commentList));
            if (commentList.total == null) {
                parcel.writeInt(-1);
            }
            else {
                parcel.writeInt(1);
                parcel.writeInt((int)commentList.total);
            }
            if (commentList.comments == null) {
                parcel.writeInt(-1);
            }
            else {
                // For example, a list [a, a] writes size 2, then a's full record, then just a's
                // identity. It reads back as two references to one Comment.
                parcel.writeInt(commentList.comments.size());
                for (final Comment comment : commentList.comments) {
                    Comment$$Parcelable.write(comment, parcel, flags, identityMap);
                }
            }
        }
    }
    
    public int describeContents() {
        return 0;
    }
    
    public Comment.CommentList getParcel() {
        return this.commentList;
    }
    
    public void writeToParcel(final Parcel parcel, final int n) {
        // A new collection per call means identities are never shared across separate parcels.
        write(this.commentList, parcel, n, new org.parceler.IdentityCollection());
    }
}

/*
 * Reads and writes an AppInfo.Content tree: children are written recursively through this same
 * wrapper, followed by postCount, optional id, title, optional type, a thumbnail map, content and
 * key. Nullable Integers use -1 for null, and lists and the map use -1 for null or their size.
 * Each map entry is a string key followed by a thumbnail from the Post thumbnail wrapper. Because
 * every call shares one IdentityCollection, a Content reachable from several parents is written
 * once and read back as one instance.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Content$$Parcelable implements Parcelable, ParcelWrapper<AppInfo.Content> {
    public static final Parcelable.Creator<AppInfo$Content$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Content$$Parcelable>() {
        @Override
        public AppInfo$Content$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Content$$Parcelable(AppInfo$Content$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Content$$Parcelable[] newArray(int size) {
            return new AppInfo$Content$$Parcelable[size];
        }
    };
    private AppInfo.Content wrapped;

    public AppInfo$Content$$Parcelable(AppInfo.Content content) {
        super();
        this.wrapped = content;
    }

    /**
     * Returns the instance already read for this key, or builds a new Content, reading its
     * children before its own scalar fields, the order write emits them.
     */
    public static AppInfo.Content read(Parcel parcel, IdentityCollection repository) {
        AppInfo.Content content;
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            content = repository.get(identity);
        } else {
            AppInfo.Content created = new AppInfo.Content();
            // Registered before the children are read, at the same point where write registers the
            // node before writing them.
            repository.put(repository.reserve(), created);
            int listSize = parcel.readInt();
            // -1 leaves children null; 0 gives an empty list; n reads n nested Content records,
            // each of which may carry its own children.
            ArrayList<AppInfo.Content> children = listSize < 0 ? null : new ArrayList<AppInfo.Content>(listSize);
            if (children != null) {
                for (int index = 0; index < listSize; ++index) {
                    children.add(AppInfo$Content$$Parcelable.read(parcel, repository));
                }
            }
            created.children = children;
            created.postCount = parcel.readInt();
            // The same marker variable serves id and then type: a negative value means null and no
            // value int follows.
            int marker = parcel.readInt();
            created.id = marker >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            created.title = parcel.readString();
            marker = parcel.readInt();
            created.type = marker >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            int size = parcel.readInt();
            // -1 leaves thumbnails null; otherwise the map is sized from the entry count and
            // filled with that many key-thumbnail pairs.
            HashMap<String, Post.Thumbnail> hashMap = size < 0 ? null : new HashMap<String, Post.Thumbnail>(MapsUtil.initialHashMapCapacity(size));
            if (hashMap != null) {
                for (int index = 0; index < size; ++index) {
                    hashMap.put(parcel.readString(), Post$Thumbnail$$Parcelable.read(parcel, repository));
                }
            }
            created.thumbnails = hashMap;
            created.content = parcel.readString();
            created.key = parcel.readString();
            repository.put(identity, created);
            content = created;
        }
        return content;
    }

    public static void write(AppInfo.Content object, Parcel parcel, int flags, IdentityCollection repository) {
        int index = repository.getKey(object);
        if (index != -1) {
            parcel.writeInt(index);
            return;
        }
        // The object is in the collection before its children are written, so a child that leads
        // back to this node writes only its key instead of recursing.
        parcel.writeInt(repository.put(object));
        if (object.children == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(object.children.size());
            for (AppInfo.Content child : object.children) {
                AppInfo$Content$$Parcelable.write(child, parcel, flags, repository);
            }
        }

        parcel.writeInt(object.postCount);
        if (object.id == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(object.id.intValue());
        }
        parcel.writeString(object.title);
        if (object.type == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(object.type.intValue());
        }
        if (object.thumbnails == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(object.thumbnails.size());
            // Entries follow the HashMap's iteration order, which is unspecified; since every
            // value carries its own key, the rebuilt map does not depend on that order.
            for (Map.Entry<String, Post.Thumbnail> entry : object.thumbnails.entrySet()) {
                parcel.writeString(entry.getKey());
                Post$Thumbnail$$Parcelable.write(entry.getValue(), parcel, flags, repository);
            }
        }
        parcel.writeString(object.content);
        parcel.writeString(object.key);
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.Content getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Content$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

/*
 * Reads and writes an AppInfo.WpBlog as its identity key followed by three strings: hostname,
 * siteurl and disqusUrl. A blog already in the shared IdentityCollection is written as its key
 * alone, and read returns the instance it already holds for that key.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$WpBlog$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.WpBlog> {
    public static final Parcelable.Creator<AppInfo$WpBlog$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$WpBlog$$Parcelable>() {
        @Override
        public AppInfo$WpBlog$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$WpBlog$$Parcelable(AppInfo$WpBlog$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$WpBlog$$Parcelable[] newArray(int size) {
            return new AppInfo$WpBlog$$Parcelable[size];
        }
    };
    private AppInfo.WpBlog wrapped;

    public AppInfo$WpBlog$$Parcelable(AppInfo.WpBlog blog) {
        super();
        this.wrapped = blog;
    }

    /**
     * A known key returns the existing instance, a reserved one throws, and an unknown key is
     * followed by the three strings.
     */
    public static AppInfo.WpBlog read(Parcel parcel, IdentityCollection repository) {
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory" +
                                ".");
            }
            return repository.get(identity);
        } else {
            AppInfo.WpBlog blog = new AppInfo.WpBlog();
            // Registered before the strings are read, matching write, which registers the blog
            // before writing them.
            repository.put(repository.reserve(), blog);
            // hostname, siteurl, disqusUrl is the stream order, and it is the only link between
            // each string and its field.
            blog.hostname = parcel.readString();
            blog.siteurl = parcel.readString();
            // A null or empty disqusUrl comes back as written, and AppInfo.isDisqusEnabled treats
            // either as off.
            blog.disqusUrl = parcel.readString();
            repository.put(identity, blog);
            return blog;
        }
    }

    public static void write(AppInfo.WpBlog object, Parcel parcel, int flags, IdentityCollection repository) {
        int identity = repository.getKey(object);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        } else {
            // The key is written first so read can tell a new record from a back-reference.
            parcel.writeInt(repository.put(object));
            parcel.writeString(object.hostname);
            parcel.writeString(object.siteurl);
            parcel.writeString(object.disqusUrl);
            return;
        }
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.WpBlog getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$WpBlog$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

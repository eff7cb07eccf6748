/*
 * Converts an AppInfo and everything it references to and from an Android Parcel, handing each
 * nested model to its own wrapper's static read or write. write emits an identity int and then
 * every field in one fixed order, and read consumes that same order, so changing one side alone
 * shifts every later value onto the wrong field. One IdentityCollection is passed through all
 * nested calls, so an object reached twice is written once and afterwards only by its key. CREATOR
 * and writeToParcel each start a fresh collection, which limits shared identity to a single parcel
 * operation.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo> {
    /**
     * Used when a parcel is unwrapped into this type; a new IdentityCollection per call means keys
     * from one parcel never resolve against another.
     */
    public static final Parcelable.Creator<AppInfo$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$$Parcelable>() {
        @Override
        public AppInfo$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$$Parcelable(AppInfo$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$$Parcelable[] newArray(int size) {
            return new AppInfo$$Parcelable[size];
        }
    };
    private AppInfo wrapped;

    public AppInfo$$Parcelable(AppInfo appInfo) {
        super();
        this.wrapped = appInfo;
    }

    /**
     * Returns the instance already read for the leading key, or builds a new AppInfo by reading
     * fields in exactly the order write emits them.
     */
    public static AppInfo read(Parcel parcel, IdentityCollection repository) {
        ArrayList<AppInfo.Page> pages = null;
        // Replaced below by the stored flag; only a stored 1 leaves it true, and any other int
        // makes it false.
        boolean deeplinking = true;
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            // A key that is known but still marked reserved ends reading with
            // ParcelerRuntimeException instead of returning an instance.
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo appInfo = new AppInfo();
            // Registers the empty instance before any nested read, mirroring write, which
            // registers the object before writing its children.
            repository.put(repository.reserve(), appInfo);
            appInfo.wpBlog = AppInfo$WpBlog$$Parcelable.read(parcel, repository);
            appInfo.settings = AppInfo$Settings$$Parcelable.read(parcel, repository);
            appInfo.hasBranding = parcel.readInt() == 1;
            appInfo.disqusApiKey = parcel.readString();
            appInfo.interstitial = AppInfo$InterstitialInfo$$Parcelable.read(parcel, repository);
            appInfo.icons = AppInfo$Icons$$Parcelable.read(parcel, repository);
            appInfo.ghostBlogInfo = AppInfo$GhostBlogInfo$$Parcelable.read(parcel, repository);
            appInfo.logos = AppInfo$Logos$$Parcelable.read(parcel, repository);
            appInfo.plus = AppInfo$PlusPayload$$Parcelable.read(parcel, repository);
            // Nullable Integer: a negative marker (write uses -1) means null and nothing more is
            // read; otherwise one value int follows, so 1 then 42 gives 42.
            int serverCountFlag = parcel.readInt();
            appInfo.serverCount = serverCountFlag >= 0 ? Integer.valueOf(parcel.readInt()) : null;
            appInfo.noPushTopics = parcel.readInt() == 1;
            appInfo.pushIcons = AppInfo$Icons$$Parcelable.read(parcel, repository);
            // -1 leaves pages null rather than empty; 0 gives an empty list; 3 reads three Page
            // records one after another.
            int pageCount = parcel.readInt();
            if (pageCount >= 0) {
                pages = new ArrayList<>(pageCount);

                int index;
                for (index = 0; index < pageCount; ++index) {
                    pages.add(AppInfo$Page$$Parcelable.read(parcel, repository));
                }
            }

            appInfo.pages = pages;
            appInfo.defaultLanguage = parcel.readString();
            appInfo.design = AppInfo$Design$$Parcelable.read(parcel, repository);
            appInfo.admobInfo = AppInfo$AdmobInfo$$Parcelable.read(parcel, repository);
            appInfo.name = parcel.readString();
            appInfo.bundleName = parcel.readString();
            appInfo.shareUrl = parcel.readString();
            appInfo.tutorial = parcel.readInt() == 1;
            appInfo.analyticsId = parcel.readString();
            if (parcel.readInt() != 1) {
                deeplinking = false;
            }

            appInfo.deeplinking = deeplinking;
            appInfo.splash = AppInfo$Icons$$Parcelable.read(parcel, repository);
            appInfo.hash = parcel.readString();
            // Stores the finished object under the key the writer assigned, so later occurrences
            // of that key in this parcel return it.
            repository.put(identity, appInfo);
            return appInfo;
        }
    }

    public static void write(AppInfo object, Parcel parcel, int flags, IdentityCollection repository) {
        int value = repository.getKey(object);
        // -1 means this object is not yet in the collection; any other value is its existing key,
        // which is written alone in place of the fields.
        if (value != -1) {
            parcel.writeInt(value);
            return;
        }
        // put assigns the new key before any nested write, so a reference back to this object met
        // further down emits only that key.
        parcel.writeInt(repository.put(object));
        AppInfo$WpBlog$$Parcelable.write(object.wpBlog, parcel, flags, repository);
        AppInfo$Settings$$Parcelable.write(object.settings, parcel, flags, repository);
        parcel.writeInt(object.hasBranding ? 1 : 0);
        parcel.writeString(object.disqusApiKey);
        AppInfo$InterstitialInfo$$Parcelable.write(object.interstitial, parcel, flags, repository);
        AppInfo$Icons$$Parcelable.write(object.icons, parcel, flags, repository);
        AppInfo$GhostBlogInfo$$Parcelable.write(object.ghostBlogInfo, parcel, flags, repository);
        AppInfo$Logos$$Parcelable.write(object.logos, parcel, flags, repository);
        AppInfo$PlusPayload$$Parcelable.write(object.plus, parcel, flags, repository);
        // Null is one int, -1; a present value is two ints, 1 then the value, matching the marker
        // test in read.
        if (object.serverCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(object.serverCount.intValue());
        }
        parcel.writeInt(object.noPushTopics ? 1 : 0);
        AppInfo$Icons$$Parcelable.write(object.pushIcons, parcel, flags, repository);
        // The list goes out as -1 when null, otherwise as its size followed by each Page, and read
        // uses that size as its loop count.
        if (object.pages == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(object.pages.size());
            for (AppInfo.Page page : object.pages) {
                AppInfo$Page$$Parcelable.write(page, parcel, flags, repository);
            }
        }
        parcel.writeString(object.defaultLanguage);
        AppInfo$Design$$Parcelable.write(object.design, parcel, flags, repository);
        AppInfo$AdmobInfo$$Parcelable.write(object.admobInfo, parcel, flags, repository);
        parcel.writeString(object.name);
        parcel.writeString(object.bundleName);
        parcel.writeString(object.shareUrl);
        parcel.writeInt(object.tutorial ? 1 : 0);
        parcel.writeString(object.analyticsId);
        parcel.writeInt(object.deeplinking ? 1 : 0);
        AppInfo$Icons$$Parcelable.write(object.splash, parcel, flags, repository);
        parcel.writeString(object.hash);
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

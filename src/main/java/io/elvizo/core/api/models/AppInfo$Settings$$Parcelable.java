/*
 * Reads and writes an AppInfo.Settings as its identity key followed by twenty-two boolean flags,
 * each stored as an int 1 or 0 in one fixed order. read sets a flag only when it finds exactly 1.
 * write builds the final int in a local so that one writeInt call serves both cases: the bare key
 * for a Settings already in the IdentityCollection, or the last flag after the other twenty-one.
 * The flag order in read and write must match one for one, since a Parcel keeps no field names.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class AppInfo$Settings$$Parcelable
        implements Parcelable, ParcelWrapper<AppInfo.Settings> {
    public static final Parcelable.Creator<AppInfo$Settings$$Parcelable> CREATOR = new Parcelable.Creator<AppInfo$Settings$$Parcelable>() {
        @Override
        public AppInfo$Settings$$Parcelable createFromParcel(Parcel parcel) {
            return new AppInfo$Settings$$Parcelable(AppInfo$Settings$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public AppInfo$Settings$$Parcelable[] newArray(int size) {
            return new AppInfo$Settings$$Parcelable[size];
        }
    };
    private AppInfo.Settings wrapped;

    public AppInfo$Settings$$Parcelable(AppInfo.Settings settings) {
        super();
        this.wrapped = settings;
    }

    /**
     * Returns the instance already read for this key, or reads the flags into a new Settings; a
     * reserved key throws.
     */
    public static AppInfo.Settings read(Parcel parcel, IdentityCollection repository) {
        // Flipped to false below unless the last stored int is exactly 1.
        boolean shareApplink = true;
        int identity = parcel.readInt();
        if (repository.containsKey(identity)) {
            if (repository.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or "
                                + "@ParcelFactory.");
            }
            return repository.get(identity);
        } else {
            AppInfo.Settings settings = new AppInfo.Settings();
            repository.put(repository.reserve(), settings);
            // Any stored int other than 1 reads as false; write only ever emits 1 or 0.
            settings.generalTutorialDisable = parcel.readInt() == 1;
            settings.postsCommentsDisable = parcel.readInt() == 1;
            settings.design5GradientDisable = parcel.readInt() == 1;
            settings.design5MenuHeader = parcel.readInt() == 1;
            settings.postsHeaderAlignRight = parcel.readInt() == 1;
            settings.postsSingleDateHide = parcel.readInt() == 1;
            settings.postsCommentcountHide = parcel.readInt() == 1;
            settings.pagesSettingsTopicselectionDisable = parcel.readInt() == 1;
            settings.postsSharebuttonHide = parcel.readInt() == 1;
            settings.design2PostListAuthor = parcel.readInt() == 1;
            settings.postsDimRead = parcel.readInt() == 1;
            settings.postsPrevnext = parcel.readInt() == 1;
            settings.pagesPlusEnable = parcel.readInt() == 1;
            settings.postsListViewsShow = parcel.readInt() == 1;
            settings.postsListDateHide = parcel.readInt() == 1;
            settings.pagesSliderAutoSlide = parcel.readInt() == 1;
            settings.postsSwipePrev = parcel.readInt() == 1;
            settings.postsSharebarHide = parcel.readInt() == 1;
            settings.pagesWebsiteHeaderEnable = parcel.readInt() == 1;
            settings.postsSwipeNext = parcel.readInt() == 1;
            settings.postsRelatedDisable = parcel.readInt() == 1;
            // The same test as the other flags, written as a branch: an int of 0 or 2 both give
            // false.
            if (parcel.readInt() != 1) {
                shareApplink = false;
            }

            settings.postsShareApplink = shareApplink;
            // Stored under the writer's key only after every flag is set, so later references
            // receive the complete object.
            repository.put(identity, settings);
            return settings;
        }
    }

    public static void write(AppInfo.Settings object, Parcel parcel, int flags, IdentityCollection repository) {
        // Holds either the known identity or the last flag; written once at the end
        int lastValue = 1;
        // For a known Settings, lastValue takes the key and none of the flags are written; key 3,
        // for example, produces the single int 3.
        int identity = repository.getKey(object);
        if (identity != -1) {
            lastValue = identity;
        } else {
            // A new object is registered here, before its flags, and its key is written first.
            parcel.writeInt(repository.put(object));
            parcel.writeInt(object.generalTutorialDisable ? 1 : 0);
            parcel.writeInt(object.postsCommentsDisable ? 1 : 0);
            parcel.writeInt(object.design5GradientDisable ? 1 : 0);
            parcel.writeInt(object.design5MenuHeader ? 1 : 0);
            parcel.writeInt(object.postsHeaderAlignRight ? 1 : 0);
            parcel.writeInt(object.postsSingleDateHide ? 1 : 0);
            parcel.writeInt(object.postsCommentcountHide ? 1 : 0);
            parcel.writeInt(object.pagesSettingsTopicselectionDisable ? 1 : 0);
            parcel.writeInt(object.postsSharebuttonHide ? 1 : 0);
            parcel.writeInt(object.design2PostListAuthor ? 1 : 0);
            parcel.writeInt(object.postsDimRead ? 1 : 0);
            parcel.writeInt(object.postsPrevnext ? 1 : 0);
            parcel.writeInt(object.pagesPlusEnable ? 1 : 0);
            parcel.writeInt(object.postsListViewsShow ? 1 : 0);
            parcel.writeInt(object.postsListDateHide ? 1 : 0);
            parcel.writeInt(object.pagesSliderAutoSlide ? 1 : 0);
            parcel.writeInt(object.postsSwipePrev ? 1 : 0);
            parcel.writeInt(object.postsSharebarHide ? 1 : 0);
            parcel.writeInt(object.pagesWebsiteHeaderEnable ? 1 : 0);
            parcel.writeInt(object.postsSwipeNext ? 1 : 0);
            parcel.writeInt(object.postsRelatedDisable ? 1 : 0);
            // lastValue starts at 1, so it ends as 1 for true and 0 for false, the same encoding
            // as the other flags.
            if (!object.postsShareApplink) {
                lastValue = 0;
            }
        }
        // Writes either the bare key or the last flag; in both branches this is the record's final
        // int.
        parcel.writeInt(lastValue);
    }

    public int describeContents() {
        return 0;
    }

    public AppInfo.Settings getParcel() {
        return this.wrapped;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        AppInfo$Settings$$Parcelable.write(this.wrapped, parcel, flags, new IdentityCollection());
    }
}

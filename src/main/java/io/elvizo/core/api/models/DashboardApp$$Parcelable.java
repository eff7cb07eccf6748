/*
 * Flattens a DashboardApp, with its versions list, icons and statistics, into an Android Parcel
 * and rebuilds it, handing each nested object to its own wrapper's static write and read.
 * writeToParcel and CREATOR each start a fresh IdentityCollection that every nested call of that
 * pass shares, so an object reached twice is written once and later stands as its key alone. read
 * must consume values in the order write emits them: identity key, version count and versions,
 * name, bundleName, id, icons, statistics.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp> {
  /**
   * The wrapped instance; writeToParcel serializes it and getParcel hands it back unchanged.
   */
  private DashboardApp dashboardApp$$0;

  public DashboardApp$$Parcelable(DashboardApp dashboardApp$$2) {
    dashboardApp$$0 = dashboardApp$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(dashboardApp$$0, parcel$$0, flags, new IdentityCollection());
  }

  /**
   * When identity$$0.getKey returns a key other than -1, only that key is written and no fields follow,
   * so read must take the same short path.
   */
  public static void write(DashboardApp object$$0, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(object$$0);
    if (identityKey$$0 != -1) {
      parcel$$3.writeInt(identityKey$$0);
    } else {
      // put registers the object and returns its new key, which goes out first so read can
      // register the rebuilt instance; the nested writes below share this same collection.
      parcel$$3.writeInt(identity$$0.put(object$$0));
      if (object$$0.versions == null) {
        // A count of -1 marks a null list, distinct from an empty list, which writes 0 and then no
        // elements.
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(object$$0.versions.size());
        for (DashboardApp.Version version$$1 : object$$0.versions) {
          DashboardApp$Version$$Parcelable.write(version$$1, parcel$$3, flags$$0, identity$$0);
        }
      }
      parcel$$3.writeString(object$$0.name);
      parcel$$3.writeString(object$$0.bundleName);
      if (object$$0.id == null) {
        parcel$$3.writeInt(-1);
      } else {
        // A nullable Integer is a flag then a value: id 7 writes 1 and 7, while null writes only
        // -1.
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(object$$0.id);
      }
      DashboardApp$Icons$$Parcelable.write(object$$0.icons, parcel$$3, flags$$0, identity$$0);
      DashboardApp$Statistics$$Parcelable.write(object$$0.statistics, parcel$$3, flags$$0, identity$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DashboardApp getParcel() {
    return dashboardApp$$0;
  }

  public static DashboardApp read(Parcel parcel$$5, IdentityCollection identity$$1) {
    DashboardApp dashboardApp$$1;
    int identity$$3 = parcel$$5.readInt();
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      dashboardApp$$1 = identity$$1.get(identity$$3);
    } else {
      // A slot is reserved and filled with the empty instance before the versions and nested
      // objects are read, so they share the collection while this object is still being filled.
      int identity$$2 = identity$$1.reserve();
      dashboardApp$$1 = new DashboardApp();
      identity$$1.put(identity$$2, dashboardApp$$1);
      java.util.List<io.elvizo.core.api.models.DashboardApp.Version> list$$0;
      int count$$0 = parcel$$5.readInt();
      // A negative count, as written for a null list, restores null rather than an empty list.
      if (count$$0 < 0) {
        list$$0 = null;
      } else {
        list$$0 = new ArrayList<io.elvizo.core.api.models.DashboardApp.Version>(count$$0);
        for (int i$$0 = 0; i$$0 < count$$0; i$$0++) {
          (list$$0).add(DashboardApp$Version$$Parcelable.read(parcel$$5, identity$$1));
        }
      }
      dashboardApp$$1.versions = list$$0;
      dashboardApp$$1.name = parcel$$5.readString();
      dashboardApp$$1.bundleName = parcel$$5.readString();
      Integer int$$0;
      // The first int is only the null flag; the value int follows only when the flag is not
      // negative.
      if (parcel$$5.readInt() < 0) {
        int$$0 = null;
      } else {
        int$$0 = parcel$$5.readInt();
      }
      dashboardApp$$1.id = int$$0;
      dashboardApp$$1.icons = DashboardApp$Icons$$Parcelable.read(parcel$$5, identity$$1);
      dashboardApp$$1.statistics = DashboardApp$Statistics$$Parcelable.read(parcel$$5, identity$$1);
      // Registered under the key from the parcel, so a later occurrence of that key in this read
      // returns this instance without reading any fields.
      identity$$1.put(identity$$3, dashboardApp$$1);
    }
    return dashboardApp$$1;
  }

  public static final Parcelable.Creator<DashboardApp$$Parcelable> CREATOR = new Parcelable.Creator<DashboardApp$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public DashboardApp$$Parcelable createFromParcel(Parcel parcel$$7) {
      // Each top-level read gets a new IdentityCollection, just as writeToParcel creates one for each write.
      return new DashboardApp$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public DashboardApp$$Parcelable[] newArray(int size) {
      return new DashboardApp$$Parcelable[size];
    }
  };
}

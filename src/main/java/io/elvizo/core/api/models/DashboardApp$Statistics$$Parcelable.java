/*
 * Serializes DashboardApp.Statistics as three StatContainer entries, pageVisits, installs and
 * users, each written and read by the StatContainer wrapper, which in turn hands its count to the
 * Stats wrapper. All levels share one IdentityCollection per pass, so if two of the three fields
 * point to one container, the second is written as a bare key and read back as the same instance.
 * The three containers must be read in the order they were written.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Statistics$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Statistics> {
  /**
   * Wrapped instance for writeToParcel and getParcel.
   */
  private DashboardApp.Statistics statistics$$0;

  public DashboardApp$Statistics$$Parcelable(DashboardApp.Statistics statistics$$2) {
    statistics$$0 = statistics$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(statistics$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DashboardApp.Statistics object$$0, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(object$$0);
    // A repeat within the pass writes only its earlier key and none of the three containers.
    if (identityKey$$0 != -1) {
      parcel$$3.writeInt(identityKey$$0);
    } else {
      // The returned key is written before the containers so read can register this object first.
      parcel$$3.writeInt(identity$$0.put(object$$0));
      DashboardApp$StatContainer$$Parcelable.write(object$$0.pageVisits, parcel$$3, flags$$0, identity$$0);
      DashboardApp$StatContainer$$Parcelable.write(object$$0.installs, parcel$$3, flags$$0, identity$$0);
      DashboardApp$StatContainer$$Parcelable.write(object$$0.users, parcel$$3, flags$$0, identity$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DashboardApp.Statistics getParcel() {
    return statistics$$0;
  }

  public static DashboardApp.Statistics read(Parcel parcel$$5, IdentityCollection identity$$1) {
    DashboardApp.Statistics statistics$$1;
    int identity$$3 = parcel$$5.readInt();
    // When containsKey(key) is true, no nested containers follow, and the instance comes from get.
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      statistics$$1 = identity$$1.get(identity$$3);
    } else {
      // The instance is put in a reserved slot before its containers are read, so the nested reads
      // find it already in the collection.
      int identity$$2 = identity$$1.reserve();
      statistics$$1 = new DashboardApp.Statistics();
      identity$$1.put(identity$$2, statistics$$1);
      statistics$$1.pageVisits = DashboardApp$StatContainer$$Parcelable.read(parcel$$5, identity$$1);
      statistics$$1.installs = DashboardApp$StatContainer$$Parcelable.read(parcel$$5, identity$$1);
      statistics$$1.users = DashboardApp$StatContainer$$Parcelable.read(parcel$$5, identity$$1);
      // Stored under the key from the parcel so a later repeat of that key in this read returns
      // this object.
      identity$$1.put(identity$$3, statistics$$1);
    }
    return statistics$$1;
  }

  public static final Parcelable.Creator<DashboardApp$Statistics$$Parcelable> CREATOR = new Parcelable.Creator<DashboardApp$Statistics$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public DashboardApp$Statistics$$Parcelable createFromParcel(Parcel parcel$$7) {
      // A new IdentityCollection per top-level read, which pairs with the new one per writeToParcel.
      return new DashboardApp$Statistics$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public DashboardApp$Statistics$$Parcelable[] newArray(int size) {
      return new DashboardApp$Statistics$$Parcelable[size];
    }
  };
}

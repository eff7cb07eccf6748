/*
 * Carries DashboardApp.StatContainer across an Android Parcel, passing its single count field on
 * to the Stats wrapper with the same parcel and IdentityCollection. The wire form is the
 * container's identity key followed by the Stats entry, and a container already written in the
 * pass leaves only its key. read unwinds the same layout, creating the container before reading
 * its Stats.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$StatContainer$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.StatContainer> {
  /**
   * The wrapped container, written by writeToParcel and returned by getParcel.
   */
  private DashboardApp.StatContainer statContainer$$0;

  public DashboardApp$StatContainer$$Parcelable(DashboardApp.StatContainer statContainer$$2) {
    statContainer$$0 = statContainer$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(statContainer$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DashboardApp.StatContainer object$$0, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$0) {
    // A key other than -1 means this container was written earlier in the same pass, so only that
    // key goes out.
    int identityKey$$0 = identity$$0.getKey(object$$0);
    if (identityKey$$0 != -1) {
      parcel$$3.writeInt(identityKey$$0);
    } else {
      parcel$$3.writeInt(identity$$0.put(object$$0));
      // Shares identity$$0, so a Stats object also referenced elsewhere in the pass is written
      // once.
      DashboardApp$Stats$$Parcelable.write(object$$0.count, parcel$$3, flags$$0, identity$$0);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DashboardApp.StatContainer getParcel() {
    return statContainer$$0;
  }

  public static DashboardApp.StatContainer read(Parcel parcel$$5, IdentityCollection identity$$1) {
    DashboardApp.StatContainer statContainer$$1;
    int identity$$3 = parcel$$5.readInt();
    // When containsKey(key) is true, nothing else for this object is in the parcel, so count must not be
    // read.
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      statContainer$$1 = identity$$1.get(identity$$3);
    } else {
      // Reserved and filled before count is read, so the nested Stats read sees this container
      // already in the collection.
      int identity$$2 = identity$$1.reserve();
      statContainer$$1 = new DashboardApp.StatContainer();
      identity$$1.put(identity$$2, statContainer$$1);
      statContainer$$1.count = DashboardApp$Stats$$Parcelable.read(parcel$$5, identity$$1);
      identity$$1.put(identity$$3, statContainer$$1);
    }
    return statContainer$$1;
  }

  public static final Parcelable.Creator<DashboardApp$StatContainer$$Parcelable> CREATOR = new Parcelable.Creator<DashboardApp$StatContainer$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public DashboardApp$StatContainer$$Parcelable createFromParcel(Parcel parcel$$7) {
      // Each top-level read starts an empty IdentityCollection, matching the fresh one
      // writeToParcel uses.
      return new DashboardApp$StatContainer$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public DashboardApp$StatContainer$$Parcelable[] newArray(int size) {
      return new DashboardApp$StatContainer$$Parcelable[size];
    }
  };
}

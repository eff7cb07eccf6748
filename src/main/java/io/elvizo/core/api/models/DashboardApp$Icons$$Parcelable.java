/*
 * Writes and restores DashboardApp.Icons, four nullable strings, through an Android Parcel, using
 * an IdentityCollection so one instance reached twice in a pass is written in full only once.
 * write emits the identity key, then _60, _200, _120 and full, and read must take them back in
 * that same order, since the strings carry no names.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Icons$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Icons> {
  /**
   * Held for writeToParcel and returned unchanged by getParcel.
   */
  private DashboardApp.Icons icons$$0;

  public DashboardApp$Icons$$Parcelable(DashboardApp.Icons icons$$2) {
    icons$$0 = icons$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(icons$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DashboardApp.Icons object$$0, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$0) {
    // getKey yields -1 for an object not yet written in this pass; any other value means only the
    // key is emitted.
    int identityKey$$0 = identity$$0.getKey(object$$0);
    if (identityKey$$0 != -1) {
      parcel$$3.writeInt(identityKey$$0);
    } else {
      // The key from put goes ahead of the fields so read can tell a first occurrence from a
      // repeat.
      parcel$$3.writeInt(identity$$0.put(object$$0));
      // writeString accepts null and readString returns it as null, so these strings need no null
      // flag.
      parcel$$3.writeString(object$$0._60);
      parcel$$3.writeString(object$$0._200);
      parcel$$3.writeString(object$$0._120);
      parcel$$3.writeString(object$$0.full);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DashboardApp.Icons getParcel() {
    return icons$$0;
  }

  public static DashboardApp.Icons read(Parcel parcel$$5, IdentityCollection identity$$1) {
    DashboardApp.Icons icons$$1;
    int identity$$3 = parcel$$5.readInt();
    // When identity$$1.containsKey(key) is true, no fields follow in the parcel. The instance comes from get
    // instead of being built.
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      icons$$1 = identity$$1.get(identity$$3);
    } else {
      // The empty instance is put in a reserved slot before its strings are read.
      int identity$$2 = identity$$1.reserve();
      icons$$1 = new DashboardApp.Icons();
      identity$$1.put(identity$$2, icons$$1);
      icons$$1._60 = parcel$$5.readString();
      icons$$1._200 = parcel$$5.readString();
      icons$$1._120 = parcel$$5.readString();
      icons$$1.full = parcel$$5.readString();
      // Also stored under the parcel's key so later repeats in this read resolve to this object.
      identity$$1.put(identity$$3, icons$$1);
    }
    return icons$$1;
  }

  public static final Parcelable.Creator<DashboardApp$Icons$$Parcelable> CREATOR = new Parcelable.Creator<DashboardApp$Icons$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public DashboardApp$Icons$$Parcelable createFromParcel(Parcel parcel$$7) {
      // A new IdentityCollection per top-level read, which matches the new one used per writeToParcel.
      return new DashboardApp$Icons$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public DashboardApp$Icons$$Parcelable[] newArray(int size) {
      return new DashboardApp$Icons$$Parcelable[size];
    }
  };
}

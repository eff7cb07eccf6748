/*
 * Moves DashboardApp.Stats, three nullable Integer counters total, today and thisMonth, through an
 * Android Parcel. Each counter is written as a flag int and, when present, a value int, and read
 * tests the flag before reading a value, so both methods must keep the same field order. An
 * IdentityCollection shared over the pass means a Stats reached twice is written once and
 * afterwards appears as its key alone.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Stats$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Stats> {
  /**
   * Wrapped value, serialized by writeToParcel and returned by getParcel.
   */
  private DashboardApp.Stats stats$$0;

  public DashboardApp$Stats$$Parcelable(DashboardApp.Stats stats$$2) {
    stats$$0 = stats$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(stats$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DashboardApp.Stats object$$0, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(object$$0);
    // Only the earlier key is written for a Stats already seen in this pass.
    if (identityKey$$0 != -1) {
      parcel$$3.writeInt(identityKey$$0);
    } else {
      parcel$$3.writeInt(identity$$0.put(object$$0));
      // A null counter writes -1 and no value; total 0 writes 1 then 0, so zero stays distinct
      // from null.
      if (object$$0.total == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(object$$0.total);
      }
      if (object$$0.today == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(object$$0.today);
      }
      if (object$$0.thisMonth == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(object$$0.thisMonth);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DashboardApp.Stats getParcel() {
    return stats$$0;
  }

  public static DashboardApp.Stats read(Parcel parcel$$5, IdentityCollection identity$$1) {
    DashboardApp.Stats stats$$1;
    int identity$$3 = parcel$$5.readInt();
    // When containsKey(key) is true, none of the three flag/value pairs follow in the parcel.
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      stats$$1 = identity$$1.get(identity$$3);
    } else {
      // Reserved and filled before the fields are read, then stored again under the parcel's key
      // at the end.
      int identity$$2 = identity$$1.reserve();
      stats$$1 = new DashboardApp.Stats();
      identity$$1.put(identity$$2, stats$$1);
      Integer int$$0;
      // Trace: parcel ints 1, 42, -1, 1, 5 give total 42, today null and thisMonth 5.
      if (parcel$$5.readInt() < 0) {
        int$$0 = null;
      } else {
        int$$0 = parcel$$5.readInt();
      }
      stats$$1.total = int$$0;
      Integer int$$1;
      if (parcel$$5.readInt() < 0) {
        int$$1 = null;
      } else {
        int$$1 = parcel$$5.readInt();
      }
      stats$$1.today = int$$1;
      Integer int$$2;
      if (parcel$$5.readInt() < 0) {
        int$$2 = null;
      } else {
        int$$2 = parcel$$5.readInt();
      }
      stats$$1.thisMonth = int$$2;
      // Later repeats of this key in the same read resolve to this instance.
      identity$$1.put(identity$$3, stats$$1);
    }
    return stats$$1;
  }

  public static final Parcelable.Creator<DashboardApp$Stats$$Parcelable> CREATOR = new Parcelable.Creator<DashboardApp$Stats$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public DashboardApp$Stats$$Parcelable createFromParcel(Parcel parcel$$7) {
      // Fresh IdentityCollection per top-level read, matching the one writeToParcel creates.
      return new DashboardApp$Stats$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public DashboardApp$Stats$$Parcelable[] newArray(int size) {
      return new DashboardApp$Stats$$Parcelable[size];
    }
  };
}

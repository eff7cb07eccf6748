/*
 * Writes and reads DashboardApp.Version, a mix of nullable strings and nullable Integers, to and
 * from an Android Parcel. The wire order is the identity key, borderColor, color, plattform,
 * description, id, title, version, key and notify; read takes them back in that same order because
 * values carry no names. Integers go as a flag int and, if present, a value int, while strings
 * rely on the parcel's own null handling. An IdentityCollection shared by the pass, including the
 * DashboardApp wrapper that writes each list element, turns repeats into bare keys.
 */
package io.elvizo.core.api.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class DashboardApp$Version$$Parcelable
    implements Parcelable, ParcelWrapper<DashboardApp.Version> {
  /**
   * Wrapped instance for writeToParcel and getParcel.
   */
  private DashboardApp.Version version$$0;

  public DashboardApp$Version$$Parcelable(DashboardApp.Version version$$2) {
    version$$0 = version$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(version$$0, parcel$$0, flags, new IdentityCollection());
  }

  public static void write(DashboardApp.Version object$$0, Parcel parcel$$3, int flags$$0, IdentityCollection identity$$0) {
    int identityKey$$0 = identity$$0.getKey(object$$0);
    // A Version already written in this pass, for example the same object twice in a versions
    // list, sends only its earlier key.
    if (identityKey$$0 != -1) {
      parcel$$3.writeInt(identityKey$$0);
    } else {
      // put assigns and returns the key that read uses to register the rebuilt Version.
      parcel$$3.writeInt(identity$$0.put(object$$0));
      parcel$$3.writeString(object$$0.borderColor);
      parcel$$3.writeString(object$$0.color);
      // -1 alone means null; otherwise 1 then the value, so plattform 2 writes 1 and 2.
      if (object$$0.plattform == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(object$$0.plattform);
      }
      parcel$$3.writeString(object$$0.description);
      if (object$$0.id == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(object$$0.id);
      }
      parcel$$3.writeString(object$$0.title);
      parcel$$3.writeString(object$$0.version);
      parcel$$3.writeString(object$$0.key);
      if (object$$0.notify == null) {
        parcel$$3.writeInt(-1);
      } else {
        parcel$$3.writeInt(1);
        parcel$$3.writeInt(object$$0.notify);
      }
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public DashboardApp.Version getParcel() {
    return version$$0;
  }

  public static DashboardApp.Version read(Parcel parcel$$5, IdentityCollection identity$$1) {
    DashboardApp.Version version$$1;
    int identity$$3 = parcel$$5.readInt();
    // When containsKey(key) is true, none of the nine fields follow, and the instance comes from get.
    if (identity$$1.containsKey(identity$$3)) {
      if (identity$$1.isReserved(identity$$3)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      version$$1 = identity$$1.get(identity$$3);
    } else {
      // The empty Version sits in a reserved slot while its fields are read.
      int identity$$2 = identity$$1.reserve();
      version$$1 = new DashboardApp.Version();
      identity$$1.put(identity$$2, version$$1);
      version$$1.borderColor = parcel$$5.readString();
      version$$1.color = parcel$$5.readString();
      Integer int$$0;
      // A negative flag means null and no value int follows; any other flag is followed by the
      // value.
      if (parcel$$5.readInt() < 0) {
        int$$0 = null;
      } else {
        int$$0 = parcel$$5.readInt();
      }
      version$$1.plattform = int$$0;
      version$$1.description = parcel$$5.readString();
      Integer int$$1;
      if (parcel$$5.readInt() < 0) {
        int$$1 = null;
      } else {
        int$$1 = parcel$$5.readInt();
      }
      version$$1.id = int$$1;
      version$$1.title = parcel$$5.readString();
      version$$1.version = parcel$$5.readString();
      version$$1.key = parcel$$5.readString();
      Integer int$$2;
      if (parcel$$5.readInt() < 0) {
        int$$2 = null;
      } else {
        int$$2 = parcel$$5.readInt();
      }
      version$$1.notify = int$$2;
      // Stored under the parcel's key so a later repeat in this read returns this same object,
      // which keeps a list holding one Version twice sharing that instance.
      identity$$1.put(identity$$3, version$$1);
    }
    return version$$1;
  }

  public static final Parcelable.Creator<DashboardApp$Version$$Parcelable> CREATOR = new Parcelable.Creator<DashboardApp$Version$$Parcelable>() {
    @SuppressWarnings({
        "unchecked"
    })
    @Override
    public DashboardApp$Version$$Parcelable createFromParcel(Parcel parcel$$7) {
      // A new IdentityCollection per top-level read, which pairs with the new one per writeToParcel.
      return new DashboardApp$Version$$Parcelable(read(parcel$$7, new IdentityCollection()));
    }

    @Override
    public DashboardApp$Version$$Parcelable[] newArray(int size) {
      return new DashboardApp$Version$$Parcelable[size];
    }
  };
}

/*
 * Wraps a QPayDetails so it can travel in an Android Parcel. It uses Parceler's IdentityCollection
 * so each instance is written once and later occurrences refer back to it by key. write and read
 * must handle the fields in the same order: two nullable booleans, then six strings. CREATOR
 * rebuilds a wrapper by reading with a fresh identity map, and getParcel hands back the wrapped
 * object.
 */
package com.nornerix.microbanking.qr.qrpayment.QRDAO;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class QPayDetails$$Parcelable implements Parcelable, ParcelWrapper<QPayDetails> {
    private QPayDetails qPayDetails;

    public QPayDetails$$Parcelable(QPayDetails qPayDetails) {
        this.qPayDetails = qPayDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.qPayDetails, parcel, flags, new IdentityCollection());
    }

    public static void write(QPayDetails details, Parcel parcel, int flags, IdentityCollection identityMap) {
        // An instance already in the map is written only as its existing key; its fields are not
        // repeated.
        int identity = identityMap.getKey(details);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // A new instance gets a key from put. The key is written ahead of the fields so that
            // read can register the object under it.
            parcel.writeInt(identityMap.put(details));
            writeBoolean(parcel, details.internalFundTransfer);
            writeBoolean(parcel, details.bankTransfer);
            parcel.writeString(details.merchantName);
            parcel.writeString(details.merchantCode);
            parcel.writeString(details.accountNumber);
            parcel.writeString(details.accountName);
            parcel.writeString(details.bankName);
            parcel.writeString(details.bankCode);
        }
    }

    private static void writeBoolean(Parcel parcel, Boolean value) {
        // Encodes a Boolean as one int, null as -1, false as 0 and true as 1, so a null flag
        // survives the round trip.
        parcel.writeInt(value == null ? -1 : (value ? 1 : 0));
    }

    private static Boolean readBoolean(Parcel parcel) {
        int value = parcel.readInt();
        // Any negative value gives null, 1 gives true, and every other non-negative value gives
        // false.
        return value < 0 ? null : value == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public QPayDetails getParcel() {
        return this.qPayDetails;
    }

    public static final Creator<QPayDetails$$Parcelable> CREATOR = new Creator<QPayDetails$$Parcelable>() {
        @Override
        public QPayDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new QPayDetails$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public QPayDetails$$Parcelable[] newArray(int size) {
            return new QPayDetails$$Parcelable[size];
        }
    };

    public static QPayDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A key that was seen before is a back-reference. If its slot is only reserved, the
        // instance is still being built, and the read is stopped as a loop.
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (QPayDetails) identityMap.get(identity);
        }
        // The slot is reserved and filled with the empty instance before any field is read, so a
        // nested reference to it resolves to this object.
        int reservedKey = identityMap.reserve();
        QPayDetails details = new QPayDetails();
        identityMap.put(reservedKey, details);
        details.internalFundTransfer = readBoolean(parcel);
        details.bankTransfer = readBoolean(parcel);
        details.merchantName = parcel.readString();
        details.merchantCode = parcel.readString();
        details.accountNumber = parcel.readString();
        details.accountName = parcel.readString();
        details.bankName = parcel.readString();
        details.bankCode = parcel.readString();
        // The object is also stored under the key read from the parcel, so later back-references
        // with that key return this same instance.
        identityMap.put(identity, details);
        return details;
    }
}

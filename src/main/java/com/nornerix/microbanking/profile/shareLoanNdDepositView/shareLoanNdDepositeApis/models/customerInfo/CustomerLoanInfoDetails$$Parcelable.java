/*
 * Wraps a CustomerLoanInfoDetails so it can travel in an Android Parcel, copying its eleven String
 * fields out and back by reflection through InjectionUtil rather than through getters.
 * writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection and hand off to
 * the static write and read, which share one protocol: an int identity key, then the field strings
 * in a fixed order, sent only the first time an instance is seen. read must consume fields in
 * exactly the order write emits them, or each value silently lands in the wrong field.
 */
package com.nornerix.microbanking.profile.shareLoanNdDepositView.shareLoanNdDepositeApis.models.customerInfo;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.InjectionUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CustomerLoanInfoDetails$$Parcelable implements Parcelable, ParcelWrapper<CustomerLoanInfoDetails> {
    /**
     * The wrapped instance; getParcel returns this same reference, and after createFromParcel it
     * is the object rebuilt by read.
     */
    private CustomerLoanInfoDetails customerLoanInfoDetails;

    public CustomerLoanInfoDetails$$Parcelable(CustomerLoanInfoDetails customerLoanInfoDetails) {
        this.customerLoanInfoDetails = customerLoanInfoDetails;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        this.write(this.customerLoanInfoDetails, parcel, flags, new IdentityCollection());
    }

    /**
     * Static and taking the map as a parameter so that one identityMap can be shared across
     * several writes into the same parcel.
     */
    public static void write(CustomerLoanInfoDetails details, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey yields -1 for an instance not yet recorded; any other value means this exact
        // object was already written with the same map, so only its key is emitted. Example:
        // writing one details object twice with one map, if the first put assigned key 0, the
        // first call writes 0 plus eleven strings and the second writes just 0.
        int identity = identityMap.getKey(details);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(details));
            // Field names are passed as strings, so renaming a field in CustomerLoanInfoDetails
            // without updating both here and in read fails at run time, not at compile time. A
            // null field is written as a null string and read back as null.
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "interestRate"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "branchId"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "product"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "balance"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "dueInstallment"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "dueFine"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "accountNumber"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "disbursedAmount"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "dueInterest"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "issuedOn"));
            parcel.writeString(InjectionUtil.getField(String.class, CustomerLoanInfoDetails.class, details, "maturesOn"));
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CustomerLoanInfoDetails getParcel() {
        return this.customerLoanInfoDetails;
    }

    /**
     * Android's required factory; each read starts a new IdentityCollection, so shared identities
     * are resolved only within one parcel.
     */
    public static final Creator<CustomerLoanInfoDetails$$Parcelable> CREATOR = new Creator<CustomerLoanInfoDetails$$Parcelable>() {
        @Override
        public CustomerLoanInfoDetails$$Parcelable createFromParcel(Parcel parcel) {
            return new CustomerLoanInfoDetails$$Parcelable(CustomerLoanInfoDetails$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public CustomerLoanInfoDetails$$Parcelable[] newArray(int size) {
            return new CustomerLoanInfoDetails$$Parcelable[size];
        }
    };

    /**
     * Returns the earlier instance when this key was already read with this map; otherwise builds
     * a new object and fills it in write's field order.
     */
    public static CustomerLoanInfoDetails read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means the data points back at an object
            // still being built; that cannot be resolved, so reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CustomerLoanInfoDetails) identityMap.get(identity);
            }
        } else {
            // The new, empty object is registered under a freshly reserved key before its fields
            // are read.
            int reservedKey = identityMap.reserve();
            // Relies on CustomerLoanInfoDetails keeping a no-argument constructor; giving it only
            // constructors with parameters would stop this line compiling.
            CustomerLoanInfoDetails details = new CustomerLoanInfoDetails();
            identityMap.put(reservedKey, details);
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "interestRate", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "branchId", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "product", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "balance", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "dueInstallment", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "dueFine", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "accountNumber", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "disbursedAmount", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "dueInterest", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "issuedOn", parcel.readString());
            InjectionUtil.setField(CustomerLoanInfoDetails.class, details, "maturesOn", parcel.readString());
            // Recorded under the key taken from the parcel, so a later read of that key with this
            // map returns this object instead of reading fields again.
            identityMap.put(identity, details);
            return details;
        }
    }
}

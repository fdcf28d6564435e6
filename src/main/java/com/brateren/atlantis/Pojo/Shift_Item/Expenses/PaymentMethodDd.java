/*
 * Gson model for the payment-method field of an expenses response, holding one string per payment
 * method. It implements Parcelable so it can be passed between Android components. writeToParcel
 * writes cash, companyCc and personalCc in that order, and PaymentMethodDd(Parcel) reads them back
 * in the same order.
 */
package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMethodDd implements Parcelable {

@SerializedName("cash")
@Expose
public String cash;
@SerializedName("company_cc")
@Expose
public String companyCc;
@SerializedName("personal_cc")
@Expose
public String personalCc;

public String getCash() {
return cash;
}

public void setCash(String cash) {
this.cash = cash;
}

public String getCompanyCc() {
return companyCc;
}

public void setCompanyCc(String companyCc) {
this.companyCc = companyCc;
}

public String getPersonalCc() {
return personalCc;
}

public void setPersonalCc(String personalCc) {
this.personalCc = personalCc;
}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The three strings must be written in exactly the order the Parcel constructor reads
        // them; a mismatch silently swaps values rather than failing.
        parcel.writeString(cash);
        parcel.writeString(companyCc);
        parcel.writeString(personalCc);
    }

    public PaymentMethodDd() {

    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel; readString returns null for
     * fields that were null when written.
     */
    public PaymentMethodDd(Parcel in) {
        cash = in.readString();
        companyCc = in.readString();
        personalCc = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are carried in the parcel.
        return 0;
    }

    public static final Creator<PaymentMethodDd> CREATOR = new Creator<PaymentMethodDd>() {
        @Override
        public PaymentMethodDd createFromParcel(Parcel in) {
            return new PaymentMethodDd(in);
        }

        @Override
        public PaymentMethodDd[] newArray(int size) {
            return new PaymentMethodDd[size];
        }
    };
}

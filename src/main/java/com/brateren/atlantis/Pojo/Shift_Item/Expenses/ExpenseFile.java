/*
 * Carries one receipt image of an expense. Gson fills id and imagePath from the "id" and
 * "image_path" keys. The Parcelable methods let the object pass between Android components.
 * writeToParcel and the Parcel constructor must stay in step, field for field.
 */
package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A receipt image of an expense.
 */
public class ExpenseFile implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image_path")
    @Expose
    private String imagePath;

    public ExpenseFile() {
    }

    /**
     * Reads in the exact order writeToParcel writes, id then imagePath; swapping either side swaps
     * the two values.
     */
    protected ExpenseFile(Parcel in) {
        id = in.readString();
        imagePath = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(imagePath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExpenseFile> CREATOR = new Creator<ExpenseFile>() {
        @Override
        public ExpenseFile createFromParcel(Parcel in) {
            return new ExpenseFile(in);
        }

        @Override
        public ExpenseFile[] newArray(int size) {
            return new ExpenseFile[size];
        }
    };
}

/*
 * Plain Gson model for the expense-category field of an expenses response, with one string per
 * category. It implements Android's Parcelable so it can travel in an Intent or Bundle. Gson fills
 * the fields from JSON through the keys in @SerializedName. writeToParcel and the Parcel
 * constructor must handle the five fields in the same order.
 */
package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryDd implements Parcelable {

@SerializedName("food_&_drinks")
@Expose
public String foodDrinks;
@SerializedName("transportation")
@Expose
public String transportation;
@SerializedName("materials")
@Expose
public String materials;
@SerializedName("mileage")
@Expose
public String mileage;
@SerializedName("other")
@Expose
public String other;

public String getFoodDrinks() {
return foodDrinks;
}

public void setFoodDrinks(String foodDrinks) {
this.foodDrinks = foodDrinks;
}

public String getTransportation() {
return transportation;
}

public void setTransportation(String transportation) {
this.transportation = transportation;
}

public String getMaterials() {
return materials;
}

public void setMaterials(String materials) {
this.materials = materials;
}

public String getMileage() {
return mileage;
}

public void setMileage(String mileage) {
this.mileage = mileage;
}

public String getOther() {
return other;
}

public void setOther(String other) {
this.other = other;
}

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order here (foodDrinks, transportation, materials, mileage, other) is the read
        // order in CategoryDd(Parcel); adding or moving a field in only one place shifts every
        // later value into the wrong field.
        parcel.writeString(foodDrinks);
        parcel.writeString(transportation);
        parcel.writeString(materials);
        parcel.writeString(mileage);
        parcel.writeString(other);
    }

    /**
     * Gson and callers use this no-arg constructor; every field starts as null until it is set.
     */
    public CategoryDd() {

    }

    public CategoryDd(Parcel in) {
        foodDrinks = in.readString();
        transportation = in.readString();
        materials = in.readString();
        mileage = in.readString();
        other = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR by name when unparcelling, so it must stay public
     * static final and keep this name.
     */
    public static final Creator<CategoryDd> CREATOR = new Creator<CategoryDd>() {
        @Override
        public CategoryDd createFromParcel(Parcel in) {
            return new CategoryDd(in);
        }

        @Override
        public CategoryDd[] newArray(int size) {
            return new CategoryDd[size];
        }
    };
}

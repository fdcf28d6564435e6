/*
 * Gson fills an Expense from the reply, and the Parcelable methods copy it field by field through
 * a Parcel. writeToParcel writes the eight strings and then the file list, and the Parcel
 * constructor reads them back in that exact order; CREATOR is the hook Android calls to run that
 * constructor. The getters only return fields, and there are no setters.
 */
package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * An expense of a shift. Parcelable, so the expense screens get it whole in their extras.
 * Miles are sent only for the mileage category; status is "Approved" once it may no longer change.
 */
public class Expense implements Parcelable {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("amount")
    @Expose
    private String amount;

    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;

    @SerializedName("jobsite_miles")
    @Expose
    private String jobsiteMiles;

    @SerializedName("home_miles")
    @Expose
    private String homeMiles;

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("expense_files")
    @Expose
    private List<ExpenseFile> expenseFiles;

    /**
     * Public no-argument constructor, which Gson uses to create the instance before it sets the
     * fields.
     */
    public Expense() {
    }

    /**
     * Reads in the same order writeToParcel writes; adding or moving a field in one method without
     * the other shifts every later value into the wrong field.
     */
    protected Expense(Parcel in) {
        id = in.readString();
        description = in.readString();
        category = in.readString();
        amount = in.readString();
        paymentMethod = in.readString();
        jobsiteMiles = in.readString();
        homeMiles = in.readString();
        status = in.readString();
        // Needs ExpenseFile.CREATOR, so ExpenseFile must itself be Parcelable; a list written as
        // null comes back null.
        expenseFiles = in.createTypedArrayList(ExpenseFile.CREATOR);
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getCategory() {
        return category;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getJobsiteMiles() {
        return jobsiteMiles;
    }

    public String getHomeMiles() {
        return homeMiles;
    }

    public String getStatus() {
        return status;
    }

    public List<ExpenseFile> getExpenseFiles() {
        return expenseFiles;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(description);
        dest.writeString(category);
        dest.writeString(amount);
        dest.writeString(paymentMethod);
        dest.writeString(jobsiteMiles);
        dest.writeString(homeMiles);
        dest.writeString(status);
        // writeTypedList writes the list size first, or -1 for a null list, then each ExpenseFile
        // in turn.
        dest.writeTypedList(expenseFiles);
    }

    @Override
    public int describeContents() {
        // 0 because no field holds a file descriptor.
        return 0;
    }

    public static final Creator<Expense> CREATOR = new Creator<Expense>() {
        @Override
        public Expense createFromParcel(Parcel in) {
            return new Expense(in);
        }

        @Override
        public Expense[] newArray(int size) {
            return new Expense[size];
        }
    };
}

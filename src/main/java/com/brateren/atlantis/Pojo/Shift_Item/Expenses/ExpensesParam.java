/*
 * Mutable holder that the expense form fills through setters and the request code later reads. It
 * has no Gson annotations, so nothing here decides how the parts are named. All form values,
 * distances and amount included, are kept as the Strings entered, so no parsing or range check
 * happens in this class.
 */
package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

import java.io.File;
import java.util.List;

/**
 * What the expense form posts (as multipart parts, not JSON). The id is set only when an
 * existing expense is edited.
 */
public class ExpensesParam {

    private String shiftId;
    private String expensesId;
    private String description;
    private String category;
    /**
     * Miles stay text, so an empty or non-numeric entry passes through unchanged to whoever builds
     * the request.
     */
    private String jobsite_miles;
    private String home_miles;
    private String payment_method;
    private String amount;
    private File expensesFile;
    private List<File> files;

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getExpensesId() {
        return expensesId;
    }

    public void setExpensesId(String expensesId) {
        this.expensesId = expensesId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getJobsite_miles() {
        return jobsite_miles;
    }

    public void setJobsite_miles(String jobsite_miles) {
        this.jobsite_miles = jobsite_miles;
    }

    public String getHome_miles() {
        return home_miles;
    }

    public void setHome_miles(String home_miles) {
        this.home_miles = home_miles;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setExpensesFile(File expensesFile) {
        this.expensesFile = expensesFile;
    }

    /**
     * Null until setFiles is called.
     */
    public List<File> getFiles() {
        return files;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up through
     * getFiles.
     */
    public void setFiles(List<File> files) {
        this.files = files;
    }
}

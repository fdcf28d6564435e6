package com.brateren.atlantis.Pojo.Shift_Item.Expenses;

/**
 * One choice of the category or payment spinner: the text shown and the key sent.
 */
public class ExpensesSelection {

    private String name;
    private String value;

    public ExpensesSelection(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}

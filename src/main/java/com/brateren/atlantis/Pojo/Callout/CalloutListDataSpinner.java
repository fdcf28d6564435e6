package com.brateren.atlantis.Pojo.Callout;

/**
 * A reason picked in the call-out filter: its name and the value sent.
 */
public class CalloutListDataSpinner {

    private String name;
    private String values;

    public CalloutListDataSpinner(String name, String values) {
        this.name = name;
        this.values = values;
    }

    public String getName() {
        return name;
    }
}

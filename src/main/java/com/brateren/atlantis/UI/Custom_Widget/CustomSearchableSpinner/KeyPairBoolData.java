package com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner;

/**
 * One row of a searchable spinner: a display name, the value sent to the server, a selection mark,
 * and a few extras some lists carry (icon url, remaining leave, availability).
 */
public class KeyPairBoolData {
    private long id;
    private String name;
    private String values;
    private boolean selected;
    private String icon;
    private String leaveAvailable;
    private boolean available;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLeaveAvailable(String leaveAvailable) {
        this.leaveAvailable = leaveAvailable;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }
}

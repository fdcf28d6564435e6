package com.brateren.atlantis.Pojo;

/**
 * A line of the scope-of-work list on the new-project pages.
 */
public class RecyclerData {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}

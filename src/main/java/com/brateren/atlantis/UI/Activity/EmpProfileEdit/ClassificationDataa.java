/*
 * Mutable holder for one classification id, set through setId.
 */
package com.brateren.atlantis.UI.Activity.EmpProfileEdit;

/**
 * A picked classification id.
 */
public class ClassificationDataa {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}

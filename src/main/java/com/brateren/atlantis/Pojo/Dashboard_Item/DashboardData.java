package com.brateren.atlantis.Pojo.Dashboard_Item;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The dashboard menu file (AfterLogin.json / BeforeLogin.json in the assets): {"menu": [...]}.
 */
public class DashboardData {

    @SerializedName("menu")
    @Expose
    private List<Menu> menu;

    public List<Menu> getMenu() {
        return menu;
    }
}

/*
 * Keeps one process-wide map from string keys to boolean flags and one string set in static
 * fields. Both are reached through a replaceable shared instance.
 */
package com.brateren.atlantis.Pojo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class GlobalNotificationList {
    public static GlobalNotificationList globalitem = new GlobalNotificationList();

    public static HashMap<String, Boolean> notification_data = new HashMap<>();
    public static Set<String> stringSet = new HashSet<>();


    public static GlobalNotificationList getInstance() {
        return globalitem;
    }

    public static void setAudioItem(GlobalNotificationList globalAudioListItem) {
        // Swapping the shared instance leaves the map and set untouched, because they live in
        // static fields rather than on the instance.
        GlobalNotificationList.globalitem = globalAudioListItem;
    }

    public HashMap<String, Boolean> getNotification_data() {
        return notification_data;
    }

    public void setNotification_data(HashMap<String, Boolean> notification_data) {
        // The field is static even though it is written through this, so the new map replaces the
        // one every instance returns.
        this.notification_data = notification_data;
    }

    public Set<String> getStringSet() {
        return stringSet;
    }

    public void setStringSet(Set<String> stringSet) {
        this.stringSet = stringSet;
    }
}

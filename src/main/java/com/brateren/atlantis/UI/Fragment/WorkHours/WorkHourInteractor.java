/*
 * Callback contract for loading work hours between two dates: the caller passes the dates and a
 * listener that later receives either the result with its per-day items or an error message.
 */
package com.brateren.atlantis.UI.Fragment.WorkHours;

import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourItem;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourResult;

import java.util.List;

public interface WorkHourInteractor {
    interface WorkHourChangeListener {
        void getWorkHourResult(WorkHourResult workHourResult, List<WorkHourItem> workHourItems);

        void onError(String message);
    }

    void getWorkHourCall(String date1, String date2, WorkHourChangeListener workHourChangeListener);
}

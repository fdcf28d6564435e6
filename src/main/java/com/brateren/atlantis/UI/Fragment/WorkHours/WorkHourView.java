/*
 * Screen-side contract for the work-hours list: show loading, receive the result with its per-day
 * items, show an error message, or show a no-connection state.
 */
package com.brateren.atlantis.UI.Fragment.WorkHours;

import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourItem;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourResult;

import java.util.List;

public interface WorkHourView {
    void showProgress();

    void getWorkHour(WorkHourResult workHourResult, List<WorkHourItem> workHourItems);
    void showError(String msg);

    void showNoConnection();
}

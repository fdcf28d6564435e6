/*
 * Sits between the work-hours view and the interactor: requests go to the interactor with this
 * object as the listener, and results or error messages are relayed back to the view, which is
 * checked for null each time.
 */
package com.brateren.atlantis.UI.Fragment.WorkHours;

import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourItem;
import com.brateren.atlantis.Pojo.WorkHour_Item.WorkHourResult;

import java.util.List;

public class WorkHourPresenterImpl implements WorkHourPresenter, WorkHourInteractor.WorkHourChangeListener {
    public WorkHourView workHourView;
    public WorkHourInteractor workHourInteractor;

    public WorkHourPresenterImpl(WorkHourView workHourView) {
        this.workHourView = workHourView;
        workHourInteractor = new WorkHourInteractorImpl();
    }

    @Override
    public void getWorkHourData(String refreshType,String sDate, String eDate) {
        // Any type other than "onrefresh", ignoring case, switches the view to its loading state;
        // a pull-to-refresh skips this and relies on the swipe indicator.
        if (!refreshType.equalsIgnoreCase("onrefresh")) {
            if (workHourView != null) workHourView.showProgress();
        }
        workHourInteractor.getWorkHourCall(sDate, eDate, this);
    }

    @Override
    public void getWorkHourResult(WorkHourResult workHourResult, List<WorkHourItem> workHourItem) {
        if (workHourView != null) workHourView.getWorkHour(workHourResult, workHourItem);
    }


    @Override
    public void onError(String message) {
        if (workHourView != null) workHourView.showError(message);
    }
}

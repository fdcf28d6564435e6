/*
 * Holds the dashboard's shift Resource across configuration changes. The repository request starts
 * once, in the constructor, so each observer, including one re-attached after rotation, gets the
 * same LiveData and its latest value instead of a new fetch.
 */
package com.brateren.atlantis.UI.Fragment.EmpDashboard.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.brateren.atlantis.Pojo.Shift_Item.ShiftData;
import com.brateren.atlantis.UI.Fragment.EmpDashboard.Repository.DashboradRepository;
import com.brateren.atlantis.UI.Fragment.EmpDashboard.Resource.Resource;

public class DashboardViewModel extends AndroidViewModel {

    public LiveData<Resource<ShiftData>> articleResponseLiveData;
    public DashboradRepository articleRepository;

    public DashboardViewModel(@NonNull Application application) {
        super(application);
        articleRepository = new DashboradRepository();
        articleResponseLiveData = articleRepository.getMovieArticles();
    }

    public LiveData<Resource<ShiftData>> getArticleResponseLiveData() {
        return articleResponseLiveData;
    }
}

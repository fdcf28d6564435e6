/*
 * Shows one end-of-day report read-only across four swipeable tabs and hands fetch, copy-list and
 * save requests to an EODRPresenter, which answers through the EODRView callbacks at the end of
 * the class. The report identifiers and header text arrive as Intent extras and are mirrored into
 * SecurePreferences, so a launch without extras reads the last stored values back. onCreate calls
 * init, which fetches details and the copy list, colours the status lens and builds the pager;
 * onResume then marks the stored type as view and fetches details again. init uses the bound views
 * directly, so they must already be set when onCreate calls it.
 */
package com.brateren.atlantis.UI.Activity.EODR.View;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Pojo.Callout_Item.CalloutParms;
import com.brateren.atlantis.Pojo.EODR.EODRData;
import com.brateren.atlantis.Pojo.EODR.EODRDataRequest;
import com.brateren.atlantis.Pojo.EODR.EODRResponseData;
import com.brateren.atlantis.Pojo.EODR.GetEODRequest;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.EODRProjectDataParamDraft;
import com.brateren.atlantis.Pojo.EODR.ImageUpload.EODRProjectDataParamSubmit;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EODR.EODRActivity;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenter;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenterImpl;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRView;
import com.brateren.atlantis.UI.Activity.EODR.FragmentPagerAdaptorWithName;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CustomViewPager;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressFrameLayout;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.BasicInformationFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday.TaskCompletedTodayFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow.TaskForTomorrowFragment;
import com.brateren.atlantis.UI.Fragment.EODR.View.BasicInformationFragmentView;
import com.brateren.atlantis.UI.Fragment.EODR.View.ImagesUpload.ImageUploadFragmentView;
import com.brateren.atlantis.UI.Fragment.EODR.View.TaskCompletedToday.TaskCompletedTodayFragmentView;
import com.brateren.atlantis.UI.Fragment.EODR.View.TaskForTomorrow.TaskForTomorrowFragmentView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.Hide_Keyboard_Support;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class EODRActivityView extends BaseActivity implements EODRView {
    @BindView(R.id.progress_empty)
    public ProgressFrameLayout progressEmpty;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayoutSkillsAthletic;
    @BindView(R.id.vp)
    public CustomViewPager viewpager;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.tvToolbarTitle)
    public TextView tvToolbarTitle;
    @BindView(R.id.tvToolbarSubTitle)
    public TextView tvToolbarSubTitle;
    @BindView(R.id.lenss)
    public ImageView lenss;
    @BindView(R.id.sp_copy_eodr)
    public ImageView spCopyEODR;
    /**
     * Set in init and read again by onResume, the copy click and getEODRRequest, which take the
     * ids from here rather than from the fields.
     */
    public SecurePreferences securePreferences;
    /**
     * Replaced by the parcelable extra in init and by every getEODRDetailsResult; the pager
     * fragments are handed the object held when init runs, and later replacements only change this
     * field.
     */
    public EODRData eodrData;
    public String shiftId;
    /**
     * Filled from the extras or from preferences; eodrId is preferred over shiftId as the key for
     * fetching details.
     */
    public String eodrId, projectID, type, dateTime, pname, location;
    public Context context;
    /**
     * Created by whichever of init or onResume runs first; both check for null, so only one
     * instance is made.
     */
    public EODRPresenter eodrPresenter;
    public FragmentPagerAdaptorWithName vpAdapter;

    public EODRActivityView() {
        KeyPairBoolData DropDownData = new KeyPairBoolData();
        KeyPairBoolData DropDownGroundData = new KeyPairBoolData();
    }


    @Override
    public int getActivityTitle() {
        return R.string.eodr_report;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_eodr_view;
    }

    /**
     * context is set before init so showProgress has an Activity to attach its dialog to; null
     * extras send init down the preferences branch.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = EODRActivityView.this;
        Intent mIntent = getIntent();
        Bundle mBundle = mIntent.getExtras();
        init(mBundle);
    }


    /**
     * Resetting the stored type to view here undoes the edit value the copy icon writes, once this
     * screen is shown again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Common_Utils.isNotNullOrEmpty("view")) {
            securePreferences.put("type", "view");
        }
        if (eodrPresenter == null) eodrPresenter = new EODRPresenterImpl(EODRActivityView.this);
        GetEODRequest getEODRequest = new GetEODRequest();
        // eodrId takes precedence over shiftId; with neither present no request is sent and
        // progressEmpty is left as it is.
        if (Common_Utils.isNotNullOrEmpty(eodrId)) {
            getEODRequest.setEodrID(eodrId);
            eodrPresenter.getEODRDetails("oncreate", getEODRequest);
        } else if (Common_Utils.isNotNullOrEmpty(shiftId)) {
            getEODRequest.setShiftId(shiftId);
            eodrPresenter.getEODRDetails("oncreate", getEODRequest);
        }
    }

    public final void init(Bundle mBundle) {
        eodrData = new EODRData();
        List<String> uriList = new ArrayList<>();
        List<String> pathList = new ArrayList<>();
        List<String> urlList = new ArrayList<>();
        CalloutParms calloutParams = new CalloutParms();
        EODRProjectDataParamDraft eodrProjectDataParamDraft = EODRProjectDataParamDraft.getInstance();
        EODRProjectDataParamSubmit eodrProjectDataParamSubmit = EODRProjectDataParamSubmit.getInstance();
        List<Object> callOutListTomorrow = new ArrayList<>();
        List<Object> callOutListToday = new ArrayList<>();
        securePreferences = Common_Utils.getSecurePreferences();
        String copyEODRFlag = securePreferences.getString("copyEDORFlag");
        // Extras are read only when they carry eodrdata; a bundle without that key falls back to
        // preferences and its other extras are ignored.
        if (mBundle != null && mBundle.containsKey("eodrdata")) {
            eodrData = mBundle.getParcelable("eodrdata");
            // If the parcelable is null the id fields stay null, so no details or copy list are
            // fetched and the fragments receive null data.
            if (eodrData != null) {
                shiftId = mBundle.getString("shift_id");
                type = mBundle.getString("type");
                pname = mBundle.getString("pname");
                location = mBundle.getString("location");
                dateTime = mBundle.getString("datetime");
                eodrId = mBundle.getString("eodr_id");
                projectID = mBundle.getString("project_id");
                // Only non-empty values overwrite preferences, so a missing extra leaves the value
                // stored by an earlier launch in place while the field itself stays null; the one
                // exception is a new shift without a report id, which clears the stored report id.
                String storedShiftId = securePreferences.getString("shift_id");
                if (Common_Utils.isNotNullOrEmpty(shiftId))
                    securePreferences.put("shift_id", shiftId);
                if (Common_Utils.isNotNullOrEmpty(eodrId))
                    securePreferences.put("eodr_id", eodrId);
                else if (Common_Utils.isNotNullOrEmpty(shiftId) && !shiftId.equals(storedShiftId))
                    securePreferences.put("eodr_id", "");
                if (Common_Utils.isNotNullOrEmpty(projectID))
                    securePreferences.put("project_id", projectID);
                if (Common_Utils.isNotNullOrEmpty(type))
                    securePreferences.put("type", type);
                if (Common_Utils.isNotNullOrEmpty(dateTime))
                    securePreferences.put("date_time", dateTime);
                if (Common_Utils.isNotNullOrEmpty(location))
                    securePreferences.put("location", location);
                if (Common_Utils.isNotNullOrEmpty(pname))
                    securePreferences.put("pname", pname);
            }
        } else {
            shiftId = securePreferences.getString("shift_id");
            eodrId = securePreferences.getString("eodr_id");
            projectID = securePreferences.getString("project_id");
            type = securePreferences.getString("type");
            dateTime = securePreferences.getString("date_time");
            pname = securePreferences.getString("pname");
            location = securePreferences.getString("location");
        }
        // The click writes type edit before launching EODRActivity, so any screen reading the
        // stored type sees edit mode until onResume sets it back.
        spCopyEODR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(EODRActivityView.this, EODRActivity.class);
                securePreferences.put("type", "edit");
                EODRActivityView.this.startActivity(mIntent);
            }
        });

        tvToolbarTitle.setText(pname);
        tvToolbarSubTitle.setText(dateTime);
        if (eodrPresenter == null) eodrPresenter = new EODRPresenterImpl(EODRActivityView.this);
        GetEODRequest getEODRequest = new GetEODRequest();
        if (Common_Utils.isNotNullOrEmpty(eodrId)) {
            getEODRequest.setEodrID(eodrId);
            eodrPresenter.getEODRDetails("oncreate", getEODRequest);
        } else if (Common_Utils.isNotNullOrEmpty(shiftId)) {
            getEODRequest.setShiftId(shiftId);
            eodrPresenter.getEODRDetails("oncreate", getEODRequest);
        }
        // The copy list is requested only when a project id is known.
        if (Common_Utils.isNotNullOrEmpty(projectID)) {
            eodrPresenter.getCopyEODRList(projectID);
        }
        // A status of final in any letter case shows the green lens; a missing status or null data
        // shows yellow. getEODRDetailsResult repeats this when fresh data arrives.
        if (eodrData != null && Common_Utils.isNotNullOrEmpty(eodrData.getStatus()) && eodrData.getStatus().equalsIgnoreCase("final")) {
            lenss.setImageDrawable(getResources().getDrawable(R.drawable.lens_light_grees));
        } else {
            lenss.setImageDrawable(getResources().getDrawable(R.drawable.ic_lens_yellow));
        }
        // Insertion order fixes the tab positions: 0 basic information, 1 tasks completed, 2 tasks
        // for tomorrow, 3 image upload, which onPageSelected and setPosition rely on.
        vpAdapter = new FragmentPagerAdaptorWithName(getSupportFragmentManager());
        vpAdapter.addFragment(BasicInformationFragmentView.newInstance(eodrData, type, pname, location, false), "Basic\n Information");
        vpAdapter.addFragment(TaskCompletedTodayFragmentView.newInstance(eodrData, type, false), "Task Completed\n");
        vpAdapter.addFragment(TaskForTomorrowFragmentView.newInstance(eodrData, type, false), "Task For Tomorrow");
        vpAdapter.addFragment(ImageUploadFragmentView.newInstance(eodrData, type, false), "Image Upload");
        viewpager.setAdapter(vpAdapter);
        viewpager.setSwipeable(true);
        int currentItem = viewpager.getCurrentItem();
        // Selecting tab 0, 1 or 2 asks the fragment now shown to refresh; tab 3 gets no refresh.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    // The lookup expects pages tagged the way FragmentPagerAdapter tags them, for
                    // example android:switcher:<R.id.vp>:0 for the first tab; any other tag gives
                    // null and the refresh is skipped.
                    Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
                    if (page != null && page instanceof BasicInformationFragmentView) {
                        // in fragment class callback
                        ((BasicInformationFragmentView) page).onRefresh();
                        // Lets the pager recheck its pages after the fragment has refreshed.
                        vpAdapter.notifyDataSetChanged();
                    }
                }

                if (i == 1) {
                    Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
                    if (page != null && page instanceof TaskCompletedTodayFragmentView) {
                        // in fragment class callback
                        ((TaskCompletedTodayFragmentView) page).onRefresh();
                        vpAdapter.notifyDataSetChanged();
                    }
                }

                if (i == 2) {
                    Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
                    if (page != null && page instanceof TaskForTomorrowFragmentView) {
                        // in fragment class callback
                        ((TaskForTomorrowFragmentView) page).onRefresh();
                        vpAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // The tabs are built from the pager's adapter, so this call comes after setAdapter.
        tabLayoutSkillsAthletic.setupWithViewPager(viewpager);
    }

    public interface DataFromActivityToFragment {
        void sendData(EODRData eodrData);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_eodr, menu);
        return true;
    }

    /**
     * action_lens is consumed without any effect; other ids go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.action_copy:
                openCopyEODRCall();
                return true;
            case R.id.action_lens:
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    /**
     * Unlike the copy icon, this leaves the stored type unchanged before opening EODRActivity.
     */
    public final void openCopyEODRCall() {
        Intent resultIntent = new Intent(EODRActivityView.this, EODRActivity.class);
        startActivity(resultIntent);
    }

    /**
     * Moves to a tab by position in init's order; a failure while hiding the keyboard is only
     * printed, so the page change still stands.
     */
    public void setPosition(int position) {
        viewpager.setCurrentItem(position);
        try {
            Hide_Keyboard_Support.hideKeyboard(EODRActivityView.this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The ids are reread from preferences, so the most recently stored values win over the fields.
     * Nothing is sent without a request or a shift id. Example: eodr_id 42 stored gives
     * updateEODR(42, request); an empty eodr_id with shift_id 7 sets shift id 7 on the request and
     * calls createEODR(7, request).
     */
    public void getEODRRequest(EODRDataRequest eodrDataRequest) {
        eodrId = securePreferences.getString("eodr_id");
        shiftId = securePreferences.getString("shift_id");
        if (eodrDataRequest != null && Common_Utils.isNotNullOrEmpty(shiftId)) {
            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                eodrPresenter.updateEODR(eodrId, eodrDataRequest);
            } else {
                eodrDataRequest.setShiftID(shiftId);
                eodrPresenter.createEODR(shiftId, eodrDataRequest);
            }
        }
    }

    public int getPosition() {
        return viewpager.getCurrentItem();
    }


    /**
     * Swaps in the fetched report and recolours the lens; the pager fragments are not rebuilt
     * here.
     */
    @Override
    public void getEODRDetailsResult(EODRData eodrDataR) {
        progressEmpty.showContent();
        eodrData = eodrDataR;
        if (eodrData != null && Common_Utils.isNotNullOrEmpty(eodrData.getStatus()) && eodrData.getStatus().equalsIgnoreCase("final")) {
            lenss.setImageDrawable(getResources().getDrawable(R.drawable.lens_light_grees));
        } else {
            lenss.setImageDrawable(getResources().getDrawable(R.drawable.ic_lens_yellow));
        }
    }

    /**
     * Only restores the content view; the message is not shown.
     */
    @Override
    public void showEODRDetaialError(String message) {
        progressEmpty.showContent();
    }

    @Override
    public void showEODRProgress() {
    }

    /**
     * After a save, refreshes the fragment at the current position when it is one of the three
     * checked fragment types, then closes the progress dialog.
     */
    @Override
    public void showSuccess(EODRResponseData eodrData) {
        Fragment page = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
        if (page != null && page instanceof BasicInformationFragment) {
            // in fragment class callback
            ((BasicInformationFragment) page).onRefresh();
        }

        if (page != null && page instanceof TaskCompletedTodayFragment) {
            // in fragment class callback
            ((TaskCompletedTodayFragment) page).onRefresh();
        }

        if (page != null && page instanceof TaskForTomorrowFragment) {
            // in fragment class callback
            ((TaskForTomorrowFragment) page).onRefresh();
        }
        Common_Utils.hideProgress();
    }

    @Override
    public void showCopyList(List<EODRData> copyEODR) {

    }

    @Override
    public void showCopyError(String eodrId) {

    }

    /**
     * These drive the Common_Utils progress dialog, separate from the progressEmpty layout.
     */
    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
    }

    @Override
    public void hideProgress() {
        Common_Utils.hideProgress();
    }
}

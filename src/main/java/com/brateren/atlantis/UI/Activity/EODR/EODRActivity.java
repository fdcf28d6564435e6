/*
 * Screen for editing one report across four tabs. On creation it takes the shift, report, project
 * and display values either from intent extras, when "eodrdata" is present, or from secure
 * preferences. It saves the non-empty values back to preferences, asks the presenter for the
 * report details (by report id, else by shift id) and for the copy list (by project id), and
 * builds the tab pager. Presenter callbacks update the status icon, save any newly returned report
 * id and refresh the current tab. Choosing an earlier report in the copy spinner builds a draft
 * request, which getEODRRequest saves as an update or a create.
 */
package com.brateren.atlantis.UI.Activity.EODR;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenter;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRPresenterImpl;
import com.brateren.atlantis.UI.Activity.EODR.Edit.EODRView;
import com.brateren.atlantis.UI.Activity.EODR.Multipicker.CustomViewPager;
import com.brateren.atlantis.UI.Activity.EODR.View.SingleSpinnerSearch;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.KeyPairBoolData;
import com.brateren.atlantis.UI.Custom_Widget.CustomSearchableSpinner.SpinnerListener;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressFrameLayout;
import com.brateren.atlantis.UI.Event.AutosaveEvent;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.BasicInformationFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.ImagesUpload.ImageUploadFragmentEdit;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskCompletedToday.TaskCompletedTodayFragment;
import com.brateren.atlantis.UI.Fragment.EODR.Edit.TaskForTomorrow.TaskForTomorrowFragment;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.CopyEodrDailog;
import com.brateren.atlantis.Utils.Hide_Keyboard_Support;
import com.brateren.atlantis.Utils.SecurePreferences;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EODRActivity extends BaseActivity implements EODRView {

    /**
     * Holds the tabs in positions 0 to 3: basic information, task completed, task for tomorrow and
     * image upload; onPageSelected relies on this order.
     */
    public FragmentPagerAdaptorWithName vpAdapter;
    /**
     * The fragments get the object held when init runs; replacing this field later in
     * getEODRDetailsResult does not hand the new object to them.
     */
    public EODRData eodrData;
    public EODRPresenter eodrPresenter;
    public Context context;
    @BindView(R.id.progress_empty)
    public ProgressFrameLayout progressEmpty;

    @BindView(R.id.lenss)
    public ImageView lenss;

    /**
     * Spinner entries, rebuilt on each copy-list result; an entry's id is its 1-based position and
     * its values field is the report id as text.
     */
    public List<KeyPairBoolData> copyEodrList;
    /**
     * Taken from extras or from preferences, and written back to preferences whenever non-empty,
     * so the next opening without extras can restore them.
     */
    public String shiftId, pname, type, dateTime,eodrId,projectID,location;
    public SecurePreferences securePreferences;
    /**
     * The copy-spinner entry most recently chosen.
     */
    public KeyPairBoolData eodrDataKp=new KeyPairBoolData();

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

    @BindView(R.id.sp_copy_eodr)
    public SingleSpinnerSearch spCopyEODR;

    public interface DataFromActivityToFragment {
        public void sendData(EODRData eodrData);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before init so that getEODRRequest and showProgress have a context for the
        // progress dialog.
        context = EODRActivity.this;
        Bundle bundle = getIntent().getExtras();
        init(bundle);

    }

    /**
     * Writes to the bound views, so those fields must already be set when this runs.
     */
    public final void init(Bundle bundle) {
        // An empty report by default, so the fragments get an object even when no "eodrdata" extra
        // is passed.
        eodrData = new EODRData();
        List<EODRDataRequest> eodrDataList = new ArrayList<EODRDataRequest>();
        List<String> data = new ArrayList<String>();
        List<String> daily_notes = new ArrayList<String>();
        CalloutParms calloutParms = new CalloutParms();
        EODRProjectDataParamDraft eodrProjectData = EODRProjectDataParamDraft.getInstance();
        EODRProjectDataParamSubmit eodrSubmitData = EODRProjectDataParamSubmit.getInstance();
        List<String> emptyTask = new ArrayList<>();
        copyEodrList=new ArrayList<>();
        securePreferences = Common_Utils.getSecurePreferences();
        String copyEODR =securePreferences.getString("copyEDORFlag");
        // Only the "eodrdata" key chooses this branch; the other extras are read as they are and
        // may come back null when absent.
        if(bundle!=null && bundle.containsKey("eodrdata")){
            eodrData = bundle.getParcelable("eodrdata");
            shiftId = bundle.getString("shift_id");
            type = bundle.getString("type");
            pname = bundle.getString("pname");
            location = bundle.getString("location");

            dateTime = bundle.getString("datetime");
            eodrId = bundle.getString("eodr_id");
            // A new report for a different shift must not inherit the last shift's report id.
            if (!Common_Utils.isNotNullOrEmpty(eodrId) && Common_Utils.isNotNullOrEmpty(shiftId)
                    && !shiftId.equals(securePreferences.getString("shift_id"))) {
                securePreferences.put("eodr_id", "");
            }
            projectID=bundle.getString("project_id");
        }else {
            // With no extras, the whole context is whatever an earlier opening saved.
            shiftId = securePreferences.getString("shift_id");
            eodrId = securePreferences.getString("eodr_id");
            projectID=securePreferences.getString("project_id");
            type = securePreferences.getString("type");
            dateTime = securePreferences.getString("date_time");
            pname = securePreferences.getString("pname");
            location = securePreferences.getString("location");
        }

        // When the name or time is empty, the toolbar keeps the text it already has.
        if(Common_Utils.isNotNullOrEmpty(pname)){
            tvToolbarTitle.setText(pname);
        }

        if(Common_Utils.isNotNullOrEmpty(dateTime)){
            tvToolbarSubTitle.setText(dateTime);
        }

        // Each value is stored only when non-empty, so an empty extra never overwrites the last
        // saved value (apart from a report id cleared above for another shift) and later
        // reopenings fall back to it.
        if (Common_Utils.isNotNullOrEmpty(shiftId)){
            securePreferences.put("shift_id",shiftId);
        }

        if (Common_Utils.isNotNullOrEmpty(eodrId)){
            securePreferences.put("eodr_id",eodrId);
        }

        if(Common_Utils.isNotNullOrEmpty(projectID)){
            securePreferences.put("project_id",projectID);
        }
        if(Common_Utils.isNotNullOrEmpty(type)){
            securePreferences.put("type",type);
        }
        if(Common_Utils.isNotNullOrEmpty(dateTime)){
            securePreferences.put("date_time",dateTime);
        }
        if(Common_Utils.isNotNullOrEmpty(location)){
            securePreferences.put("location",location);
        }
        if(Common_Utils.isNotNullOrEmpty(pname)){
            securePreferences.put("pname",pname);
        }

        // Creates the presenter only once, so a second call to init reuses the existing one.
        if (eodrPresenter == null) {
            eodrPresenter = new EODRPresenterImpl(this);
        }

        // A report id wins over a shift id. For example, with an empty report id and shift id
        // "12", the request carries only the shift id. With neither id, no details are fetched.
        GetEODRequest getEODRequest = new GetEODRequest();
        if (Common_Utils.isNotNullOrEmpty(eodrId)) {
            getEODRequest.setEodrID(eodrId);
            eodrPresenter.getEODRDetails("oncreate",getEODRequest);
        }else  if (Common_Utils.isNotNullOrEmpty(shiftId)){
            getEODRequest.setShiftId(shiftId);
            eodrPresenter.getEODRDetails("oncreate",getEODRequest);
        }

        // The result arrives in showCopyList, or in showCopyError on failure.
        if (Common_Utils.isNotNullOrEmpty(projectID)){
            eodrPresenter.getCopyEODRList(projectID);
        }

       // The status is matched against "final" ignoring case; a null or empty status falls to the
       // ic_lens_yellow drawable.
       if(eodrData!=null && Common_Utils.isNotNullOrEmpty(eodrData.getStatus()) && eodrData.getStatus().equalsIgnoreCase("final")){
           lenss.setImageDrawable(getResources().getDrawable(R.drawable.lens_light_grees));
       }else {
           lenss.setImageDrawable(getResources().getDrawable(R.drawable.ic_lens_yellow));
       }
        vpAdapter = new FragmentPagerAdaptorWithName(getSupportFragmentManager());
        vpAdapter.addFragment(BasicInformationFragment.newInstance(eodrData,type, pname, location,false), "Basic\n Information");
        vpAdapter.addFragment(TaskCompletedTodayFragment.newInstance(eodrData,type,false), "Task Completed\n");
        vpAdapter.addFragment(TaskForTomorrowFragment.newInstance(eodrData,type,false), "Task For Tomorrow");
        vpAdapter.addFragment(ImageUploadFragmentEdit.newInstance(eodrData,type,false), "Image Upload");
        viewpager.setAdapter(vpAdapter);
        viewpager.setSwipeable(true);
        // With four pages, a limit of 4 keeps every tab's fragment created, so the tag lookups in
        // onPageSelected and showSuccess can find them.
        viewpager.setOffscreenPageLimit(4);

        // Refreshes whichever tab has just become current, and adds tab-specific steps for
        // positions 0 and 1.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    // Looks for the fragment under the tag format a FragmentPagerAdapter gives its
                    // pages, "android:switcher:" + pager id + ":" + position. A null or different
                    // fragment is skipped by the instanceof check.
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
                    if (fragment != null && fragment instanceof BasicInformationFragment) {
                        ((BasicInformationFragment) fragment).onRefresh();
                        // Only the basic-information tab also makes the adapter notify a data
                        // change.
                        vpAdapter.notifyDataSetChanged();
                    }
                }
                if (position == 1) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
                    if (fragment != null && fragment instanceof TaskCompletedTodayFragment) {
                        ((TaskCompletedTodayFragment) fragment).onRefresh();
                        // After the task-completed tab refreshes, an AutosaveEvent(true) goes to
                        // every subscriber on the default EventBus.
                        EventBus.getDefault().post(new AutosaveEvent(true));
                    }
                }
                if (position == 2) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
                    if (fragment != null && fragment instanceof TaskForTomorrowFragment) {
                        ((TaskForTomorrowFragment) fragment).onRefresh();
                    }
                }

                if (position == 3) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
                    if (fragment != null && fragment instanceof ImageUploadFragmentEdit) {
                        ((ImageUploadFragmentEdit) fragment).onRefresh();
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Runs after the adapter is set, so the tabs take their titles from the adapter's pages.
        tabLayoutSkillsAthletic.setupWithViewPager(viewpager);
    }




    @Override
    public int getLayout() {
        return R.layout.activity_e_o_d_r;
    }

    @Override
    public int getActivityTitle() {
        return R.string.eodr_report;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_eodr, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // Copy opens the dialog; lens is consumed with no action; any other item goes to the
            // base class.
            case R.id.action_copy: {
                openCopyEODRCall();
                return true;
            }
            case R.id.action_lens: {
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final void openCopyEODRCall() {
        CopyEodrDailog copyEodrDailog = new CopyEodrDailog();
        Context context = this;
        String copy = "s";
        copyEodrDailog.showDialog(context, copy);
    }

    /**
     * Switches tab, then hides the soft keyboard; a failure while hiding is only logged.
     */
    public void setPosition(int currentPosition) {
        viewpager.setCurrentItem(currentPosition);

        try {
            // Now Hide Soft Keyboard
            Hide_Keyboard_Support.hideKeyboard(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads both ids fresh from preferences rather than from the fields, because showSuccess
     * stores a newly created report id only in preferences. So the first save for a shift with no
     * report id creates one, and later saves update it. A null request or an empty shift id makes
     * this a no-op.
     */
    public void getEODRRequest(EODRDataRequest eodrDataRequest) {
        eodrId = securePreferences.getString("eodr_id");
        shiftId = securePreferences.getString("shift_id");
        if (eodrDataRequest != null && Common_Utils.isNotNullOrEmpty(shiftId)) {
            // The progress dialog and the loading state are cleared in showSuccess.
            Common_Utils.showProgress(context);
            progressEmpty.showLoading();

            if (Common_Utils.isNotNullOrEmpty(eodrId)) {
                eodrPresenter.updateEODR(eodrId, eodrDataRequest);
            } else {
                // The shift id is set on the request only when creating a report.
                eodrDataRequest.setShiftID(shiftId);
                eodrPresenter.createEODR(shiftId , eodrDataRequest);
            }
        }
    }

    public int
    getPosition(){
        return viewpager.getCurrentItem();
    }

    @Override
    public void showEODRProgress() {

    }

    /**
     * Keeps the fetched report and redraws the status icon; it does not refresh the tabs.
     */
    @Override
    public void getEODRDetailsResult(EODRData eodrData) {
        progressEmpty.showContent();
        this.eodrData=eodrData;
        if(eodrData!=null && Common_Utils.isNotNullOrEmpty(eodrData.getStatus()) && eodrData.getStatus().equalsIgnoreCase("final")){
            lenss.setImageDrawable(getResources().getDrawable(R.drawable.lens_light_grees));
        }else {
            lenss.setImageDrawable(getResources().getDrawable(R.drawable.ic_lens_yellow));
        }
    }

    @Override
    public void showEODRDetaialError(String msg) {
        progressEmpty.showContent();
        Common_Utils.hideProgress();

    }

    @Override
    public void showSuccess(EODRResponseData eodrResponseData) {
        Common_Utils.hideProgress();
        progressEmpty.showContent();
        // Saving the returned id means the next getEODRRequest updates this report instead of
        // creating another.
        if (eodrResponseData!=null && Common_Utils.isNotNullOrEmpty(eodrResponseData.getData().getId())){
            securePreferences.put("eodr_id",eodrResponseData.getData().getId());
            String eodrRes = "+++++++++++++++Saved" + "showSuccess: "+eodrResponseData.getData().getId();
        }

        // Only the current tab is refreshed, and only when it is one of the first three; the
        // image-upload tab is not refreshed here.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp + ":" + viewpager.getCurrentItem());
        if (fragment != null && fragment instanceof BasicInformationFragment) {
            ((BasicInformationFragment) fragment).onRefresh();
        }
        if (fragment != null && fragment instanceof TaskCompletedTodayFragment) {
            ((TaskCompletedTodayFragment) fragment).onRefresh();
        }

        if (fragment != null && fragment instanceof TaskForTomorrowFragment) {
            ((TaskForTomorrowFragment) fragment).onRefresh();
        }
        Common_Utils.hideProgress();
    }

    @Override
    public void showCopyList(final List<EODRData> eodrDataList) {
        Common_Utils.hideProgress();
        // Clears the old entries so that repeated results do not add duplicates.
        if(copyEodrList!=null && !copyEodrList.isEmpty()){
            copyEodrList.clear();
        }
        for (int i=0;i<eodrDataList.size();i++){
            // The label is the text before the first space of the creation time, then three
            // spaces, then the technician's first and last name.
            String[] timeDate = eodrDataList.get(i).getCreatedAt().split(" ");
            KeyPairBoolData keyPairBoolData = new KeyPairBoolData();
            keyPairBoolData.setId(i + 1);
            keyPairBoolData.setName(timeDate[0] + "   " + eodrDataList.get(i).getTechnicians().getFirstName() + " " + eodrDataList.get(i).getTechnicians().getLastName());
            keyPairBoolData.setValues(String.valueOf(eodrDataList.get(i).getId()));
            keyPairBoolData.setSelected(false);
            copyEodrList.add(keyPairBoolData);
        }
        spCopyEODR.setItems(copyEodrList, -1, new SpinnerListener() {
            @Override
            public void onItemsSelected(List<KeyPairBoolData> items) {
                List<String> data;
                // Index i of the selected items also indexes eodrDataList, so this relies on the
                // spinner keeping the list order it was given.
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {

                        Long l = items.get(i).getId();
                        int id = Math.toIntExact(l);
                        data = new ArrayList<>();
                        // A one-element list holding "." is used for tomorrow's tasks, and for
                        // today's tasks when the source has none.
                        data.add(".");
                        // Stores "true" under copyEDORFlag in preferences.
                        securePreferences.put("copyEDORFlag", "true");
                        EODRDataRequest eodrDataRequest=new EODRDataRequest();
                        eodrDataKp = items.get(i);
                        EODRData selectedData = eodrDataList.get(i);
                        String[] timeDate = eodrDataList.get(i).getCreatedAt().split(" ");
                        if(selectedData!=null){
                            // The previous report's plan for tomorrow becomes today's completed tasks
                            if (selectedData.getTaskForTomorrow()!=null){
                                eodrDataRequest.setTaskCompletedToday(selectedData.getTaskForTomorrow());
                            }else {
                                eodrDataRequest.setTaskCompletedToday(data);
                            }

                            // Tomorrow's tasks are always reset, never copied.
                            eodrDataRequest.setTaskForTomorrow(data);

                            // These four fields are copied only when non-empty; otherwise they
                            // stay unset on the request.
                            if(Common_Utils.isNotNullOrEmpty(selectedData.getApAssestOnsite())){
                                eodrDataRequest.setApAssestOnsite(selectedData.getApAssestOnsite() );
                            }
                            if(Common_Utils.isNotNullOrEmpty(selectedData.getIssue_and_concerns())){
                                eodrDataRequest.setIssue_and_concerns(selectedData.getIssue_and_concerns());
                            }
                            if(Common_Utils.isNotNullOrEmpty(selectedData.getOtHours())){
                                eodrDataRequest.setOtHours(selectedData.getOtHours());
                            }
                            if(Common_Utils.isNotNullOrEmpty(selectedData.getOtTechsOnsite())){
                                eodrDataRequest.setOtTechsOnsite(selectedData.getOtTechsOnsite());
                            }

                            // A copy is always saved as a draft, through the same update-or-create
                            // path as other saves.
                            eodrDataRequest.setStatus("draft");
                            getEODRRequest(eodrDataRequest);
                        }
                    }
                }
            }


        });
    }

    @Override
    public void showCopyError(String msg) {
        // Unlike a details error, a copy-list error is shown to the user as a toast.
        Common_Utils.showToast(msg);
        Common_Utils.hideProgress();
    }

    @Override
    public void showProgress() {
        Common_Utils.showProgress(context);
        Common_Utils.hideProgress();
    }

    @Override
    public void hideProgress() {
        Common_Utils.hideProgress();
        Common_Utils.hideProgress();

    }

    public void refreshBothFragment() {
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

    }


}

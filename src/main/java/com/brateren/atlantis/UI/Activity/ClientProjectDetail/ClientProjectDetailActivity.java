/*
 * Shows one client project chosen on the list screen, with a collapsing app bar over three tabs:
 * info, location and messages. onCreate hands the intent extras to init, which reads the project
 * under the key "project", fills the header and starts listening to app bar scrolling before it
 * builds the pager. Each tab fragment receives the project id as a string, and the location tab
 * also receives the name. While the bar scrolls, onOffsetChanged swaps the header's visibility and
 * tracks it in isHideToolbarView, so that the view changes only when the collapsed state actually
 * changes.
 */
package com.brateren.atlantis.UI.Activity.ClientProjectDetail;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brateren.atlantis.Pojo.ClientProject_Item.ClientProjectItem;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseActivity;
import com.brateren.atlantis.UI.Activity.EODR.FragmentPagerAdaptorWithName;
import com.brateren.atlantis.UI.Custom_Widget.CustomToolbar.HeaderView;
import com.brateren.atlantis.UI.Fragment.ClientProject.Address.ClientProjectAddress;
import com.brateren.atlantis.UI.Fragment.ClientProject.Info.ClientProjectInfoFrag;
import com.brateren.atlantis.UI.Fragment.ClientProject.Message.ClientMessageFrag;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class ClientProjectDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.appbar)
    public AppBarLayout appbar;

    @BindView(R.id.tab_layout)
    public TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.toolbar_header_view)
    public HeaderView toolbarHeaderView;

    public String projectID, projectName, projectStatus;
    /**
     * True while the header view is GONE. It starts false, so the first scroll offset short of
     * fully collapsed hides the header.
     */
    public boolean isHideToolbarView = false;

    public ClientProjectItem clientProjectItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init(getIntent().getExtras());
    }

    public final void init(Bundle bundle) {
        // If "project" is absent, init returns before the header, the offset listener and the tabs
        // are set up, and the screen stays empty.
        clientProjectItem = bundle.getParcelable("project");
        if (clientProjectItem == null)
            return;

        // The numeric id is turned into a string here because every tab fragment takes the id as a
        // String.
        projectID = String.valueOf(clientProjectItem.getId());
        projectName = clientProjectItem.getName();
        projectStatus = clientProjectItem.getStatus();
        clientProjectItem.getProjectImage();

        toolbarHeaderView.bindTo(projectName, projectStatus);
        // The listener is registered only after the header has been bound, because onOffsetChanged
        // toggles that header.
        appbar.addOnOffsetChangedListener(this);
        setupViewPager();
    }

    public final void setupViewPager() {
        FragmentPagerAdaptorWithName mAdapter = new FragmentPagerAdaptorWithName(getSupportFragmentManager());
        // Tab order follows insertion order: info, then location, then message. Each title comes
        // from a string resource.
        mAdapter.addFragment(ClientProjectInfoFrag.newInstance(projectID), getString(R.string.info));
        mAdapter.addFragment(ClientProjectAddress.newInstance(projectID, projectName), getString(R.string.location));
        mAdapter.addFragment(ClientMessageFrag.newInstance(projectID), getString(R.string.message));

        mViewPager.setAdapter(mAdapter);
        // This has to come after setAdapter, because the tabs are created from the adapter's page
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_client_project_detail;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // Fraction of the bar that is collapsed. With a total range of 200, an offset of -200
        // gives 1.0 and -100 gives 0.5. If the range is 0, the float division gives NaN or
        // Infinity, and neither branch sees the exact case it needs to fire.
        float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;

        // The header shows only when the bar is exactly fully collapsed and is currently hidden.
        if (percentage == 1f && isHideToolbarView) {
            toolbarHeaderView.setVisibility(View.VISIBLE);
            isHideToolbarView = !isHideToolbarView;

        } else if (percentage < 1f && !isHideToolbarView) {
            // Any partial collapse hides the header. The flag stops this from running again on
            // every scroll step.
            toolbarHeaderView.setVisibility(View.GONE);
            isHideToolbarView = !isHideToolbarView;
        }
    }

    public String getProjectName() {
        return projectName;
    }
}

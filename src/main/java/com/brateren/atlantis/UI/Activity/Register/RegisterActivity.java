/*
 * Shows the registration screen as a tabbed pager. onCreate runs init, which builds a pager
 * adapter with a single technician registration fragment, labelled with the technician string, and
 * links the tab strip to the pager.
 */
package com.brateren.atlantis.UI.Activity.Register;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.BaseTwoActivity;
import com.brateren.atlantis.UI.Activity.EODR.FragmentPagerAdaptorWithName;
import com.brateren.atlantis.UI.Fragment.Registration.Technician.Register_Technician_Frag;
import com.google.android.material.tabs.TabLayout;

public class RegisterActivity extends BaseTwoActivity {

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public int getActivityTitle() {
        return R.string.register;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public final void init() {
        setupViewPager();
    }

    public final void setupViewPager() {
        FragmentPagerAdaptorWithName adapter = new FragmentPagerAdaptorWithName(getSupportFragmentManager());
        adapter.addFragment(Register_Technician_Frag.newInstance(), getString(R.string.technician));
        viewPager.setAdapter(adapter);
        // The tab strip takes its tabs from the adapter's pages, so it is linked only after the
        // adapter is set. With the one fragment added above, this gives a single tab.
        tabLayout.setupWithViewPager(viewPager);
    }
}

/*
 * Drives the logged-in client from the dashboard's "My Project" row into the project list, checks
 * its order under the default, name and date sorts, then opens one project and reads its Info,
 * Location and Messages tabs. ClientSession.logIn supplies the dashboard, and ClientSession.next
 * builds each screen from the intent the previous one started, so every step depends on the one
 * before having launched it.
 */
package com.brateren.atlantis.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentPagerAdapter;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.UI.Activity.ClientProjectDetail.ClientProjectDetailActivity;
import com.brateren.atlantis.UI.Activity.ClientProjectList.ClientProjectListActivity;
import com.brateren.atlantis.UI.Activity.Dashboard.DashboardActivity;
import com.brateren.atlantis.UI.Fragment.ClientProject.Address.ClientProjectAddress;
import com.brateren.atlantis.UI.Fragment.ClientProject.Message.ClientMessageFrag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The client's projects, sorted, and a project's Info, Location and Messages tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyProjectsJobTest {

    /**
     * Collects the list's names in order, then keeps only the three seeded titles, so projects
     * added elsewhere don't affect the comparisons while the relative order of the three survives
     * retainAll.
     */
    private static List<String> names(ClientProjectListActivity list) {
        List<String> names = new ArrayList<>();
        list.clientProjectItemArrayList.forEach(p -> names.add(p.getName()));
        names.retainAll(List.of("Harbor Point Tower Network Upgrade", "Riverside Data Center Fit-out", "Lobby AV Refresh"));
        return names;
    }

    @Test
    public void myProjectsListsSortsAndOpensAProjectsTabs() throws Exception {
        DashboardActivity dashboard = ClientSession.logIn();
        // simpleGrid is the grid of the logged-in dashboard; the logged-out one, simpleGrid1, is
        // what ClientSession.logIn taps.
        Screens.tapRow(dashboard.simpleGrid, "My Project");
        ClientProjectListActivity list = ClientSession.next(dashboard, ClientProjectListActivity.class);
        // Before any sort is chosen the list keeps this order, which is not alphabetical.
        assertEquals(List.of("Riverside Data Center Fit-out", "Harbor Point Tower Network Upgrade", "Lobby AV Refresh"), names(list));

        shadowOf(list).clickMenuItem(R.id.menu_name);
        Screens.settle();
        // Name sort is alphabetical: H, L, R.
        assertEquals(List.of("Harbor Point Tower Network Upgrade", "Lobby AV Refresh", "Riverside Data Center Fit-out"), names(list));
        shadowOf(list).clickMenuItem(R.id.menu_date);
        Screens.settle();
        // Only the first row is checked after the date sort.
        assertEquals("Riverside Data Center Fit-out", names(list).get(0));

        Screens.tapRow(list.recycleview, "Harbor Point Tower Network Upgrade");
        ClientProjectDetailActivity detail = ClientSession.next(list, ClientProjectDetailActivity.class);
        WebView info = detail.findViewById(R.id.webview);
        // The Info tab is a WebView filled through loadDataWithBaseURL, and the shadow keeps the
        // HTML of the last such call.
        String html = shadowOf(info).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("AT-2411") && html.contains("Pull Cat6A cable to 48 drops"));

        // The pager is moved to each tab and settled before its fragment's views are read.
        detail.mViewPager.setCurrentItem(1);
        Screens.settle();
        ClientProjectAddress location = (ClientProjectAddress) ((FragmentPagerAdapter) detail.mViewPager.getAdapter()).getItem(1);
        String address = location.txtLocation.getText().toString();
        assertTrue(address, address.contains("17 Battery Place") && address.contains("New York NY - 10004"));

        detail.mViewPager.setCurrentItem(2);
        Screens.settle();
        ClientMessageFrag messages = (ClientMessageFrag) ((FragmentPagerAdapter) detail.mViewPager.getAdapter()).getItem(2);
        // The same seeded thread appears in TicketJobTest's ticket list.
        assertTrue(Screens.texts(messages.recycleview).contains("Weekend access for the crew"));
    }
}

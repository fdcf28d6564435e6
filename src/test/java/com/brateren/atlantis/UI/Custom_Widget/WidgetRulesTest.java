/*
 * Exercises four custom widgets on bare views made from the application context, with no activity
 * or window. The section adapter test uses a small adapter whose counts come from a list of sizes
 * and which logs every bind, so flat positions can be checked against section, child and absolute
 * positions. The other tests type into a masked field, let an adapter's contents switch an empty
 * view, and move a progress layout through its loading, error and content states while counting
 * its children and reading its texts.
 */
package com.brateren.atlantis.UI.Custom_Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brateren.atlantis.R;
import com.brateren.atlantis.Screens;
import com.brateren.atlantis.UI.Custom_Widget.EmptyView.ProgressRelativeLayout;
import com.brateren.atlantis.UI.Custom_Widget.MaskedEditText.MaskedEditText;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.EmptyRecyclerView;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.SectionedRecyclerViewAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    /**
     * One application context serves every widget; none of these checks needs a window.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Sections of the given sizes; binding records "header s" or "item s/relative@absolute". */
    private static class Sections extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {
        /**
         * Mutable, so a test can change the contents and then send a notify call.
         */
        final List<Integer> sizes = new ArrayList<>();
        /**
         * Filled in call order, which lets one list comparison check both the mapping and the
         * order of binds.
         */
        final List<String> bound = new ArrayList<>();

        @Override
        public int getSectionCount() {
            return sizes.size();
        }

        @Override
        public int getItemCount(int section) {
            return sizes.get(section);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, boolean header) {
            // ViewHolder is abstract, hence the empty subclass; headers and items share the same
            // plain TextView.
            return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
            bound.add("header " + section);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
            bound.add("item " + section + "/" + relativePosition + "@" + absolutePosition);
        }
    }

    @Test
    public void sectionedAdapterMapsFlatPositionsToHeadersAndItems() {
        Sections adapter = new Sections();
        // Sizes 2, 0, 1: the empty middle section still gets a header row, so there are 3 headers
        // plus 3 items, 6 rows in all.
        adapter.sizes.addAll(Arrays.asList(2, 0, 1));
        // Flat list: H0 i0 i1 | H1 | H2 i0
        assertEquals(6, adapter.getItemCount());
        // Headers report child -1 and view type 0, items type 1; because section 1 has no items,
        // position 3 is its header and position 4 is already H2.
        int[] sections = {0, 0, 0, 1, 2, 2};
        int[] children = {-1, 0, 1, -1, -1, 0};
        for (int p = 0; p < 6; p++) {
            assertEquals("section of " + p, sections[p], adapter.getParentPosition(p));
            assertEquals("child of " + p, children[p], adapter.getChildPosition(p));
            assertEquals("type of " + p, children[p] < 0 ? 0 : 1, adapter.getItemViewType(p));
        }
        // Positions past either end map to -1 instead of throwing.
        assertEquals(-1, adapter.getParentPosition(6));
        assertEquals(-1, adapter.getParentPosition(-1));
        assertEquals(-1, adapter.getChildPosition(6));

        // One holder is reused for all six binds; the two-argument bind dispatches each flat
        // position to the header or item callback.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        for (int p = 0; p < 6; p++) {
            adapter.onBindViewHolder(holder, p);
        }
        // The absolute position is the flat row: section 2's only item sits at 5, behind the
        // headers at 3 and 4.
        assertEquals(Arrays.asList("header 0", "item 0/0@1", "item 0/1@2", "header 1", "header 2", "item 2/0@5"), adapter.bound);
    }

    @Test
    public void maskedEditTextLaysDigitsIntoTheMaskWhileTyping() {
        // Each # in the mask is a slot for one digit; the brackets, space and dash are put in by
        // the widget.
        MaskedEditText phone = new MaskedEditText(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.mask, "(###) ###-####").build());
        // Keys go in one at a time, as typing does: the letter is refused, and after 555 plus
        // 1234567 all ten slots are full, so 8, 9 and 0 find no slot.
        for (char key : "555a1234567890".toCharArray()) {
            phone.getText().append(key);
        }
        assertEquals("(555) 123-4567", phone.getText().toString());
        assertEquals("5551234567", phone.getUnMaskedString());

        // Deleting back over a mask character leaves the digits before it, without the trailing mask.
        phone.getText().delete(6, phone.length());
        // Cutting from index 6, the first digit after "(555) ", leaves "(555) ", and the widget
        // then drops the trailing ") ".
        assertEquals("(555", phone.getText().toString());

        // Text set from code, bare or already masked, ends up the same.
        phone.setText("(555) 987-6543");
        assertEquals("(555) 987-6543", phone.getText().toString());
        // Bare digits get the mask applied, giving the same text as the already masked input.
        phone.setText("5559876543");
        assertEquals("(555) 987-6543", phone.getText().toString());
        assertEquals("5559876543", phone.getUnMaskedString());

        // With a null AttributeSet there is no mask, so the unmasked string is the text as given,
        // letters and dash included.
        MaskedEditText plain = new MaskedEditText(context, null);
        plain.setText("12-ab");
        assertEquals("12-ab", plain.getUnMaskedString());
    }

    @Test
    public void emptyRecyclerViewShowsItsEmptyViewWhileTheAdapterHasNoItems() {
        EmptyRecyclerView list = new EmptyRecyclerView(context, null);
        View empty = new View(context);
        Sections adapter = new Sections();
        list.setAdapter(adapter);
        list.setEmptyView(empty);
        // The check already runs when setEmptyView is called: zero sections means zero rows, so
        // the empty view shows before any notify.
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        adapter.sizes.add(1);
        // One section of size 1 is two flat rows, a header and its item, hence a range of 2; this
        // notification alone reruns the check.
        adapter.notifyItemRangeInserted(0, 2);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        adapter.sizes.clear();
        adapter.notifyDataSetChanged();
        assertEquals(View.VISIBLE, empty.getVisibility());

        // A replaced adapter no longer drives the views.
        Sections next = new Sections();
        next.sizes.add(3);
        // The new adapter's 4 rows hide the empty view at once, and the old adapter's later notify
        // leaves it hidden even though it has zero rows.
        list.setAdapter(next);
        assertEquals(View.GONE, empty.getVisibility());
        adapter.notifyDataSetChanged();
        assertEquals(View.GONE, empty.getVisibility());
    }

    @Test
    public void progressLayoutSwitchesBetweenContentLoadingAndError() {
        ProgressRelativeLayout layout = new ProgressRelativeLayout(context, null);
        TextView toolbar = new TextView(context);
        // The toolbar id is what lets showError be told to leave this child visible.
        toolbar.setId(R.id.toolbar);
        toolbar.setText("Expenses");
        TextView list = new TextView(context);
        list.setText("Row");
        View hiddenBefore = new View(context);
        // Starting invisible shows that showContent puts back each child's earlier visibility
        // instead of making everything VISIBLE.
        hiddenBefore.setVisibility(View.INVISIBLE);
        layout.addView(toolbar);
        layout.addView(list);
        layout.addView(hiddenBefore);

        // Loading hides the three content children and adds one state view, so the count goes from
        // 3 to 4.
        layout.showLoading();
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(4, layout.getChildCount());

        boolean[] retried = {false};
        layout.showError(android.R.drawable.ic_dialog_alert, "No expenses", "Add one with +", "Retry",
                v -> retried[0] = true, Collections.singletonList(R.id.toolbar));
        // The error state takes the place of the loading view rather than adding a second one; the
        // kept toolbar is why "Expenses" still comes first.
        assertEquals(4, layout.getChildCount());
        assertEquals(Arrays.asList("Expenses", "No expenses", "Add one with +", "Retry"), Screens.texts(layout));
        ((Button) ((ViewGroup) layout.getChildAt(3)).getChildAt(3)).performClick();
        assertTrue(retried[0]);

        layout.showContent();
        // Showing content removes the state view again, so the count is back to 3.
        assertEquals(3, layout.getChildCount());
        assertEquals(Arrays.asList("Expenses", "Row"), Screens.texts(layout));
        assertEquals(View.INVISIBLE, hiddenBefore.getVisibility());
    }
}

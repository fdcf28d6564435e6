package com.brateren.atlantis.UI.Custom_Widget.RecyclerView;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of a list cut into sections: each section is a header row followed by its item rows.
 * Subclasses give the counts and bind headers and items; positions passed to them are relative to
 * the section. Flat adapter positions map back with getParentPosition / getChildPosition.
 */
public abstract class SectionedRecyclerViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    public abstract int getSectionCount();

    public abstract int getItemCount(int section);

    public abstract VH onCreateViewHolder(ViewGroup parent, boolean header);

    public abstract void onBindHeaderViewHolder(VH holder, int section);

    public abstract void onBindViewHolder(VH holder, int section, int relativePosition, int absolutePosition);

    @Override
    public final int getItemCount() {
        int count = 0;
        for (int s = 0; s < getSectionCount(); s++) {
            count += getItemCount(s) + 1;
        }
        return count;
    }

    /**
     * The section holding the flat position, or -1 when it lies outside the list.
     */
    public int getParentPosition(int position) {
        for (int s = 0; s < getSectionCount() && position >= 0; s++) {
            int size = getItemCount(s) + 1;
            if (position < size) {
                return s;
            }
            position -= size;
        }
        return -1;
    }

    /**
     * The item index within its section, or -1 for a header or a position outside the list.
     */
    public int getChildPosition(int position) {
        for (int s = 0; s < getSectionCount() && position >= 0; s++) {
            int size = getItemCount(s) + 1;
            if (position < size) {
                return position - 1;
            }
            position -= size;
        }
        return -1;
    }

    private boolean isHeader(int position) {
        return getParentPosition(position) >= 0 && getChildPosition(position) < 0;
    }

    @Override
    public final int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public final VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType == VIEW_TYPE_HEADER);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        int section = getParentPosition(position);
        int relative = getChildPosition(position);
        if (relative < 0) {
            onBindHeaderViewHolder(holder, section);
        } else {
            onBindViewHolder(holder, section, relative, position);
        }
    }
}

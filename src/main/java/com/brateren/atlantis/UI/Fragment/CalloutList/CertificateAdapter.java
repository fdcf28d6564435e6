/*
 * Shows certificates grouped into sections. Each CertificateDataResponse in mData is one section,
 * with its header title reformatted by DateTime_Parser and its CertificateData items as rows. It
 * reuses the callout header and row layouts and the same four nullable holder fields, choosing the
 * header layout when viewType is true. A tap on a row root, marked with the card_view id, is
 * converted from a flat adapter position into a section and row pair and passed to the listener
 * set through setOnItemClickListener.
 */
package com.brateren.atlantis.UI.Fragment.CalloutList;

import com.brateren.atlantis.Pojo.Certificate.filter.CertificateData;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.RecyclerView.SectionedRecyclerViewAdapter;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.List;

public class CertificateAdapter extends SectionedRecyclerViewAdapter<CertificateAdapter.ViewHolder> {
    /**
     * While this is null, row taps are ignored.
     */
    public OnItemClickListener mItemClickListener;

    /**
     * Kept by reference; every section must have a non-null certificate list, because getItemCount
     * calls size() on it directly.
     */
    public List<CertificateDataResponse> mData;

    /**
     * The interface that receives onItemClick messages
     */
    public interface OnItemClickListener {
        public void onItemClick(int section, int position);
    }

    public CertificateAdapter(List<CertificateDataResponse> data) {
        mData = data;
    }

    @Override
    public int getSectionCount() {
        return mData.size();
    }

    @Override
    public int getItemCount(int section) {
        return mData.get(section).getCertificateDataList().size();
    }

    @Override
    public void onBindHeaderViewHolder(ViewHolder holder, int section) {
        // The header title is run through DateTime_Parser.get_FROM_DATE1 before display, so
        // txt_shift_date must exist in the header layout, since the field would otherwise be null.
        String headerTitle = mData.get(section).getHeaderTitle();
        headerTitle = DateTime_Parser.get_FROM_DATE1(headerTitle);
        holder.txtShiftDate.setText(headerTitle);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int section, int relativePosition, int absolutePosition) {

        List<CertificateData> certificateDataList = mData.get(section).getCertificateDataList();
        // relativePosition comes from the base class and must be below this section's list size,
        // since the get happens before the null and size check.
        CertificateData certificateData = certificateDataList.get(relativePosition);

        if (certificateDataList != null && certificateDataList.size() > 0) {
            if (Common_Utils.isNotNullOrEmpty(certificateData.getCertificateName())) {

                if (certificateData.getCategory() != null) {
                    Common_Utils.isNotNullOrEmpty(certificateData.getCategory());
                }
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, boolean viewType) {
        View view;

        // True inflates the shared header layout; false inflates the row layout, whose root is
        // then tagged card_view for click detection.
        if (viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_header_callout_request, parent, false);

        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_called_out_list_row, parent, false);
            view.setId(R.id.card_view);
        }

        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.txt_shift_date)
        public TextView txtShiftDate;

        @Nullable
        @BindView(R.id.txt_status)
        public Button txtStatus;

        @Nullable
        @BindView(R.id.txt_called_out_reason1)
        public TextView txtCalloutReason;

        @Nullable
        @BindView(R.id.iv_image)
        public ImageView icon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The root view is the click target, so the id test in onClick sees the row or header
            // root itself.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            if (view == null) {
                System.out.println("nulll");
            }

            // Row roots carry the card_view id, so this comparison matches rows
            // and the listener is called for them.
            if (mItemClickListener != null && view.getId() == R.id.card_view) {
                // The flat position is split by the base-class helpers into the section index and
                // the index within that section.
                int adapterPosition = getAdapterPosition();

                mItemClickListener.onItemClick(getParentPosition(adapterPosition),
                        getChildPosition(adapterPosition));
            }
        }
    }


    /**
     * Convenience method to set a listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        // Replaces any previous listener; null turns off click forwarding.
        this.mItemClickListener = listener;
    }


}

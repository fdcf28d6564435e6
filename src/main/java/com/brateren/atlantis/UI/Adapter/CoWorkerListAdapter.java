package com.brateren.atlantis.UI.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brateren.atlantis.Pojo.Shift_Item.CoWorker;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.List;

/**
 * Backs a RecyclerView of co-workers on a shift. The list is held by reference, so callers that
 * change it must notify the adapter themselves.
 */
public class CoWorkerListAdapter extends RecyclerView.Adapter<CoWorkerListAdapter.ViewHolder> {
    public List<CoWorker> mData;
    public OnItemClickListener mItemClickListener;

    // data is passed into the constructor
    public CoWorkerListAdapter(List<CoWorker> data) {
        this.mData = data;
    }

    // inflates the row layout from xml when needed
    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.custom_coworker_shift_list_row, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the TextView in each row
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows whose CoWorker has no technician clear the recycled holder's text, badges and
        // image, then return early.
        CoWorker coWorker = mData.get(position);

        if (null == coWorker.getTechnicians()) {
            holder.txtName.setText("");
            holder.txtEmail.setText("");
            holder.txtMobile.setText("");
            holder.txtTime.setText("");
            holder.lvCallout.setVisibility(View.GONE);
            holder.txtLeadTech.setVisibility(View.GONE);
            holder.profileImage.setImageResource(R.drawable.contact);
            return;
        }

        String firstName = coWorker.getTechnicians().getFirstName();
        String lastName = coWorker.getTechnicians().getLastName();
        String email = coWorker.getTechnicians().getEmail();
        // getDetail() is dereferenced without a check, so a technician with no detail object
        // throws here.
        String phoneNumber = coWorker.getTechnicians().getDetail().getMobileNo();
        String imageUrl = coWorker.getTechnicians().getProfileImage();

        String timing = getShiftTiming(coWorker);


        // A null first or last name is printed as the text "null" by string concatenation.
        String fullName = firstName + " " + lastName;

        holder.txtName.setText(fullName);
        holder.txtEmail.setText(email);
        holder.txtMobile.setText(phoneNumber);
        holder.txtTime.setText(timing);
        // This block runs first, but the two blocks below set lvCallout and txtCoworkerCallout
        // again, so its only lasting effect is txtLeadTech, which shows only when the row has an
        // absent reason and the lead flag contains "1": the badge then reads "Called Out".
        if (coWorker != null && coWorker.getAbsentReason() != null && Common_Utils.isNotNullOrEmpty(coWorker.getIs_lead_technician()) && coWorker.getIs_lead_technician().contains("1")) {
            holder.lvCallout.setVisibility(View.VISIBLE);
            holder.txtCoworkerCallout.setText("Called Out");
            holder.txtCoworkerCallout.setBackgroundResource(R.drawable.custom_callout_corner);
            holder.txtLeadTech.setVisibility(View.VISIBLE);
            holder.txtLeadTech.setText("Lead Tech");
            holder.txtLeadTech.setBackgroundResource(R.drawable.custome_accent_color_corner);
        } else {
            holder.lvCallout.setVisibility(View.GONE);
            holder.txtLeadTech.setVisibility(View.GONE);
        }
        // The next block writes the badge again; the two differ only for a lead flag without "1"
        // (such as "0"), shown here as "Lead Tech" and hidden there.
        if (coWorker != null && coWorker.getAbsentReason() != null) {
            holder.lvCallout.setVisibility(View.VISIBLE);
            holder.txtCoworkerCallout.setText("Called Out");
            holder.txtCoworkerCallout.setBackgroundResource(R.drawable.custom_callout_corner);
        } else if (coWorker != null && Common_Utils.isNotNullOrEmpty(coWorker.getIs_lead_technician())) {
            holder.lvCallout.setVisibility(View.VISIBLE);
            holder.txtCoworkerCallout.setText("Lead Tech");
            holder.txtCoworkerCallout.setBackgroundResource(R.drawable.custome_accent_color_corner);
        } else {
            holder.lvCallout.setVisibility(View.GONE);
        }
        // This is the last writer of the badge: a lead flag containing "1" shows "Lead Tech"
        // unless an absent reason is set, which shows "Called Out".
        if (coWorker != null && coWorker.getAbsentReason() == null && Common_Utils.isNotNullOrEmpty(coWorker.getIs_lead_technician()) && coWorker.getIs_lead_technician().contains("1")) {
            holder.lvCallout.setVisibility(View.VISIBLE);
            holder.txtCoworkerCallout.setText("Lead Tech");
            holder.txtCoworkerCallout.setBackgroundResource(R.drawable.custome_accent_color_corner);
        } else if (coWorker != null && coWorker.getAbsentReason() != null) {
            holder.lvCallout.setVisibility(View.VISIBLE);
            holder.txtCoworkerCallout.setText("Called Out");
            holder.txtCoworkerCallout.setBackgroundResource(R.drawable.custom_callout_corner);
        } else {
            holder.lvCallout.setVisibility(View.GONE);
        }

        // With no image URL the view is reset to the placeholder picture.
        if (Common_Utils.isNotNullOrEmpty(imageUrl)) {
            Common_Utils.getCircularImageFromServer(holder.profileImage, imageUrl, R.drawable.contact);
        } else {
            holder.profileImage.setImageResource(R.drawable.contact);
        }


    }


    // total number of rows
    @Override
    public int getItemCount() {
        return mData.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.txt_designation)
        public TextView txtDesignation;
        @BindView(R.id.txt_email)
        public TextView txtEmail;
        @BindView(R.id.txt_mobile)
        public TextView txtMobile;
        @BindView(R.id.txt_time)
        public TextView txtTime;
        @BindView(R.id.profile_image)
        public CircularImageView profileImage;
        @BindView(R.id.lv_co_worker_callut)
        public LinearLayout lvCallout;
        @BindView(R.id.txt_coworkedr_callout_status)
        public Button txtCoworkerCallout;
        @BindView(R.id.txt_lead_tech)
        public Button txtLeadTech;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The status button only displays a label; disabling it keeps it from taking taps.
            txtCoworkerCallout.setEnabled(false);

        }

        @OnClick(R.id.txt_email)
        public void onEmailClick() {
            if (mItemClickListener != null) {

                // getAdapterPosition() returns NO_POSITION (-1) while the row is being removed or
                // rebound, and mData.get(-1) would throw; a row without a technician is ignored.
                if (mData.get(getAdapterPosition()).getTechnicians() == null) return;
                String email = mData.get(getAdapterPosition()).getTechnicians().getEmail();
                mItemClickListener.onEmailClick(email);

            }
        }


        @OnClick(R.id.txt_mobile)
        public void onMobileNumber() {
            if (mItemClickListener != null) {

                if (mData.get(getAdapterPosition()).getTechnicians() == null) return;
                String number = mData.get(getAdapterPosition()).getTechnicians().getDetail().getMobileNo();
                mItemClickListener.onMobileNumberClick(number);

            }
        }
    }

    // allows clicks events to be caught
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;

    }

    // parent activity will implement this method to respond to click events
    public interface OnItemClickListener {


        void onEmailClick(String email);

        void onMobileNumberClick(String number);
    }


    /**
     * Formats both ends with the same parser call, e.g. "Shift Timing: <from> to <to>".
     */
    public final String getShiftTiming(CoWorker coWorker) {
        String start_time = coWorker.getFrom();
        String end_time = coWorker.getTo();


        String format_time = "Shift Timing" + ": " + DateTime_Parser.get_FROM_TIME(start_time) + " to " + DateTime_Parser.get_FROM_TIME(end_time);


        return format_time;
    }
}

/*
 * Lists shifts in a RecyclerView, one row per ShiftResult, showing the project name, a multi-line
 * address and a time range. onBindViewHolder reads the item at the position, builds the location
 * text with getLocation and the time text with getShiftTiming, then sets three text views.
 * ftDetail is bound but not set here. Row taps go, with the adapter position, to the single
 * listener set through setOnItemClickListener.
 */
package com.brateren.atlantis.UI.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.Shift_Item.Address;
import com.brateren.atlantis.Pojo.Shift_Item.ShiftResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.DateTime_Parser;

import java.util.List;

public class WorkByDayListAdapter extends RecyclerView.Adapter<WorkByDayListAdapter.ViewHolder> {
   /**
    * Stored by reference rather than copied, so callers that change it must notify the adapter for
    * RecyclerView to redraw.
    */
   public List<ShiftResult> mData;
   public OnItemClickListener mItemClickListener;

    public WorkByDayListAdapter(List<ShiftResult> arr) {
        mData = arr;
    }

    @NonNull
    @Override
    public WorkByDayListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_all_shift_by_day_list_row, parent, false);
        return new ViewHolder(itemLayout);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkByDayListAdapter.ViewHolder holder, int position) {
        ShiftResult item = mData.get(position);
        String pname = item.getProject().getName();
        String location = getLocation(item.getProject().getAddress());
        String shift_time = getShiftTiming(item);

        holder.txtProjectname.setText(pname);
        holder.txtLocation.setText(location);
        holder.txtShiftTime.setText(shift_time);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        @BindView(R.id.txt_projectname)
        public TextView txtProjectname;
        @BindView(R.id.ft_detail)
        public FontText ftDetail;
        @BindView(R.id.txt_shift_time)
        public TextView txtShiftTime;
        @BindView(R.id.txt_location)
        public TextView txtLocation;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(v == null) {
                System.out.println("nulll");
            }
            if (mItemClickListener != null) {
                // Passes the clicked view, which is the row root because the listener is
                // registered on itemView, and the adapter position, which can be
                // RecyclerView.NO_POSITION during removal.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Both ends go through DateTime_Parser.get_FROM_TIME, so start and end share one format and
     * the result reads "<from> to <to>".
     */
    public final String getShiftTiming(ShiftResult item) {
        String from = item.getFrom();
        String to = item.getTo();

        String ftime = DateTime_Parser.get_FROM_TIME(from);
        String ttime = DateTime_Parser.get_FROM_TIME(to);

        return ftime + " to " + ttime;
    }

    /**
     * This builds room, floor and then the street, city, state and zip lines, followed by the
     * country. Any exception, for example from a null address, is logged and returns what
     * was built so far, often "".
     */
    public final String getLocation(Address address) {
        // Every part starts as "", so an exception partway through leaves the later parts empty.
        String addr1 = "",  addr2 = "", state = "", country = "", city = "", zip = "", loc = "", floor = "";
        String getVal = "";
        try {
            addr1 = orEmpty(address.getAddressLine1());
            addr2 = orEmpty(address.getAddressLine2());
            city = orEmpty(address.getCity());
            // The state code is read from the nested states object only when that object exists,
            // so a missing state gives "" rather than an exception.
            state = address.getStates() != null ? orEmpty(address.getStates().getStateCode()) : "";
            country = orEmpty(address.getCountry());
            zip = orEmpty(address.getZip());
            loc = address.getRoomName();
            floor = address.getFloorNo();

            // Prefix examples: room "R2" with floor "3" gives "R2, 3", floor "3" alone gives "3",
            // and room "R2" with no floor gives "R2, " with its trailing comma.
            if(Common_Utils.isNotNullOrEmpty(loc)) {
                getVal = loc +", ";
            }
            if(Common_Utils.isNotNullOrEmpty(floor)) {
                if(Common_Utils.isNotNullOrEmpty(getVal)) {
                    getVal=getVal+floor;
                } else {
                    getVal = floor;
                }

            }

            if(Common_Utils.isNotNullOrEmpty(getVal)) {
                // A room or floor prefix gets its own line above the address block, for example
                // "R2, 3\n" followed by the three address lines.
                getVal=getVal+"\n";
                // Null parts are joined as empty text. For example, a null
                // addr2 gives "12 Main St, ".
                getVal = getVal + addr1 +", "+ addr2+"\n"+city+" "+state+" - "+zip+"\n"+country;
            } else {
                // Empty parts keep their separators, so an address with only the city "Oslo" gives
                // ", \nOslo  - \n".
                getVal = addr1 +", "+ addr2+"\n"+city+" "+state+" - "+zip+"\n"+country;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return getVal;
    }

    /**
     * Turns null into "" so absent fields join as empty text instead of "null".
     */
    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}

/*
 * Shows a ticket's comments in a RecyclerView and picks one of two row layouts per comment by
 * comparing its author's id with the user id read from secure preferences under "userId" when the
 * adapter is built. getItemViewType returns 1 for that user's own comments and 0 for all others,
 * and onCreateViewHolder inflates the owner or other layout to match. onBindViewHolder fills in
 * the HTML comment, its relative time and, when files exist, a nested attachment list whose taps
 * open the gallery in the hosting TicketActivity. Rows for other users also show the author's name
 * and profile picture.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brateren.atlantis.Pojo.ClientTicket_Item.Comment;
import com.brateren.atlantis.Pojo.ClientTicket_Item.User;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Activity.ClientTicket.TicketActivity;
import com.brateren.atlantis.UI.Custom_Widget.CustomImageView.CircularImageView;
import com.brateren.atlantis.UI.Custom_Widget.RelativeTimeTextView;
import com.brateren.atlantis.Utils.Common_Utils;
import com.brateren.atlantis.Utils.SecurePreferences;

import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class TicketCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<Comment> mData = null;
    public Context context;
    public OnItemClickListener mItemClickListener;
    public SecurePreferences securePreferences;
    /**
     * Fixed at construction, so a later change to the stored id does not change how rows are
     * classified.
     */
    public String userID;


    public TicketCommentAdapter(Context context, List<Comment> data) {
        mData = data;
        this.context = context;

        securePreferences = Common_Utils.getSecurePreferences();
        userID = securePreferences.getString("userId");


    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v;


        // getItemViewType produces only types 0 and 1; any other type yields null.
        if (viewType == 0) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_message_othersview, parent, false);
            otherViewHolder vh = new otherViewHolder(v);
            return vh;
        } else if (viewType == 1) {
            v = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.custom_message_ownerview, parent, false);
            ownerViewHolder vh = new ownerViewHolder(v);
            return vh;
        }

        return null;

    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Positions map directly to mData because this list has no header row.
        final Comment comment = mData.get(position);

        if (holder instanceof ownerViewHolder) {
            // Each bind builds a new LinearLayoutManager and FileListAdapter for the nested list.
            // A comment with a null or empty file list hides the list, so a recycled row does not
            // keep old attachments.
            if (comment.getFiles() != null && !comment.getFiles().isEmpty()) {
                ((ownerViewHolder) holder).rvAttachment.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                ((ownerViewHolder) holder).rvAttachment.setLayoutManager(mLayoutManager);
                ((ownerViewHolder) holder).rvAttachment.setItemAnimator(new DefaultItemAnimator());

                FileListAdapter adapter = new FileListAdapter(comment.getFiles());
                ((ownerViewHolder) holder).rvAttachment.setAdapter(adapter);

                adapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The context must be a TicketActivity or this cast throws
                        // ClassCastException; position here is the file's index in the comment's
                        // list, not the comment's row.
                        TicketActivity tAct = (TicketActivity) context;
                        tAct.viewGallery(comment.getFiles(), position);
                    }
                });


            } else {
                ((ownerViewHolder) holder).rvAttachment.setVisibility(View.GONE);
            }

            ((ownerViewHolder) holder).txtComment.setHtml(comment.getComment());
            ((ownerViewHolder) holder).txtDate.setReferenceTime(Common_Utils.getTimeStampp(comment.getUpdatedAt()));


        } else if (holder instanceof otherViewHolder) {

            // Same attachment handling as the owner row, applied to this holder's own list.
            if (comment.getFiles() != null && !comment.getFiles().isEmpty()) {
                ((otherViewHolder) holder).rvAttachment.setVisibility(View.VISIBLE);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
                ((otherViewHolder) holder).rvAttachment.setLayoutManager(mLayoutManager);
                ((otherViewHolder) holder).rvAttachment.setItemAnimator(new DefaultItemAnimator());

                FileListAdapter adapter = new FileListAdapter(comment.getFiles());
                ((otherViewHolder) holder).rvAttachment.setAdapter(adapter);


                adapter.setOnItemClickListener(new FileListAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        TicketActivity tAct = (TicketActivity) context;
                        tAct.viewGallery(comment.getFiles(), position);
                    }
                });

            } else {
                ((otherViewHolder) holder).rvAttachment.setVisibility(View.GONE);
            }

            ((otherViewHolder) holder).txtComment.setHtml(comment.getComment());

            User user = comment.getUser();
            // Each name part goes through Common_Utils.toCamelCase, and the two are joined with
            // one space; the image loader receives R.drawable.noimage along with the url.
            String name = Common_Utils.toCamelCase(user.getFirstName()) + " " + Common_Utils.toCamelCase(user.getLastName());
            String url = user.getProfileImage();
            Common_Utils.getCircularImageFromServer(((otherViewHolder) holder).imgProfile, url, R.drawable.noimage);
            ((otherViewHolder) holder).txtName.setText(name);

            ((otherViewHolder) holder).txtDate.setReferenceTime(Common_Utils.getTimeStampp(comment.getUpdatedAt()));

        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Looks the comment up through getItem, then classifies it by author.
        return getItemViewType((Comment) getItem(position));
    }

    // 1 for comments written by the logged-in user, 0 for everyone else
    public final int getItemViewType(Comment currentComment) {

        // The author id is turned into a string and compared ignoring case, so a stored userId of
        // "42" and an author id of 42 give type 1, the owner layout.
        String tempID = String.valueOf(currentComment.getUser().getId());

        if (userID.equalsIgnoreCase(tempID)) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Returns null when mData is null instead of throwing.
     */
    public Object getItem(int position) {
        if (mData != null) {
            return mData.get(position);
        }

        return null;
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public class otherViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.img_profile)
        public CircularImageView imgProfile;

        @BindView(R.id.txt_comment)
        public HtmlTextView txtComment;

        @BindView(R.id.txt_name)
        public TextView txtName;

        @BindView(R.id.txt_date)
        public RelativeTimeTextView txtDate;

        @BindView(R.id.rv_attachment)
        public RecyclerView rvAttachment;

        public otherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(this);
        }

        /**
         * Passes the tapped view and the adapter position unchanged, since comments have no header
         * offset; without a listener the tap is ignored.
         */
        @Override
        public void onClick(View v) {
            if (v == null) {
                System.out.println("nulll");
            }
            // Pass the view to the interface
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public class ownerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.txt_comment)
        public HtmlTextView txtComment;

        @BindView(R.id.txt_date)
        public RelativeTimeTextView txtDate;

        @BindView(R.id.rv_attachment)
        public RecyclerView rvAttachment;

        public ownerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }

        /**
         * Reports the holder's itemView rather than the view argument; the listener is set on
         * itemView, so both refer to the same row.
         */
        @Override
        public void onClick(View v) {
            if (itemView == null) {
                System.out.println("nulll");
            }
            // Pass the view to the interface
            if (mItemClickListener != null)
                mItemClickListener.onItemClick(itemView, getAdapterPosition());
        }
    }


    // Define the listener interface
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaces any earlier listener; both holder types read it when clicked, so it may be set
     * after rows exist.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}

/*
 * Shows picked files in a RecyclerView, one row per MultipleFileResult: the display name, the
 * original path, and a round badge with the upper-cased extension on a random color. The
 * constructor's list is used as is, so add and remove change the caller's list before notifying
 * the view. A tap on a row's delete view sends the row's adapter position to the listener set with
 * setOnItemClickListener. setSelected stores the last selected index in the "Image" preferences,
 * which the constructor wipes, so each new adapter starts with no remembered selection.
 */
package com.brateren.atlantis.UI.Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.brateren.atlantis.Pojo.MultipleFile_Item.MultipleFileResult;
import com.brateren.atlantis.R;
import com.brateren.atlantis.UI.Custom_Widget.FontDrawable.FontText;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.util.List;

public class MultipleFileAdapter extends RecyclerView.Adapter<MultipleFileAdapter.ViewHolder> {

    public int focusedItem = 0;
    public List<MultipleFileResult> filePaths;

    /**
     * Static, so all holders call the listener from the most recent setOnItemClickListener call on
     * any instance.
     */
    public static MyClickListener myClickListener;
    public ColorGenerator mColorGenerator = ColorGenerator.MATERIAL;

    public SharedPreferences mPref;
    public SharedPreferences.Editor mEditor;

    public MultipleFileAdapter(Context context, List<MultipleFileResult> filePaths) {
        this.filePaths = filePaths;
        // Mode 0 is Context.MODE_PRIVATE. MultipleImageAdapter uses the same file and the same
        // "position" key, so constructing either adapter clears the other's remembered index.
        mPref = context.getSharedPreferences("Image", 0);
        mEditor = mPref.edit();
        mEditor.clear();
        mEditor.commit();
    }

    public interface MyClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.img_backdrop)
        public ImageView imgBackdrop;
        @BindView(R.id.txt_name)
        public TextView txtName;
        @BindView(R.id.txt_designation)
        public TextView txtDesignation;
        @BindView(R.id.ft_del)
        public FontText ftDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            System.out.println("View" + v.getId());
        }

        @OnClick(R.id.ft_del)
        public void onClickDel() {
            // If no listener is set, the tap is ignored. The position is read at tap time, so it
            // reflects inserts and removals made since the row was bound.
            if (myClickListener != null) {
                myClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    @Override
    public MultipleFileAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemLayoutView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.custom_multiple_file, viewGroup, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MultipleFileAdapter.ViewHolder viewHolder, int position) {
        ChosenFile url = filePaths.get(position).getChosenFile();

        String name = url.getDisplayName();
        String path = url.getOriginalPath();
        String ext = url.getFileExtensionFromMimeTypeWithoutDot();
        // A new color is drawn on every bind, so a badge can change color when its row scrolls
        // back into view.
        int color = mColorGenerator.getRandomColor();
        System.out.println("extention " + ext);

        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .toUpperCase()
                .endConfig()
                .buildRound(ext, color);

        // Selecting the TextView lets a marquee ellipsize scroll a long name, if the layout
        // enables one.
        viewHolder.txtName.setSelected(true);
        viewHolder.txtName.setText(name);
        viewHolder.txtDesignation.setText(path);
        viewHolder.imgBackdrop.setImageDrawable(drawable);
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public void add(int position, MultipleFileResult item) {
        filePaths.add(position, item);
        notifyItemInserted(position);
    }

    public void remove(String item) {
        int position = filePaths.indexOf(item);
        filePaths.remove(position);
        notifyItemRemoved(position);
    }

    /*** Marks the item at the given position as selected ***/
    public void setSelected(int position) {
        try {
            if (filePaths.size() > 1) {
                // Unflags the previous selection. For example, with 3 items, a stored 1 and
                // position 2: item 1 loses its flag, 2 is stored, and item 2 is flagged below. A
                // stored index at or past the current size is skipped.
                int pos = mPref.getInt("position", 0);
                System.out.println("image pos " + pos);
                if (pos < filePaths.size()) {
                    filePaths.get(pos).setFlag(false);
                }
                mEditor.putInt("position", position);
                mEditor.commit();
            }
            // With a single item, the stored index is neither read nor written. An out-of-range
            // position throws inside the try, and the exception is only printed.
            filePaths.get(position).setFlag(true);
            notifyItemChanged(focusedItem);
            // A full refresh follows so that every row redraws with its current flag.
            notifyDataSetChanged();

        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

}

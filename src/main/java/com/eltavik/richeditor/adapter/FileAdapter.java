/*
 * Binds the shared FileItem list to swipeable rows and passes row actions on to the hosting
 * Context, which must implement ItemActionListener. Each row is a SlideButtonView. In selection
 * mode bindItem opens the row, locks touch and shows the item's check state; in normal mode it
 * closes the row and unlocks touch. The adapter also tracks the one row opened by a swipe, so
 * touching another row closes it first. The add, update and remove helpers change the list, then
 * send the matching single-item notify call.
 */
package com.eltavik.richeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltavik.richeditor.R;
import com.eltavik.richeditor.d.FileItem;
import com.eltavik.richeditor.d.SelectionState;
import com.eltavik.richeditor.e.ScreenRatio;
import com.eltavik.richeditor.views.SlideButtonView;

import java.util.List;

public class FileAdapter extends RecyclerView.Adapter implements SlideButtonView.OnSlideListener {
    /**
     * The row currently slid open, or null; set by onSlideOpened and cleared by
     * closeOpenedSlideButton.
     */
    private SlideButtonView openedSlideButton = null;
    private List<FileItem> files;
    private ItemActionListener listener;

    static class FileViewHolder extends RecyclerView.ViewHolder {
        SlideButtonView slideButton;
        CheckBox selectCheckBox;
        ImageButton deleteButton, modifyButton;
        LinearLayout contentLayout;
        RelativeLayout selectLayout;
        ImageView fileImage;
        TextView fileName, fileDate;

        public FileViewHolder(View view) {
            super(view);
            slideButton = (SlideButtonView) view;
            selectCheckBox = view.findViewById(R.id.select_btn);
            deleteButton = view.findViewById(R.id.delete_item);
            modifyButton = view.findViewById(R.id.mod_item);
            contentLayout = view.findViewById(R.id.content_layout);
            selectLayout = view.findViewById(R.id.select_layout);
            fileImage = contentLayout.findViewById(R.id.file_image);
            fileName = contentLayout.findViewById(R.id.file_name);
            fileDate = contentLayout.findViewById(R.id.file_date);
        }
    }

    public FileAdapter(Context context, List<FileItem> files) {
        this.files = files;
        // The cast requires the context to implement ItemActionListener, otherwise construction
        // throws ClassCastException.
        listener = (ItemActionListener) context;
    }

    /**
     * Each callback receives the adapter position at click time, and the implementer decides what
     * the action does.
     */
    public interface ItemActionListener {
        void onItemToggle(View v, int position);

        void onItemDelete(View v, int position);

        void onItemRename(View v, int position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFileViewHolder(parent, viewType);
    }

    public void addItem(int position, FileItem file) {
        files.add(position, file);
        notifyItemInserted(position);
    }

    public void updateItem(int position, FileItem file) {
        files.set(position, file);
        notifyItemChanged(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FileViewHolder) holder, position);
    }

    public FileViewHolder createFileViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.file_item, parent, false);
        final FileViewHolder holder = new FileViewHolder(view);
        // Every row reports its slide events here so the adapter can keep at most one row open.
        holder.slideButton.setSlidingButtonListener(this);
        holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the item's flag in step with the box, so bulk actions read the user's
                // choices straight from the list.
                int position = holder.getAdapterPosition();
                files.get(position).setSelected(isChecked);
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获得列表项的位置
                int position = holder.getAdapterPosition();
                listener.onItemDelete(v, position);
            }
        });

        holder.modifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获得列表项的位置
                int position = holder.getAdapterPosition();
                listener.onItemRename(v, position);
            }
        });

        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获得列表项的位置
                int position = holder.getAdapterPosition();
                listener.onItemToggle(v, position);
            }
        });

        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere in the select area flips the box, which in turn runs the check
                // listener above.
                if (holder.selectCheckBox.isChecked())
                    holder.selectCheckBox.setChecked(false);
                else
                    holder.selectCheckBox.setChecked(true);
            }
        });

        // MainActivity.initViews stores the display width, so the content fills
        // one screen width, and the action buttons sit beyond the edge until the row slides.
        holder.contentLayout.getLayoutParams().width = (int) ScreenRatio.getScreenWidth();
        return holder;
    }

    @Override
    public void onSlideOpened(View view) {
        openedSlideButton = (SlideButtonView) view;
    }

    public void bindItem(FileViewHolder holderFiles, int position) {
        FileItem file = files.get(position);
        if (SelectionState.getSelected()) {
            // Rows are opened or closed on every bind because recycled holders keep the slide
            // state of their previous item.
            holderFiles.slideButton.open();
            holderFiles.slideButton.setCanTouch(false);
            holderFiles.selectCheckBox.setChecked(file.getSelected());
        } else {
            holderFiles.slideButton.close();
            holderFiles.slideButton.setCanTouch(true);
        }
        holderFiles.fileImage.setImageResource(file.getImageId());
        holderFiles.fileName.setText(file.getFileName());
        holderFiles.fileDate.setText(file.getLastModDate());
    }

    /**
     * 关闭已经打开的侧滑按钮
     */
    public void closeOpenedSlideButton() {
        openedSlideButton.close();
        openedSlideButton = null;
    }

    @Override
    public void onSlideTouched(SlideButtonView view) {
        // A touch on a different row closes the one already open; touching the open row itself
        // leaves it open.
        if (hasOpenedSlideButton() && openedSlideButton != view) {
            closeOpenedSlideButton();
        }
    }

    public Boolean hasOpenedSlideButton() {
        return openedSlideButton != null;
    }

    public void removeItem(int position) {
        // Removes the item from the shared list, so the activity's files field loses it too.
        files.remove(position);
        notifyItemRemoved(position);
    }
}

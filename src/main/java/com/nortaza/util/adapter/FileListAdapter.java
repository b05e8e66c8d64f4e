/*
 * Adapts a FileItem list to file_row views, reusing row views through a holder kept in each view's
 * tag. Icons are loaded by the shared ImageLoader with options the application builds from the
 * file drawable. setItems swaps the whole list, and getPositionForSection lets an index bar jump
 * to the first row of a letter.
 */
package com.nortaza.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nortaza.model.FileItem;
import com.zentator.magicemu.MyApplication;
import com.zentator.magicemu.R;

import java.util.List;

/**
 * Rows of the file browser: icon, name and detail; a ROM shows its title, with its ROM name in
 * the detail.
 */
public class FileListAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<FileItem> items;
    private DisplayImageOptions displayOptions;

    public FileListAdapter(Context context, List<FileItem> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
        displayOptions = MyApplication.getInstance().createImageOptions(R.drawable.file);
    }

    public void setItems(List<FileItem> items) {
        this.items = items;
        // The new list is used directly, and views redraw on the notify.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever setItems swaps the list.
        return position;
    }

    /**
     * First position whose sort letter starts with the given char, or -1 when none does.
     */
    public int getPositionForSection(int section) {
        // A linear scan in list order returns the earliest match, so the jump lands on the start
        // of a section only if the list is sorted by letter.
        for (int i = 0; i < items.size(); i++) {
            String letter = items.get(i).getSortLetter();
            // section is compared as a char code, so 'A' matches 65, and null or empty letters are
            // skipped.
            if (letter != null && letter.length() > 0 && letter.charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The three views are inflated and looked up only for a new row; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.file_row, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.file_icon);
            holder.name = (TextView) convertView.findViewById(R.id.file_name);
            holder.detail = (TextView) convertView.findViewById(R.id.file_detail);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FileItem item = items.get(position);
        // Both branches set both texts, because a recycled row still shows the previous item's
        // values.
        if (item.isRom()) {
            holder.name.setText(item.getRomTitle());
            // For example, name abc.zip with detail 2 MB gives the text abc.zip followed by two
            // spaces and 2 MB.
            holder.detail.setText(item.getName() + "  " + item.getDetail());
        } else {
            holder.name.setText(item.getName());
            holder.detail.setText(item.getDetail());
        }
        // This runs for every row, so a recycled ImageView is pointed at this item's icon URL.
        ImageLoader.getInstance().displayImage(item.getIconUrl(), holder.icon, displayOptions);
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
        TextView name;
        TextView detail;
    }
}

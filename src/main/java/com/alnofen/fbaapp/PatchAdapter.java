/*
 * Serves the detail screen's grid in two modes. A cell is inflated from item_grid_check once and
 * then reused. Each bind looks for "<path>.png", fixes the picture height to
 * GameDetail.gridItemHeight and sets the label. In patch mode it also binds the check box to the
 * checked array and records it in GameDetail.checkBoxes for GridItemClickListener. Patch bitmaps
 * go through the shared GameDetail.bitmapCache, which GridScrollListener trims.
 */
package com.alnofen.fbaapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/**
 * Grid cells of the detail screen: mode 0 shows the save slots, mode 1 the IPS patches with a
 * check box each. A cell's picture is "<path>.png" when that file exists, else the default one.
 */
class PatchAdapter extends BaseAdapter {
	final GameDetail detail;
	/**
	 * paths, labels and checked share indices. getCount uses only paths, so labels (and, in mode
	 * 1, checked) must be at least as long.
	 */
	final List<String> paths;
	final String[] labels;
	final boolean[] checked;
	final int mode;
	PatchAdapterCallback callback;

	PatchAdapter(GameDetail detail, List<String> paths, String[] labels, boolean[] checked, int mode) {
		this.detail = detail;
		this.paths = paths;
		this.labels = labels;
		this.checked = checked;
		this.mode = mode;
	}

	void setCallback(PatchAdapterCallback callback) {
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids shift whenever paths changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View cell = convertView;
		// A reused cell still holds its previous content, so the picture, label and check box are
		// all set again below.
		if (cell == null)
			cell = View.inflate(detail, R.layout.item_grid_check, null);
		String path = paths.get(position);

		// Patch pictures stay in GameDetail.bitmapCache until recycled; slot pictures change with
		// every save, so they are read each time.
		Bitmap bitmap = mode == 1 ? GameDetail.bitmapCache.get(path) : null;
		// A cached bitmap skips the file check. A missing .png, or a decode that returns null,
		// falls back to detail.defaultDrawable.
		if (bitmap == null && new File(path + ".png").exists()) {
			bitmap = BitmapFactory.decodeFile(path + ".png");
			// A failed decode is never cached, so it is tried again on the next bind.
			if (mode == 1 && bitmap != null)
				GameDetail.bitmapCache.put(path, bitmap);
		}
		ImageView image = (ImageView) cell.findViewById(R.id.grid_image);
		if (bitmap != null)
			image.setImageBitmap(bitmap);
		else image.setImageDrawable(detail.defaultDrawable);
		// The height is set on every bind, so a reused cell takes the current gridItemHeight.
		image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, detail.gridItemHeight));

		((TextView) cell.findViewById(R.id.grid_label)).setText(labels[position]);

		CheckBox check = (CheckBox) cell.findViewById(R.id.grid_check);
		if (mode == 1) {
			check.setVisibility(View.VISIBLE);
			check.setChecked(checked[position]);
			// Recorded on every bind because a reused cell's box moves between positions.
			detail.checkBoxes[position] = check;
		} else check.setVisibility(View.GONE);
		return cell;
	}
}

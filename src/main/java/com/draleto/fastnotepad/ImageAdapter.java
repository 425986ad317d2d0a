/*
 * Supplies a fixed array of drawable ids to a grid, making one square ImageView per cell or
 * reusing the view the grid recycles. Position indexes the icons array for count, item, id and
 * image alike, so reordering the array changes which icon each position and id stands for.
 */
package com.draleto.fastnotepad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Icons offered by the choose-icon dialog. Each item id is the icon's drawable id, which
 * activity_note hands to setImageResource and Note.setIcon.
 */
public class ImageAdapter extends BaseAdapter {
	private Context context;
	private Integer[] icons = {
			R.drawable.action_about, R.drawable.action_help, R.drawable.action_search,
			R.drawable.alerts_and_states_error, R.drawable.alerts_and_states_warning,
			R.drawable.av_make_available_offline, R.drawable.collections_view_as_list,
			R.drawable.content_edit, R.drawable.content_email, R.drawable.content_paste,
			R.drawable.content_save, R.drawable.device_access_alarms, R.drawable.device_access_call,
			R.drawable.device_access_time, R.drawable.location_place, R.drawable.rating_favorite,
			R.drawable.rating_important, R.drawable.social_share};

	public ImageAdapter(Context _context) {
		context = _context;
	}

	public int getCount() {
		return icons.length;
	}

	public Object getItem(int position) {
		return icons[position];
	}

	public long getItemId(int position) {
		return icons[position];
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// The cast holds only while the grid hands back null or a view this adapter made.
		ImageView imageView = (ImageView) convertView;
		if (imageView == null) {
			// 48 density-independent pixels turned into pixels; at density 2.0 a cell is 96 by 96.
			// Only new views get these layout params, and recycled views keep theirs.
			int size = (int) (48 * context.getResources().getDisplayMetrics().density);
			imageView = new ImageView(context);
			imageView.setLayoutParams(new GridView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		}
		// Set on every call, because a recycled view still shows the icon of the position it last
		// held.
		imageView.setImageResource(icons[position]);
		return imageView;
	}
}

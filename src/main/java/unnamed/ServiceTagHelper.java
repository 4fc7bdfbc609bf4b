/*
 * Turns service ids into UI: a single tag view with name and icon, or a bottom dialog listing each
 * service with name, description and icon. Three ids are known, and the six getters read their
 * names and descriptions from string resources. The tag view and the list adapter map each id to
 * the same texts and drawables. The dialog owns its adapter and a close button that dismisses it
 * through DialogDismissListener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class ServiceTagHelper {
	public static String getSendTagName(Context context) {
		return context.getString(R.string.service_tag_send_name);
	}

	public static String getLianBaoTagName(Context context) {
		return context.getString(R.string.service_tag_lian_bao_name);
	}

	public static String getTuiHuangTagName(Context context) {
		return context.getString(R.string.service_tag_tui_huang_name);
	}

	public static String getSendTagDesc(Context context) {
		return context.getString(R.string.service_tag_send_desc);
	}

	public static String getLianBaoTagDesc(Context context) {
		return context.getString(R.string.service_tag_lian_bao_desc);
	}

	public static String getTuiHuangTagDesc(Context context) {
		return context.getString(R.string.service_tag_tui_huang_desc);
	}

	/**
	 * Returns the inflated TextView itself. An id outside the three known ones yields empty text
	 * and no icon, and a null id makes the string switch throw NullPointerException.
	 */
	public static View createServiceTagView(Context context, String serviceId) {
		LayoutInflater inflater = LayoutInflater.from(context);
		TextView nameView = (TextView) inflater
				.inflate(R.layout.detail_item_service_tag, null);
		Drawable drawable = null;
		String serviceName = "";
		switch (serviceId) {
		case "97218":
			serviceName = getSendTagName(context);
			drawable = context.getResources().getDrawable(
					R.drawable.service_logo_home_deliver);
			break;
		case "97282":
			serviceName = getLianBaoTagName(context);
			drawable = context.getResources().getDrawable(
					R.drawable.service_logo_national_warranty);
			break;
		case "97346":
			serviceName = getTuiHuangTagName(context);
			drawable = context.getResources().getDrawable(
					R.drawable.service_logo_free_return);
			break;
		}
		nameView.setText(serviceName);
		// Compound drawables draw at their bounds, so the bounds are set to the intrinsic size; a
		// drawable left with empty bounds would not show.
		if (drawable != null) {
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
		}
		nameView.setCompoundDrawables(drawable, null, null, null);
		return nameView;
	}

	public static Dialog showServiceTagDialog(final Context context,
			List<String> serviceIds) {
		// The dialog is built and returned here but not shown.
		final Dialog dialog = new Dialog(context, R.style.dialog3);

		dialog.setContentView(R.layout.detail_dialog_service_tag_list);
		dialog.setCanceledOnTouchOutside(true);

		Window window = dialog.getWindow();
		WindowManager.LayoutParams params;
		params = window.getAttributes();
		// Full screen width and 400dp tall, anchored to the bottom of the screen.
		params.width = DialogHelper.getScreenWidth(context);
		params.height = DialogHelper.floatDpToPx(context, 400.0F);
		window.setGravity(Gravity.BOTTOM);
		dialog.onWindowAttributesChanged(params);
		window.setAttributes(params);

		ListView list = (ListView) dialog.findViewById(R.id.list);
		// The adapter holds the caller's list itself, so that list must be non-null when the list
		// view draws, or getCount throws.
		ServiceTagAdapter adapter = new ServiceTagAdapter();
		adapter.context = context;
		adapter.items = serviceIds;
		list.setAdapter(adapter);
		dialog.findViewById(R.id.close).setOnClickListener(
				new DialogDismissListener(dialog));
		return dialog;
	}

	/**
	 * Both fields are set right after construction and before the adapter is attached; the view
	 * code reads them on every row.
	 */
	static class ServiceTagAdapter extends BaseAdapter {

		public List<String> items;
		public Context context;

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
			// Every row reports id 0, so rows are told apart only by position.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are reused: each known id sets both texts, and the icon is set on every call,
			// even to null, so no old icon stays on a reused row.
			if (convertView == null) {
				LayoutInflater inflater = LayoutInflater.from(context);
				convertView = inflater.inflate(
						R.layout.detail_item_service_tag_list, null);
			}
			TextView titleTv = (TextView) convertView.findViewById(R.id.title);
			TextView descTv = (TextView) convertView.findViewById(R.id.desc);
			Drawable drawable = null;
			String serviceId = (String) getItem(position);
			// For unknown ids the title and description are empty, as the layout has them, and no
			// icon is set, also on a recycled row.
			switch (serviceId) {
			case "97218":
				titleTv.setText(getSendTagName(context));
				descTv.setText(getSendTagDesc(context));
				drawable = context.getResources().getDrawable(
						R.drawable.service_logo_home_deliver);
				break;
			case "97282":
				titleTv.setText(getLianBaoTagName(context));
				descTv.setText(getLianBaoTagDesc(context));
				drawable = context.getResources().getDrawable(
						R.drawable.service_logo_national_warranty);
				break;
			case "97346":
				titleTv.setText(getTuiHuangTagName(context));
				descTv.setText(getTuiHuangTagDesc(context));
				drawable = context.getResources().getDrawable(
						R.drawable.service_logo_free_return);
				break;
			default:
				titleTv.setText("");
				descTv.setText("");
				break;
			}
			if (drawable != null) {
				drawable
						.setBounds(0, 0, drawable.getIntrinsicWidth(),
								drawable.getIntrinsicHeight());
			}
			titleTv.setCompoundDrawables(drawable, null, null, null);
			return convertView;
		}

	}
}

/*
 * Holds the views of one service row and fills them from a ServiceItemComponent: an icon from a
 * resource id or an image URI, the name, the introduction and two separators. The holder is the
 * row's click listener and posts a ServiceClickEvent for the item it last bound, so reuse through
 * the view's tag always reports the item currently shown.
 */
package com.taobao.cun.business.service.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pnf.dex2jar3;
import com.taobao.cun.business.service.R;
import com.taobao.cun.business.service.data.ServiceItem;
import com.taobao.cun.business.service.event.ServiceClickEvent;
import com.taobao.cun.business.service.ui.component.ServiceItemComponent;
import com.taobao.cun.util.AsyncBitmap;
import com.taobao.cun.util.StringUtil;

import de.greenrobot.event.EventBus;

public class ServiceItemHolder implements View.OnClickListener {
	public View view;
	public ImageView icon;
	public TextView nameView;
	public TextView introView;
	public View insideSeparator;
	public View outsideSeparator;

	private ServiceItem item;
	private Context context;
	private AsyncBitmap bitmapLoader;

	public ServiceItemHolder(Context context) {
		this.context = context;
		view = View.inflate(context, R.layout.component_service_item, null);
		icon = (ImageView) view.findViewById(R.id.service_icon);
		nameView = (TextView) view.findViewById(R.id.service_name);
		introView = (TextView) view.findViewById(R.id.service_introduction);
		insideSeparator = (View) view.findViewById(R.id.inside_separator);
		outsideSeparator = (View) view.findViewById(R.id.outside_separator);
		// The listener is set once, when the view is built; clicks read the item field, which each
		// bind replaces.
		view.setOnClickListener(this);
		view.setTag(this);
	}

	public void bind(ServiceItemComponent component) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		item = component.item;
		// An iconResId that does not parse falls back to -1, which moves on to the URI branch; for
		// example "abc" gives -1, while "123" uses resource 123.
		int iconId = (int) StringUtil.parseLongOrDefault(item.iconResId, -1L);
		if (iconId != -1) {
			icon.setImageResource(iconId);
		} else if (StringUtil.containsNonWhitespace(item.iconUri)) {
			// The loader is made on the first URI bind only, then reused by later binds of this
			// holder.
			if (bitmapLoader == null) {
				bitmapLoader = new AsyncBitmap();
			}
			bitmapLoader.loadImage(item.iconUri, icon);
		} else {
			// With neither a resource nor a URI, the image is cleared so a recycled row does not
			// keep another item's icon.
			icon.setImageDrawable(null);
		}
		nameView.setText(item.name);
		introView.setText(item.introduction);
		insideSeparator.setVisibility(component.showInsideSeparator ? View.VISIBLE : View.GONE);
		outsideSeparator.setVisibility(component.showOutsideSeparator ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClick(View v) {
		dex2jar3.mark(dex2jar3.isActive() ? 1 : 0);
		// item stays null until the first bind, so an early click posts nothing.
		if (item != null) {
			EventBus.getDefault().post(new ServiceClickEvent(context, item));
		}
	}
}

/*
 * Inflates a service row once, keeps its child views and stores itself as the view's tag for
 * reuse. bind copies one ServiceComponent2's item into the views and sets the separators from its
 * flags. A row click posts a ServiceItemEvent on EventBus3 for the last item bound, so a recycled
 * view reports the item it currently shows.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ServiceViewHolder implements View.OnClickListener {
    private Context context;
    private ServiceItem service;

    public ImageView iconView;
    public TextView nameView;

    public TextView introductionView;

    public View insideSeparator;
    public View outsideSeparator;

    public View view;

    public ServiceViewHolder(Context context) {
        this.context = context;
        view = View.inflate(context, R.layout.component_service_item, null);

        //服务名称的图标
        iconView = (ImageView) view.findViewById(R.id.service_icon);
        //服务名称
        nameView = (TextView) view.findViewById(R.id.service_name);
        //服务介绍
        introductionView = (TextView) view.findViewById(R.id.service_introduction);
        insideSeparator = view.findViewById(R.id.inside_separator);
        outsideSeparator = view.findViewById(R.id.outside_separator);

        view.setOnClickListener(this);

        view.setTag(this);
    }

    public void bind(ServiceComponent2 component) {
        this.service = component.service; //获取每个服务名称单元的组件

        // The icon string is read as a drawable resource id. With -1 as the default, the image is
        // cleared, so the view shows no image.
        int res = (int) StringUtils2.parseLongOr(service.icon, -1L); //解析图片
        // The parsed long is cast to int, so only values within int range keep their meaning as
        // resource ids.
        if (res != -1) {
            iconView.setImageResource(res);
        } else {
            iconView.setImageDrawable(null);
        }

        nameView.setText(service.name);
        introductionView.setText(service.introduction);

        // GONE rather than INVISIBLE, so a hidden separator takes up no space.
        insideSeparator.setVisibility(component.showInsideSeparator ? View.VISIBLE : View.GONE);
        outsideSeparator.setVisibility(component.showOutsideSeparator ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // service is null until the first bind, so a click before then posts nothing.
        if (service != null) {
            EventBus3.getDefault().post(new ServiceItemEvent(context, service));
        }
    }
}

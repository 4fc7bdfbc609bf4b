/*
 * Shows the SKU selection row and keeps its summary text matched to the user's choices. The
 * constructor subscribes to event 20402 on the context's event center, and handleEvent forwards
 * each event to handleSkuChoice, which rewrites the summary. unbind removes the subscription.
 * createView builds the row, wires its tap to SkuClickListener and posts a PlainItemSix event.
 * bindSku only fills in default text. getThreadMode asks for delivery on the main thread.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.trade.event.ThreadMode;
import com.taobao.tao.newsku.NewSkuModel;

import pnf.this_.object.does.not.Exist;

/**
 * SKU选择row
 */
public class SkuView extends BaseCell implements EventSubscriber {
    private RelativeLayout rootLayout;
    private TextView chooseSkuText;
    private TextView recommendTipText;
    private TextView skuNaviText;

    @Override
    public EventResult handleEvent(EventSource source) {
        Exist.b(Exist.a() ? 1 : 0);
        // A source that is not a SkuChoiceItem would throw ClassCastException here.
        return handleSkuChoice((SkuChoiceItem) source);
    }

    @Override
    protected void bindData(BaseComponentModel model) {
        Exist.b(Exist.a() ? 1 : 0);
        bindSku((Component30012) model);
    }

    public SkuView(Context context) {
        super(context);
        EventCenterManager.getEventCenter(context).subscribe(20402, this);
    }

    @Override
    protected View createView(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        this.rootLayout = (RelativeLayout) View.inflate(context, R.f.detail_main_skuview, null);
        this.chooseSkuText = (TextView) this.rootLayout.findViewById(R.e.tv_chose_sku);
        this.recommendTipText = (TextView) this.rootLayout.findViewById(R.e.tv_recommend_tip);
        this.skuNaviText = (TextView) this.rootLayout.findViewById(R.e.tv_sku_navi_text);
        this.rootLayout.setOnClickListener(new SkuClickListener(this));
        PlainItemSix event = new PlainItemSix();
        EventCenterManager.getEventCenter(context).post(event);
        return this.rootLayout;
    }

    protected void bindSku(Component30012 component) {
        Exist.b(Exist.a() ? 1 : 0);
        // The default text is written only while the label is empty, so a summary already set by
        // handleSkuChoice survives a rebind.
        if (TextUtils.isEmpty(this.chooseSkuText.getText())) {
            this.chooseSkuText.setText(((Component30012) this.model).defaultChooseText);
        }
        // The navigation text is made visible here and never hidden again by this method.
        if (!TextUtils.isEmpty(((Component30012) this.model).recommendTip)) {
            this.recommendTipText.setText(((Component30012) this.model).recommendTip);
            this.skuNaviText.setVisibility(0);
        }
    }

    public EventResult handleSkuChoice(SkuChoiceItem event) {
        Exist.b(Exist.a() ? 1 : 0);
        if (event == null || event.choice == null) {
            return SimpleEventResult.ABORTED;
        }
        NewSkuModel.SkuChoiceVO choice = event.choice;
        StringBuilder textBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(choice.currentAreaName)) {
            textBuilder.append("配送至：").append(choice.currentAreaName);
        }
        // When the choice is complete, or no unchecked properties remain, the summary lists what
        // was selected. Otherwise it lists the properties still to choose.
        if (choice.isAllComplete || EmptyChecks.isEmptyList(choice.uncheckedPropNameList)) {
            String propValueNames = choice.checkedPropValueNames;
            String serviceNames = choice.checkedServiceNames;
            // For example, area "A", values "red" and service "S" give 配送至：A，已选择：red,S.
            if (!TextUtils.isEmpty(propValueNames) || !TextUtils.isEmpty(serviceNames)) {
                if (textBuilder.length() > 0) {
                    textBuilder.append("，");
                }
                textBuilder.append("已选择：");
                if (!TextUtils.isEmpty(propValueNames)) {
                    textBuilder.append(propValueNames);
                }
                if (!TextUtils.isEmpty(serviceNames)) {
                    if (!TextUtils.isEmpty(propValueNames)) {
                        textBuilder.append(",");
                    }
                    textBuilder.append(serviceNames);
                }
            }
        } else {
            if (textBuilder.length() > 0) {
                textBuilder.append("，");
            }
            // The unchecked property names are joined with "," by CollectionJoiner after the 选择
            // prefix.
            textBuilder.append("选择").append(CollectionJoiner.joinList(choice.uncheckedPropNameList, ","));
        }
        // If there is nothing to show, the model's default text is used. If the model is null, the
        // label is set to the empty text.
        if (TextUtils.isEmpty(textBuilder.toString()) && this.model != null) {
            textBuilder = new StringBuilder(((Component30012) this.model).defaultChooseText);
        }
        this.chooseSkuText.setText(textBuilder);
        return SimpleEventResult.NORMAL;
    }

    @Override
    public ThreadMode getThreadMode() {
        Exist.b(Exist.a() ? 1 : 0);
        return ThreadMode.MainThread;
    }

    @Override
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        super.unbind();
        if (this.rootLayout != null) {
            this.rootLayout.removeAllViews();
        }
        // Removes the 20402 subscription made in the constructor.
        EventCenterManager.getEventCenter(this.context).unsubscribe(20402, this);
    }
}

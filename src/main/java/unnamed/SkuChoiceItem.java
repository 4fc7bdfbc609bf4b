/*
 * Event source with fixed priority code 20402 whose data is the SkuChoiceVO passed in.
 */
package unnamed;

import com.taobao.tao.newsku.NewSkuModel;

public class SkuChoiceItem implements EventSource {

    public NewSkuModel.SkuChoiceVO choice;

    public SkuChoiceItem(NewSkuModel.SkuChoiceVO choice) {
        this.choice = choice;
    }

    @Override
    public int getPriority() {
        return 20402;
    }

    @Override
    public Object getData() {
        return choice;
    }
}

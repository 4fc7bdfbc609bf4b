/*
 * Holds a SKU id and name together with its item id and a command object.
 */
package unnamed;

public class SkuRecord {
    public String skuId;
    public String skuName;
    public long itemId;
    public VillageManagerCommand command;
}

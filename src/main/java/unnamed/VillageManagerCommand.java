/*
 * A mutable message: the constructor sets the type, which may change later, and the four string
 * fields start null and are set one at a time. Several getters are aliases that return the same
 * field under different names, so callers see one value whichever name they use. equals compares
 * all five fields, and hashCode comes from toString, which prints the same five, so equal commands
 * print alike and hash alike.
 */
package unnamed;

/**
 * A message from the village manager page to the native screens: type 0 carries the villager the
 * page selected for a purchase (the message name tells which screen asked for it), type 1 cancels
 * the selection. Posted through the village manager bundle; purchase and detail screens listen.
 */
public class VillageManagerCommand implements Prioritized {
    private int type;
    private String messageName;
    private String villagerMirrorId;
    private String villagerName;
    private String villagerMobile;

    public VillageManagerCommand(int type) {
        this.type = type;
    }

    /**
     * Every command reports the same priority, 0, whatever its type.
     */
    @Override
    public int getPriority() {
        return 0;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isType(int type) {
        return this.type == type;
    }

    /**
     * isCommand and hasStatus both delegate to isType, so all three give the same comparison
     * against the single type field.
     */
    public boolean isCommand(int type) {
        return isType(type);
    }

    public boolean hasStatus(int type) {
        return isType(type);
    }

    public void setMessageName(String messageName) {
        this.messageName = messageName;
    }

    /**
     * getTag, getSource and getMessageType all return messageName; no separate tag or source field
     * exists.
     */
    public String getTag() {
        return messageName;
    }

    public String getSource() {
        return messageName;
    }

    public String getMessageType() {
        return messageName;
    }

    public void setVillagerMirrorId(String villagerMirrorId) {
        this.villagerMirrorId = villagerMirrorId;
    }

    public String getMirrorId() {
        return villagerMirrorId;
    }

    public String getVillagerId() {
        return villagerMirrorId;
    }

    /**
     * Delegates to StringUtils2.isNotBlank on the mirror id alone, so the name and mobile have no
     * effect on the answer.
     */
    public boolean hasVillager() {
        return StringUtils2.isNotBlank(villagerMirrorId);
    }

    public void setVillagerName(String villagerName) {
        this.villagerName = villagerName;
    }

    public String getVillagerName() {
        return villagerName;
    }

    public void setVillagerMobile(String villagerMobile) {
        this.villagerMobile = villagerMobile;
    }

    public String getVillagerMobile() {
        return villagerMobile;
    }

    public String getVillagerPhone() {
        return villagerMobile;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof VillageManagerCommand)) {
            return false;
        }
        VillageManagerCommand other = (VillageManagerCommand) o;
        return type == other.type && StringUtils2.equals(messageName, other.messageName)
                && StringUtils2.equals(villagerMirrorId, other.villagerMirrorId)
                && StringUtils2.equals(villagerName, other.villagerName)
                && StringUtils2.equals(villagerMobile, other.villagerMobile);
    }

    @Override
    public int hashCode() {
        // Every field that equals compares is printed by toString, so equal commands hash alike.
        // Because the fields are mutable, changing one after the command is put into a hash set or
        // map changes its hash.
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return "VillageManagerCommand{type=" + type + ", messageName=" + messageName + ", villagerMirrorId="
                + villagerMirrorId + ", villagerName=" + villagerName + ", villagerMobile=" + villagerMobile + "}";
    }
}

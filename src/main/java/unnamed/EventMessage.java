/*
 * Carries an integer event type and an arbitrary payload, with a fixed priority of 2.
 */
package unnamed;

public class EventMessage implements Prioritized {

    /**
     * Static initializers run in source order, so typeOne through typeNine get 1 through 9;
     * inserting a constant shifts every later value.
     */
    private static int counter = 0;
    public static final int typeOne = ++counter;
    public static final int typeTwo = ++counter;
    public static final int typeThree = ++counter;
    public static final int typeFour = ++counter;
    public static final int typeFive = ++counter;
    public static final int typeSix = ++counter;
    public static final int typeSeven = ++counter;
    public static final int typeEight = ++counter;
    public static final int typeNine = ++counter;
    
    
    public int type;

    public Object payload;

    
    public EventMessage(int whatis, Object message) {
        this.type = whatis;
        this.payload = message;
    }

    @Override
    public int getPriority() {
        return 2;
    }
}

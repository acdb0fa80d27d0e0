/*
 * Holds an int and a String, each with one value for the active state and one for the inactive
 * state, and returns whichever matches the current flag. The type is fixed at construction. The
 * flag starts false, so reads give the inactive values until setActive(true) is called.
 */
package ltd.zucp.happy.chatroom.dialog;

public class DualStateValue {

    private int type;
    private boolean active;
    private int intWhenActive;
    private int intWhenInactive;
    private String stringWhenActive;
    private String stringWhenInactive;

    public DualStateValue(int type) {
        this.type = type;
    }

    public void setIntValues(int intWhenActive, int intWhenInactive) {
        this.intWhenActive = intWhenActive;
        this.intWhenInactive = intWhenInactive;
    }

    public void setStringValues(String stringWhenActive, String stringWhenInactive) {
        this.stringWhenActive = stringWhenActive;
        this.stringWhenInactive = stringWhenInactive;
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    public int getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Sets both states to the same number, so getIntValue returns it whatever the flag.
     * setStringValue does the same for text.
     */
    public void setIntValue(int value) {
        this.intWhenActive = value;
        this.intWhenInactive = value;
    }

    public void setStringValue(String value) {
        this.stringWhenActive = value;
        this.stringWhenInactive = value;
    }

    /**
     * Example: after setIntValues(5, 9), setActive(true) makes this return 5 and setActive(false)
     * makes it return 9. Strings never set read as null in either state.
     */
    public int getIntValue() {
        return active ? intWhenActive : intWhenInactive;
    }

    public String getStringValue() {
        return active ? stringWhenActive : stringWhenInactive;
    }
}

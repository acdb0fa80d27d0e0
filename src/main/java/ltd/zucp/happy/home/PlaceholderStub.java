/*
 * Each method throws null, so every call raises a NullPointerException.
 */
package ltd.zucp.happy.home;

public class PlaceholderStub {

    public int getIntValue() {
        throw null;
    }

    public float getFloatValue() {
        throw null;
    }

    public void setName(String aName) {
        throw null;
    }

}

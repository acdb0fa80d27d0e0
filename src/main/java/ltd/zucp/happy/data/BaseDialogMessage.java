/*
 * Subclasses report an int dialog type through getDialogType, which callers can branch on.
 */
package ltd.zucp.happy.data;

public abstract class BaseDialogMessage {
    public abstract int getDialogType();
}

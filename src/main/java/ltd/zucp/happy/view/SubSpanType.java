/*
 * Lists three sub-span types, DEFAULT, TOP and CENTER, with no data or behavior attached.
 */
package ltd.zucp.happy.view;

public enum SubSpanType {
    DEFAULT,
    TOP,
    CENTER,
}

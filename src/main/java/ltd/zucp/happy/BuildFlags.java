/*
 * Fixed build switches, with logging tied to DEBUG, so both are off.
 */
package ltd.zucp.happy;

public final class BuildFlags {
    public static final Boolean DEBUG = false;
    public static final Boolean LOG_ENABLED = DEBUG;
    public static final Boolean RELEASE_MODE = true;
}

/*
 * Empty class with no fields or methods; its instances carry no data.
 */
package ltd.zucp.happy.data.pk;

public class PkTopThreeMsg {
}

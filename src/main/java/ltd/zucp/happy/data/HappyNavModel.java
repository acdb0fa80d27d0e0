/*
 * Plain holder for three int values, nav0, nav2 and nav3; each reads 0 until it is set, and the
 * class has no logic.
 */
package ltd.zucp.happy.data;

public class HappyNavModel {

    private int nav0;
    private int nav2;
    private int nav3;

    public int getNav0() {
        return nav0;
    }

    public int getNav2() {
        return nav2;
    }

    public int getNav3() {
        return nav3;
    }

    public void setNav0(int nav0) {
        this.nav0 = nav0;
    }

    public void setNav2(int nav2) {
        this.nav2 = nav2;
    }

    public void setNav3(int nav3) {
        this.nav3 = nav3;
    }
}

/*
 * Maps the numeric relationship-status codes 1 to 5 to constants, each carrying a display label.
 */
package ltd.zucp.happy.data;

public enum UserAffectionEnum {
    /**
     * 保密
     */
    secrecy(1, "保密"),
    /**
     * 单身
     */
    single(2, "单身"),
    /**
     * 恋爱
     */
    loving(3, "恋爱中"),
    /**
     * 结婚
     */
    married(4, "已婚"),
    /**
     * 同性
     */
    samesex(5, "同性");
    private int value;
    private String name;

    UserAffectionEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /**
     * Returns the display label, not the constant's name().
     */
    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * Any code outside 2 to 5 falls to default and returns secrecy, so 1, 0 and unknown codes all
     * give secrecy and the method never returns null.
     */
    public static UserAffectionEnum getEnumByValue(int value) {

        switch (value) {
            case 2:
                return single;
            case 3:
                return loving;
            case 4:
                return married;
            case 5:
                return samesex;
            default:
                return secrecy;
        }
    }
}

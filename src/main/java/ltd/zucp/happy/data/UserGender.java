/*
 * Maps numeric gender codes to constants: 1 is men, 2 is women, and 0 is unknow with an empty
 * label.
 */
package ltd.zucp.happy.data;

public enum UserGender {
    /**
     * 男
     */
    men(1, "男"),
    /**
     * 女
     */
    women(2, "女"),
    /**
     * 未知
     */
    unknow(0, "");
    private int value;
    private String name;

    UserGender(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }

    /**
     * These checks compare the stored code, so each is true for exactly one constant.
     */
    public boolean isUnKnow() {
        return value == 0;
    }

    public boolean isMen() {
        return value == 1;
    }

    public boolean isWomen() {
        return value == 2;
    }

    /**
     * Any code other than 1 or 2, negatives included, returns unknow, so the method never returns
     * null.
     */
    public static UserGender getSexByValue(int value) {
        switch (value) {
            case 1:
                return men;
            case 2:
                return women;
            default:
                return unknow;
        }
    }
}

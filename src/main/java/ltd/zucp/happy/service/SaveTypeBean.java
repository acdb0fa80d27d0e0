/*
 * Value holder that pairs an int type with a long value, comparing and hashing by both fields.
 */
package ltd.zucp.happy.service;

/**
 * 保存类型和对应的值
 */
public final class SaveTypeBean {

    /**
     * 类型
     */
    private int type;
    /**
     * 对应的值
     */
    private long value;

    public final int getType() {
        return this.type;
    }

    public final long getValue() {
        return this.value;
    }

    /**
     * Value is mutable and part of equals and hashCode, so changing it on an object already stored
     * in a hash set or map key changes its hash.
     */
    public final void setValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SaveTypeBean) {
                SaveTypeBean other = (SaveTypeBean) o;
                // Objects are equal only when both type and value match.
                if (this.type == other.type && this.value == other.value) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: type 2 with value 5 hashes to 2 * 31 + 5 = 67.
        return this.type * 31 + Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "SaveTypeBean(type=" + this.type + ", value=" + this.value + ")";
    }

}

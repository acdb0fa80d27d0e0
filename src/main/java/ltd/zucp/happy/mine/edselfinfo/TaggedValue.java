/*
 * Pairs a fixed name with a changeable value; setValue returns the instance so calls can be
 * chained.
 */
package ltd.zucp.happy.mine.edselfinfo;

public class TaggedValue<T> {
    private T value;
    private String name;

    public TaggedValue(String name) {
        this.name = name;
    }

    public T getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public TaggedValue<T> setValue(T value) {
        this.value = value;
        return this;
    }
}

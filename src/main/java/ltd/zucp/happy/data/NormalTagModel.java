package ltd.zucp.happy.data;

/** A tab or tag: its type code and its title. */
public class NormalTagModel {
    private int type;
    private String name;

    public NormalTagModel(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}

/*
 * Gson model for one ring entry: a relation score plus a level id, icon, name and an item type. It
 * has no @SerializedName annotations, so its snake_case field names must equal the JSON keys.
 * Renaming a field silently stops Gson from filling it.
 */
package ltd.zucp.happy.data;

public class UserRingList {
    private int relation_score;
    private int level_id;
    private int item_type;
    private String level_name;
    private String level_icon;

    public int getItem_type() {
        return item_type;
    }

    public String getLevel_icon() {
        return level_icon;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getLevel_name() {
        return level_name;
    }

    public int getRelation_score() {
        return relation_score;
    }

    public void setItem_type(int item_type) {
        this.item_type = item_type;
    }

    public void setLevel_icon(String level_icon) {
        this.level_icon = level_icon;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setRelation_score(int relation_score) {
        this.relation_score = relation_score;
    }
}

package ltd.zucp.happy.mine.achievement;

import java.util.List;

/**
 * One section of the achievement list: a title, a type (0 is the four-column grid) and its medals.
 */
public class AchievementDataModel {
    private String title;
    private int type;
    private List<AchievementItemDataModel> items;

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AchievementItemDataModel> getItems() {
        return items;
    }

    public void setItems(List<AchievementItemDataModel> items) {
        this.items = items;
    }
}

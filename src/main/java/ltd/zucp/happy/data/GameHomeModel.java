/*
 * One titled section of the game home list. It holds a list of game items, a game type, and an int
 * flag that showMoreView turns into a yes or no for the view-more entry.
 */
package ltd.zucp.happy.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameHomeModel {
    @SerializedName("has_more")
    private int hasMore; //1为显示查看更多
    private List<GameItemModel> list;
    private String title;
    /**
     * Comes from the JSON key game_type, the same key that each GameItemModel uses for its own
     * type.
     */
    @SerializedName("game_type")
    private int type;

    public int getHasMore() {
        return hasMore;
    }

    public List<GameItemModel> getList() {
        return list;
    }


    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setHasMore(int hasMore) {
        this.hasMore = hasMore;
    }

    public void setList(List<GameItemModel> list) {
        this.list = list;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * True only when hasMore is exactly 1; 0 or any other value hides the view-more entry.
     */
    public boolean showMoreView(){
        return hasMore == 1;
    }
}

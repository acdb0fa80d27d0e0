/*
 * Gson fills a list of entries, each pairing a name with a path. The list is null when the JSON
 * has none.
 */
package ltd.zucp.happy.data.response;

import java.util.ArrayList;

/** The background images a room can choose from. */
public class SetRoomBgImageResponse {
    private ArrayList<ListBean> list;

    public ArrayList<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String path;

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}

package ltd.zucp.happy.data.response;

import java.util.List;

/** The tabs of the room list: id and title of each. */
public class RoomListNavModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

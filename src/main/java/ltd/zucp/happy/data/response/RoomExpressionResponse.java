/*
 * Holds a list of room expressions, each with an animation, an icon, a name and an incr_id. The
 * capitalized field names are used directly as keys when mapping by field name. A lowercase "name"
 * key would therefore not fill Name, because field matching is case-sensitive.
 */
package ltd.zucp.happy.data.response;

import java.util.List;

public class RoomExpressionResponse {
    private List<ListBean> list;

    public List<ListBean> getList() { return list; }

    public void setList(List<ListBean> list) { this.list = list; }

    public static class ListBean {

        /**
         * These capitalized names differ from the camelCase used elsewhere. Renaming them would
         * change the keys they are read from, unless an annotation is added.
         */
        private String Animation;
        private String Icon;
        private String Name;
        private long incr_id;

        public String getAnimation() { return Animation; }

        public String getIcon() { return Icon; }

        public long getIncr_id() { return incr_id; }

        public String getName() { return Name; }

        public void setAnimation(String Animation) { this.Animation = Animation; }

        public void setIcon(String Icon) { this.Icon = Icon; }

        public void setIncr_id(long incr_id) { this.incr_id = incr_id; }

        public void setName(String Name) { this.Name = Name; }

    }

}

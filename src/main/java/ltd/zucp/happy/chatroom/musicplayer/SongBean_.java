/*
 * Describes the SongBean entity to ObjectBox: its names, entity id 2, its five properties, the
 * cursor factory used to write it and the getter that reads its id. SongBeanCursor reads its
 * property ids and id getter from these static fields. So this class gets initialized as soon as
 * SongBeanCursor's static fields are set up.
 */
package ltd.zucp.happy.chatroom.musicplayer;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SongBean_ implements EntityInfo<SongBean> {
    public static final Class<SongBean> __ENTITY_CLASS = SongBean.class;
    public static final String __DB_NAME = "SongBean";
    public static final String __ENTITY_NAME = "SongBean";
    public static final int __ENTITY_ID = 2;
    public static final CursorFactory<SongBean> __CURSOR_FACTORY = new SongBeanCursor.Factory();
    static final SongBeanIdGetter __ID_GETTER = new SongBeanIdGetter();
    /**
     * Created before the static block runs, because each Property below is built with __INSTANCE
     * as its owner.
     */
    public static final SongBean_ __INSTANCE = new SongBean_();
    public static final Property<SongBean> id;
    public static final Property<SongBean> title;
    public static final Property<SongBean> path;
    public static final Property<SongBean> their;
    public static final Property<SongBean> added;
    public static final Property<SongBean>[] __ALL_PROPERTIES;
    public static final Property<SongBean> __ID_PROPERTY;

    public SongBean_() {
    }

    @Override
    public Property<SongBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SongBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<SongBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<SongBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return "SongBean";
    }

    @Override
    public String getDbName() {
        return "SongBean";
    }

    @Override
    public Class<SongBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 2;
    }

    static {
        // The arguments are the position in __ALL_PROPERTIES, the property id used by
        // SongBeanCursor, the Java type and the name, and id is marked as the id property. For
        // example, title has position 1 and property id 1, while added has position 4 and property
        // id 6.
        id = new Property(__INSTANCE, 0, 5, Long.TYPE, "id", true, "id");
        title = new Property(__INSTANCE, 1, 1, String.class, "title");
        path = new Property(__INSTANCE, 2, 2, String.class, "path");
        their = new Property(__INSTANCE, 3, 3, String.class, "their");
        added = new Property(__INSTANCE, 4, 6, Boolean.TYPE, "added");
        __ALL_PROPERTIES = new Property[]{id, title, path, their, added};
        __ID_PROPERTY = id;
    }

    static final class SongBeanIdGetter implements IdGetter<SongBean> {
        SongBeanIdGetter() {
        }

        @Override
        public long getId(SongBean object) {
            return object.id;
        }
    }
}

/*
 * Describes the User entity to ObjectBox: its name, its entity id and each persisted property with
 * its ordinal, property id and Java type. It also says which property holds the id, and how to
 * read that id and open cursors. The static fields are built once and the interface getters return
 * them unchanged, so every caller shares the same Property and factory objects. UserCursor reads
 * the property ids from here when it writes a record.
 */
package ltd.zucp.happy.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

public final class User_ implements EntityInfo<User> {
    public static final String __DB_NAME = "User";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = User_.__DB_NAME;

    public static final Class<User> __ENTITY_CLASS = User.class;

    public static final io.objectbox.internal.CursorFactory<User> __CURSOR_FACTORY =
            new UserCursor.UserCursorFactory();

    /**
     * Reads userId directly; UserCursor.getId goes through it to get an entity's id.
     */
    static final IdGetter __ID_GETTER = new IdGetter();

    /**
     * This must be declared before the Property fields below. Static fields initialize in textual
     * order, and each Property is built with __INSTANCE, which would still be null if it came
     * later.
     */
    public final static User_ __INSTANCE = new User_();

    /**
     * The arguments are this entity info, the ordinal, the property id, the Java type and the
     * name. The extra true marks userId as the id property, and the last string is its database
     * name. Ordinals run from 0 to 22 in declaration order while ids skip numbers; for example,
     * officialAuth has ordinal 3 but id 26.
     */
    public static final Property<User> userId = new Property<>(__INSTANCE, 0, 2,
            Long.TYPE, "userId", true,
            "userId");
    public static final Property<User> affection = new Property<User>(__INSTANCE, 1,
            3, Integer.TYPE,
            "affection");
    public static final Property<User> autograph = new Property<User>(__INSTANCE, 2,
            4, String.class, "autograph");
    public static final Property<User> officialAuth = new Property<User>(__INSTANCE, 3,
            26, String.class, "officialAuth");
    public static final Property<User> avatarUrl = new Property<User>(__INSTANCE, 4,
            5, String.class, "avatarUrl");
    public static final Property<User> birthday = new Property<User>(__INSTANCE, 5,
            6, String.class, "birthday");
    public static final Property<User> birthdayUnix = new Property<User>(__INSTANCE, 6,
            23, Long.TYPE, "birthdayUnix");
    public final static Property<User> city = new Property<User>(__INSTANCE, 7,
            8, String.class, "city");
    public static final Property<User> constellation = new Property<User>(__INSTANCE, 8,
            9, String.class, "constellation");
    public static final Property<User> displayId = new Property<User>(__INSTANCE, 9,
            10, Long.TYPE, "displayId");
    public static final Property<User> gender = new Property<User>(__INSTANCE, 10,
            11, Integer.TYPE, "gender");
    /**
     * Declared as boolean here; UserCursor writes it as 1 or 0.
     */
    public static final Property<User> hasPassword = new Property<User>(__INSTANCE, 11,
            12, Boolean.TYPE, "hasPassword");
    public static final Property<User> introduction = new Property<User>(__INSTANCE, 12,
            13, String.class, "introduction");
    public static final Property<User> inviteCode = new Property<User>(__INSTANCE, 13,
            14, String.class, "inviteCode");
    /**
     * Stored as a byte; UserCursor widens it to long when writing.
     */
    public static final Property<User> isCertification = new Property<User>(__INSTANCE, 14,
            15, Byte.TYPE, "isCertification");
    public static final Property<User> isForbid = new Property<User>(__INSTANCE, 15,
            16, Byte.TYPE, "isForbid");
    public static final Property<User> isLiang = new Property<User>(__INSTANCE, 16,
            17, Byte.TYPE, "isLiang");
    public final static Property<User> nickName = new Property<User>(__INSTANCE, 17,
            18, String.class, "nickName");
    public final static Property<User> phone = new Property<User>(__INSTANCE, 18,
            19, String.class, "phone");
    public static final Property<User> province = new Property<User>(__INSTANCE, 19,
            20, String.class, "province");
    public static final Property<User> token = new Property<User>(__INSTANCE, 20,
            21, String.class, "token");
    public static final Property<User> createAt = new Property<User>(__INSTANCE, 21,
            24, Long.TYPE, "createAt");
    public static final Property<User> forbidTime = new Property<User>(__INSTANCE, 22,
            25, Integer.TYPE, "forbidTime");

    /**
     * The order keeps each property's index equal to its ordinal, from userId at 0 through
     * forbidTime at 22.
     */
    public final static Property<User>[] __ALL_PROPERTIES = new Property[]{
            userId,
            affection,
            autograph,
            officialAuth,
            avatarUrl,
            birthday,
            birthdayUnix,
            city,
            constellation,
            displayId,
            gender,
            hasPassword,
            introduction,
            inviteCode,
            isCertification,
            isForbid,
            isLiang,
            nickName,
            phone,
            province,
            token,
            createAt,
            forbidTime
    };
    public final static Property<User> __ID_PROPERTY = userId;

    static final class IdGetter implements io.objectbox.internal.IdGetter<User> {
        @Override
        public long getId(User object) {
            return object.userId;
        }
    }

    @Override
    public Property<User>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.internal.CursorFactory<User> getCursorFactory() {
        // Returns the one shared UserCursorFactory, so every cursor for User is built by
        // UserCursor's constructor.
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<User> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public io.objectbox.internal.IdGetter<User> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<User> getIdProperty() {
        return __ID_PROPERTY;
    }
}

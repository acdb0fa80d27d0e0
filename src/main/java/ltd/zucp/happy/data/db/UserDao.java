/*
 * Maps User objects to and from rows of a 29-column SQLite table named USER through greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the schema, the two bindValues
 * overloads write an entity's fields into statement parameters, and readKey plus the two
 * readEntity methods rebuild fields from a cursor row. One column order ties everything together:
 * the Properties ordinals, the CREATE TABLE column list, the bind index (ordinal + 1) and the
 * cursor position (offset + ordinal). Adding, removing or reordering a field therefore means
 * editing all of these places in step. After an insert, updateKeyAfterInsert copies the new row id
 * into the entity's userId.
 */
package ltd.zucp.happy.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import ltd.zucp.happy.data.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "USER".
 */
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Unquoted table name; the SQL built below writes it inside double quotes.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User, one per column.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property whose primary-key flag is true; it maps to column "_id".
         * The boxed Long lets null mean that no key is assigned yet.
         */
        public final static Property UserId = new Property(0, Long.class, "userId", true, "_id");
        /**
         * Properties typed with a primitive (int, long, boolean, byte) become NOT NULL INTEGER
         * columns, while String properties become nullable TEXT columns.
         */
        public final static Property Affection = new Property(1, int.class, "affection", false, "AFFECTION");
        public final static Property Autograph = new Property(2, String.class, "autograph", false, "AUTOGRAPH");
        public final static Property OfficialAuth = new Property(3, String.class, "officialAuth", false, "OFFICIAL_AUTH");
        public final static Property AvatarUrl = new Property(4, String.class, "avatarUrl", false, "AVATAR_URL");
        public final static Property Birthday = new Property(5, String.class, "birthday", false, "BIRTHDAY");
        public final static Property BirthdayUnix = new Property(6, long.class, "birthdayUnix", false, "BIRTHDAY_UNIX");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property Constellation = new Property(8, String.class, "constellation", false, "CONSTELLATION");
        public final static Property DisplayId = new Property(9, long.class, "displayId", false, "DISPLAY_ID");
        public final static Property Gender = new Property(10, int.class, "gender", false, "GENDER");
        /**
         * Booleans have no SQLite type of their own, so they are stored as INTEGER 0 or 1 and read
         * back with a nonzero test.
         */
        public final static Property HasPassword = new Property(11, boolean.class, "hasPassword", false, "HAS_PASSWORD");
        public final static Property HasPhone = new Property(12, boolean.class, "hasPhone", false, "HAS_PHONE");
        public final static Property Introduction = new Property(13, String.class, "introduction", false, "INTRODUCTION");
        public final static Property InviteCode = new Property(14, String.class, "inviteCode", false, "INVITE_CODE");
        /**
         * Byte fields are stored as INTEGER, bound by widening to long and read back through
         * getShort followed by a cast to byte.
         */
        public final static Property IsCertification = new Property(15, byte.class, "isCertification", false, "IS_CERTIFICATION");
        public final static Property IsForbid = new Property(16, byte.class, "isForbid", false, "IS_FORBID");
        public final static Property IsLiang = new Property(17, byte.class, "isLiang", false, "IS_LIANG");
        public final static Property IsNew = new Property(18, byte.class, "isNew", false, "IS_NEW");
        public final static Property NickName = new Property(19, String.class, "nickName", false, "NICK_NAME");
        public final static Property Phone = new Property(20, String.class, "phone", false, "PHONE");
        public final static Property Province = new Property(21, String.class, "province", false, "PROVINCE");
        public final static Property Token = new Property(22, String.class, "token", false, "TOKEN");
        public final static Property CreateAt = new Property(23, long.class, "createAt", false, "CREATE_AT");
        public final static Property UserCreateTime = new Property(24, String.class, "userCreateTime", false, "USER_CREATE_TIME");
        public final static Property ForbidTime = new Property(25, int.class, "forbidTime", false, "FORBID_TIME");
        public final static Property VIcon = new Property(26, String.class, "vIcon", false, "V_ICON");
        public final static Property VDesc = new Property(27, String.class, "vDesc", false, "V_DESC");
        public final static Property Kefu = new Property(28, String.class, "kefu", false, "KEFU");
    }


    /**
     * Builds the DAO from a DaoConfig alone and hands it straight to AbstractDao.
     */
    public UserDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but also passes the DaoSession on to AbstractDao.
     */
    public UserDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement starts "CREATE TABLE IF NOT EXISTS "USER" (", so it
        // does nothing when the table already exists; with false, it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // In SQLite, "_id INTEGER PRIMARY KEY" makes _id an alias of the rowid, so inserting a row
        // with NULL in that column gets an automatically assigned id. Each trailing comment gives
        // the property ordinal for that column.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: userId
                "\"AFFECTION\" INTEGER NOT NULL ," + // 1: affection
                "\"AUTOGRAPH\" TEXT," + // 2: autograph
                "\"OFFICIAL_AUTH\" TEXT," + // 3: officialAuth
                "\"AVATAR_URL\" TEXT," + // 4: avatarUrl
                "\"BIRTHDAY\" TEXT," + // 5: birthday
                "\"BIRTHDAY_UNIX\" INTEGER NOT NULL ," + // 6: birthdayUnix
                "\"CITY\" TEXT," + // 7: city
                "\"CONSTELLATION\" TEXT," + // 8: constellation
                "\"DISPLAY_ID\" INTEGER NOT NULL ," + // 9: displayId
                "\"GENDER\" INTEGER NOT NULL ," + // 10: gender
                "\"HAS_PASSWORD\" INTEGER NOT NULL ," + // 11: hasPassword
                "\"HAS_PHONE\" INTEGER NOT NULL ," + // 12: hasPhone
                "\"INTRODUCTION\" TEXT," + // 13: introduction
                "\"INVITE_CODE\" TEXT," + // 14: inviteCode
                "\"IS_CERTIFICATION\" INTEGER NOT NULL ," + // 15: isCertification
                "\"IS_FORBID\" INTEGER NOT NULL ," + // 16: isForbid
                "\"IS_LIANG\" INTEGER NOT NULL ," + // 17: isLiang
                "\"IS_NEW\" INTEGER NOT NULL ," + // 18: isNew
                "\"NICK_NAME\" TEXT," + // 19: nickName
                "\"PHONE\" TEXT," + // 20: phone
                "\"PROVINCE\" TEXT," + // 21: province
                "\"TOKEN\" TEXT," + // 22: token
                "\"CREATE_AT\" INTEGER NOT NULL ," + // 23: createAt
                "\"USER_CREATE_TIME\" TEXT," + // 24: userCreateTime
                "\"FORBID_TIME\" INTEGER NOT NULL ," + // 25: forbidTime
                "\"V_ICON\" TEXT," + // 26: vIcon
                "\"V_DESC\" TEXT," + // 27: vDesc
                "\"KEFU\" TEXT);"); // 28: kefu
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false the SQL is DROP TABLE "USER", which raises an error when the table
        // is missing; with true, a missing table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Binds the statement through greenDAO's DatabaseStatement abstraction; the SQLiteStatement
     * overload at the end of the class does the same work and must be kept identical to this one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Null object fields skip their bind call, so clearing first is what makes those
        // parameters NULL. Without it, a reused statement would keep the previous entity's value
        // in those slots.
        stmt.clearBindings();

        // A null userId leaves parameter 1 unbound and therefore NULL, and SQLite then assigns a
        // fresh rowid on insert.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        // The parameter index is the ordinal plus one, because statement parameters count from 1:
        // Affection has ordinal 1 and binds at index 2.
        stmt.bindLong(2, entity.getAffection());

        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(3, autograph);
        }

        String officialAuth = entity.getOfficialAuth();
        if (officialAuth != null) {
            stmt.bindString(4, officialAuth);
        }

        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(5, avatarUrl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
        stmt.bindLong(7, entity.getBirthdayUnix());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(9, constellation);
        }
        stmt.bindLong(10, entity.getDisplayId());
        stmt.bindLong(11, entity.getGender());
        // true binds 1 and false binds 0, matching the nonzero test used when reading.
        stmt.bindLong(12, entity.getHasPassword() ? 1L : 0L);
        stmt.bindLong(13, entity.getHasPhone() ? 1L : 0L);

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(14, introduction);
        }

        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(15, inviteCode);
        }
        // Each byte is widened to long with its sign kept, so a byte of -1 is stored as -1.
        stmt.bindLong(16, entity.getIsCertification());
        stmt.bindLong(17, entity.getIsForbid());
        stmt.bindLong(18, entity.getIsLiang());
        stmt.bindLong(19, entity.getIsNew());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(20, nickName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(21, phone);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(22, province);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(23, token);
        }
        stmt.bindLong(24, entity.getCreateAt());

        String userCreateTime = entity.getUserCreateTime();
        if (userCreateTime != null) {
            stmt.bindString(25, userCreateTime);
        }
        // forbidTime has ordinal 25 and binds at index 26.
        stmt.bindLong(26, entity.getForbidTime());

        String vIcon = entity.getVIcon();
        if (vIcon != null) {
            stmt.bindString(27, vIcon);
        }

        String vDesc = entity.getVDesc();
        if (vDesc != null) {
            stmt.bindString(28, vDesc);
        }

        String kefu = entity.getKefu();
        if (kefu != null) {
            // kefu has ordinal 28 and binds at index 29, the last parameter; a 29-column statement
            // has no index 30.
            stmt.bindString(29, kefu);
        }
    }

    /**
     * Reads only the key column. The offset is where this entity's columns begin in the cursor,
     * which is 0 unless other columns come first in the query.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id yields null instead of 0, keeping "no key" distinct from a key of zero.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new User from one cursor row, with column offset + n feeding the field of ordinal
     * n.
     */
    @Override
    public User readEntity(Cursor cursor, int offset) {
        // The arguments follow the ordinal order exactly, so they must stay aligned with the User
        // constructor's parameter order. Primitive columns are read without an isNull check
        // because the schema declares them NOT NULL.
        User entity = new User(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // userId
                cursor.getInt(offset + 1), // affection
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // autograph
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // officialAuth
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // avatarUrl
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // birthday
                cursor.getLong(offset + 6), // birthdayUnix
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // constellation
                cursor.getLong(offset + 9), // displayId
                cursor.getInt(offset + 10), // gender
                cursor.getShort(offset + 11) != 0, // hasPassword
                cursor.getShort(offset + 12) != 0, // hasPhone
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // introduction
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // inviteCode
                (byte) cursor.getShort(offset + 15), // isCertification
                (byte) cursor.getShort(offset + 16), // isForbid
                (byte) cursor.getShort(offset + 17), // isLiang
                (byte) cursor.getShort(offset + 18), // isNew
                cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // nickName
                cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // phone
                cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // province
                cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // token
                cursor.getLong(offset + 23), // createAt
                cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // userCreateTime
                cursor.getInt(offset + 25), // forbidTime
                cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // vIcon
                cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // vDesc
                cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // kefu
        );
        // Returns the populated entity to the AbstractDao caller.
        return entity;
    }

    /**
     * Refills an existing User in place instead of creating one, using the same offset and ordinal
     * mapping as the constructor path above.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Setting a null key clears any id the entity held before.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAffection(cursor.getInt(offset + 1));
        entity.setAutograph(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOfficialAuth(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAvatarUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBirthday(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBirthdayUnix(cursor.getLong(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setConstellation(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDisplayId(cursor.getLong(offset + 9));
        entity.setGender(cursor.getInt(offset + 10));
        // Any nonzero stored value counts as true, so both 1 and 5 read back as true.
        entity.setHasPassword(cursor.getShort(offset + 11) != 0);
        entity.setHasPhone(cursor.getShort(offset + 12) != 0);
        entity.setIntroduction(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setInviteCode(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // The stored integer is narrowed to short and then to byte, so only values from -128 to
        // 127 survive unchanged; a stored 300 becomes 44.
        entity.setIsCertification((byte) cursor.getShort(offset + 15));
        entity.setIsForbid((byte) cursor.getShort(offset + 16));
        entity.setIsLiang((byte) cursor.getShort(offset + 17));
        entity.setIsNew((byte) cursor.getShort(offset + 18));
        entity.setNickName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setPhone(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setProvince(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setToken(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setCreateAt(cursor.getLong(offset + 23));
        entity.setUserCreateTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        // forbidTime is read as an int from offset + 25.
        entity.setForbidTime(cursor.getInt(offset + 25));
        entity.setVIcon(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setVDesc(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Last column, at offset + 28. If this entity's columns are followed by others in the
        // cursor, those start at offset + 29.
        entity.setKefu(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }

    /**
     * Runs after an insert. Because _id aliases the rowid, the row id SQLite returns is the user's
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // Writes the key back so the entity now carries the id it was stored under, which later
        // updates and deletes look up.
        entity.setUserId(rowId);
        // Returns the same value boxed as the entity's key.
        return rowId;
    }

    /**
     * Extracts the key used to look up or address this entity's row.
     */
    @Override
    public Long getKey(User entity) {
        // A null entity gives a null key instead of throwing.
        if (entity != null) {
            return entity.getUserId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a key. Unlike getKey, it dereferences the entity
     * directly and so expects a non-null argument.
     */
    @Override
    public boolean hasKey(User entity) {
        // Only the userId is checked; the other fields play no part in whether a key exists.
        return entity.getUserId() != null;
    }

    /**
     * Reports to AbstractDao that entities of this type can be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Android SQLiteStatement variant of the binding above. Parameter indexes and null handling
     * match the DatabaseStatement overload one for one, and any change has to be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // Cleared for the same reason as in the other overload: skipped nulls must not inherit
        // values left from an earlier bind.
        stmt.clearBindings();

        // A null key leaves parameter 1 NULL so that SQLite generates the id on insert.
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(1, userId);
        }
        stmt.bindLong(2, entity.getAffection());

        String autograph = entity.getAutograph();
        if (autograph != null) {
            stmt.bindString(3, autograph);
        }

        String officialAuth = entity.getOfficialAuth();
        if (officialAuth != null) {
            stmt.bindString(4, officialAuth);
        }

        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl != null) {
            stmt.bindString(5, avatarUrl);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(6, birthday);
        }
        stmt.bindLong(7, entity.getBirthdayUnix());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String constellation = entity.getConstellation();
        if (constellation != null) {
            stmt.bindString(9, constellation);
        }
        stmt.bindLong(10, entity.getDisplayId());
        stmt.bindLong(11, entity.getGender());
        // Booleans bind as 1 or 0, the same encoding used by the other overload.
        stmt.bindLong(12, entity.getHasPassword() ? 1L : 0L);
        stmt.bindLong(13, entity.getHasPhone() ? 1L : 0L);

        String introduction = entity.getIntroduction();
        if (introduction != null) {
            stmt.bindString(14, introduction);
        }

        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(15, inviteCode);
        }
        // Bytes are widened to long with their sign kept, as in the DatabaseStatement overload.
        stmt.bindLong(16, entity.getIsCertification());
        stmt.bindLong(17, entity.getIsForbid());
        stmt.bindLong(18, entity.getIsLiang());
        stmt.bindLong(19, entity.getIsNew());

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(20, nickName);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(21, phone);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(22, province);
        }

        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(23, token);
        }
        stmt.bindLong(24, entity.getCreateAt());

        String userCreateTime = entity.getUserCreateTime();
        if (userCreateTime != null) {
            stmt.bindString(25, userCreateTime);
        }
        stmt.bindLong(26, entity.getForbidTime());

        String vIcon = entity.getVIcon();
        if (vIcon != null) {
            stmt.bindString(27, vIcon);
        }

        String vDesc = entity.getVDesc();
        if (vDesc != null) {
            stmt.bindString(28, vDesc);
        }

        String kefu = entity.getKefu();
        if (kefu != null) {
            // Index 29 is the final parameter, for the kefu column.
            stmt.bindString(29, kefu);
        }
    }

}

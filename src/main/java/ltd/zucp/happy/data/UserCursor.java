/*
 * Writes User objects into an ObjectBox store through a native cursor. put reads each persisted
 * field and passes it to a fixed sequence of inherited collect calls, tagging each value with a
 * property id cached from User_. The first call opens the record, and the last completes it and
 * returns the id. The nested factory is what User_ hands out for creating these cursors.
 */
package ltd.zucp.happy.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class UserCursor extends Cursor<User> {
    private static final User_.IdGetter ID_GETTER = User_.__ID_GETTER;

    /**
     * Property ids are copied from User_ once, when the class loads. For example,
     * __ID_officialAuth is 26, the id that User_ gives officialAuth.
     */
    private static final int __ID_affection = User_.affection.id;
    private static final int __ID_autograph = User_.autograph.id;
    private static final int __ID_officialAuth = User_.officialAuth.id;
    private static final int __ID_avatarUrl = User_.avatarUrl.id;
    private static final int __ID_birthday = User_.birthday.id;
    private static final int __ID_birthdayUnix = User_.birthdayUnix.id;
    private static final int __ID_city = User_.city.id;
    private static final int __ID_constellation = User_.constellation.id;
    private static final int __ID_displayId = User_.displayId.id;
    private static final int __ID_gender = User_.gender.id;
    private static final int __ID_hasPassword = User_.hasPassword.id;
    private static final int __ID_introduction = User_.introduction.id;
    private static final int __ID_inviteCode = User_.inviteCode.id;
    private static final int __ID_isCertification = User_.isCertification.id;
    private static final int __ID_isForbid = User_.isForbid.id;
    private static final int __ID_isLiang = User_.isLiang.id;
    private static final int __ID_nickName = User_.nickName.id;
    private static final int __ID_phone = User_.phone.id;
    private static final int __ID_province = User_.province.id;
    private static final int __ID_token = User_.token.id;
    private static final int __ID_createAt = User_.createAt.id;
    private static final int __ID_forbidTime = User_.forbidTime.id;

    public UserCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, User_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(User entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an entity into this cursor's database. Put is a combination of insert and update.
     * Because an object box always has an ID property, this method needs to figure out
     * if the entity is new (insert) or not (update).
     *
     * @return The ID of the entity
     */
    @Override
    public final long put(User entity) {
        String autograph = entity.autograph;
        // A slot id of 0 marks the slot as empty, so a null string is left out of the record.
        int __id16 = autograph != null ? __ID_autograph : 0;
        String officialAuth = entity.officialAuth;
        int __id24 = officialAuth != null ? __ID_officialAuth : 0;
        String avatarUrl = entity.avatarUrl;
        int __id2 = avatarUrl != null ? __ID_avatarUrl : 0;
        String birthday = entity.birthday;
        int __id3 = birthday != null ? __ID_birthday : 0;
        // Each of these calls takes exactly four string slots, so the twelve strings go in three
        // batches. PUT_FLAG_FIRST starts the record, and the key of 0 with flags of 0 in the
        // middle calls keeps it open.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id16, autograph,
                __id24, officialAuth,
                __id2, avatarUrl,
                __id3, birthday);

        String city = entity.city;
        int __id4 = city != null ? __ID_city : 0;
        String constellation = entity.constellation;
        int __id5 = constellation != null ? __ID_constellation : 0;
        String introduction = entity.introduction;
        int __id13 = introduction != null ? __ID_introduction : 0;
        String inviteCode = entity.inviteCode;
        int __id14 = inviteCode!=null ? __ID_inviteCode : 0;
        collect400000(cursor, 0, 0,
                __id4, city,
                __id5, constellation,
                __id13, introduction ,
                __id14, inviteCode);
        String nickName = entity.nickName;
        int __id1 = nickName != null ? __ID_nickName : 0;
        String phone = entity.phone;
        int __id6 = phone != null ? __ID_phone : 0;
        String province = entity.province;
        int __id7 = province != null ? __ID_province : 0;
        String token = entity.token;
        int __id8 = token!=null ? __ID_token : 0;
        collect400000(cursor, 0, 0,
                __id1, nickName,
                __id6, phone ,
                __id7, province,
                __id8, token);
        // The string and byte-array slots are passed empty. Then come three longs (birthdayUnix,
        // displayId, createAt) and three ints (affection, gender, forbidTime), and the float and
        // double slots stay empty.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __ID_birthdayUnix, entity.birthdayUnix,
                __ID_displayId, entity.displayId,
                __ID_createAt, entity.createAt,
                __ID_affection, entity.affection,
                __ID_gender, entity.gender,
                __ID_forbidTime, entity.getForbidTime(),
                0, 0,
                0, 0);

        // PUT_FLAG_COMPLETE with the current userId as key closes the record: a userId of 0 gets a
        // newly assigned id, and any other value is stored under that id. The byte flags widen to
        // long, and hasPassword becomes 1 or 0, because these slots take only numbers.
        long __assignedId = collect004000(cursor, entity.userId, PUT_FLAG_COMPLETE,
                __ID_isCertification, entity.isCertification,
                __ID_isForbid, entity.isForbid,
                __ID_isLiang, entity.isLiang,
                __ID_hasPassword, entity.hasPassword ? 1L : 0L);

        // Writing the id back makes a later put of the same object update this record instead of
        // inserting another.
        entity.userId = __assignedId;
        return __assignedId;
    }

    /**
     * Creates a UserCursor for a transaction and a native cursor handle.
     */
    static final class UserCursorFactory implements io.objectbox.internal.CursorFactory<User> {
        @Override
        public Cursor<User> createCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
            return new UserCursor(tx, cursorHandle, boxStore);
        }
    }
}

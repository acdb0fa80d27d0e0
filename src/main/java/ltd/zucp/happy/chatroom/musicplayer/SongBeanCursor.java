/*
 * Writes SongBean objects to ObjectBox. put copies the entity's stored fields into one native
 * collect call and writes the id that the store returns back into the entity. The Factory lets the
 * store create one of these cursors for each transaction.
 */
package ltd.zucp.happy.chatroom.musicplayer;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class SongBeanCursor extends Cursor<SongBean> {
    /**
     * These property ids are read from SongBean_, so they always match the ids declared there.
     */
    private final static SongBean_.SongBeanIdGetter idGetter = SongBean_.__ID_GETTER;
    private final static int titleId = SongBean_.title.id;
    private final static int pathId = SongBean_.path.id;
    private final static int artistId = SongBean_.their.id;
    private final static int addedId = SongBean_.added.id;

    public SongBeanCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, SongBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(SongBean entity) {
        return idGetter.getId(entity);
    }

    @Override
    public final long put(SongBean entity) {
        String title = entity.title;
        // A null string is passed with property id 0, which leaves that slot unused instead of
        // writing a value.
        int __id1 = title != null ? titleId : 0;
        String path = entity.path;
        int __id2 = path != null ? pathId : 0;
        String artist = entity.their;
        int __id3 = artist != null ? artistId : 0;

        // The boolean added is passed as 1 or 0 in a long slot.
        long __assignedId = collect313311(this.cursor, entity.id, 3, __id1, title, __id2, path, __id3, artist, 0, (byte[]) null, addedId, entity.added ? 1L : 0L, 0, 0L, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0D);

        entity.id = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<SongBean> {
        @Override
        public Cursor<SongBean> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new SongBeanCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}

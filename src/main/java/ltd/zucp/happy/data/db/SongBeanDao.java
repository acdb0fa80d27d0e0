/*
 * Maps SongBean objects to rows of the SONG_BEAN SQLite table for greenDAO. Properties fixes each
 * field's column index and name, createTable and dropTable manage the schema, the two bindValues
 * methods write an entity into an insert or update statement, and readKey and the readEntity
 * methods turn a cursor row back into an entity. All of them share one column order: index i in
 * Properties is bind slot i+1 and cursor column offset+i, so adding or moving a column means
 * changing every one of these methods together. The id column is the row key, and it is filled
 * from the SQLite row id after an insert.
 */
package ltd.zucp.happy.data.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

import ltd.zucp.happy.data.SongBean;

/**
 * DAO for table "SONG_BEAN": the songs added to the room music list.
 */
public class SongBeanDao extends AbstractDao<SongBean, Long> {

    public static final String TABLENAME = "SONG_BEAN";

    /**
     * Column metadata for greenDAO queries: the first constructor argument is the column ordinal,
     * the last is the SQL column name, and only Id is marked as the primary key.
     */
    public static class Properties {
        /**
         * The id is a Long object so it can be null before the first insert, which lets SQLite
         * assign it.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Their = new Property(2, String.class, "their", false, "THEIR");
        /**
         * Stored as an INTEGER 0 or 1 because SQLite has no boolean type; bindValues writes it and
         * readEntity reads it back.
         */
        public final static Property Added = new Property(3, boolean.class, "added", false, "ADDED");
        public final static Property Singer = new Property(4, String.class, "singer", false, "SINGER");
        public final static Property Path = new Property(5, String.class, "path", false, "PATH");
        public final static Property Duration = new Property(6, int.class, "duration", false, "DURATION");
        public final static Property Size = new Property(7, long.class, "size", false, "SIZE");
    }

    public SongBeanDao(DaoConfig config) {
        super(config);
    }

    public SongBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing when the table already exists; with false,
     * execSQL fails in that case. The primitive fields (added, duration, size) always have a value
     * and get NOT NULL, while the String columns allow NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"SONG_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"THEIR\" TEXT," + // 2: their
                "\"ADDED\" INTEGER NOT NULL ," + // 3: added
                "\"SINGER\" TEXT," + // 4: singer
                "\"PATH\" TEXT," + // 5: path
                "\"DURATION\" INTEGER NOT NULL ," + // 6: duration
                "\"SIZE\" INTEGER NOT NULL );"); // 7: size
    }

    /**
     * With ifExists false, dropping a table that does not exist makes execSQL fail.
     */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SONG_BEAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SongBean entity) {
        // The statement is reused, and a null field is skipped rather than bound. Without clearing
        // first, that slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves slot 1 NULL, so on insert SQLite picks the row id itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getTitle() != null) {
            stmt.bindString(2, entity.getTitle());
        }
        if (entity.getTheir() != null) {
            stmt.bindString(3, entity.getTheir());
        }
        // true is bound as 1 and false as 0.
        stmt.bindLong(4, entity.getAdded() ? 1L : 0L);
        if (entity.getSinger() != null) {
            stmt.bindString(5, entity.getSinger());
        }
        if (entity.getPath() != null) {
            stmt.bindString(6, entity.getPath());
        }
        // The int duration is widened to long for binding.
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getSize());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SongBean entity) {
        // Same bindings as the DatabaseStatement version above, written for the platform
        // SQLiteStatement; the two must be kept in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        if (entity.getTitle() != null) {
            stmt.bindString(2, entity.getTitle());
        }
        if (entity.getTheir() != null) {
            stmt.bindString(3, entity.getTheir());
        }
        stmt.bindLong(4, entity.getAdded() ? 1L : 0L);
        if (entity.getSinger() != null) {
            stmt.bindString(5, entity.getSinger());
        }
        if (entity.getPath() != null) {
            stmt.bindString(6, entity.getPath());
        }
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getSize());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row at offset, and a NULL there gives null rather
        // than 0.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public SongBean readEntity(Cursor cursor, int offset) {
        // Builds a new entity from eight consecutive columns starting at offset, in Properties
        // order. Nullable columns go through isNull so that NULL becomes null, while the NOT NULL
        // columns are read directly.
        return new SongBean(
                cursor.isNull(offset) ? null : cursor.getLong(offset), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // their
                cursor.getShort(offset + 3) != 0, // added
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // singer
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // path
                cursor.getInt(offset + 6), // duration
                cursor.getLong(offset + 7) // size
        );
    }

    @Override
    public void readEntity(Cursor cursor, SongBean entity, int offset) {
        // Overwrites every field of an existing entity in place from the same columns, so an
        // object already held can be refreshed without creating a new one.
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTheir(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Any non-zero value counts as true.
        entity.setAdded(cursor.getShort(offset + 3) != 0);
        entity.setSinger(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDuration(cursor.getInt(offset + 6));
        entity.setSize(cursor.getLong(offset + 7));
    }

    @Override
    protected final Long updateKeyAfterInsert(SongBean entity, long rowId) {
        // Copies the row id SQLite assigned back into the entity, so later updates and deletes of
        // this object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SongBean entity) {
        // Accepts a null entity and returns a null key for it.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(SongBean entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null; an entity without
        // an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update calls write rows that already exist in this table.
        return true;
    }
}

/*
 * Maps CodeEntry objects to the four-column CODE_ENTRY table for greenDAO. AbstractDao calls
 * bindValues to fill insert and update statements, readEntity and readKey to build objects from
 * cursor rows, and updateKeyAfterInsert to hand back the new row id. Column order must agree
 * everywhere: the Properties ordinals, the CREATE TABLE order, the 1-based bind positions and the
 * 0-based cursor offsets.
 */
package library.tools.cookie;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.tk.education.entity.CodeEntry;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CODE_ENTRY". Written in the form greenDAO generates.
 */
public class CodeEntryDao extends AbstractDao<CodeEntry, Long> {

    public static final String TABLENAME = "CODE_ENTRY";

    /**
     * Properties of entity CodeEntry.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the true flag mark the primary key, which is stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Code = new Property(2, String.class, "code", false, "CODE");
        public final static Property ParentId = new Property(3, Long.class, "parentId", false, "PARENT_ID");
    }


    public CodeEntryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is an INTEGER PRIMARY KEY, an alias of SQLite's rowid, so a row inserted with a null
        // id is given a new id.
        db.execSQL("CREATE TABLE " + constraint + "\"CODE_ENTRY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"CODE\" TEXT," + // 2: code
                "\"PARENT_ID\" INTEGER);"); // 3: parentId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CODE_ENTRY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CodeEntry entity) {
        // Null fields are skipped rather than bound, so clearing first leaves them NULL instead of
        // keeping a previous entity's values on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
    }

    /**
     * Binds the same values, in the same way, to a raw SQLiteStatement; the two overloads must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CodeEntry entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String code = entity.getCode();
        if (code != null) {
            stmt.bindString(3, code);
        }

        Long parentId = entity.getParentId();
        if (parentId != null) {
            stmt.bindLong(4, parentId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so joined queries can place them
        // after other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CodeEntry readEntity(Cursor cursor, int offset) {
        // The isNull checks keep a null id or parentId as null instead of reading it as 0.
        CodeEntry entity = new CodeEntry( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // code
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3) // parentId
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CodeEntry entity, int offset) {
        // Refills an existing object in place, column for column, in the same order.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setParentId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(CodeEntry entity, long rowId) {
        // The new row id is written into the entity so that later updates and deletes find the
        // same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CodeEntry entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CodeEntry entity) {
        // A null id means the entity has no row yet; save uses this to choose between update and
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}

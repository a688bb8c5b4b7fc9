/*
 * Maps RadarItemModel objects to rows of the RADAR_ITEM_MODEL table for greenDAO. Properties lists
 * the twelve columns in a fixed order. createTable, both bindValues overloads and both readEntity
 * overloads all depend on that same order. Writes bind fields into a prepared statement. Reads
 * rebuild entities from a cursor starting at a caller-supplied column offset. After an insert, the
 * row id SQLite assigns is written back to the entity's oId. Both phone lists go through a
 * StringConverter in each direction, because the table stores them as TEXT.
 */
package com.baidu.newbridge.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;
import com.baidu.newbridge.businesscard.db.StringConverter;
import com.baidu.newbridge.radar.model.RadarItemModel;

import java.util.List;

import org.greenrobot.greendao.database.Database;

public class RadarItemModelDao extends AbstractDao<RadarItemModel, Long> {

    public static final String TABLENAME = "RADAR_ITEM_MODEL";

    /**
     * Properties of entity RadarItemModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column's position. readEntity reads a property at
         * offset plus this number, and bindValues binds it at this number plus one. oId is the
         * primary key and maps to the "_id" column.
         */
        public final static Property OId = new Property(0, Long.class, "oId", true, "_id");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property LogoUrl = new Property(2, String.class, "logoUrl", false, "LOGO_URL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property EntName = new Property(4, String.class, "entName", false, "ENT_NAME");
        /**
         * The entity keeps mPhone and tPhone as List<String>, but each is stored in a single TEXT
         * column through its converter.
         */
        public final static Property MPhone = new Property(5, String.class, "mPhone", false, "M_PHONE");
        public final static Property TPhone = new Property(6, String.class, "tPhone", false, "T_PHONE");
        public final static Property EntNum = new Property(7, int.class, "entNum", false, "ENT_NUM");
        public final static Property Pid = new Property(8, String.class, "pid", false, "PID");
        public final static Property Type = new Property(9, int.class, "type", false, "TYPE");
        public final static Property StarStatus = new Property(10, int.class, "starStatus", false, "STAR_STATUS");
        public final static Property Time = new Property(11, long.class, "time", false, "TIME");
    }

    /**
     * One converter per list column. Each is used both when binding and when reading, so the
     * stored string is always turned back by the same kind of converter that produced it.
     */
    public StringConverter mPhoneConverter = new StringConverter();
    public StringConverter tPhoneConverter = new StringConverter();


    public RadarItemModelDao(DaoConfig config) {
        super(config);
    }

    public RadarItemModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The primitive fields (id, entNum, type, starStatus, time) are NOT NULL. The nullable
        // text columns and the AUTOINCREMENT key match the null checks in bindValues and
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"RADAR_ITEM_MODEL\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: oId
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"LOGO_URL\" TEXT," + // 2: logoUrl
                "\"NAME\" TEXT," + // 3: name
                "\"ENT_NAME\" TEXT," + // 4: entName
                "\"M_PHONE\" TEXT," + // 5: mPhone
                "\"T_PHONE\" TEXT," + // 6: tPhone
                "\"ENT_NUM\" INTEGER NOT NULL ," + // 7: entNum
                "\"PID\" TEXT," + // 8: pid
                "\"TYPE\" INTEGER NOT NULL ," + // 9: type
                "\"STAR_STATUS\" INTEGER NOT NULL ," + // 10: starStatus
                "\"TIME\" INTEGER NOT NULL );"); // 11: time
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RADAR_ITEM_MODEL\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, RadarItemModel entity) {
        // The statement can be reused, and null fields below are skipped rather than bound.
        // Clearing first makes every skipped parameter NULL, so a value left over from the
        // previous entity cannot carry into this row.
        stmt.clearBindings();

        Long oId = entity.getOId();
        // A null oId stays unbound, so the AUTOINCREMENT key receives NULL and SQLite picks the
        // next id.
        if (oId != null) {
            stmt.bindLong(1, oId);
        }
        // Parameter indexes start at 1. For example, id has position 1 in Properties and binds at
        // 2, and pid has position 8 and binds at 9.
        stmt.bindLong(2, entity.getId());

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String entName = entity.getEntName();
        if (entName != null) {
            stmt.bindString(5, entName);
        }

        List<String> mPhone = entity.getMPhone();
        if (mPhone != null) {
            // A non-null list is written as the converter's single string. A null list leaves the
            // column NULL, which readEntity turns back into a null list.
            stmt.bindString(6, mPhoneConverter.convertToDatabaseValue(mPhone));
        }

        List<String> tPhone = entity.getTPhone();
        if (tPhone != null) {
            stmt.bindString(7, tPhoneConverter.convertToDatabaseValue(tPhone));
        }
        stmt.bindLong(8, entity.getEntNum());

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(9, pid);
        }
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getStarStatus());
        stmt.bindLong(12, entity.getTime());
    }

    /**
     * This overload does the same binding for a raw Android SQLiteStatement. Any column change
     * must be made identically in both overloads.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, RadarItemModel entity) {
        stmt.clearBindings();

        Long oId = entity.getOId();
        if (oId != null) {
            stmt.bindLong(1, oId);
        }
        stmt.bindLong(2, entity.getId());

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(3, logoUrl);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }

        String entName = entity.getEntName();
        if (entName != null) {
            stmt.bindString(5, entName);
        }

        List<String> mPhone = entity.getMPhone();
        if (mPhone != null) {
            stmt.bindString(6, mPhoneConverter.convertToDatabaseValue(mPhone));
        }

        List<String> tPhone = entity.getTPhone();
        if (tPhone != null) {
            stmt.bindString(7, tPhoneConverter.convertToDatabaseValue(tPhone));
        }
        stmt.bindLong(8, entity.getEntNum());

        String pid = entity.getPid();
        if (pid != null) {
            stmt.bindString(9, pid);
        }
        stmt.bindLong(10, entity.getType());
        stmt.bindLong(11, entity.getStarStatus());
        stmt.bindLong(12, entity.getTime());
    }

    @Override
    public Long getKey(RadarItemModel entity) {
        if (entity != null) {
            return entity.getOId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(RadarItemModel entity) {
        return entity.getOId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * @inheritdoc
     */
    @Override
    public RadarItemModel readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, which lets the entity start partway through a wider
        // cursor row. For example, with offset 3, id comes from cursor column 4 and time from
        // column 14.
        RadarItemModel entity = new RadarItemModel( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // oId
                cursor.getLong(offset + 1), // id
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // logoUrl
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // entName
                cursor.isNull(offset + 5) ? null : mPhoneConverter.convertToEntityProperty(cursor.getString(offset + 5)), // mPhone
                cursor.isNull(offset + 6) ? null : tPhoneConverter.convertToEntityProperty(cursor.getString(offset + 6)), // tPhone
                cursor.getInt(offset + 7), // entNum
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pid
                cursor.getInt(offset + 9), // type
                cursor.getInt(offset + 10), // starStatus
                cursor.getLong(offset + 11) // time
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, RadarItemModel entity, int offset) {
        // Fills an existing entity in place, with the same column mapping as the constructor form
        // above.
        entity.setOId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setLogoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEntName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMPhone(cursor.isNull(offset + 5) ? null : mPhoneConverter.convertToEntityProperty(cursor.getString(offset + 5)));
        entity.setTPhone(cursor.isNull(offset + 6) ? null : tPhoneConverter.convertToEntityProperty(cursor.getString(offset + 6)));
        entity.setEntNum(cursor.getInt(offset + 7));
        entity.setPid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setType(cursor.getInt(offset + 9));
        entity.setStarStatus(cursor.getInt(offset + 10));
        entity.setTime(cursor.getLong(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    public final Long updateKeyAfterInsert(RadarItemModel entity, long rowId) {
        // Stores SQLite's generated row id as the entity key, so getKey and hasKey find the row
        // after insert.
        entity.setOId(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the primary key column at offset, which gives a null key when that column is
        // NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

}

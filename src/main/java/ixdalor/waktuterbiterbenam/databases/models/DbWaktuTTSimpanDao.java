/*
 * Maps DbWaktuTTSimpan entities to the history table, with the same fifteen ordinals, the same n +
 * 1 binding and the same offset + n reading as the current-day DAO. Here the key is a nullable
 * Long that SQLite fills on insert when it is null, and all fourteen other columns are NOT NULL,
 * so every value is bound and read without null checks. The row id SQLite picks flows back into
 * the entity through updateKeyAfterInsert, after which hasKey reports it as stored.
 */
package ixdalor.waktuterbiterbenam.databases.models;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for the saved history rows, table "DB_WAKTU_TTSIMPAN", in the form greenDAO generates.
 */
public class DbWaktuTTSimpanDao extends AbstractDao<DbWaktuTTSimpan, Long> {

    public static final String TABLENAME = "DB_WAKTU_TTSIMPAN";

    /**
     * Properties of entity DbWaktuTTSimpan; the column names are those of the table.
     */
    public static class Properties {
        /**
         * Long rather than long: a null id marks an entity not yet stored.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MStringTanggalSimpan = new Property(1, String.class, "mStringTanggalSimpan", false, "M_STRING_TANGGAL_SIMPAN");
        public final static Property MLongTanggalSimpanMs = new Property(2, long.class, "mLongTanggalSimpanMs", false, "M_LONG_TANGGAL_SIMPAN_MS");
        public final static Property MStringLatitude = new Property(3, String.class, "mStringLatitude", false, "M_STRING_LATITUDE");
        public final static Property MStringLongitude = new Property(4, String.class, "mStringLongitude", false, "M_STRING_LONGITUDE");
        public final static Property MStringWaktuTerbit = new Property(5, String.class, "mStringWaktuTerbit", false, "M_STRING_WAKTU_TERBIT");
        public final static Property MStringWaktuterbenam = new Property(6, String.class, "mStringWaktuterbenam", false, "M_STRING_WAKTUTERBENAM");
        public final static Property MStringWaktuSolarNoon = new Property(7, String.class, "mStringWaktuSolarNoon", false, "M_STRING_WAKTU_SOLAR_NOON");
        public final static Property MStringPanjangHari = new Property(8, String.class, "mStringPanjangHari", false, "M_STRING_PANJANG_HARI");
        public final static Property MStringCivilTwilightBegin = new Property(9, String.class, "mStringCivilTwilightBegin", false, "M_STRING_CIVIL_TWILIGHT_BEGIN");
        public final static Property MStringCivilTwilightEnd = new Property(10, String.class, "mStringCivilTwilightEnd", false, "M_STRING_CIVIL_TWILIGHT_END");
        public final static Property MStringNauticalTwilightBegin = new Property(11, String.class, "mStringNauticalTwilightBegin", false, "M_STRING_NAUTICAL_TWILIGHT_BEGIN");
        public final static Property MStringNauticalTwilightEnd = new Property(12, String.class, "mStringNauticalTwilightEnd", false, "M_STRING_NAUTICAL_TWILIGHT_END");
        public final static Property MStringAstronomicalTwilightBegin = new Property(13, String.class, "mStringAstronomicalTwilightBegin", false, "M_STRING_ASTRONOMICAL_TWILIGHT_BEGIN");
        public final static Property MStringAstronomicalTwilightEnd = new Property(14, String.class, "mStringAstronomicalTwilightEnd", false, "M_STRING_ASTRONOMICAL_TWILIGHT_END");
    }

    public DbWaktuTTSimpanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table in the database. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" lacks NOT NULL, so leaving it unbound lets SQLite choose the rowid; every other
        // column rejects NULL, so an entity with any unset string cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_WAKTU_TTSIMPAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"M_STRING_TANGGAL_SIMPAN\" TEXT NOT NULL," +
                "\"M_LONG_TANGGAL_SIMPAN_MS\" INTEGER NOT NULL," +
                "\"M_STRING_LATITUDE\" TEXT NOT NULL," +
                "\"M_STRING_LONGITUDE\" TEXT NOT NULL," +
                "\"M_STRING_WAKTU_TERBIT\" TEXT NOT NULL," +
                "\"M_STRING_WAKTUTERBENAM\" TEXT NOT NULL," +
                "\"M_STRING_WAKTU_SOLAR_NOON\" TEXT NOT NULL," +
                "\"M_STRING_PANJANG_HARI\" TEXT NOT NULL," +
                "\"M_STRING_CIVIL_TWILIGHT_BEGIN\" TEXT NOT NULL," +
                "\"M_STRING_CIVIL_TWILIGHT_END\" TEXT NOT NULL," +
                "\"M_STRING_NAUTICAL_TWILIGHT_BEGIN\" TEXT NOT NULL," +
                "\"M_STRING_NAUTICAL_TWILIGHT_END\" TEXT NOT NULL," +
                "\"M_STRING_ASTRONOMICAL_TWILIGHT_BEGIN\" TEXT NOT NULL," +
                "\"M_STRING_ASTRONOMICAL_TWILIGHT_END\" TEXT NOT NULL);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // DevOpenHelper passes true, dropping this table along with the current-day one before
        // recreating both.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WAKTU_TTSIMPAN\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbWaktuTTSimpan entity) {
        // Clearing first keeps a reused statement from carrying the previous id into parameter 1
        // when this entity's id is null.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the insert gives _id NULL and SQLite assigns the next rowid,
        // for example 1 in an empty table.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Unlike the current-day DAO there is no null check here: each getter from this line on
        // must return a value, since the columns forbid NULL.
        stmt.bindString(2, entity.getMStringTanggalSimpan());
        // The save time is a primitive long, so it always has a value to bind.
        stmt.bindLong(3, entity.getMLongTanggalSimpanMs());
        stmt.bindString(4, entity.getMStringLatitude());
        stmt.bindString(5, entity.getMStringLongitude());
        stmt.bindString(6, entity.getMStringWaktuTerbit());
        stmt.bindString(7, entity.getMStringWaktuterbenam());
        stmt.bindString(8, entity.getMStringWaktuSolarNoon());
        stmt.bindString(9, entity.getMStringPanjangHari());
        stmt.bindString(10, entity.getMStringCivilTwilightBegin());
        stmt.bindString(11, entity.getMStringCivilTwilightEnd());
        stmt.bindString(12, entity.getMStringNauticalTwilightBegin());
        stmt.bindString(13, entity.getMStringNauticalTwilightEnd());
        stmt.bindString(14, entity.getMStringAstronomicalTwilightBegin());
        stmt.bindString(15, entity.getMStringAstronomicalTwilightEnd());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbWaktuTTSimpan entity) {
        // Delegates so both statement kinds share one binding order.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL _id maps to a null key, matching the nullable Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DbWaktuTTSimpan readEntity(Cursor cursor, int offset) {
        DbWaktuTTSimpan entity = new DbWaktuTTSimpan();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbWaktuTTSimpan entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Strings are read without isNull checks because the NOT NULL columns hold a value in
        // every stored row.
        entity.setMStringTanggalSimpan(cursor.getString(offset + 1));
        entity.setMLongTanggalSimpanMs(cursor.getLong(offset + 2));
        entity.setMStringLatitude(cursor.getString(offset + 3));
        entity.setMStringLongitude(cursor.getString(offset + 4));
        entity.setMStringWaktuTerbit(cursor.getString(offset + 5));
        entity.setMStringWaktuterbenam(cursor.getString(offset + 6));
        entity.setMStringWaktuSolarNoon(cursor.getString(offset + 7));
        entity.setMStringPanjangHari(cursor.getString(offset + 8));
        entity.setMStringCivilTwilightBegin(cursor.getString(offset + 9));
        entity.setMStringCivilTwilightEnd(cursor.getString(offset + 10));
        entity.setMStringNauticalTwilightBegin(cursor.getString(offset + 11));
        entity.setMStringNauticalTwilightEnd(cursor.getString(offset + 12));
        entity.setMStringAstronomicalTwilightBegin(cursor.getString(offset + 13));
        entity.setMStringAstronomicalTwilightEnd(cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbWaktuTTSimpan entity, long rowId) {
        // Writes SQLite's chosen rowid back into the entity, so after inserting with a null id the
        // entity holds, say, 1, and later updates target that row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbWaktuTTSimpan entity) {
        // A null entity gives a null key; otherwise the Long is returned as is, which is still
        // null for an unsaved entity.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbWaktuTTSimpan entity) {
        // An entity counts as keyed only once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets the library's update methods write changed history rows back.
        return true;
    }

}

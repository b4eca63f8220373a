/*
 * Maps DbWaktuTTSekarang entities to rows of a fifteen-column table: createTable and dropTable
 * shape the table, bindValues writes an entity into an insert or update statement, and readEntity
 * fills one back from a cursor. The Properties ordinals tie both directions together: ordinal n is
 * bound at parameter n + 1 and read at cursor offset + n. The key is a primitive long that is
 * always written, and every text column may hold NULL.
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
 * DAO for the current-day row, table "DB_WAKTU_TTSEKARANG", in the form greenDAO generates.
 */
public class DbWaktuTTSekarangDao extends AbstractDao<DbWaktuTTSekarang, Long> {

    /**
     * Must match the name quoted in createTable and dropTable, which spell it out again instead of
     * using this constant.
     */
    public static final String TABLENAME = "DB_WAKTU_TTSEKARANG";

    /**
     * Properties of entity DbWaktuTTSekarang; the column names are those of the table.
     */
    public static class Properties {
        /**
         * Ordinal 0 is a primitive long marked as primary key and stored in "_id"; being primitive
         * it can never be null, so this DAO has no "unset key" state.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property MStringTanggalSimpan = new Property(1, String.class, "mStringTanggalSimpan", false, "M_STRING_TANGGAL_SIMPAN");
        /**
         * Besides the key, this is the only primitive and the only NOT NULL column; it is bound
         * unconditionally at parameter 3.
         */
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

    public DbWaktuTTSekarangDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the table in the database. */
    public static void createTable(Database db, boolean ifNotExists) {
        // DaoMaster's onCreate passes false, so creating over an existing table fails there; true
        // lets a caller run this repeatedly.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite treats as the rowid, and NOT NULL to match
        // the primitive key; M_LONG_TANGGAL_SIMPAN_MS is the only other column that forbids NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DB_WAKTU_TTSEKARANG\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," +
                "\"M_STRING_TANGGAL_SIMPAN\" TEXT," +
                "\"M_LONG_TANGGAL_SIMPAN_MS\" INTEGER NOT NULL," +
                "\"M_STRING_LATITUDE\" TEXT," +
                "\"M_STRING_LONGITUDE\" TEXT," +
                "\"M_STRING_WAKTU_TERBIT\" TEXT," +
                "\"M_STRING_WAKTUTERBENAM\" TEXT," +
                "\"M_STRING_WAKTU_SOLAR_NOON\" TEXT," +
                "\"M_STRING_PANJANG_HARI\" TEXT," +
                "\"M_STRING_CIVIL_TWILIGHT_BEGIN\" TEXT," +
                "\"M_STRING_CIVIL_TWILIGHT_END\" TEXT," +
                "\"M_STRING_NAUTICAL_TWILIGHT_BEGIN\" TEXT," +
                "\"M_STRING_NAUTICAL_TWILIGHT_END\" TEXT," +
                "\"M_STRING_ASTRONOMICAL_TWILIGHT_BEGIN\" TEXT," +
                "\"M_STRING_ASTRONOMICAL_TWILIGHT_END\" TEXT);");
    }

    /** Drops the table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error; DevOpenHelper passes
        // true before recreating.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DB_WAKTU_TTSEKARANG\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DbWaktuTTSekarang entity) {
        // Statements are reused, so clearing first turns every parameter skipped below into NULL
        // instead of leaving the previous entity's value in place.
        stmt.clearBindings();
        // The key is always bound, so the row's _id is whatever the entity holds rather than one
        // SQLite picks; a second entity with the same id collides on the primary key unless the
        // insert replaces.
        stmt.bindLong(1, entity.getId());

        String mStringTanggalSimpan = entity.getMStringTanggalSimpan();
        // A null string is skipped, which after clearBindings stores NULL; each text column below
        // follows the same rule.
        if (mStringTanggalSimpan != null) {
            stmt.bindString(2, mStringTanggalSimpan);
        }
        // Primitive, so always bound, which keeps the NOT NULL column satisfied.
        stmt.bindLong(3, entity.getMLongTanggalSimpanMs());

        String mStringLatitude = entity.getMStringLatitude();
        if (mStringLatitude != null) {
            stmt.bindString(4, mStringLatitude);
        }

        String mStringLongitude = entity.getMStringLongitude();
        if (mStringLongitude != null) {
            stmt.bindString(5, mStringLongitude);
        }

        String mStringWaktuTerbit = entity.getMStringWaktuTerbit();
        if (mStringWaktuTerbit != null) {
            stmt.bindString(6, mStringWaktuTerbit);
        }

        String mStringWaktuterbenam = entity.getMStringWaktuterbenam();
        if (mStringWaktuterbenam != null) {
            stmt.bindString(7, mStringWaktuterbenam);
        }

        String mStringWaktuSolarNoon = entity.getMStringWaktuSolarNoon();
        if (mStringWaktuSolarNoon != null) {
            stmt.bindString(8, mStringWaktuSolarNoon);
        }

        String mStringPanjangHari = entity.getMStringPanjangHari();
        if (mStringPanjangHari != null) {
            stmt.bindString(9, mStringPanjangHari);
        }

        String mStringCivilTwilightBegin = entity.getMStringCivilTwilightBegin();
        if (mStringCivilTwilightBegin != null) {
            stmt.bindString(10, mStringCivilTwilightBegin);
        }

        String mStringCivilTwilightEnd = entity.getMStringCivilTwilightEnd();
        if (mStringCivilTwilightEnd != null) {
            stmt.bindString(11, mStringCivilTwilightEnd);
        }

        String mStringNauticalTwilightBegin = entity.getMStringNauticalTwilightBegin();
        if (mStringNauticalTwilightBegin != null) {
            stmt.bindString(12, mStringNauticalTwilightBegin);
        }

        String mStringNauticalTwilightEnd = entity.getMStringNauticalTwilightEnd();
        if (mStringNauticalTwilightEnd != null) {
            stmt.bindString(13, mStringNauticalTwilightEnd);
        }

        String mStringAstronomicalTwilightBegin = entity.getMStringAstronomicalTwilightBegin();
        if (mStringAstronomicalTwilightBegin != null) {
            stmt.bindString(14, mStringAstronomicalTwilightBegin);
        }

        String mStringAstronomicalTwilightEnd = entity.getMStringAstronomicalTwilightEnd();
        if (mStringAstronomicalTwilightEnd != null) {
            stmt.bindString(15, mStringAstronomicalTwilightEnd);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DbWaktuTTSekarang entity) {
        // Wrapping the raw SQLite statement lets both overloads share the one binding routine
        // above, parameter order included.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key as a long with no null check, since the column is NOT NULL.
        return cursor.getLong(offset + 0);
    }

    @Override
    public DbWaktuTTSekarang readEntity(Cursor cursor, int offset) {
        DbWaktuTTSekarang entity = new DbWaktuTTSekarang();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DbWaktuTTSekarang entity, int offset) {
        // offset lets the entity start partway through a wider row: with offset 0 latitude is read
        // from column 3, with offset 15 from column 18.
        entity.setId(cursor.getLong(offset + 0));
        // NULL columns come back as null rather than an empty string, mirroring the skipped
        // bindings in bindValues.
        entity.setMStringTanggalSimpan(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMLongTanggalSimpanMs(cursor.getLong(offset + 2));
        entity.setMStringLatitude(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMStringLongitude(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMStringWaktuTerbit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMStringWaktuterbenam(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMStringWaktuSolarNoon(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMStringPanjangHari(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMStringCivilTwilightBegin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMStringCivilTwilightEnd(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setMStringNauticalTwilightBegin(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMStringNauticalTwilightEnd(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setMStringAstronomicalTwilightBegin(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMStringAstronomicalTwilightEnd(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(DbWaktuTTSekarang entity, long rowId) {
        // For an INTEGER PRIMARY KEY the rowid equals _id, so this writes back the id that was
        // bound; an entity inserted with id 1 gets 1 again.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DbWaktuTTSekarang entity) {
        // A null entity yields a null key instead of throwing; otherwise the primitive id is boxed
        // into a Long.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DbWaktuTTSekarang entity) {
        // Every call throws, because a primitive key always holds a value; code using this DAO
        // cannot rely on hasKey to tell new entities from stored ones.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the library's update methods write changed entities back to their
        // rows.
        return true;
    }

}

/*
 * Builds a greenDAO session that holds one DAO for each of the two entity tables,
 * DbWaktuTTSekarang and DbWaktuTTSimpan. The constructor takes the shared per-DAO configs, gives
 * each its own identity scope, creates the DAOs and registers them by entity class. clear()
 * empties both identity scopes together.
 */
package ixdalor.waktuterbiterbenam.databases.models;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig dbWaktuTTSekarangDaoConfig;
    private final DaoConfig dbWaktuTTSimpanDaoConfig;

    private final DbWaktuTTSekarangDao dbWaktuTTSekarangDao;
    private final DbWaktuTTSimpanDao dbWaktuTTSimpanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
        DaoConfig> daoConfigMap) {
        super(db);

        // Each config is cloned so that this session's identity scope is separate from any other
        // session made from the same map.
        dbWaktuTTSekarangDaoConfig = daoConfigMap.get(DbWaktuTTSekarangDao.class).clone();
        dbWaktuTTSekarangDaoConfig.initIdentityScope(type);

        dbWaktuTTSimpanDaoConfig = daoConfigMap.get(DbWaktuTTSimpanDao.class).clone();
        dbWaktuTTSimpanDaoConfig.initIdentityScope(type);

        dbWaktuTTSekarangDao = new DbWaktuTTSekarangDao(dbWaktuTTSekarangDaoConfig, this);
        dbWaktuTTSimpanDao = new DbWaktuTTSimpanDao(dbWaktuTTSimpanDaoConfig, this);

        // Registering by entity class lets the base session route entity-based calls to the
        // matching DAO.
        registerDao(DbWaktuTTSekarang.class, dbWaktuTTSekarangDao);
        registerDao(DbWaktuTTSimpan.class, dbWaktuTTSimpanDao);
    }

    /**
     * Both caches are cleared together; the repository calls this before each query so results are
     * rebuilt from the database.
     */
    public void clear() {
        dbWaktuTTSekarangDaoConfig.clearIdentityScope();
        dbWaktuTTSimpanDaoConfig.clearIdentityScope();
    }

    public DbWaktuTTSekarangDao getDbWaktuTTSekarangDao() {
        return dbWaktuTTSekarangDao;
    }

    public DbWaktuTTSimpanDao getDbWaktuTTSimpanDao() {
        return dbWaktuTTSimpanDao;
    }

}

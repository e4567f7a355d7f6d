/*
 * Builds one DAO per entity for a single session over a shared database. Each DaoConfig from
 * DaoMaster is cloned so this session gets its own identity scope. That scope is initialized, and
 * only then is the DAO built on it and registered under its entity class. clear() empties all five
 * scopes at once without touching the database.
 */
package com.developer.findpanditji.db.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of every entity of the schema, each with its own identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configs, and clear() empties the identity scope
     * each one holds.
     */
    private final DaoConfig countryDaoConfig;
    private final DaoConfig mantraJapDaoConfig;
    private final DaoConfig pujaDaoConfig;
    private final DaoConfig pujaTypeDaoConfig;
    private final DaoConfig versionCheckDaoConfig;

    private final CountryDao countryDao;
    private final MantraJapDao mantraJapDao;
    private final PujaDao pujaDao;
    private final PujaTypeDao pujaTypeDao;
    private final VersionCheckDao versionCheckDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the scope local to this session. A DAO class that DaoMaster never
        // registered gives null here, and the clone call then fails.
        countryDaoConfig = daoConfigMap.get(CountryDao.class).clone();
        countryDaoConfig.initIdentityScope(type);

        mantraJapDaoConfig = daoConfigMap.get(MantraJapDao.class).clone();
        mantraJapDaoConfig.initIdentityScope(type);

        pujaDaoConfig = daoConfigMap.get(PujaDao.class).clone();
        pujaDaoConfig.initIdentityScope(type);

        pujaTypeDaoConfig = daoConfigMap.get(PujaTypeDao.class).clone();
        pujaTypeDaoConfig.initIdentityScope(type);

        versionCheckDaoConfig = daoConfigMap.get(VersionCheckDao.class).clone();
        versionCheckDaoConfig.initIdentityScope(type);

        // The DAOs are built after initIdentityScope because each one takes its identity scope
        // from the config when it is constructed.
        countryDao = new CountryDao(countryDaoConfig, this);
        mantraJapDao = new MantraJapDao(mantraJapDaoConfig, this);
        pujaDao = new PujaDao(pujaDaoConfig, this);
        pujaTypeDao = new PujaTypeDao(pujaTypeDaoConfig, this);
        versionCheckDao = new VersionCheckDao(versionCheckDaoConfig, this);

        // Registering by entity class lets the generic session methods find the right DAO for an
        // object.
        registerDao(Country.class, countryDao);
        registerDao(MantraJap.class, mantraJapDao);
        registerDao(Puja.class, pujaDao);
        registerDao(PujaType.class, pujaTypeDao);
        registerDao(VersionCheck.class, versionCheckDao);
    }

    /**
     * Cached entities are dropped so the next loads read fresh rows; objects already handed out
     * are not changed.
     */
    public void clear() {
        countryDaoConfig.clearIdentityScope();
        mantraJapDaoConfig.clearIdentityScope();
        pujaDaoConfig.clearIdentityScope();
        pujaTypeDaoConfig.clearIdentityScope();
        versionCheckDaoConfig.clearIdentityScope();
    }

    public CountryDao getCountryDao() {
        return countryDao;
    }

    public MantraJapDao getMantraJapDao() {
        return mantraJapDao;
    }

    public PujaDao getPujaDao() {
        return pujaDao;
    }

    public PujaTypeDao getPujaTypeDao() {
        return pujaTypeDao;
    }

    public VersionCheckDao getVersionCheckDao() {
        return versionCheckDao;
    }
}

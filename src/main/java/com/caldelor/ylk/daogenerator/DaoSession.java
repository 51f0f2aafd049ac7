/*
 * Builds the DAOs for one session from the master's shared config map. For each of the four DAO
 * classes the constructor clones that class's config, gives the clone an identity scope of the
 * requested type, builds the DAO on it with this session, and registers it under its entity class.
 * The getters then return those same four instances for the whole life of the session.
 */
package com.caldelor.ylk.daogenerator;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * Holds one DAO per table, each with its own copy of the master's config and identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final GreenDataReportDao greenDataReportDao;
    private final AppOpenedReportDao appOpenedReportDao;
    private final MessageBoxDao messageBoxDao;
    private final SearchKeyDao searchKeyDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope leaves the master's map entries untouched for later
        // sessions. If the map holds no entry for a class, get returns null and clone throws
        // NullPointerException, so every class used here must be registered in ReportDaoMaster.
        DaoConfig greenDataReportDaoConfig = daoConfigMap.get(GreenDataReportDao.class).clone();
        greenDataReportDaoConfig.initIdentityScope(type);
        DaoConfig appOpenedReportDaoConfig = daoConfigMap.get(AppOpenedReportDao.class).clone();
        appOpenedReportDaoConfig.initIdentityScope(type);
        DaoConfig messageBoxDaoConfig = daoConfigMap.get(MessageBoxDao.class).clone();
        messageBoxDaoConfig.initIdentityScope(type);
        DaoConfig searchKeyDaoConfig = daoConfigMap.get(SearchKeyDao.class).clone();
        searchKeyDaoConfig.initIdentityScope(type);

        // Each DAO gets this session, so it is created only after all four configs are ready.
        greenDataReportDao = new GreenDataReportDao(greenDataReportDaoConfig, this);
        appOpenedReportDao = new AppOpenedReportDao(appOpenedReportDaoConfig, this);
        messageBoxDao = new MessageBoxDao(messageBoxDaoConfig, this);
        searchKeyDao = new SearchKeyDao(searchKeyDaoConfig, this);

        // Registering links each entity class to its DAO, so the base session's generic calls,
        // which take only an entity, can find the right DAO.
        registerDao(GreenDataReport.class, greenDataReportDao);
        registerDao(AppOpenedReport.class, appOpenedReportDao);
        registerDao(MessageBox.class, messageBoxDao);
        registerDao(SearchKey.class, searchKeyDao);
    }

    public GreenDataReportDao getGreenDataReportDao() {
        return greenDataReportDao;
    }

    public AppOpenedReportDao getAppOpenedReportDao() {
        return appOpenedReportDao;
    }

    public MessageBoxDao getMessageBoxDao() {
        return messageBoxDao;
    }

    public SearchKeyDao getSearchKeyDao() {
        return searchKeyDao;
    }
}

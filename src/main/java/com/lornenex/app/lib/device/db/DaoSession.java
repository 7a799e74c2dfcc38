/*
 * Holds one DAO per table for one unit of work, each DAO with its own entity cache. For each
 * table, the constructor copies the config from the DaoMaster map, gives the copy the requested
 * identity scope, builds the DAO against this session and registers it under its entity class.
 * clear empties all six caches at once, and the getters hand out the same DAO instances for the
 * session's life.
 */
package com.lornenex.app.lib.device.db;

import com.lornenex.app.lib.device.module.*;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the device library's schema, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    private final DeviceFileInfoDao deviceFileInfoDao;
    private final FolderInfoDao folderInfoDao;
    private final GroupInfoDao groupInfoDao;
    private final ThumbnailInfoDao thumbnailInfoDao;
    private final UserActionInfoDao userActionInfoDao;
    private final DashcamInfoDao dashcamInfoDao;

    /**
     * type decides caching: with IdentityScopeType.Session, loading one key twice in this session
     * returns the same object, while with None every load builds a new one.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // The config is cloned so that the identity scope set next belongs to this session alone
        // and is not shared with other sessions from the same DaoMaster.
        DaoConfig deviceFileInfoDaoConfig = daoConfigMap.get(DeviceFileInfoDao.class).clone();
        deviceFileInfoDaoConfig.initIdentityScope(type);
        deviceFileInfoDao = new DeviceFileInfoDao(deviceFileInfoDaoConfig, this);
        // Maps the entity class to its DAO, so the session's generic calls that take an entity can
        // find the right table.
        registerDao(DeviceFileInfo.class, deviceFileInfoDao);
        DaoConfig folderInfoDaoConfig = daoConfigMap.get(FolderInfoDao.class).clone();
        folderInfoDaoConfig.initIdentityScope(type);
        folderInfoDao = new FolderInfoDao(folderInfoDaoConfig, this);
        registerDao(FolderInfo.class, folderInfoDao);
        DaoConfig groupInfoDaoConfig = daoConfigMap.get(GroupInfoDao.class).clone();
        groupInfoDaoConfig.initIdentityScope(type);
        groupInfoDao = new GroupInfoDao(groupInfoDaoConfig, this);
        registerDao(GroupInfo.class, groupInfoDao);
        DaoConfig thumbnailInfoDaoConfig = daoConfigMap.get(ThumbnailInfoDao.class).clone();
        thumbnailInfoDaoConfig.initIdentityScope(type);
        thumbnailInfoDao = new ThumbnailInfoDao(thumbnailInfoDaoConfig, this);
        registerDao(ThumbnailInfo.class, thumbnailInfoDao);
        DaoConfig userActionInfoDaoConfig = daoConfigMap.get(UserActionInfoDao.class).clone();
        userActionInfoDaoConfig.initIdentityScope(type);
        userActionInfoDao = new UserActionInfoDao(userActionInfoDaoConfig, this);
        registerDao(UserActionInfo.class, userActionInfoDao);
        DaoConfig dashcamInfoDaoConfig = daoConfigMap.get(DashcamInfoDao.class).clone();
        dashcamInfoDaoConfig.initIdentityScope(type);
        dashcamInfoDao = new DashcamInfoDao(dashcamInfoDaoConfig, this);
        registerDao(DashcamInfo.class, dashcamInfoDao);
    }

    /**
     * Detaches every cached entity in all six DAOs; later loads read rows from the database again
     * instead of returning earlier instances.
     */
    public void clear() {
        deviceFileInfoDao.detachAll();
        folderInfoDao.detachAll();
        groupInfoDao.detachAll();
        thumbnailInfoDao.detachAll();
        userActionInfoDao.detachAll();
        dashcamInfoDao.detachAll();
    }

    public DeviceFileInfoDao getDeviceFileInfoDao() {
        return deviceFileInfoDao;
    }

    public FolderInfoDao getFolderInfoDao() {
        return folderInfoDao;
    }

    public GroupInfoDao getGroupInfoDao() {
        return groupInfoDao;
    }

    public ThumbnailInfoDao getThumbnailInfoDao() {
        return thumbnailInfoDao;
    }

    public UserActionInfoDao getUserActionInfoDao() {
        return userActionInfoDao;
    }

    public DashcamInfoDao getDashcamInfoDao() {
        return dashcamInfoDao;
    }

}

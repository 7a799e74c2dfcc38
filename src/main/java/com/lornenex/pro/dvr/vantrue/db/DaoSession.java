package com.lornenex.pro.dvr.vantrue.db;

import com.lornenex.app.lib.device.module.OTAMessageBean;
import com.lornenex.pro.dvr.vantrue.bean.DeviceSupportInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Session of the app's own schema, in greenDAO's generated form.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deviceSupportInfoDaoConfig;
    private final DaoConfig oTAMessageBeanDaoConfig;

    private final DeviceSupportInfoDao deviceSupportInfoDao;
    private final OTAMessageBeanDao oTAMessageBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        deviceSupportInfoDaoConfig = daoConfigMap.get(DeviceSupportInfoDao.class).clone();
        deviceSupportInfoDaoConfig.initIdentityScope(type);

        oTAMessageBeanDaoConfig = daoConfigMap.get(OTAMessageBeanDao.class).clone();
        oTAMessageBeanDaoConfig.initIdentityScope(type);

        deviceSupportInfoDao = new DeviceSupportInfoDao(deviceSupportInfoDaoConfig, this);
        oTAMessageBeanDao = new OTAMessageBeanDao(oTAMessageBeanDaoConfig, this);

        registerDao(DeviceSupportInfo.class, deviceSupportInfoDao);
        registerDao(OTAMessageBean.class, oTAMessageBeanDao);
    }

    public void clear() {
        deviceSupportInfoDaoConfig.clearIdentityScope();
        oTAMessageBeanDaoConfig.clearIdentityScope();
    }

    public DeviceSupportInfoDao getDeviceSupportInfoDao() {
        return deviceSupportInfoDao;
    }

    public OTAMessageBeanDao getOTAMessageBeanDao() {
        return oTAMessageBeanDao;
    }
}

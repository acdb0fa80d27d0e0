package ltd.zucp.happy.data.db;

import java.util.Map;

import ltd.zucp.happy.data.SongBean;
import ltd.zucp.happy.data.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO session holding the DAO of each entity (the class greenDAO's generator writes next to
 * the DAOs; it was missing from the sources).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;

    private final UserDao userDao;

    private final DaoConfig songBeanDaoConfig;

    private final SongBeanDao songBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);

        registerDao(User.class, userDao);

        songBeanDaoConfig = daoConfigMap.get(SongBeanDao.class).clone();
        songBeanDaoConfig.initIdentityScope(type);

        songBeanDao = new SongBeanDao(songBeanDaoConfig, this);

        registerDao(SongBean.class, songBeanDao);
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public SongBeanDao getSongBeanDao() {
        return songBeanDao;
    }

}

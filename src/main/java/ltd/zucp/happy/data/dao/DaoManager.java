package ltd.zucp.happy.data.dao;

import ltd.zucp.happy.base.CCApplication;
import ltd.zucp.happy.data.db.DaoMaster;
import ltd.zucp.happy.data.db.DaoSession;

/** The one database session of the app (file "happy.db"). */
public class DaoManager {

    private static final String DB_NAME = "happy.db";
    private static DaoManager instance;
    private final DaoSession daoSession;

    private DaoManager() {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(CCApplication.getInstance(), DB_NAME);
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DaoManager getInstance() {
        if (instance == null) {
            instance = new DaoManager();
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}

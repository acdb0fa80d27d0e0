/*
 * Wraps the user DAO, taken lazily from the shared DaoManager session, for lookups by id, deletes
 * by key, insert-or-replace saves and updates.
 */
package ltd.zucp.happy.data.dao

import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.db.UserDao

class UserRepository {
    private val dao: UserDao by lazy {
        DaoManager.getInstance().daoSession.userDao
    }

    /**
     * Matches rows whose UserId is in the given list; ids with no stored row are simply absent
     * from the result.
     */
    fun get(userIds: List<Long>): List<User> {
        return dao.queryBuilder()
            .where(UserDao.Properties.UserId.`in`(userIds)).list()
    }

    fun getUser(id: Long): User? {
        return dao.load(id)
    }


    fun remove(id: Long) {
        dao.deleteByKey(id)
    }

    fun save(user: User) {
        dao.insertOrReplaceInTx(user)
    }

    fun update(users: List<User>) {
        dao.updateInTx(users)
    }

    fun save(users: Collection<User>) {
        dao.insertOrReplaceInTx(users)
    }

    fun update(user: User) {
        dao.update(user)
    }

    companion object {
        fun build(): UserRepository = UserRepository()
    }
}

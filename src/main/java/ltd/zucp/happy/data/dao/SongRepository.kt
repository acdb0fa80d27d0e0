/*
 * Wraps the song DAO, taken lazily from the shared DaoManager session on first call, to load all
 * songs, delete one by key, and save one song or a whole collection in one transaction.
 */
package ltd.zucp.happy.data.dao

import ltd.zucp.happy.data.SongBean
import ltd.zucp.happy.data.db.SongBeanDao

class SongRepository {
    private val dao: SongBeanDao by lazy {
        DaoManager.getInstance().daoSession.songBeanDao
    }

    fun getList(): List<SongBean> {
        return dao.loadAll()
    }


    fun remove(id: Long) {
        dao.deleteByKey(id)
    }

    fun save(song: SongBean) {
        dao.save(song)
    }

    fun save(songs: Collection<SongBean>) {
        dao.saveInTx(songs)
    }

    companion object {
        fun build(): SongRepository = SongRepository()
    }
}

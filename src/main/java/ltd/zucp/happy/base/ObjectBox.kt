/*
 * Holds one UserRepository and one SongRepository for the whole app, each built on first request.
 * Kotlin's default lazy is synchronized, so concurrent first calls still build each repository
 * once.
 */
package ltd.zucp.happy.base

import ltd.zucp.happy.data.dao.SongRepository
import ltd.zucp.happy.data.dao.UserRepository

object ObjectBox {

    private val userRepositoryLazy = lazy { buildUserRepository() }
    private val songRepositoryLazy = lazy { buildSongRepository() }


    private fun buildSongRepository():SongRepository{
        return SongRepository.build()
    }
    private fun buildUserRepository(): UserRepository{
        return UserRepository.build()
    }

    fun getSongRepository():SongRepository{
        return songRepositoryLazy.value
    }

    fun getUserRepository(): UserRepository {
        return userRepositoryLazy.value
    }

}

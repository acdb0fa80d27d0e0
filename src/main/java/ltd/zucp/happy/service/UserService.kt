/*
 * Fetches user profiles and per-user detail state, trying an in-memory LRU cache, then the
 * ObjectBox user repository, then the HTTP API. getUsers, getUser and getUserState each launch a
 * Main-dispatched coroutine, move storage and network work onto Dispatchers.IO, and report through
 * a ResultCallback. getUserInfo instead enqueues one request whose response fills both userCache
 * and userStateCache. Freshness lives in timestamp fields on the cached objects: createAt for
 * users and refreshTime for state. loadingUsers records ids in flight; checkAndMarkLoading adds to
 * it and the successful load paths remove from it.
 */
package ltd.zucp.happy.service

import android.util.Log
import android.util.LongSparseArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import java.io.IOException
import ltd.zucp.happy.base.ObjectBox
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.request.UserRequest
import ltd.zucp.happy.data.request.UsersRequest
import ltd.zucp.happy.data.response.HttpResponse
import ltd.zucp.happy.data.response.NewUserInfoResponse
import ltd.zucp.happy.data.response.UserDetailExtResponse
import ltd.zucp.happy.data.response.UserResponse
import ltd.zucp.happy.data.response.Users
import ltd.zucp.happy.helper.BaseLRUAccess
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback
import ltd.zucp.happy.log.HappyLog

/**
 * Being an object, its caches and loading marks are shared by every caller in the process.
 */
object UserService {

    /**
     * Users keyed by userId; a memory hit counts only while the entry's createAt lies in the
     * future, which getUser and getUserInfo set three minutes ahead.
     */
    private val userCache = BaseLRUAccess<Long, User>(5,200)

    /**
     * Used as a set of ids being loaded: checkAndMarkLoading stores a null value per id, and only
     * the key's presence is ever tested.
     */
    private val loadingUsers = LongSparseArray<User>()

    /**
     * Detail state per uid, treated as fresh while its refreshTime is later than the current time.
     */
    private val userStateCache = BaseLRUAccess<Long, UserDetailExtResponse>(5,200)

    /**
     * Results reach the callback on Main in the order they were found (memory hits, then database,
     * then network), not in the order of ids. onError is never called: ids that fail to load are
     * simply absent from the list.
     */
    fun getUsers(ids: LongArray, forceRefresh: Boolean, callback: ResultCallback<java.util.ArrayList<User>>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Keyed by id, so duplicate ids in the input collapse to one entry in the result.
            val resultMap = LinkedHashMap<Long, User>()
            val loadIds = ids.toMutableList()
            if (!forceRefresh) {
                // Walking backwards lets removeAt(i) drop a hit without shifting the indices still
                // to visit; for ids [1,2,3] with only 3 cached, index 2 is removed and indices 1
                // and 0 still point at 2 and 1.
                for (i in loadIds.size - 1 downTo 0) {
                    val id = loadIds[i]
                    if(userCache.containsKey(id)) {
                        val user = userCache[id]
                        // A memory entry is served only while its createAt is later than the
                        // current time.
                        if (user != null && user.createAt > System.currentTimeMillis()) {
                            resultMap[id] = user
                            loadIds.removeAt(i)
                        }
                    }
                }
                // Reached only when forceRefresh is false, and means every id was a fresh memory
                // hit.
                if (loadIds.isEmpty()) {
                    HappyLog.logInfoTag("user", "UserService内存缓存${ids.contentToString()}")
                    callback.onResult(java.util.ArrayList(resultMap.values))
                    return@launch
                }
            }
            var needLoadNet = true
            if (!forceRefresh) {
                // True when any id is still missing after the database pass, including when the
                // query threw, since the catch falls through to this result.
                needLoadNet = withContext(Dispatchers.IO) {
                    try {
                        val listDB = ObjectBox.getUserRepository().get(loadIds)
                        HappyLog.logInfoTag("user", "UserService网络请求开始缓存 数据库${listDB.size} -- ${Thread.currentThread().name}")
                        listDB.forEach { user ->
                            if (user.createAt + 7 * 24 * 60 * 60 * 1000 > System.currentTimeMillis()) {
                                resultMap[user.userId] = user
                                loadIds.remove(user.userId)
                                userCache[user.userId] = user
                                loadingUsers.remove(user.userId)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    HappyLog.logInfoTag("user", "UserService网络请求开始缓存 数据库 async End -- ${Thread.currentThread().name}")
                    loadIds.isNotEmpty()
                }
            }
            // With forceRefresh both lookups are skipped, so needLoadNet stays true and all ids go
            // to the network, unless ids was empty.
            if (!needLoadNet || loadIds.isEmpty()) {
                callback.onResult(java.util.ArrayList(resultMap.values))
                return@launch
            }
            HappyLog.logInfoTag("user", "load data from net size = " + loadIds.size)
            val resultUser: List<User> = withContext(Dispatchers.IO) {
                try {
                    val requestData = UsersRequest(loadIds)
                    // The API call receives this coroutine's continuation directly and either
                    // returns the response or resumes the coroutine with it later.
                    val response = suspendCoroutineUninterceptedOrReturn<HttpResponse<Users>> { ApiClient.getApi().getUsers(requestData, it) }
                    if (response.isSuccess) {
                        response.data.users
                    } else {
                        // A failed response or thrown exception yields an empty list, so the
                        // callback then gets only the users found in memory and the database.
                        mutableListOf()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    mutableListOf()
                }
            }
            // createAt is stamped with the fetch time, which is what the database pass measures
            // its seven days from.
            resultUser.forEach { user ->
                user.createAt = System.currentTimeMillis()
                resultMap[user.userId] = user
                userCache[user.userId] = user
                loadingUsers.remove(user.userId)
            }
            if (resultUser.isNotEmpty()) {
                // The save runs as a child job, and the callback below does not wait for it.
                launch(Dispatchers.IO) {
                    try {
                        HappyLog.logInfoTag("user", "UserService 保存数据库 -- ${Thread.currentThread().name}")
                        // resultUser is saved after createAt was stamped in the loop above.
                        ObjectBox.getUserRepository().save(resultUser)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            callback.onResult(java.util.ArrayList(resultMap.values))
        }
    }

    /**
     * Serves a user's detail state from userStateCache while fresh, otherwise requests it; both
     * success and failure reach the callback on Main.
     */
    fun getUserState(uid: Long, forceRefresh: Boolean, callback: ResultCallback<UserDetailExtResponse>) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!forceRefresh && userStateCache.containsKey(uid)) {
                val value = userStateCache[uid]
                // refreshTime is set 60,000 ms ahead when stored below, so a cached state is served only
                // until that minute has passed.
                if (value != null && value.refreshTime > System.currentTimeMillis()) {
                    callback.onResult(value)
                    HappyLog.logDebug("UserService UserState  缓存$uid")
                    return@launch
                }
            }
            withContext(Dispatchers.IO) {
                val requestData = UserRequest(uid)
                try {
                    val response = suspendCoroutineUninterceptedOrReturn<HttpResponse<UserDetailExtResponse>> { ApiClient.getApi().getUserDetailExt(requestData, it) }
                    withContext(Dispatchers.Main) {
                        if (response.isSuccess) {
                            val state = response.data
                            state.refreshTime = System.currentTimeMillis() + 60 * 1000
                            userStateCache[uid] = state
                            HappyLog.logDebug("UserService UserState  网络$uid")
                            callback.onResult(state)
                        } else {
                            // The server's msg becomes the Throwable message, and nothing is
                            // cached on failure.
                            callback.onError(Throwable(response.msg))
                        }
                    }
                } catch (e: Exception) {
                    // This error path switches to Main before calling onError, as the success path
                    // does.
                    withContext(Dispatchers.Main) {
                        callback.onError(IOException("errorMessage",e))
                    }
                }
            }
        }
    }

    /**
     * Looks up one user in memory, then the database, then the network, with forceRefresh skipping
     * both lookups. callback may be null, in which case a network load still fills userCache.
     */
    fun getUser(uid: Long, forceRefresh: Boolean = false, callback: ResultCallback<User>?) {
        CoroutineScope(Dispatchers.Main).launch {
            if (!forceRefresh && userCache.containsKey(uid)) {
                val value = userCache[uid]
                if (value != null && value.createAt > System.currentTimeMillis()) {
                    callback?.onResult(value)
                    return@launch
                }
            }
            withContext(Dispatchers.IO) {
                if (!forceRefresh) {
                    try {
                        val value = ObjectBox.getUserRepository().getUser(uid)
                        // A database user is returned only when its createAt is in the past, and
                        // it is not put into userCache; an exception here falls through to the
                        // network request.
                        if (value != null && value.createAt < System.currentTimeMillis()) {
                            withContext(Dispatchers.Main){
                                callback?.onResult(value)
                            }
                            // Exits only the withContext block, so the request below is skipped.
                            return@withContext
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val request = UserRequest(uid)
                try {
                    val response = suspendCoroutineUninterceptedOrReturn<HttpResponse<UserResponse>> { ApiClient.getApi().getUser(request, it) }
                    if (response.isSuccess) {
                        val user = response.data.user
                        user.initVInfo()
                        // The save runs before createAt is moved ahead on the next lines.
                        ObjectBox.getUserRepository().save(user)
                        // 3 × 60 × 1000 = 180,000 ms ahead. With the userCache check above, this entry
                        // is served from memory for three minutes.
                        user.createAt = System.currentTimeMillis() + 3 * 60 * 1000
                        withContext(Dispatchers.Main) {
                            // userCache and loadingUsers are updated on Main, just before the
                            // callback.
                            userCache[user.userId] = user
                            loadingUsers.remove(user.userId) // 加载完成，移出加载中
                            callback?.onResult(user)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            callback?.onError(Throwable(response.msg))
                        }
                    }
                } catch (e: java.lang.Exception) {
                    // As in getUserState, this onError switches to Main.
                    withContext(Dispatchers.Main) {
                        callback?.onError(IOException("errorMessage",e))
                    }
                }

            }
        }
    }

    /**
     * Fetches profile and detail state in one request and fills userCache and userStateCache as
     * getUser and getUserState would. No dispatcher is chosen here, so the listener runs on
     * whatever thread HttpCallback calls back on.
     */
    fun getUserInfo(uid: Long, callback: UserStateListener){
        ApiClient.getApi().getUserInfoNew(UserRequest(uid)).enqueue(object :HttpCallback<HttpResponse<NewUserInfoResponse>>() {
            override fun onSuccess(data: HttpResponse<NewUserInfoResponse>) {
                if (data.isSuccess) {
                    val user = data.data.user
                    user.initVInfo()
                    ObjectBox.getUserRepository().save(user)
                    user.createAt = System.currentTimeMillis() + 3 * 60 * 1000
                    userCache[user.userId] = user
                    loadingUsers.remove(user.userId) // 加载完成，移出加载中

                    // Built from the same response, so a getUserState call for this uid within 60
                    // seconds is answered from cache.
                    val state = UserDetailExtResponse()
                    state.detail = data.data.detail
                    state.relationModel = data.data.relation
                    state.refreshTime = System.currentTimeMillis() + 60 * 1000
                    userStateCache[uid] = state
                    HappyLog.logDebug("UserService UserState  网络$uid")

                    callback.onSuccess(user, state,data.data.can_send_msg )
                } else {
                    callback.onError(data.msg)
                }
            }

            override fun onError(error: Throwable) {
                Log.e("getUserInfoNew", "getUserInfoNew failed:" + error.message)
                // A null error message is passed on as an empty string.
                callback.onError(error.message?:"")
            }

        })
    }

    /**
     * 检查并标记为正在加载
     */
    fun checkAndMarkLoading(uid: Long): Boolean {
        // True tells the caller the user is already in memory, whatever its createAt, or is being
        // loaded; false means this call has just marked uid and the caller should load it.
        if(userCache.containsKey(uid) || loadingUsers.indexOfKey(uid) >= 0){
            return true
        }
        // The mark is removed only on the successful load paths of getUsers, getUser and
        // getUserInfo.
        loadingUsers.put(uid, null) // 标记为检测
        return false
    }

    /**
     * Receives getUserInfo's result; canSendMsg is passed through unchanged from the response's
     * can_send_msg.
     */
    interface UserStateListener {
        fun onSuccess(user: User, state: UserDetailExtResponse, canSendMsg:Int)
        fun onError(msg: String)
    }


}

package ltd.zucp.happy.data.home

import ltd.zucp.happy.data.User

data class InRoomResponse(
    val user_info: User,
    val rid: Int,
    val cate: Int
) {
    // Two entries are the same when they refer to the same user
    override fun equals(other: Any?): Boolean {
        // Unlike the generated data-class equals, rid and cate are ignored here.
        if (this === other) return true
        // Exact class match; a null other fails this check and returns false.
        if (other?.javaClass != InRoomResponse::class.java) return false

        other as InRoomResponse

        if (user_info.userId != other.user_info.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes only userId so it agrees with equals, letting hash sets merge entries for one
        // user.
        return user_info.userId.hashCode()
    }
}

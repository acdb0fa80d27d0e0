/*
 * Request body pairing a rid with a mutable ArrayList of user ids.
 */
package ltd.zucp.happy.data.request

import java.util.ArrayList

data class ClearGiftRequest(
    val rid: Long,
    val user_ids: ArrayList<Long>

)

/*
 * isGift defaults to false; currentGift and currentTitle are nullable vars but still must be
 * passed.
 */
package ltd.zucp.happy.data.response

data class SignGiftResponse(
        val _id: String,
        val active_id: Int,
        val father_id: Int,
        val jackpot: Jackpot,
        val name: String,
        val price: Int,
        var isGift: Boolean = false,
        var currentGift :String? ,
        var currentTitle :String?
)

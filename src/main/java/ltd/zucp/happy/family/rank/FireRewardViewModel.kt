/*
 * Fetches the fire reward pools from the API and turns each returned entry into a FireRewardModel
 * of display items. getFireReward sends a single request. Its callback flattens each jackpot's
 * gifts, goods, rings, medals and gold, in that order, into labelled FireRewardItemModel entries.
 * The result, with one empty FireRewardModel appended, is published through rewardList.
 */
package ltd.zucp.happy.family.rank

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ltd.zucp.happy.data.request.SignGiftListRequest
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.SignGiftResponse
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpListCallback

class FireRewardViewModel : ViewModel() {

    private val mutableRewardList = MutableLiveData<List<FireRewardModel>>()

    val rewardList: LiveData<List<FireRewardModel>> = mutableRewardList

    fun getFireReward() {
        viewModelScope.launch {
            ApiClient.getApi().getFireReawrdList(SignGiftListRequest(1501))
                .enqueue(object : HttpListCallback<SignGiftResponse>() {
                    override fun onData(data: Data<SignGiftResponse>) {
                        // Each response entry becomes one FireRewardModel, and null categories in
                        // its jackpot are skipped; the empty model added after the map always ends
                        // the published list.
                        mutableRewardList.value = data.list.map {
                            val items = arrayListOf<FireRewardItemModel>()
                            it.jackpot.let { jackpot ->
                                jackpot.gifts?.map { g ->
                                    FireRewardItemModel().apply {
                                        // Gift labels carry the count, so a gift with count 5
                                        // shows 礼物X5.
                                        day = "礼物X${g.count}"
                                        name = g.name
                                        url = g.cover
                                    }
                                }?.let { items.addAll(it) }

                                jackpot.goods?.map { g ->
                                    FireRewardItemModel().apply {
                                        // Goods types 2 and 3 get their own prefix, and any other
                                        // type falls back to the third; the label adds the day
                                        // count, so type 2 with 7 days gives 座驾X7天.
                                        val prefix = when (g.type) {
                                            2 -> "座驾"
                                            3 -> "气泡"
                                            else -> "头饰"
                                        }
                                        day = "${prefix}X${g.day}天"
                                        name = g.name
                                        url = g.cover
                                    }
                                }?.let { items.addAll(it) }

                                jackpot.rings?.map { r ->
                                    FireRewardItemModel().apply {
                                        name = r.name
                                        url = r.cover
                                        // Rings with item_type 1 or 2 get a fixed permanent label,
                                        // and any other type is labelled with its count.
                                        day = if (r.item_type == 1 || r.item_type == 2) {
                                            "戒指永久"
                                        } else {
                                            "道具X${r.count}"
                                        }
                                    }
                                }?.let { items.addAll(it) }

                                jackpot.medals?.map { m ->
                                    FireRewardItemModel().apply {
                                        day = "勋章X${m.day}天"
                                        name = m.name
                                        url = m.cover
                                    }
                                }?.let { items.addAll(it) }

                                // Gold is a single object rather than a list, so at most one gold
                                // item is added, and it is the only kind that also fills count.
                                jackpot.gold?.run {
                                    items.add(FireRewardItemModel().apply {
                                        day = "金币X${this@run.count}"
                                        count = this@run.count
                                        name = this@run.name
                                        url = cover
                                    })
                                }
                            }

                            FireRewardModel(items)
                        } + FireRewardModel(arrayListOf())
                    }

                    // Replaces rewardList with an empty list, which discards whatever onData
                    // published if this runs afterwards.
                    override fun onFinish() {
                        mutableRewardList.value = listOf()
                    }
                })
        }
    }
}

/*
 * Exposes three LiveData streams to the activity: the family list, the banners, and the id of the
 * latest successful join request. Each load or apply method enqueues an ApiClient call, and its
 * callback writes the result with postValue, so the values reach observers on the main thread.
 * Every onFinish hook here is empty.
 */
package ltd.zucp.happy.family

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.ToastUtils

import kotlinx.coroutines.launch

import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.data.request.BannerRequest
import ltd.zucp.happy.data.request.JoinFamilyRequest
import ltd.zucp.happy.data.request.NormalPageRequest
import ltd.zucp.happy.data.response.BannerResponse
import ltd.zucp.happy.data.response.Data
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.http.HttpListCallback

class FindFamilyViewModel : ViewModel() {

    private val familyListData = MutableLiveData<List<FamilyDataModel>>()
    private val joinSuccessId = MutableLiveData<Long>()


    private val bannerData = MutableLiveData<List<BannerResponse.ListBean>>()

    fun getBanners(): LiveData<List<BannerResponse.ListBean>> {
        return bannerData
    }


    /**
     * The coroutine only enqueues the call and returns at once; the list arrives later in onData
     * and replaces familyListData with the request arguments fixed at (0, 20).
     */
    fun loadRandomFamilies() {
        viewModelScope.launch {
            ApiClient.getApi().getRandomFamilyList(NormalPageRequest(0, 20))
                    .enqueue(object : HttpListCallback<FamilyDataModel>() {
                        override fun onData(data: Data<FamilyDataModel>) {
                            familyListData.postValue(data.list)
                        }

                        override fun onFinish() {

                        }
                    })

        }

    }

    fun getFamilyList(): LiveData<List<FamilyDataModel>> {
        return familyListData
    }

    fun getJoinSuccess(): LiveData<Long> {
        return joinSuccessId
    }


    /**
     * On success this shows a toast, posts the id for the activity, and sets is_apply to 1 on the
     * first row with a matching incrId in the current list. It then posts that same list again so
     * observers rebind. If no list has loaded yet, value is null and null is posted, which the
     * activity's observer ignores.
     */
    fun applyJoinFamily(familyId: Long) {
        ApiClient.getApi().applyJoinFamily(JoinFamilyRequest(familyId)).enqueue(object : HttpCallback2<Empty>() {
            override fun onData(data: Empty) {
                ToastUtils.showShort("申请成功，待管理员同意后可加入")
                joinSuccessId.postValue(familyId)
                familyListData.apply {
                    val value = getValue()
                    value?.run {
                        find { it.incrId == familyId }?.is_apply = 1
                    }
                    postValue(value)
                }
            }

            override fun onFinish() {

            }
        })
    }


    /**
     * Requests banners with type 6 and posts the returned list, which the activity passes to
     * showBanners.
     */
    fun loadBanners() {
        val request = BannerRequest()
        request.setBannerType(6)
        ApiClient.getApi().getBannerUrl(request).enqueue(object : HttpCallback2<BannerResponse>() {
            override fun onData(data: BannerResponse) {
                bannerData.postValue(data.getList())
            }

            override fun onFinish() {

            }
        })
    }
}

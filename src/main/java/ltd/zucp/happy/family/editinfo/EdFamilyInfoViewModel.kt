/*
 * Holds one family's editable info as LiveData, plus a separate loading flag for each of the
 * cover, name and intro edits. Each change method raises its flag and sends a FamilyInfoChange
 * through ApiClient. On success it writes the new value into the current model and sets it again
 * so observers redraw, and onFinish lowers the flag as well. A cover change first uploads the
 * image through OssUploader and only then sends the resulting object key. The model stays empty
 * until attachFamily receives a model or loadFamily returns one.
 */
package ltd.zucp.happy.family.editinfo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.data.request.FamilyIdRequest
import ltd.zucp.happy.data.request.FamilyInfoChange
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.utils.OssUploader
import java.io.File

class EdFamilyInfoViewModel : ViewModel() {
    val familyData = MutableLiveData<FamilyDataModel>()
    val iconLoading = MutableLiveData<Boolean>()
    val nameLoading = MutableLiveData<Boolean>()
    val introLoading = MutableLiveData<Boolean>()

    companion object FamilyInfoKeys {
        // For example, id 42 gives "ed_family_info_42". The intro screen uses this string as its
        // lookup key for this view model.
        fun cacheKey(id: Long): String = "ed_family_info_" + id
    }

    /**
     * A null argument leaves the current value alone, so a caller that only wants to observe can
     * pass nothing. The same LiveData is returned either way.
     */
    fun attachFamily(family: FamilyDataModel? = null): LiveData<FamilyDataModel> {
        if (family != null) {
            familyData.value = family
        }
        return familyData
    }

    fun loadFamily(id: Long) {
        ApiClient.getApi().getFamilyInfo(FamilyIdRequest(id)).enqueue(object : HttpCallback2<FamilyDataModel>() {
            override fun onData(data: FamilyDataModel) {
                // Replaces the whole model. This fetch has no loading flag, and its onFinish does
                // nothing.
                familyData.value = data
            }

            override fun onFinish() {}
        })
    }

    fun changeFamilyIcon(file: File, id: Long) {
        iconLoading.value = true
        // The upload is started on the IO dispatcher. Its callback result carries the object key
        // that updateCover sends to the server.
        viewModelScope.launch(Dispatchers.IO) {
            OssUploader.getInstance().uploadCompressed(OssUploader.familyImageDir, file, object :
                ResultCallback<PutObjectRequest?> {
                override fun onResult(response: PutObjectRequest?) {
                    if (response != null) {
                        val objectKey = response.objectKey
                        updateCover(objectKey, id)
                    }
                }

                override fun onError(error: Throwable?) {
                    iconLoading.setValue(false)
                    ToastUtils.showShort("上传照片失败")
                }
            })
        }
    }

    fun changeName(name: String, id: Long) {
        nameLoading.value = true
        val request = FamilyInfoChange(id, name = name)
        ApiClient.getApi().onFamilyInfoChange(request).enqueue(object : HttpCallback2<Empty?>() {
            override fun onData(data: Empty?) {
                val currentData = familyData.value
                // Mutates the existing model in place, then assigns it again so LiveData notifies
                // observers. If no model was loaded, null is simply set again.
                currentData?.name = name
                familyData.value = currentData
                // The flag is lowered here and again in onFinish, so observers can receive false
                // more than once.
                nameLoading.value = false
                ToastUtils.showShort("修改成功")
            }

            override fun onFinish() {
                nameLoading.value = false
            }
        })
    }

    fun changeIntro(intro: String, id: Long) {
        introLoading.value = true
        val request = FamilyInfoChange(id, intro = intro)
        ApiClient.getApi().onFamilyInfoChange(request).enqueue(object : HttpCallback2<Empty?>() {
            override fun onData(data: Empty?) {
                val currentData = familyData.value
                // Same in-place update and re-assignment as for the name, applied to intro.
                currentData?.intro = intro
                familyData.value = currentData
                introLoading.value = false
                ToastUtils.showShort("修改成功")
            }

            override fun onFinish() {
                introLoading.value = false
            }
        })
    }

    private fun updateCover(objectKey: String, id: Long) {
        // The object key goes in as the second positional argument, while name and intro use named
        // arguments.
        val request = FamilyInfoChange(id, objectKey)
        ApiClient.getApi().onFamilyInfoChange(request).enqueue(object : HttpCallback2<Empty?>() {
            override fun onData(data: Empty?) {
                iconLoading.value = false
                // The server receives the object key, but the model stores the full URL built from
                // it, so image loaders get a loadable address.
                val cover = OssUploader.getInstance().buildUrl(objectKey)
                val currentData = familyData.value
                currentData?.cover = cover
                familyData.value = currentData
                ToastUtils.showShort("修改成功")
            }

            override fun onFinish() {
                iconLoading.value = false
            }
        })
    }
}

/*
 * Checks runtime permissions against the application context and asks the user through a
 * confirmation dialog before calling AndroidUtilCode's PermissionUtils. Callers pass Android
 * permission-group names or plain permissions, and the group prefix is stripped so group names
 * match PermissionConstants keys. The dialog's confirm button starts the system request and passes
 * its result to the caller's FullCallback, while cancel reports a denial with empty lists. When
 * nothing is missing, no dialog is shown and the callback gets onGranted with an empty list.
 */
package ltd.zucp.happy.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.UtilsTransActivity
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.dialog.ConfirmDialog2

object PermissionHelper {
    // The served AndroidUtilCode keys its permission groups without Android's group prefix ("CAMERA").
    private const val GROUP_PREFIX = "android.permission-group."


    /**
     * Three permission groups and READ_PHONE_STATE map to a prompt that names the app; any other
     * value, null included, gives null.
     */
    fun getPermissionTip(permission: String?, appName: String): String? {
        return when (permission) {
            Manifest.permission_group.CAMERA -> "${appName}想要获取您摄像头权限"
            Manifest.permission_group.LOCATION -> "${appName}想要获取您的位置信息"
            Manifest.permission_group.STORAGE -> "${appName}想要访问您的手机存储卡权限"
            Manifest.permission.READ_PHONE_STATE -> "${appName}想要访问您的手机状态"
            else -> null
        }
    }

    fun hasPhoneStatePermission(): Boolean {
        return isPermissionGranted(Manifest.permission.READ_PHONE_STATE)
    }

    fun hasRecordAudioPermission(): Boolean {
        return isPermissionGranted(Manifest.permission.RECORD_AUDIO)
    }

    @SuppressLint("WrongConstant")
    fun requestPermissions(
            fragmentManager: FragmentManager, rationale: String?, name: String?,
            callback: PermissionUtils.FullCallback?,
            vararg permissions: String) {
        var typeNeedToRequest = false
        for (t in permissions) {
            // For example, "android.permission-group.CAMERA" becomes "CAMERA", which
            // PermissionConstants expands into its member permissions. One ungranted member is
            // enough to leave both loops.
            for (permission in PermissionConstants.getPermissions(t.removePrefix(GROUP_PREFIX))) {
                if (!isPermissionGranted(permission)) {
                    typeNeedToRequest = true
                    break
                }
            }
            if (typeNeedToRequest) {
                break
            }
        }
        if (typeNeedToRequest) {
            val dialog = ConfirmDialog2.newInstance(rationale, name)
            dialog.setConfirmListener(PermissionRequestListener(permissions, callback))
            dialog.setCancelListener(PermissionDeniedListener(callback))
            dialog.showDialog(fragmentManager)
        } else {
            // The list is empty rather than the checked permissions, so callers should not rely on
            // its contents on this path.
            callback?.onGranted(emptyList())
        }
    }

    fun isPermissionGranted(permission: String?): Boolean {
        // This returns false while the application instance is null; a null permission gets past
        // that check and then throws at !!.
        return (CCApplication.getInstance() != null) &&
                ContextCompat.checkSelfPermission(CCApplication.getInstance(), permission!!) == PackageManager.PERMISSION_GRANTED
    }

    fun hasLocationPermission(): Boolean {
        // Both coarse and fine location must be granted.
        return isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private class PermissionDeniedListener(private val callback: PermissionUtils.FullCallback?) : View.OnClickListener {

        override fun onClick(v: View?) {
            if (callback != null) {
                // Both lists are empty because the user declined in the dialog and the system was
                // never asked.
                callback.onDenied(emptyList(), emptyList())
            }
        }
    }

    private class PermissionRequestListener(private val permissions: Array<out String>, private val callback: PermissionUtils.FullCallback?) : View.OnClickListener {

        override fun onClick(v: View?) {
            // Group names are stripped the same way as in the pre-check, so the library requests
            // the same permissions that were found missing.
            PermissionUtils.permission(*permissions.map { it.removePrefix(GROUP_PREFIX) }.toTypedArray())
                    .rationale(RationaleListener)
                    .callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: List<String>) {
                            callback?.onGranted(permissionsGranted)
                        }

                        override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                            callback?.onDenied(permissionsDeniedForever, permissionsDenied)
                        }
                    })
                    .request()
        }

        private object RationaleListener : PermissionUtils.OnRationaleListener {

            override fun rationale(activity: UtilsTransActivity, shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
                // When the library asks for a rationale, the request always goes ahead without
                // more prompting; the confirmation dialog has already been shown.
                shouldRequest.again(true)
            }
        }
    }
}

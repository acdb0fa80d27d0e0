/*
 * Lets the user view and edit a family's cover, name and intro, using a view model obtained for
 * the family id passed in the intent. The view model's family LiveData fills the screen. Tapping
 * the cover asks for storage and camera permissions and then shows a menu. The menu choice sets
 * the temp file fields and starts the gallery or the camera, and onActivityResult sends the result
 * through a square UCrop before showing and uploading the cropped file.
 */
package ltd.zucp.happy.family.editinfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.yalantis.ucrop.UCrop
import ltd.zucp.happy.R
import java.io.File
import java.io.IOException
import java.net.URI
import kotlinx.android.synthetic.main.activity_family_edit_info.*
import ltd.zucp.happy.base.AppViewModelProvider
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.utils.GlideImageEngine
import ltd.zucp.happy.utils.IntentNavigator
import ltd.zucp.happy.utils.PermissionHelper
import ltd.zucp.happy.view.MenuPopupWindow
import ltd.zucp.happy.view.MenuPopupWindow.MenuItem

class EditFamilyInfoActivity : BaseActivity() {
    private var viewModel: EdFamilyInfoViewModel? = null
    private var familyId: Long = 0
    override fun getLayoutId(): Int = R.layout.activity_family_edit_info

    override fun initView() {
        // The id comes from the "id" extra and defaults to 0, so a missing extra counts as invalid
        // and the activity is finished.
        familyId = intent.getLongExtra("id", 0)
        if (familyId <= 0) {
            ToastUtils.showShort("公会错误")
            finish()
        }
        // The view model is looked up under a key built from the family id, so the same id gives
        // the same cache key.
        viewModel =
            AppViewModelProvider.get(
                EdFamilyInfoViewModel.cacheKey(familyId),
                this
            )
                .get(EdFamilyInfoViewModel::class.java)
        viewModel?.apply {
            // Rebinds the views every time the family LiveData emits.
            attachFamily()?.observe(this@EditFamilyInfoActivity, Observer {
                bindFamilyData(it)
            })
        }

        // Binds any value the LiveData already holds right away, without waiting for the
        // observer's first delivery.
        viewModel?.attachFamily()?.value?.apply {
            bindFamilyData(this)
        }
        family_bg.setOnClickListener {
            val appName = getString(R.string.app_name)
            // The picker menu opens only from onGranted, so no capture or pick starts without both
            // permission groups.
            PermissionHelper.requestPermissions(
                supportFragmentManager,
                appName + "想要访问您的手机媒体文件及相机",
                "为了您能正常体验个性头像相关功能," + appName + "需要向您申请媒体文件存储及相机权限",
                object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        showPhotoPicker(family_bg)
                    }

                    override fun onDenied(
                        permanentDenied: List<String>,
                        denied: List<String>
                    ) {
                        // The toast shows only when at least one permission was refused, in either
                        // list.
                        if (!permanentDenied.isNullOrEmpty() || !denied.isNullOrEmpty()) {
                            ToastUtils.showShort("请开启摄像头及存储权限!")
                        }
                    }
                },
                Manifest.permission_group.STORAGE,
                Manifest.permission_group.CAMERA
            )
        }

        family_name.setOnClickListener {
            IntentNavigator.openFamilyNameEditor(this, familyId)
        }

        family_welcome.setOnClickListener {
            IntentNavigator.openFamilyIntroEditor(this, familyId)
        }
    }


    private fun showPhotoPicker(view: View) {
        val items: MutableList<MenuItem> = mutableListOf()
        items.add(MenuItem("相册", 1))
        items.add(MenuItem("拍摄", 2))
        val menu = MenuPopupWindow(this)
        menu.setItems(items)
        // Both choices create fresh temp files in the app's external pictures directory. If
        // createTempFile throws, the fields keep their earlier values, which may be null.
        menu.setOnMenuItemSelectedListener { _: AdapterView<*>?, _: View?, _: Int, _: Long, itemId: Int ->
            menu.dismiss()
            val path =
                getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES
                )
            // Item id 2 opens the camera, writing into cameraImageFile. Any other id, including 1,
            // opens the gallery picker.
            if (itemId == 2) {
                try {
                    cropOutputFile =
                        File.createTempFile("destination", ".jpg", path)
                    cameraImageFile =
                        File.createTempFile("destination", ".jpg", path)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                IntentNavigator.captureImage(this, cameraImageFile)
            } else {
                try {
                    cropOutputFile =
                        File.createTempFile("destination", ".jpg", path)
                    cameraImageFile =
                        File.createTempFile("destination", ".jpg", path)
                } catch (e: java.io.IOException) {
                    e.printStackTrace()
                }
                IntentNavigator.pickImage(this)
            }
        }
        menu.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }


    /**
     * These are written by the picker menu and read in onActivityResult, so they have to be set
     * before the capture or pick result comes back.
     */
    private var cropOutputFile: File? = null
    private var cameraImageFile: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored. A crop result is handled first, then request
        // code 106 (camera) and 105 (gallery).
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP) {
                try {
                    val resultUri = UCrop.getOutput(data!!)
                    // Any exception while reading the output, including from data!!, is only
                    // logged, so nothing is shown or uploaded.
                    val imageFile = File(URI(resultUri.toString()))
                    Glide.with(this).load(imageFile).into(img_family_bg)
                    uploadCover(imageFile)
                } catch (e: java.lang.Exception) {
                    HappyLog.logDebug("failed to upload image Exception  = $e")
                }
                // Returning here keeps a crop result out of the gallery and camera branches below.
                return
            }
            // 105: picked from the gallery, 106: taken with the camera
            if (requestCode != 105) {
                val fileCapture = cameraImageFile
                val fileCrop = cropOutputFile
                if (requestCode == 106) {
                    if (fileCrop != null) {
                        if (fileCapture != null) {
                            // The camera file is cropped 1:1 into cropOutputFile. The crop starts
                            // only when both files exist.
                            UCrop.of(Uri.fromFile(fileCapture), Uri.fromFile(fileCrop))
                                .withAspectRatio(1f, 1f)
                                .start(this)
                        }
                    }
                }
            } else {
                if (data != null && data.data != null) {
                    val fileCrop = cropOutputFile
                    if (fileCrop != null) {
                        // The picked content Uri is cropped 1:1 into cropOutputFile.
                        UCrop.of(data.data!!, Uri.fromFile(cropOutputFile!!))
                            .withAspectRatio(1f, 1f)
                            .start(this)
                    }
                }
            }
        }
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    private fun bindFamilyData(family: FamilyDataModel) {
        GlideImageEngine.getInstance().loadImage(this, family.cover, img_family_bg)
        tv_family_name.text = family.name
        tv_family_welcome.text =
            if (TextUtils.isEmpty(family.intro)) "欢迎加入公会,见到你真开心" else family.intro
    }

    private fun uploadCover(f: File) {
        // Nothing happens when the view model is null.
        viewModel?.changeFamilyIcon(f, familyId)
    }
}

/*
 * Collects a new user's avatar, nickname, birthday and gender, then uploads the avatar and submits
 * the profile. onCreate asks for storage permission to create two temporary image files, builds
 * the birthday picker and wires the listeners. A camera or library image reaches onActivityResult,
 * which hands it to UCrop with cropFile as the destination; the crop result becomes croppedFile
 * and the circular preview. The save button checks all four fields, uploads croppedFile through
 * OssUploader, then sends the object key with the other fields to updateProfile, stores the
 * returned user and opens the main screen. Nickname typing is debounced through the activity
 * handler, which runs NicknameChecker one second after the last change.
 */
package ltd.zucp.happy.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import ltd.zucp.happy.log.HappyLog

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.yalantis.ucrop.UCrop

import com.bigkoo.pickerview.listener.OnTimeSelectListener

import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_profile.*

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleCallbacks
import ltd.zucp.happy.base.UploadCallback
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.request.NicknameCheckRequest
import ltd.zucp.happy.data.request.UpdateProfileRequest
import ltd.zucp.happy.data.response.NicknameCheckResponse
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.helper.UserHelper
import ltd.zucp.happy.http.ApiCallback
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.utils.MomentRouter
import ltd.zucp.happy.utils.OssUploader
import ltd.zucp.happy.utils.PermissionChecker

class ProfileActivity : BaseActivity() {

    /**
     * One shared instance holds the last scheduled nickname, and the same Runnable object is
     * posted and removed, so removeCallbacks can cancel a pending check.
     */
    private val nicknameChecker = NicknameChecker()
    private var timePicker: com.bigkoo.pickerview.view.TimePickerView? = null
    // 生日
    private var birthday: Long = 0
    // 性别
    private var gender: Int = 0
    // 相机
    private var cameraFile: File? = null
    // 截取图片完成
    private var cropFile: File? = null
    // 已截取图片
    private var croppedFile: File? = null

    /**
     * The layout whose synthetic views (mPhotoView, mNameView, mSubmitView and the others) this
     * activity uses.
     */
    override fun getLayoutId() = R.layout.activity_profile

    override fun createPresenter(): LifecycleCallbacks? = null

    override fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //动态申请多个权限
        prepareTempFiles()
        // 生日选择器
        initTimePicker()

        //点击头像 检查相机权限
        mPhotoView.setOnClickListener {
            openCameraWithPermission()
        }

        mBirthdayGroup.setOnClickListener {
            timePicker?.show()
        }

        // Any id other than the two radio buttons maps to 0, which the save check treats as "no
        // gender chosen".
        mRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            gender = when (checkedId) {
                R.id.boy -> 1
                R.id.girl -> 2
                else -> 0
            }
        }

        // 点击保存 上传头像
        mSubmitView.isEnabled = true
        // Checks run in the order avatar, nickname, birthday, gender; the first failure shows a
        // type-2 TipsDialog and returns, so each tap shows at most one message.
        mSubmitView.setOnClickListener(View.OnClickListener {
            if (croppedFile == null) {
                val dialog = TipsDialog()
                dialog.setMessage("请上传头像")
                dialog.setType(2)
                dialog.show(supportFragmentManager)
                return@OnClickListener
            }

            // Trimming makes a whitespace-only name count as empty, and this trimmed value is the
            // one later submitted.
            val trim: String = mNameView.text.toString().trim()
            if (TextUtils.isEmpty(trim)) {
                val tipsDialog = TipsDialog()
                tipsDialog.setMessage("请上填写昵称")
                tipsDialog.setType(2)
                tipsDialog.show(supportFragmentManager)
                return@OnClickListener
            }

            // birthday stays 0 until the picker confirms a date, so this blocks saving until a
            // date is picked.
            if (birthday <= 0) {
                val tipsDialog = TipsDialog()
                tipsDialog.setMessage("请选择生日")
                tipsDialog.setType(2)
                tipsDialog.show(supportFragmentManager)
                return@OnClickListener
            }

            if (gender <= 0) {
                val tipsDialog = TipsDialog()
                tipsDialog.setMessage("请选择性别")
                tipsDialog.setType(2)
                tipsDialog.show(supportFragmentManager)
                return@OnClickListener
            }

            // 正在上传头像
            val uploadDialog = TipsDialog()
            uploadDialog.setMessage("正在上传头像")
            uploadDialog.setType(1)
            // The type-1 progress dialog stays on screen for the whole upload; this code never
            // closes it, and the error path only changes its text.
            uploadDialog.show(supportFragmentManager)

            val uploader = OssUploader.getInstance()
            // The upload sends croppedFile to the uploader's bucket; nothing else reaches the
            // server until it succeeds.
            uploader.upload(uploader.bucketName, croppedFile,
                    object : UploadCallback<PutObjectRequest>() {
                override fun onSuccess(request: PutObjectRequest?) {
                    // trim was captured when save was tapped, but birthday and gender are read
                    // when the upload finishes, so changing them mid-upload changes what is sent.
                    val body = UpdateProfileRequest()
                    body.birthday = birthday
                    body.gender = gender
                    body.nickname = trim
                    // The avatar is sent as the request's object key, not as a full URL.
                    body.avatarUrl = request?.objectKey

                    ApiClient.getService()
                            .updateProfile(body)
                            .enqueue(object : ApiCallback<User>() {
                                override fun onStart() {
                                }

                                // Finishing after starting the main screen removes this activity
                                // from the back stack.
                                override fun onSuccess(user: User?) {
                                    UserHelper.getInstance().setUser(user)
                                    MomentRouter.startMain(this@ProfileActivity)
                                    finish()
                                }
                            })
                }

                // Only the upload has a failure path here; a failed updateProfile call is handled
                // by whatever ApiCallback does by default.
                override fun onError(e: Throwable?) {
                    uploadDialog.setMessage("头像上传失败")
                }
            })
        })

        // 输入昵称后延迟检查昵称
        mNameView.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Each change with a new trimmed value cancels the pending check and reschedules it
            // for 1000 ms, so typing "a","ab" quickly sends one request for "ab". Adding a
            // trailing space trims to the same value and is skipped. With no handler no check is
            // scheduled.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val trim: String = mNameView.text.toString().trim()
                if (handler != null && !nicknameChecker.isSameKeyword(trim)) {
                    handler?.removeCallbacks(nicknameChecker)
                    nicknameChecker.setKeyword(trim)
                    handler?.postDelayed(nicknameChecker, 1000)
                }
            }
        })

    }

    /**
     * Calendar months are 0-based, so the range runs from 1 Jan 1950 to 1 Jan 2020, starting at 1
     * Jan 2000; the type array shows only year, month and day wheels.
     */
    private fun initTimePicker() {
        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()
        val selectedDate = Calendar.getInstance()
        startDate.set(1950, 0, 1)
        endDate.set(2020, 0, 1)
        selectedDate.set(2000, 0, 1)
        timePicker = com.bigkoo.pickerview.builder.TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {
                val calendar = Calendar.getInstance()
                calendar.time = date

                // Calendar.MONTH is 0-based, so March (2) is shown as "3月".
                mBirthdayY.text = calendar.get(Calendar.YEAR).toString() + "年"
                mBirthdayM.text = (calendar.get(Calendar.MONTH) + 1).toString() + "月"
                mBirthdayD.text = calendar.get(Calendar.DATE).toString() + "日"

                // A null date leaves birthday at 0, which the save check rejects.
                birthday = date?.time ?: 0
            }
        }).setLayoutRes(R.layout.pickerview_custom_time, object : com.bigkoo.pickerview.listener.CustomListener {
            override fun customLayout(v: View?) {
                // The custom layout's confirm button calls returnData, which delivers the date to
                // onTimeSelect, then dismisses the picker.
                val tvSubmit = v?.findViewById<View>(R.id.tv_choice_date) as TextView
                tvSubmit.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        timePicker?.returnData()
                        timePicker?.dismiss()
                    }
                })
            }
        }).setTimeSelectChangeListener(TimeSelectLogger).setType(booleanArrayOf(true, true, true, false, false, false)).setOutSideCancelable(true).addOnCancelClickListener(CancelClickLogger)
                .setItemVisibleCount(5).setLineSpacingMultiplier(2.0f)//设置分割线之间的文字间距
                .setRangDate(startDate, endDate).setDate(selectedDate).isAlphaGradient(true).build()
        // When the picker has a dialog, its container is made full width at the bottom with a
        // slide animation and a 30% dim behind it.
        val dialog = timePicker?.getDialog()
        if (dialog != null) {
            val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
            params.leftMargin = 0
            params.rightMargin = 0
            timePicker?.getDialogContainerLayout()?.layoutParams = params
            dialog.window?.let {
                it.setWindowAnimations(R.style.picker_view_slide_anim)//修改动画样式
                it.setGravity(Gravity.BOTTOM)//改成Bottom,底部显示
                it.setDimAmount(0.3f)
            }
        }
    }

    fun openCameraWithPermission() {
        // With camera permission the photo is written to cameraFile; otherwise the permission is
        // requested with request code 3.
        if (PermissionChecker.instance.hasPermission(android.Manifest.permission.CAMERA)) {
            MomentRouter.takePhoto(this, cameraFile)
        } else {
            // 获取相机权限
            ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), 3)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // This check comes before the result-code check, so request 109 retries the camera
        // whenever permission is now held, whatever the result code.
        if (requestCode == 109) {
            if (PermissionChecker.instance.hasPermission(android.Manifest.permission.CAMERA)) {
                MomentRouter.takePhoto(this, cameraFile)
            }
        }

        // Cancelled or failed results stop here, so no crop is started and croppedFile keeps its
        // earlier value.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        var uri: Uri? = null
        when (requestCode) {
            // A null intent throws at data!! and is caught and logged before croppedFile changes;
            // the output URI is turned into a File through java.net.URI.
            UCrop.REQUEST_CROP -> {
                try {
                    val output = UCrop.getOutput(data!!)
                    croppedFile = File(URI(output.toString()))

                    croppedFile?.let {
                        Glide.with(this@ProfileActivity).load(it).apply(RequestOptions.bitmapTransform(
                                CircleCrop())).into(mPhotoView)
                    }
                } catch (e: Exception) {
                    HappyLog.logError("failed to upload image Exception  = $e")
                }
            }
            106 -> {
                // cropFile is required because it is the crop destination; both temp files stay
                // null if storage permission was not granted or creation failed.
                if (cropFile != null && cameraFile != null) {
                    uri = Uri.fromFile(cameraFile)
                }
            }
            105 -> {
                if (data?.data != null && cropFile != null) {
                    uri = data.data
                }
            }
        }
        // The chosen image is cropped to a 1:1 square into cropFile, and the result comes back
        // under UCrop.REQUEST_CROP.
        uri?.let { u ->
            UCrop.of(u, Uri.fromFile(cropFile)).withAspectRatio(1f, 1f).start(this)
        }
    }

    /**
     * Both temp files go in the app's external pictures directory; if that directory is null,
     * File.createTempFile falls back to the default temp directory. A permanent denial sends the
     * user to the app's settings page.
     */
    fun prepareTempFiles() {
        PermissionUtils.permission(PermissionConstants.STORAGE).rationale(AvatarStorageRationale)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        val path = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

                        try {
                            cropFile = File.createTempFile("destination", ".jpg", path)
                            cameraFile = File.createTempFile("destination", ".jpg", path)
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }

                    override fun onDenied(permissionsDeniedForever: MutableList<String>,
                                          permissionsDenied: MutableList<String>) {
                        if (permissionsDeniedForever.isNotEmpty()) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                }).request()
    }


    /**
     * The rationale step always asks again at once, without showing any explanation.
     */
    private object AvatarStorageRationale : PermissionUtils.OnRationaleListener {
        override fun rationale(shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
            shouldRequest.again(true)
        }
    }

    /**
     * After storage permission is granted this opens the photo picker through MomentRouter; a
     * permanent denial opens the app settings, as in prepareTempFiles.
     */
    fun onPhotoLibraryClicked(view: View) {
        PermissionUtils.permission(PermissionConstants.STORAGE).rationale(PhotoLibraryRationale)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        MomentRouter.selectPhoto(this@ProfileActivity)
                    }

                    override fun onDenied(permissionsDeniedForever: MutableList<String>,
                                          permissionsDenied: MutableList<String>) {
                        if (permissionsDeniedForever.isNotEmpty()) {
                            PermissionUtils.launchAppDetailsSettings()
                        }
                    }
                }).request()
    }

    private object PhotoLibraryRationale : PermissionUtils.OnRationaleListener {
        override fun rationale(shouldRequest: PermissionUtils.OnRationaleListener.ShouldRequest) {
            shouldRequest.again(true)
        }
    }

    /**
     * Only logs picker wheel changes; the birthday is set in onTimeSelect, not here.
     */
    private object TimeSelectLogger : com.bigkoo.pickerview.listener.OnTimeSelectChangeListener {
        override fun onTimeSelectChanged(date: Date?) {
            Log.i("pvTime", "onTimeSelectChanged")
        }
    }

    /**
     * Only logs a cancel tap; birthday and the labels are left unchanged.
     */
    private object CancelClickLogger : View.OnClickListener {
        override fun onClick(v: View?) {
            Log.i("pvTime", "onCancelClickListener")
        }
    }

    // 昵称高级处理
    private class NicknameChecker : Runnable {

        /**
         * Starts empty, so a name that trims to "" matches it and is never scheduled until real
         * text is entered.
         */
        private var keyword = ""

        /**
         * 发送检查请求
         */
        private fun sendNicknameCheck(nickname: String?) {
            ApiClient.getService().checkNickname(NicknameCheckRequest(nickname))
                    .enqueue(NicknameCheckCallback())
        }

        /**
         * Reads keyword when the post fires, so the request carries the latest value set before
         * the delay ran out.
         */
        override fun run() {
            sendNicknameCheck(keyword)
        }

        fun isSameKeyword(newKeyword: String): Boolean {
            return keyword == newKeyword
        }

        fun setKeyword(userName: String) {
            keyword = userName
        }

        private class NicknameCheckCallback : ApiCallback<NicknameCheckResponse>() {
            override fun onStart() {

            }

            /**
             * The check result is only logged; it does not change the UI or block saving.
             */
            override fun onSuccess(response: NicknameCheckResponse?) {
                HappyLog.logDebug(response.toString())
            }
        }
    }
}

/*
 * Shows the signed-in user's CP card, fetched from the server, and lets the user share it, post it
 * as a moment or save it to the gallery. initView loads the CP detail and only then reveals the
 * card and its buttons, so cpDetail is set before any share or save code can run. Two lazy bitmaps
 * hold the rendered output: shareBitmap is a snapshot of the info area, and qrCodeBitmap builds a
 * larger card around it with a QR code. Background coroutines build these images and write them to
 * cached temp files. Results return to the main thread to drive the shared tipDialog and the share
 * dialog.
 */
package ltd.zucp.happy.mine.userdetail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible

import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage

import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.UUID

import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseActivity
import ltd.zucp.happy.base.LifecycleListener
import ltd.zucp.happy.base.ResultCallback
import ltd.zucp.happy.data.request.SendMoment
import ltd.zucp.happy.data.response.CPDetailResponse
import ltd.zucp.happy.data.response.Empty
import ltd.zucp.happy.dialog.TipsDialog
import ltd.zucp.happy.helper.UserManager
import ltd.zucp.happy.http.ApiClient
import ltd.zucp.happy.http.HttpCallback2
import ltd.zucp.happy.log.HappyLog
import ltd.zucp.happy.share.ShareActionProvider
import ltd.zucp.happy.share.ShareNormalDialog
import ltd.zucp.happy.utils.IOUtil
import ltd.zucp.happy.utils.Md5Utils
import ltd.zucp.happy.utils.OssUploader
import ltd.zucp.happy.utils.PermissionHelper
import ltd.zucp.happy.utils.ScreenUtils
import ltd.zucp.happy.utils.QrCodeUtils
import de.hdodenhof.circleimageview.CircleImageView

/**
 * The suppression covers deprecated platform calls used below, such as
 * Resources.getDrawable/getColor without a theme, Environment.getExternalStorageDirectory and
 * ACTION_MEDIA_SCANNER_SCAN_FILE.
 */
@Suppress("DEPRECATION")
class MineCpInfoActivity : BaseActivity() {

    // 信息区域截图，用于站内分享和发布动态
    private val shareBitmap: Bitmap by lazy {
        // Lazy, so the snapshot is taken once, on first access, and reused afterwards; later
        // changes to infoLayout do not show up in it. drawToBitmap throws if the view has not been
        // laid out yet, which is why this is only reached from the share flow after the layout has
        // become visible.
        val listView: View = findViewById(R.id.infoLayout)
        listView.drawToBitmap(Bitmap.Config.ARGB_8888)
    }

    /**
     * One dialog instance is reused for loading, sharing, saving and uploading; each flow resets
     * its icon state and message before showing it.
     */
    private val tipDialog: TipsDialog by lazy {
        TipsDialog()
    }

    /**
     * Assigned only in onData; qrCodeBitmap reads cpDetail.url, so touching it before the response
     * arrives would throw UninitializedPropertyAccessException.
     */
    private lateinit var cpDetail: CPDetailResponse

    /**
     * Cache of the in-app share image file; once set, createShareAppFile returns it without
     * writing again.
     */
    private var shareFile: File? = null

    /**
     * Cache of the QR card file, filled the same way by createShareOutFile.
     */
    private var shareOutFile: File? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_mine_cp_info
    }

    override fun getLifecycleListener(): LifecycleListener? {
        return null
    }

    /**
     * The loading dialog stays up until the CP detail arrives; the card and both buttons are
     * revealed only in onData, so their click handlers can rely on cpDetail being set.
     */
    override fun initView() {
        tipDialog.showDialog(supportFragmentManager)
        ApiClient.getApi().getCpDetail(Empty())
            .enqueue(object : HttpCallback2<CPDetailResponse>() {

                override fun onFinish() {
                    finish()
                }

                override fun onData(data: CPDetailResponse) {
                    // Skips UI work when the response lands after the activity has started
                    // closing.
                    if (isFinishing) return
                    cpDetail = data
                    tipDialog.dismissNow()
                    findViewById<View>(R.id.infoLayout).isVisible = true
                    findViewById<View>(R.id.shareBitmap).isVisible = true
                    findViewById<View>(R.id.saveBitmap).isVisible = true
                    bindCpInfo(cpDetail)
                }
            })

        findViewById<View>(R.id.shareBitmap).setOnClickListener {
            // The share button is disabled while the images are built, so repeated taps cannot
            // start parallel jobs, and re-enabled on the main thread before the dialog opens.
            findViewById<TextView>(R.id.shareBitmap).isEnabled = false
            tipDialog.setIconState(1)
            tipDialog.showDialog(supportFragmentManager)
            GlobalScope.launch(Dispatchers.IO) {
                val start = System.currentTimeMillis()
                // Both files are produced concurrently on the IO dispatcher; awaiting the out file
                // first does not serialize them. Building it also forces the lazy qrCodeBitmap, so
                // saveBitmap() later returns an already-built bitmap on the main thread.
                val saveAppFileJob = async {
                    createShareAppFile()
                }
                val saveOutFileJob = async {
                    createShareOutFile()
                }
                saveOutFileJob.await()
                val file = saveAppFileJob.await()
                HappyLog.logErrorTag("xxx", "  shareBitmap cost ${System.currentTimeMillis() - start}")
                withContext(Dispatchers.Main) {
                    tipDialog.dismissNow()
                    findViewById<TextView>(R.id.shareBitmap).isEnabled = true
                    // In-app sharing sends the cached app file as a RongIM ImageMessage (the same
                    // URI serves as thumbnail and full image). Third-party platforms instead get
                    // the QR card bitmap through UMImage.
                    val contentProvider = object : ShareActionProvider {
                        override fun getMessageContent(): MessageContent {
                            val uri = Uri.fromFile(file)
                            val content = ImageMessage.obtain(uri, uri, true)
                            content.extra = "我的专属CP"
                            return content
                        }

                        override fun createShareAction(
                            activity: Activity,
                            shareMedia: SHARE_MEDIA
                        ): ShareAction {
                            val action = ShareAction(activity).setPlatform(shareMedia)
                                .withMedia(UMImage(activity, saveBitmap()))
                            return action
                        }
                    }
                    val shareDialog = ShareNormalDialog()
                    shareDialog.setShowChatRoom(false)
                    shareDialog.setShowMoment(true)
                    shareDialog.setShareListener(object : ShareNormalDialog.ShareListener {
                        // Action code 2 starts the upload-and-publish flow; every action returns
                        // false.
                        override fun onAction(shareObject: Any, action: Int): Boolean {
                            if (action == 2) {
                                uploadAndPublish()
                            }
                            return false
                        }

                        override fun onActionDone(shareObject: Any, action: Int) {

                        }
                    })
                    shareDialog.setShareContent(contentProvider)
                    shareDialog.showDialog(supportFragmentManager)
                }
            }
        }

        // Saving goes through the storage permission request first; startSaveImage runs only from
        // its granted callback.
        findViewById<View>(R.id.saveBitmap).setOnClickListener {
            requestStoragePermission()
        }
    }

    /**
     * Forwards activity results to the Umeng share API so platform share flows started from the
     * share dialog can deliver their callbacks.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * agreeTime is in seconds and is scaled to milliseconds. The day count starts at 1, and only
     * the whole-year and day-of-year rules below change it. It is finally clamped to at least 1,
     * so an agreement made earlier today still reads as 1 day.
     */
    @SuppressLint("SimpleDateFormat")
    private fun formatCpDuration(agreeTime: Long): String {
        val calendarFrom = Calendar.getInstance()
        val calendarTo = Calendar.getInstance()
        calendarFrom.timeInMillis = agreeTime * 1000
        calendarTo.timeInMillis = System.currentTimeMillis()
        val fromYear = calendarFrom.get(Calendar.YEAR)
        val toYear = calendarTo.get(Calendar.YEAR)
        // If agreeTime lies in a later year than now, neither branch runs and the count stays at
        // 1.
        var diffDay = 1
        if (toYear > fromYear) {
            val calendar = GregorianCalendar()
            val fromday = calendarFrom.get(Calendar.DAY_OF_YEAR)
            val today = calendarTo.get(Calendar.DAY_OF_YEAR)
            // Across years: the rest of the first year, full lengths of the years in between (366
            // for leap years), plus the day-of-year reached now. Example: day 360 of a non-leap
            // year to day 5 of the next gives 1 + (365 - 360) + 5 = 11.
            for (i in fromYear..toYear) {
                if (i == fromYear) {
                    diffDay += if (calendar.isLeapYear(i)) {
                        366 - fromday
                    } else {
                        365 - fromday
                    }
                } else if (i == toYear) {
                    diffDay += today
                } else {
                    if (calendar.isLeapYear(i)) {
                        diffDay += 366
                    } else {
                        diffDay += 365
                    }
                }
            }
        } else if (toYear == fromYear) {
            // Within one year the count is just the day-of-year difference, overwriting the
            // initial 1; the same day gives 0, which max() raises to 1.
            diffDay = calendarTo.get(Calendar.DAY_OF_YEAR) - calendarFrom.get(Calendar.DAY_OF_YEAR)
        }
        // Output is both dates as yyyy.MM.dd joined by a dash, then a second line with the day
        // count.
        val sdf = SimpleDateFormat("yyyy.MM.dd")
        return sdf.format(calendarFrom.time) + " —— " + sdf.format(
            calendarTo.time
        ) + "\n已携手同行" + max(diffDay, 1) + "天"
    }

    /**
     * The own-user half is filled only when UserManager has a user; the CP half always comes from
     * the response. Avatar border colors are picked by isMen() on each side.
     */
    @SuppressLint("SetTextI18n")
    private fun bindCpInfo(response: CPDetailResponse) {
        val user = UserManager.getInstance().user
        if (user != null) {
            val selfHeadIm = findViewById<CircleImageView>(R.id.selfHeadIm)
            Glide.with(this).applyDefaultRequestOptions(
                RequestOptions().transform(CircleCrop())
            ).load(user.avatarUrl).into(selfHeadIm)
            findViewById<TextView>(R.id.selfNameTv).text = user.nickName
            if (user.genderEnum.isMen()) {
                selfHeadIm.setBorderColor(Color.parseColor("#C4CCF8"))
            } else {
                selfHeadIm.setBorderColor(Color.parseColor("#F8C4C4"))
            }
        }

        val cpHeadIm = findViewById<CircleImageView>(R.id.cpHeadIm)
        Glide.with(this).applyDefaultRequestOptions(
            RequestOptions().transform(CircleCrop())
        ).load(response.cp_user.avatarUrl).into(cpHeadIm)
        findViewById<TextView>(R.id.cpNameTv).text = response.cp_user.nickName
        if (response.cp_user.genderEnum.isMen()) {
            cpHeadIm.setBorderColor(Color.parseColor("#C4CCF8"))
        } else {
            cpHeadIm.setBorderColor(Color.parseColor("#F8C4C4"))
        }
        // level_id is zero-padded to two digits, so level 3 with name N reads "Lv 03 N".
        findViewById<TextView>(R.id.levelNameTv).text =
            "Lv " + String.format("%02d", response.cp_level.level_id) + " " + response.cp_level.level_name
        val iconIm = findViewById<ImageView>(R.id.cpLevelIconIm)
        Glide.with(this).applyDefaultRequestOptions(
            RequestOptions().transform(CircleCrop())
        ).load(response.cp_item.level_icon).into(iconIm)
        // agree_at_uninx is passed as seconds, matching the multiply by 1000 in formatCpDuration.
        findViewById<TextView>(R.id.cpTimeTv).text = formatCpDuration(response.agree_at_uninx)
    }

    /**
     * Runs on the IO dispatcher from the share flow and on the main thread from uploadAndPublish.
     * After the first call, it only returns the cached shareFile.
     */
    private fun createShareAppFile(): File? {
        val start = System.currentTimeMillis()
        var file: File? = null
        // The timestamp in the name makes each activity instance write a fresh file under temp_cp
        // in the temp root.
        if (shareFile == null) {
            val tempPath = IOUtil.getTempRoot(this)
            val tempImagePath =
                tempPath.absolutePath + File.separator + "temp_cp" + File.separator + "cp_temp_file" + System.currentTimeMillis() + ".jpg"
            file = File(tempImagePath)
            shareFile = file
            if (file != null) {
                HappyLog.logErrorTag("xxx", "  saveShareAppFile file ${file.absolutePath}")
                // The file is marked for removal when the VM exits; the parent directory is
                // created first so createNewFile can succeed. An IOException there is only
                // printed, and the bitmap write still runs.
                file.deleteOnExit()
                if (!file.exists()) {
                    val parentFile = file.parentFile
                    parentFile?.mkdirs()
                    try {
                        file.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Reading shareBitmap here triggers the lazy snapshot if it has not been taken yet.
            // The size limit passed is 1024 * 512 = 524288 bytes.
            IOUtil.saveBitmapAsWebpWithLimit(shareBitmap, shareFile, 1024 * 512L)
        }
        HappyLog.logErrorTag("xxx", "  saveShareAppFile cost ${System.currentTimeMillis() - start}")
        return shareFile
    }

    /**
     * Same caching scheme as createShareAppFile, but it writes the QR card, with an early return
     * once shareOutFile is set.
     */
    private fun createShareOutFile(): File? {
        val start = System.currentTimeMillis()
        val outFile = shareOutFile
        if (outFile != null) {
            return outFile
        }
        var file: File? = null
        val tempPath = IOUtil.getTempRoot(this)
        val tempImagePath =
            tempPath.absolutePath + File.separator + "temp_cp" + File.separator + "cp_temp_out_file" + System.currentTimeMillis() + ".jpg"
        file = File(tempImagePath)
        shareOutFile = file
        if (file != null) {
            HappyLog.logErrorTag("xxx", "  saveShareAppFile file ${file.absolutePath}")
            file.deleteOnExit()
            if (!file.exists()) {
                val parentFile = file.parentFile
                parentFile?.mkdirs()
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Accessing qrCodeBitmap here builds the whole card on this thread the first time, with
        // the same 524288-byte limit.
        IOUtil.saveBitmapAsWebpWithLimit(qrCodeBitmap, shareOutFile, 1024 * 512L)
        HappyLog.logErrorTag("xxx", "  saveShareOutFile cost ${System.currentTimeMillis() - start}")
        return shareOutFile
    }

    /**
     * Fills a SendMoment with fixed type, topic id and a 3:4 ratio, then uploads the share image.
     * It posts the moment only after the upload succeeds. createShareAppFile normally returns the
     * file already cached by the share flow, since this is only reached from the share dialog.
     */
    private fun uploadAndPublish() {
        val b = SendMoment()
        b.type = 3
        b.topics_id = "10001"
        b.w_h_ratio = "3:4"

        tipDialog.setMessage("上传图片中")
        tipDialog.setIconState(1)
        tipDialog.showDialog(supportFragmentManager)
        OssUploader.getInstance().uploadCompressed(
            OssUploader.TYPE_MOMENT,
            createShareAppFile(),
            object : ResultCallback<PutObjectRequest> {
                override fun onResult(putObjectRequest: PutObjectRequest) {
                    HappyLog.logInfoTag("uploadImages", putObjectRequest.objectKey)
                    // The uploaded object key is used both as cover and as resource URL.
                    b.resource_cover = putObjectRequest.objectKey
                    b.resource_url = putObjectRequest.objectKey

                    tipDialog.setMessage("上传图片完成\n发布动态中")
                    tipDialog.setIconState(1)
                    // The dialog message switches to the publishing stage; postMoment dismisses it
                    // when the request finishes.
                    tipDialog.showDelayed(supportFragmentManager)

                    postMoment(b)
                }

                // On upload failure no moment is posted; the dialog closes and the error message
                // is shown in a toast.
                override fun onError(error: Throwable) {
                    tipDialog.dismissNow()
                    ToastUtils.showShort("上传图片失败:" + error.message)
                }

            }
        )
    }

    /**
     * Returns the lazy QR card; the first call builds it on the calling thread.
     */
    private fun saveBitmap(): Bitmap {
        return qrCodeBitmap
    }

    private fun requestStoragePermission() {
        val appName = getString(R.string.app_name)
        PermissionHelper.requestPermissions(
            supportFragmentManager,
            appName + "想要访问您的手机存储文件",
            "为了您能正常使用Cp相关功能,${appName}需要向您申请文件存储权限",
            object : PermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    startSaveImage()
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    // A toast is shown only when at least one permission is reported as denied,
                    // temporarily or forever.
                    if (permissionsDeniedForever.isNotEmpty() || permissionsDenied.isNotEmpty()) {
                        ToastUtils.showShort("没有访问存储权限～无法保存")
                    }
                }

            },
            Manifest.permission_group.STORAGE
        )
    }

    /**
     * Saves an 80% scaled copy of the QR card as JPEG into DCIM/Camera under external storage,
     * then asks the media scanner to index it. The save button stays disabled until the finally
     * block re-enables it on the main thread.
     */
    private fun startSaveImage() {
        val saveButton = findViewById<View>(R.id.saveBitmap)
        saveButton.isEnabled = false
        tipDialog.setIconState(1)
        tipDialog.setMessage("保存中")
        tipDialog.showDialog(supportFragmentManager)
        GlobalScope.launch(Dispatchers.IO) {
            var os: BufferedOutputStream? = null
            try {
                val photoBitmap = qrCodeBitmap
                val path = Environment.getExternalStorageDirectory().path
                val file = File(path)
                if (file.exists().not()) {
                    file.mkdir()
                }
                // Both sides are scaled by 80 percent with integer math; for example a 1080 x 2000
                // card becomes 864 x 1600.
                val scalePhoto = IOUtil.scaleBitmap(
                    photoBitmap,
                    (photoBitmap.width * 80) / 100,
                    (photoBitmap.height * 80) / 100,
                    false
                )
                val fileName =
                    UUID.randomUUID().toString() + "_" + findViewById<TextView>(R.id.selfNameTv).text.toString() + "的专属CP"
                // Random UUID plus the shown nickname is hashed to a 32-character MD5 hex name, so
                // repeated saves never overwrite each other.
                val newFileName = Md5Utils.md5Hex(fileName) + ".jpg"
                val filePath =
                    Environment.getExternalStorageDirectory().path + "/DCIM/Camera/" + newFileName
                // 把图片写入系统相册目录
                val saveFile = File(filePath)
                val directory = saveFile.parentFile
                directory?.mkdirs()
                saveFile.createNewFile()
                os = BufferedOutputStream(FileOutputStream(saveFile))
                // JPEG quality 80; the stream is flushed and closed before the media scan
                // broadcast, so the scanner sees a complete file.
                scalePhoto.compress(Bitmap.CompressFormat.JPEG, 80, os)
                os.flush()
                os.close()
                // 最后通知图库更新
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                val fromFile = Uri.fromFile(saveFile)
                intent.data = fromFile
                sendBroadcast(intent)
                withContext(Dispatchers.Main) {
                    tipDialog.setIconState(0)
                    tipDialog.setMessage("保存完成")
                    tipDialog.showDelayed(supportFragmentManager)
                }
            } catch (e: Exception) {
                e.printStackTrace()

                withContext(Dispatchers.Main) {
                    tipDialog.setIconState(3)
                    tipDialog.setMessage("保存失败")
                    tipDialog.showDelayed(supportFragmentManager)
                }
            } finally {
                withContext(Dispatchers.Main) {
                    saveButton.isEnabled = true
                }
                // The stream is closed again here; an IOException from this second close is only
                // printed.
                if (os != null) {
                    try {
                        os.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Both callbacks dismiss the dialog and skip UI work if the activity is finishing; only onData
     * shows the success toast.
     */
    private fun postMoment(trend: SendMoment) {
        ApiClient.getApi().addTrendsRelease(trend)
            .enqueue(object : HttpCallback2<Empty>() {

                override fun onFinish() {
                    if (isFinishing) {
                        return
                    }
                    tipDialog.dismissNow()
                }

                override fun onData(data: Empty) {
                    if (isFinishing) {
                        return
                    }
                    tipDialog.dismissNow()
                    ToastUtils.showLong("发布成功～")
                }
            })
    }

    // 带二维码的分享卡片图，用于外部分享和保存到相册
    private val qrCodeBitmap: Bitmap by lazy {
        // Builds the outward share card. It is a full-screen-width white canvas, 246dp taller than
        // infoLayout's measured height. From top to bottom it holds an 88dp header with a title,
        // the info snapshot, a gap, and a 105dp notice banner at the bottom. The QR code straddles
        // the banner's top edge, with hint text and a logo inside the banner. Because it reads
        // cpDetail, it must not be touched before onData.
        val start = System.currentTimeMillis()

        val listView: View = findViewById(R.id.infoLayout)
        val finalHeight = ScreenUtils.dpToPx(246f) + listView.measuredHeight
        val finalWidth = ScreenUtils.getScreenWidth(this)
        // RGB_565 has no alpha, so the canvas is filled white first and the rounded white shape is
        // drawn over the same white.
        val result: Bitmap = Bitmap.createBitmap(finalWidth, finalHeight, Bitmap.Config.RGB_565)
        val resultCanvas = Canvas(result)
        resultCanvas.drawColor(Color.WHITE)
        //做一个白色 bg 背景图  再把上面那个滑进去
        val bgWhiteDrawable: Drawable =
            resources.getDrawable(R.drawable.shape_solid_white_round12)
        bgWhiteDrawable.bounds = Rect(0, 0, finalWidth, finalHeight)
        bgWhiteDrawable.draw(resultCanvas)

        //CP专属卡片
        val cpCardStr = "CP专属卡片"
        val cardStrPaint = Paint()
        cardStrPaint.style = Paint.Style.FILL
        cardStrPaint.isAntiAlias = true
        cardStrPaint.textAlign = Paint.Align.CENTER

        cardStrPaint.textSize = ScreenUtils.spToPx(22).toFloat()
        cardStrPaint.color = resources.getColor(R.color.color_222222)
        cardStrPaint.typeface = Typeface.DEFAULT_BOLD
        val centerContentPaddingTopHeight = ScreenUtils.dpToPx(88f)
        val fontBorderOffset = ScreenUtils.dpToPx(48f)
        // fontMetrics.top is negative, so subtracting half of top and bottom puts the baseline
        // where the text is vertically centred in the 88dp header, around 44dp.
        val cpCardStrHeight =
            centerContentPaddingTopHeight / 2f - cardStrPaint.fontMetrics.top / 2 - cardStrPaint.fontMetrics.bottom / 2
        resultCanvas.drawText(
            cpCardStr,
            finalWidth / 2f,
            cpCardStrHeight.toInt().toFloat(),
            cardStrPaint
        )
        // The snapshot is centred horizontally and starts right below the header. With snapshot
        // height H, its bottom sits at 88dp + H, and the banner starts at 246dp + H - 105dp =
        // 141dp + H, leaving a 53dp gap.
        resultCanvas.drawBitmap(
            shareBitmap,
            (finalWidth - shareBitmap.width) / 2f,
            centerContentPaddingTopHeight.toFloat(),
            null
        )

        val noticeIcon = BitmapFactory.decodeResource(resources, R.drawable.cp_bottom_notice_bg)
        // The banner resource is stretched with independent x and y scales to exactly screen width
        // by 105dp, whatever its source aspect ratio.
        val hFitWidth = finalWidth * 1f
        val noticeIconHeight = ScreenUtils.dpToPx(105f).toFloat()
        val noticeIconFitHeight = noticeIconHeight * 1f
        val widthScale: Float = hFitWidth / noticeIcon.width
        val heightScale = noticeIconFitHeight / noticeIcon.height
        val scaleMatrix = Matrix()
        scaleMatrix.setScale(widthScale, heightScale)
        val noticeBitmap = Bitmap.createBitmap(
            noticeIcon,
            0,
            0,
            noticeIcon.width,
            noticeIcon.height,
            scaleMatrix,
            true
        )
        resultCanvas.drawBitmap(
            noticeBitmap,
            0F,
            (resultCanvas.height - noticeIconHeight),
            null
        )

        // An empty URL or a null result from QrCodeUtils both fall back to the bundled QR image,
        // so a bitmap is always available to draw.
        val url = cpDetail.url
        //这里是二维码图标
        val qrCodeSideLength = ScreenUtils.dpToPx(72f)
        var qrCodeBitmap: Bitmap?
        if (TextUtils.isEmpty(url)) {
            HappyLog.logDebugTag("VoiceResultActivity", "空地址")
            qrCodeBitmap = BitmapFactory.decodeResource(resources, R.drawable.load_page_qr_code_im)
        } else {
            qrCodeBitmap = QrCodeUtils.createQrCode(
                url,
                qrCodeSideLength,
                qrCodeSideLength,
                BitmapFactory.decodeResource(resources, R.drawable.image1_0a50)
            )
        }
        if (qrCodeBitmap == null) {
            HappyLog.logDebugTag("VoiceResultActivity", "空Bitmap")
            qrCodeBitmap = BitmapFactory.decodeResource(resources, R.drawable.load_page_qr_code_im)
        }

        //拿到二维码bitmap 要放大
        val qrCodeFitHeight = qrCodeSideLength * 1f
        // Separate width and height scales force the QR image to a 72dp square. It is centred
        // horizontally, with its top 36dp above the banner, which places it 17dp below the
        // snapshot in the 53dp gap.
        val zoomButtonCodeSideScale: Float = qrCodeFitHeight / qrCodeBitmap.width
        val zoomQrCodeScale: Float = qrCodeFitHeight / qrCodeBitmap.height
        val zoomButtonCodeMatrix = Matrix()
        zoomButtonCodeMatrix.setScale(zoomButtonCodeSideScale, zoomQrCodeScale)
        val zoomQrCodeBitmap = Bitmap.createBitmap(
            qrCodeBitmap,
            0,
            0,
            qrCodeBitmap.width,
            qrCodeBitmap.height,
            zoomButtonCodeMatrix,
            true
        )
        //到这里二维码图片放大完毕
        resultCanvas.drawBitmap(
            zoomQrCodeBitmap,
            finalWidth / 2f - qrCodeFitHeight / 2,
            resultCanvas.height - (noticeIconHeight + qrCodeFitHeight / 2),
            null
        )
        val fontHeight = ScreenUtils.spToPx(15)
        cardStrPaint.textSize = fontHeight.toFloat()
        cardStrPaint.color = resources.getColor(R.color.color_666666)
        cardStrPaint.typeface = Typeface.DEFAULT
        val noticePaint = cardStrPaint
        // The paint is reused with a smaller regular grey font. Subtracting the descent from a
        // baseline 48dp above the bottom keeps the hint's lowest glyphs 48dp from the edge.
        val noticeStrHeight =
            resultCanvas.height - fontBorderOffset - noticePaint.fontMetrics.bottom
        resultCanvas.drawText(
            "长按识别二维码，拥有你的专属cp!",
            finalWidth / 2f,
            noticeStrHeight,
            noticePaint
        )

        //在后面印一个默认的logo
        val whiteBgBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_hlhy_logo)
        // The logo is stretched to 97 x 24dp, centred horizontally, with its bottom 14dp above the
        // card's bottom edge.
        val logoWidth = ScreenUtils.dpToPx(97f)
        val fitWidth = logoWidth * 1f
        val logoHeight = ScreenUtils.dpToPx(24f)
        val logoFitHeight = logoHeight * 1f
        val logoSideScale: Float = fitWidth / whiteBgBitmap.width
        val logoImageScale = logoFitHeight / whiteBgBitmap.height
        val logoMatrix = Matrix()
        logoMatrix.setScale(logoSideScale, logoImageScale)
        val logoBitmap = Bitmap.createBitmap(
            whiteBgBitmap,
            0,
            0,
            whiteBgBitmap.width,
            whiteBgBitmap.height,
            logoMatrix,
            true
        )
        resultCanvas.drawBitmap(
            logoBitmap,
            finalWidth / 2f - fitWidth / 2,
            (resultCanvas.height - ScreenUtils.dpToPx(14f)) - logoFitHeight,
            null
        )


        HappyLog.logErrorTag("xxx", "  qrCodeBitmap cost ${System.currentTimeMillis() - start}")

        // Only the composed canvas bitmap is kept; the scaled banner, QR and logo bitmaps are
        // intermediates.
        return@lazy result
    }
}

/*
 * Opens the app's screens, plus a gallery picker and the camera, from one stateless object. Each
 * method builds an explicit Intent for one target activity, copies its arguments into extras under
 * string keys that the target reads back, and starts it through the Activity, Context or Fragment
 * the caller passes. Keys such as "id", "data", "action", "index" and "type" are reused across
 * many targets with different value types, so each key's meaning and type are fixed per target,
 * not globally. Several methods start for a result with a caller-chosen or fixed request code, and
 * that result returns to the caller's onActivityResult. Nothing is stored between calls, so calls
 * can come in any order.
 */
package ltd.zucp.happy.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment

import io.rong.imlib.model.MessageContent

import java.io.File

import ltd.zucp.happy.R
import ltd.zucp.happy.activity.GameWebActivity
import ltd.zucp.happy.activity.JSWebViewActivity
import ltd.zucp.happy.activity.LookBigImageActivity
import ltd.zucp.happy.activity.LookImagesActivity
import ltd.zucp.happy.activity.MainActivity
import ltd.zucp.happy.activity.NeedUpdateActivity
import ltd.zucp.happy.activity.SendMomentActivity
import ltd.zucp.happy.chatroom.BanWordLogActivity
import ltd.zucp.happy.chatroom.ChatHallActivity
import ltd.zucp.happy.chatroom.ChatRoomActivity
import ltd.zucp.happy.chatroom.EditRoomDescActivity
import ltd.zucp.happy.chatroom.GroupSettingActivity
import ltd.zucp.happy.chatroom.PlayMusicActivity
import ltd.zucp.happy.chatroom.RankActivity
import ltd.zucp.happy.chatroom.RankDateListActivity
import ltd.zucp.happy.chatroom.RoomAdminActivity
import ltd.zucp.happy.chatroom.RoomBanWordActivity
import ltd.zucp.happy.chatroom.RoomBlackListActivity
import ltd.zucp.happy.chatroom.RoomBlackLogActivity
import ltd.zucp.happy.chatroom.RoomLockActivity
import ltd.zucp.happy.chatroom.RoomSetBgImageActivity
import ltd.zucp.happy.chatroom.RoomSetNameActivity
import ltd.zucp.happy.chatroom.RoomSetWelcomeActivity
import ltd.zucp.happy.chatroom.RoomSettingActivity
import ltd.zucp.happy.chatroom.SelectMusicActivity
import ltd.zucp.happy.chatroom.TurnoverActivity
import ltd.zucp.happy.chatroom.WishingBottleActivity
import ltd.zucp.happy.data.FamilyDataModel
import ltd.zucp.happy.data.OfficeNoticeModel
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.data.RichChatRoom
import ltd.zucp.happy.data.SystemNoticeModel
import ltd.zucp.happy.data.TopicBean
import ltd.zucp.happy.data.User
import ltd.zucp.happy.data.UserRelationModel
import ltd.zucp.happy.data.request.RankTypeRequest
import ltd.zucp.happy.data.response.AudioResultResponse
import ltd.zucp.happy.data.response.NoticeModel
import ltd.zucp.happy.data.response.UpdateConfigResponse
import ltd.zucp.happy.discover.CommentDetailActivity
import ltd.zucp.happy.discover.MomentActivity
import ltd.zucp.happy.discover.message.DiscoverMessageActivity
import ltd.zucp.happy.discover.topic.TopicDetailActivity
import ltd.zucp.happy.family.FamilyDetailActivity
import ltd.zucp.happy.family.FamilyFireRecordActivity
import ltd.zucp.happy.family.FamilyManagerActivity
import ltd.zucp.happy.family.FamilyNoticeListActivity
import ltd.zucp.happy.family.FamilyRoomListActivity
import ltd.zucp.happy.family.FindFamilyActivity
import ltd.zucp.happy.family.editinfo.EdFamilyIntroActivity
import ltd.zucp.happy.family.editinfo.EdFamilyNameActivity
import ltd.zucp.happy.family.editinfo.EdFamilyNoticeActivity
import ltd.zucp.happy.family.editinfo.EditFamilyInfoActivity
import ltd.zucp.happy.family.order.FamilyOrderActivity
import ltd.zucp.happy.family.order.FamilyOrderDetailActivity
import ltd.zucp.happy.family.order.FamilyRoomOrderListActivity
import ltd.zucp.happy.family.rank.FamilyActiveRankActivity
import ltd.zucp.happy.family.rank.FamilyTotalRankActivity
import ltd.zucp.happy.findfriend.AddVolumeActivity
import ltd.zucp.happy.findfriend.LikeListActivity
import ltd.zucp.happy.findfriend.VoiceResultActivity
import ltd.zucp.happy.game.GameHomeActivity
import ltd.zucp.happy.game.MoreGameActivity
import ltd.zucp.happy.gold.GoldBillActivity
import ltd.zucp.happy.gold.GoldCenterActivity
import ltd.zucp.happy.home.DynamicActivity
import ltd.zucp.happy.home.FindFriendActivity
import ltd.zucp.happy.home.UserRoomActivity
import ltd.zucp.happy.home.relationrank.RelationRankActivity
import ltd.zucp.happy.message.MyGroupListActivity
import ltd.zucp.happy.message.RelationshipProgressActivity
import ltd.zucp.happy.message.chat.ChatActivity
import ltd.zucp.happy.message.chat.chatsetting.ChatSettingActivity
import ltd.zucp.happy.message.chat.groupchatsetting.GetInToGroupChatActivity
import ltd.zucp.happy.message.chat.groupchatsetting.GroupChatMemberActivity
import ltd.zucp.happy.message.chat.groupchatsetting.GroupChatNoticeListActivity
import ltd.zucp.happy.message.chat.groupchatsetting.GroupChatSettingActivity
import ltd.zucp.happy.message.chooselocation.ChooseLocationActivity
import ltd.zucp.happy.message.chooselocation.SearchLocationActivity
import ltd.zucp.happy.message.chooselocation.WatchLocationActivity
import ltd.zucp.happy.message.familymessage.FamilyNoticeActivity
import ltd.zucp.happy.message.friend.MineFriendsActivity
import ltd.zucp.happy.message.officialnotice.OfficialNoticeMessageActivity
import ltd.zucp.happy.message.systemmessage.SystemMessageActivity
import ltd.zucp.happy.mine.AbortActivity
import ltd.zucp.happy.mine.achievement.MineAchievementActivity
import ltd.zucp.happy.mine.decoration.DecorationModel
import ltd.zucp.happy.mine.decoration.UserDecorationActivity
import ltd.zucp.happy.mine.decoration.send.SendFriendsDecorationActivity
import ltd.zucp.happy.mine.decoration.send.SendPropFriendActivity
import ltd.zucp.happy.mine.edselfinfo.EdAffectionActivity
import ltd.zucp.happy.mine.edselfinfo.EdBirthDayActivity
import ltd.zucp.happy.mine.edselfinfo.EdIntroductionActivity
import ltd.zucp.happy.mine.edselfinfo.EdNameActivity
import ltd.zucp.happy.mine.edselfinfo.EdSelfInfoActivity
import ltd.zucp.happy.mine.fansandattention.ComeAndGoActivity
import ltd.zucp.happy.mine.fansandattention.MineFansActivity
import ltd.zucp.happy.mine.happymoney.HappyMoneyBillActivity
import ltd.zucp.happy.mine.happymoney.MineIncomeHappyMoneyActivity
import ltd.zucp.happy.mine.happymoney.MineWalletActivity
import ltd.zucp.happy.mine.happymoney.RoomBillActivity
import ltd.zucp.happy.mine.invitationcode.InputCodeActivity
import ltd.zucp.happy.mine.invitationcode.MyInviteActivity
import ltd.zucp.happy.mine.level.MineLevelActivity
import ltd.zucp.happy.mine.luckyhammer.LuckyHammerActivity
import ltd.zucp.happy.mine.pkg.GiftLogListActivity
import ltd.zucp.happy.mine.pkg.MinePackageActivity
import ltd.zucp.happy.mine.recharge.MineBillActivity
import ltd.zucp.happy.mine.recharge.MineRechargeActivity
import ltd.zucp.happy.mine.setting.MineSettingActivity
import ltd.zucp.happy.mine.setting.account.AccountSecurityActivity
import ltd.zucp.happy.mine.setting.account.CancellationAccountActivity
import ltd.zucp.happy.mine.setting.agroaprofile.AgroaProfileActivity
import ltd.zucp.happy.mine.setting.certification.UserCertificationActivity
import ltd.zucp.happy.mine.setting.changephone.ChangePhoneActivity
import ltd.zucp.happy.mine.setting.youngstersmode.YoungstersModeActivity
import ltd.zucp.happy.mine.userdetail.ConfessionWallActivity
import ltd.zucp.happy.mine.userdetail.MineCpInfoActivity
import ltd.zucp.happy.mine.userdetail.ReportActivity
import ltd.zucp.happy.mine.userdetail.UserDetailActivity
import ltd.zucp.happy.mine.userdetail.gratuityandrelation.FriendRankActivity
import ltd.zucp.happy.mine.userdetail.gratuityandrelation.LoveProveActivity
import ltd.zucp.happy.mine.userdetail.relation.ApplyRelationActivity
import ltd.zucp.happy.mvp.login.BindPhoneActivity
import ltd.zucp.happy.mvp.login.ForgetPasswordActivity
import ltd.zucp.happy.mvp.login.VerificationCodeActivity
import ltd.zucp.happy.mvp.login.new_login.FindPassWordActivity
import ltd.zucp.happy.mvp.login.new_login.NewLoginActivity
import ltd.zucp.happy.mvp.login.new_login.PassWordLoginActivity
import ltd.zucp.happy.mvp.login.new_login.PhoneLoginActivity
import ltd.zucp.happy.room.mineroom.MineRoomListActivity
import ltd.zucp.happy.room.mineroom.MineRoomListNewActivity
import ltd.zucp.happy.room.openroom.OpenMineRoomActivity
import ltd.zucp.happy.room.roomrank.total.ToTalRoomRankActivity
import ltd.zucp.happy.search.SearchActivity
import ltd.zucp.happy.view.video.VideoActivity

object IntentNavigator {

    /**
     * Starts the search screen with no extras. openSearchWithData starts the same activity with an
     * Int under "data", so when it is launched from here, a getIntExtra read of "data" returns the
     * reader's default.
     */
    @JvmStatic
    fun openSearch(activity: Activity) {
        val intent = Intent(activity, SearchActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openSettings(activity: Activity) {
        val intent = Intent(activity, MineSettingActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Starts the total room rank screen without "action". openRoomRankWithAction sends that key,
     * so the target has to cope with it being absent.
     */
    @JvmStatic
    fun openRoomRank(activity: Activity) {
        val intent = Intent(activity, ToTalRoomRankActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openWallet(activity: Activity) {
        val intent = Intent(activity, MineWalletActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openYoungstersMode(activity: Activity) {
        val intent = Intent(activity, YoungstersModeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The moment id travels as a Long under "id" and must be read with getLongExtra.
     * openMomentWithTitle reaches the same activity from a fragment and adds "bool" and
     * "MOMENT_TITLE".
     */
    @JvmStatic
    fun openMoment(activity: Activity, id: Long) {
        val intent = Intent(activity, MomentActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    /**
     * The result comes back to this activity's onActivityResult under the caller's requestCode.
     * openCertificationFromFragment opens the same screen but sends its result to a fragment.
     */
    @JvmStatic
    fun openCertificationForResult(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, UserCertificationActivity::class.java)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Passes the id as a Long under "id". The ban word, ban word log, black list, background
     * image, lock and turnover screens take their id the same way.
     */
    @JvmStatic
    fun openRoomBlackLog(activity: Activity, id: Long) {
        val intent = Intent(activity, RoomBlackLogActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    /**
     * UserDecorationActivity can be reached three ways: here with an Int "position", through
     * openDecoration with no extras, and through openOwnDecoration with two Booleans. Each reader
     * of these keys falls back to its default when a key is missing.
     */
    @JvmStatic
    fun openDecorationAt(activity: Activity, position: Int) {
        val intent = Intent(activity, UserDecorationActivity::class.java)
        intent.putExtra("position", position)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openBindPhone(activity: Activity) {
        val intent = Intent(activity, BindPhoneActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openCancelAccount(activity: Activity) {
        val intent = Intent(activity, CancellationAccountActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openDecoration(activity: Activity) {
        val intent = Intent(activity, UserDecorationActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is set. The platform throws AndroidRuntimeException when a
     * non-Activity Context starts an activity without that flag, so the context passed here should
     * be an Activity. The same holds for every Context-taking method in this object except
     * openChatRoomNewTask.
     */
    @JvmStatic
    fun openUserDetailByContext(context: Context, id: Long) {
        val intent = Intent(context, UserDetailActivity::class.java)
        intent.putExtra("user_id_key", id)
        context.startActivity(intent)
    }

    /**
     * Sends the same "user_id_key" Long as openUserDetailByContext. The two differ only in the
     * declared type of the caller.
     */
    @JvmStatic
    fun openUserDetail(activity: Activity, id: Long) {
        val intent = Intent(activity, UserDetailActivity::class.java)
        intent.putExtra("user_id_key", id)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openSelfInfoEditor(activity: Activity) {
        val intent = Intent(activity, EdSelfInfoActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openForgetPassword(activity: Activity) {
        val intent = Intent(activity, ForgetPasswordActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun pickImage(activity: Activity) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        activity.startActivityForResult(Intent.createChooser(intent, "Select Image"), 105)
    }

    /**
     * Started for a result. The chosen location arrives in the caller's onActivityResult under
     * requestCode.
     */
    @JvmStatic
    fun openLocationSearchForResult(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, SearchLocationActivity::class.java)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Sends an Int under "action". openRoomRank starts the same screen without it.
     */
    @JvmStatic
    fun openRoomRankWithAction(activity: Activity, action: Int) {
        val intent = Intent(activity, ToTalRoomRankActivity::class.java)
        intent.putExtra("action", action)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openHappyMoneyBill(activity: Activity) {
        val intent = Intent(activity, HappyMoneyBillActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openCpInfo(activity: Activity) {
        val intent = Intent(activity, MineCpInfoActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openFriends(activity: Activity) {
        val intent = Intent(activity, MineFriendsActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Opens the room list with no extras. openNewRoomList opens a different activity with a set of
     * "_s" keys.
     */
    @JvmStatic
    fun openMineRooms(activity: Activity) {
        val intent = Intent(activity, MineRoomListActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The parameter is named context but typed Activity, so only an Activity can be passed here.
     */
    @JvmStatic
    fun openMyGroups(context: Activity) {
        val intent = Intent(context, MyGroupListActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * The login-related screens started here and in the next two methods have no finishing check,
     * unlike openNewLogin, openMain and openVerificationCode.
     */
    @JvmStatic
    fun openFindPassword(activity: Activity) {
        val intent = Intent(activity, FindPassWordActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openPasswordLogin(activity: Activity) {
        val intent = Intent(activity, PassWordLoginActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openPhoneLogin(activity: Activity) {
        val intent = Intent(activity, PhoneLoginActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openPackage(activity: Activity) {
        val intent = Intent(activity, MinePackageActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openRecharge(activity: Activity) {
        val intent = Intent(activity, MineRechargeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Returning early when the activity is finishing or already destroyed turns a late call, for
     * example from a callback that fires after the user left, into a silent no-op instead of a
     * launch from a dying screen.
     */
    @JvmStatic
    fun openNewLogin(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, NewLoginActivity::class.java))
    }

    /**
     * Uses the same finishing guard as openNewLogin. This method only starts MainActivity and
     * finishes nothing, so the caller stays on the back stack unless it finishes itself.
     */
    @JvmStatic
    fun openMain(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        activity.startActivity(Intent(activity, MainActivity::class.java))
    }

    @JvmStatic
    fun openAccountSecurity(activity: Activity) {
        val intent = Intent(activity, AccountSecurityActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Passes the id under "id" as a Long, the same way as the other room management screens.
     */
    @JvmStatic
    fun openRoomBanWords(activity: Activity, id: Long) {
        val intent = Intent(activity, RoomBanWordActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openBanWordLog(activity: Activity, id: Long) {
        val intent = Intent(activity, BanWordLogActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    /**
     * The Int under "action" is the only extra the lucky hammer screen receives.
     */
    @JvmStatic
    fun openLuckyHammer(activity: Activity, action: Int) {
        val intent = Intent(activity, LuckyHammerActivity::class.java)
        intent.putExtra("action", action)
        activity.startActivity(intent)
    }

    /**
     * Same target as openRecharge, plus an Int "position". A call without it leaves the reader on
     * its default.
     */
    @JvmStatic
    fun openRechargeAt(activity: Activity, position: Int) {
        val intent = Intent(activity, MineRechargeActivity::class.java)
        intent.putExtra("position", position)
        activity.startActivity(intent)
    }

    /**
     * Only type 1 selects the first of two fixed instruction pages. Every other value, including 0
     * and negatives, falls through to the second; for example, type 2 opens the second page. The
     * page then goes through openWebUrl, so it opens in the JS web view with an empty title string
     * and canFinish false.
     */
    @JvmStatic
    fun openInstructionPage(activity: Activity, type: Int) {
        val url = when (type) {
            1 -> "http://web.partyapp.example/web/fall/cp_instruction.html"
            else -> "http://web.partyapp.example/web/fall/party_instruction.html"
        }
        openWebUrl(activity, url)
    }

    @JvmStatic
    fun openGameHome(activity: Activity) {
        val intent = Intent(activity, GameHomeActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Calling startActivityForResult on the fragment sends the picked image back to that
     * fragment's onActivityResult. The request code is 105, the same as pickImage, and the extras
     * match it.
     */
    @JvmStatic
    fun pickImageFromFragment(fragment: Fragment) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        fragment.startActivityForResult(
            Intent.createChooser(intent, "Select Image"),
            105
        )
    }

    /**
     * Sends the current name under "originName". The edited value comes back to the caller's
     * onActivityResult under requestCode.
     */
    @JvmStatic
    fun openNameEditorForResult(activity: Activity, requestCode: Int, name: String) {
        val intent = Intent(activity, EdNameActivity::class.java)
        intent.putExtra("originName", name)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The Int travels under "come_and_go" and is the only extra this screen gets from here.
     */
    @JvmStatic
    fun openComeAndGo(activity: Activity, comeAndGo: Int) {
        val intent = Intent(activity, ComeAndGoActivity::class.java)
        intent.putExtra("come_and_go", comeAndGo)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openAgroaProfile(activity: Activity) {
        val intent = Intent(activity, AgroaProfileActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Sends the level screen an Int under "action".
     */
    @JvmStatic
    fun openLevel(activity: Activity, action: Int) {
        val intent = Intent(activity, MineLevelActivity::class.java)
        intent.putExtra("action", action)
        activity.startActivity(intent)
    }

    /**
     * Sends no extras. openSendMomentWithData opens the same activity with a Long "id" and a
     * String "data".
     */
    @JvmStatic
    fun openSendMoment(context: Context) {
        val intent = Intent(context, SendMomentActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openUserRoom(context: Context) {
        val intent = Intent(context, UserRoomActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openIncomeHappyMoney(activity: Activity) {
        val intent = Intent(activity, MineIncomeHappyMoneyActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * The phone number travels under "source", not a phone-named key, so the verification screen
     * must read "source". The same finishing guard as openNewLogin drops calls made from a dying
     * activity.
     */
    @JvmStatic
    fun openVerificationCode(activity: Activity, phone: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        val intent = Intent(activity, VerificationCodeActivity::class.java)
        intent.putExtra("source", phone)
        activity.startActivity(intent)
    }

    /**
     * Passes the id as a Long under "id", the same as the other room management screens.
     */
    @JvmStatic
    fun openRoomBlackList(activity: Activity, id: Long) {
        val intent = Intent(activity, RoomBlackListActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openGoldCenter(context: Context) {
        val intent = Intent(context, GoldCenterActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * selectType goes under "fans_and_attention_select_key" as an Int.
     */
    @JvmStatic
    fun openFans(activity: Activity, selectType: Int) {
        val intent = Intent(activity, MineFansActivity::class.java)
        intent.putExtra("fans_and_attention_select_key", selectType)
        activity.startActivity(intent)
    }

    /**
     * The caller's origin marker travels as an Int under "from".
     */
    @JvmStatic
    fun openGiftLog(activity: Activity, from: Int) {
        val intent = Intent(activity, GiftLogListActivity::class.java)
        intent.putExtra("from", from)
        activity.startActivity(intent)
    }

    /**
     * Passes the id as a Long under "id" for the background image screen.
     */
    @JvmStatic
    fun openRoomBgImage(activity: Activity, id: Long) {
        val intent = Intent(activity, RoomSetBgImageActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openDiscoverMessages(activity: Activity) {
        val intent = Intent(activity, DiscoverMessageActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openMyInvite(context: Context) {
        val intent = Intent(context, MyInviteActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Here "data" is an Int. Other targets use "data" for Strings, Longs or objects, so its type
     * depends on the receiver.
     */
    @JvmStatic
    fun openSearchWithData(activity: Activity, data: Int) {
        val intent = Intent(activity, SearchActivity::class.java)
        intent.putExtra("data", data)
        activity.startActivity(intent)
    }

    /**
     * Intent.putExtra returns the same Intent, which lets construction and extra be chained. The
     * path goes as a String under "data", and the finishing guard makes a late call do nothing.
     */
    @JvmStatic
    fun openPlayMusic(activity: Activity, path: String) {
        if (activity.isFinishing || activity.isDestroyed) return
        val intent = Intent(activity, PlayMusicActivity::class.java).putExtra("data", path)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openAddVolume(activity: Activity) {
        val intent = Intent(activity, AddVolumeActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openBill(activity: Activity) {
        val intent = Intent(activity, MineBillActivity::class.java)
        activity.startActivity(intent)
    }

    /**
     * Both parameters are nullable, and if either is null the method returns without starting
     * anything.
     */
    @JvmStatic
    fun captureImage(activity: Activity?, file: File?) {
        if (activity == null || file == null) return
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // resolveActivity returns null when no installed app handles ACTION_IMAGE_CAPTURE. In that
        // case nothing starts and the caller never receives result 106.
        if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
            // The file is exposed as a content Uri under the authority held in
            // R.string.file_provider, which must equal the FileProvider authority declared in the
            // manifest. getUriForFile throws IllegalArgumentException if the file lies outside the
            // provider's configured paths.
            val imageUri = FileProvider.getUriForFile(
                activity,
                activity.getString(R.string.file_provider),
                file
            )
            // With EXTRA_OUTPUT set, the camera app writes the full image to this Uri. The caller
            // reads the photo from its own file after request code 106 returns, not from the
            // result Intent.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            activity.startActivityForResult(takePictureIntent, 106)
        }
    }

    /**
     * A shortcut for openWebView with an empty title string and canFinish false.
     * openInstructionPage also routes through here.
     */
    @JvmStatic
    fun openWebUrl(activity: Activity, url: String) {
        openWebView(activity, url, "", false)
    }

    /**
     * The Context-based family methods all send the family-related id as a Long under "id".
     */
    @JvmStatic
    fun openFamilyOrder(context: Context, id: Long) {
        val intent = Intent(context, FamilyOrderActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * Same target as openPackage, plus an Int "action".
     */
    @JvmStatic
    fun openPackageWithAction(activity: Activity, action: Int) {
        val intent = Intent(activity, MinePackageActivity::class.java)
        intent.putExtra("action", action)
        activity.startActivity(intent)
    }

    /**
     * Sends the RichChatRoom under "data", the same key and type that openChatRoom uses for
     * ChatRoomActivity.
     */
    @JvmStatic
    fun openMineRoomSetup(activity: Activity, chatroom: RichChatRoom) {
        val intent = Intent(activity, OpenMineRoomActivity::class.java)
        intent.putExtra("data", chatroom)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openFindFriend(context: Context) {
        val intent = Intent(context, FindFriendActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openGoldBill(context: Context) {
        val intent = Intent(context, GoldBillActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openChatHall(context: Context) {
        val intent = Intent(context, ChatHallActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openInputCode(context: Context) {
        val intent = Intent(context, InputCodeActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openConfessionWall(context: Context) {
        val intent = Intent(context, ConfessionWallActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Passes the id as a Long under "id" to the turnover screen.
     */
    @JvmStatic
    fun openTurnover(activity: Activity, id: Long) {
        val intent = Intent(activity, TurnoverActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openAbort(activity: Activity) {
        val intent = Intent(activity, AbortActivity::class.java)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openFamilyActiveRank(context: Context, id: Long) {
        val intent = Intent(context, FamilyActiveRankActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * Sends only "id". openFamilyDetailWithData adds a FamilyDataModel under "data" for the same
     * activity.
     */
    @JvmStatic
    fun openFamilyDetail(context: Context, id: Long) {
        val intent = Intent(context, FamilyDetailActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * Here "data" carries the group id as a Long, so the target must read it with getLongExtra. A
     * Bundle read with a different type, such as getIntExtra, returns the default value instead of
     * the id.
     */
    @JvmStatic
    fun openGroupSetting(context: Activity, groupId: Long) {
        val intent = Intent(context, GroupSettingActivity::class.java)
        intent.putExtra("data", groupId)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openFamilyOrderDetail(context: Context, id: Long) {
        val intent = Intent(context, FamilyOrderDetailActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openFamilyRoomOrders(context: Context, id: Long) {
        val intent = Intent(context, FamilyRoomOrderListActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openFamilyTotalRank(context: Context, id: Long) {
        val intent = Intent(context, FamilyTotalRankActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * The intent is built from fragment.activity, so the fragment must be attached when this is
     * called. Starting through the fragment delivers the chosen location to the fragment's
     * onActivityResult.
     */
    @JvmStatic
    fun openChooseLocationForResult(fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.activity, ChooseLocationActivity::class.java)
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun openRelationRank(context: Context) {
        val intent = Intent(context, RelationRankActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * Both "id" and "action" are Longs here, so reading "action" with getIntExtra returns the
     * default. openVoiceResultData opens the same screen with an AudioResultResponse under "data"
     * and neither of these keys.
     */
    @JvmStatic
    fun openVoiceResult(activity: Activity, id: Long, action: Long) {
        val intent = Intent(activity, VoiceResultActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("action", action)
        activity.startActivity(intent)
    }

    /**
     * The three keys match those of openChatWithUser, which takes them from a User. openGroupChat
     * reuses the first two for a group.
     */
    @JvmStatic
    fun openChat(activity: Activity, userId: Long, name: String, avatarUrl: String) {
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("user_id_key", userId)
        intent.putExtra("user_name_key", name)
        intent.putExtra("user_avatar_url_key", avatarUrl)
        activity.startActivity(intent)
    }

    /**
     * Sends the current introduction under "originIntro". The edited text returns under
     * requestCode.
     */
    @JvmStatic
    fun openIntroEditorForResult(activity: Activity, requestCode: Int, intro: String) {
        val intent = Intent(activity, EdIntroductionActivity::class.java)
        intent.putExtra("originIntro", intro)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Sends "fid" and "uid". openRoomReport opens the same ReportActivity with "rid", "uid" and
     * "roomUserFlag", so the two callers share only "uid".
     */
    @JvmStatic
    fun openReport(activity: Activity, fid: Long, uid: Long) {
        val intent = Intent(activity, ReportActivity::class.java)
        intent.putExtra("fid", fid)
        intent.putExtra("uid", uid)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openFindFamily(context: Context) {
        val intent = Intent(context, FindFamilyActivity::class.java)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openGroupChat(activity: Activity, groupId: Long, name: String) {
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("user_id_key", groupId)
        intent.putExtra("user_name_key", name)
        // group_message_key true marks this as a group chat. The group id then travels
        // under "user_id_key", and no avatar key is sent.
        intent.putExtra("group_message_key", true)
        activity.startActivity(intent)
    }

    /**
     * A plain start with only "id". openFamilyNameEditorForResult opens the same activity for
     * result code 2 and adds "index" as a Long and "bool".
     */
    @JvmStatic
    fun openFamilyNameEditor(context: Context, id: Long) {
        val intent = Intent(context, EdFamilyNameActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * Sends only "relationState". openApplyRelationFromProp adds "fromProp" true, "icon" and
     * "cardId". openApplyRelationWithNice adds "icon", "cardId", "sid" and "niceId" but not
     * "fromProp".
     */
    @JvmStatic
    fun openApplyRelation(activity: Activity, relationState: Int) {
        val intent = Intent(activity, ApplyRelationActivity::class.java)
        intent.putExtra("relationState", relationState)
        activity.startActivity(intent)
    }

    /**
     * bottleType travels as an Int under "data". The parameter is named context but typed
     * Activity.
     */
    @JvmStatic
    fun openWishingBottle(context: Activity, bottleType: Int) {
        val intent = Intent(context, WishingBottleActivity::class.java)
        intent.putExtra("data", bottleType)
        context.startActivity(intent)
    }

    /**
     * Reads userId, nickName and avatarUrl from the User at call time and puts them under the same
     * three keys that openChat uses.
     */
    @JvmStatic
    fun openChatWithUser(activity: Activity, user: User) {
        val intent = Intent(activity, ChatActivity::class.java)
        intent.putExtra("user_id_key", user.userId)
        intent.putExtra("user_name_key", user.nickName)
        intent.putExtra("user_avatar_url_key", user.avatarUrl)
        activity.startActivity(intent)
    }

    /**
     * The request code is fixed at 10, so the caller's onActivityResult must match it. tagName
     * goes under "data" and roomName under "source". In openRoomSettings "source" holds the
     * background URL and "data" the room name, so the same keys carry different values per target.
     */
    @JvmStatic
    fun openRoomNameEditor(
        activity: Activity,
        id: Long,
        tagName: String,
        roomName: String
    ) {
        val intent = Intent(activity, RoomSetNameActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", tagName)
        intent.putExtra("source", roomName)
        activity.startActivityForResult(intent, 10)
    }

    /**
     * Sends the same SendMomentActivity as openSendMoment, adding a Long "id" and a String "data".
     */
    @JvmStatic
    fun openSendMomentWithData(context: Context, id: Long, name: String) {
        val intent = Intent(context, SendMomentActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", name)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openRoomLock(activity: Activity, id: Long) {
        val intent = Intent(activity, RoomLockActivity::class.java)
        intent.putExtra("id", id)
        activity.startActivity(intent)
    }

    /**
     * "type_key" holds a User and "relation_key" a UserRelationModel. openFriendRank sends the
     * same pair to a different screen.
     */
    @JvmStatic
    fun openLoveProve(
        activity: Activity,
        user: User,
        relation: UserRelationModel
    ) {
        val intent = Intent(activity, LoveProveActivity::class.java)
        intent.putExtra("type_key", user)
        intent.putExtra("relation_key", relation)
        activity.startActivity(intent)
    }

    /**
     * Started from an Activity without flags, so the room opens in the caller's task.
     */
    @JvmStatic
    fun openChatRoom(activity: Activity, data: RichChatRoom) {
        val intent = Intent(activity, ChatRoomActivity::class.java)
        intent.putExtra("data", data)
        activity.startActivity(intent)
    }

    /**
     * Assigning flags replaces any existing flags with FLAG_ACTIVITY_NEW_TASK alone. That lets a
     * non-Activity Context start the room. The activity then goes to a task matching its affinity,
     * so it may not sit directly above the caller.
     */
    @JvmStatic
    fun openChatRoomNewTask(context: Context, data: RichChatRoom) {
        val intent = Intent(context, ChatRoomActivity::class.java)
        intent.putExtra("data", data)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * GameWebActivity reads the URL under "URL_KEY", the same key name that JSWebViewActivity
     * uses. openGameWebFromFragment does the same from a fragment.
     */
    @JvmStatic
    fun openGameWeb(activity: Activity, url: String) {
        val intent = Intent(activity, GameWebActivity::class.java)
        intent.putExtra("URL_KEY", url)
        activity.startActivity(intent)
    }

    /**
     * The id goes under "id" as a Long and the title as a String under "data".
     */
    @JvmStatic
    fun openRoomBill(activity: Activity, id: Long, title: String) {
        val intent = Intent(activity, RoomBillActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", title)
        activity.startActivity(intent)
    }

    /**
     * The date travels as a Long under "set_date_key". The edited date returns under requestCode.
     */
    @JvmStatic
    fun openBirthdayEditorForResult(
        activity: Activity,
        requestCode: Int,
        date: Long
    ) {
        val intent = Intent(activity, EdBirthDayActivity::class.java)
        intent.putExtra("set_date_key", date)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * The affection value goes as an Int under "set_affection_key" and returns under requestCode.
     */
    @JvmStatic
    fun openAffectionEditorForResult(
        activity: Activity,
        requestCode: Int,
        affection: Int
    ) {
        val intent = Intent(activity, EdAffectionActivity::class.java)
        intent.putExtra("set_affection_key", affection)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun openFamilyIntroEditor(context: Context, id: Long) {
        val intent = Intent(context, EdFamilyIntroActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * The current number goes under "old_phone_key". The outcome returns to the caller under
     * requestCode.
     */
    @JvmStatic
    fun openChangePhoneForResult(activity: Activity, requestCode: Int, phoneNum: String) {
        val intent = Intent(activity, ChangePhoneActivity::class.java)
        intent.putExtra("old_phone_key", phoneNum)
        activity.startActivityForResult(intent, requestCode)
    }

    @JvmStatic
    fun openFamilyNotice(context: Context) {
        val intent = Intent(context, FamilyNoticeActivity::class.java)
        context.startActivity(intent)
    }

    /**
     * The room id goes under "rid" rather than "fid", and roomUserFlag is set here only.
     */
    @JvmStatic
    fun openRoomReport(activity: Activity, roomId: Long, userId: Long, isRoomUser: Boolean) {
        val intent = Intent(activity, ReportActivity::class.java)
        intent.putExtra("rid", roomId)
        intent.putExtra("uid", userId)
        intent.putExtra("roomUserFlag", isRoomUser)
        activity.startActivity(intent)
    }

    /**
     * Built from fragment.context, so the fragment must be attached. The result goes to the
     * fragment, not to the activity that hosts it.
     */
    @JvmStatic
    fun openCertificationFromFragment(fragment: Fragment, requestCode: Int) {
        val intent = Intent(fragment.context, UserCertificationActivity::class.java)
        fragment.startActivityForResult(intent, requestCode)
    }

    /**
     * "isLookSelf" is always true from this method, and only isFromDecoration varies.
     */
    @JvmStatic
    fun openOwnDecoration(activity: Activity, isFromDecoration: Boolean) {
        val intent = Intent(activity, UserDecorationActivity::class.java)
        intent.putExtra("isLookSelf", true)
        intent.putExtra("isFromDecoration", isFromDecoration)
        activity.startActivity(intent)
    }

    /**
     * The model goes under "good_model" with an Int "pay_level". openSendProp uses the same
     * "good_model" key for a PropModel on a different activity.
     */
    @JvmStatic
    fun openSendDecoration(
        activity: Activity,
        model: DecorationModel,
        payLevel: Int
    ) {
        val intent = Intent(activity, SendFriendsDecorationActivity::class.java)
        intent.putExtra("good_model", model)
        intent.putExtra("pay_level", payLevel)
        activity.startActivity(intent)
    }

    /**
     * The two URLs travel as Strings under "video_url" and "preview_url".
     */
    @JvmStatic
    fun openVideo(activity: Activity, videoUrl: String, previewImgUrl: String) {
        val intent = Intent(activity, VideoActivity::class.java)
        intent.putExtra("video_url", videoUrl)
        intent.putExtra("preview_url", previewImgUrl)
        activity.startActivity(intent)
    }

    /**
     * Each of the twelve values goes as a separate extra, and the reader must use matching types.
     * id, commentUserId, time, trendId and age are Longs. likeCount, userSex and commentPos are
     * Ints. isLike is a Boolean, and the rest are Strings. The comment text goes under
     * "message_key".
     */
    @JvmStatic
    fun openCommentDetail(
        activity: Activity,
        id: Long,
        headUrl: String,
        nickName: String,
        content: String,
        commentUserId: Long,
        isLike: Boolean,
        likeCount: Int,
        userSex: Int,
        time: Long,
        trendId: Long,
        commentPos: Int,
        age: Long
    ) {
        // The order in which extras are put has no effect, since the target looks each one up by
        // key. That is why "age_key" can be written before "time_key".
        val intent = Intent(activity, CommentDetailActivity::class.java)
        intent.putExtra("comment_id", id)
        intent.putExtra("head_url", headUrl)
        intent.putExtra("nick_name", nickName)
        intent.putExtra("message_key", content)
        intent.putExtra("comment_user_id", commentUserId)
        intent.putExtra("is_like", isLike)
        intent.putExtra("like_count", likeCount)
        intent.putExtra("user_sex", userSex)
        intent.putExtra("age_key", age)
        intent.putExtra("time_key", time)
        intent.putExtra("trendId", trendId)
        intent.putExtra("comment_pos", commentPos)
        activity.startActivity(intent)
    }

    /**
     * Key names do not match contents here: roomBgUrl goes under "source", roomName under "data",
     * welcomeString under "dataSet" and tagName under "mode". index and type both go as Ints.
     */
    @JvmStatic
    fun openRoomSettings(
        activity: Activity,
        id: Long,
        roomBgUrl: String,
        roomName: String,
        welcomeString: String,
        tagName: String,
        index: Int,
        type: Int
    ) {
        val intent = Intent(activity, RoomSettingActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("source", roomBgUrl)
        intent.putExtra("data", roomName)
        intent.putExtra("dataSet", welcomeString)
        intent.putExtra("mode", tagName)
        intent.putExtra("index", index)
        intent.putExtra("type", type)
        activity.startActivity(intent)
    }

    /**
     * With forResult false, which is the default, the screen starts with no result. With true it
     * uses the fixed request code 11, which the caller's onActivityResult must check. Java callers
     * must pass forResult explicitly.
     */
    @JvmStatic
    fun openWelcomeEditor(activity: Activity, id: Long, oldWelcomeString: String, forResult: Boolean = false) {
        val intent = Intent(activity, RoomSetWelcomeActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", oldWelcomeString)
        if (forResult) {
            activity.startActivityForResult(intent, 11)
        } else {
            activity.startActivity(intent)
        }
    }

    /**
     * "index" is an Int here, while openRank, openGroupChatSettings and other group methods send
     * "index" as a Long.
     */
    @JvmStatic
    fun openRoomAdmin(activity: Activity, id: Long, index: Int, type: Int) {
        val intent = Intent(activity, RoomAdminActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("index", index)
        intent.putExtra("type", type)
        activity.startActivity(intent)
    }


    /**
     * All five keys end in "_s". The order of the puts differs from the parameter order, which has
     * no effect because extras are read by key.
     */
    @JvmStatic
    fun openNewRoomList(activity: Activity, from: Int, cardId: Int, icon: String, maxCount: Int, time: Int) {
        val intent = Intent(activity, MineRoomListNewActivity::class.java)
        intent.putExtra("from_key_s", from)
        intent.putExtra("time_key_s", time)
        intent.putExtra("max_count_key_s", maxCount)
        intent.putExtra("icon_key_s", icon)
        intent.putExtra("card_id_key_s", cardId)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openAchievements(activity: Activity, page: Int) {
        val intent = Intent(activity, MineAchievementActivity::class.java)
        intent.putExtra("page", page)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openFriendRank(
        activity: Activity,
        user: User,
        relation: UserRelationModel
    ) {
        val intent = Intent(activity, FriendRankActivity::class.java)
        intent.putExtra("type_key", user)
        intent.putExtra("relation_key", relation)
        activity.startActivity(intent)
    }

    /**
     * Latitude and longitude are Doubles and must be read with getDoubleExtra. The address goes as
     * a String.
     */
    @JvmStatic
    fun openLocationWatch(activity: Activity, latitude: Double, longitude: Double, address: String) {
        val intent = Intent(activity, WatchLocationActivity::class.java)
        intent.putExtra("latitude", latitude)
        intent.putExtra("longitude", longitude)
        intent.putExtra("address", address)
        activity.startActivity(intent)
    }

    /**
     * "index" is a Long here, "type" an Int and the name a String under "data".
     */
    @JvmStatic
    fun openRank(activity: Activity, id: Long, type: Int, index: Long, name: String) {
        val intent = Intent(activity, RankActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("index", index)
        intent.putExtra("data", name)
        activity.startActivity(intent)
    }

    /**
     * The User goes under "data" and the UserRelationModel under "dataSet", next to the Long "id".
     */
    @JvmStatic
    fun openChatSettings(activity: Activity, id: Long, user: User, userDetail: UserRelationModel) {
        val intent = Intent(activity, ChatSettingActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", user)
        intent.putExtra("dataSet", userDetail)
        activity.startActivity(intent)
    }

    /**
     * Both "id" and "index" are Longs.
     */
    @JvmStatic
    fun openGroupChatSettings(activity: Activity, id: Long, index: Long) {
        val intent = Intent(activity, GroupChatSettingActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("index", index)
        activity.startActivity(intent)
    }

    /**
     * flag travels under "bool" and dt under "data_count". pageNum and type are Ints and index is
     * a Long.
     */
    @JvmStatic
    fun openGroupChatMembers(activity: Activity, id: Long, index: Long, type: Int, pageNum: Int, flag: Boolean,
                             dt: Int) {
        val intent = Intent(activity, GroupChatMemberActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("index", index)
        intent.putExtra("type", type)
        intent.putExtra("bool", flag)
        intent.putExtra("pageNum", pageNum)
        intent.putExtra("data_count", dt)
        activity.startActivity(intent)
    }

    /**
     * count and price go as Ints, id and groupId as Longs, and name and icon as Strings.
     */
    @JvmStatic
    fun openGetInToGroupChat( activity: Activity, count: Int,  price: Int, name: String,
                              id: Long, icon: String, groupId: Long) {
        val intent = Intent(activity, GetInToGroupChatActivity::class.java)
        intent.putExtra("count",count)
        intent.putExtra("price",price)
        intent.putExtra("id",id)
        intent.putExtra("name",name)
        intent.putExtra("icon",icon)
        intent.putExtra("groupId",groupId)
        activity.startActivity(intent)
    }


    /**
     * The model parameter is nullable. A null model is still put under "data", so the target finds
     * the key present with a null value.
     */
    @JvmStatic
    fun openOfficialNotice(activity: Activity, id: Long, model: OfficeNoticeModel?) {
        val intent = Intent(activity, OfficialNoticeMessageActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", model)
        activity.startActivity(intent)
    }

    /**
     * As with openOfficialNotice, a null model is put under "data" with a null value.
     */
    @JvmStatic
    fun openSystemMessages(activity: Activity, model: SystemNoticeModel?) {
        val intent = Intent(activity, SystemMessageActivity::class.java)
        intent.putExtra("data", model)
        activity.startActivity(intent)
    }

    /**
     * Same target as openFriends, plus an Int "action" and the message content under "data".
     */
    @JvmStatic
    fun openFriendsWithMessage(activity: Activity, action: Int, messageContent: MessageContent) {
        val intent = Intent(activity, MineFriendsActivity::class.java)
        intent.putExtra("action", action)
        intent.putExtra("data", messageContent)
        activity.startActivity(intent)
    }

    /**
     * JSWebViewActivity reads "URL_KEY", "URL_TITLE" and "CAN_FINNISH". The key spelling must
     * match exactly what the target reads. openWebUrl and openPayWebView build the same extras.
     */
    @JvmStatic
    fun openWebView(activity: Activity, url: String, title: String, canFinish: Boolean) {
        val intent = Intent(activity, JSWebViewActivity::class.java)
        intent.putExtra("URL_KEY", url)
        intent.putExtra("URL_TITLE", title)
        intent.putExtra("CAN_FINNISH", canFinish)
        activity.startActivity(intent)
    }

    /**
     * Identical to openWebView except that it also sets "key_is_pay".
     */
    @JvmStatic
    fun openPayWebView(activity: Activity, url: String, title: String, canFinish: Boolean, isPay: Boolean) {
        val intent = Intent(activity, JSWebViewActivity::class.java)
        intent.putExtra("URL_KEY", url)
        intent.putExtra("URL_TITLE", title)
        intent.putExtra("CAN_FINNISH", canFinish)
        intent.putExtra("key_is_pay", isPay)
        activity.startActivity(intent)
    }

    /**
     * Requires an attached fragment because the intent is built from fragment.activity. No result
     * is requested.
     */
    @JvmStatic
    fun openGameWebFromFragment(fragment: Fragment, url: String) {
        val intent = Intent(fragment.activity, GameWebActivity::class.java)
        intent.putExtra("URL_KEY", url)
        fragment.startActivity(intent)
    }

    /**
     * The caller must be a PlayMusicActivity, so only that screen can call this. The path travels
     * under "data" as in openPlayMusic.
     */
    @JvmStatic
    fun openMusicSelector(activity: PlayMusicActivity, path: String) {
        val intent = Intent(activity, SelectMusicActivity::class.java).putExtra("data", path)
        activity.startActivity(intent)
    }

    /**
     * The parameter is named activity but typed Context, so the new-task rule noted at
     * openUserDetailByContext applies.
     */
    @JvmStatic
    fun openRelationshipProgress(activity: Context, relationshipType: Int, user: User) {
        val intent = Intent(activity, RelationshipProgressActivity::class.java)
        intent.putExtra("relationship_type_key", relationshipType)
        intent.putExtra("relationship_info_key", user)
        activity.startActivity(intent)
    }

    /**
     * overridePendingTransition must come right after startActivity to affect this transition.
     * act_no_anim is the enter animation for the new screen and base_fade_out the exit animation
     * for the current one.
     */
    @JvmStatic
    fun openUpdateRequired(activity: Activity, config: UpdateConfigResponse.ConfigBean) {
        val intent = Intent(activity, NeedUpdateActivity::class.java)
        intent.putExtra("data", config)
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.act_no_anim, R.anim.base_fade_out)
    }

    /**
     * The Uri goes under "data" and is the only extra.
     */
    @JvmStatic
    fun openBigImage(activity: Activity, uri: Uri) {
        val intent = Intent(activity, LookBigImageActivity::class.java).putExtra("data", uri)
        activity.startActivity(intent)
    }

    /**
     * The description goes under "data", with a Long "id" and an Int "action".
     */
    @JvmStatic
    fun openRoomDescEditor(activity: Activity, id: Long, desc: String, action: Int) {
        val intent = Intent(activity, EditRoomDescActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", desc)
        intent.putExtra("action", action)
        activity.startActivity(intent)
    }

    /**
     * putStringArrayListExtra requires an ArrayList, not a general List, so the reader uses
     * getStringArrayListExtra on "data".
     */
    @JvmStatic
    fun openImageList(activity: Activity, urls: java.util.ArrayList<String>, action: Int) {
        val intent: Intent = Intent(activity, LookImagesActivity::class.java)
        intent.putStringArrayListExtra("data", urls)
        intent.putExtra("action", action)
        activity.startActivity(intent)
    }

    /**
     * Same target as openMoment, plus "bool" and "MOMENT_TITLE". The fragment must be attached,
     * since the intent is built from fragment.activity.
     */
    @JvmStatic
    fun openMomentWithTitle(fragment: Fragment, id: Long, title: String, flag: Boolean) {
        val intent = Intent(fragment.activity, MomentActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("bool", flag)
        intent.putExtra("MOMENT_TITLE", title)
        fragment.startActivity(intent)
    }

    /**
     * The fragment version of openAddVolume, with no extras.
     */
    @JvmStatic
    fun openAddVolumeFromFragment(fragment: Fragment) {
        fragment.startActivity(Intent(fragment.activity, AddVolumeActivity::class.java))
    }

    @JvmStatic
    fun openVoiceResultData(activity: Activity, data: AudioResultResponse) {
        val intent = Intent(activity, VoiceResultActivity::class.java)
        intent.putExtra("data", data)
        activity.startActivity(intent)
    }

    /**
     * Passes the id as a Long under "id", built from the fragment's activity.
     */
    @JvmStatic
    fun openLikeList(fragment: Fragment, id: Long) {
        val intent = Intent(fragment.activity, LikeListActivity::class.java)
        intent.putExtra("id", id)
        fragment.startActivity(intent)
    }

    @JvmStatic
    fun openDynamic(context: Context) {
        context.startActivity(Intent(context, DynamicActivity::class.java))
    }

    /**
     * The PropModel goes under "good_model" and the chosen count as an Int under "select_num".
     */
    @JvmStatic
    fun openSendProp(activity: Activity, model: PropModel, selectNum: Int) {
        val intent = Intent(activity, SendPropFriendActivity::class.java)
        intent.putExtra("good_model", model)
        intent.putExtra("select_num", selectNum)
        activity.startActivity(intent)
    }

    /**
     * "fromProp" is set to true here only. The other two ApplyRelation methods do not set it.
     */
    @JvmStatic
    fun openApplyRelationFromProp(activity: Activity, relationState: Int, iconUrl: String, cardId: Int) {
        val intent = Intent(activity, ApplyRelationActivity::class.java)
        intent.putExtra("relationState", relationState)
        intent.putExtra("fromProp", true)
        intent.putExtra("icon", iconUrl)
        intent.putExtra("cardId", cardId)
        activity.startActivity(intent)
    }

    /**
     * niceId may be null and is still put under "niceId". sid goes as a Long.
     */
    @JvmStatic
    fun openApplyRelationWithNice(
        activity: Activity,
        relationState: Int,
        iconUrl: String,
        cardId: Int,
        sid: Long,
        niceId: String?
    ) {
        val intent = Intent(activity, ApplyRelationActivity::class.java)
        intent.putExtra("relationState", relationState)
        intent.putExtra("icon", iconUrl)
        intent.putExtra("cardId", cardId)
        intent.putExtra("sid", sid)
        intent.putExtra("niceId", niceId)
        activity.startActivity(intent)
    }

    /**
     * The title goes under "data" and an Int under "action".
     */
    @JvmStatic
    fun openMoreGame(activity: Activity, title: String, action: Int) {
        val intent = Intent(activity, MoreGameActivity::class.java)
        intent.putExtra("action", action)
        intent.putExtra("data", title)
        activity.startActivity(intent)
    }

    @JvmStatic
    fun openTopicDetail(activity: Context, topic: TopicBean) {
        val intent = Intent(activity, TopicDetailActivity::class.java)
        intent.putExtra("data", topic)
        activity.startActivity(intent)
    }

    /**
     * Same target as openFamilyDetail, plus a FamilyDataModel under "data".
     */
    @JvmStatic
    fun openFamilyDetailWithData(context: Context, id: Long, data: FamilyDataModel) {
        val intent = Intent(context, FamilyDetailActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", data)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openEditFamilyInfo(context: Context, id: Long) {
        val intent = Intent(context, EditFamilyInfoActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * The request code is fixed at 2. index is a Long and flag goes under "bool".
     */
    @JvmStatic
    fun openFamilyNameEditorForResult(context: Activity, id: Long, flag: Boolean, index: Long) {
        val intent = Intent(context, EdFamilyNameActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("index", index)
        intent.putExtra("bool", flag)
        context.startActivityForResult(intent, 2)
    }

    /**
     * When a Kotlin caller omits action, Int.MAX_VALUE is sent. "action" is therefore always
     * present, so the reader cannot tell an omitted value from an explicit one. managerType goes
     * under "data".
     */
    @JvmStatic
    fun openFamilyManager(context: Context, managerType: Int, id: Long, action: Int = Int.MAX_VALUE) {
        val intent = Intent(context, FamilyManagerActivity::class.java)
        intent.putExtra("data", managerType)
        intent.putExtra("id", id)
        intent.putExtra("action", action)
        context.startActivity(intent)
    }

    /**
     * The id goes as a Long and action as an Int.
     */
    @JvmStatic
    fun openFireRecords(context: Context, id: Long, action: Int) {
        val intent = Intent(context, FamilyFireRecordActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("action", action)
        context.startActivity(intent)
    }

    /**
     * The notice model is nullable. A null value is still put under "data".
     */
    @JvmStatic
    fun openFamilyNoticeList(context: Context, id: Long, notice: NoticeModel?) {
        val intent = Intent(context, FamilyNoticeListActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", notice)
        context.startActivity(intent)
    }

    /**
     * model?.content yields null when model is null, so the editor then receives "data" with a
     * null value. The request code is fixed at 1000, and type goes as an Int.
     */
    @JvmStatic
    fun openFamilyNoticeEditorForResult(context: Activity, id: Long, model: NoticeModel?, type: Int) {
        val intent = Intent(context, EdFamilyNoticeActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("data", model?.content)
        intent.putExtra("type", type)
        context.startActivityForResult(intent, 1000)
    }

    @JvmStatic
    fun openFamilyRooms(context: Activity, id: Long) {
        val intent = Intent(context, FamilyRoomListActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    /**
     * The RankTypeRequest goes under "data" as the only extra.
     */
    @JvmStatic
    fun openRankDateList(context: Activity, request: RankTypeRequest) {
        val intent = Intent(context, RankDateListActivity::class.java)
        intent.putExtra("data", request)
        context.startActivity(intent)
    }

    /**
     * "id" and "index" are Longs and "type" is an Int.
     */
    @JvmStatic
    fun openGroupNoticeList(context: Activity, id: Long, type: Int, index: Long) {
        val intent = Intent(context, GroupChatNoticeListActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("index", index)
        context.startActivity(intent)
    }
}

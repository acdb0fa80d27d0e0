/*
 * Declares the app's HTTP endpoints as a Retrofit service. Each abstract method binds one POST
 * path, resolved against the base URL Retrofit is built with. It also names at most one request
 * object, which the registered converter serializes as the body, and the model the response is
 * parsed into. Most methods return a Call whose payload is wrapped in HttpResponse for one object
 * or HttpListResponse for a list; getUser, getUserDetailExt and getUsers instead take a kotlin
 * Continuation, and Retrofit runs them as suspending calls. Many request and payload classes are
 * shared, and several paths are bound by more than one method with different types, so editing a
 * shared class changes every endpoint using it.
 */
package ltd.zucp.happy.http;

import kotlin.coroutines.Continuation;

import ltd.zucp.happy.data.BillInfoModel;
import ltd.zucp.happy.data.CpDetailModel;
import ltd.zucp.happy.data.FamilyBillDetailModel;
import ltd.zucp.happy.data.FamilyDataModel;
import ltd.zucp.happy.data.FamilyGroupChatModel;
import ltd.zucp.happy.data.FamilyGroupChatResult;
import ltd.zucp.happy.data.FamilyNoticeModel;
import ltd.zucp.happy.data.FamilyOrderModel;
import ltd.zucp.happy.data.FamilyRoomInfo;
import ltd.zucp.happy.data.GameItemModel;
import ltd.zucp.happy.data.GameRoomModel;
import ltd.zucp.happy.data.GiftLogListResponse;
import ltd.zucp.happy.data.GroupChatGiftDataModel;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.GroupChatUserRoleModel;
import ltd.zucp.happy.data.GroupNoticeListModel;
import ltd.zucp.happy.data.HammerConfig;
import ltd.zucp.happy.data.HammerResponse;
import ltd.zucp.happy.data.HappyNavModel;
import ltd.zucp.happy.data.HomeCPDataModel;
import ltd.zucp.happy.data.LastRoomRankModel;
import ltd.zucp.happy.data.LoveProveModel;
import ltd.zucp.happy.data.MedalDialogModel;
import ltd.zucp.happy.data.MicChange;
import ltd.zucp.happy.data.MicList;
import ltd.zucp.happy.data.MiniUser;
import ltd.zucp.happy.data.Moment;
import ltd.zucp.happy.data.OfficeNoticeModel;
import ltd.zucp.happy.data.PowerListModel;
import ltd.zucp.happy.data.PresonNewModel;
import ltd.zucp.happy.data.PropModel;
import ltd.zucp.happy.data.RankShowRequest;
import ltd.zucp.happy.data.RelationRankModel;
import ltd.zucp.happy.data.RichChatRoom;
import ltd.zucp.happy.data.RoomAnimalExchangeModel;
import ltd.zucp.happy.data.RoomAnimalGrainModel;
import ltd.zucp.happy.data.RoomAnimalModel;
import ltd.zucp.happy.data.RoomAnimalMyPeakListModel;
import ltd.zucp.happy.data.RoomAnimalOnePeakModel;
import ltd.zucp.happy.data.RoomAnimalOnePeakTopModel;
import ltd.zucp.happy.data.RoomAnimalPrizeNumModel;
import ltd.zucp.happy.data.RoomGroupItem;
import ltd.zucp.happy.data.RoomPKResultItemModel;
import ltd.zucp.happy.data.RoomPKResultModel;
import ltd.zucp.happy.data.RoomRankModel;
import ltd.zucp.happy.data.RoomSimpleInfo;
import ltd.zucp.happy.data.SearchRoomInfo;
import ltd.zucp.happy.data.SearchUserInfo;
import ltd.zucp.happy.data.SystemNoticeModel;
import ltd.zucp.happy.data.TotalRankModel;
import ltd.zucp.happy.data.TrendNoticeModel;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserDetailInfoDataModel;
import ltd.zucp.happy.data.UserMoneyInfo;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.home.HomePageResponse;
import ltd.zucp.happy.data.home.InRoomRequest;
import ltd.zucp.happy.data.home.InRoomResponse;
import ltd.zucp.happy.data.home.LoveWallRequest;
import ltd.zucp.happy.data.home.LoveWallResponse;
import ltd.zucp.happy.data.pk.CreatePKRequest;
import ltd.zucp.happy.data.pk.PKHistoryRequest;
import ltd.zucp.happy.data.pk.PkGiftHistoryRequest;
import ltd.zucp.happy.data.pk.SetRuleRequest;
import ltd.zucp.happy.data.request.AddAudioRequest;
import ltd.zucp.happy.data.request.AddCommentRequest;
import ltd.zucp.happy.data.request.AddOaidRequest;
import ltd.zucp.happy.data.request.AnimalExchangeRequest;
import ltd.zucp.happy.data.request.AnimalMyPeakListRequest;
import ltd.zucp.happy.data.request.AnimalOnePeakRequest;
import ltd.zucp.happy.data.request.AnimalOnePeakTopRequest;
import ltd.zucp.happy.data.request.AnimalPrizeNumRequest;
import ltd.zucp.happy.data.request.AnimalUseGrainRequest;
import ltd.zucp.happy.data.request.ApplyRelationListRequest;
import ltd.zucp.happy.data.request.ApplyRelationRequest;
import ltd.zucp.happy.data.request.ApplyVicePresidentRequest;
import ltd.zucp.happy.data.request.AudioListRequest;
import ltd.zucp.happy.data.request.AudioResultRequest;
import ltd.zucp.happy.data.request.AwardPollRequest;
import ltd.zucp.happy.data.request.BanWordLogRequest;
import ltd.zucp.happy.data.request.BannerRequest;
import ltd.zucp.happy.data.request.BillRequest;
import ltd.zucp.happy.data.request.BuyGiftEnterGroupRequest;
import ltd.zucp.happy.data.request.BuyHammerRequest;
import ltd.zucp.happy.data.request.BuyOrSendGoodsRequest;
import ltd.zucp.happy.data.request.CancellationRequest;
import ltd.zucp.happy.data.request.ChangePasswordRequest;
import ltd.zucp.happy.data.request.CheckNameRequest;
import ltd.zucp.happy.data.request.ClearGiftRequest;
import ltd.zucp.happy.data.request.ClearRoomImMessageRequest;
import ltd.zucp.happy.data.request.CodeLoginRequest;
import ltd.zucp.happy.data.request.CommentLikeRequest;
import ltd.zucp.happy.data.request.CommentListRequest;
import ltd.zucp.happy.data.request.CommentRequest;
import ltd.zucp.happy.data.request.CreateMagicRequest;
import ltd.zucp.happy.data.request.CroupNoticeListRequest;
import ltd.zucp.happy.data.request.DeviceToken;
import ltd.zucp.happy.data.request.EquipGoodRequest;
import ltd.zucp.happy.data.request.ExpandRoomRequest;
import ltd.zucp.happy.data.request.ExpressionRequest;
import ltd.zucp.happy.data.request.FamilyAuditRequest;
import ltd.zucp.happy.data.request.FamilyFidRequest;
import ltd.zucp.happy.data.request.FamilyFireRankRequest;
import ltd.zucp.happy.data.request.FamilyIdPageRequest;
import ltd.zucp.happy.data.request.FamilyIdRequest;
import ltd.zucp.happy.data.request.FamilyInfoChange;
import ltd.zucp.happy.data.request.FamilyNoticePublishRequest;
import ltd.zucp.happy.data.request.FamilyNoticeRequest;
import ltd.zucp.happy.data.request.FamilyReadRequest;
import ltd.zucp.happy.data.request.FamilyRoomBillDateRequest;
import ltd.zucp.happy.data.request.FamilyRoomBillDetailRequest;
import ltd.zucp.happy.data.request.FamilyRoomBillRequest;
import ltd.zucp.happy.data.request.FamilyRoomSearchRequest;
import ltd.zucp.happy.data.request.FamilyUserRemoveRequest;
import ltd.zucp.happy.data.request.FamilyUserRequest;
import ltd.zucp.happy.data.request.FansCountRequest;
import ltd.zucp.happy.data.request.FindPasswordRequest;
import ltd.zucp.happy.data.request.FirstLoginCacheRequest;
import ltd.zucp.happy.data.request.FollowRequest;
import ltd.zucp.happy.data.request.FollowRequestTwo;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.request.GameMatchRequest;
import ltd.zucp.happy.data.request.GamePageRequest;
import ltd.zucp.happy.data.request.GameUrlRequest;
import ltd.zucp.happy.data.request.GetCertBizTokenRequest;
import ltd.zucp.happy.data.request.GetMedalListRequest;
import ltd.zucp.happy.data.request.GetTrendDetailRequest;
import ltd.zucp.happy.data.request.GetUserPermissionRequest;
import ltd.zucp.happy.data.request.GetWearMedalListRequest;
import ltd.zucp.happy.data.request.GiftHistoryRequest;
import ltd.zucp.happy.data.request.GiftLogRequest;
import ltd.zucp.happy.data.request.GiftWallRequest;
import ltd.zucp.happy.data.request.GiveBoxGiftRequest;
import ltd.zucp.happy.data.request.GiveGiftRequest;
import ltd.zucp.happy.data.request.GoodListRequest;
import ltd.zucp.happy.data.request.GroupChatGiftChangeRequest;
import ltd.zucp.happy.data.request.GroupChatGiftDataRequest;
import ltd.zucp.happy.data.request.GroupChatInvitationRequest;
import ltd.zucp.happy.data.request.GroupChatSetNameRequest;
import ltd.zucp.happy.data.request.GroupChatSetNoticeRequest;
import ltd.zucp.happy.data.request.GroupChatUserRequest;
import ltd.zucp.happy.data.request.GroupChatUserRoleRequest;
import ltd.zucp.happy.data.request.GroupEnterRequest;
import ltd.zucp.happy.data.request.GroupGiftChangeRequest;
import ltd.zucp.happy.data.request.GroupListRequest;
import ltd.zucp.happy.data.request.GroupStatusRequest;
import ltd.zucp.happy.data.request.GuardHelpUpMicRequest;
import ltd.zucp.happy.data.request.GuardInfoRequest;
import ltd.zucp.happy.data.request.GuardListInfoRequest;
import ltd.zucp.happy.data.request.GuardUpMicRequest;
import ltd.zucp.happy.data.request.HallSendMessageRequest;
import ltd.zucp.happy.data.request.HammerRankRequest;
import ltd.zucp.happy.data.request.HammerRequest;
import ltd.zucp.happy.data.request.HomeCpAudioListRequest;
import ltd.zucp.happy.data.request.ImRegisterRequest;
import ltd.zucp.happy.data.request.JoinFamilyRequest;
import ltd.zucp.happy.data.request.JoinGameRequest;
import ltd.zucp.happy.data.request.LastRankRequest;
import ltd.zucp.happy.data.request.LevelTypeRequest;
import ltd.zucp.happy.data.request.LikeListVolumeRequest;
import ltd.zucp.happy.data.request.LikeTrendsRequest;
import ltd.zucp.happy.data.request.LikeVolumeRequest;
import ltd.zucp.happy.data.request.LineMicUserRequest;
import ltd.zucp.happy.data.request.LuckyBalanceRequest;
import ltd.zucp.happy.data.request.MineRoomBillRequest;
import ltd.zucp.happy.data.request.NearByUserRequest;
import ltd.zucp.happy.data.request.NiceIdRequest;
import ltd.zucp.happy.data.request.NormalLastIdRequest;
import ltd.zucp.happy.data.request.NormalPageRequest;
import ltd.zucp.happy.data.request.OfficeChatRequest;
import ltd.zucp.happy.data.request.OnePhoneLoginRequest;
import ltd.zucp.happy.data.request.OpenBoxRequest;
import ltd.zucp.happy.data.request.OpenGuardRequest;
import ltd.zucp.happy.data.request.OpenMagicRequest;
import ltd.zucp.happy.data.request.OpenRoomRequest;
import ltd.zucp.happy.data.request.OutGameMicRequest;
import ltd.zucp.happy.data.request.PackageRequest;
import ltd.zucp.happy.data.request.PayInfoRequest;
import ltd.zucp.happy.data.request.PhoneAndPasswordRequest;
import ltd.zucp.happy.data.request.PrizeHistoryRequest;
import ltd.zucp.happy.data.request.PropBuyOrSendRequest;
import ltd.zucp.happy.data.request.PropListRequest;
import ltd.zucp.happy.data.request.PushClickRequest;
import ltd.zucp.happy.data.request.RankListRequest;
import ltd.zucp.happy.data.request.RankTypeRequest;
import ltd.zucp.happy.data.request.ReadyGameRequest;
import ltd.zucp.happy.data.request.RechargeHiMoneyRequest;
import ltd.zucp.happy.data.request.RelationRankListRequest;
import ltd.zucp.happy.data.request.ReportHallMessageRequest;
import ltd.zucp.happy.data.request.ReportRequest;
import ltd.zucp.happy.data.request.RoomAdminRequest;
import ltd.zucp.happy.data.request.RoomBackImageRequest;
import ltd.zucp.happy.data.request.RoomBanMicRequest;
import ltd.zucp.happy.data.request.RoomBanWordRequest;
import ltd.zucp.happy.data.request.RoomCloseRequest;
import ltd.zucp.happy.data.request.RoomCollectRequest;
import ltd.zucp.happy.data.request.RoomCollectSetRequest;
import ltd.zucp.happy.data.request.RoomEnterRequest;
import ltd.zucp.happy.data.request.RoomGameRequest;
import ltd.zucp.happy.data.request.RoomGetUserInfoRequest;
import ltd.zucp.happy.data.request.RoomGiftListRequest;
import ltd.zucp.happy.data.request.RoomHotRequest;
import ltd.zucp.happy.data.request.RoomListRequest;
import ltd.zucp.happy.data.request.RoomManagerDelRequest;
import ltd.zucp.happy.data.request.RoomRecListRequest;
import ltd.zucp.happy.data.request.RoomRequest;
import ltd.zucp.happy.data.request.RoomSendTextMsgRequest;
import ltd.zucp.happy.data.request.RoomSetAdminRequest;
import ltd.zucp.happy.data.request.RoomSetRequest;
import ltd.zucp.happy.data.request.RoomTagsRequest;
import ltd.zucp.happy.data.request.RoomToneRequest;
import ltd.zucp.happy.data.request.RoomUserToDetailRequest;
import ltd.zucp.happy.data.request.SearchRequest;
import ltd.zucp.happy.data.request.SelectRoomGameRequest;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.request.SendMoment;
import ltd.zucp.happy.data.request.SendVerifyCodeRequest;
import ltd.zucp.happy.data.request.SetBlackStatusRequest;
import ltd.zucp.happy.data.request.SetCpInfoRequest;
import ltd.zucp.happy.data.request.SetHiddenLocationRequest;
import ltd.zucp.happy.data.request.SignCommitRequest;
import ltd.zucp.happy.data.request.SignGiftListRequest;
import ltd.zucp.happy.data.request.TabRequest;
import ltd.zucp.happy.data.request.ThirdPartyBindRequest;
import ltd.zucp.happy.data.request.ThirdPartyLoginRequest;
import ltd.zucp.happy.data.request.ThirdPartyUnbindRequest;
import ltd.zucp.happy.data.request.TopicRequest;
import ltd.zucp.happy.data.request.TopicTrendsListRequest;
import ltd.zucp.happy.data.request.TrendsListRequest;
import ltd.zucp.happy.data.request.TurnoverRequest;
import ltd.zucp.happy.data.request.UnionNoticeReadRequest;
import ltd.zucp.happy.data.request.UnionNoticeRequest;
import ltd.zucp.happy.data.request.UpdateLocationRequest;
import ltd.zucp.happy.data.request.UpdateProfileRequest;
import ltd.zucp.happy.data.request.UsePropsCardRequest;
import ltd.zucp.happy.data.request.UserDetailInfoRequest;
import ltd.zucp.happy.data.request.UserIDRequest;
import ltd.zucp.happy.data.request.UserInviteCodeRequest;
import ltd.zucp.happy.data.request.UserMomentRequest;
import ltd.zucp.happy.data.request.UserRelationRequest;
import ltd.zucp.happy.data.request.UserRequest;
import ltd.zucp.happy.data.request.UserSetBanWordRequest;
import ltd.zucp.happy.data.request.UserVerifyCertRequest;
import ltd.zucp.happy.data.request.UsersRequest;
import ltd.zucp.happy.data.request.VerifyCodeRequest;
import ltd.zucp.happy.data.request.VisitorRoomRequest;
import ltd.zucp.happy.data.request.WearMedalRequest;
import ltd.zucp.happy.data.response.AddAudioResponse;
import ltd.zucp.happy.data.response.AddCommentResponse;
import ltd.zucp.happy.data.response.AddLikeResponse;
import ltd.zucp.happy.data.response.AppConfigResponse;
import ltd.zucp.happy.data.response.AudioListResponse;
import ltd.zucp.happy.data.response.AudioResultResponse;
import ltd.zucp.happy.data.response.AudioTextListResponse;
import ltd.zucp.happy.data.response.BanWordLogResponse;
import ltd.zucp.happy.data.response.BannerResponse;
import ltd.zucp.happy.data.response.CPDetailResponse;
import ltd.zucp.happy.data.response.CertificationResponse;
import ltd.zucp.happy.data.response.ChatOfficeResponse;
import ltd.zucp.happy.data.response.CheckNameResponse;
import ltd.zucp.happy.data.response.CommentListResponse;
import ltd.zucp.happy.data.response.CommentResponse;
import ltd.zucp.happy.data.response.CpDetailResponse;
import ltd.zucp.happy.data.response.CpGloryResponse;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.ExpandRoomResponse;
import ltd.zucp.happy.data.response.FamilyDayActiveModel;
import ltd.zucp.happy.data.response.FamilyFireRankModel;
import ltd.zucp.happy.data.response.FamilyManagerListResponse;
import ltd.zucp.happy.data.response.FamilyUserResponse;
import ltd.zucp.happy.data.response.FansAndFollowListResponse;
import ltd.zucp.happy.data.response.FirstCacheResponse;
import ltd.zucp.happy.data.response.FriendCountResponse;
import ltd.zucp.happy.data.response.FriendListResponse;
import ltd.zucp.happy.data.response.GameHomeResponse;
import ltd.zucp.happy.data.response.GameInfo;
import ltd.zucp.happy.data.response.GameUrlResponse;
import ltd.zucp.happy.data.response.GetCertBizTokenResponse;
import ltd.zucp.happy.data.response.GetHonorListResponse;
import ltd.zucp.happy.data.response.GetWearMedalListResponse;
import ltd.zucp.happy.data.response.GiftHistoryResponse;
import ltd.zucp.happy.data.response.GiftListResponse;
import ltd.zucp.happy.data.response.GiftWallResponse;
import ltd.zucp.happy.data.response.GoodListResponse;
import ltd.zucp.happy.data.response.GuardInfoResponse;
import ltd.zucp.happy.data.response.GuardPriceResponse;
import ltd.zucp.happy.data.response.HallTopMessageResponse;
import ltd.zucp.happy.data.response.HammerListResponse;
import ltd.zucp.happy.data.response.HttpListResponse;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.ImRegisterResponse;
import ltd.zucp.happy.data.response.InFamilyResponse;
import ltd.zucp.happy.data.response.IncomeResponse;
import ltd.zucp.happy.data.response.InviteUserList;
import ltd.zucp.happy.data.response.LikeListVolumeResponse;
import ltd.zucp.happy.data.response.LikeVolumeResponse;
import ltd.zucp.happy.data.response.LoginData;
import ltd.zucp.happy.data.response.LuckyBalanceResponse;
import ltd.zucp.happy.data.response.LuckyHistoryListResponse;
import ltd.zucp.happy.data.response.MagicGiftModel;
import ltd.zucp.happy.data.response.MagicRecordResponse;
import ltd.zucp.happy.data.response.MineLevelResponse;
import ltd.zucp.happy.data.response.MineRankPosResponse;
import ltd.zucp.happy.data.response.MineRoomListResponse;
import ltd.zucp.happy.data.response.MomentDetailResponse;
import ltd.zucp.happy.data.response.MyAttrInfo;
import ltd.zucp.happy.data.response.MyGroupListResponse;
import ltd.zucp.happy.data.response.MyInviteCode;
import ltd.zucp.happy.data.response.NearByResponse;
import ltd.zucp.happy.data.response.NewUserInfoResponse;
import ltd.zucp.happy.data.response.NoticeModel;
import ltd.zucp.happy.data.response.OSSTokenResponse;
import ltd.zucp.happy.data.response.OpenMagicBoxResponse;
import ltd.zucp.happy.data.response.OpenMagicBoxResult;
import ltd.zucp.happy.data.response.OpenRoom;
import ltd.zucp.happy.data.response.PackageListResponse;
import ltd.zucp.happy.data.response.PayInfoResponse;
import ltd.zucp.happy.data.response.PayTypeResponse;
import ltd.zucp.happy.data.response.RankShowResponse;
import ltd.zucp.happy.data.response.RankTypeItem;
import ltd.zucp.happy.data.response.RelationResponse;
import ltd.zucp.happy.data.response.RoomAdminResponse;
import ltd.zucp.happy.data.response.RoomBanWordResponse;
import ltd.zucp.happy.data.response.RoomBaseInfoResponse;
import ltd.zucp.happy.data.response.RoomExpressionResponse;
import ltd.zucp.happy.data.response.RoomGameListResponse;
import ltd.zucp.happy.data.response.RoomGiftListResponse;
import ltd.zucp.happy.data.response.RoomGroupNoticeResponse;
import ltd.zucp.happy.data.response.RoomHotResponse;
import ltd.zucp.happy.data.response.RoomListModel;
import ltd.zucp.happy.data.response.RoomListNavModel;
import ltd.zucp.happy.data.response.RoomRecUserListResponse;
import ltd.zucp.happy.data.response.RoomSetResponse;
import ltd.zucp.happy.data.response.RoomSoundEffect;
import ltd.zucp.happy.data.response.RoomTagsResponse;
import ltd.zucp.happy.data.response.RoomToneResponse;
import ltd.zucp.happy.data.response.RoomUserResponse;
import ltd.zucp.happy.data.response.RoomUserToDetailResponse;
import ltd.zucp.happy.data.response.SendHallMessageResponse;
import ltd.zucp.happy.data.response.SendVerifyCodeResponse;
import ltd.zucp.happy.data.response.SetRoomBgImageResponse;
import ltd.zucp.happy.data.response.SignCommitResponse;
import ltd.zucp.happy.data.response.SignGiftResponse;
import ltd.zucp.happy.data.response.SignTodayState;
import ltd.zucp.happy.data.response.SignUserResponse;
import ltd.zucp.happy.data.response.SortMicListResponse;
import ltd.zucp.happy.data.response.ThirdBindInfoResponse;
import ltd.zucp.happy.data.response.TopicListResponse;
import ltd.zucp.happy.data.response.TurnoverResponse;
import ltd.zucp.happy.data.response.UnionNoticeResponse;
import ltd.zucp.happy.data.response.UpdateConfigResponse;
import ltd.zucp.happy.data.response.UsedHammerResponse;
import ltd.zucp.happy.data.response.UserDetailExtResponse;
import ltd.zucp.happy.data.response.UserIsInGroupResponse;
import ltd.zucp.happy.data.response.UserResponse;
import ltd.zucp.happy.data.response.UserRoomListResponse;
import ltd.zucp.happy.data.response.Users;
import ltd.zucp.happy.data.response.VerifyCodeData;
import ltd.zucp.happy.data.response.VisitorRoomListResponse;
import ltd.zucp.happy.family.FireRecordModel;
import ltd.zucp.happy.family.UserFamilyWarpModel;
import ltd.zucp.happy.family.rank.FamilyRankModel;
import ltd.zucp.happy.gift.BoxGiftModel;
import ltd.zucp.happy.gold.GoldBillModel;
import ltd.zucp.happy.mine.happymoney.MineRoomInfoModel;
import ltd.zucp.happy.mine.happymoney.RoomBillModel;
import ltd.zucp.happy.room.RecommendRankModel;
import ltd.zucp.happy.room.RoomListDataModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit.create builds the implementation as a dynamic proxy. The proxy parses a method's
 * annotations and generic return type on its first invocation and caches the result, so a
 * malformed declaration surfaces as an exception on the first call of that method rather than at
 * startup, unless Retrofit is built with validateEagerly. Static members are not routed through
 * the proxy.
 */
public interface Api {
    /**
     * Interface fields are implicitly public static final, so this runs exactly once, during Api's
     * class initialization. Because initialize returns true unconditionally, the field reads true
     * whenever it can be read at all. It is not a compile-time constant, so reading it from
     * another class triggers that initialization instead of being inlined by javac.
     */
    boolean initialized = initialize();

    // Loads the holder class as soon as the interface is initialized.
    static boolean initialize() {
        // Reading INSTANCE is a static field access on InstanceHolder, which makes the JVM run
        // InstanceHolder's class initialization if it has not run yet. The local variable only
        // serves to perform that read.
        InstanceHolder holder = InstanceHolder.INSTANCE;
        // Returns true unconditionally. An error thrown while initializing InstanceHolder would
        // propagate out of this call rather than turning into false.
        return true;
    }

    @POST("api/CommonService/RegisterDeviceToken")
    Call<HttpResponse<Empty>> registerDeviceToken(@Body DeviceToken deviceToken);

    /**
     * Posts to api/user/modify and parses the payload into User. changeSelfInfo posts to the
     * separate api/userInfo/UserModify and gets only an Empty-typed payload, so the two are not
     * interchangeable even though both edit profile data.
     */
    @POST("api/user/modify")
    Call<HttpResponse<User>> updateProfile(@Body UpdateProfileRequest updateProfileRequest);

    /**
     * CodeLoginRequest is also the body of bindPhone, changePhone and checkVerifyCode. A field
     * added to that class is therefore sent to all four paths.
     */
    @POST("api/UnLoginService/LoginOrRegisterByPhone")
    Call<HttpResponse<LoginData>> phoneLogin(@Body CodeLoginRequest phoneLoginRequest);

    /**
     * ThirdPartyLoginRequest is also the body of bindThirdBindInfo, which posts to a different
     * path. Changes to its fields affect both the login and the bind request.
     */
    @POST("api/UnLoginService/ThirdPartyLogin")
    Call<HttpResponse<LoginData>> thirdPartyLogin(@Body ThirdPartyLoginRequest thirdPartyLoginRequest);

    /**
     * LoginData is the payload type for all four login methods and for bindThirdLogin. Those five
     * responses are all parsed by the same model, so a field missing from one server response
     * simply stays at its default in that model.
     */
    @POST("api/UnLoginService/LoginOrRegisterByOnePhone")
    Call<HttpResponse<LoginData>> onePhoneLogin(@Body OnePhoneLoginRequest onePhoneLoginRequest);

    @POST("api/UnLoginService/PhoneLogin")
    Call<HttpResponse<LoginData>> phonePasswordLogin(@Body PhoneAndPasswordRequest phoneAndPasswordRequest);

    @POST("api/userInfo/ThirdPartyLoginBindPhone")
    Call<HttpResponse<Empty>> bindPhone(@Body CodeLoginRequest codeLoginRequest);

    /**
     * Shares the ThirdPartyBind path with bindThirdLogin. Retrofit sends whatever body type the
     * chosen method declares, and parses into that method's payload type: ThirdBindInfoResponse
     * here, LoginData there. Pick the method by which payload the caller needs.
     */
    @POST("api/ThirdParty/ThirdPartyBind")
    Call<HttpResponse<ThirdBindInfoResponse>> bindThirdBindInfo(@Body ThirdPartyLoginRequest bindRequest);

    @POST("api/ThirdParty/ThirdPartyBind")
    Call<HttpResponse<LoginData>> bindThirdLogin(@Body ThirdPartyBindRequest thirdPartyBindRequest);

    /**
     * Unbinding uses its own ThirdPartyUnbindRequest and returns an Empty-typed payload. Success
     * is read from the HttpResponse wrapper itself.
     */
    @POST("api/ThirdParty/ThirdPartyReleaseBind")
    Call<HttpResponse<Empty>> unbindThirdBindInfo(@Body ThirdPartyUnbindRequest unbindRequest);

    /**
     * Uses the list wrapper, so the caller receives the bound accounts as a list of
     * ThirdBindInfoResponse rather than one object. The Empty argument still has to be passed; the
     * converter serializes whatever that object contains.
     */
    @POST("api/ThirdParty/GetMyThirdPartyBind")
    Call<HttpListResponse<ThirdBindInfoResponse>> getMineThirdBindInfo(@Body Empty empty);

    @POST("api/userInfo/ChangePhone")
    Call<HttpResponse<Empty>> changePhone(@Body CodeLoginRequest codeLoginRequest);

    /**
     * The path casing differs between groups here: api/account here and in the next calls,
     * api/Account in getGoldBillList. Retrofit sends each path exactly as written, so matching a
     * server route depends on how the server treats case.
     */
    @POST("api/account/FindAccountOne")
    Call<HttpResponse<UserMoneyInfo>> getUserMoney(@Body Empty empty);

    /**
     * BillRequest is the body of getBillDayList, getDiBillList and getHiBillList. The last two
     * also share BillInfoModel as their list item, so one model serves both bill lists.
     */
    @POST("api/account/DiBillDayList")
    Call<HttpListResponse<IncomeResponse>> getBillDayList(@Body BillRequest billRequest);

    @POST("api/account/billDiList")
    Call<HttpListResponse<BillInfoModel>> getDiBillList(@Body BillRequest billRequest);

    @POST("api/account/billHiList")
    Call<HttpListResponse<BillInfoModel>> getHiBillList(@Body BillRequest billRequest);

    @POST("api/account/Exchange")
    Call<HttpResponse<Empty>> rechargeHiMoney(@Body RechargeHiMoneyRequest exchangeRequest);

    /**
     * Unlike the bill calls above, this one pages with NormalPageRequest and parses items into
     * GoldBillModel, a type that lives outside the data package.
     */
    @POST("api/Account/BillGoldList")
    Call<HttpListResponse<GoldBillModel>> getGoldBillList(@Body NormalPageRequest normalPageRequest);

    @POST("api/userInfo/UserModify")
    Call<HttpResponse<Empty>> changeSelfInfo(@Body SelfInfoChangeRequest selfInfoChangeRequest);

    /**
     * Shares the GetPhoneCode path with sendVerifyCodeToPhone. The two differ in body class and in
     * payload type, Empty here and SendVerifyCodeResponse there, so the choice decides what the
     * caller can read back.
     */
    @POST("api/UnLoginService/GetPhoneCode")
    Call<HttpResponse<Empty>> sendVerifyCode(@Body VerifyCodeRequest verifyCodeRequest);

    @POST("api/UnLoginService/GetPhoneCode")
    Call<HttpResponse<SendVerifyCodeResponse>> sendVerifyCodeToPhone(@Body SendVerifyCodeRequest sendVerifyCodeRequest);

    @POST("api/UnLoginService/FindPassword")
    Call<HttpResponse<Empty>> findPassword(@Body FindPasswordRequest findPasswordRequest);

    @POST("api/UnLoginService/LoginOut")
    Call<HttpResponse<String>> loginOut();

    /**
     * Reuses CodeLoginRequest as its body and parses the payload into VerifyCodeData. This is the
     * only one of the four CodeLoginRequest methods with a non-Empty payload.
     */
    @POST("api/UnLoginService/CheckPhoneVerifyCode")
    Call<HttpResponse<VerifyCodeData>> checkVerifyCode(@Body CodeLoginRequest verifyCodeRequest);

    @POST("api/userInfo/ResetPassWord")
    Call<HttpResponse<Empty>> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("api/CommonService/SysNotices")
    Call<HttpListResponse<SystemNoticeModel>> getSystemNoticeList(@Body NormalPageRequest normalPageRequest);

    @POST("api/room/roomOpen")
    Call<HttpResponse<OpenRoom>> roomOpen(@Body OpenRoomRequest openRoomRequest);

    @POST("api/room/roomListNav")
    Call<HttpResponse<RoomListNavModel>> getRoomListNav(@Body TabRequest tabRequest);

    /**
     * The payload type is RoomCloseRequest, the same class used as the body. The server's reply is
     * therefore deserialized into the request class, and renaming one of its fields changes both
     * what is sent and what is read back.
     */
    @POST("api/room/roomClose")
    Call<HttpResponse<RoomCloseRequest>> roomClose(@Body RoomCloseRequest closeRequest);

    /**
     * Shares api/room/rankingList and RankListRequest with getRankList. This method parses items
     * as RoomRankModel, the other as TotalRankModel, so the same response can be read through
     * either model.
     */
    @POST("api/room/rankingList")
    Call<HttpListResponse<RoomRankModel>> getRoomRankList(@Body RankListRequest rankListRequest);

    @POST("api/userInfo/CheckNickName")
    Call<HttpResponse<CheckNameResponse>> checkNickname(@Body CheckNameRequest checkNameRequest);

    /**
     * cancelAccount posts to api/userInfo and activeCancelAccount to api/UserInfo. Casing is kept
     * verbatim in each request.
     */
    @POST("api/userInfo/CancelAccount")
    Call<HttpResponse<Empty>> cancelAccount(@Body CancellationRequest cancellationRequest);

    @POST("api/UserInfo/ActiveCancelAccount")
    Call<HttpResponse<Empty>> activeCancelAccount(@Body Empty empty);

    @POST("api/room/roomTagList")
    Call<HttpResponse<RoomTagsResponse>> getRoomTags(@Body RoomTagsRequest roomTagsRequest);

    /**
     * Posts to roomOne and returns the RichChatRoom model. It is the only room-entry call here
     * that yields that type.
     */
    @POST("api/room/roomOne")
    Call<HttpResponse<RichChatRoom>> roomEnter(@Body RoomEnterRequest roomEnterRequest);

    @POST("api/UnLoginService/GetAliyunOSSToken")
    Call<HttpResponse<OSSTokenResponse>> getOSSToken(@Body Empty empty);

    @POST("api/room/roomSet")
    Call<HttpResponse<RoomSetResponse>> roomSet(@Body RoomSetRequest roomSetRequest);

    @POST("api/Banner/QueryBanner")
    Call<HttpResponse<BannerResponse>> getBannerUrl(@Body BannerRequest bannerRequest);

    @POST("api/Banner/QueryNotice")
    Call<HttpListResponse<OfficeNoticeModel>> getOfficeList(@Body NormalPageRequest pageRequest);

    /**
     * This gift-list path is parameterized by RoomGiftListRequest and parsed into
     * RoomGiftListResponse. getGiftList and getExpressGiftList, by contrast, share
     * GiftListResponse and take an Empty body.
     */
    @POST("api/GiftService/RoomGiftRecordLastID")
    Call<HttpResponse<RoomGiftListResponse>> getRoomGiftList(@Body RoomGiftListRequest roomGiftListRequest);

    @POST("api/GiftService/GetGiftList")
    Call<HttpResponse<GiftListResponse>> getGiftList(@Body Empty empty);

    @POST("api/GiftService/GetGiftExpressList")
    Call<HttpResponse<GiftListResponse>> getExpressGiftList(@Body Empty empty);

    /**
     * Posts to GameService/GetGameList, while getGameList posts to GameCenter/GetGameList. They
     * are different services with different item models, GameItemModel and GameInfo, and
     * getMoreGameList alone takes a paging-style request.
     */
    @POST("api/GameService/GetGameList")
    Call<HttpListResponse<GameItemModel>> getMoreGameList(@Body GamePageRequest gamePageRequest);

    @POST("api/GiftService/GetGiftRoomList")
    Call<HttpResponse<GiftWallResponse>> getGiftWallList(@Body GiftWallRequest giftWallRequest);

    @POST("api/GiftService/GetGiftLogList")
    Call<HttpListResponse<GiftLogListResponse>> getGiftLogListData(@Body GiftLogRequest giftLogRequest);

    /**
     * Gifts a user received in a room, newest first (GiftHistoryDialog). Declared from its caller:
     * the first commit imports the request and response types but had no method for them.
     */
    @POST("api/GiftService/GetUserGiftHistory")
    Call<HttpListResponse<GiftHistoryResponse>> getGiftHistoryList(@Body GiftHistoryRequest giftHistoryRequest);

    @POST("api/GameService/GetGameOne")
    Call<HttpResponse<GameUrlResponse>> getGameUrl(@Body GameUrlRequest gameUrlRequest);

    @POST("api/GameService/GetGameHome")
    Call<HttpResponse<GameHomeResponse>> getGameHomeList(@Body Empty empty);

    @POST("api/GameCenter/GetGameList")
    Call<HttpListResponse<GameInfo>> getGameList(@Body Empty empty);

    @POST("api/room/SmallGameList")
    Call<HttpListResponse<GameRoomModel>> getGameRoomList(@Body Empty empty);

    @POST("api/GameCenter/GetRoomGameList")
    Call<HttpResponse<RoomGameListResponse>> getRoomGameList(@Body RoomGameRequest roomGameRequest);

    /**
     * SelectRoomGameRequest is the body of both selectRoomGame and endGame, and JoinGameRequest is
     * shared by joinGame and beginGame. Adding a field to either class sends it to both paths.
     */
    @POST("api/GameCenter/SelectGame")
    Call<HttpResponse<Empty>> selectRoomGame(@Body SelectRoomGameRequest selectRoomGameRequest);

    @POST("api/GameCenter/JoinGame")
    Call<HttpResponse<Empty>> joinGame(@Body JoinGameRequest joinGameRequest);

    @POST("api/GameCenter/PrepareGame")
    Call<HttpResponse<Empty>> prepareGame(@Body ReadyGameRequest readyGameRequest);

    @POST("api/GameCenter/BeginGame")
    Call<HttpResponse<Empty>> beginGame(@Body JoinGameRequest joinGameRequest);

    @POST("api/GameCenter/EndGame")
    Call<HttpResponse<Empty>> endGame(@Body SelectRoomGameRequest selectRoomGameRequest);

    @POST("api/GameCenter/GameDown")
    Call<HttpResponse<Empty>> downGameMic(@Body OutGameMicRequest outGameMicRequest);

    /**
     * exitGame and leaveGame post to different paths, ExitGame and ExitPlayingGame. Both take an
     * Empty body and return an Empty-typed payload.
     */
    @POST("api/GameCenter/ExitGame")
    Call<HttpResponse<Empty>> exitGame(@Body Empty empty);

    @POST("api/GameCenter/ExitPlayingGame")
    Call<HttpResponse<Empty>> leaveGame(@Body Empty empty);

    /**
     * addBlack and deleteBlack take FollowRequestTwo, as does addFollow. deleteFollow takes
     * FollowRequest instead, so adding and removing a follow serialize different classes.
     */
    @POST("api/black/blackAdd")
    Call<HttpResponse<Empty>> addBlack(@Body FollowRequestTwo followRequestTwo);

    /**
     * Overloaded with the getBlackList that posts to api/room/roomBlackList. Java picks the
     * overload by the argument's static type at compile time. Passing a FriendListRequest reaches
     * api/black/blackList, and passing a RoomBanWordRequest reaches the room path with a different
     * payload type.
     */
    @POST("api/black/blackList")
    Call<HttpResponse<FansAndFollowListResponse>> getBlackList(@Body FriendListRequest followListRequest);

    @POST("api/black/blackDelete")
    Call<HttpResponse<Empty>> deleteBlack(@Body FollowRequestTwo followRequestTwo);

    /**
     * FansAndFollowListResponse is the payload of getBlackList (this overload), getVisitList and
     * getFansList. FriendCountResponse is shared by getVisitCount, getFansCount and
     * getFriendsCount.
     */
    @POST("api/browse/browseList")
    Call<HttpResponse<FansAndFollowListResponse>> getVisitList(@Body FriendListRequest friendListRequest);

    @POST("api/browse/browseCount")
    Call<HttpResponse<FriendCountResponse>> getVisitCount(@Body FansCountRequest fansCountRequest);

    @POST("api/browse/browseClear")
    Call<HttpResponse<Empty>> clearVisitList(@Body Empty empty);

    @POST("api/follow/FollowList")
    Call<HttpResponse<FansAndFollowListResponse>> getFansList(@Body FriendListRequest followListRequest);

    @POST("api/follow/FollowCount")
    Call<HttpResponse<FriendCountResponse>> getFansCount(@Body FansCountRequest fansCountRequest);

    @POST("api/follow/FollowAdd")
    Call<HttpResponse<Empty>> addFollow(@Body FollowRequestTwo followRequestTwo);

    @POST("api/follow/FollowDelete")
    Call<HttpResponse<Empty>> deleteFollow(@Body FollowRequest followRequest);

    @POST("api/FriendService/FriendList")
    Call<HttpResponse<FriendListResponse>> getFriendsList(@Body FriendListRequest followListRequest);

    /**
     * Unlike getVisitCount and getFansCount, which take FansCountRequest, the friend count takes
     * an Empty body.
     */
    @POST("api/FriendService/FriendCount")
    Call<HttpResponse<FriendCountResponse>> getFriendsCount(@Body Empty empty);

    @POST("api/GiftService/GiveGift")
    Call<HttpResponse<Empty>> giveGift(@Body GiveGiftRequest giveGiftRequest);

    @POST("api/AudioAppreciateService/AudioAdd")
    Call<HttpResponse<AddAudioResponse>> addAudio(@Body AddAudioRequest addAudioRequest);

    /**
     * Reads into HammerResponse, while updateHammerConfig sends the HammerConfig model itself as
     * the body. The write therefore serializes exactly the fields HammerConfig declares.
     */
    @POST("api/UserInfo/GetUserConfig")
    Call<HttpResponse<HammerResponse>> getHammerConfig(@Body HammerRequest hammerRequest);

    @POST("api/UserInfo/UpdateUserConfig")
    Call<HttpResponse<Empty>> updateHammerConfig(@Body HammerConfig hammerConfig);

    /**
     * GroupChatGiftDataRequest is the body of onGroupChatRoomDismiss, onGroupChatRoomQuit and
     * getFamilyOrRoomIntoGift.
     */
    @POST("api/GroupChat/GroupChatRoomDismiss")
    Call<HttpResponse<Empty>> onGroupChatRoomDismiss(@Body GroupChatGiftDataRequest dataRequest);

    @POST("api/GroupChat/GroupChatRoomQuit")
    Call<HttpResponse<Empty>> onGroupChatRoomQuit(@Body GroupChatGiftDataRequest dataRequest);

    /**
     * Reuses UnionNoticeRequest, the same body getUnionNoticeStatus sends to a GroupChat path.
     */
    @POST("api/room/FamilyUserIsExist")
    Call<HttpResponse<InFamilyResponse>> checkIsInFamilyGroup(@Body UnionNoticeRequest unionNoticeRequest);

    @POST("api/GroupChat/MyGroupChat")
    Call<HttpResponse<MyGroupListResponse>> getMyGroupList(@Body Empty empty);

    @POST("api/room/myRoom")
    Call<HttpResponse<MineRoomListResponse>> getMineRoomList(@Body Empty empty);

    /**
     * Posts to myRoomProp with a UserRequest but parses into the same MineRoomListResponse as
     * getMineRoomList. Callers can render both results with one model.
     */
    @POST("api/room/myRoomProp")
    Call<HttpResponse<MineRoomListResponse>> getUserHotRoomList(@Body UserRequest userRequest);

    @POST("api/room/OwnerRoom")
    Call<HttpListResponse<MineRoomInfoModel>> getMineOwnerRoom(@Body UserIDRequest userIDRequest);

    @POST("api/MedalService/GetMedalUserTileList")
    Call<HttpResponse<MedalDialogModel>> getMedalDialogList(@Body UserIDRequest userIDRequest);

    @POST("api/UserInfo/UserInRoomList")
    Call<HttpListResponse<InRoomResponse>> getInRoomUser(@Body InRoomRequest inRoomRequest);

    @POST("api/GiftService/GetGiftExpressWallList")
    Call<HttpListResponse<LoveWallResponse>> getLoveWallData(@Body LoveWallRequest loveWallRequest);

    /**
     * Shares RankingMysqlListThird and LastRankRequest with getLastRoomRankData. The item model,
     * TotalRankModel here and LastRoomRankModel there, is the only difference between the two
     * declarations.
     */
    @POST("api/ranking/RankingMysqlListThird")
    Call<HttpListResponse<TotalRankModel>> getLastRankData(@Body LastRankRequest lastRankRequest);

    @POST("api/ranking/RankingMysqlListThird")
    Call<HttpListResponse<LastRoomRankModel>> getLastRoomRankData(@Body LastRankRequest lastRankRequest);

    @POST("api/room/rankingList")
    Call<HttpListResponse<TotalRankModel>> getRankList(@Body RankListRequest rankListRequest);

    @POST("api/room/RankingThirdBanner")
    Call<HttpListResponse<RecommendRankModel>> getRankBannerUrl(@Body Empty empty);

    @POST("api/ranking/RankingMysqlList")
    Call<HttpListResponse<RankTypeItem>> getRankTypeListByDate(@Body RankTypeRequest rankTypeRequest);

    @POST("api/CommonService/GetHomePageInfo")
    Call<HttpResponse<HomePageResponse>> getHomePageData(@Body Empty empty);

    @POST("api/CommonService/GetMainConfig_20211021")
    Call<HttpResponse<HomeCPDataModel>> getCPDataBannerList(@Body HomeCpAudioListRequest homeCpAudioListRequest);

    /**
     * NearByUserRequest and NearByResponse are shared with getNearbyNewUserList, which posts to
     * GetNearNewPeopleByPage.
     */
    @POST("api/userInfo/GetNearPeopleByPage")
    Call<HttpResponse<NearByResponse>> getNearByUsers(@Body NearByUserRequest nearByUserRequest);

    /**
     * RoomRecUserList3 and RoomRecUserList return the same RoomRecUserListResponse, and both take
     * an Empty body.
     */
    @POST("api/room/RoomRecUserList3")
    Call<HttpResponse<RoomRecUserListResponse>> getNearbyTop3RecUser(@Body Empty empty);

    @POST("api/room/RoomRecUserList")
    Call<HttpResponse<RoomRecUserListResponse>> queryRoomRecUserList(@Body Empty empty);

    @POST("api/FriendService/FriendRelationRank")
    Call<HttpResponse<FriendListResponse>> getUserRelationList(@Body UserRelationRequest userRelationRequest);

    @POST("api/MedalService/GetMedalList")
    Call<HttpResponse<GetHonorListResponse>> getMedalList(@Body GetMedalListRequest getMedalListRequest);

    @POST("api/MedalService/MedalSetUpOne")
    Call<HttpResponse<Empty>> wearMedal(@Body WearMedalRequest wearMedalRequest);

    @POST("api/MedalService/MedalSetDownOne")
    Call<HttpResponse<Empty>> cancelWearMedal(@Body WearMedalRequest wearMedalRequest);

    @POST("api/MedalService/GetWearMedalList")
    Call<HttpResponse<GetWearMedalListResponse>> getWearMedalList(@Body GetWearMedalListRequest getWearMedalList);

    /**
     * A trailing kotlin.coroutines.Continuation parameter with an Object return is how Retrofit
     * recognizes a suspending method. From Kotlin it suspends until the response arrives and
     * yields the HttpResponse directly. A non-2xx status resumes the coroutine with an
     * HttpException rather than a value.
     */
    @POST("api/UserInfo/GetUserInfo")
    Object getUser(@Body UserRequest userRequest, Continuation<? super HttpResponse<UserResponse>> continuation);

    @POST("api/UserInfo/GetUserPersonChatInfo")
    Call<HttpResponse<NewUserInfoResponse>> getUserInfoNew(@Body UserRequest userRequest);

    /**
     * getRelationRankList and getFriendRelationRankWeekList share RelationRankListRequest and the
     * RelationRankModel item type, and differ only in path.
     */
    @POST("api/FriendService/FriendRelationRankList")
    Call<HttpListResponse<RelationRankModel>> getRelationRankList(@Body RelationRankListRequest relationRankListRequest);

    @POST("api/FriendService/FriendRelationRankWeekList")
    Call<HttpListResponse<RelationRankModel>> getFriendRelationRankWeekList(
        @Body RelationRankListRequest relationRankListRequest);

    /**
     * Overloaded with getCpDetail(Empty), which posts to api/UserInfo/GetUserCPDetail and parses
     * into CPDetailResponse. The compile-time argument type selects both the path and the payload
     * model.
     */
    @POST("api/FriendService/FriendRelationCPDetail")
    Call<HttpResponse<CpDetailModel>> getCpDetail(@Body UserIDRequest userIDRequest);

    @POST("api/UserInfo/GetUserCPDetail")
    Call<HttpResponse<CPDetailResponse>> getCpDetail(@Body Empty empty);

    @POST("api/FriendService/GetCPLoveHistory")
    Call<HttpResponse<LoveProveModel>> getCPLoveHistoryList(@Body UserIDRequest userIDRequest);

    /**
     * RoomBanWordRequest and RoomBanWordResponse serve both the ban-word list and the room
     * blacklist. BanWordLogRequest and BanWordLogResponse serve both logs, so those four methods
     * move together when these classes change.
     */
    @POST("api/room/roomBanWordList")
    Call<HttpResponse<RoomBanWordResponse>> getBanWordList(@Body RoomBanWordRequest roomBanWordRequest);

    @POST("api/room/roomBanWordLog")
    Call<HttpResponse<BanWordLogResponse>> getBanWordLog(@Body BanWordLogRequest banWordLogRequest);

    @POST("api/room/roomBlackList")
    Call<HttpResponse<RoomBanWordResponse>> getBlackList(@Body RoomBanWordRequest roomBanWordRequest);

    @POST("api/room/roomBlackLog")
    Call<HttpResponse<BanWordLogResponse>> getBlackLogList(@Body BanWordLogRequest banWordLogRequest);

    @POST("api/CommonService/GetLevelInfoByType")
    Call<HttpResponse<MineLevelResponse>> getLevelInfoList(@Body LevelTypeRequest levelTypeRequest);

    /**
     * SortMicListResponse is the payload of this call, getSortMicList, getRoomGuardInviteMicList
     * and getGuardInfo.
     */
    @POST("api/room/RoomUserLineList")
    Call<HttpResponse<SortMicListResponse>> getOnlineUserMicList(@Body LineMicUserRequest lineMicUserRequest);

    @POST("api/room/applySortMicList")
    Call<HttpResponse<SortMicListResponse>> getSortMicList(@Body LineMicUserRequest lineMicUserRequest);

    /**
     * MicChange is the body of banRoomMic, downRoomMic, inviteUpRoomMic, upRoomMic,
     * upMicInviteFeedback, lockRoomMicPos and setRoomMicBoss. RoomRequest is shared by micList,
     * applySortMic, applySortMicDel and clearGiftCount.
     */
    @POST("api/room/micList")
    Call<HttpResponse<MicList>> micList(@Body RoomRequest roomRequest);

    @POST("api/room/banRoomMic")
    Call<HttpResponse<Empty>> banRoomMic(@Body MicChange micChange);

    @POST("api/room/downRoomMic")
    Call<HttpResponse<Empty>> downRoomMic(@Body MicChange micChange);

    @POST("api/room/InviteUpRoomMic")
    Call<HttpResponse<Empty>> inviteUpRoomMic(@Body MicChange micChange);

    @POST("api/room/upRoomMic")
    Call<HttpResponse<Empty>> upRoomMic(@Body MicChange micChange);

    @POST("api/room/UpMicInviteFeedback")
    Call<HttpResponse<Empty>> upMicInviteFeedback(@Body MicChange micChange);

    @POST("api/room/applySortMic")
    Call<HttpResponse<Empty>> applySortMic(@Body RoomRequest roomRequest);

    @POST("api/room/applySortMicDel")
    Call<HttpResponse<Empty>> applySortMicDel(@Body RoomRequest roomRequest);

    @POST("api/room/lockRoomMicPos")
    Call<HttpResponse<Empty>> lockRoomMicPos(@Body MicChange micChange);

    @POST("api/room/UserToRoomDetail")
    Call<HttpResponse<RoomUserToDetailResponse>> queryRoomUserToDetail(@Body RoomUserToDetailRequest roomUserToDetailRequest);

    /**
     * ApplyRelationRequest is sent unchanged by agreeRelation, applyRelation and rejectRelation.
     * Only the path tells the three apart.
     */
    @POST("api/FriendService/FriendAgreeRelation")
    Call<HttpResponse<Empty>> agreeRelation(@Body ApplyRelationRequest applyRelationRequest);

    @POST("api/FriendService/FriendApplyRelation")
    Call<HttpResponse<Empty>> applyRelation(@Body ApplyRelationRequest applyRelationRequest);

    @POST("api/FriendService/FriendRejectRelation")
    Call<HttpResponse<Empty>> rejectRelation(@Body ApplyRelationRequest applyRelationRequest);

    @POST("api/room/FamilyApply")
    Call<HttpResponse<Empty>> applyJoinFamily(@Body JoinFamilyRequest joinFamilyRequest);

    @POST("api/room/RoomGuardInviteMicList")
    Call<HttpResponse<SortMicListResponse>> getRoomGuardInviteMicList(@Body GuardInfoRequest guardInfoRequest);

    /**
     * Posts to RoomGuardApplyMicList and parses into SortMicListResponse, the same type as the
     * other mic lists. It is not GuardInfoResponse, which getForUserGuardInfo returns.
     */
    @POST("api/room/RoomGuardApplyMicList")
    Call<HttpResponse<SortMicListResponse>> getGuardInfo(@Body GuardInfoRequest guardInfoRequest);

    @POST("api/room/RoomGuardUpdateMic")
    Call<HttpResponse<Empty>> guardHelpUpMic(@Body GuardHelpUpMicRequest guardHelpUpMicRequest);

    @POST("api/room/RoomGuardApplyMic")
    Call<HttpResponse<Empty>> openGuardUpMic(@Body GuardUpMicRequest guardUpMicRequest);

    @POST("api/FriendService/FriendRelationByUser")
    Call<HttpResponse<RelationResponse>> relationDetailInfo(@Body UserRequest userRequest);

    @POST("api/RoomService/RoomSendExpression")
    Call<HttpResponse<Empty>> roomSendExpressionMessage(@Body ExpressionRequest expressionRequest);

    @POST("api/RoomService/RoomSendTextMsg")
    Call<HttpResponse<Empty>> roomSendTextMessage(@Body RoomSendTextMsgRequest roomSendTextMsgRequest);

    @POST("api/FriendService/FriendRelationDismiss")
    Call<HttpResponse<Empty>> friendRelationDismiss(@Body UserRequest userRequest);

    @POST("api/FriendService/FriendCanCPList")
    Call<HttpResponse<FriendListResponse>> getApplyRelationList(@Body ApplyRelationListRequest applyRelationListRequest);

    /**
     * A suspending method like getUser, sharing UserRequest as its body. It resumes with
     * HttpResponse<UserDetailExtResponse> or throws HttpException on a non-2xx status.
     */
    @POST("api/UserInfo/GetUserDetailExt")
    Object getUserDetailExt(@Body UserRequest userRequest, Continuation<? super HttpResponse<UserDetailExtResponse>> continuation);

    @POST("api/trends/queryUserTrendsList")
    Call<HttpListResponse<Moment>> getUserMomentList(@Body UserMomentRequest userMomentRequest);

    @POST("api/Room/UserRoom")
    Call<HttpResponse<UserRoomListResponse>> getUserRoomList(@Body UserIDRequest userIDRequest);

    @POST("api/room/visitor")
    Call<HttpResponse<VisitorRoomListResponse>> getUserVisitorRoomList(@Body VisitorRoomRequest visitorRoomRequest);

    /**
     * getRoomBannerGroupList and getRoomGroupList share GroupListRequest and the RoomGroupItem
     * list type, and differ only in path.
     */
    @POST("api/GroupChat/GroupChatBasicList")
    Call<HttpListResponse<RoomGroupItem>> getRoomBannerGroupList(@Body GroupListRequest groupListRequest);

    @POST("api/GroupChat/GroupChatRoomList")
    Call<HttpListResponse<RoomGroupItem>> getRoomGroupList(@Body GroupListRequest groupListRequest);

    /**
     * RoomToneRequest is the body of getUnionRoomList, getRoomBaseInfo and getRoomToneMode. Its
     * path RoomListByFamilyId is also bound by getFamilyRoomInfo with a FamilyIdRequest body and a
     * list of FamilyRoomInfo.
     */
    @POST("api/room/RoomListByFamilyId")
    Call<HttpResponse<RoomListModel>> getUnionRoomList(@Body RoomToneRequest roomToneRequest);

    @POST("api/room/RoomFamilyDetail")
    Call<HttpResponse<RoomBaseInfoResponse>> getRoomBaseInfo(@Body RoomToneRequest roomToneRequest);

    @POST("api/GroupChat/GroupChatRoomNoticeList")
    Call<HttpResponse<GroupNoticeListModel>> onGroupChatRoomNoticeList(
        @Body CroupNoticeListRequest croupNoticeListRequest);

    @POST("api/GroupChat/GroupChatFamilyNotice")
    Call<HttpResponse<UnionNoticeResponse>> getUnionNoticeStatus(@Body UnionNoticeRequest unionNoticeRequest);

    @POST("api/GroupChat/GroupChatFamilyNoticeRead")
    Call<HttpResponse<Empty>> setUnionNoticeRead(@Body UnionNoticeReadRequest unionNoticeReadRequest);

    @POST("api/GroupChat/GroupChatRoomNotice")
    Call<HttpResponse<RoomGroupNoticeResponse>> getRoomNotice(@Body GroupEnterRequest groupEnterRequest);

    @POST("api/GroupChat/GroupChatRoomNoticeRead")
    Call<HttpResponse<Empty>> setRoomNoticeRead(@Body UnionNoticeReadRequest unionNoticeReadRequest);

    /**
     * Sends a GroupChatSetNameRequest, the same class onGroupChatRoomSetName sends. A field added
     * for renaming also travels to EnterGroupChatRoom.
     */
    @POST("api/GroupChat/EnterGroupChatRoom")
    Call<HttpResponse<UserIsInGroupResponse>> checkUserIsGroup(@Body GroupChatSetNameRequest groupChatSetNameRequest);

    @POST("api/GroupChat/GroupChatRoomJoinSure")
    Call<HttpResponse<Empty>> enterGroup(@Body GroupEnterRequest groupEnterRequest);

    @POST("api/GroupChat/BuyGroupChatGift")
    Call<HttpResponse<Empty>> buyGiftEnterGroup(@Body BuyGiftEnterGroupRequest buyGiftEnterGroupRequest);

    /**
     * getFamilyMemberPage and getFamilyMemberInfo post the same FamilyIdPageRequest to
     * FamilyUserList. One reads the response through the list wrapper as UserFamilyWarpModel
     * items; the other reads it as one FamilyUserResponse object.
     */
    @POST("api/room/FamilyUserList")
    Call<HttpListResponse<UserFamilyWarpModel>> getFamilyMemberPage(@Body FamilyIdPageRequest familyIdPageRequest);

    @POST("api/room/FamilyUserList")
    Call<HttpResponse<FamilyUserResponse>> getFamilyMemberInfo(@Body FamilyIdPageRequest familyIdPageRequest);

    @POST("api/room/FamilyManager")
    Call<HttpResponse<FamilyManagerListResponse>> getFamilyManagerList(@Body FamilyIdRequest familyIdRequest);

    @POST("api/room/RoomFamilyOne")
    Call<HttpResponse<FamilyDataModel>> getFamilyInfo(@Body FamilyIdRequest familyIdRequest);

    @POST("api/room/FamilyUserAuditMulti")
    Call<HttpResponse<Empty>> removeFamilyMember(@Body FamilyUserRemoveRequest familyUserRemoveRequest);

    @POST("api/room/FamilyUserFhzSetMulti")
    Call<HttpResponse<Empty>> applyFamilyVicePresident(@Body ApplyVicePresidentRequest presidentRequest);

    @POST("api/room/FamilyUserFhzCancel")
    Call<HttpResponse<Empty>> cancelFamilyVicePresident(@Body FamilyUserRequest familyUserRequest);

    @POST("api/room/FamilyNoticeListByFid")
    Call<HttpListResponse<NoticeModel>> getNoticeList(@Body FamilyNoticeRequest familyNoticeRequest);

    @POST("api/room/FamilyUserAuditList")
    Call<HttpListResponse<FamilyNoticeModel>> getFamilyMessageList(@Body FamilyIdPageRequest familyIdPageRequest);

    @POST("api/room/FamilyUserReadOperate")
    Call<HttpResponse<Empty>> clearFamilyMessageRead(@Body FamilyReadRequest familyReadRequest);

    @POST("api/room/FamilyUserAudit")
    Call<HttpResponse<Empty>> onFamilyAudit(@Body FamilyAuditRequest familyAuditRequest);

    @POST("api/room/RoomFamilyUpdate")
    Call<HttpResponse<Empty>> onFamilyInfoChange(@Body FamilyInfoChange familyInfoChange);

    @POST("api/room/FamilyNoticeAdd")
    Call<HttpResponse<Empty>> publishNotice(@Body FamilyNoticePublishRequest familyNoticePublishRequest);

    /**
     * The contribute, sign and private-message rankings all page with FamilyIdPageRequest and
     * return FireRecordModel items, differing only in path.
     */
    @POST("api/Room/FamilyContributeWeekRanking")
    Call<HttpListResponse<FireRecordModel>> getFamilyContributeRank(
        @Body FamilyIdPageRequest familyIdPageRequest);

    @POST("api/Room/FamilySignWeekRanking")
    Call<HttpListResponse<FireRecordModel>> getFamilySignRank(@Body FamilyIdPageRequest familyIdPageRequest);

    @POST("api/Room/FamilyPrivateMsgTodayRanking")
    Call<HttpListResponse<FireRecordModel>> getFamilyMsgRank(@Body FamilyIdPageRequest familyIdPageRequest);

    /**
     * getFamilyTotalRanking and getFamilyFireFamilyRanking return FamilyRankModel items but take
     * different bodies, NormalPageRequest and FamilyFireRankRequest. getFamilyFireRanking uses the
     * latter with FamilyFireRankModel items.
     */
    @POST("api/Room/FamilyTotalBillDiRanking")
    Call<HttpListResponse<FamilyRankModel>> getFamilyTotalRanking(@Body NormalPageRequest normalPageRequest);

    @POST("api/Room/FamilyFireFamilyRanking")
    Call<HttpListResponse<FamilyRankModel>> getFamilyFireFamilyRanking(
        @Body FamilyFireRankRequest familyFireRankRequest);

    @POST("api/Room/FamilyFireRanking")
    Call<HttpListResponse<FamilyFireRankModel>> getFamilyFireRanking(@Body FamilyFireRankRequest familyFireRankRequest);

    /**
     * doFamilySign and getFamilyDayStatistics take FamilyFidRequest, while other family calls take
     * FamilyIdRequest. The two classes are not interchangeable.
     */
    @POST("api/Room/FamilySignToday")
    Call<HttpResponse<Empty>> doFamilySign(@Body FamilyFidRequest familyFidRequest);

    @POST("api/Room/FamilyTodayStatistics")
    Call<HttpResponse<FamilyDayActiveModel>> getFamilyDayStatistics(@Body FamilyFidRequest familyFidRequest);

    @POST("api/room/RoomListByFamilyId")
    Call<HttpListResponse<FamilyRoomInfo>> getFamilyRoomInfo(@Body FamilyIdRequest familyIdRequest);

    @POST("api/room/RoomFamilyListRandom")
    Call<HttpListResponse<FamilyDataModel>> getRandomFamilyList(@Body NormalPageRequest normalPageRequest);

    @POST("api/room/RoomFamilyList")
    Call<HttpListResponse<FamilyDataModel>> searchFamilyList(@Body FamilyRoomSearchRequest familyRoomSearchRequest);

    /**
     * OpenGuardRequest is the body of both this read and openGuard, which posts to RoomGuardAdd.
     * Any field set for a lookup is therefore also shaped like a purchase request.
     */
    @POST("api/room/MyGuardsForSomeOne")
    Call<HttpResponse<GuardInfoResponse>> getForUserGuardInfo(@Body OpenGuardRequest openGuardRequest);

    @POST("api/room/RoomGuardPriceList")
    Call<HttpResponse<GuardPriceResponse>> getGuardPrice(@Body Empty empty);

    /**
     * Guard ranking items are parsed as TotalRankModel, the same model the general rank lists use.
     */
    @POST("api/room/RoomGuardRanking")
    Call<HttpListResponse<TotalRankModel>> getRoomGuardRanking(@Body GuardListInfoRequest guardListInfoRequest);

    @POST("api/room/RoomGuardAdd")
    Call<HttpResponse<Empty>> openGuard(@Body OpenGuardRequest openGuardRequest);

    @POST("api/room/setRoomMicBoss")
    Call<HttpResponse<Empty>> setRoomMicBoss(@Body MicChange micChange);

    @POST("api/room/roomManagerList")
    Call<HttpResponse<RoomAdminResponse>> getRoomAdminList(@Body RoomAdminRequest roomAdminRequest);

    @POST("api/room/roomBlackSet")
    Call<HttpResponse<Empty>> setBlackStatus(@Body SetBlackStatusRequest setBlackStatusRequest);

    @POST("api/room/roomManagerSet")
    Call<HttpResponse<Empty>> roomSetAdmin(@Body RoomSetAdminRequest roomSetAdminRequest);

    @POST("api/room/roomBanWordSet")
    Call<HttpResponse<Empty>> userSetBanWord(@Body UserSetBanWordRequest userSetBanWordRequest);

    @POST("api/room/RoomManagerDel")
    Call<HttpResponse<Empty>> roomManagerDel(@Body RoomManagerDelRequest roomManagerDelRequest);

    /**
     * RoomCollectRequest is the body of roomOnOffMic, openOrCloseVolume and one roomCollectSet
     * overload.
     */
    @POST("api/room/OnOffMic")
    Call<HttpResponse<Empty>> roomOnOffMic(@Body RoomCollectRequest roomCollectRequest);

    @POST("api/room/RoomTone")
    Call<HttpResponse<RoomToneResponse>> getRoomToneMode(@Body RoomToneRequest roomToneRequest);

    @POST("api/room/OnOffTrumpet")
    Call<HttpResponse<Empty>> openOrCloseVolume(@Body RoomCollectRequest roomCollectRequest);

    @POST("api/Room/RoomPlayEffect")
    Call<HttpListResponse<RoomSoundEffect>> getRoomSoundEffectList(@Body Empty empty);

    @POST("api/room/roomCollectSet")
    Call<HttpResponse<Empty>> roomCollectSet(@Body RoomCollectRequest roomCollectRequest);

    /**
     * Both roomCollectSet overloads post to the same path. The body serialized is
     * RoomCollectRequest or RoomCollectSetRequest depending on the overload the compiler picks
     * from the argument's static type.
     */
    @POST("api/room/roomCollectSet")
    Call<HttpResponse<Empty>> roomCollectSet(@Body RoomCollectSetRequest roomCollectSetRequest);

    @POST("api/room/GetRecentSelfList")
    Call<HttpResponse<ExpandRoomResponse>> getExpandRoomList(@Body ExpandRoomRequest expandRoomRequest);

    @POST("api/room/roomBgList")
    Call<HttpResponse<SetRoomBgImageResponse>> getRoomBgImages(@Body RoomBackImageRequest roomBackImageRequest);

    @POST("api/room/roomBanMicSet")
    Call<HttpResponse<Empty>> roomBanMic(@Body RoomBanMicRequest roomBanMicRequest);

    @POST("api/room/RoomImEmpty")
    Call<HttpResponse<Empty>> clearRoomImMessage(@Body ClearRoomImMessageRequest clearRoomImMessageRequest);

    @POST("api/room/RoomGiftEmpty")
    Call<HttpResponse<Empty>> clearGiftCount(@Body RoomRequest roomRequest);

    @POST("api/room/SomeUserRoomGiftEmpty")
    Call<HttpResponse<Empty>> clearRoomUserGift(@Body ClearGiftRequest clearGiftRequest);

    /**
     * RoomHotRequest is shared by getRoomHotLastTime and shareRoomNoticeServer.
     */
    @POST("api/RoomService/RoomRobotStatus")
    Call<HttpResponse<RoomHotResponse>> getRoomHotLastTime(@Body RoomHotRequest roomHotRequest);

    @POST("api/room/shareRoom")
    Call<HttpResponse<Empty>> shareRoomNoticeServer(@Body RoomHotRequest roomHotRequest);

    /**
     * getRoomBillTotalCount and getRoomTurnoverCount both return TurnoverResponse from
     * RoomBillTotalCount. The first posts to api/Account with FamilyRoomBillDateRequest, the
     * second to api/account with TurnoverRequest, each path sent exactly as written.
     */
    @POST("api/Account/RoomBillTotalCount")
    Call<HttpResponse<TurnoverResponse>> getRoomBillTotalCount(@Body FamilyRoomBillDateRequest familyRoomBillDateRequest);

    @POST("api/account/RoomBillTotalCount")
    Call<HttpResponse<TurnoverResponse>> getRoomTurnoverCount(@Body TurnoverRequest turnoverRequest);

    @POST("api/Account/PayRoomFamilyBillList")
    Call<HttpListResponse<FamilyBillDetailModel>> getPayRoomFamilyBillList(@Body FamilyRoomBillDetailRequest familyRoomBillDetailRequest);

    @POST("api/Account/RoomFamilyBillBasic")
    Call<HttpResponse<FamilyOrderModel>> getRoomFamilyBillBasic(@Body FamilyRoomBillRequest familyRoomBillRequest);

    @POST("api/account/RoomBillSettleDayList")
    Call<HttpResponse<RoomBillModel>> getMineRoomBill(@Body MineRoomBillRequest mineRoomBillRequest);

    @POST("api/room/TopNavStatistics")
    Call<HttpResponse<HappyNavModel>> getNavNumList(@Body Empty empty);

    @POST("api/Report/ApplyReport")
    Call<HttpResponse<Empty>> report(@Body ReportRequest reportRequest);

    @POST("api/CommonService/GetDetailListConfig")
    Call<HttpResponse<PowerListModel>> getPowerList(@Body Empty empty);

    @POST("api/FriendService/GetCPItemRingList")
    Call<HttpResponse<CpGloryResponse>> getCpInfo(@Body UserRequest userRequest);

    @POST("api/FriendService/SetUpCPItemRing")
    Call<HttpResponse<Empty>> setCpItem(@Body SetCpInfoRequest setCpInfoRequest);

    @POST("api/FriendService/FriendRelationLevelDetail")
    Call<HttpResponse<CpDetailResponse>> getFriendLevelInfo(@Body UserRequest userRequest);

    @POST("api/FriendService/FriendUseItemList")
    Call<HttpResponse<FriendListResponse>> getPropsCardFriend(
        @Body ApplyRelationListRequest applyRelationListRequest);

    @POST("api/room/imRegister")
    Call<HttpResponse<ImRegisterResponse>> imRegister(@Body ImRegisterRequest imRegisterRequest);

    /**
     * getUsePropsLog below reuses GiftLogRequest and GiftLogListResponse from getGiftLogListData.
     * getUserInviteList also takes GiftLogRequest, so that class shapes three different requests.
     */
    @POST("api/ItemService/GetBagList")
    Call<HttpListResponse<PackageListResponse>> getPackageList(@Body PackageRequest packageRequest);

    @POST("api/ItemService/ReplyItemUserStatus")
    Call<HttpResponse<Empty>> getNiceIdCard(@Body NiceIdRequest niceIdRequest);

    @POST("api/ItemService/UserItem")
    Call<HttpResponse<Empty>> userPropsCard(@Body UsePropsCardRequest usePropsCardRequest);

    @POST("api/ItemService/GetItemLogList")
    Call<HttpListResponse<GiftLogListResponse>> getUsePropsLog(@Body GiftLogRequest giftLogRequest);

    /**
     * Shares RoomSystemRecList with getRoomSystemRecList but sends AudioListRequest and reads
     * RoomListDataModel items through the list wrapper. The other method sends RoomListRequest and
     * reads one RoomListModel.
     */
    @POST("api/room/RoomSystemRecList")
    Call<HttpListResponse<RoomListDataModel>> getAudioAppreciateRoomList(@Body AudioListRequest audioListRequest);

    /**
     * Overloaded with the getRoomAutoRecList taking RoomRecListRequest. The overloads hit
     * different paths, RoomAutoRecList and RoomAutoRecRandList, chosen at compile time by argument
     * type.
     */
    @POST("api/room/RoomAutoRecList")
    Call<HttpResponse<RoomListModel>> getRoomAutoRecList(@Body RoomListRequest roomListRequest);

    @POST("api/Room/RoomAutoRecRandList")
    Call<HttpResponse<RoomListModel>> getRoomAutoRecList(@Body RoomRecListRequest roomRecListRequest);

    @POST("api/room/RoomSystemRecList")
    Call<HttpResponse<RoomListModel>> getRoomSystemRecList(@Body RoomListRequest roomListRequest);

    @POST("api/UnLoginService/UpdateClickNum")
    Call<HttpResponse<Empty>> updateClickNum(@Body PushClickRequest clickRequest);

    @POST("api/trends/TrendsRelease")
    Call<HttpResponse<Empty>> addTrendsRelease(@Body SendMoment sendMoment);

    /**
     * queryRecommendTrendsList, queryUsersTrendsList and queryTrendsList share TrendsListRequest
     * and Moment items, as getUserMomentList's result does. queryTopicTrendsList posts to
     * api/Trends/QueryTrendsList, whose casing differs from queryTrendsList's
     * api/trends/queryTrendsList.
     */
    @POST("api/Trends/QueryRecommendTrendsNewList")
    Call<HttpListResponse<Moment>> queryRecommendTrendsList(@Body TrendsListRequest trendsListRequest);

    @POST("api/trends/QueryUsersTrendsList")
    Call<HttpListResponse<Moment>> queryUsersTrendsList(@Body TrendsListRequest trendsListRequest);

    @POST("api/trends/queryTrendsList")
    Call<HttpListResponse<Moment>> queryTrendsList(@Body TrendsListRequest trendsListRequest);

    @POST("api/Trends/QueryTrendsList")
    Call<HttpListResponse<Moment>> queryTopicTrendsList(@Body TopicTrendsListRequest trendsListRequest);

    @POST("api/trends/QueryTopicList")
    Call<HttpResponse<TopicListResponse>> getTopicList(@Body TopicRequest topicRequest);

    /**
     * AddLikeResponse is the payload of both addLike and addCommentLike, though their bodies
     * differ.
     */
    @POST("api/trends/likeTrends")
    Call<HttpResponse<AddLikeResponse>> addLike(@Body LikeTrendsRequest addLikeRequest);

    @POST("api/trends/AddTrendsComment")
    Call<HttpResponse<AddCommentResponse>> addCommentMessage(@Body AddCommentRequest addCommentRequest);

    @POST("api/trends/getTrendsDetail")
    Call<HttpResponse<MomentDetailResponse>> getTrendDetail(@Body GetTrendDetailRequest getTrendDetailRequest);

    @POST("api/trends/QueryCommentList")
    Call<HttpResponse<CommentResponse>> getCommentDetail(@Body CommentRequest commentRequest);

    @POST("api/trends/QuerySecondComList")
    Call<HttpResponse<CommentListResponse>> getCommentList(@Body CommentListRequest commentRequest);

    @POST("api/trends/CommentLike")
    Call<HttpResponse<AddLikeResponse>> addCommentLike(@Body CommentLikeRequest commentLikeRequest);

    /**
     * Returns GetTrendDetailRequest as the payload, the same class sent as the body here and by
     * getTrendDetail. That class therefore must parse whatever the delete call returns.
     */
    @POST("api/trends/deleteTrends")
    Call<HttpResponse<GetTrendDetailRequest>> deleteTrendsRelease(@Body GetTrendDetailRequest getTrendDetailRequest);

    @POST("api/trends/QueryTrendsNoticeList")
    Call<HttpListResponse<TrendNoticeModel>> getTrendNoticeList(@Body NormalLastIdRequest normalLastIdRequest);

    @POST("api/AudioAppreciateService/GetAudioAppreciateList")
    Call<HttpResponse<AudioListResponse>> getAudioAppreciateList(@Body AudioListRequest audioListRequest);

    /**
     * AudioResultRequest and AudioResultResponse are shared by the result and share-card calls.
     */
    @POST("api/AudioAppreciateService/AudioAppreciateResult")
    Call<HttpResponse<AudioResultResponse>> getAudioAppreciateResult(@Body AudioResultRequest audioResultRequest);

    @POST("api/AudioAppreciateService/AudioAppreciateShareCard")
    Call<HttpResponse<AudioResultResponse>> getAudioAppreciateShareCard(@Body AudioResultRequest audioResultRequest);

    /**
     * All three search methods post to GetCommonSearch with SearchRequest. toSearchRoom and
     * toSearchSelfRoom are declared identically, so the same argument produces the same request.
     * What comes back depends on the SearchRequest contents, and toSearchUser differs only in
     * parsing items as SearchUserInfo.
     */
    @POST("api/CommonService/GetCommonSearch")
    Call<HttpListResponse<SearchRoomInfo>> toSearchRoom(@Body SearchRequest searchRequest);

    @POST("api/CommonService/GetCommonSearch")
    Call<HttpListResponse<SearchRoomInfo>> toSearchSelfRoom(@Body SearchRequest searchRequest);

    @POST("api/CommonService/GetCommonSearch")
    Call<HttpListResponse<SearchUserInfo>> toSearchUser(@Body SearchRequest searchRequest);

    @POST("api/AudioAppreciateService/AudioAppreciateGetlike")
    Call<HttpResponse<LikeListVolumeResponse>> getVolumeLikeList(@Body LikeListVolumeRequest likeListVolumeRequest);

    @POST("api/AudioAppreciateService/AudioAppreciatelike")
    Call<HttpResponse<LikeVolumeResponse>> addLikeOrUnLike(@Body LikeVolumeRequest likeVolumeRequest);

    @POST("api/AudioAppreciateService/AudioContentList")
    Call<HttpListResponse<AudioTextListResponse>> getAudioTextList(@Body AudioListRequest audioListRequest);

    @POST("api/room/RoomExpression")
    Call<HttpResponse<RoomExpressionResponse>> getRoomExpression(@Body Empty empty);

    /**
     * GoodListRequest is shared by getGoodsList and getMineGoodsList. GoodListResponse is also the
     * payload of getMineEquipGood, which takes an Empty body.
     */
    @POST("api/mallService/GetGoodsList")
    Call<HttpResponse<GoodListResponse>> getGoodsList(@Body GoodListRequest goodListRequest);

    @POST("api/mallService/GetUserGoodsList")
    Call<HttpResponse<GoodListResponse>> getMineGoodsList(@Body GoodListRequest goodListRequest);

    @POST("api/mallService/ShoppingService")
    Call<HttpResponse<Empty>> buyOrSendGood(@Body BuyOrSendGoodsRequest buyOrSendGoodsRequest);

    /**
     * equipGood and unEquipGood send the same EquipGoodRequest; only the path differs.
     */
    @POST("api/mallService/SetGoodsAttireService")
    Call<HttpResponse<Empty>> equipGood(@Body EquipGoodRequest equipmentGoodsRequest);

    @POST("api/mallService/CancelGoodsAttireService")
    Call<HttpResponse<Empty>> unEquipGood(@Body EquipGoodRequest equipmentGoodsRequest);

    @POST("api/mallService/GetUsedAttireService")
    Call<HttpResponse<GoodListResponse>> getMineEquipGood(@Body Empty empty);

    @POST("api/ItemService/GetItemsList")
    Call<HttpListResponse<PropModel>> getPropList(@Body PropListRequest propListRequest);

    @POST("api/ItemService/BuyMallItem")
    Call<HttpResponse<Empty>> buyOrSendPropList(@Body PropBuyOrSendRequest propBuyOrSendRequest);

    @POST("api/UnLoginService/AddUserOaid")
    Call<HttpResponse<Empty>> updateOaidValue(@Body AddOaidRequest addOaidRequest);

    @POST("api/CommonService/MsgComplexInfo")
    Call<HttpResponse<ChatOfficeResponse>> getOfficeChat(@Body OfficeChatRequest officeChatRequest);

    @POST("api/CommonService/MsgComplexInfoClear")
    Call<HttpResponse<Empty>> clearSystemUnRead(@Body Empty empty);

    @POST("api/RoomService/ReportWorldMsg")
    Call<HttpResponse<Empty>> reportHallMessage(@Body ReportHallMessageRequest reportHallMessageRequest);

    @POST("api/PublicAccount/CurrentHeadlineInfo")
    Call<HttpResponse<HallTopMessageResponse>> getHallTopMessage(@Body Empty empty);

    @POST("api/pay/AndroidRechargePriceList")
    Call<HttpResponse<PayTypeResponse>> getPayType(@Body Empty empty);

    /**
     * getPayType reads the price list with an Empty body; getPayInfo sends a PayInfoRequest and
     * returns PayInfoResponse.
     */
    @POST("api/pay/recharge")
    Call<HttpResponse<PayInfoResponse>> getPayInfo(@Body PayInfoRequest payInfoRequest);

    @POST("api/userInfo/SetHiddenLocation")
    Call<HttpResponse<Empty>> setHiddenLocation(@Body SetHiddenLocationRequest setHiddenLocationRequest);

    /**
     * The payload is parsed into SetHiddenLocationRequest, the class setHiddenLocation sends. The
     * status read back and the value written therefore share one set of fields.
     */
    @POST("api/userInfo/GetHiddenLocationStatus")
    Call<HttpResponse<SetHiddenLocationRequest>> getHiddenLocation(@Body Empty empty);

    @POST("api/userInfo/UpdateLocation")
    Call<HttpResponse<Empty>> updateLocation(@Body UpdateLocationRequest updateLocationRequest);

    @POST("api/UserInfo/GetNearNewPeopleByPage")
    Call<HttpResponse<NearByResponse>> getNearbyNewUserList(@Body NearByUserRequest nearByUserRequest);

    @POST("api/room/roomList")
    Call<HttpResponse<RoomListModel>> getRoomListInfo(@Body RoomListRequest roomListRequest);

    @POST("api/room/HomeLike")
    Call<HttpResponse<RoomListModel>> getLikeRecRooms(@Body Empty empty);

    @POST("api/ActiveService/GetNewUserFriendLuckCard")
    Call<HttpResponse<PresonNewModel>> getNewPeople(@Body Empty empty);

    @POST("api/RoomService/GetUserAttrInfo")
    Call<HttpResponse<MyAttrInfo>> getSelfAttrInfo(@Body Empty empty);

    @POST("api/room/RoomUserAuth")
    Call<HttpResponse<MiniUser>> getRoomUserPermission(@Body GetUserPermissionRequest getUserPermissionRequest);

    @POST("api/room/SystemConfigListByCate")
    Call<HttpResponse<RankShowResponse>> getRankShowOrHide(@Body RankShowRequest rankShowRequest);

    @POST("api/ranking/RankingUserPos")
    Call<HttpResponse<MineRankPosResponse>> getMineRankPos(@Body RankListRequest rankListRequest);

    /**
     * The list items are bare Strings, so the list wrapper carries plain text entries rather than
     * model objects.
     */
    @POST("api/room/FailRuleTextList")
    Call<HttpListResponse<String>> getRoomPkRuleList(@Body Empty empty);

    @POST("api/room/SetPkRule")
    Call<HttpResponse<Empty>> setPkRuleString(@Body SetRuleRequest setRuleRequest);

    /**
     * CreatePKRequest is the body of both createRoomPk and closeRoomPK.
     */
    @POST("api/room/PkCreate")
    Call<HttpResponse<Empty>> createRoomPk(@Body CreatePKRequest createPKRequest);

    @POST("api/room/PkQuit")
    Call<HttpResponse<Empty>> closeRoomPK(@Body CreatePKRequest createPKRequest);

    /**
     * Items are the nested types RoomPKResultModel.PkResultDTO and
     * RoomPKResultItemModel.MaxScoreUserDTO. Those nested classes, not their outer models, must
     * match each list entry.
     */
    @POST("api/room/PkResultListByLastId")
    Call<HttpListResponse<RoomPKResultModel.PkResultDTO>> getPKHistory(@Body PKHistoryRequest pkHistoryRequest);

    @POST("api/room/TeamUserRanking")
    Call<HttpListResponse<RoomPKResultItemModel.MaxScoreUserDTO>> getPKGiftHistory(@Body PkGiftHistoryRequest pkGiftHistoryRequest);

    @POST("api/room/GameMatching")
    Call<HttpResponse<Empty>> roomGameMatching(@Body GameMatchRequest gameMatchRequest);

    @POST("api/room/MyCollectRoom")
    Call<HttpListResponse<RoomSimpleInfo>> getMyCollectRoom(@Body Empty empty);

    @POST("api/room/MyFamily")
    Call<HttpResponse<UserRelationModel.FamilyInfo>> getMyFamilyInfo(@Body Empty empty);

    @POST("api/BoxGiftService/GiveBoxGift")
    Call<HttpResponse<Empty>> giveBoxGift(@Body GiveBoxGiftRequest giveBoxGiftRequest);

    /**
     * getUserDetailInfo and getMineDetailInfo both parse into UserDetailInfoDataModel. Only the
     * first takes a request naming the user.
     */
    @POST("api/userInfo/GetUserDetailInfo")
    Call<HttpResponse<UserDetailInfoDataModel>> getUserDetailInfo(@Body UserDetailInfoRequest userDetailInfoRequest);

    @POST("api/userInfo/GetMineInfo")
    Call<HttpResponse<UserDetailInfoDataModel>> getMineDetailInfo(@Body Empty empty);

    @POST("api/GroupChat/GroupChatInfoTotal")
    Call<HttpResponse<FamilyGroupChatModel>> getFamilyOrRoomChatGroup(@Body FamilyGroupChatResult familyGroupChatResult);

    @POST("api/GroupChat/GroupChatRoomGift")
    Call<HttpResponse<GroupChatGiftDataModel>> getFamilyOrRoomIntoGift(@Body GroupChatGiftDataRequest groupChatGiftDataRequest);

    /**
     * Shares GroupChatRoomGiftUpdate with changeGroupGift. The two send different body classes,
     * GroupChatGiftChangeRequest and GroupGiftChangeRequest, to the same path.
     */
    @POST("api/GroupChat/GroupChatRoomGiftUpdate")
    Call<HttpResponse<Empty>> getFamilyOrRoomChangeGift(@Body GroupChatGiftChangeRequest groupChatGiftChangeRequest);

    /**
     * GroupChatInvitationRequest is sent unchanged by both the invite and the remove calls.
     */
    @POST("api/GroupChat/GroupChatRoomInviteMore")
    Call<HttpResponse<Empty>> onGroupChatRoomInviteMore(@Body GroupChatInvitationRequest groupChatInvitationRequest);

    @POST("api/GroupChat/GroupChatRoomRemoveMore")
    Call<HttpResponse<Empty>> onGroupChatRoomRemove(@Body GroupChatInvitationRequest groupChatInvitationRequest);

    @POST("api/GroupChat/GroupChatRoomGiftUpdate")
    Call<HttpResponse<Empty>> changeGroupGift(@Body GroupGiftChangeRequest groupGiftChangeRequest);

    @POST("api/RoomService/WorldSendTextMsg")
    Call<HttpResponse<SendHallMessageResponse>> sendWorldMessage(@Body HallSendMessageRequest hallSendMessageRequest);

    @POST("api/GroupChat/GroupChatRoomSetStatus")
    Call<HttpResponse<Empty>> changeGroupStatus(@Body GroupStatusRequest groupStatusRequest);

    @POST("api/GroupChat/GroupChatRoomSetName")
    Call<HttpResponse<Empty>> onGroupChatRoomSetName(@Body GroupChatSetNameRequest groupChatSetNameRequest);

    @POST("api/GroupChat/GroupChatRoomSetNotice")
    Call<HttpResponse<Empty>> onGroupChatRoomSetNotice(@Body GroupChatSetNoticeRequest groupChatSetNoticeRequest);

    @POST("api/GroupChat/GroupChatRoomUserList")
    Call<HttpResponse<GroupChatUserDataModel>> getGroupChatRoomUserList(@Body GroupChatUserRequest groupChatUserRequest);

    @POST("api/Room/RoomGetUserRole")
    Call<HttpResponse<GroupChatUserRoleModel>> getGroupChatRoomGetUserRole(@Body GroupChatUserRoleRequest groupChatUserRoleRequest);

    @POST("api/ThrowingHammer/Balance")
    Call<HttpResponse<LuckyBalanceResponse>> getLuckyBalanceInfo(@Body LuckyBalanceRequest luckyBalanceRequest);

    /**
     * BuyHammerRequest is the body of buyHammer and usedHammer. UsedHammerResponse is the payload
     * of usedHammer and getAwardPoll.
     */
    @POST("api/ThrowingHammer/ExchangeHammer")
    Call<HttpResponse<Empty>> buyHammer(@Body BuyHammerRequest buyHammerRequest);

    @POST("api/ThrowingHammer/UsedHammer")
    Call<HttpResponse<UsedHammerResponse>> usedHammer(@Body BuyHammerRequest buyHammerRequest);

    @POST("api/ThrowingHammer/AwardPoll")
    Call<HttpResponse<UsedHammerResponse>> getAwardPoll(@Body AwardPollRequest awardPollRequest);

    @POST("api/ThrowingHammer/PrizeRecord")
    Call<HttpResponse<LuckyHistoryListResponse>> getPrizeHistory(@Body PrizeHistoryRequest prizeHistoryRequest);

    @POST("api/ThrowingHammer/LuckyPrizeDailyRank")
    Call<HttpResponse<HammerListResponse>> getHammerRank(@Body HammerRankRequest hammerRankRequest);

    @POST("api/UserInfo/GetUserInviteList")
    Call<HttpListResponse<InviteUserList>> getUserInviteList(@Body GiftLogRequest giftLogRequest);

    @POST("api/ChestGiftService/ChestList")
    Call<HttpListResponse<OpenMagicBoxResponse>> getMagicBoxList(@Body OpenMagicRequest openMagicRequest);

    /**
     * OpenBoxRequest is shared by getMagicBoxRecord and openMagicBox. getMagicBoxList uses its own
     * OpenMagicRequest.
     */
    @POST("api/ChestGiftService/ChestOpenLog")
    Call<HttpListResponse<MagicRecordResponse>> getMagicBoxRecord(@Body OpenBoxRequest openBoxRequest);

    @POST("api/ChestGiftService/ChestOpen")
    Call<HttpResponse<OpenMagicBoxResult>> openMagicBox(@Body OpenBoxRequest openBoxRequest);

    @POST("api/BoxGiftService/BoxGiftList")
    Call<HttpListResponse<BoxGiftModel>> getBoxGiftList(@Body Empty empty);

    @POST("api/ChestGiftService/ChestCreateGiftList")
    Call<HttpListResponse<MagicGiftModel>> getCreateMagicBoxGiftInfo(@Body Empty empty);

    @POST("api/ChestGiftService/ChestCreate")
    Call<HttpResponse<Empty>> createMagicBox(@Body CreateMagicRequest createMagicRequest);

    @POST("api/UserInfo/GetUserInviteCode")
    Call<HttpResponse<MyInviteCode>> getUserInviteCode(@Body Empty empty);

    /**
     * The path segment WirteUserInviteCode is sent verbatim. Editing its spelling changes the URL
     * that is requested.
     */
    @POST("api/UserInfo/WirteUserInviteCode")
    Call<HttpResponse<Empty>> writeUserInviteCode(@Body UserInviteCodeRequest userInviteCodeRequest);

    /**
     * Each PeakService call pairs its own request class with its own response model.
     * getRoomAnimalPeak alone takes an Empty body.
     */
    @POST("api/PeakService/PeakBalance")
    Call<HttpResponse<RoomAnimalModel>> getRoomAnimalPeak(@Body Empty empty);

    @POST("api/PeakService/UsedPeak")
    Call<HttpResponse<RoomAnimalGrainModel>> getRoomAnimalUsedPeak(@Body AnimalUseGrainRequest animalUseGrainRequest);

    @POST("api/PeakService/ExchangePeak")
    Call<HttpResponse<RoomAnimalExchangeModel>> getRoomAnimalExchangePeak(@Body AnimalExchangeRequest animalExchangeRequest);

    @POST("api/PeakService/MyPeakDetail")
    Call<HttpResponse<RoomAnimalPrizeNumModel>> getRoomAnimalMyPeakDetail(@Body AnimalPrizeNumRequest animalPrizeNumRequest);

    @POST("api/PeakService/MyPeakList")
    Call<HttpResponse<RoomAnimalMyPeakListModel>> getRoomAnimalMyPeakList(@Body AnimalMyPeakListRequest animalMyPeakListRequest);

    @POST("api/PeakService/OnePeakInfo")
    Call<HttpResponse<RoomAnimalOnePeakModel>> getRoomAnimalOnePeakInfo(@Body AnimalOnePeakRequest animalOnePeakRequest);

    @POST("api/PeakService/OnePeakTopList")
    Call<HttpResponse<RoomAnimalOnePeakTopModel>> getRoomAnimalOnePeakTopList(@Body AnimalOnePeakTopRequest animalOnePeakTopRequest);

    /**
     * getSignGiftList and getFireReawrdList are declared identically against JackpotList. Which
     * list comes back depends only on the SignGiftListRequest passed.
     */
    @POST("api/active/JackpotList")
    Call<HttpListResponse<SignGiftResponse>> getSignGiftList(@Body SignGiftListRequest signGiftListRequest);

    @POST("api/active/JackpotList")
    Call<HttpListResponse<SignGiftResponse>> getFireReawrdList(@Body SignGiftListRequest signGiftListRequest);

    @POST("api/active/CurrentProcess")
    Call<HttpResponse<SignUserResponse>> getSignProcess(@Body Empty empty);

    @POST("api/active/TodaySignInStatus")
    Call<HttpResponse<SignTodayState>> getTodaySignState(@Body Empty empty);

    /**
     * signCommit is the only sign call with a request body. getSignProcess and getTodaySignState
     * take Empty.
     */
    @POST("api/active/SignInProcess")
    Call<HttpResponse<SignCommitResponse>> signCommit(@Body SignCommitRequest signCommitRequest);

    @POST("api/active/ZnFriends")
    Call<HttpResponse<Empty>> shareCircleNoticeServer(@Body Empty empty);

    /**
     * getFirstLoginData sends FirstLoginCacheRequest. getApplyAppConfig and getUpdateConfig take
     * Empty bodies and parse separate config models.
     */
    @POST("api/CommonService/GetAppLoginConfig")
    Call<HttpResponse<FirstCacheResponse>> getFirstLoginData(@Body FirstLoginCacheRequest firstLoginCacheRequest);

    @POST("api/UnLoginService/ApplyAppConfig")
    Call<HttpResponse<AppConfigResponse>> getApplyAppConfig(@Body Empty empty);

    @POST("api/UnLoginService/ApplyAppUpdateConfig")
    Call<HttpResponse<UpdateConfigResponse>> getUpdateConfig(@Body Empty empty);

    @POST("api/UserInfoVerify/GetUserCertification")
    Call<HttpResponse<CertificationResponse>> getUserCertification(@Body Empty empty);

    /**
     * getCertBizToken returns GetCertBizTokenResponse. userVerifyCert sends its own
     * UserVerifyCertRequest and returns an Empty-typed payload.
     */
    @POST("api/UserInfoVerify/GetBizToken")
    Call<HttpResponse<GetCertBizTokenResponse>> getCertBizToken(@Body GetCertBizTokenRequest getCertBizTokenRequest);

    @POST("api/UserInfoVerify/UserVerifyCert")
    Call<HttpResponse<Empty>> userVerifyCert(@Body UserVerifyCertRequest userVerifyCertRequest);

    /**
     * The third suspending method. It resumes with HttpResponse<Users> for a UsersRequest, or
     * throws HttpException on a non-2xx status.
     */
    @POST("api/UserInfo/GetUsersInfo")
    Object getUsers(@Body UsersRequest usersRequest, Continuation<? super HttpResponse<Users>> continuation);

    @POST("api/UserInfo/GetRoomUserInfo")
    Call<HttpResponse<RoomUserResponse>> getRoomUserInfo(@Body RoomGetUserInfoRequest roomGetUserInfoRequest);

    /**
     * Nested classes in an interface are implicitly public and static. final prevents subclassing,
     * so no other holder type can stand in for this one.
     */
    final class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialization, which the JVM runs once under its
         * initialization lock. Threads that touch it concurrently for the first time all see this
         * same object.
         */
        static final InstanceHolder INSTANCE = new InstanceHolder();

        /**
         * Private, so only code within Api can construct an InstanceHolder, and the only
         * construction shown is INSTANCE.
         */
        private InstanceHolder() {
        }
    }
}

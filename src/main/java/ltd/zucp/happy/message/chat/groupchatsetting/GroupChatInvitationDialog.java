/*
 * Shows a dialog that lists the user's friends so that several can be picked for a group chat
 * invite. Once the view exists, setupViews wires up the list, the selection and the search box.
 * loadGroupMembers then fetches the group's members into familyUsers, and when that request
 * finishes, startLoadingFriends attaches the refresh listener and triggers the first friend page.
 * Each page from loadFriends has friends already held in friends removed, and then group members
 * are removed from the whole list before it is shown. Checked user ids collect in selectedIds, and
 * confirming passes them to an optional InviteListener, whose answer decides whether the dialog
 * closes.
 */
package ltd.zucp.happy.message.chat.groupchatsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import io.github.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.FriendListWrapModel;
import ltd.zucp.happy.data.GroupChatUserDataModel;
import ltd.zucp.happy.data.request.FriendListRequest;
import ltd.zucp.happy.data.request.GroupChatUserRequest;
import ltd.zucp.happy.data.response.FriendListResponse;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.family.UserFamilyWarpModel;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.message.friend.MineFriendAdapter;
import ltd.zucp.happy.utils.RefreshUtils;

public class GroupChatInvitationDialog extends BindingDialogFragment {


    @BindView(R.id.dialog_title_tv)
    TextView dialogTitleTv;
    @BindView(R.id.dialog_no_tv)
    TextView dialogNoTv;
    @BindView(R.id.dialog_yes_tv)
    TextView dialogYesTv;

    @BindView(R.id.sou_img)
    ImageView souImg;
    @BindView(R.id.sou_group)
    RelativeLayout souGroup;
    @BindView(R.id.rv_invitation)
    RecyclerView rvInvitation;
    private GroupChatInvitationAdapter inviteAdapter;
    /**
     * Friends shown so far across all loaded pages; a page 1 result replaces the contents and
     * later pages append to it.
     */
    private List<FriendListWrapModel> friends = new ArrayList<>();
    /**
     * User ids of checked friends, with no duplicates; it is created in setupViews, so onClick
     * depends on setupViews having run.
     */
    private ArrayList<Long> selectedIds;
    /**
     * Set through setListener; when it is null, confirming simply dismisses the dialog.
     */
    private InviteListener listener;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.empty_stub)
    ViewStub empty_stub;
    @BindView(R.id.search_ed_tv)
    EmojiconEditText searchEdTv;
    /**
     * Page passed to the next friend request; search and pull-to-refresh reset it to 1, and a
     * non-empty page advances it by one.
     */
    private int pageIndex;
    private long groupId;
    private long roomId;
    /**
     * Group members from loadGroupMembers; any friend whose id matches one of these is removed
     * from the shown list.
     */
    private ArrayList<UserFamilyWarpModel> familyUsers = new ArrayList<>();

    /**
     * Must run before loadGroupMembers, because the request callbacks use the adapter, the refresh
     * layout and selectedIds that are created here.
     */
    private void setupViews() {
        selectedIds = new ArrayList<>();
        rvInvitation.setLayoutManager(new LinearLayoutManager(getActivity()));
        new MineFriendAdapter();
        inviteAdapter = new GroupChatInvitationAdapter();
        rvInvitation.setAdapter(inviteAdapter);
        refresh_layout.setRefreshHeader(new ClassicsHeader(getActivity()));
        refresh_layout.setRefreshFooter(new ClassicsFooter(getActivity()));
        inviteAdapter.setListener(new GroupChatInvitationAdapter.SelectionListener() {
            @Override
            public void onItemChecked(boolean isChecked, FriendListWrapModel item, int position) {
                // Checking an id that is already present returns early, so neither the list nor
                // the title count changes.
                if (isChecked) {
                    if (selectedIds.contains(item.getUser().getUserId())) {
                        return;
                    }
                    selectedIds.add(item.getUser().getUserId());

                } else {
                    // getUserId yields a Long object (longValue is called on it elsewhere), so
                    // this resolves to remove(Object) and drops the id by value instead of
                    // treating it as an index.
                    selectedIds.remove(item.getUser().getUserId());
                }
                // The title count follows selectedIds: after three checks and one uncheck it shows
                // 2.
                dialogTitleTv.setText("邀请好友(" + selectedIds.size() + ")");
            }

            @Override
            public boolean isSelected(FriendListWrapModel item, int position) {
                return selectedIds.contains(item.getUser().getUserId());
            }
        });
        searchEdTv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action reloads; returning true consumes it, and other
                // actions return false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (searchEdTv.getText() != null && !TextUtils.isEmpty(searchEdTv.getText().toString().trim())) {
                        pageIndex = 1;
                        loadFriends(pageIndex, searchEdTv.getText().toString().trim());
                    } else {

                        pageIndex = 1;
                        loadFriends(pageIndex, null);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs once the member request has answered, after its members (if any) have been added to
     * familyUsers, so every friend page is filtered against them. Does nothing once the dialog is
     * detached.
     */
    public void startLoadingFriends() {
        if (getActivity() == null) return;
        // Load-more requests pageIndex as it stands and relies on the success path in loadFriends
        // to advance it after a non-empty page; refresh starts over at page 1.
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refresh) {
                loadFriends(pageIndex, searchEdTv.getText() == null ? null : searchEdTv.getText().toString().trim());
            }

            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageIndex = 1;
                loadFriends(pageIndex, searchEdTv.getText() == null ? null : searchEdTv.getText().toString().trim());
            }
        });
        // autoRefresh fires onRefresh, which loads page 1 with whatever search text is present.
        refresh_layout.autoRefresh();
    }

    @OnClick({R.id.dialog_no_tv, R.id.dialog_yes_tv, R.id.sou_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dialog_yes_tv:
                // With nothing checked, the dialog stays open and only a toast is shown.
                if (selectedIds.size() > 0) {
                    confirmSelection(view, selectedIds);
                } else {
                    ToastUtils.showShort("请选择好友");
                }
                break;
            case R.id.dialog_no_tv:
                dismiss();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments both ids stay 0; the keys must match the ones written in newInstance.
        if (getArguments() != null) {
            groupId = getArguments().getLong("status_group_id");
            roomId = getArguments().getLong("status_room_id");
        }
        // Order matters: the views and the selection state must exist before the member request
        // can finish and start loading friends.
        setupViews();
        loadGroupMembers();
    }

    private void loadGroupMembers() {
        // The member list is fetched once, before any friend page, because every friend page is
        // filtered against it.
        ApiClient.getApi().getGroupChatRoomUserList(new GroupChatUserRequest(groupId, roomId, 1, Integer.MAX_VALUE))
                .enqueue(new HttpCallback2<GroupChatUserDataModel>() {
                    @Override
                    protected void onFinish() {
                        // Without the member list no friend is hidden, but the friends still load.
                        if (isShowRequested()) startLoadingFriends();
                    }

                    @Override
                    public void onData(GroupChatUserDataModel data) {
                        // When isShowRequested() is false, this callback neither stores members
                        // nor starts loading friends.
                        if (!isShowRequested()) return;
                        List<UserFamilyWarpModel> list = data == null ? null : data.getList();
                        if (list != null) {
                            familyUsers.addAll(list);
                        }
                        startLoadingFriends();

                    }
                });
    }

    private void loadFriends(final int page, String content) {
        FriendListRequest request;
        // A null term builds the plain page request; any other term, including one passed by
        // load-more or refresh, builds the filtered request.
        if (content == null)
            request = new FriendListRequest(page);
        else
            request = new FriendListRequest(page, content);
        ApiClient.getApi().getFriendsList(request).enqueue(new HttpCallback2<FriendListResponse>() {
            @Override
            protected void onFinish() {
                // Ends the footer's load-more state and tells the helper whether this was the
                // first page.
                RefreshUtils.finishLoadMore(refresh_layout, page == 1);
                // Sets pageIndex to the page before this one, never below 1: for page 3 it becomes
                // 2, and for page 1 it stays 1.
                pageIndex = Math.max(page - 1, 1);
            }

            @Override
            public void onData(FriendListResponse response) {
                if (!isShowRequested()) return;
                List<FriendListWrapModel> list = response.getList();
                RefreshUtils.finishRefresh(refresh_layout, page == 1, list);
                // A first page replaces everything shown; later pages add to friends.
                if (page == 1) friends.clear();
                if (list == null || list.size() == 0) {
                    // An empty page sets pageIndex to the previous page, not below 1; an empty
                    // page 4 leaves it at 3.
                    pageIndex = Math.max(page - 1, 1);
                } else {
                    // skip friends already loaded on an earlier page
                    if (friends.size() > 0) {
                        // Walks the list from its end, so removing index j never shifts an entry
                        // that is still to be checked: with list [A, B, C] and B already held, C
                        // is kept and B is removed, giving [A, C].
                        for (int j = list.size() - 1; j >= 0; j--) {
                            for (int i = 0; i < friends.size(); i++) {
                                // Ids are compared as primitive longs, because == on two Long
                                // objects would compare references.
                                if (list.get(j).getUser().getUserId().longValue() == friends.get(i).getUser().getUserId().longValue()) {
                                    list.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                    friends.addAll(list);
                    // hide friends who are already members of the group
                    if (familyUsers.size() > 0) {
                        // The whole friends list is filtered again, not only the new page, and it
                        // is walked backwards so that removals skip no entry.
                        for (int j = friends.size() - 1; j >= 0; j--) {
                            for (int i = 0; i < familyUsers.size(); i++) {
                                if (friends.get(j).getUser().getUserId().longValue() == familyUsers.get(i).getUserInfo().getUserId().longValue()) {
                                    friends.remove(j);
                                    break;
                                }
                            }
                        }
                    }
                    // Only a non-empty page moves pageIndex on.
                    pageIndex++;
                }
                // The adapter receives the full accumulated list, even after an empty page, so the
                // visible rows match friends.
                inviteAdapter.setItemsAndNotify(friends);
            }
        });
    }

    /**
     * Builds the dialog with the group and room ids stored under the keys that onViewCreated reads
     * back.
     */
    public static GroupChatInvitationDialog newInstance(long groupId, long roomId) {
        Bundle args = new Bundle();
        args.putLong("status_group_id", groupId);
        args.putLong("status_room_id", roomId);
        GroupChatInvitationDialog fragment = new GroupChatInvitationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns this so the listener can be set in the same expression that creates the dialog.
     */
    public GroupChatInvitationDialog setListener(InviteListenerAdapter listener) {
        this.listener = listener;
        return this;
    }

    /**
     * A listener that returns true keeps the dialog open; false, or no listener at all, dismisses
     * it at once.
     */
    protected void confirmSelection(View view, ArrayList<Long> selectedIds) {
        boolean handled = false;

        if (listener != null) {
            handled = listener.onInvite(this, view, selectedIds);
        }

        if (!handled) {
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_group_chat_invitation;
    }

    /**
     * Receives the dialog, the tapped view and the checked user ids; its return value decides
     * whether the dialog stays open.
     */
    public interface InviteListener {
        boolean onInvite(GroupChatInvitationDialog dialog, View view, ArrayList<Long> selectedIds);
    }

    /**
     * The default onInvite returns false, so a subclass that does not override it lets the dialog
     * dismiss itself.
     */
    public static abstract class InviteListenerAdapter implements InviteListener {
        @Override
        public boolean onInvite(GroupChatInvitationDialog dialog, View view, ArrayList<Long> selectedIds) {
            return false;
        }
    }
}

/*
 * Shows a page for a user passed in the arguments, with a back button and a more button whose menu
 * undoes follow, fan or paired relations. initView reads the User and UserRelationModel, sets the
 * title and calls refreshMoreButton, which shows the button only while some relation exists. Menu
 * choices go through getMoreDialog. Unless the relation type is negative, they are first confirmed
 * in RelationCancelTipDialog, whose confirm routes to cancelFollowOrRemoveFan or dismissRelation.
 * A successful call updates relationModel and reruns refreshMoreButton so the menu matches the new
 * state.
 */
package ltd.zucp.happy.mine.userdetail;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseFragment;
import ltd.zucp.happy.data.User;
import ltd.zucp.happy.data.UserRelationModel;
import ltd.zucp.happy.data.request.UserRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.NormalMoreActionDialog;
import ltd.zucp.happy.helper.ActionCallback;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.view.TitleView;

public class UserForbidFragment extends BaseFragment {
    @BindView(R.id.back_button)
    ImageView back_button;
    /**
     * Created lazily and reused; its confirm callback is set once, in getCancelTipDialog.
     */
    private RelationCancelTipDialog cancelTipDialog;
    @BindView(R.id.forbid_title_view)
    TitleView forbid_title_view;
    @BindView(R.id.more_button)
    ImageView more_button;
    /**
     * Built once; its actions are replaced on each more-button click.
     */
    private NormalMoreActionDialog moreDialog;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    private UserRelationModel relationModel;
    private User user;

    private NormalMoreActionDialog getMoreDialog() {
        if (moreDialog == null) {
            moreDialog = new NormalMoreActionDialog();
            moreDialog.setCancelOnTouchOutside(true);
            moreDialog.setActionListener(new NormalMoreActionDialog.OnActionSelectedListener() {
                // 4: unfollow, 5: remove fan, 1-3: dismiss the relation of that type
                public void onActionSelected(int actionType, int groupPosition, String action) {
                    if (actionType == 4) {
                        // A negative relation type skips confirmation and unfollows at once. Any
                        // other value shows the tip dialog first, with type 0 and follow type 0,
                        // the values onConfirm treats as an unfollow.
                        if (UserForbidFragment.this.relationModel.getRelationType() < 0) {
                            UserForbidFragment.this.cancelFollowOrRemoveFan(0);
                        } else {
                            RelationCancelTipDialog dialog = UserForbidFragment.this.getCancelTipDialog();
                            dialog.configure(0, UserForbidFragment.this.relationModel.getRelationType(), 0);
                            dialog.showDialog(UserForbidFragment.this.getChildFragmentManager());
                        }
                    } else if (actionType == 5) {
                        if (UserForbidFragment.this.relationModel.getRelationType() < 0) {
                            UserForbidFragment.this.cancelFollowOrRemoveFan(1);
                        } else {
                            RelationCancelTipDialog dialog = UserForbidFragment.this.getCancelTipDialog();
                            dialog.configure(0, UserForbidFragment.this.relationModel.getRelationType(), 1);
                            dialog.showDialog(UserForbidFragment.this.getChildFragmentManager());
                        }
                    } else if (actionType > 0 && UserForbidFragment.this.relationModel.getRelationType() > 0) {
                        RelationCancelTipDialog dialog = UserForbidFragment.this.getCancelTipDialog();
                        dialog.configure(1, UserForbidFragment.this.relationModel.getRelationType(), 0);
                        dialog.showDialog(UserForbidFragment.this.getChildFragmentManager());
                    }
                }
            });
        }
        return moreDialog;
    }

    private void refreshMoreButton() {
        // Without a relation model nothing changes, and the button keeps its state from the
        // layout.
        if (this.relationModel != null) {
            boolean follow = this.relationModel.isFollow();
            boolean fans = this.relationModel.isFans();
            boolean hasRelation = this.relationModel.getRelationType() > 0;
            // The button stays visible while any of the three relations holds; otherwise it is
            // hidden and its listener removed.
            if (follow || hasRelation || fans) {
                this.more_button.setVisibility(View.VISIBLE);
                this.more_button.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // State is read again at click time because callbacks may have changed
                        // relationModel since the listener was set.
                        boolean follow = UserForbidFragment.this.relationModel.isFollow();
                        boolean fans = UserForbidFragment.this.relationModel.isFans();
                        boolean hasRelation = UserForbidFragment.this.relationModel.getRelationType() > 0;
                        // Holds at most three entries: unfollow, remove fan, and one relation item
                        // whose id equals the relation type; a type outside 1 to 3 adds no
                        // relation item.
                        ArrayList<NormalMoreActionDialog.ActionItem> actions = new ArrayList<>(4);
                        if (follow) {
                            actions.add(new NormalMoreActionDialog.ActionItem("取消关注", 4));
                        }
                        if (fans) {
                            actions.add(new NormalMoreActionDialog.ActionItem("移除粉丝", 5));
                        }
                        if (hasRelation) {
                            switch (UserForbidFragment.this.relationModel.getRelationType()) {
                                case 1:
                                    actions.add(new NormalMoreActionDialog.ActionItem("解除CP关系", UserForbidFragment.this.relationModel.getRelationType()));
                                    break;
                                case 2:
                                    actions.add(new NormalMoreActionDialog.ActionItem("解除闺蜜关系", UserForbidFragment.this.relationModel.getRelationType()));
                                    break;
                                case 3:
                                    actions.add(new NormalMoreActionDialog.ActionItem("解除死党关系", UserForbidFragment.this.relationModel.getRelationType()));
                                    break;
                            }
                        }
                        NormalMoreActionDialog dialog = UserForbidFragment.this.getMoreDialog();
                        dialog.setActions(actions);
                        dialog.showDialog(UserForbidFragment.this.getChildFragmentManager());
                    }
                });
                return;
            }
            this.more_button.setVisibility(View.GONE);
            this.more_button.setOnClickListener(null);
        }
    }

    private void cancelFollowOrRemoveFan(final int type) {
        // type 0 unfollows and 1 removes a fan, which matches the toast and flag chosen on
        // success.
        UserManager.getInstance().removeFollow(this.user.getUserId(), type, new ActionCallback() {
            public void onSuccess() {
                // The null check on a bound view skips UI updates once the view has been unbound.
                if (UserForbidFragment.this.forbid_title_view != null) {
                    if (type == 0) {
                        ToastUtils.showShort((CharSequence) "取消关注成功");
                        UserForbidFragment.this.relationModel.setFollow(false);
                    } else {
                        ToastUtils.showShort((CharSequence) "移除粉丝成功");
                        UserForbidFragment.this.relationModel.setFans(false);
                    }
                    UserForbidFragment.this.refreshMoreButton();
                }
            }

            // A failure leaves the relation state and the button unchanged.
            public void onFailure() {
            }
        });
    }

    private void dismissRelation(final int type) {
        // The server request names only the user; type is used locally to clear the matching
        // cached Cp, Gm or Sd user.
        ApiClient.getApi().friendRelationDismiss(new UserRequest(this.user.getUserId())).enqueue(new HttpCallback2<Empty>() {
            protected void onFinish() {
            }

            public void onData(Empty data) {
                switch (type) {
                    case 1:
                        UserManager.getInstance().getRelation().setCpUser(null);
                        break;
                    case 2:
                        UserManager.getInstance().getRelation().setGmUser(null);
                        break;
                    case 3:
                        UserManager.getInstance().getRelation().setSdUser(null);
                        break;
                }
                if (UserForbidFragment.this.forbid_title_view != null) {
                    if (UserForbidFragment.this.relationModel != null) {
                        // Relation type 0 makes refreshMoreButton drop the relation item, and it
                        // hides the button if no follow or fan link remains.
                        UserForbidFragment.this.relationModel.setRelationType(0);
                    }
                    UserForbidFragment.this.refreshMoreButton();
                    ToastUtils.showShort((CharSequence) "解除成功");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_forbid;
    }

    @Override
    protected void initView() {
        ((LinearLayout.LayoutParams) this.rl_title.getLayoutParams()).topMargin = ImmersionBar.getStatusBarHeight(this);
        if (getArguments() != null) {
            // The keys must match newInstance, and without a user the title and the more button
            // stay unset.
            this.user = getArguments().getParcelable("user");
            this.relationModel = getArguments().getParcelable("userRelationModel");
            if (this.user != null) {
                this.forbid_title_view.setTitle(this.user.getNickName());
                refreshMoreButton();
            }
        }
        this.back_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ((Activity) UserForbidFragment.this.getContext()).finish();
            }
        });
    }

    public RelationCancelTipDialog getCancelTipDialog() {
        if (this.cancelTipDialog == null) {
            this.cancelTipDialog = new RelationCancelTipDialog();
            this.cancelTipDialog.setListener(new RelationCancelTipDialog.ConfirmListener() {
                // type 0 undoes a follow or fan link chosen by followType; any other type
                // dismisses the relation of relationType.
                public void onConfirm(int type, int relationType, int followType) {
                    if (type == 0) {
                        UserForbidFragment.this.cancelFollowOrRemoveFan(followType);
                    } else {
                        UserForbidFragment.this.dismissRelation(relationType);
                    }
                }
            });
        }
        return this.cancelTipDialog;
    }

    public static UserForbidFragment newInstance(User user, UserRelationModel relationModel) {
        // These keys must match the ones read in initView.
        Bundle args = new Bundle();
        args.putParcelable("user", user);
        args.putParcelable("userRelationModel", relationModel);
        UserForbidFragment fragment = new UserForbidFragment();
        fragment.setArguments(args);
        return fragment;
    }
}

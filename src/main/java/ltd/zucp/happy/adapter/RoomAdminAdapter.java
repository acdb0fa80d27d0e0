/*
 * Lists a room's admins and lets the viewing user change their roles through a popup menu,
 * confirmation dialogs and a network request. Each RoomAdminHolder renders one ListBean. Tapping
 * the more icon builds menu options from myRole and the row's role. MenuItemListener turns the
 * chosen option into a RoomSetAdminRequest, either directly or through RemoveAdminListener or
 * DemoteAdminListener. setAdmin sends the request and then removes the row or updates its role in
 * the shared items list. The context is cast to Activity and to FragmentActivity, so it must be a
 * FragmentActivity.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.request.RoomSetAdminRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomAdminResponse;
import ltd.zucp.happy.dialog.PromptDialog;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.MenuPopupWindow;

public class RoomAdminAdapter extends BaseRecyclerAdapter<RoomAdminResponse.ListBean, RoomAdminAdapter.RoomAdminHolder> {
    Context context;
    /**
     * Sent as rid in every request built in this adapter.
     */
    long roomId;
    /**
     * The viewer's own role. It decides whether the more icon is shown and whether the second menu
     * option (value 2) is offered.
     */
    private int myRole;

    /**
     * The list is assigned as items without copying, so removals in setAdmin also change the list
     * object the caller passed in.
     */
    public RoomAdminAdapter(Context context, ArrayList<RoomAdminResponse.ListBean> adminList, long roomId, int type, int myRole) {
        this.context = context;
        this.items = adminList;
        this.roomId = roomId;
        this.myRole = myRole;
    }


    @Override
    protected RoomAdminAdapter.RoomAdminHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new RoomAdminHolder(LayoutInflater.from(context).inflate(R.layout.item_room_admin, parent, false));
    }

    @Override
    protected void bindItemViewHolder(RoomAdminAdapter.RoomAdminHolder holder, RoomAdminResponse.ListBean bean, int position) {
        holder.bindData(bean, position);
    }

    public class RoomAdminHolder extends BaseViewHolder<RoomAdminResponse.ListBean> implements View.OnClickListener {
        @BindView(R.id.img_head)
        ImageView imgHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_admin_type)
        TextView tvAdminType;
        @BindView(R.id.img_more)
        ImageView imgMore;

        public RoomAdminHolder(View view) {
            super(view);
            // Both listeners are this holder, and onClick tells the two views apart by id.
            imgMore.setOnClickListener(this);
            imgHead.setOnClickListener(this);
        }

        @Override
        protected void onBind(RoomAdminResponse.ListBean data, int position) {
            GlideImageEngine.getInstance().loadUrlImage(RoomAdminAdapter.this.context, data.getAvatarUrl(), imgHead);
            tvName.setText(data.getNickName());
            // Role 2 gets the super-admin label and background. Every other role value is shown as
            // a plain admin.
            if (data.getRole() == 2) {
                tvAdminType.setText("超级管理员");
                tvAdminType.setBackgroundResource(R.drawable.tv_admin_type_0082);
            } else {
                tvAdminType.setText("管理");
                tvAdminType.setBackgroundResource(R.drawable.tv_admin_type_0083);
            }
            // Hides the icon when the viewer's role is below 2, or when a role-2 viewer looks at a
            // role-2 row. For example, a viewer with role 3 sees it on every row, and a viewer
            // with role 2 sees it only on rows whose role is not 2.
            if ((myRole == 2 && data.getRole() == 2) || myRole < 2) {
                imgMore.setVisibility(View.GONE);
            } else {
                imgMore.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.img_more:
                    // Reads the bean most recently bound to this holder, so the menu acts on the
                    // item the row currently shows.
                    RoomAdminResponse.ListBean data = (RoomAdminResponse.ListBean) this.data;
                    List<MenuPopupWindow.MenuItem> menuItems = new ArrayList<>();
                    // Value 1 removes the member's current role. Value 2 is added only for a
                    // viewer with role 3 and switches between super admin and admin.
                    menuItems.add(new MenuPopupWindow.MenuItem(data.getRole() == 2 ? "取消超级管理员" : "取消管理", 1));
                    if (myRole == 3)
                        menuItems.add(new MenuPopupWindow.MenuItem(data.getRole() == 2 ? "设为管理" : "设为超级管理员", 2));
                    MenuPopupWindow popupWindow = new MenuPopupWindow((Activity) RoomAdminAdapter.this.context);
                    popupWindow.setItems(menuItems);
                    // The listener keeps this holder, the popup and the bean, so a later selection
                    // can close the popup and act on the same item.
                    popupWindow.setOnMenuItemSelectedListener(new MenuItemListener(this, popupWindow, data));
                    popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    break;
                case R.id.img_head:
                    IntentNavigator.openUserDetailByContext(context, ((RoomAdminResponse.ListBean) this.data).getUid());
                    break;
            }
        }

        class MenuItemListener implements MenuPopupWindow.OnMenuItemSelectedListener {
            final RoomAdminAdapter.RoomAdminHolder holder;
            final MenuPopupWindow popupWindow;
            final RoomAdminResponse.ListBean bean;

            MenuItemListener(RoomAdminAdapter.RoomAdminHolder holder, MenuPopupWindow popupWindow, RoomAdminResponse.ListBean bean) {
                this.holder = holder;
                this.popupWindow = popupWindow;
                this.bean = bean;
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id, int value) {
                popupWindow.dismiss();
                switch (value) {
                    case 1: //移除管理
                        PromptDialog removePromptDialog = new PromptDialog();
                        // The message reuses the label currently shown in tvAdminType, so it names
                        // the role as displayed for this row.
                        removePromptDialog.setMessageText("确定要将 " + bean.getNickName() + " " + holder.tvAdminType.getText().toString() + "身份取消吗？");
                        removePromptDialog.setTitleText("设置管理");
                        removePromptDialog.setConfirmText("确定");
                        removePromptDialog.setCancelText("取消");
                        removePromptDialog.setClickAdapter(new RemoveAdminListener(this));
                        removePromptDialog.showDialog(((FragmentActivity) RoomAdminAdapter.this.context).getSupportFragmentManager());
                        break;
                    case 2:
                        // A role-2 row asks for confirmation before it is demoted. Any other row
                        // is promoted at once with type 3 and role 2, without a dialog.
                        if (bean.getRole() == 2) {
                            PromptDialog alreadyRoomManPromptDialog = new PromptDialog();
                            alreadyRoomManPromptDialog.setMessageText("该成员已是房间超管，若继续设为管理，将自动降级权限。");
                            alreadyRoomManPromptDialog.setTitleText("设置管理");
                            alreadyRoomManPromptDialog.setConfirmText("确定");
                            alreadyRoomManPromptDialog.setCancelText("取消");
                            alreadyRoomManPromptDialog.setClickAdapter(new DemoteAdminListener(this));
                            alreadyRoomManPromptDialog.showDialog(((FragmentActivity) RoomAdminAdapter.this.context).getSupportFragmentManager());
                        } else {
                            RoomSetAdminRequest request = new RoomSetAdminRequest();
                            request.setRid(RoomAdminAdapter.this.roomId);
                            request.setType(3);
                            request.setUserId(bean.getUid());
                            request.setRole(2);
                            // holder.position is the position recorded at bind time. setAdmin uses
                            // it only to refresh this row after a successful role change.
                            RoomAdminAdapter.this.setAdmin(request, bean, holder.position);
                        }
                        break;
                }
            }
        }

        class RemoveAdminListener extends PromptDialog.PromptClickAdapter {
            final MenuItemListener menuListener;

            RemoveAdminListener(MenuItemListener menuListener) {
                this.menuListener = menuListener;
            }

            @Override
            public boolean onConfirmRequested(PromptDialog dialog, View v) {
                RoomSetAdminRequest request = new RoomSetAdminRequest();
                request.setRid(RoomAdminAdapter.this.roomId);
                // Type 2 marks a removal, so on success setAdmin drops the bean from the list
                // instead of updating it. The role sent is the member's current one.
                request.setType(2);
                request.setUserId(menuListener.bean.getUid());
                request.setRole(menuListener.bean.getRole());
                RoomAdminAdapter.this.setAdmin(request, menuListener.bean, menuListener.holder.position);
                return super.onConfirmRequested(dialog, v);
            }
        }

        class DemoteAdminListener extends PromptDialog.PromptClickAdapter {
            final MenuItemListener menuListener;

            DemoteAdminListener(MenuItemListener menuListener) {
                this.menuListener = menuListener;
            }

            @Override
            public boolean onConfirmRequested(PromptDialog dialog, View v) {
                RoomSetAdminRequest request = new RoomSetAdminRequest();
                request.setRid(RoomAdminAdapter.this.roomId);
                request.setType(3);
                request.setUserId(menuListener.bean.getUid());
                // Type 3 with role 1 demotes the member. On success setAdmin writes 1 into the
                // bean and rebinds the row, so the label becomes the plain admin label.
                request.setRole(1);
                RoomAdminAdapter.this.setAdmin(request, menuListener.bean, menuListener.holder.position);
                return super.onConfirmRequested(dialog, v);
            }
        }
    }

    /**
     * Sends the request asynchronously. On success, type 2 removes the bean and redraws the whole
     * list. Any other type copies the request's role into the bean and redraws only the given
     * position. If the server reports failure, its message is shown as a toast. Transport errors
     * are only logged.
     */
    private void setAdmin(RoomSetAdminRequest request, RoomAdminResponse.ListBean listBean, int position) {

        ApiClient.getApi().roomSetAdmin(request).enqueue(new HttpCallback<HttpResponse<Empty>>() {
            @Override
            public void onSuccess(HttpResponse<Empty> data) {
                if (data.isSuccess()) {
                    ToastUtils.showShort("设置成功!");
                    // The success toast appears before this check, so it still shows when the
                    // activity is finishing and the list is left unchanged.
                    if(((Activity)context).isFinishing()){
                        return;
                    }
                    if (request.getType() == 2) {
                        // Removes the bean by object rather than by the stored position, so a
                        // position that shifted after an earlier removal cannot pick the wrong
                        // row.
                        items.remove(listBean);
                        notifyDataSetChanged();
                    } else {
                        listBean.setRole(request.getRole());
                        notifyItemChanged(position);
                    }
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Nothing is shown to the user, and the list keeps its old state.
                HappyLog.logInfoTag("roomSetAdmin", e.getMessage());
            }
        });
    }
}

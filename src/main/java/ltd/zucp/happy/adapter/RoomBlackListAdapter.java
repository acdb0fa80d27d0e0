/*
 * Shows a room's black-listed users as a list and lets the user take one off it. Each row holder
 * shows the avatar, the nickname and who removed the user. Tapping the avatar opens that user's
 * profile, and tapping the more icon opens a one-entry popup menu. Choosing the entry builds a
 * request with the room id given at construction and passes it to removeFromBlackList. That method
 * drops the row locally only after the server reports success. The context must be an Activity,
 * because it is cast to one for the menu and for the finishing check.
 */
package ltd.zucp.happy.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.data.request.SetBlackStatusRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpResponse;
import ltd.zucp.happy.data.response.RoomBanWordResponse;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.log.HappyLog;
import ltd.zucp.happy.utils.GlideImageEngine;
import ltd.zucp.happy.utils.IntentNavigator;
import ltd.zucp.happy.view.MenuPopupWindow;

/**
 * 房间黑名单列表
 */
public class RoomBlackListAdapter extends BaseRecyclerAdapter<RoomBanWordResponse.ListBean,
		RoomBlackListAdapter.BlackHolder> {

	/**
	 * Used to inflate rows, load avatars and open profiles. It is also cast to Activity, so it
	 * must be one.
	 */
	private Context context;
	private long    roomId;

	public RoomBlackListAdapter(Context context, List<RoomBanWordResponse.ListBean> data,
			long roomId) {
		this.context = context;
		this.roomId = roomId;
		// Adds the given entries to the adapter's items. data must not be null.
		this.items.addAll(data);
	}

	@Override
	protected BlackHolder createItemViewHolder(ViewGroup parent, int viewType) {
		return new BlackHolder(LayoutInflater.from(context).inflate(R.layout.item_room_black, parent,
				false));
	}

	@Override
	protected void bindItemViewHolder(BlackHolder holder,
			RoomBanWordResponse.ListBean data, int position) {
		holder.bindData(data, position);
	}

	/**
	 * Sends the request asynchronously. On a successful response it removes the given item object
	 * from items and redraws the whole list. On a failed response it toasts the server message. On
	 * a network error it only logs the message and leaves the list unchanged.
	 */
	private void removeFromBlackList(SetBlackStatusRequest data, RoomBanWordResponse.ListBean item) {
		HappyLog.logInfoTag("cancelBlack","userId = "+ data.getUserId());
		ApiClient.getApi().setBlackStatus(data).enqueue(new HttpCallback<HttpResponse<Empty>>() {
			@Override
			public void onSuccess(HttpResponse<Empty> result) {
				if (result.isSuccess()) {
					// The response can arrive after the screen has started closing, so the list is
					// left alone in that case.
					if (((Activity) context).isFinishing()) {
						return;
					}
					items.remove(item);
					notifyDataSetChanged();
				} else {
					ToastUtils.showShort(result.getMsg());
				}
			}

			@Override
			public void onError(Throwable e) {
				HappyLog.logInfoTag("setBlackStatus", "setBlackStatus failed:" + e.getMessage());
			}
		});
	}

	public class BlackHolder extends BaseViewHolder<RoomBanWordResponse.ListBean>
			implements View.OnClickListener {
		@BindView(R.id.img_head)
		ImageView imgHead;
		@BindView(R.id.tv_name)
		TextView  tvName;
		@BindView(R.id.tvAdminType)
		TextView  tvAdminType;
		@BindView(R.id.imgMore)
		ImageView imgMore;

		/**
		 * Listeners are attached once per holder, not on every bind. onClick reads the holder's
		 * data when the tap happens, so a recycled holder acts on the row it currently shows.
		 */
		public BlackHolder(View itemView) {
			super(itemView);
			imgMore.setOnClickListener(this);
			imgHead.setOnClickListener(this);
		}

		@Override
		protected void onBind(RoomBanWordResponse.ListBean data, int position) {
			GlideImageEngine.getInstance().loadUrlImage(RoomBlackListAdapter.this.context, data.getAvatarUrl(), imgHead);
			tvName.setText(data.getNickName());
			// Builds the operator line, e.g. an operator named A gives 被 A 踢出.
			tvAdminType.setText(String.format("被 %s 踢出", data.getOperateName()));
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.imgMore:

					List<MenuPopupWindow.MenuItem> optionList = new ArrayList<>();
					// This is the only entry. The listener below does not check its id 1 and
					// reacts to any selection.
					optionList.add(new MenuPopupWindow.MenuItem("从该列表移除", 1));
					MenuPopupWindow menu = new MenuPopupWindow((Activity) RoomBlackListAdapter.this.context);
					menu.setItems(optionList);
					menu.setOnMenuItemSelectedListener(
							(menuView, item, position, menuId, menuPosition) -> {
								//执行菜单事件
								menu.dismiss();
								// The request is built only when the entry is chosen. It uses the
								// constructor's room id and the uid of the row bound at that
								// moment.
								SetBlackStatusRequest request = new SetBlackStatusRequest();
								request.setRid(roomId);
								request.setUserId(data.getUid());
								request.setBlackType(2);
								// The same row object is passed on so that exactly this item can
								// be removed from items after success.
								removeFromBlackList(request, data);
							});
					// Shown in the tapped icon's window, at the bottom edge with no offset.
					menu.showAtLocation(v, Gravity.BOTTOM, 0, 0);
					break;
				case R.id.img_head:
					IntentNavigator.openUserDetailByContext(context, data.getUid());
					break;
				default:
					break;
			}
		}
	}
}

/*
 * Shows a grid of room sound effects that play through the voice manager when tapped.
 * onViewCreated registers the dialog on the default EventBus and starts loadEffects, which
 * requests the effect list. On success it builds the four-column adapter once and replaces its
 * items; on failure it shows a toast. While registered, IntPairEvent posts delivered on the main
 * thread update an effect's state in the adapter, and onDestroyView unregisters the dialog.
 */
package ltd.zucp.happy.chatroom.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;

import ltd.zucp.happy.R;
import ltd.zucp.happy.adapter.RoomEffectAdapter;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.data.response.HttpListResponse;
import ltd.zucp.happy.data.response.RoomSoundEffect;
import ltd.zucp.happy.dialog.BindingDialogFragment;
import ltd.zucp.happy.event.IntPairEvent;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback;
import ltd.zucp.happy.service.AgoraVoiceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoomEffectDialog extends BindingDialogFragment implements View.OnClickListener {

    @BindView(R.id.recyEffect)
    RecyclerView recyEffect;
    RoomEffectAdapter effectAdapter;

    /**
     * The reply can arrive after the dialog closed, so results are applied only while the activity
     * is alive and the dialog is still requested to show.
     */
    private void loadEffects() {
        ApiClient.getApi().getRoomSoundEffectList(new Empty()).enqueue(new HttpCallback<HttpListResponse<RoomSoundEffect>>() {
            @Override
            public void onSuccess(HttpListResponse<RoomSoundEffect> response) {
                if (response.isSuccess()) {
                    if (getActivity() != null && !getActivity().isFinishing() && isShowRequested()) {
                        // Layout manager, adapter and click listener are set up only on the first
                        // successful load; later loads just swap the item list.
                        if (effectAdapter == null) {
                            effectAdapter = new RoomEffectAdapter();
                            recyEffect.setLayoutManager(new GridLayoutManager(getContext(), 4));
                            recyEffect.setAdapter(effectAdapter);
                            effectAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    RoomSoundEffect item = effectAdapter.getItem(position);
                                    // The position comes from the adapter's click callback, so
                                    // getItem returns the tapped row, whose url and incr_id go to
                                    // the voice manager.
                                    AgoraVoiceManager.getInstance().playEffect(item.getUrl(), item.getIncr_id());
                                }
                            });
                        }
                        effectAdapter.setItemsAndNotify(response.getData().getList());
                    }
                } else {
                    // A non-success response shows the server's message, while onError covers
                    // failed calls and shows the exception message.
                    ToastUtils.showShort(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort("获取音效失败:" + e.getMessage());
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_effect;
    }

    @Override
    protected int getAnimationStyle() {
        return R.style.IncomingCallWindowInAnimation;
    }

    public static RoomEffectDialog newInstance(int type, int volume, int mic) {
        RoomEffectDialog roomEffectDialog = new RoomEffectDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("volume", volume);
        bundle.putInt("mic", mic);
        roomEffectDialog.setArguments(bundle);
        return roomEffectDialog;
    }

    @Override
    public void onDestroyView() {
        // Checking registration first keeps this call harmless if register never ran for this
        // view.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshStatus(IntPairEvent event) {
        // Events that arrive before the first successful load are dropped, since there is no
        // adapter yet.
        if (effectAdapter != null)
            effectAdapter.refreshEffect(event.getFirst(), event.getSecond());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // EventBus throws if an object registers twice, so this relies on onDestroyView
        // unregistering before the view is created again.
        EventBus.getDefault().register(this);
        setCancelOnTouchOutside(true);
        loadEffects();
    }

    @Override
    public void onClick(View v) {

    }
}

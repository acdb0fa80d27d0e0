/*
 * Edits the user's relationship status. Five fixed labels appear as radio buttons in a
 * three-column grid. The status arrives 1-based in the intent and is shown as a 0-based position;
 * pressing the title's right text calls saveAffection. That method converts the position back,
 * closes without a request when nothing changed, and otherwise sends the change. On success it
 * updates the cached user and returns result code 996 with the new value. AffectionAdapter keeps
 * the choice single by unchecking the previously checked button itself.
 */
package ltd.zucp.happy.mine.edselfinfo;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.BaseRecyclerAdapter;
import ltd.zucp.happy.base.BaseViewHolder;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.UserAffectionEnum;
import ltd.zucp.happy.data.request.SelfInfoChangeRequest;
import ltd.zucp.happy.data.response.Empty;
import ltd.zucp.happy.dialog.TipsDialog;
import ltd.zucp.happy.helper.UserManager;
import ltd.zucp.happy.http.ApiClient;
import ltd.zucp.happy.http.HttpCallback2;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.GridSpacingItemDecoration;
import ltd.zucp.happy.view.TitleView;

/**
 * 修改情感状态
 */
public class EdAffectionActivity extends BaseActivity {

    @BindView(R.id.rc)
    RecyclerView rc;
    @BindView(R.id.title_view)
    TitleView title_view;

    /**
     * 1-based status from the intent, or 0 when the extra is missing.
     */
    private int affection; //当前用户的 感情状态
    private AffectionAdapter affectionAdapter;

    private void saveAffection() {
        // Positions are 0-based and statuses are 1-based. For example, picking "单身" at position 1
        // means status 2; if that equals the current status, the screen closes without a request.
        if (affection == affectionAdapter.getSelectedPosition() + 1){
            finish();
            return;
        }
        final TipsDialog dialog = new TipsDialog();
        dialog.setMessage("修改中");
        dialog.setIconState(1);
        dialog.showDialog(getSupportFragmentManager());
        final SelfInfoChangeRequest request = new SelfInfoChangeRequest();
        // The stored number is position + 1, looked up through UserAffectionEnum and read back
        // with getValue().
        request.setAffection(UserAffectionEnum.getEnumByValue(affectionAdapter.getSelectedPosition() + 1).getValue());
        ApiClient.getApi().changeSelfInfo(request).enqueue(new HttpCallback2<Empty>() {
            @Override
            public void onData(Empty data) {
                // The cached user is updated before the isFinishing check, so the local copy
                // follows the server even if the screen is already closing.
                UserManager.getInstance().getUser().setAffection(request.getAffection());
                if (isFinishing()){
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("result_affection_key", request.getAffection());
                // The caller must match result code 996 and read the "result_affection_key" extra.
                setResult(996, intent);
                finish();
            }

            @Override
            protected void onFinish() {
                // The state-loss variant of dismiss is used because this callback may run after
                // the activity has saved its state.
                if (dialog.isAdded()) {
                    dialog.dismissAllowingStateLoss();
                }
                // If onData has already called finish(), isFinishing() is true and the failure
                // toast is skipped.
                if (!isFinishing()) {
                    Toast.makeText(EdAffectionActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edtextinfo;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        affection = getIntent().getIntExtra("set_affection_key",0);
        affectionAdapter = new AffectionAdapter();
        // For example, status 3 selects position 2 ("恋爱中"); the default 0 gives -1, which
        // setSelectedPosition clamps to 0.
        affectionAdapter.setSelectedPosition(affection - 1);
        // The list order fixes the saved values: position i is stored as status i + 1, so
        // reordering these labels changes what gets saved.
        List<String> list = new ArrayList<>();
        list.add("保密");
        list.add("单身");
        list.add("恋爱中");
        list.add("已婚");
        list.add("同性");
        affectionAdapter.setItemsAndNotify(list);
        rc.setLayoutManager(new GridLayoutManager(this, 3));
        // 15dp converted to pixels is used both for the decoration and for setOtherRowTop.
        int size = ScreenUtils.dpToPx(15);
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(size);
        decoration.setOtherRowTop(size);
        rc.addItemDecoration(decoration);
        rc.setAdapter(affectionAdapter);

        title_view.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveAffection();
            }
        });
    }

    public static class AffectionAdapter extends BaseRecyclerAdapter<String, ViewHolder> {
        private int selectedPosition = 0;
        /**
         * The button currently shown as checked. Each button sits in its own holder with no shared
         * RadioGroup, so this reference is how the previous choice gets unchecked.
         */
        private RadioButton checkedButton = null;

        public void setSelectedPosition(int position) {
            // A negative position is raised to 0; there is no upper bound here.
            if (position < 0) {
                position = 0;
            }
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        protected ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            final ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog,parent,false));
            viewHolder.btn_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Only transitions to checked do anything; the unchecked event raised when the
                    // previous button is cleared falls through.
                    if (b){
                        // Re-checking the tracked button, as happens on rebind, returns early, so
                        // nothing is unchecked and the position is unchanged.
                        if (checkedButton == compoundButton){
                            return;
                        }
                        if (checkedButton != null){
                            // This call fires the same listener on the old button with b false,
                            // which does nothing.
                            checkedButton.setChecked(false);
                        }
                        checkedButton = viewHolder.btn_check;
                        selectedPosition = viewHolder.getAdapterPosition();
                    }
                }
            });
            return viewHolder;
        }

        @Override
        protected void bindItemViewHolder(ViewHolder holder, String itemData, int position) {
            // With five items, a selectedPosition of 6 is reset to 0.
            if (selectedPosition > getItemCount()) {
                selectedPosition = 0;
            }
            holder.bindData(itemData, position);
            if (position == selectedPosition) {
                // setChecked(true) fires the change listener, which unchecks the previously
                // tracked button and records this holder's adapter position.
                holder.btn_check.setChecked(true);
                checkedButton = holder.btn_check;
            }
        }

    }

    public static class ViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.btn_check)
        RadioButton btn_check;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(String itemData, int position) {
            btn_check.setText(itemData);
        }
    }
}

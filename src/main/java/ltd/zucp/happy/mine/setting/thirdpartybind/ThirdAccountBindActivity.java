/*
 * Screen listing WeChat and QQ account links: each row shows whether that third-party account is
 * bound, and a tap starts either binding or unbinding. initView builds the rows and the adapter,
 * then creates ThirdPartyBindPresenter and asks it to load the current bindings. The presenter
 * reports back through the ThirdAccountBindView callbacks, which change the shared items list in
 * place and pass it to the adapter again. Unbinding goes through a reused confirmation dialog
 * whose confirm callback gives the account's source string to the presenter. Activity results are
 * forwarded to UMShareAPI, which handles the outcome of third-party authorization.
 */
package ltd.zucp.happy.mine.setting.thirdpartybind;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.data.response.ThirdBindInfoResponse;
import ltd.zucp.happy.utils.ScreenUtils;
import ltd.zucp.happy.view.ListDividerItemDecoration;

public class ThirdAccountBindActivity extends BaseActivity implements ThirdAccountBindView {
    @BindView(R.id.activity_third_account_recycler)
    RecyclerView recyclerView;
    private ThirdAccountAdapter adapter;
    private ThirdPartyBindPresenter presenter;
    /**
     * The one store of row state: the callbacks below change these models in place and give the
     * same list to the adapter again.
     */
    private List<ThirdAccountItemModel> items = new ArrayList<>();
    /**
     * Created lazily by getUnbindDialog and reused for every unbind tap.
     */
    private UnBindTipsDialog unbindDialog;

    private void setupRecyclerView() {
        items.add(new ThirdAccountItemModel(R.mipmap.img_wechat, ThirdAccountItemModel.BindType.WECHAT));
        items.add(new ThirdAccountItemModel(R.mipmap.img_qq, ThirdAccountItemModel.BindType.QQ));
        adapter = new ThirdAccountAdapter();
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The bounds check uses items while the model is read from adapter.getData();
                // items is the only list this class ever gives to the adapter.
                if (position < items.size() && position >= 0) {
                    ThirdAccountItemModel item = adapter.getData().get(position);
                    // A bound row opens the confirmation dialog for its model; an unbound row
                    // starts the bind flow for its platform through the presenter.
                    if (item.isBind()) {
                        UnBindTipsDialog dialog = getUnbindDialog();
                        dialog.setModel(item);
                        dialog.showDialog(getSupportFragmentManager());
                    } else {
                        // presenter is created in initView only after this listener is set, so a
                        // null check comes first.
                        if (presenter != null) {
                            switch (item.getBindType()) {
                                case QQ:
                                    presenter.bindQq(ThirdAccountBindActivity.this);
                                    break;
                                case WEIBO:
                                    presenter.bindSina(ThirdAccountBindActivity.this);
                                    break;
                                case WECHAT:
                                    presenter.bindWechat(ThirdAccountBindActivity.this);
                                    break;
                            }
                        }
                    }
                }
            }
        });
        adapter.setItemsAndNotify(items);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Half-dp dividers between rows, inset 15 dp from the left edge.
        ListDividerItemDecoration listDividerItemDecoration = new ListDividerItemDecoration(this, RecyclerView.VERTICAL, ScreenUtils.dpToPx(0.5f), Color.parseColor("#E5E5E5"));
        listDividerItemDecoration.setLeftEdgeSpacing(ScreenUtils.dpToPx(15));
        recyclerView.addItemDecoration(listDividerItemDecoration);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_third_account_bind;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return presenter;
    }

    public UnBindTipsDialog getUnbindDialog() {
        // Built once, and the listener set here stays attached, so later taps only swap in a new
        // model through setModel.
        if (unbindDialog == null) {
            unbindDialog = new UnBindTipsDialog();
            unbindDialog.setListener(new UnBindTipsDialog.UnbindListener() {
                @Override
                public void onConfirm(ThirdAccountItemModel model) {
                    if (model == null) {
                        return;
                    }
                    if (presenter != null) {
                        // model.getSource() is non-null here: this class marks a row bound only
                        // together with a non-null ThirdBindInfoResponse, and only bound rows open
                        // this dialog.
                        presenter.unbindThirdParty(model.getSource().getSource());
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        }
        return unbindDialog;
    }

    @Override
    protected void initView() {
        // Rows and adapter exist before loading starts, so onThirdInfoLoaded has an adapter to
        // refresh.
        setupRecyclerView();
        presenter = new ThirdPartyBindPresenter(this);
        presenter.loadBindInfo();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUnbindSuccess(String source) {
        // Finds the row whose BindType source string equals source; for example, "qq" marks the QQ
        // row unbound and drops its info. An empty source, or one that matches no row, changes
        // nothing.
        if (TextUtils.isEmpty(source)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (source.equals(items.get(i).getBindType().getSource())) {
                items.get(i).setBind(false);
                items.get(i).setSource(null);
                if (adapter != null) {
                    adapter.setItemsAndNotify(items);
                }
                return;
            }
        }
    }

    @Override
    public void onUnbindFailed() {
        ToastUtils.showShort("解绑失败");
    }

    @Override
    public void onThirdInfoLoaded(List<ThirdBindInfoResponse> list) {
        // Only marks rows as bound: a row with no entry in list keeps its previous state. Example:
        // a list holding one entry with source "wechat" binds the WeChat row to that entry and
        // leaves QQ as it was. Entries with an empty source are skipped before equals is called,
        // so a null source never reaches it.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(list.get(i).getSource())) {
                continue;
            }
            for (int j = 0; j < items.size(); j++) {
                if (list.get(i).getSource().equals(items.get(j).getBindType().getSource())) {
                    items.get(j).setSource(list.get(i));
                    items.get(j).setBind(true);
                }
            }
        }
        if (adapter != null) {
            adapter.setItemsAndNotify(items);
        }
    }

    @Override
    public void onBindSuccess(ThirdBindInfoResponse model) {
        // Same matching as onThirdInfoLoaded, but for one account; the success toast is shown even
        // when no row matches the source.
        if (model == null || TextUtils.isEmpty(model.getSource())) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (model.getSource().equals(items.get(i).getBindType().getSource())) {
                items.get(i).setSource(model);
                items.get(i).setBind(true);
                break;
            }
        }
        if (adapter != null) {
            adapter.setItemsAndNotify(items);
        }
        ToastUtils.showShort("绑定成功");
    }
}

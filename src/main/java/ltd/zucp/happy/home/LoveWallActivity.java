/*
 * Screen that places a ShowLoveFragment in contentView. The back image finishes the activity, and
 * the description image opens the love-wall instruction page. Views are looked up once through a
 * HashMap cache kept on the activity.
 */
package ltd.zucp.happy.home;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.UrlConstants;
import ltd.zucp.happy.utils.WebUrlActionUtil;

public final class LoveWallActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Map from view id to found view, created on first lookup; raw types, so values are cast back
     * to View.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_love_wall;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        ((ImageView) this.findViewCached(R.id.imgBack)).setOnClickListener(this);
        ((ImageView) this.findViewCached(R.id.imgDesc)).setOnClickListener(this);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.contentView, ShowLoveFragment.Companion.newInstance());
        // commitAllowingStateLoss lets the add go ahead even after state is saved, though the
        // transaction can then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View view) {
        // Boxed so that a null view maps to a null id, which matches neither button and does
        // nothing.
        Integer viewId;
        if (view != null) {
            viewId = view.getId();
        } else {
            viewId = null;
        }

        if (viewId == null || viewId != R.id.imgBack) {
            if (viewId != null && viewId == R.id.imgDesc) {
                WebUrlActionUtil.openUrl(UrlConstants.getLoveWallInstructionUrl());
            }
        } else {
            this.finish();
        }

    }

    // 缓存 findViewById 的结果
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null from findViewById is also stored, but null reads as a miss, so such an id is
        // searched again on every call.
        View cachedView = (View) this.viewCache.get(viewId);
        View view = cachedView;
        if (cachedView == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}

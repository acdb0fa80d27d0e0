/*
 * Pages through a list of image URLs from the "data" string-list extra, starting at the page given
 * by the "action" int extra. initView closes the screen when the list is null or empty. Otherwise
 * it builds a PageBean holding the list and the text indicator, hands it to the BannerViewPager
 * with a per-page callback, and jumps to the start page. Each page loads its URL into a PhotoView
 * through Glide and attaches a long-press listener for that URL.
 */
package ltd.zucp.happy.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.LifecycleListener;
import ltd.zucp.happy.utils.GlideImageEngine;
import com.zhengsr.viewpagerlib.view.BannerViewPager;
import com.zhengsr.viewpagerlib.indicator.TextIndicator;

public class LookImagesActivity extends BaseActivity {

    @BindView(R.id.image)
    BannerViewPager image;
    @BindView(R.id.indicator_view)
    TextIndicator indicatorView;
    private List<String> imageList;
    /**
     * Index of the first page shown; it stays 0 when the intent has no "action" extra.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.look_images_activity;
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    protected void initView() {
        imageList = getIntent().getStringArrayListExtra("data");
        position = getIntent().getIntExtra("action", 0);
        if (imageList == null || imageList.size() == 0) {
            finish();
            // The return is needed because finish does not stop the rest of initView, which would
            // otherwise build a pager with nothing to show.
            return;
        }
        com.zhengsr.viewpagerlib.bean.PageBean.Builder<String> net_builder = new com.zhengsr.viewpagerlib.bean.PageBean.Builder<>();
        net_builder.setDataObjects(imageList);
        net_builder.setIndicator(indicatorView);
        com.zhengsr.viewpagerlib.bean.PageBean adapter = net_builder.builder();
        image.setPageTransformer(false, null);
        // The callback runs once per page with its holder and URL. The page layout
        // R.layout.image_item must contain an img_pic PhotoView.
        image.setPageListener(adapter, R.layout.image_item, false, (com.zhengsr.viewpagerlib.callback.PageHelperListener<String>) (holder, urlImg) -> {
            PhotoView imageView = holder.findViewById(R.id.img_pic);
            GlideImageEngine.getInstance().loadImage(this, urlImg, imageView);
            imageView.setOnLongClickListener(new ImageLongClickListener(this, urlImg));
        });
        image.setCurrentItem(position);
    }

    @OnClick(R.id.ic_back_im)
    public void onViewClicked() {
        finish();
    }
}

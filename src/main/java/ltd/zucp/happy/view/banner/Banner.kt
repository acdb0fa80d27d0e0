/*
 * Compound LinearLayout that inflates a banner layout holding a BannerViewPager and a
 * ZoomIndicator, and feeds them through a PageBean builder. Every constructor runs initView, so
 * the pager and indicator exist before setImages is called. setImages hands the data list to the
 * builder, builds the adapter, and binds each page's ImageView through the caller's ImageLoader.
 * Clicks are reported to onBannerListener with the item's index.
 */
package ltd.zucp.happy.view.banner



import com.zhengsr.viewpagerlib.indicator.ZoomIndicator
import com.zhengsr.viewpagerlib.view.BannerViewPager
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import ltd.zucp.happy.R

class Banner : LinearLayout {

    private var rootView: View? = null

    private var viewPager: BannerViewPager? = null

    var mZoomIndicator: ZoomIndicator? =  null

    /**
     * Gets the indicator in initView and the data in setImages, and builder() is called only after
     * both are set.
     */
    private val bannerBuilder = com.zhengsr.viewpagerlib.bean.PageBean.Builder<Any>()

    var onBannerListener: OnBannerListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int): super(context, attributeSet, defStyleAttr) {
        initView()
    }

    fun initView() {
        rootView = View.inflate(context, R.layout.layout_banner, this)
        viewPager = rootView?.findViewById(R.id.vp)
        // A null transformer leaves pages with no custom transform while sliding.
        viewPager?.setPageTransformer(false, null)

        mZoomIndicator = rootView?.findViewById(R.id.zoomIndicator)

        bannerBuilder.setIndicator(mZoomIndicator)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every event, down included, asks the parent not to intercept, so enclosing scrolling
        // containers do not take drags that start on the banner.
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }

    fun setViewPagerPaddingBottom(height: Int) {
        // Only bottom padding is applied, and the other three sides are reset to 0.
        viewPager?.setPadding(0,0,0, height)
    }



    fun<T> setImages(imageUrls: List<T>, adapter: ImageLoader<T>, autoPlay: Boolean = true, centerCrop: Boolean = false) {
        // Unchecked cast, and the items are only handed back as T in bindView.
        @Suppress("UNCHECKED_CAST")
        bannerBuilder.setDataObjects(imageUrls as List<Any>)
        val pagerAdapter = bannerBuilder.builder()
        // Each page inflates layout_item_banner, and autoPlay is passed through to the pager.
        viewPager?.setPageListener(pagerAdapter, R.layout.layout_item_banner, autoPlay, object :
            com.zhengsr.viewpagerlib.callback.PageHelperListener<Any> {
            override fun bindView(v: View?, data: Any?) {
                val imageView = v?.findViewById<ImageView>(R.id.iv_banner_pic)
                // When centerCrop is false, the ImageView keeps whatever scale type its layout
                // gives it.
                if (centerCrop) {
                    imageView?.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                @Suppress("UNCHECKED_CAST")
                adapter.bindImage(data as T, imageView)
                imageView?.setOnClickListener {
                    // indexOf returns the first match, so duplicate entries report the earlier
                    // position.
                    onBannerListener?.onBannerClick(imageUrls.indexOf(data))
                }
            }
        })
    }

    interface ImageLoader<T> {
        fun bindImage(data: T, imageView: ImageView?)
    }

    interface OnBannerListener {
        fun onBannerClick(position: Int)
    }
}

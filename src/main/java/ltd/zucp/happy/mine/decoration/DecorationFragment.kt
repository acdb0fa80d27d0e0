/*
 * Shows a header card for one prop and hosts the prop list as a child fragment. initData pads the
 * header below the status bar. It then calls showPropSaleFragment, which resets the card to its
 * default text and adds the list fragment. bindProp can later fill the card from a chosen
 * PropModel.
 */
package ltd.zucp.happy.mine.decoration

import android.app.Application
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentFactory
import com.gyf.immersionbar.ImmersionBar
import ltd.zucp.happy.R
import ltd.zucp.happy.base.BaseFragment
import ltd.zucp.happy.base.CCApplication
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.utils.GlideImageEngine

class DecorationFragment : BaseFragment() {

    companion object {
        fun newInstance(): DecorationFragment {
            return DecorationFragment()
        }
    }

    override fun initView() {

    }

    override fun initData() {
        super.initData()
        val headLayoutView = requireView().findViewById<ConstraintLayout>(R.id.headLayoutView)
        // Top padding equals the status bar height, so the header content isn't drawn under it.
        headLayoutView.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)
        this.showPropSaleFragment()
    }

    override fun getLayoutId(): Int {
        return  R.layout.fragment_decoration
    }

    /**
     * Each call adds another list fragment into the same container; initData calls it once.
     */
    private fun showPropSaleFragment() {
        bindProp(null)
        val propSaleItemFragmentCls = PropSaleItemFragment::class.java
        val application: Application = CCApplication.getInstance()
        // The class is loaded by name through the application's class loader and built with its
        // no-argument constructor. PropSaleItemFragment must keep a public no-arg constructor, or
        // getConstructor throws.
        val fragmentClass = FragmentFactory.loadFragmentClass(application.classLoader, propSaleItemFragmentCls.name)
        val propSaleItemFragment = fragmentClass.getConstructor().newInstance() as PropSaleItemFragment
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(
                R.id.layoutBackpackPropListView,
                propSaleItemFragment)
        // commitAllowingStateLoss doesn't throw if the fragment state was already saved, but the
        // add can then be lost when state is restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * Every lookup uses requireView, so this throws IllegalStateException if called while the
     * fragment has no view. Null restores the default icon and both fallback texts; non-null shows
     * the small background and loads itemIcon.
     */
    fun bindProp(model: PropModel?) {
        if (model != null) {
            requireView().findViewById<ImageView>(R.id.prop_default_bg_im_new_small).visibility = View.VISIBLE
            GlideImageEngine.getInstance()
                    .loadImage(requireView().findViewById<ImageView>(R.id.propIcon).context, model.itemIcon, requireView().findViewById<ImageView>(R.id.propIcon))
        } else {
            requireView().findViewById<ImageView>(R.id.prop_default_bg_im_new_small).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.propIcon).setImageResource(R.drawable.require_view_06ff)
        }
        val propNameTv = requireView().findViewById<TextView>(R.id.propNameTv)
        // The fallback text also applies when the model is non-null but its itemTitle or
        // itemCondition is null.
        propNameTv.text = model?.itemTitle ?: "道具来袭，体验隐藏功能！"
        val propDescTv = requireView().findViewById<TextView>(R.id.propDescTv)
        propDescTv.text = model?.itemCondition ?: "道具可自行购买，也可由他人赠送，获得后请前往道具背包使用。帮你解锁更多隐藏功能喔～"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

/*
 * Shows a titled grid of prizes in a dialog, using data pushed in through setPrizeData rather than
 * fragment arguments. The caller creates it with newInstance, calls setPrizeData, then shows it.
 * onViewCreated reads the stored list, title and animation flag once, so calling setPrizeData
 * later does not refresh a view that already exists.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ltd.zucp.happy.R
import ltd.zucp.happy.adapter.BottleGiftAdapter
import ltd.zucp.happy.data.LuckyPrizeModel
import ltd.zucp.happy.dialog.BindingDialogFragment

class LuckyPrizeDialog : BindingDialogFragment() {

    private var prizes: List<LuckyPrizeModel>? = null
    private var title: String? = null
    private var shouldAnimate = true


    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        val recyData: RecyclerView = requireView().findViewById(R.id.recyData)
        // With three columns the prizes fill rows of three, and the animation flag is fixed when
        // the adapter is built.
        val layoutmanager = GridLayoutManager(context, 3)
        recyData.layoutManager = layoutmanager
        val adapter = BottleGiftAdapter(shouldAnimate)
        recyData.adapter = adapter
        adapter.setItemsAndNotify(prizes)
        val tvTitle: TextView = requireView().findViewById(R.id.tvTitle)
        val tvTitle2: TextView = requireView().findViewById(R.id.tvTitle2)
        val tvTitle3: TextView = requireView().findViewById(R.id.tvTitle3)
        val tvTitle4: TextView = requireView().findViewById(R.id.tvTitle4)

        val tvList = arrayOf(tvTitle, tvTitle2, tvTitle3, tvTitle4)
        // Only the first four title characters are shown, one per view. A null title leaves all
        // four views as laid out.
        title?.let {
            var i = 0
            for (char in it) {
                if (i > 3) {
                    break
                }
                val tv = tvList[i++]
                tv.text = char.toString()
            }
        }

    }

    fun setPrizeData(data: List<LuckyPrizeModel>, title: String, shouldAnimate: Boolean = true) {
        this.prizes = data
        this.title = title
        this.shouldAnimate = shouldAnimate
    }

    companion object {
        fun newInstance(): LuckyPrizeDialog {
            return LuckyPrizeDialog()
        }


    }
}

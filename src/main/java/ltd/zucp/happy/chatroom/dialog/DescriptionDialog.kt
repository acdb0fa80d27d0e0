/*
 * Shows a description in the layout it shares with the prize list, taking the text and title from
 * the fragment arguments that newInstance fills. onViewCreated hides the list, shows the
 * description view and spreads the title over four single-character title views.
 */
package ltd.zucp.happy.chatroom.dialog

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment
import ltd.zucp.happy.utils.ViewUtils

class DescriptionDialog : BindingDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.dialog_lucky_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
        // The layout also holds the prize grid, and hiding it leaves only the description area
        // visible.
        ViewUtils.setViewVisible(requireView().findViewById<RecyclerView>(R.id.recyData), false)
        val tvDesc = requireView().findViewById<TextView>(R.id.tvDesc)
        ViewUtils.setViewVisible(tvDesc, true)
        tvDesc.text = arguments?.getString("desc")
        val tvTitle: TextView = requireView().findViewById(R.id.tvTitle)
        val tvTitle2: TextView = requireView().findViewById(R.id.tvTitle2)
        val tvTitle3: TextView = requireView().findViewById(R.id.tvTitle3)
        val tvTitle4: TextView = requireView().findViewById(R.id.tvTitle4)

        val tvList = arrayOf(tvTitle, tvTitle2, tvTitle3, tvTitle4)
        // Each of the first four characters goes into its own title view, so "ABCDE" fills A, B, C
        // and D and drops E. A shorter title leaves the remaining views as they are.
        arguments?.getString("title")?.let {
            var i = 0
            for (char in it) {
                if (i > 3) {
                    break
                }
                val tv = tvList[i++]
                tv.text = char.toString()
            }
        }

        // The scrolling movement method lets a long description scroll inside its TextView instead
        // of being cut off.
        tvDesc.movementMethod = ScrollingMovementMethod.getInstance()
    }

    companion object {
        fun newInstance(desc: String?, title: String): DescriptionDialog {
            val args = Bundle()
            args.putString("desc", desc)
            args.putString("title", title)
            val fragment = DescriptionDialog()
            fragment.arguments = args
            return fragment
        }
    }
}

/*
 * Tip dialog that FamilyDetailFragment opens when the sign state becomes 2; it inflates its tip
 * layout and closes on an outside tap.
 */
package ltd.zucp.happy.family

import android.os.Bundle
import android.view.View
import ltd.zucp.happy.R
import ltd.zucp.happy.dialog.BindingDialogFragment

class FamilyTipDialog : BindingDialogFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCancelOnTouchOutside(true)
    }

    override fun getLayoutId(): Int = R.layout.family_tip_group_dialog
}

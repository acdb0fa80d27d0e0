/*
 * Opens a prop's item_jump link through WebUrlActionUtil when the view it is attached to is
 * clicked.
 */
package ltd.zucp.happy.mine.decoration

import android.view.View
import ltd.zucp.happy.data.PropModel
import ltd.zucp.happy.utils.WebUrlActionUtil

internal class JumpClickListener(private val model: PropModel) : View.OnClickListener {
    override fun onClick(v: View?) {
        WebUrlActionUtil.openUrl(model.item_jump)
    }

}

/*
 * Dialog fragment that only supplies the fragment_find_friend layout to its base class.
 */
package ltd.zucp.happy.findfriend;

import ltd.zucp.happy.R;
import ltd.zucp.happy.dialog.BindingDialogFragment;

public class FindFriendDialog extends BindingDialogFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_friend;
    }
}

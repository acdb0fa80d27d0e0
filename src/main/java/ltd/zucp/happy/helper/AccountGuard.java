/*
 * Static gate checks run before actions that need a bound phone, identity certification or an
 * accepted privacy agreement. Each check returns true at once when the requirement is met;
 * otherwise it shows the matching dialog on the best fragment manager it can find and returns
 * false. Callers should go on with the action only on true.
 */
package ltd.zucp.happy.helper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import ltd.zucp.happy.base.BaseActivity;
import ltd.zucp.happy.base.ResultCallback;
import ltd.zucp.happy.dialog.AgreementDialog;
import ltd.zucp.happy.dialog.BindPhoneDialog;
import ltd.zucp.happy.mine.recharge.CertificationDialog;
import ltd.zucp.happy.utils.PreferenceStore;

public class AccountGuard {
    /**
     * With a null activity, the current activity from BaseActivity is used; if that is also null,
     * no dialog is shown, but the result is still false.
     */
    public static boolean requirePhone(AppCompatActivity activity) {
        if (UserManager.getInstance().getUser().isHasPhone()) {
            return true;
        }
        if (activity == null) {
            activity = BaseActivity.getCurrentActivity();
        }
        if (activity == null) {
            return false;
        }
        new BindPhoneDialog().showDialog(activity.getSupportFragmentManager());
        return false;
    }

    public static boolean requirePhone() {
        // The cast picks the AppCompatActivity overload, since a bare null would be ambiguous with
        // the Fragment overload.
        return requirePhone((AppCompatActivity) null);
    }

    public static boolean requirePhone(Fragment fragment) {
        if (UserManager.getInstance().getUser().isHasPhone()) {
            return true;
        }
        // An attached fragment hosts the dialog in its child fragment manager; a detached or null
        // fragment falls through to the current activity.
        if (fragment != null && fragment.isAdded()) {
            new BindPhoneDialog().showDialog(fragment.getChildFragmentManager());
            return false;
        }

        FragmentActivity activity = BaseActivity.getCurrentActivity();
        if (activity != null) {
            new BindPhoneDialog().showDialog(activity.getSupportFragmentManager());
        }
        // The result is false whether or not a dialog could be shown.
        return false;
    }

    public static boolean requireCertification() {
        // The cast selects the AppCompatActivity overload, just as in requirePhone().
        return requireCertification((AppCompatActivity) null);
    }

    public static boolean requireCertification(AppCompatActivity activity) {
        if (UserManager.getInstance().getUser().isCertification()) {
            return true;
        }
        if (activity == null) {
            activity = BaseActivity.getCurrentActivity();
        }
        if (activity == null) {
            return false;
        }
        CertificationDialog dialog = new CertificationDialog();
        dialog.setTipsText("请先完成个人实名认证");
        dialog.showDialog(activity.getSupportFragmentManager());
        return false;
    }

    public static boolean requireCertification(Fragment fragment) {
        if (UserManager.getInstance().getUser().isCertification()) {
            return true;
        }

        if (fragment != null && fragment.isAdded()) {
            // The fragment and activity branches build the dialog the same way, with the same tip
            // text.
            CertificationDialog dialog = new CertificationDialog();
            dialog.setTipsText("请先完成个人实名认证");
            dialog.showDialog(fragment.getChildFragmentManager());
            return false;
        }

        FragmentActivity activity = BaseActivity.getCurrentActivity();
        if (activity != null) {
            CertificationDialog dialog = new CertificationDialog();
            dialog.setTipsText("请先完成个人实名认证");
            dialog.showDialog(activity.getSupportFragmentManager());
        }
        return false;
    }

    /**
     * With the stored flag set, the callback gets true and the method returns true; if the flag is
     * unset and autoShowAgreement is false, the callback gets false; otherwise the agreement
     * dialog is shown.
     */
    public static boolean requirePrivacyAgreement(AppCompatActivity activity, ResultCallback<Boolean> resultCallback, boolean autoShowAgreement) {
        boolean flag = PreferenceStore.getInstance().getBoolean("APP_YINSI_RULE");
        if (flag) {
            if (resultCallback != null) {
                resultCallback.onResult(true);
            }
            return true;
        } else if (!autoShowAgreement) {
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
            return false;
        } else {
            // This branch returns false before the user answers; the final answer reaches the
            // caller only through resultCallback. The activity is used without a null check here,
            // so it must be non-null when autoShowAgreement is true.
            AgreementDialog dialog = new AgreementDialog();
            dialog.setResultCallback(resultCallback);
            dialog.showDialog(activity.getSupportFragmentManager());
            return false;
        }
    }
}

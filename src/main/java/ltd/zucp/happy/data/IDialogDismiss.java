/*
 * Callback type that IToastDialog.setCloseBack accepts; its one method carries the close event.
 */
package ltd.zucp.happy.data;

public interface IDialogDismiss {

    /**
     * 关闭弹框
     */
    void onClose();

}

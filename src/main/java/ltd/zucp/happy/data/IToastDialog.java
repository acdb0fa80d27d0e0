/*
 * Contract for a dialog that shows itself, takes input data of any type, and reports its closing
 * through the IDialogDismiss given to setCloseBack.
 */
package ltd.zucp.happy.data;

public interface IToastDialog {

    void showDialog();
    boolean isShowDialog();
    <T> void initData(T data);
    void setCloseBack(IDialogDismiss closeBack);

}

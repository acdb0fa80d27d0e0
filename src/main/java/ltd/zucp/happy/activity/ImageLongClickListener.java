/*
 * Long-click handler for one image URL. It builds a save-image dialog for the parsed URI and shows
 * it through the LookImagesActivity's support fragment manager.
 */
package ltd.zucp.happy.activity;

import android.net.Uri;
import android.view.View;

import ltd.zucp.happy.dialog.SaveImageActionDialog;

class ImageLongClickListener implements View.OnLongClickListener {
    ImageLongClickListener(LookImagesActivity activity, String urlImage) {
        this.activity = activity;
        this.imageUrl = urlImage;
    }

    final LookImagesActivity activity;
    final String imageUrl;

    @Override
    public boolean onLongClick(View v) {
        SaveImageActionDialog imageActionDialog = new SaveImageActionDialog();
        imageActionDialog.setImage(v.getContext(), Uri.parse(imageUrl));
        imageActionDialog.showDialog(activity.getSupportFragmentManager());
        // Returning true consumes the long press, so no further click handling follows it.
        return true;
    }
}

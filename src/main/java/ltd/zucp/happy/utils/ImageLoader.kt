/*
 * Loads the image at the given URI into this view through Glide, whose request is bound to the
 * view.
 */
package ltd.zucp.happy.utils

import android.widget.ImageView
import com.bumptech.glide.Glide

fun ImageView.loadImage(uri: String){
    Glide.with(this).load(uri).into(this)
}

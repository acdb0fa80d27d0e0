/*
 * Subclasses AppCompatEditText with no added behaviour; both constructors forward straight to the
 * superclass, so it acts as a plain edit text.
 */
package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The chat input field. */
public class MyEditText extends AppCompatEditText {

    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

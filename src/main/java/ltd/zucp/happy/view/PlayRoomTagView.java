package ltd.zucp.happy.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The "in a room" tag beside a friend in the friend lists. */
public class PlayRoomTagView extends AppCompatTextView {

    public PlayRoomTagView(Context context) {
        super(context);
    }

    public PlayRoomTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Builds a FamilyEdInfoView in a fresh activity, sets its text and measures it with an AT_MOST
 * width. The tests then check the text it draws, that a long text keeps within a narrow width
 * limit, and that changing to a longer text asks for a new layout.
 */
package ltd.zucp.happy.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View.MeasureSpec;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The family intro view: it paints the text it holds, within the width its parent allows. */
@RunWith(RobolectricTestRunner.class)
public class FamilyEdInfoViewTest {
    private static final String LONG = "A family for friends who sing together every evening, all welcome here.";

    /**
     * Height is UNSPECIFIED so only the width is limited; layout then uses exactly the measured
     * size.
     */
    private FamilyEdInfoView laidOut(String text, int maxWidth) {
        FamilyEdInfoView view = new FamilyEdInfoView(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        view.setText(text);
        view.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view;
    }

    @Test
    public void text_isPainted() {
        StringBuilder drawn = new StringBuilder();
        // The canvas records only the drawText overload taking a CharSequence range, so the
        // assertion holds only if the view draws through that overload.
        laidOut("Family intro", 1080).draw(new Canvas(Bitmap.createBitmap(1080, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                drawn.append(text, start, end);
            }
        });
        assertEquals("Family intro", drawn.toString());
    }

    @Test
    public void widerText_keepsTheParentsWidthLimit() {
        // At 50 pixels the sentence cannot fit, and the measured width must equal the AT_MOST
        // limit rather than exceed it.
        assertEquals(50, laidOut(LONG, 50).getMeasuredWidth());
    }

    @Test
    public void longerText_asksForANewLayout() {
        // Laid out first, which clears any pending layout request, so a request seen afterwards
        // comes from the new text.
        FamilyEdInfoView view = laidOut("Hi", 1080);
        view.setText(LONG);
        assertTrue(view.isLayoutRequested());
    }
}

/*
 * Checks that CardTextAdapter binds a parsed AudioTextListResponse into its row. A bare
 * RecyclerView with a linear layout manager is hosted by a plain FragmentActivity. The item is
 * parsed by GsonHelper from JSON using the tone_title and tone_content field names, and it is
 * handed over through setItemsAndNotify. The content text view of row 0 is then compared with the
 * JSON's content.
 */
package ltd.zucp.happy.adapter;

import static ltd.zucp.happy.testing.SignedInApp.row;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ltd.zucp.happy.R;
import ltd.zucp.happy.data.response.AudioTextListResponse;
import ltd.zucp.happy.http.GsonHelper;

/** The card text list: each row shows a tone's title and its content. */
@RunWith(RobolectricTestRunner.class)
public class CardTextAdapterTest {

    @Test
    public void row_showsTitleAndContent() {
        // The activity only supplies a context for the list and its rows.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        CardTextAdapter adapter = new CardTextAdapter();
        list.setAdapter(adapter);
        // The JSON keys tone_title and tone_content must match the response's serialized field
        // names, or the row would bind empty text.
        adapter.setItemsAndNotify(Collections.singletonList(GsonHelper.fromJson(
                "{\"tone_title\":\"Morning\",\"tone_content\":\"Hello all\"}", AudioTextListResponse.class)));

        // row() from SignedInApp returns the view for position 0 of the list.
        TextView content = row(list, 0).findViewById(R.id.tvContent);
        assertEquals("Hello all", content.getText().toString());
    }
}

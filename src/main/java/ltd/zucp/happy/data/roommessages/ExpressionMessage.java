/*
 * Room message where a user sends an expression image. The text is the sender's nickname, ": ",
 * and a placeholder covered by a centered icon span. initMessageInfo first picks the icon resource
 * from the expression's random value, choosing one of two tables by its increment ID. It then
 * hands over to BaseUserMessage for medal filtering and the getWeakReferenceSb call. It returns
 * data type 10003 and view type 0.
 */
package ltd.zucp.happy.data.roommessages;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;

import java.lang.ref.WeakReference;

import ltd.zucp.happy.R;
import ltd.zucp.happy.base.AppInitializer;
import ltd.zucp.happy.chatroom.ChatRoomMsgAdapter;
import ltd.zucp.happy.data.RoomIm;
import ltd.zucp.happy.view.CenteredImageSpan;

public class ExpressionMessage extends BaseUserMessage {

    /**
     * When null, initMessageInfo returns before the base call, so medals are not filtered and
     * getWeakReferenceSb is not called.
     */
    private RoomIm.Expression expression;

    /**
     * Requires attribute info with user info, which createSbString checks. The span runs from the
     * end of the prefix to the end of the text. For example, the prefix "Ann: " has length 5 and
     * the placeholder 4, so the span covers 5 to 9.
     */
    private static SpannableString createExpressionSp(ExpressionMessage expressionMessage) {
        String prefix = expressionMessage.getAttrInfo().getUserInfo().getNickName() + ": ";
        String content = prefix + "[图片]";
        SpannableString sp = new SpannableString(content);
        try {
            int start = prefix.length();
            // If loading or setting the icon throws, the error is logged and the text is returned
            // with only the placeholder.
            Drawable drawable = AppInitializer.getAppContext().getDrawable(expressionMessage.getExpression().getIconResId());
            // Square bounds of ICON_SIZE fix the drawn size whatever the drawable's own size is.
            drawable.setBounds(0, 0, ChatRoomMsgAdapter.ICON_SIZE, ChatRoomMsgAdapter.ICON_SIZE);
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            sp.setSpan(span, start, sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            Log.e("createExpressionSp", " createExpressionSp failed:" + e.getMessage());
        }
        return sp;
    }

    @Override
    protected WeakReference<CharSequence> createSbString() {
        // Without a sender no text can be built, so null is returned.
        if (getAttrInfo() == null || getAttrInfo().getUserInfo() == null) {
            return null;
        }
        SpannableString sp = createExpressionSp(this);
        // The medal indent span is added over the same text after the image span.
        initMedalWidthSp(sp);
        return new WeakReference<>(sp);
    }

    public RoomIm.Expression getExpression() {
        return expression;
    }

    @Override
    protected void initMessageInfo() {
        if (expression == null) {
            return;
        }
        // unknown random values keep the current icon
        if (10002L == expression.getIncrId()) {
            // For increment ID 10002, random values 0 to 9 each map to a resource. For example, 3
            // selects expression_00b3.
            switch (expression.getRandValue()) {
                case 0:
                    expression.setIconResId(R.drawable.expression_00b0);
                    break;
                case 1:
                    expression.setIconResId(R.drawable.expression_00b1);
                    break;
                case 2:
                    expression.setIconResId(R.drawable.expression_00b2);
                    break;
                case 3:
                    expression.setIconResId(R.drawable.expression_00b3);
                    break;
                case 4:
                    expression.setIconResId(R.drawable.expression_00b4);
                    break;
                case 5:
                    expression.setIconResId(R.drawable.expression_00b5);
                    break;
                case 6:
                    expression.setIconResId(R.drawable.expression_00b6);
                    break;
                case 7:
                    expression.setIconResId(R.drawable.expression_00b7);
                    break;
                case 8:
                    expression.setIconResId(R.drawable.expression_00b8);
                    break;
                case 9:
                    expression.setIconResId(R.drawable.expression_00b9);
                    break;
                default:
                    break;
            }
        } else {
            // For other IDs only 1 to 6 are mapped, so a random value of 0 lands in default here.
            switch (expression.getRandValue()) {
                case 1:
                    expression.setIconResId(R.drawable.expression_0211);
                    break;
                case 2:
                    expression.setIconResId(R.drawable.expression_0212);
                    break;
                case 3:
                    expression.setIconResId(R.drawable.expression_0213);
                    break;
                case 4:
                    expression.setIconResId(R.drawable.expression_0214);
                    break;
                case 5:
                    expression.setIconResId(R.drawable.expression_0215);
                    break;
                case 6:
                    expression.setIconResId(R.drawable.expression_0216);
                    break;
                default:
                    break;
            }
        }
        // Runs after the icon choice, so anything built from the expression during the base call
        // reads the updated resource ID.
        super.initMessageInfo();
    }

    public void setExpression(RoomIm.Expression expression) {
        this.expression = expression;
    }

    @Override
    public int getDataType() {
        return 10003;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}

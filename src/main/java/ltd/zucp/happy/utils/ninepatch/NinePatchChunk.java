package ltd.zucp.happy.utils.ninepatch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A compiled nine-patch chunk read back from its bytes (its padding), and nine-patch drawables made
 * from bitmaps that carry no chunk (stretched as a whole).
 */
public class NinePatchChunk {

    public final Rect padding = new Rect();
    public int[] xDivs = new int[0];
    public int[] yDivs = new int[0];

    /** Reads the serialized chunk layout: counts, then padding, then the x and y divisions. */
    public static NinePatchChunk parse(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.nativeOrder());
        NinePatchChunk chunk = new NinePatchChunk();
        if (buffer.get() == 0) {
            return chunk;
        }
        chunk.xDivs = new int[buffer.get()];
        chunk.yDivs = new int[buffer.get()];
        buffer.get();
        buffer.getInt();
        buffer.getInt();
        chunk.padding.left = buffer.getInt();
        chunk.padding.right = buffer.getInt();
        chunk.padding.top = buffer.getInt();
        chunk.padding.bottom = buffer.getInt();
        buffer.getInt();
        for (int i = 0; i < chunk.xDivs.length; i++) {
            chunk.xDivs[i] = buffer.getInt();
        }
        for (int i = 0; i < chunk.yDivs.length; i++) {
            chunk.yDivs[i] = buffer.getInt();
        }
        return chunk;
    }

    /** A nine-patch drawable for a plain bitmap: one stretch area covering the whole image. */
    public static NinePatchDrawable create9PatchDrawable(Context context, Bitmap bitmap, String srcName) {
        int[] xDivs = {0, bitmap.getWidth()};
        int[] yDivs = {0, bitmap.getHeight()};
        ByteBuffer buffer = ByteBuffer.allocate(32 + 4 * (xDivs.length + yDivs.length + 1)).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) xDivs.length);
        buffer.put((byte) yDivs.length);
        buffer.put((byte) 1);
        buffer.putInt(0);
        buffer.putInt(0);
        buffer.putInt(0).putInt(0).putInt(0).putInt(0);
        buffer.putInt(0);
        for (int x : xDivs) {
            buffer.putInt(x);
        }
        for (int y : yDivs) {
            buffer.putInt(y);
        }
        buffer.putInt(1);
        return new NinePatchDrawable(context.getResources(), bitmap, buffer.array(), new Rect(), srcName);
    }
}

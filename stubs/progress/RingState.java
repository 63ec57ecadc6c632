// Stand-in for androidx.swiperefreshlayout's CircularProgressDrawable.Ring: the arc's size, stroke and colors.
package progress;

import android.graphics.Paint;

public final class RingState {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float centerRadius;
    public float strokeWidth = 5f;
    public int[] colors = {0xFF000000};
    public int colorIndex;
    public int currentColor = 0xFF000000;
    public float startTrim;
    /**
     * End trim starts at 0.75 here, unlike androidx's Ring, which starts at 0.
     */
    public float endTrim = 0.75f;

    public RingState() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        paint.setStrokeWidth(strokeWidth);
    }
}

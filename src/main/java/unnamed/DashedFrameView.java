/*
 * Draws a white, dashed, rounded-rectangle outline whose width-to-height ratio is 0.76. The
 * outline is centred horizontally and sits slightly above the vertical centre. Every size is given
 * in dp and scaled by the display density.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

public final class DashedFrameView extends View {
    public final float density;
    public final Paint dashPaint;

    public DashedFrameView(Activity activity) {
        super(activity);
        activity.getClass();
        float d = getResources().getDisplayMetrics().density;
        this.density = d;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG, and color -1 is opaque white as an ARGB int.
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f * d);
        // Dashes are 10dp long with 7dp gaps and start at phase 0; the stroke itself is 2dp wide.
        paint.setPathEffect(new DashPathEffect(new float[]{10.0f * d, 7.0f * d}, 0.0f));
        this.dashPaint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.getClass();
        // 260dp of height is reserved, but usable height never drops below 100dp. Example at
        // density 3 with a 1080x2000 px view: h = 2000 - 780 = 1220, so usableHeight is 1220.
        float h = getHeight() - (260.0f * this.density);
        float density = this.density;
        float usableHeight = h < 100.0f * density ? 100.0f * density : h;
        // The card is limited by width minus 40dp and by usable height times 0.76. Continuing the
        // example: min(1080 - 120, 1220 * 0.76 = 927.2) gives 927.2.
        float cardWidth = Math.min(getWidth() - (40.0f * this.density), usableHeight * 0.76f);
        float left = (getWidth() - cardWidth) / 2.0f;
        float right = (getWidth() + cardWidth) / 2.0f;
        // The centre sits 15dp above the view's midpoint: 1000 - 45 = 955 in the example.
        float centerY = (getHeight() / 2.0f) - 15.0f * this.density;
        // Height is width / 0.76, so in the example the card spans 1220 px, from 345 to 1565.
        float cardTop = centerY - ((cardWidth / 0.76f) / 2.0f);
        float cardBottom = centerY + ((cardWidth / 0.76f) / 2.0f);
        RectF rect = new RectF(left, cardTop, right, cardBottom);
        float radius = 20.0f * this.density;
        canvas.drawRoundRect(rect, radius, radius, this.dashPaint);
    }
}

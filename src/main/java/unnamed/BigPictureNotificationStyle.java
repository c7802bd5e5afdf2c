/*
 * Turns a stored picture and an optional large icon into the platform big-picture style on the
 * wrapped notification builder. On API 31 and later the picture goes to the platform as an Icon,
 * with collapsed-picture display off and no content description. On older versions the picture is
 * applied only when the icon resolves to a bitmap. The large icon for the expanded view is
 * overridden only when showLargeIcon is set.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Icon;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

public final class BigPictureNotificationStyle extends NotificationStyle {
    /**
     * Picture for the expanded view; when null, no picture is set on the style.
     */
    public IconCompat bigPicture;
    public IconCompat largeIcon;
    public boolean showLargeIcon;

    @Override
    public final void apply(NotificationBuilderWrapper builder) {
        Notification.Builder platformBuilder = (Notification.Builder) builder.builder;
        Context context = (Context) builder.context;
        // Passing the platform builder to the style constructor attaches the style to that
        // builder, so the later setters on bigPictureStyle change what the builder produces.
        Notification.BigPictureStyle bigPictureStyle = new Notification.BigPictureStyle(platformBuilder)
                .setBigContentTitle(null);
        IconCompat iconCompat = this.bigPicture;
        if (iconCompat != null) {
            // Below API 31 only bitmap-backed icons are handled; a resource or URI icon leaves the
            // style without a picture.
            if (Build.VERSION.SDK_INT >= 31) {
                BigPictureStyleHelper.setBigPicture(bigPictureStyle, iconCompat.toIcon(context));
            } else {
                int type = iconCompat.mType;
                // An mType of -1 means the IconCompat wraps a platform Icon whose kind must be
                // read through getType(); IconCompat uses 1 for a plain bitmap.
                if ((type == -1 ? iconCompat.getType() : type) == 1) {
                    IconCompat picture = this.bigPicture;
                    int pictureType = picture.mType;
                    Bitmap bitmap;
                    if (pictureType == -1) {
                        Object source = picture.getBitmap();
                        // The wrapped object is used only if it really is a Bitmap; otherwise null
                        // is passed to bigPicture.
                        bitmap = source instanceof Bitmap ? (Bitmap) source : null;
                    } else if (pictureType == 1) {
                        bitmap = picture.getBitmap();
                    } else {
                        if (pictureType != 5) {
                            Require.stateFailure(picture, "called getBitmap() on ");
                            return;
                        }
                        // Adaptive bitmap: crop to a shadowed circle.
                        Bitmap source = picture.getBitmap();
                        // Worked example: a 300x240 source gives size 160 (240 × 2/3), center 80,
                        // radius about 73.3 and blur about 1.67.
                        int size = (int) (Math.min(source.getWidth(), source.getHeight()) * 0.6666667F);
                        bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint(3);
                        float side = size;
                        float center = 0.5F * side;
                        float radius = 0.9166667F * center;
                        float blur = 0.010416667F * side;
                        paint.setColor(0);
                        paint.setShadowLayer(blur, 0.0F, side * 0.020833334F, 1023410176);
                        canvas.drawCircle(center, center, radius, paint);
                        paint.setShadowLayer(blur, 0.0F, 0.0F, 503316480);
                        canvas.drawCircle(center, center, radius, paint);
                        paint.clearShadowLayer();
                        paint.setColor(-16777216);
                        Shader.TileMode mode = Shader.TileMode.CLAMP;
                        Shader shader = new BitmapShader(source, mode, mode);
                        Matrix matrix = new Matrix();
                        // Shifts the source so its middle lands under the circle: for 300x240 and
                        // size 160 the translation is (-70, -40).
                        matrix.setTranslate(-(source.getWidth() - size) / 2.0F, -(source.getHeight() - size) / 2.0F);
                        shader.setLocalMatrix(matrix);
                        paint.setShader(shader);
                        canvas.drawCircle(center, center, radius, paint);
                        // Detaches the canvas so it no longer draws into the finished bitmap.
                        canvas.setBitmap(null);
                    }
                    bigPictureStyle = bigPictureStyle.bigPicture(bitmap);
                }
            }
        }
        if (this.showLargeIcon) {
            IconCompat icon = this.largeIcon;
            if (icon == null) {
                // A null largeIcon still sets an override, so the expanded view shows no large
                // icon rather than the builder's own.
                bigPictureStyle.bigLargeIcon((Bitmap) null);
            } else {
                // The icon is converted with the builder's context before it is handed to the
                // platform style.
                BigPictureIconHelper.setBigLargeIcon(bigPictureStyle, icon.toIcon(context));
            }
        }
        // Both setters exist only from API 31, so older versions skip them.
        if (Build.VERSION.SDK_INT >= 31) {
            BigPictureStyleHelper.showBigPictureWhenCollapsed(bigPictureStyle, false);
            BigPictureStyleHelper.setContentDescription(bigPictureStyle, null);
        }
    }

    @Override
    public final String getCompatStyleClassName() {
        // Fully qualified name of the AndroidX compat style class that this style stands for.
        return "androidx.core.app.NotificationCompat$BigPictureStyle";
    }

    public BigPictureNotificationStyle() {
        super(0);
    }
}

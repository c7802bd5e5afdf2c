/*
 * Picks a display and derives a landscape preview size for camera use. The constructor registers a
 * display listener on the main looper. getDisplay loads the display list once under a lock and
 * picks the largest screen, optionally the largest one that is not off. getPreviewSize measures
 * that display, replaces too-small sizes with a quirk size or a fallback, rotates to landscape,
 * caps the area at 1920x1080, and can return a larger cropping-quirk resolution.
 * getCachedPreviewSize computes that size once and keeps it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.Display;

import androidx.camera.camera2.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.compat.quirk.SmallDisplaySizeQuirk;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.internal.utils.SizeUtil;

public final class DisplayHelper {
    public static final ScannerModelUtils bufferPool = new ScannerModelUtils(9);
    public final DisplayManager displayManager;
    /**
     * Null until the first getDisplay call; read and written under lock.
     */
    public volatile Display[] displays;
    /**
     * Null until the first getCachedPreviewSize call; after that, that method returns this stored
     * value.
     */
    public volatile Size cachedSize;
    public final FactoryHolder croppingQuirkCache;
    public final SettingsStore smallSizeQuirkCache;
    public final Object lock;
    public static final Size MAX_PREVIEW_SIZE;
    public static final Size MIN_DISPLAY_SIZE;
    public static final Size FALLBACK_SIZE;
    public static volatile DisplayHelper instance;

    public DisplayHelper(Context context) {
        this.croppingQuirkCache = new FactoryHolder(12);
        this.smallSizeQuirkCache = new SettingsStore(6);
        this.lock = new Object();
        DisplayChangeListener listener = new DisplayChangeListener(0, this);
        DisplayManager manager = (DisplayManager) context.getSystemService("display");
        // A handler on the main looper means display callbacks arrive on the main thread.
        manager.registerDisplayListener(listener, new Handler(Looper.getMainLooper()));
        this.displayManager = manager;
    }

    public final Size getPreviewSize() {
        Point point = new Point();
        // Uses getDisplay(false), so the largest display is measured whatever its power state.
        this.getDisplay(false).getRealSize(point);
        Size size = new Size(point.x, point.y);
        // Sizes under 320x240 (76,800 pixels) are replaced: by the model's entry in the
        // small-display quirk map when that quirk is present, otherwise by 640x480.
        if (SizeUtil.getArea(size) < SizeUtil.getArea(MIN_DISPLAY_SIZE)) {
            Size quirkSize;
            if ((SmallDisplaySizeQuirk) this.smallSizeQuirkCache.value != null) {
                Map sizes = SmallDisplaySizeQuirk.MODEL_TO_DISPLAY_SIZE_MAP;
                String model = Build.MODEL.toUpperCase(Locale.ROOT);
                // When the quirk is present but the upper-cased model has no map entry,
                // requireNonNull throws.
                quirkSize = (Size) Objects.requireNonNull(sizes.get(model));
            } else {
                quirkSize = null;
            }
            size = quirkSize == null ? FALLBACK_SIZE : quirkSize;
        }

        // Always report the size in landscape orientation.
        if (size.getHeight() > size.getWidth()) {
            // For example 1080x2400 becomes 2400x1080.
            size = new Size(size.getHeight(), size.getWidth());
        }

        // The cap is by area: 2400x1080 (2,592,000) exceeds 1920x1080 (2,073,600), so it becomes
        // 1920x1080.
        if (SizeUtil.getArea(MAX_PREVIEW_SIZE) < SizeUtil.getArea(size)) {
            size = MAX_PREVIEW_SIZE;
        }

        if ((ExtraCroppingQuirk) this.croppingQuirkCache.value != null) {
            Size croppedSize = ExtraCroppingQuirk.getVerifiedResolution(SurfaceConfig.ConfigType.PRIV);
            // A cropping-quirk resolution wins only when its area is larger than the size so far,
            // so the result can exceed MAX_PREVIEW_SIZE.
            if (croppedSize != null && croppedSize.getWidth() * croppedSize.getHeight() > size.getWidth() * size.getHeight()) {
                return croppedSize;
            }
        }

        return size;
    }

    public final Display getDisplay(boolean isVirtual) {
        Display[] displays;
        synchronized (this.lock) {
            displays = this.displays;
            if (displays == null) {
                displays = this.displayManager.getDisplays();
                this.displays = displays;
            }
        }

        // A single display is returned without measuring it.
        if (displays.length == 1) {
            return displays[0];
        }

        int maxArea = -1;
        Display largest = null;
        Display largestActive = null;
        int maxActiveArea = -1;
        for (int index = 0; index < displays.length; index++) {
            Display display = displays[index];
            Point point = new Point();
            display.getRealSize(point);
            int area = point.x * point.y;
            // A strict comparison keeps the earliest display when areas tie; since every area is
            // at least 0, the first display always beats the starting -1.
            if (area > maxArea) {
                largest = display;
                maxArea = area;
            }
            // 1 is Display.STATE_OFF
            if (display.getState() != 1) {
                int activeArea = point.x * point.y;
                if (activeArea > maxActiveArea) {
                    largestActive = display;
                    maxActiveArea = activeArea;
                }
            }
        }

        // With isVirtual true, the largest display that is not off is preferred, falling back to
        // the overall largest when every display is off.
        if (isVirtual && largestActive != null) {
            largest = largestActive;
        }

        // Only an empty display array reaches this point.
        if (largest == null) {
            throw new IllegalStateException(("No displays found from " + Arrays.toString(displays) + '!').toString());
        }

        return largest;
    }

    public final Size getCachedPreviewSize() {
        Size size;
        synchronized (this.lock) {
            // The first call computes the size under the lock, so concurrent first callers compute
            // it only once.
            if (this.cachedSize == null) {
                this.cachedSize = this.getPreviewSize();
                return this.cachedSize;
            }
            size = this.cachedSize;
        }
        return size;
    }

    static {
        // Upper area bound, lower area bound and fallback for getPreviewSize.
        Size size = new Size(1920, 1080);
        MAX_PREVIEW_SIZE = size;
        size = new Size(320, 240);
        MIN_DISPLAY_SIZE = size;
        size = new Size(640, 480);
        FALLBACK_SIZE = size;
    }
}

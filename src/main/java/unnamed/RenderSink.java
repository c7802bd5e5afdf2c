/*
 * Contract for a render target: attach takes a Surface with options, and Frames pass through
 * begin, end and measure. Setters cover visibility, size, position, mode, level and config.
 */
package unnamed;

import android.view.Surface;

public interface RenderSink {
    boolean isEnabled();

    void attach(Surface surface, RenderOptions options);

    void begin(Frame frame);

    void setVisible(boolean visible);

    void setPosition(int index, double key, double source);

    void setSize(int width, int height);

    void end(Frame frame);

    void setMode(int mode);

    void configure(RenderConfig config);

    long measure(Frame frame);

    void setLevel(int level);
}

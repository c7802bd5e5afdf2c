/*
 * Frame callback that, on the frame it is called for, schedules ProfileInstallRunnable on the main
 * looper between 5000 and 5999 ms later.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class ProfileInstallScheduler implements Choreographer.FrameCallback {
    public final Context context;

    public ProfileInstallScheduler(ProfileInstallerInitializer initializer, Context context) {
        this.context = context;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        // createAsync makes the handler's messages asynchronous, so sync barriers during layout do
        // not hold them back.
        Handler handler = Handler.createAsync(Looper.getMainLooper());
        // Wait five seconds plus a random jitter of up to one second.
        int jitter = new Random().nextInt(Math.max(1000, 1));
        handler.postDelayed(new ProfileInstallRunnable(context, 0), jitter + 5000);
    }
}

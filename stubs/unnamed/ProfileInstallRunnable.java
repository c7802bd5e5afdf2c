package unnamed;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/**
 * Stand-in for ProfileInstallerInitializer's delayed lambda (an R8-merged runnable; kind 0 here):
 * writes the app's baseline profile on a background thread, since writing reads and writes files.
 */
public final class ProfileInstallRunnable implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallRunnable(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        new Thread(() -> ProfileInstaller.writeProfile(context)).start();
    }
}

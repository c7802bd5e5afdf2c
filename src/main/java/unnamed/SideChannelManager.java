package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * The side channel for notifications that ask for it: tasks (NotifyTask) sent to its handler are
 * queued on a background thread for side-channel listener services. Such services exist only
 * before API 19, so on the devices this app runs on nothing takes them and they stay queued.
 */
public final class SideChannelManager implements Handler.Callback {
    public final Context context;
    public final Handler handler;
    public final List<NotifyTask> queue = new ArrayList<>();

    public SideChannelManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 0) {
            queue.add((NotifyTask) message.obj);
            return true;
        }
        return false;
    }
}

package com.galmedex.bulkbuildr_mobile.media;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.os.ResultReceiver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.PhotoSegmenter;

/**
 * Removes a photo's background for BackgroundRemovalTask: reads the "input" file of the cache
 * directory, has the on-device segmenter keep the foreground, writes it as PNG to the "output" file
 * and answers the "receiver" with 1, or with RESULT_DEFAULT when the photo could not be read or has
 * no foreground.
 */
public final class AndroidPhotoSegmentationService extends Service {
    public static final int RESULT_DEFAULT = 0;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Only names are passed: both files live in this app's cache directory.
        File input = new File(getCacheDir(), intent.getStringExtra("input"));
        File output = new File(getCacheDir(), intent.getStringExtra("output"));
        ResultReceiver receiver = intent.getParcelableExtra("receiver");
        executor.execute(() -> {
            int resultCode = RESULT_DEFAULT;
            try {
                Bitmap photo = BitmapFactory.decodeFile(input.getPath());
                Bitmap foreground = photo == null ? null : PhotoSegmenter.foreground(photo);
                if (foreground != null) {
                    try (FileOutputStream out = new FileOutputStream(output)) {
                        if (foreground.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                            resultCode = 1;
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            if (receiver != null) {
                receiver.send(resultCode, null);
            }
            stopSelf(startId);
        });
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }
}

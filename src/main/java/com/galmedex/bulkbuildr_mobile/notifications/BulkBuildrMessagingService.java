package com.galmedex.bulkbuildr_mobile.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import unnamed.AppHelpers;
import unnamed.NotificationClient;
import unnamed.PriceAlert;

/**
 * Receives the app's push messages: a price alert is posted as a notification when the
 * notification client allows it (AppHelpers.showPriceAlert); anything else is ignored.
 */
public final class BulkBuildrMessagingService extends FirebaseMessagingService {
    // Read by callers only to have this class initialized.
    public static final int INIT_MARKER = 0;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        PriceAlert alert = PriceAlert.fromData(message.getData());
        if (alert == null) {
            return;
        }
        try {
            AppHelpers.showPriceAlert(this, NotificationClient.factory.create(this), alert);
        } catch (Exception e) {
            // Without its stored state (or a notification) the alert is dropped; push messages are
            // not redelivered.
        }
    }
}

package unnamed;

import android.content.Context;

import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Makes the scanner preview platform view (bulkbuildr/scanner_preview) when Dart asks for one; the
 * creation arguments name the account and scanner session the view belongs to.
 */
public final class ScannerViewFactory extends PlatformViewFactory {
    public final CardScanner scanner;

    public ScannerViewFactory(CardScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public PreviewHolder create(Context context, int viewId, Object args) {
        Map<?, ?> params = (Map<?, ?>) args;
        return new PreviewHolder(context, scanner, (String) params.get("account_id"), (String) params.get("scanner_id"));
    }
}

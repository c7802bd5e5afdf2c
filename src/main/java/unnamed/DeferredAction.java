package unnamed;

import com.google.ai.edge.litert.CompiledModel;
import java.io.File;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * An R8-merged lambda class, kind selecting the body:
 * - kind 0 (a Function0): the Binder-page camera dialog's Cancel: the manager cancels the capture
 *   while it is still its pending one (which closes the dialog and deletes the capture file).
 * - kind 2 (a CallbackInterface): the activator of a scanner model install (ModelStore.install): every
 *   staged model file must compile as a LiteRT model before the release becomes active.
 */
public final class DeferredAction implements Function0, CallbackInterface {
    public final Object owner;
    public final int kind;
    public final Object value;

    public DeferredAction(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        PhotoUploadManager manager = (PhotoUploadManager) owner;
        if (manager.pendingUpload == value) {
            manager.cancelCurrentUpload();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object apply(Object staged) {
        ModelOptions options = new ModelOptions(Backend.CPU);
        for (Object file : ((Map) staged).values()) {
            CompiledModel model = ScannerModelUtils.compileModelFromFile(((File) file).getAbsolutePath(), options);
            model.close();
        }
        return Unit.INSTANCE;
    }
}

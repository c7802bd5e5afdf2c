package unnamed;

import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin bound function reference of one argument (kotlin's FunctionReferenceImpl, R8-merged: kind
 * selects the function):
 * - kind 0: KeyMaterial::save, storing a signed-in session (TaskRunnable2 kind 1);
 * - kind 1: SyncTarget::syncDirectory, making a directory's entries durable (the Binder-photo store);
 * - kind 2: ModelUpdateManager::download, opening the download of one model file (ModelStore.install).
 */
public final class DirectorySyncer implements Function1 {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int extraFlags;
    public final int kind;

    public DirectorySyncer(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int extraFlags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.extraFlags = extraFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        try {
            switch (kind) {
                case 0:
                    ((KeyMaterial) receiver).save((UserSession) value);
                    return Unit.INSTANCE;
                case 1:
                    ((SyncTarget) receiver).syncDirectory((File) value);
                    return Unit.INSTANCE;
                default:
                    return ((ModelUpdateManager) receiver).download((ModelEntry) value);
            }
        } catch (Exception e) {
            // Kotlin functions throw checked exceptions unchecked; the caller sees them as they are.
            throw sneakyThrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

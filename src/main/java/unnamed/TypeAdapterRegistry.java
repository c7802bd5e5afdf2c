package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final CameraHub REGISTRY;

    static {
        HashMap controllers = new HashMap();
        HashMap adapters = new HashMap();
        controllers.put(TypeAdapterRegistry.class, TypeAdapterRegistryEncoder.INSTANCE);
        adapters.remove(TypeAdapterRegistry.class);
        controllers.put(LabelParams.class, LabelParamsEncoder.INSTANCE);
        adapters.remove(LabelParams.class);
        controllers.put(LabelPasteController.class, LabelPasteControllerEncoder.INSTANCE);
        adapters.remove(LabelPasteController.class);
        controllers.put(LabelRecordQuery.class, LabelRecordQueryEncoder.INSTANCE);
        adapters.remove(LabelRecordQuery.class);
        controllers.put(DraftStoreController.class, DroppedEventsEncoder.INSTANCE);
        adapters.remove(DraftStoreController.class);
        controllers.put(DraftApplyController.class, DraftApplyControllerEncoder.INSTANCE);
        adapters.remove(DraftApplyController.class);
        controllers.put(DraftSuggestController.class, DraftSuggestControllerEncoder.INSTANCE);
        adapters.remove(DraftSuggestController.class);
        REGISTRY = new CameraHub(24, new HashMap(controllers), new HashMap(adapters), FallbackEncoder.INSTANCE);
    }
}

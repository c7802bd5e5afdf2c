/*
 * A Provider whose get builds one of three objects from its two stored arguments, chosen by kind.
 * Kind 0 sorts a component definition's dependencies into key sets, puts them in a
 * RestrictedServiceLocator over the container, and hands that to the definition's factory. Kind 1
 * creates HeartBeatInfoStorage from a context and a string. Any other kind builds a
 * DataCollectionState for a named app. first and second must have the types the chosen branch
 * casts to, or get throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class SwitchingProvider implements Provider {
    /**
     * Selects the branch in get: 0, 1, or any other value.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public SwitchingProvider(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        boolean enabled = true;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                ServiceLocator componentContainer = (ServiceLocator) first;
                ComponentDefinition componentDefinition = (ComponentDefinition) second;
                ComponentFactory componentFactory = componentDefinition.factory;
                RestrictedServiceLocator serviceLocator = new RestrictedServiceLocator();
                HashSet directKeys = new HashSet();
                HashSet providerKeys = new HashSet();
                HashSet deferredKeys = new HashSet();
                HashSet setDirectKeys = new HashSet();
                HashSet setProviderKeys = new HashSet();
                Set dependencies = componentDefinition.dependencies;
                Set publishers = componentDefinition.publishers;
                for (Dependency dependency : (Set<Dependency>) dependencies) {
                    // Injection 0 goes to the direct sets, 2 goes to deferredKeys, and any other
                    // value goes to the provider sets. Within the direct and provider sets, type 2
                    // picks the set variant. For example, injection 1 with type 2 lands in
                    // setProviderKeys.
                    boolean isDirect = dependency.injection == 0;
                    ComponentKey componentKey = dependency.key;
                    if (isDirect) {
                        if (dependency.type == 2) {
                            setDirectKeys.add(componentKey);
                        } else {
                            directKeys.add(componentKey);
                        }
                    } else if (dependency.injection == 2) {
                        deferredKeys.add(componentKey);
                    } else if (dependency.type == 2) {
                        setProviderKeys.add(componentKey);
                    } else {
                        providerKeys.add(componentKey);
                    }
                }
                // A definition with any publishers also gets EventPublisher added to its direct
                // keys.
                if (!publishers.isEmpty()) {
                    directKeys.add(ComponentKey.of(EventPublisher.class));
                }
                // The locator gets unmodifiable views, so the factory cannot add allowed keys
                // through them.
                serviceLocator.directKeys = Collections.unmodifiableSet(directKeys);
                serviceLocator.providerKeys = Collections.unmodifiableSet(providerKeys);
                Collections.unmodifiableSet(deferredKeys);
                serviceLocator.setDirectKeys = Collections.unmodifiableSet(setDirectKeys);
                serviceLocator.setProviderKeys = Collections.unmodifiableSet(setProviderKeys);
                serviceLocator.container = componentContainer;
                return componentFactory.create(serviceLocator);
            }
            case 1:
                return new HeartBeatInfoStorage((Context) first, (String) second);
            default: {
                AppContext appContext = (AppContext) first;
                Context context = (Context) second;
                String name = appContext.getName();
                EventPublisher deferred = (EventPublisher) appContext.container.getService(EventPublisher.class);
                DataCollectionState dataCollectionState = new DataCollectionState();
                // Preferences come from device-protected storage, which can be read before the
                // user unlocks the device. The file name is a fixed prefix followed by the app's
                // name.
                Context storageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(name), Context.MODE_PRIVATE);
                // A stored preference wins. Manifest metadata is read only when no preference
                // exists, and enabled stays true if neither supplies a value.
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            // GET_META_DATA is required for applicationInfo.metaData to be filled
                            // in.
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), PackageManager.GET_META_DATA);
                            if (applicationInfo != null) {
                                BaseBundle metaData = applicationInfo.metaData;
                                if (metaData != null && metaData.containsKey("firebase_data_collection_default_enabled")) {
                                    enabled = applicationInfo.metaData.getBoolean("firebase_data_collection_default_enabled");
                                }
                            }
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                }
                dataCollectionState.enabled = enabled;
                return dataCollectionState;
            }
        }
    }
}

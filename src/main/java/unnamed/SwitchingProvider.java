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
                ComponentFactory componentFactory = componentDefinition.scheduler;
                RestrictedServiceLocator serviceLocator = new RestrictedServiceLocator();
                HashSet hashSet = new HashSet();
                HashSet hashSet2 = new HashSet();
                HashSet hashSet3 = new HashSet();
                HashSet hashSet4 = new HashSet();
                HashSet hashSet5 = new HashSet();
                Set set = componentDefinition.dependencies;
                Set set2 = componentDefinition.publishers;
                for (Dependency dependency : (Set<Dependency>) set) {
                    boolean isDirect = dependency.kind == 0;
                    ComponentKey componentKey = dependency.key;
                    if (isDirect) {
                        if (dependency.injection == 2) {
                            hashSet4.add(componentKey);
                        } else {
                            hashSet.add(componentKey);
                        }
                    } else if (dependency.kind == 2) {
                        hashSet3.add(componentKey);
                    } else if (dependency.injection == 2) {
                        hashSet5.add(componentKey);
                    } else {
                        hashSet2.add(componentKey);
                    }
                }
                if (!set2.isEmpty()) {
                    hashSet.add(ComponentKey.of(EventPublisher.class));
                }
                serviceLocator.required = Collections.unmodifiableSet(hashSet);
                serviceLocator.lazy = Collections.unmodifiableSet(hashSet2);
                Collections.unmodifiableSet(hashSet3);
                serviceLocator.optional = Collections.unmodifiableSet(hashSet4);
                serviceLocator.optionalLazy = Collections.unmodifiableSet(hashSet5);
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
                Context storageContext = context.createDeviceProtectedStorageContext();
                SharedPreferences sharedPreferences = storageContext.getSharedPreferences("com.google.firebase.common.prefs:".concat(name), 0);
                if (sharedPreferences.contains("firebase_data_collection_default_enabled")) {
                    enabled = sharedPreferences.getBoolean("firebase_data_collection_default_enabled", true);
                } else {
                    try {
                        PackageManager packageManager = storageContext.getPackageManager();
                        if (packageManager != null) {
                            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(storageContext.getPackageName(), 128);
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

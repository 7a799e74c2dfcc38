package com.lornenex.app.lib.device.manager;

import com.lordenor.lib.net.AbNetDelegate;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Builds the device manager of the family in use, one per builder, from the class set by
 * DeviceManagerUtils (a class with an AbNetDelegate.Builder constructor).
 */
public class DeviceFactory {
    private static Class<? extends IDeviceManager> sManagerClass;
    private static final Map<AbNetDelegate.Builder, IDeviceManager> sManagers = new WeakHashMap<>();

    /** Null until a manager class is set. */
    public static synchronized IDeviceManager getDeviceManager(AbNetDelegate.Builder builder) {
        if (sManagerClass == null) {
            return null;
        }
        IDeviceManager manager = sManagers.get(builder);
        if (manager == null || manager.getClass() != sManagerClass) {
            try {
                manager = sManagerClass.getConstructor(AbNetDelegate.Builder.class).newInstance(builder);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(sManagerClass.getName(), e);
            }
            sManagers.put(builder, manager);
        }
        return manager;
    }

    public static synchronized void setDeviceManager(Class<? extends IDeviceManager> managerClass) {
        sManagerClass = managerClass;
    }
}

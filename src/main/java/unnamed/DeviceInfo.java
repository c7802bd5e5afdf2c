/*
 * Value pair of manufacturer and model strings. Two pairs are equal when both strings are equal,
 * and the hash is 31 times the manufacturer hash plus the model hash.
 */
package unnamed;

public final class DeviceInfo {
    public final String manufacturer;
    public final String model;

    public DeviceInfo(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceInfo)) {
            return false;
        }
        DeviceInfo deviceInfo = (DeviceInfo) obj;
        if (!this.manufacturer.equals(deviceInfo.manufacturer) || !this.model.equals(deviceInfo.model)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null; a null one throws NullPointerException here and in equals.
        return ((this.manufacturer.hashCode() * 31) + this.model.hashCode());
    }

    @Override
    public final String toString() {
        return "DeviceInfo(manufacturer=" + this.manufacturer + ", model=" + this.model + ')';
    }
}

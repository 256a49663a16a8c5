package app.location.internal;

/**
 * Binder of a device-orientation listener registration.
 */
final class DeviceOrientationListenerWrapper extends com.google.android.gms.location.DeviceOrientationListenerStub
{
}

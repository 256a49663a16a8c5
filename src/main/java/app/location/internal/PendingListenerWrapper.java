package app.location.internal;

/**
 * Binder of a device-orientation listener registration.
 */
final class PendingListenerWrapper extends com.google.android.gms.location.DeviceOrientationListenerStub
{
}

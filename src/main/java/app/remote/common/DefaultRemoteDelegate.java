package app.remote.common;

/**
 * RemoteHolder's default delegate.
 */
final class DefaultRemoteDelegate implements RemoteDelegate {
}

package app.remote.common;

/**
 * The delegate that RemoteHolder hands out; no member of it is called yet.
 */
public interface RemoteDelegate {
}

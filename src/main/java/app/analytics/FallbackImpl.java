package app.analytics;

/** The implementation ImplLoader falls back on when no other loads. */
final class FallbackImpl extends ImplBase {}

package app.analytics;

/** The base of the implementations ImplLoader loads. */
abstract class ImplBase {}

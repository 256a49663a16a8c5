package app.analytics;

/** The extensions known to a parse; these messages declare none. */
public class ExtensionRegistry {}

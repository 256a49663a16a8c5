package d.b.c;

/** The extension registry handed to parsers; these messages declare no extensions. */
public final class ExtensionRegistryLite {}

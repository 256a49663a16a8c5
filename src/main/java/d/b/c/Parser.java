package d.b.c;

/** Parses one message from a coded input. */
public interface Parser<T> {
  T parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException;
}

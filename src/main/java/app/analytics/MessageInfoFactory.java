/*
 * Acts as a singleton MessageInfoProvider for GeneratedMessage subclasses. It looks up the class's
 * registered default instance and asks it, through dynamicMethod with BUILD_MESSAGE_INFO, for its
 * MessageInfo. Classes outside GeneratedMessage are rejected with IllegalArgumentException. Any
 * exception from the lookup or the build is wrapped in a RuntimeException that names the class. It
 * can serve as one of the providers given to CompositeMessageInfoFactory.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

final class MessageInfoFactory implements MessageInfoProvider {
  private static final MessageInfoFactory INSTANCE = new MessageInfoFactory();

  private MessageInfoFactory() {
  }

  public static MessageInfoFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public final boolean isSupported(Class<?> messageType) {
    // isAssignableFrom is true for GeneratedMessage itself and for any subclass.
    return GeneratedMessage.class.isAssignableFrom(messageType);
  }

  @Override
  public final MessageInfo messageInfoFor(Class<?> messageType) {
    // Repeats the isSupported test, so a direct call still fails with the class name instead of
    // failing inside asSubclass.
    if (!GeneratedMessage.class.isAssignableFrom(messageType)) {
      String string = DecryptString.decryptString("1ae20099537ba40c03bb6d610a27243ec01a9c01f27795b4bdbdd5a73278f656");
      String className = String.valueOf(messageType.getName());
      String str = className.length() != 0 ? string.concat(className) : new String(string);
      throw new IllegalArgumentException(str);
    }
    try {
      Class<? extends GeneratedMessage> msgType = messageType.asSubclass(GeneratedMessage.class);
      // This depends on the class having registered its default instance, as EventBundle does in
      // its static block.
      GeneratedMessage defaultInstance = GeneratedMessage.getDefaultInstance(msgType);
      int buildMessageInfo = GeneratedMessage.MethodToInvoke.BUILD_MESSAGE_INFO;
      Object dynamicMethod = defaultInstance.dynamicMethod(buildMessageInfo, null, null);
      // If dynamicMethod returns another type, the cast throws ClassCastException, which the catch
      // below wraps with the class name.
      return (MessageInfo) dynamicMethod;
    } catch (Exception e) {
      String string = DecryptString.decryptString("492c1855b4b6a4ec9c95ec3c16fa5927a4ec646bc42e092df400c9db51ec31f9");
      String className = String.valueOf(messageType.getName());
      String str = className.length() != 0 ? string.concat(className) : new String(string);
      throw new RuntimeException(str, e);
    }
  }
}

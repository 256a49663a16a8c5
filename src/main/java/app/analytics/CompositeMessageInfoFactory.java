/*
 * Combines several MessageInfoProvider instances into one and asks them in array order. The first
 * provider whose isSupported accepts a class also answers messageInfoFor for it. If none accepts
 * the class, messageInfoFor throws UnsupportedOperationException with the class name appended to
 * its message.
 */
package app.analytics;

import com.decryptstringmanager.DecryptString;

final class CompositeMessageInfoFactory implements MessageInfoProvider {
  /**
   * Holds the varargs array as passed in, so its order decides which provider wins when several
   * support a class.
   */
  private MessageInfoProvider[] factories;

  CompositeMessageInfoFactory(MessageInfoProvider... messageInfoFactories) {
    factories = messageInfoFactories;
  }

  @Override
  public final boolean isSupported(Class<?> type) {
    MessageInfoProvider[] messageInfoProviderArr = factories;
    for (int i = 0; i < messageInfoProviderArr.length; i++) {
      if (messageInfoProviderArr[i].isSupported(type)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final MessageInfo messageInfoFor(Class<?> type) {
    MessageInfoProvider[] messageInfoProviderArr = factories;
    for (int i = 0; i < messageInfoProviderArr.length; i++) {
      if (messageInfoProviderArr[i].isSupported(type)) {
        return messageInfoProviderArr[i].messageInfoFor(type);
      }
    }
    String string = DecryptString.decryptString("f6ba3a7fc1e8f2e830f9d99f13248acae1e0ce9180ccae9086017f6a3701e0b6c01a9c01f27795b4bdbdd5a73278f656");
    String className = String.valueOf(type.getName());
    // Both branches give the same text; the empty-name case only avoids concat.
    String str = className.length() != 0 ? string.concat(className) : new String(string);
    throw new UnsupportedOperationException(str);
  }
}

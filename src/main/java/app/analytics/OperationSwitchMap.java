package app.analytics;

/** Maps each GeneratedMessage.MethodToInvoke value (from 1) to a message's dispatch case. */
final class OperationSwitchMap {
  static final int[] operations = {1, 2, 3, 4, 5, 6, 7};

  private OperationSwitchMap() {}
}

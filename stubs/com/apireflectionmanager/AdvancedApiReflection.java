package com.apireflectionmanager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in for the call helper that the obfuscator added at build time: each index stands for the
 * API method that its call sites hide, called here on the receiver by reflection.
 */
public final class AdvancedApiReflection {
    private AdvancedApiReflection() {
    }

    private static String methodName(int index) {
        switch (index) {
            case 23: // MainActivity: a game starts its looping sound
            case 28: // MainActivity.onStart: the sound resumes after a save
                return "start";
            case 24: // MainActivity: the countdown finished
                return "stop";
            case 25: // MainActivity: the finished game's player is let go
            case 26: // MainActivity.onDestroy
                return "release";
            case 27: // MainActivity.onSaveInstanceState
                return "pause";
            case 38: // WakeLockManager: the merged work source
                return "setWorkSource";
            case 39: // WakeLockManager: the timed-out or last release
                return "release";
            default:
                throw new IllegalArgumentException("no method for index " + index);
        }
    }

    public static Object obfuscate(int index, Object receiver, Object[] args) {
        Object[] arguments = args == null ? new Object[0] : args;
        for (Method method : receiver.getClass().getMethods()) {
            if (method.getName().equals(methodName(index)) && method.getParameterCount() == arguments.length) {
                try {
                    return method.invoke(receiver, arguments);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
                }
            }
        }
        throw new IllegalArgumentException("no method for index " + index);
    }
}

package com.fennotix.framework.util;

/**
 * Type of an application-wide handler for uncaught exceptions; crash.BaseCrashHandler implements
 * it.
 */
public interface CrashHandler extends Thread.UncaughtExceptionHandler {
}

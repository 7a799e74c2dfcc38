/*
 * Stand-in for MD360Player4Android (not served by the registry): lets the app give its own
 * projection for a display mode; null keeps the library's own. Only what the app calls.
 */
package com.asha.vrlib.strategy.projection;

public interface IMDProjectionFactory {
    AbsProjectionStrategy createStrategy(int mode);
}

/*
 * Stand-in for MD360Player4Android (not served by the registry): how the picture is mapped onto
 * the 360-degree view. Only what the app calls.
 */
package com.asha.vrlib.strategy.projection;

public abstract class AbsProjectionStrategy {
}

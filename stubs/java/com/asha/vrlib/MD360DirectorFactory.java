/*
 * Stand-in for MD360Player4Android (not served by the registry): makes the camera of each eye of
 * the 360-degree view. Only what the app calls.
 */
package com.asha.vrlib;

public abstract class MD360DirectorFactory {
    public abstract MD360Director createDirector(int index);
}

/*
 * Stand-in (MD360Player4Android is not served): the projection settings the app hands the VR
 * library; it keeps the library's own projection for every display mode.
 */
package com.asha.vrlib;

import com.asha.vrlib.strategy.projection.AbsProjectionStrategy;
import com.asha.vrlib.strategy.projection.IMDProjectionFactory;

public class ViewConfig implements IMDProjectionFactory {
    @Override
    public AbsProjectionStrategy createStrategy(int mode) {
        return null;
    }
}

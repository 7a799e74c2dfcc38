/* Stand-in for the AMap 3D map SDK (not served by the registry; native): keeps what the app sets, draws nothing. */
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap();

    public MapView(Context context, AMapOptions options) {
        super(context);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}

package com.lornenex.pro.dvr.vantrue

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host's part: a phone with Google's apps has Play services, Robolectric has none installed
 * (its shadows-playservices is built for an older Robolectric). Given in @Config(shadows), the
 * availability check answers SUCCESS, as it does on such a phone.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesHost {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}

package com.lornenex.pro.dvr.vantrue.mvp.preview

import android.view.View
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener

/**
 * What the video player (widget/video/VantruePlayer) reports to its screen: clicks on its own
 * buttons (previous/next, delete, sync, trim, download, map, AR, mileage) and the play progress.
 */
interface PlaybackListener : View.OnClickListener, GSYVideoProgressListener

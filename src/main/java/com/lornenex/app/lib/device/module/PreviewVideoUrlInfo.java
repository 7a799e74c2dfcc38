package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of the live-URL command: the stream of the live view (video) and of the photo mode.
 */
@Root(strict = false)
public class PreviewVideoUrlInfo {
    @Element(required = false)
    private String Cmd;
    @Element(required = false)
    private String Status;
    @Element(required = false)
    private String MovieLiveViewLink;
    @Element(required = false)
    private String PhotoLiveViewLink;

    public String getCmd() {
        return Cmd;
    }

    public String getStatus() {
        return Status;
    }

    public String getMovieLiveViewLink() {
        return MovieLiveViewLink;
    }

    public String getPhotoLiveViewLink() {
        return PhotoLiveViewLink;
    }
}

/*
 * Holds the live view's current flags and settings as mutable fields with a getter and setter
 * each. Nothing is checked or derived here; values stay as the last setter call left them.
 */
package com.lornenex.pro.dvr.vantrue.bean;

/**
 * The state of a Novatek live view: recording, audio, SD card and AR (speed/altitude overlay).
 * sdCardState (as WiFiLivePreviewAct sets it): 0 ready, 1 full, 3 removed, 4 abnormal.
 */
public class LivePreviewDataInfo {
    private boolean recording;
    private boolean audioSwitch;
    private boolean supportAr;
    private boolean arSwitch;
    /**
     * Left at the int default 0 until set, which by the codes above reads as ready.
     */
    private int sdCardState;
    /**
     * Starts at 1 rather than 0, so before any setCameraCount call the count reads as one camera.
     */
    private int cameraCount = 1;
    /**
     * Null until setLiveUrl is called; no constructor sets it.
     */
    private String liveUrl;

    public boolean isRecording() {
        return recording;
    }

    public void setRecording(boolean recording) {
        this.recording = recording;
    }

    public boolean isAudioSwitch() {
        return audioSwitch;
    }

    public void setAudioSwitch(boolean audioSwitch) {
        this.audioSwitch = audioSwitch;
    }

    public boolean isSupportAr() {
        return supportAr;
    }

    public void setSupportAr(boolean supportAr) {
        this.supportAr = supportAr;
    }

    public boolean isArSwitch() {
        return arSwitch;
    }

    public void setArSwitch(boolean arSwitch) {
        this.arSwitch = arSwitch;
    }

    public int getSdCardState() {
        return sdCardState;
    }

    public void setSdCardState(int sdCardState) {
        this.sdCardState = sdCardState;
    }

    public int getCameraCount() {
        return cameraCount;
    }

    public void setCameraCount(int cameraCount) {
        this.cameraCount = cameraCount;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }
}

/*
 * Carries the state a live-preview page reads from a device: the stream URL, the transport choice,
 * the resolution, the speed unit, storage, audio, recording, camera and logo flags, plus two
 * support flags. It has no logic and only the default constructor, so every field starts at its
 * Java default (null, 0 or false) until a setter runs.
 */
package com.lornenex.app.lib.device.module;

/**
 * 展示Top头部的布局信息
 */
public class LivePreviewPageInfo {

    private String liveUrl;
    //RTSP模式回传方式.是否需要 TCP
    private int requireTcp;
    /**
     * app 地图,speed 单位切换
     */
    private boolean speedUnitIsKmh;
    //设备分辨率 1920X1080 1280X720
    private String resolution;
    /**
     * Capability flags that are only stored and returned here; nothing in this class acts on them.
     */
    private boolean supportAR;
    private boolean supportMileage;
    /**
     * 存储卡状态
     */
    private int sdCardState;
    /**
     * 是否开启声音
     */
    private boolean audioEnable;
    //设备是否在录制视频 拍照
    private boolean isRecording;
    //多路摄像头
    private boolean isMultiCamera;
    //是否显示LOGO
    private boolean logoIsShow;

    public String getLiveUrl() {
        return liveUrl;
    }

    /**
     * An int rather than a boolean; the values it may hold are not defined in this class.
     */
    public int getRequireTcp() {
        return requireTcp;
    }

    public String getResolution() {
        return resolution;
    }

    public int getSdCardState() {
        return sdCardState;
    }

    public boolean isAudioEnable() {
        return audioEnable;
    }

    public boolean isLogoIsShow() {
        return logoIsShow;
    }

    public boolean isMultiCamera() {
        return isMultiCamera;
    }

    public boolean isRecording() {
        return isRecording;
    }

    public boolean isSpeedUnitIsKmh() {
        return speedUnitIsKmh;
    }

    public boolean isSupportAR() {
        return supportAR;
    }

    public boolean isSupportMileage() {
        return supportMileage;
    }

    public void setAudioEnable(boolean audioEnable) {
        this.audioEnable = audioEnable;
    }

    public void setLiveUrl(String liveUrl) {
        this.liveUrl = liveUrl;
    }

    public void setLogoIsShow(boolean logoIsShow) {
        this.logoIsShow = logoIsShow;
    }

    /**
     * Setters for the is-prefixed fields drop the prefix, so the pairs read
     * isMultiCamera/setMultiCamera and isRecording/setRecording.
     */
    public void setMultiCamera(boolean multiCamera) {
        isMultiCamera = multiCamera;
    }

    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    public void setRequireTcp(int requireTcp) {
        this.requireTcp = requireTcp;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setSdCardState(int sdCardState) {
        this.sdCardState = sdCardState;
    }

    public void setSpeedUnitIsKmh(boolean speedUnitIsKmh) {
        this.speedUnitIsKmh = speedUnitIsKmh;
    }

    public void setSupportAR(boolean supportAR) {
        this.supportAR = supportAR;
    }

    public void setSupportMileage(boolean supportMileage) {
        this.supportMileage = supportMileage;
    }
}

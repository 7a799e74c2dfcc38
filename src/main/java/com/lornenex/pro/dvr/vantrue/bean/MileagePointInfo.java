package com.lornenex.pro.dvr.vantrue.bean;

import java.util.Objects;

/**
 * One row of the mileage screen: the start or end point (level 1, with its time
 * "yyyyMMdd HH:mm:ss", tapped to pick another) or a result of the query (level 2). Rows are equal
 * when their titles are.
 */
public class MileagePointInfo {
    private String title;
    private String value;
    private int level;
    private String time;
    private boolean analysisError;

    public MileagePointInfo(String title, String value, int level, String time) {
        this.title = title;
        this.value = value;
        this.level = level;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Set on the first row when a line of the dashcam's data could not be read.
     */
    public boolean hasAnalysisError() {
        return analysisError;
    }

    public void setAnalysisError(boolean analysisError) {
        this.analysisError = analysisError;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MileagePointInfo && Objects.equals(title, ((MileagePointInfo) o).title);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(title);
    }
}

/*
 * Simple XML binding for one file entry: an optional File element whose NAME, LOCK, ATTR, FPATH,
 * SIZE, TIME and TIMECODE children fill a FileBean. DashcamFileDataPackage uses it as the element
 * type of its ALLFile list.
 */
package com.lornenex.app.lib.device.module;

import org.simpleframework.xml.Element;

public class DashcamFile {

    /**
     * Optional, so an entry without a File element leaves this null; callers must check it before
     * reading the bean.
     */
    @Element(name = "File", required = false)
    private FileBean File;

    public FileBean getFile() {
        return File;
    }

    public void setFile(FileBean file) {
        File = file;
    }

    /**
     * Every child element is optional. When one is absent, string fields stay null and numeric
     * fields stay 0, so a SIZE of 0 cannot be told apart from a missing SIZE.
     */
    public static class FileBean {
        @Element(name = "NAME", required = false)
        private String NAME;
        @Element(name = "LOCK", required = false)
        private int LOCK;
        @Element(name = "ATTR", required = false)
        private int ATTR;
        @Element(name = "FPATH", required = false)
        private String FPATH;
        /**
         * SIZE and TIMECODE are long, so values above the int range parse without overflow.
         */
        @Element(name = "SIZE", required = false)
        private long SIZE;
        @Element(name = "TIME", required = false)
        private String TIME;
        @Element(name = "TIMECODE", required = false)
        private long TIMECODE;

        public int getATTR() {
            return ATTR;
        }

        public String getFPATH() {
            return FPATH;
        }

        public int getLOCK() {
            return LOCK;
        }

        public String getNAME() {
            return NAME;
        }

        public long getSIZE() {
            return SIZE;
        }

        public String getTIME() {
            return TIME;
        }

        public long getTIMECODE() {
            return TIMECODE;
        }

        public void setATTR(int ATTR) {
            this.ATTR = ATTR;
        }

        public void setFPATH(String FPATH) {
            this.FPATH = FPATH;
        }

        public void setLOCK(int LOCK) {
            this.LOCK = LOCK;
        }

        public void setNAME(String NAME) {
            this.NAME = NAME;
        }

        public void setSIZE(long SIZE) {
            this.SIZE = SIZE;
        }

        public void setTIME(String TIME) {
            this.TIME = TIME;
        }

        public void setTIMECODE(long TIMECODE) {
            this.TIMECODE = TIMECODE;
        }

    }
}

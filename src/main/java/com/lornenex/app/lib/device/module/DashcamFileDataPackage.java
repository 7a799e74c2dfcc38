/*
 * Simple XML root that gathers every ALLFile element into a list of DashcamFile; inline means the
 * entries sit directly under the root with no wrapping list element.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class DashcamFileDataPackage {
    /**
     * Optional, so a document with no ALLFile elements can leave this list null rather than empty.
     */
    @ElementList(entry = "ALLFile", inline = true, name = "ALLFile", required = false)
    private List<DashcamFile> ALLFile;

    public List<DashcamFile> getALLFile() {
        return ALLFile;
    }

    public void setALLFile(List<DashcamFile> ALLFile) {
        this.ALLFile = ALLFile;
    }
}

/*
 * Binds an XML document rooted at LIST, collecting its repeated File elements, which have no
 * wrapping element, into a list of strings in document order.
 */
package com.lornenex.pro.dvr.vantrue.bean;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "LIST")
public class MileageDataFileInfo {

    @ElementList(entry = "File", inline = true,name="File",required = false)
    private List<String> File;

    public List<String> getFile() {
        return File;
    }

    public void setFile(List<String> file) {
        File = file;
    }
}

/*
 * Maps one menu item from device XML through the Simple XML library. An item has an integer
 * command and an optional list of options, each carrying a command and an index as strings.
 * Identity is the command number alone.
 */
package com.lornenex.app.lib.device.module;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

public class SanMenuModule {

    /**
     * Cmd : 101
     * Option : [{"Index":1,"Cmd":20},{"Index":2,"Cmd":21}]
     */

    @Element(name = "Cmd", required = false)
    private int Cmd;
    /**
     * Index : 1
     * Cmd : 20
     */

    //可重复使用部分
    @ElementList(entry = "Option", inline = true, required = false)
    private List<SanMenuModuleOption> Option;

    /**
     * Compares only Cmd, so two modules with the same command but different options are equal.
     * hashCode returns Cmd itself, which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SanMenuModule that = (SanMenuModule) o;
        return Cmd == that.Cmd;
    }

    public int getCmd() {
        return Cmd;
    }

    public List<SanMenuModuleOption> getOption() {
        return Option;
    }

    @Override
    public int hashCode() {
        return Cmd;
    }

    public void setCmd(int Cmd) {
        this.Cmd = Cmd;
    }

    public void setOption(List<SanMenuModuleOption> Option) {
        this.Option = Option;
    }

    /**
     * Unlike the outer Cmd, both fields here stay strings as read from XML; a missing element
     * leaves its field null.
     */
    public static class SanMenuModuleOption {
        @Element(name = "Cmd", required = false)
        private String Cmd;
        @Element(name = "Index", required = false)
        private String Index;

        public String getCmd() {
            return Cmd;
        }

        public String getIndex() {
            return Index;
        }

        public void setCmd(String Cmd) {
            this.Cmd = Cmd;
        }

        public void setIndex(String Index) {
            this.Index = Index;
        }
    }
}

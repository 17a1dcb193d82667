/*
 * A plain record for one process: its pid, uid, memory size and name, each filled in through its
 * own setter.
 */
package com.galsato.common.model;

public class ProcessInfo {
    private int pid;
    private int uid;
    private int memSize;
    private String processName;

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setMemSize(int memSize) {
        this.memSize = memSize;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }
}

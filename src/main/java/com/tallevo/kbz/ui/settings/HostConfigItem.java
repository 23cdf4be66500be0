/*
 * Plain holder for one host's name, address, merchant ID and terminal ID, plus the same four
 * values for a second host; the constructor copies each argument into the public field of the same
 * role.
 */
package com.tallevo.kbz.ui.settings;

public class HostConfigItem {

    public String name, ip, mid, tid;
    public String secHostName, secHostIp, secHostMid, secHostTid;

    public HostConfigItem(String name, String ip, String mid, String tid,
                          String secHostName, String secHostIp,
                          String secHostMid, String secHostTid){
        this.name = name;
        this.ip = ip;
        this.mid = mid;
        this.tid = tid;
        this.secHostName = secHostName;
        this.secHostIp = secHostIp;
        this.secHostMid = secHostMid;
        this.secHostTid = secHostTid;
    }

}

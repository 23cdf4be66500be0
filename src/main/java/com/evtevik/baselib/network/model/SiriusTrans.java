/*
 * Holds a flat record of name, tid, mid, desc and tranTime, with a constructor, setters and
 * getters and no logic.
 */
package com.evtevik.baselib.network.model;

public class SiriusTrans {

    private String name;
    private String tid;
    private String mid;
    private String desc;
    /**
     * tranTime is a boxed Long and may be null; code that unboxes it to long throws
     * NullPointerException in that case.
     */
    private Long tranTime;

    /**
     * tid and mid are adjacent String parameters, so passing them in swapped order compiles and
     * stores each value in the other's field.
     */
    public SiriusTrans(String name, String tid, String mid, String desc, Long tranTime) {
        this.name = name;
        this.tid = tid;
        this.mid = mid;
        this.desc = desc;
        this.tranTime = tranTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTranTime(Long tranTime) {
        this.tranTime = tranTime;
    }

    public String getName() {
        return name;
    }

    public String getTid() {
        return tid;
    }

    public String getMid() {
        return mid;
    }

    public String getDesc() {
        return desc;
    }

    public Long getTranTime() {
        return tranTime;
    }
}

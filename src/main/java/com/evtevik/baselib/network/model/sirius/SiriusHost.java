package com.evtevik.baselib.network.model.sirius;

/**
 * One acquiring host from SiriusResponse.hosts: its name (card or QR host), terminal and merchant
 * ids, addresses and currency. Fields absent from the reply stay null.
 */
public class SiriusHost {
    private String name;
    private String tid;
    private String mid;
    private String primaryIP;
    private String secondaryIP;
    /**
     * The currency is kept as the server sends it; no code or format is checked here.
     */
    private String currency;

    /**
     * The six arguments are all Strings, so the order name, tid, mid, primary, secondary, currency
     * must be kept; swapped values still compile.
     */
    public SiriusHost(String name, String tid, String mid, String primaryIP, String secondaryIP, String currency) {
        this.name = name;
        this.tid = tid;
        this.mid = mid;
        this.primaryIP = primaryIP;
        this.secondaryIP = secondaryIP;
        this.currency = currency;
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

    public String getPrimaryIP() {
        return primaryIP;
    }

    public String getSecondaryIP() {
        return secondaryIP;
    }

    public String getCurrency() {
        return currency;
    }
}

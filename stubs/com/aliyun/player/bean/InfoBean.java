// Stand-in for the Aliyun video player SDK (native, not served): only the members this app calls.
package com.aliyun.player.bean;

/** A player report: its kind and a value (for CurrentPosition, the position in ms). */
public class InfoBean {
    private final InfoCode code;
    private final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    public long getExtraValue() {
        return extraValue;
    }
}

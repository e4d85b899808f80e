// Stand-in for the Aliyun video player SDK (native, not served): only the members this app calls.
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_LOADING_TIMEOUT(0x20030001);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}

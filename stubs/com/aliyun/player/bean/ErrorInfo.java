// Stand-in for the Aliyun video player SDK (native, not served): only the members this app calls.
package com.aliyun.player.bean;

/** A playback error. */
public class ErrorInfo {
}

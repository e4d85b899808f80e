/*
 * Declares an empty public interface that has no methods or constants.
 */
package com.alberio.common.webview.imp;

public interface BaseJsImp {

}

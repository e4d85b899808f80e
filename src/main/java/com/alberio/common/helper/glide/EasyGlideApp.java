/*
 * Declares an empty final class with no members or behavior.
 */
package com.alberio.common.helper.glide;

public final class EasyGlideApp {
}

package com.alberio.component.mine.helper

/**
 * Holds no members; scroll fading is done by ScrollViewChangeListener.
 */
object ScrollViewHelper

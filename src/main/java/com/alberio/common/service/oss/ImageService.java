package com.alberio.common.service.oss;

/**
 * Declares no fields or methods, so instances hold no state.
 */
public class ImageService {
}

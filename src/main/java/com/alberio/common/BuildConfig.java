package com.alberio.common;

public final class BuildConfig {
}

package com.alberio.base;

public final class BuildConfig {
}

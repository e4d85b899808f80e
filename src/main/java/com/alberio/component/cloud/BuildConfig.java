package com.alberio.component.cloud;

public final class BuildConfig {
}

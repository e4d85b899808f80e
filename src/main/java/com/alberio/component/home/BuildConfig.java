package com.alberio.component.home;

public final class BuildConfig {
}

package com.alberio.component.mine;

public final class BuildConfig {
}

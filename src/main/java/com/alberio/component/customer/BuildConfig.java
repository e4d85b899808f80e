package com.alberio.component.customer;

public final class BuildConfig {
}

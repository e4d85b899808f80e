package com.alberio.component.login;

public final class BuildConfig {}

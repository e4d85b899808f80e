package com.alberio.common.utils

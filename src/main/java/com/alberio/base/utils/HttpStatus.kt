package com.alberio.base.utils

package com.alberio.base.base

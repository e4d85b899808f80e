package com.alberio.common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 跨模块通信服务
 */
interface WebViewService :
    IProvider

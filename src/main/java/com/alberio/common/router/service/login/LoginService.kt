/*
 * Declares an interface extending ARouter's IProvider, with no members of its own.
 */
package com.alberio.common.router.service.login

import com.alibaba.android.arouter.facade.template.IProvider

interface LoginService :
    IProvider

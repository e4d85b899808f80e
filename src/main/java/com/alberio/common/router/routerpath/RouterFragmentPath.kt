/*
 * Declares an empty class with no constructor parameters or members.
 */
package com.alberio.common.router.routerpath

class RouterFragmentPath

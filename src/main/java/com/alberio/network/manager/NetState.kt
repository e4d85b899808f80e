/*
 * Declares an empty class used as the value type of network-state events.
 */
package com.alberio.network.manager

class NetState

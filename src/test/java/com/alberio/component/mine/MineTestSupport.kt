package com.alberio.component.mine

import server.Server

/** The account's record in the server's "mine" data. */
fun mineUser(id: String = "1001") = Server.state().data().getAsJsonObject("mine").getAsJsonObject("users").getAsJsonObject(id)

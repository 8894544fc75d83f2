// Stand-in for the Orufy Connect chat SDK (a chat widget), which cannot run here. Each call is
// recorded in `calls` (name and argument) and does nothing else; showConversation opens no screen.
package com.evrodex

import android.app.Activity

class OrufyConnectHandlerUtil {
    val calls: MutableList<Pair<String, String?>> = mutableListOf()

    fun widgetLogin(data: String?) { calls.add("widgetLogin" to data) }
    fun setExternalUserid(data: String?) { calls.add("setExternalUserid" to data) }
    fun setAppId(data: String?) { calls.add("setAppId" to data) }
    fun setUserDetails(data: String?) { calls.add("setUserDetails" to data) }
    fun setWidgetConfig(data: String?) { calls.add("setWidgetConfig" to data) }
    fun sendChatMessage(data: String?) { calls.add("sendChatMessage" to data) }
    fun setChatId(chatId: String?) { calls.add("setChatId" to chatId) }
    fun showConversation(activity: Activity) { calls.add("showConversation" to activity.javaClass.simpleName) }
}

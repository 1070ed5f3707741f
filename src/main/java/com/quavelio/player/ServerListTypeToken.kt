/*
 * Captures the generic type List<LiaServer> for Gson, so the element type survives erasure.
 */
package com.quavelio.player

import com.google.gson.reflect.TypeToken
import com.quavelio.vod.LiaServer

class ServerListTypeToken() : TypeToken<List<LiaServer>>()

/*
 * Captures the generic type List<FChannel> for Gson, so the element type survives erasure.
 */
package com.quavelio.player

import com.google.gson.reflect.TypeToken
import com.quavelio.core.FChannel

class ChannelListTypeToken() : TypeToken<List<FChannel>>()

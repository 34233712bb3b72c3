/*
 * Captures the generic type ArrayList<String> so Gson can deserialize a JSON array of strings into
 * it.
 */
package com.zalvarex.travel.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HistoryListTypeToken extends TypeToken<ArrayList<String>> {
    BaseTravelUtil travelUtil;

    public HistoryListTypeToken(BaseTravelUtil travelUtil) {}
}

package com.zalvarex.travel.util;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Keeps the generic type ArrayList<String> so Gson can deserialize a JSON array of strings.
 */
class HistoryUtil$1 extends TypeToken<ArrayList<String>> {
    BaseTravelUtil this$0;

    public HistoryUtil$1(BaseTravelUtil this$0) {}
}

// Stand-in for the AMap services SDK's PoiSearch: answers a keyword with the places of the class-path
// list amap-places.txt whose title contains it, delivered on the main looper with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Keyword search for places.
 */
public class PoiSearch {

    /** The SDK's success code. */
    private static final int CODE_SUCCESS = 1000;

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Searches and hands the result to the listener on the main looper.
     */
    public void searchPOIAsyn() {
        final PoiResult result = new PoiResult(find(query.keyword));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }

    /**
     * Reads the place list and keeps the places whose title contains the keyword.
     */
    private static ArrayList<PoiItem> find(String keyword) {
        ArrayList<PoiItem> found = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getClassLoader().getResourceAsStream("amap-places.txt"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] f = line.split(",");
                if (!line.startsWith("#") && f[0].contains(keyword)) {
                    found.add(new PoiItem(f[0], f[1], f[2], f[3],
                            new LatLonPoint(Double.parseDouble(f[4]), Double.parseDouble(f[5]))));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    /**
     * A search request: keyword, category and city.
     */
    public static class Query {

        private final String keyword;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
        }
    }

    /**
     * Receives the search answers.
     */
    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int code);
    }
}

/*
 * Loads color palettes from the bundled palettes.json asset and emits them as a list of
 * SelectionState. getAllItems defers the work, so the asset is read and parsed on each
 * subscription rather than when the Observable is built. readPaletteJson supplies the text, and
 * parsePalettes turns each palette object into a name, a color list and a free flag. A null result
 * becomes an error.
 */
package com.calravik.lotus.data.repository;

import android.content.Context;
import android.graphics.Color;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import com.calravik.lotus.data.repository.datasource.ItemListSource;
import com.calravik.lotus.domain.model.SelectionState;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaletteAssetDataSource implements ItemListSource {
    private Context context;

    public PaletteAssetDataSource(Context ctx) {
        this.context = ctx;
    }

    @Override
    public Observable<List<SelectionState>> getAllItems() {
        return Observable.defer(
                new Callable<ObservableSource<? extends List<SelectionState>>>() {
                    @Override
                    public ObservableSource<? extends List<SelectionState>> call() {
                        List<SelectionState> palettes = parsePalettes();
                        // A null list, which comes from a JSONException, surfaces as an error with
                        // the message Bad palette format instead of as an empty list.
                        return palettes == null
                                ? Observable.error(new Throwable("Bad palette format"))
                                : Observable.just(palettes);
                    }
                });
    }

    // Returns null when the palette JSON is malformed.
    private List<SelectionState> parsePalettes() {
        List<SelectionState> selectionStates = null;
        try {
            String json = readPaletteJson();
            // Expects a top-level object whose "palettes" array holds objects with "name",
            // "colors" and an optional "free".
            JSONArray palettes = new JSONObject(json).getJSONArray("palettes");
            selectionStates = new ArrayList<>();
            for (int i = 0; i < palettes.length(); i++) {
                JSONObject palette = palettes.getJSONObject(i);
                SelectionState selectionState = new SelectionState();
                selectionState.setName(palette.getString("name"));
                List<Integer> selectionColors = new ArrayList<>();
                JSONArray colors = palette.getJSONArray("colors");
                for (int j = 0; j < colors.length(); j++) {
                    // Color.parseColor accepts forms such as #RRGGBB, so "#FF0000" becomes
                    // 0xFFFF0000. An unparseable string throws IllegalArgumentException, which the
                    // JSONException catch does not take, so defer emits it as the error.
                    selectionColors.add(parseColor(colors.getString(j)));
                }
                // A missing or null "free" key leaves the palette not free. getString turns a
                // JSON true into "true", so both true and "true" mark it free.
                if (!palette.isNull("free") &&
                        palette.getString("free").equals("true"))
                    selectionState.setFree(true);
                else
                    selectionState.setFree(false);
                selectionState.setColors(selectionColors);
                selectionStates.add(selectionState);
            }

        } catch (JSONException ex) {
            // Palettes already parsed are dropped, so one bad entry fails the whole list.
            selectionStates = null;
        }

        return selectionStates;
    }

    private String readPaletteJson() {
        String json = null;

        try {
            // On IOException the stack trace is printed and null is returned, and the caller then
            // passes that null to the JSONObject constructor.
            InputStream is = context.getAssets().open("palettes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return json;
    }

    private Integer parseColor(String colorString) {
        return Color.parseColor(colorString);
    }

}
